/*
 * Holds the values shown for a total price: the currency, the cashback amount, the displayed total
 * and a promotion text, as protobuf-mapped fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class TotalPriceViewInfomation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String currency = "";//货币类型
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType rebateCash = new PriceType();//返现金额
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType displayTotalPrice = new PriceType();//显示到页面价格
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String promotionDescription = "";//优惠文案

    /**
     * The constructor sets a fixed non-empty realServiceCode rather than leaving it empty.
     */
    public TotalPriceViewInfomation() {
        super.realServiceCode = "17100202";
    }
}
