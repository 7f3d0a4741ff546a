/*
 * Groups a coupon package as three strings (title, subtitle and sub content) plus a repeated list
 * of HotelPKGCouponItem entries under tag 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPKGCoupon extends CtripBusinessBean implements Cloneable {


    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String title = "";


    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String subTitle = "";


    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String subContent = "";


    /**
     * A REPEATED MESSAGE field whose list starts empty, so on a new instance a package with no
     * coupons has size 0 rather than null.
     */
    @ProtoBufferField( tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)

    public ArrayList<HotelPKGCouponItem> coupon = new ArrayList<HotelPKGCouponItem>();


    /**
     * Leaves the inherited service code empty.
     */
    public HotelPKGCoupon() {
         super.realServiceCode  = "";
    }

}
