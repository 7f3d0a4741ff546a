/*
 * Request holding two nested messages, a HotelUserInfo and a HotelUserInfoSearchInformation, with
 * no head field; each field carries both a SerializeField and a ProtoBufferField annotation, so it
 * is mapped twice, once by index and once by tag.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.contract.model.HotelUserInfoSearchInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelUserInfoSearchRequest extends CtripBusinessBean implements Cloneable {
    public HotelUserInfoSearchRequest() {
        super.realServiceCode = "15006501";
    }

    /**
     * SerializeField indexes 0 and 1 line up with protobuf tags 1 and 2, and NullableClass with
     * require false marks each field as optional; both start as new objects rather than null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "HotelUserInfo", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 1)
    public HotelUserInfo hotelUserInfo = new HotelUserInfo();
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotelUserInfoSearchInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 2)
    public HotelUserInfoSearchInformation searchInfoModel = new HotelUserInfoSearchInformation();
}
