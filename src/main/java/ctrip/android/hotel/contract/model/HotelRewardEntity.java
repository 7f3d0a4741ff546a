/*
 * Describes one reward as eight optional protobuf fields keyed by tags 1 to 8: a 64-bit id, an
 * amount in its own currency beside the CNY amount, the currency code and four display strings.
 * Both amounts start as new PriceType objects and the strings as empty, so none is null after
 * construction. The tag numbers, not field order or names, identify each value in the protobuf
 * encoding, so changing a tag breaks exchange with the other side.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRewardEntity extends CtripBusinessBean implements Cloneable {

    public HotelRewardEntity() {
        super.realServiceCode = "";
    }

    /**
     * 奖励编号
     */
    @ProtoBufferField(tag =  1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long rewardId = 0;

    /**
     * 奖励金额
     */
    @ProtoBufferField(tag =  2, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType amount = new PriceType();

    /**
     * 人民币金额
     */
    @ProtoBufferField(tag =  3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType cNYAmount = new PriceType();

    /**
     * 货币代码
     */
    @ProtoBufferField(tag =  4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currencyCode = "";

    /**
     * 主文本
     */
    @ProtoBufferField(tag =  5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mainText = "";

    /**
     * 副文本
     */
    @ProtoBufferField(tag =  6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subText = "";

    /**
     * 概要
     */
    @ProtoBufferField(tag =  7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String summary = "";

    /**
     * 奖励日期
     */
    @ProtoBufferField(tag =  8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String rewardDate = "";

}
