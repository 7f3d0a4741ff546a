/*
 * Holds the reply of one service call: a numeric result code, a text message and a nested
 * sign-info record. Each field carries two annotations, a protobuf tag and a SerializeField index,
 * so the same object can be filled by either mapping, with the two numbering schemes kept in step
 * (tag 1 matches index 0, and so on).
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelSignInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GetHotelSignInfoResponse extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField( tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "",length = 0,index = 0,type = SerializeType.Int4,require = true,serverType = "")
    public int result = 0;

    @ProtoBufferField( tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "",length = 0,index = 1,type = SerializeType.Dynamic,require = true,serverType = "")
    public String resultMessage = "";

    /**
     * Starts as an empty instance, not null, so a freshly built response can be read without a
     * null check; NullableClass marks it as a field that may be absent.
     */
    @ProtoBufferField( tag = 3,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "",length = 0,index = 2,type = SerializeType.NullableClass,require = true,serverType = "HotelSignInfo")
    public HotelSignInfo hotelSignInfo = new HotelSignInfo();

    public GetHotelSignInfoResponse(){
        realServiceCode = "17300102";
    }
}
