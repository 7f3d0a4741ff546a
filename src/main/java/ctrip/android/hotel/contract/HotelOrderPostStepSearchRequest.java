/*
 * Request bean holding one required string, postNo, for a postal-step lookup; it shares its
 * realServiceCode with HotelOrderPostStepSearchResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderPostStepSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * The only field, at serialize index 0 and protobuf tag 1; it defaults to an empty string.
     */
    @SerializeField(format = "", index = 0,require = true, length = 0, serverType = "",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag=1,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String postNo = "";


    public HotelOrderPostStepSearchRequest() {
        super.realServiceCode = "15006301";
    }
}
