/*
 * Describes one coupon in a package with six optional strings, tagged 1 to 6: price, currency,
 * type, title, description and usage details. Instances fill HotelPKGCoupon's coupon list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPKGCouponItem extends CtripBusinessBean implements Cloneable {


    /**
     * The price is a string here, not a PriceType or HotelTinyPrice, so any arithmetic must parse
     * it first; the currency travels separately in tag 2.
     */
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String price = "";


    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String currency = "";


    /**
     * The coupon type is also a string rather than an int code, unlike the int32 type fields in
     * HotelOrderTicketGift.
     */
    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String couponType = "";


    @ProtoBufferField( tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String couponTitle = "";


    @ProtoBufferField( tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String couponDescribe = "";


    @ProtoBufferField( tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String useDetails = "";


    /**
     * Leaves the service code empty.
     */
    public HotelPKGCouponItem() {
         super.realServiceCode  = "";
    }

}
