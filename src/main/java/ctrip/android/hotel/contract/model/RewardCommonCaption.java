/*
 * Holds the heading block for a reward section: an index, a background image URL, a title and
 * benefit text. It also holds a reward amount split into a currency, an amount string, a
 * decoration string and a decoration type code.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The amount is a string and the currency is separate, so display code must join them itself, and
 * nothing here formats or parses the amount. Its JSON key BackgroundUrl differs in case from
 * BackGroundUrl in ReservationRewardItem.
 */
public class RewardCommonCaption extends CtripBusinessBean implements Cloneable {
    /**
     * 索引
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "Index")
    public int index = 0;

    /**
     * 背景图片Url
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "BackgroundUrl")
    public String backgroundUrl = "";

    /**
     * 标题
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "Title")
    public String title = "";

    /**
     * 权益描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "RewardDesc")
    public String rewardDesc = "";

    /**
     * 礼遇金额装饰类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "RewardPriceDecorationType")
    public int rewardPriceDecorationType = 0;

    /**
     * 金额装饰内容
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "RewardPriceDecoration")
    public String rewardPriceDecoration = "";

    /**
     * 币种
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "RewardPriceCurrency")
    public String rewardPriceCurrency = "";

    /**
     * 礼遇金额
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "RewardPriceAmount")
    public String rewardPriceAmount = "";

    /**
     * All strings start empty, and index and the decoration type start at 0.
     */
    public RewardCommonCaption() {
        super.realServiceCode = "";
    }
}
