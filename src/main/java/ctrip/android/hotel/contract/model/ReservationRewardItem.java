/*
 * Describes one reward within a ReservationReward: its type and status codes, a background image
 * URL, a name, and texts for the overdue and unlocked states. It also nests an ExcitationInfo, a
 * RewardBar progress bar and a repeated list of RewardCouponInfo coupons.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Type and status are raw ints, and no constants or checks in this bean limit their values.
 * overdueTag and unlockedTag are display texts, not flags. The JSON key BackGroundUrl has a
 * capital G, unlike BackgroundUrl in RewardCommonCaption, so payloads must match each spelling.
 */
public class ReservationRewardItem extends CtripBusinessBean implements Cloneable {
    /**
     * 礼遇类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "Type")
    public int type = 0;

    /**
     * 背景图片Url
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "BackGroundUrl")
    public String backGroundUrl = "";

    /**
     * 激励信息
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "ExcitationInfo")
    public ExcitationInfo excitationInfo = new ExcitationInfo();

    /**
     * 礼遇项名称
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "RewardName")
    public String rewardName = "";

    /**
     * 礼遇进度条
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "RewardBar")
    public RewardBar rewardBar = new RewardBar();

    /**
     * 过期礼遇项描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "OverdueTag")
    public String overdueTag = "";

    /**
     * 达成礼遇项描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "UnlockedTag")
    public String unlockedTag = "";

    /**
     * 礼遇状态
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "Status")
    public int status = 0;

    /**
     * 优惠券详情
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "RewardCoupon")
    public ArrayList<RewardCouponInfo> rewardCoupon = new ArrayList<RewardCouponInfo>();

    /**
     * excitationInfo, rewardBar and the coupon list are built eagerly, so nested reads on a new
     * item do not hit null. Strings start empty and both ints start at 0.
     */
    public ReservationRewardItem() {
        super.realServiceCode = "";
    }
}
