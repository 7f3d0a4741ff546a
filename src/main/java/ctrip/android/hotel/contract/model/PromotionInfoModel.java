/*
 * Describes how one promotion is shown and valued, as a CtripBusinessBean whose fields map to
 * ProtoBufferField tags 1 to 8; display text and colour travel as strings, while the key, style,
 * amount and deduction kind are INT32 codes.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Unlike PromotionDetail, the amount here (tag 5) is a plain INT32 rather than a PriceType, so no
 * PriceType handling applies to it.
 */
public class PromotionInfoModel extends CtripBusinessBean implements Cloneable {

    //活动类型
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionKey = 0;

    //文本内容
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String promotionText = "";

    //文本颜色
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String promotionTextColor = "";

    //样式
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionSytleId = 0;

    //优惠金额
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionAmount = 0;

    //折 抵
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int deductionType = 0;

    //简介
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String shortDesc = "";

    //是否提现
    @ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean cashBackSwitch = false;

    /**
     * Blanks realServiceCode; numeric codes start at 0 and cashBackSwitch starts false, so an
     * unset instance holds zero codes with cash back off.
     */
    public PromotionInfoModel() {
        super();
        this.realServiceCode = "";
    }
}
