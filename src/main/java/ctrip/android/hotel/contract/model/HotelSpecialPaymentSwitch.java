/*
 * Holds three int fields, type, value and subType, at tags 1 to 3; all start at zero and no range
 * is checked here.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSpecialPaymentSwitch extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int value;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int subType;

    public HotelSpecialPaymentSwitch() {
        this.type = 0;
        this.value = 0;
        this.subType = 0;
        this.realServiceCode = "";
    }
}
