/*
 * Groups an order's rewards: one RewardCommonCaption heading under tag 1 and a repeated list of
 * ReservationRewardItem entries under tag 2.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class ReservationReward extends CtripBusinessBean implements Cloneable {
    /**
     * 基础描述模块
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "Caption")
    public RewardCommonCaption caption = new RewardCommonCaption();

    /**
     * 订单礼遇信息
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "RewardItem")
    public ArrayList<ReservationRewardItem> rewardItem = new ArrayList<ReservationRewardItem>();

    /**
     * The caption and the list start non-null, so an empty reward still has a blank caption and
     * zero items to iterate.
     */
    public ReservationReward() {
        super.realServiceCode = "";
    }
}
