/*
 * Holds one sellable option: titles, three price amounts, two flags, three int IDs and a nested
 * price-detail message. Price fields use the PriceType class with the Price datatype rather than a
 * plain number, and tags run 1 to 11 in declaration order.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSellSuperMemberInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String mainTitle;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String subTitle;
    /**
     * saleAmount and realSalePrice are separate PriceType objects; the constructor creates each
     * one, so they start non-null and unshared.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType saleAmount;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
    public PriceType realSalePrice;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean isChoosed;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean isMergeMemberPoint;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int categoryID;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int optionID;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int optionalExtType;
    /**
     * priceDetailEffect is the only MESSAGE field, a nested PriceDetailEffect that the constructor
     * builds empty instead of leaving null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public PriceDetailEffect priceDetailEffect;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.Price)
    public PriceType promotionDifferPrice;

    /**
     * Every reference field gets its own new object or an empty string, so code reading a fresh
     * instance can dereference the prices and priceDetailEffect without a null check.
     */
    public HotelSellSuperMemberInfo() {
        this.mainTitle = "";
        this.subTitle = "";
        this.saleAmount = new PriceType();
        this.realSalePrice = new PriceType();
        this.isChoosed = false;
        this.isMergeMemberPoint = false;
        this.categoryID = 0;
        this.optionID = 0;
        this.optionalExtType = 0;
        this.priceDetailEffect = new PriceDetailEffect();
        this.promotionDifferPrice = new PriceType();
        this.realServiceCode = "";
    }
}
