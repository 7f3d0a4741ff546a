/*
 * Records one entry of an order's status history as a time and a description, both optional
 * strings mapped to serialize indexes 0 and 1 and protobuf tags 1 and 2.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderStatusInformationModel extends CtripBusinessBean implements Cloneable {
    public HotelOrderStatusInformationModel() {
        super.realServiceCode = "15006401";
    }

    /**
     * operateTime is held as text, not a date type, and the bean has no methods, so any parsing or
     * ordering by time is left to its callers.
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, require = false, serverType = "",
            format = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String operateTime = "";//时间
    @SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = false, serverType = "",
            format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String operateDesc = "";//状态描述
}
