/*
 * Carries a price with its currency type, currency text, exchange text, check-in date and
 * breakfast details, each bound to a protobuf tag from 1 to 8. The constructor fills every field
 * with a non-null default, including a fresh PriceType and the NULL currency enum constant.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.enumclass.BasicCurrencyTypeEnum;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDailyTinyPrice extends CtripBusinessBean implements Cloneable
{
    /**
     * priceType is sent as an ENUM tag and defaults to BasicCurrencyTypeEnum.NULL rather than a
     * Java null. Reading it before it is set yields that constant, not a NullPointerException.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public BasicCurrencyTypeEnum priceType;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String currency;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType price;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String exchange;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate;
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String breakfastRemark;
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String mealOfferDate;
    /**
     * isBreakfast is an INT32, not a boolean, so it can hold values other than 0 and 1; it
     * defaults to 0.
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int isBreakfast;
    
    public HotelDailyTinyPrice()
    {
        this.priceType = BasicCurrencyTypeEnum.NULL;
        this.currency = "";
        this.price = new PriceType();
        this.exchange = "";
        this.checkInDate = "";
        this.breakfastRemark = "";
        this.mealOfferDate = "";
        this.isBreakfast = 0;
        super.realServiceCode = "";
    }
}
