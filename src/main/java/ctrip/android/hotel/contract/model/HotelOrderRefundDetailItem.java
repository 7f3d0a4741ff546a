/*
 * Describes one line of a refund breakdown with five optional strings and one nested
 * HotelTinyPrice, tagged 1 to 6. Entries of this type fill the repeated refundItem list of
 * HotelOrderRefundDetailInfo.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderRefundDetailItem extends CtripBusinessBean implements Cloneable {


    /**
     * 入住人姓名 item 名字
     */
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String itemName = "";


    /**
     * 入住人姓名数量 x1
     */
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String quantity = "";


    /**
     * Tag numbers, not field order, decide the wire layout, so tag 3 must stay fixed even if
     * fields are reordered.
     */
    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String irreversibleDesc = "";


    /**
     * 退款明细 item 金额
     */
    @ProtoBufferField( tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)

    public HotelTinyPrice refundPrice = new HotelTinyPrice();


    /**
     * 退款明细 item 值
     */
    @ProtoBufferField( tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String itemValue = "";


    /**
     * Tag 6 is the highest tag in use here; a new field must take an unused tag such as 7.
     */
    @ProtoBufferField( tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String couponNo = "";


    /**
     * Leaves the service code empty; refundPrice is already non-null from its initializer.
     */
    public HotelOrderRefundDetailItem() {
         super.realServiceCode  = "";
    }

}
