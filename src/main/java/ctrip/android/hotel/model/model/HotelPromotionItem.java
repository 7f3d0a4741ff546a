/*
 * Describes one hotel promotion entry: its type, amounts as PriceType values, display text, a flag
 * bitmap, and nested coupon and price-detail messages. Nested objects are built in the field
 * initialisers, so a new item never holds null for amount, additionalInfo, priceDetailEffect or
 * avgAmount.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.CouponAddInfo;
import ctrip.android.hotel.contract.model.PriceDetailEffect;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店促销列表项
 */
public class HotelPromotionItem extends CtripBusinessBean implements Cloneable {

    /**
     * Defaults to the NULL constant, whose code is -1, rather than to Java null; it is carried
     * with the ENUM datatype.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPromotionTypeEnum type = HotelPromotionTypeEnum.NULL;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType amount = new PriceType();
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemValue = "";
    /**
     * Packs flags into the bits of a 32-bit int; no bit meanings are defined here, so single flags
     * are read with masks rather than by comparing the whole value.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int operateFlagBitMap = 0;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public CouponAddInfo additionalInfo = new CouponAddInfo();
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean amountIsDiscount = false;
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String amountText = "";
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PriceDetailEffect priceDetailEffect = new PriceDetailEffect();
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String promotionName = "";
    /**
     * avgAmount is a second PriceType, kept apart from amount under its own tag 10.
     */
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType avgAmount = new PriceType();

    /**
     * Initialisers run on each construction, so every item gets its own PriceType and nested
     * objects and no two items share one.
     */
    public HotelPromotionItem() {
        this.realServiceCode = "";
    }
}
