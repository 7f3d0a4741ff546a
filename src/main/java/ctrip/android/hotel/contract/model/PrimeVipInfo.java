/*
 * Holds a member discount: the amount as a double, plus text fields for its summary, short
 * description, start time, end time and validity note.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PrimeVipInfo extends CtripBusinessBean implements Cloneable {
    /**
     * 优惠金额
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.DOUBLE)
    public double discount = 0d;

    /**
     * 优惠摘要
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String discountDesc = "";

    /**
     * 简短描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String shortDesc = "";

    /**
     * 生效时间
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String startDate = "";

    /**
     * 失效时间
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String endDate = "";

    /**
     * 有效期描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String validDateDesc = "";

    /**
     * startDate and endDate are plain strings, so this bean does no date parsing or range check.
     * The discount starts at 0 and every text starts empty.
     */
    public PrimeVipInfo() {
        super.realServiceCode = "";
    }
}
