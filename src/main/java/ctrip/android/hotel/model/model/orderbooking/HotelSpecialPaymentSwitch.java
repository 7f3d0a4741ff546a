/*
 * Pairs an integer type code with an integer value as two protobuf INT32 fields, both starting at
 * zero.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelSpecialPaymentSwitch extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int value = 0;

    /**
     * Sets the inherited service code like the other beans here.
     */
    public HotelSpecialPaymentSwitch() {
        this.realServiceCode = "17020201";
    }
}
