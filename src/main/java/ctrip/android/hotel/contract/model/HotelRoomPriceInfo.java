/*
 * Holds one room's price breakdown as a protobuf message. It covers totals and averages before and
 * after discount, with and without tax, plus cash-back and coupon amounts, flight-bundle amounts,
 * multi-quantity totals, a prime discount, display strings and a nested tiny-price object. Most
 * amounts are PriceType values with the Price datatype. The exceptions are exchangeRate (a
 * double), totalDays (an int), three strings and taxFeeAddInDisplayPrice (a HotelTinyPrice). The
 * constructor creates a fresh object for every PriceType field, so a new instance has no null
 * amounts.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomPriceInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Tags 1 to 3 hold total figures and tags 4 to 6 hold the matching averages, in the same
     * order: cash back, coupon reduction, coupon cash back. A new figure of this kind would need
     * both a total and an average field, each with its own unused tag.
     */
    @ProtoBufferField(
        tag = 1,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType cashBackTotalAmount;


    @ProtoBufferField(
        tag = 2,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType couponReductionTotalAmount;


    @ProtoBufferField(
        tag = 3,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType couponCashBackTotalAmount;


    @ProtoBufferField(
        tag = 4,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType cashBackAvgAmount;


    @ProtoBufferField(
        tag = 5,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType couponReductionAvgAmount;


    @ProtoBufferField(
        tag = 6,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType couponCashBackAvgAmount;


    /**
     * Tags 7 to 10 and 12 to 17 hold average and total prices. They vary along two axes: before or
     * after discount, and without or with tax. Tag 11 falls between these groups and is the
     * exchange rate, not a price.
     */
    @ProtoBufferField(
        tag = 7,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType avgPrice;


    @ProtoBufferField(
        tag = 8,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType avgPriceAfterDiscount;


    @ProtoBufferField(
        tag = 9,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType totalPrice;


    @ProtoBufferField(
        tag = 10,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType totalPriceAfterDiscount;


    /**
     * This is the only double in the class, and the constructor starts it at 0. Any amount
     * multiplied by it before it is set comes out as 0, for example 100 × 0 = 0.
     */
    @ProtoBufferField(
        tag = 11,
        type = ProtoBufferField.Datatype.DOUBLE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public double exchangeRate;


    @ProtoBufferField(
        tag = 12,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType avgTax;


    @ProtoBufferField(
        tag = 13,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType totalTax;


    @ProtoBufferField(
        tag = 14,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType avgPriceAfterDiscountIncludeTax;


    @ProtoBufferField(
        tag = 15,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType totalPriceAfterDiscountIncludeTax;


    @ProtoBufferField(
        tag = 16,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType avgPriceIncludeTax;


    @ProtoBufferField(
        tag = 17,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType totalPriceIncludeTax;


    /**
     * This is a plain string that defaults to "". No code in this class links it to the PriceType
     * amounts, so keeping the currency and the amounts consistent is up to the caller.
     */
    @ProtoBufferField(
        tag = 18,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String currencyCode;


    @ProtoBufferField(
        tag = 19,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType flightPromotionAmount;


    /**
     * Tags 20 and 21 are two separate PriceType totals for multiple quantities, one named for a
     * single night and one for multiple nights. Nothing here derives one from the other, so both
     * must be set independently.
     */
    @ProtoBufferField(
        tag = 20,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType multiQtySingleNightTotalAmount;


    @ProtoBufferField(
        tag = 21,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType multiQtyMultiNightTotalAmount;


    @ProtoBufferField(
        tag = 22,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType primeDiscount;


    @ProtoBufferField(
        tag = 23,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType flightHotelTotalPrice;


    @ProtoBufferField(
        tag = 24,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType flightHotelAddPrice;


    /**
     * This int defaults to 0. Any caller that divides a total by it to get a per-day figure needs
     * to check for zero first, because an int division such as 300 / 0 throws.
     */
    @ProtoBufferField(
        tag = 25,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int totalDays;


    @ProtoBufferField(
        tag = 26,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String roomBottomBarName;


    @ProtoBufferField(
        tag = 27,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String windowDisplayPriceDesc;


    /**
     * This is the only nested field that uses the MESSAGE datatype with a HotelTinyPrice rather
     * than the Price datatype with a PriceType. The constructor creates it empty, like the
     * amounts.
     */
    @ProtoBufferField(
        tag = 28,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public HotelTinyPrice taxFeeAddInDisplayPrice;


    @ProtoBufferField(
        tag = 29,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType veilAvgAmount;

    /**
     * Resets realServiceCode to "", gives each of the 25 PriceType fields its own new PriceType,
     * sets exchangeRate and totalDays to 0, sets the three strings to "" and creates an empty
     * HotelTinyPrice. Because each field gets a separate PriceType, changing one amount leaves the
     * others untouched.
     */
    public HotelRoomPriceInfo() {
        super();
        realServiceCode = "";
        cashBackTotalAmount = new PriceType();
        couponReductionTotalAmount = new PriceType();
        couponCashBackTotalAmount = new PriceType();
        cashBackAvgAmount = new PriceType();
        couponReductionAvgAmount = new PriceType();
        couponCashBackAvgAmount = new PriceType();
        avgPrice = new PriceType();
        avgPriceAfterDiscount = new PriceType();
        totalPrice = new PriceType();
        totalPriceAfterDiscount = new PriceType();
        exchangeRate = 0;
        avgTax = new PriceType();
        totalTax = new PriceType();
        avgPriceAfterDiscountIncludeTax = new PriceType();
        totalPriceAfterDiscountIncludeTax = new PriceType();
        avgPriceIncludeTax = new PriceType();
        totalPriceIncludeTax = new PriceType();
        currencyCode = "";
        flightPromotionAmount = new PriceType();
        multiQtySingleNightTotalAmount = new PriceType();
        multiQtyMultiNightTotalAmount = new PriceType();
        primeDiscount = new PriceType();
        flightHotelTotalPrice = new PriceType();
        flightHotelAddPrice = new PriceType();
        totalDays = 0;
        roomBottomBarName = "";
        windowDisplayPriceDesc = "";
        taxFeeAddInDisplayPrice = new HotelTinyPrice();
        veilAvgAmount = new PriceType();
    }


}
