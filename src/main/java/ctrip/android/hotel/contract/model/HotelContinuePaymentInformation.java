/*
 * Collects what a continued payment needs into one protobuf bean: request and order ids, two
 * amount and currency pairs, payment type codes and bitmaps, allowed and blocked payment way
 * lists, card number segments, nested coupon, invoice and guarantee messages, and display text.
 * Nested messages and prices start as fresh instances and lists as empty, so a new bean can be
 * filled field by field without null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelContinuePaymentInformation extends CtripBusinessBean implements Cloneable {
    public HotelContinuePaymentInformation() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String payRequestId = "";

    /**
     * INT64 maps to a Java long, so order ids beyond the int range fit.
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderId = 0L;

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String externalNo = "";

    /**
     * Price-typed fields use the library's PriceType rather than a plain number. The currency is a
     * separate field at tag 5, so the amount alone carries no unit.
     */
    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType amount = new PriceType();

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currency = "";

    /**
     * A second amount and currency pair used for display, kept apart from the pair at tags 4 and
     * 5, so the two pairs may differ.
     */
    @ProtoBufferField(tag = 6, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType displayAmount = new PriceType();

    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String displayCurrency = "";

    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int busType = 0;

    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payType = 0;

    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int useEType = 0;

    @ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
    public int subPayType = 0;

    /**
     * Like the other int bitmaps here, this value is INT32 on the wire and so is limited to 32
     * bits.
     */
    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payTypeBitMap = 0;

    @ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
    public int subPayTypeBitMap = 0;

    @ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
    public int paySettingsBitMap = 0;

    /**
     * The white and black lists share the same item type, so an entry can move from one list to
     * the other without conversion.
     */
    @ProtoBufferField(tag = 15, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<PaymentWayItem> whitePaymentWayIDList = new ArrayList<>();

    @ProtoBufferField(tag = 16, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<PaymentWayItem> blackPaymentWayIDList = new ArrayList<>();

    @ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<CardNumSegmentItem> cardNumSegmentList = new ArrayList<>();

    @ProtoBufferField(tag = 18, type = Datatype.INT32, label = Label.OPTIONAL)
    public int useItemFlagBitMap = 0;

    @ProtoBufferField(tag = 19, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelContinuePaymentCouponInformation couponInfo = new HotelContinuePaymentCouponInformation();

    @ProtoBufferField(tag = 20, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelContinuePaymentInvoiceInformation invoiceInfo = new HotelContinuePaymentInvoiceInformation();

    @ProtoBufferField(tag = 21, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelContinuePaymentGuaranteeInformation guaranteeInfo = new HotelContinuePaymentGuaranteeInformation();

    /**
     * Stored as text, and no format is checked here.
     */
    @ProtoBufferField(tag = 22, type = Datatype.STRING, label = Label.OPTIONAL)
    public String creditCardLastDate = "";

    @ProtoBufferField(tag = 23, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    @ProtoBufferField(tag = 24, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subTitle = "";

    @ProtoBufferField(tag = 25, type = Datatype.STRING, label = Label.OPTIONAL)
    public String recall = "";

    /**
     * Despite the List in its name, this is a single optional string rather than a repeated field,
     * so any several ids have to share one string.
     */
    @ProtoBufferField(tag = 26, type = Datatype.STRING, label = Label.OPTIONAL)
    public String discountIdList = "";

}
