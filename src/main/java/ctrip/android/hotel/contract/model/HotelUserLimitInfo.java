/*
 * Holds a booking limit as an int32 and a string describing its condition. Both are optional
 * protobuf fields that default to 0 and "", and the constructor sets an empty service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelUserLimitInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int bookingLimit;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String limitCondition;

    public HotelUserLimitInfo() {
        super.realServiceCode = "";
        this.bookingLimit = 0;
        this.limitCondition = "";
    }
}
