/*
 * Describes a deduction with five fields tagged 1 to 5. The amount taken off and the starting
 * amount each appear twice, as a raw string and as display text, and an int deductionType
 * completes the set. All fields default to empty or 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDeductionEntity extends CtripBusinessBean implements Cloneable {

    /**
     * Amounts are stored as strings, so any arithmetic needs parsing first. An empty string is the
     * unset value.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String deductionAmount = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String startAmount = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String deductionAmountText = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String startAmountText = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int deductionType = 0;

    public HotelDeductionEntity() {
        super.realServiceCode = "";
    }

}
