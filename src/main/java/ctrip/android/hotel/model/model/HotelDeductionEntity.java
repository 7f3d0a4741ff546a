/*
 * Holds a deduction's amounts as strings, together with their display texts and an integer
 * deduction type, each bound to protobuf tags 1 to 5.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDeductionEntity extends CtripBusinessBean implements Cloneable
{
    /**
     * The amounts are strings rather than numbers. A caller must parse deductionAmount or
     * startAmount before doing any arithmetic with them, and both start empty.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String deductionAmount;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String startAmount;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String deductionAmountText;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String startAmountText;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int deductionType;
    
    public HotelDeductionEntity()
    {
        this.deductionAmount = "";
        this.startAmount = "";
        this.deductionAmountText = "";
        this.startAmountText = "";
        this.deductionType = 0;
        super.realServiceCode = "";
    }
}
