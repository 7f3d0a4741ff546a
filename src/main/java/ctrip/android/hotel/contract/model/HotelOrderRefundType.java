/*
 * Carries one refund option as an int32 id and six optional strings, tagged 1 to 7. The strings
 * hold a title, subtitle and description, plus a remark page's title, image URL and page URL.
 * Every string starts empty and the id starts at 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderRefundType extends CtripBusinessBean implements Cloneable {


    /**
     * The only numeric field in this bean; it starts at 0 while every other field starts as an
     * empty string.
     */
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)

    public int itemID = 0;


    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String itemTitle = "";


    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String itemSubTitle = "";


    @ProtoBufferField( tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String itemDescription = "";


    /**
     * Tags 5 to 7 form a group naming a remark page's title, image URL and page URL; keep their
     * tags unchanged when editing.
     */
    @ProtoBufferField( tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String remarkPageTitle = "";


    @ProtoBufferField( tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String remarkImageUrl = "";


    @ProtoBufferField( tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String remarkPageUrl = "";


    /**
     * Leaves the inherited service code empty.
     */
    public HotelOrderRefundType() {
         super.realServiceCode  = "";
    }

}
