/*
 * Stores one past booking record as three integers, type, subType and recordValue, under tags 1 to
 * 3. HotelBookRequireInfo keeps a list of these under its tag 10.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelLastBookRecord extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int recordValue;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int subType;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type;

    /**
     * All three integers start at 0, the same value Java would give them anyway.
     */
    public HotelLastBookRecord() {
        this.type = 0;
        this.subType = 0;
        this.recordValue = 0;
        super.realServiceCode = "17020201";
    }
}
