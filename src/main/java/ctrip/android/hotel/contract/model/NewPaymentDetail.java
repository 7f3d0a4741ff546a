/*
 * Groups the text pieces of a payment breakdown: a payment note, an instant discount, a point
 * deduction, coupon and direct cash-back with their descriptions, a cash-back time, and a
 * target-based cash-back text with its link. All ten fields are strings tagged 1 to 10, so any
 * amounts arrive and stay as text, and no arithmetic is done on them here.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class NewPaymentDetail extends CtripBusinessBean implements Cloneable {
    /*
     支付说明
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String portfolioPaymentText = "";
    /*
     立减优惠
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String promotionReduced = "";
    /*
     积分抵扣
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String pointDeduction = "";
    /*
     优惠券返现
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String couponCashBack = "";
    /*
     优惠券返现描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String couponCashBackDesc = "";
    /*
     直接返现
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String directCashBack = "";
    /*
     直接返现描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String directCashBackDesc = "";
    /*
     返现时间
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String cashBackTime = "";
    /*
     达标返现描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String checkCashBack = "";
    /*
     达标返现链接
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String checkCashBackUrl = "";

    /**
     * Leaves all ten strings empty. Each value and its companion text are separate fields
     * (couponCashBack with couponCashBackDesc, directCashBack with directCashBackDesc,
     * checkCashBack with checkCashBackUrl), so each must be filled on its own.
     */
    public NewPaymentDetail() {
        this.realServiceCode = "";
    }

}
