/*
 * Describes one payment line on an order: the payment type as an int and as a name, an amount, its
 * currency, and the refund item title, nickname and ID. The amount is a PriceType encoded with
 * Datatype.Price, while every other field is a plain int or string. realServiceCode is set to an
 * empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderPaymentDetail extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int paymentType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String paymentTypeName = "";
    /**
     * Datatype.Price pairs with PriceType. Changing the Java type without changing the Datatype
     * would break encoding of this tag.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.Price)
    public PriceType paymentAmount = new PriceType();
    /**
     * The currency is held apart from the amount, so both must be set together for the amount to
     * make sense.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String paymentCurrency = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String refundItemTitle = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String refundItemTitleNickName = "";
    /**
     * refundItemID defaults to 0, the same as an unset value.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int refundItemID = 0;

    public HotelOrderPaymentDetail() {
        super.realServiceCode = "";
    }
}
