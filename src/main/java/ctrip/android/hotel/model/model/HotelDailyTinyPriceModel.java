/*
 * Carries the price for one stay date: currency kind, currency code, amount, exchange rate,
 * check-in date and breakfast details. Each field is tagged for both serializers, with the
 * protobuf tag equal to the index plus one. The exchange rate is kept as a String although its
 * serializer type is Decimal6 with pattern "#0.000000", so it travels as text with six decimal
 * places and defaults to "0.0". checkInDate follows "yyyyMMddHH", whose 4+2+2+2 characters give
 * the declared length of 10. priceType defaults to the enum constant NULL and price to a new
 * PriceType, so neither reads as Java null on a new instance.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDailyTinyPriceModel extends CtripBusinessBean implements
        Cloneable {

    /**
     * Sets the same service code as HotelCustomeRemarkModel; because this assignment runs after
     * super(), it replaces whatever value the base constructor left.
     */
    public HotelDailyTinyPriceModel() {
        super();
        this.realServiceCode = "15101401";
    }

    /**
     * 价格币种类型（1=RMB=人民币;2=Local=本币）
     */
    @SerializeField(
            format = "1=RMB=人民币;2=Local=本币",
            index = 0,
            serverType = "BasicCurrencyType",
            type = SerializeType.Enum,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public ctrip.business.enumclass.BasicCurrencyTypeEnum priceType = ctrip.business.enumclass.BasicCurrencyTypeEnum.NULL;
    /**
     * 哪个币种，就是说例如是RMB,USD这些币种
     */
    @SerializeField(
            format = "",
            index = 1,
            serverType = "",
            type = SerializeType.Dynamic,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String currency = "";
    /**
     * 价格【价格:基础原形,格式像：180.00】
     */
    @SerializeField(
            format = "",
            index = 2,
            serverType = "",
            type = SerializeType.Price,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType price = new PriceType();
    /**
     * 汇率
     */
    @SerializeField(
            format = "#0.000000",
            index = 3,
            serverType = "Decimal",
            type = SerializeType.Decimal6,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String exchange = "0.0";
    /**
     * 入住日期
     */
    @SerializeField(
            format = "yyyyMMddHH",
            index = 4,
            serverType = "DateTime",
            type = SerializeType.Default,
            length = 10,
            require = true
    )
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";
    /**
     * 含早备注
     */
    @SerializeField(
            format = "",
            index = 5,
            serverType = "String",
            type = SerializeType.Dynamic,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String breakfastRemark = "";
    /**
     * mealOfferDate has no description; it is a plain String at index 6 and tag 7 with serverType
     * "String". Unlike checkInDate, it declares no date pattern and no fixed length, so its text
     * is held to no format here.
     */
    @SerializeField(
            format = "",
            index = 6,
            serverType = "String",
            type = SerializeType.Dynamic,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String mealOfferDate = "";
    /**
     * 当天是否含早0：不含早；1：含早
     */
    @SerializeField(
            format = "",
            index = 7,
            serverType = "",
            type = SerializeType.Int4,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int isBreakfast = 0;

}
