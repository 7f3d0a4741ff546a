/*
 * Describes one coupon or cash gift applied to a room on protobuf tags 1 to 10. It holds the type,
 * name, amount, description and short text, a promotion type where 0 marks a coupon and 1 a gift,
 * a total discount amount, a cash-back switch and a colour for the short text. Both price fields
 * start as new PriceType objects and the strings as empty, so none is null after construction.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRoomCouponRefunds extends CtripBusinessBean implements Cloneable {

    public HotelRoomCouponRefunds() {
        super.realServiceCode = "";
    }

    /**
     * 优惠券类型
     */
    @ProtoBufferField(tag =  1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int refundType = 0;

    /**
     * 优惠券名称
     */
    @ProtoBufferField(tag =  2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String refundName = "";

    /**
     * 优惠券金额
     */
    @ProtoBufferField(tag =  3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType amount = new PriceType();

    /**
     * 优惠券描述
     */
    @ProtoBufferField(tag =  4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String description = "";

    /**
     * Tag 5 holds descStyleId as an optional INT32 defaulting to 0, placed between the description
     * string on tag 4 and promotionType on tag 6.
     */
    @ProtoBufferField(tag =  5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int descStyleId = 0;

    /**
     * 优惠类型 0-优惠券 1-礼金
     */
    @ProtoBufferField(tag =  6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionType = 0;

    /**
     * 优惠券简介信息
     */
    @ProtoBufferField(tag =  7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String shortDesc = "";

    /**
     * 优惠总金额
     */
    @ProtoBufferField(tag =  8, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType totalAmount = new PriceType();

    /**
     * 返现开关
     */
    @ProtoBufferField(tag =  9, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean cashBackSwitch = false;

    /**
     * shortDesc的色值
     */
    @ProtoBufferField(tag =  10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String shortDescColor = "";

}
