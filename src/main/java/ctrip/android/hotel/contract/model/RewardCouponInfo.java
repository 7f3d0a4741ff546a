/*
 * Identifies one coupon granted as a reward by its strategy id, its category code and its status
 * code, under tags 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 优惠券信息
 */
public class RewardCouponInfo extends CtripBusinessBean implements Cloneable {
    /**
     * 奖励的hotel权益的优惠券策略ID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "StrategyId")
    public int strategyId = 0;

    /**
     * 优惠券种类
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "couponCategory")
    public int couponCategory = 0;

    /**
     * 优惠券生效状态
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "couponStatus")
    public int couponStatus = 0;

    /**
     * The JSON keys mix a capitalised StrategyId with lowerCamel couponCategory and couponStatus,
     * so payloads must match each spelling. All three ints start at 0.
     */
    public RewardCouponInfo() {
        super.realServiceCode = "";
    }
}
