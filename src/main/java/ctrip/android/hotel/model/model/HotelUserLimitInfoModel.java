/*
 * Describes a booking restriction on the user: a numeric limit kind plus a text condition, both
 * required and in matching positional and protobuf order.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelUserLimitInfoModel extends CtripBusinessBean implements Cloneable{
    /**
     * The format names two limit kinds, codes 1 and 2; the default 0 matches neither.
     */
    @SerializeField(format = "1 = SevenDay;2 = Marriott", index = 0, length = 0, require = true, type = SerializeType.Int4,serverType = "")
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    public int bookingLimit=0;
    /**
     * Required dynamic-length text for the condition, empty until filled.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Dynamic,serverType = "")
    @ProtoBufferField(tag = 2,type = Datatype.STRING,label = Label.OPTIONAL)
    public String limitCondition="";

    public HotelUserLimitInfoModel() {
        this.realServiceCode = "15101401";
    }
}
