/*
 * Holds one coupon as nine string fields, including the discount and the validity bounds, all kept
 * as text. Tags in declaration order are 2, 3, 1, then 4 to 9, so couponId is tag 1 though it is
 * declared third.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSensitiveCoupon extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String couponCode;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String couponStrategyId;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String couponId;
    /**
     * discount is a STRING, so any numeric use needs parsing by the caller.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String discount;
    /**
     * validDateBegin and validDateEnd are plain strings; nothing here parses them or checks that
     * begin comes before end.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String validDateBegin;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String validDateEnd;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String usageScope;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String tagId;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String validText;

    /**
     * All nine strings start empty; unlike most beans in this document, realServiceCode is set to
     * a fixed non-empty code.
     */
    public HotelSensitiveCoupon() {
        this.couponId = "";
        this.couponCode = "";
        this.couponStrategyId = "";
        this.discount = "";
        this.validDateBegin = "";
        this.validDateEnd = "";
        this.usageScope = "";
        this.tagId = "";
        this.validText = "";
        this.realServiceCode = "17604001";
    }
}
