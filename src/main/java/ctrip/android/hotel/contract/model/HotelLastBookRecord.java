/*
 * Stores a record as three INT32 values, type, subType and recordValue, all defaulting to 0, and
 * the constructor sets realServiceCode to the empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelLastBookRecord extends CtripBusinessBean implements Cloneable {
    /**
     * Every field is an int, so an unset record and a record with all values set to 0 look the
     * same.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int type = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int subType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int recordValue = 0;

    public HotelLastBookRecord() {
        this.realServiceCode = "";
    }
}
