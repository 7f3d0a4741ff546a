/*
 * Holds what to do after payment for one business order: a business type string, an order id
 * string and an integer action. The fields use protobuf tags 1 to 3 and serialized indexes 0 to 2.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AfterPayDetailInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String businessType = ""; // optional

    @SerializeField(index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String businessOrderID = ""; // optional

    /**
     * payAction is an int that defaults to 0, while the other two fields are strings that default
     * to empty.
     */
    @SerializeField(index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payAction = 0; // optional

    public AfterPayDetailInfoModel() {
        realServiceCode = "15006201";
    }
}
