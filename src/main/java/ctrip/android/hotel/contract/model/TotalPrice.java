/*
 * Holds a total price in the original currency and in CNY, with the currency code, the exchange
 * rate as text, the paid amount, the discount base and a restriction bit sum. Each field is
 * protobuf-mapped with a non-null default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class TotalPrice extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType amount = new PriceType();//总价

    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType cNYAmount = new PriceType();//人民币总价

    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String currecyCode = "";//货币种类

    /**
     * The rate is sent as a string, so any arithmetic on it needs parsing first.
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String exchange = "";//汇率

    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType showCNYAmount = new PriceType();//实付金额

    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType participateDiscAmount = new PriceType();//参加折扣的总价

    /**
     * The flags are summed. A value of 3 means both the occupancy-related restriction (1) and the
     * partner-related restriction (2) apply, and 0 means neither does.
     */
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int restrictBit = 0;//1： 跟入住人数相关  2：个人合作商相关 数字相加

    public TotalPrice() {
        super.realServiceCode = "";
    }
}
