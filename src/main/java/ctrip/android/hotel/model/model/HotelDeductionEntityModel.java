/*
 * Describes one deduction offer: the amount taken off and the amount needed before it applies,
 * each as a plain string, plus a Text variant of each for a foreign currency, and an int kind
 * defaulting to 0. Only protobuf tags 1 to 5 are declared, with no @SerializeField, so this class
 * is mapped for protobuf alone.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDeductionEntityModel extends CtripBusinessBean implements
        Cloneable{
    public HotelDeductionEntityModel() {
        super();
        this.realServiceCode = "17606001";
    }
    /**
     * 减金额
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String deductionAmount = "";
    /**
     * 起使金额
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String startAmount = "";
    /**
     * 异域货币减金额
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String deductionAmountText = "";
    /**
     * 异域货币起使金额
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String startAmountText = "";
    /**
     * 减类型
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int deductionType = 0;

}
