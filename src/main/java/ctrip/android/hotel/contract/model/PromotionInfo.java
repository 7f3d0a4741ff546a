/*
 * Carries one promotion record as a CtripBusinessBean with three ProtoBufferField-mapped fields:
 * an INT32 type, and an averaged amount and an ID as strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The averaged amount (tag 2) is typed STRING rather than a number or Price, so any arithmetic on
 * it needs the caller to parse it first.
 */
public class PromotionInfo extends CtripBusinessBean implements Cloneable {

    //活动类型
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionType = 0;

    //活动均摊金额
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String promotionAvgAmount = "";

    //房型活动ID
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String promotionId = "";

    /**
     * Leaves realServiceCode empty.
     */
    public PromotionInfo() {
        super();
        this.realServiceCode = "";
    }
}
