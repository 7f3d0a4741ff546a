/*
 * Carries one day's price entry: a currency enum and a currency string, a PriceType amount, an
 * exchange string, the check-in date as a string, and breakfast-related fields, as protobuf fields
 * tagged 1 to 8.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.enumclass.BasicCurrencyTypeEnum;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDailyTinyPrice extends CtripBusinessBean implements Cloneable {

    /**
     * Starts at the constant BasicCurrencyTypeEnum.NULL rather than a Java null, so the field
     * holds an enum constant until it is reassigned.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    public BasicCurrencyTypeEnum priceType = BasicCurrencyTypeEnum.NULL;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String currency = "";

    /**
     * Uses the library's dedicated Price datatype rather than a numeric one, and starts as a new
     * PriceType instance.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String exchange = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String breakfastRemark = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String mealOfferDate = "";

    /**
     * Declared as an int with an INT32 tag rather than as a BOOL field such as isSelected in
     * HotelCustomeRemark, so it travels as a number and defaults to 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int isBreakfast = 0;

    public HotelDailyTinyPrice() {
        super.realServiceCode = "";
    }

}
