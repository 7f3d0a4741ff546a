/*
 * Describes one promotion card or coupon the user may apply during payment: its type, how it is
 * applied, an optional special promotion ID, whether it is selected, and the average and total
 * price after it is applied. Both amounts are strings in yuan that start at "-1", so a caller must
 * compare against that sentinel before parsing them as money.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 支付流程：使用促销卡券
 */
public class HotelBookUsePromotion extends CtripBusinessBean implements Cloneable {

    /**
     * 促销类型: 0 无,6礼品卡,7优惠券,9,10优惠劵(拉新，邀请)
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    /**
     * 使用促销后平均价:单位元-1表示未返回或查询失败
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String avgAmount = "-1";

    /**
     * 使用促销后房间总价:单位元-1表示未返回或查询失败
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String totalAmount = "-1";

    /**
     * 优惠劵/礼品卡目前使用方式： 0:充值到返现 1：立减 2：在线支付金额抵扣 3:在线支付金额抵扣（60001）
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int method = 0;

    /**
     * 特殊优惠类型Id，如触屏版下单优惠，优惠ID=100
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String specialPromotionId = "";

    /**
     * 是否选中
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isSelected = false;

    /**
     * Sets realServiceCode empty. A new instance has type 0 (none) and isSelected false, so it
     * applies nothing until filled.
     */
    public HotelBookUsePromotion() {
        super.realServiceCode = "";
    }
}
