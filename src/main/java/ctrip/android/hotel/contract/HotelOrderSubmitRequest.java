/*
 * Request bean for submitting an order: a RequestHead under tag 255, then a control bitmap, order
 * and request ids as strings, an amount, a ProtocolPayment message and a boolean. It shares its
 * realServiceCode with HotelOrderSubmitResponse. All fields start at non-null defaults, including
 * a fresh PriceType and ProtocolPayment.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ProtocolPayment;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderSubmitRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag=255,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(tag=1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int controlBitMap = 0;

    /**
     * The order id is a String here, while other beans in this package hold order ids as long.
     */
    @ProtoBufferField(tag=2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String orderID = "";

    @ProtoBufferField(tag=3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String requestID = "";

    /**
     * Uses the Price datatype with a PriceType value rather than a plain number type.
     */
    @ProtoBufferField(tag=4,
            type = Datatype.Price,
            label = Label.OPTIONAL)
    public PriceType amount = new PriceType();

    @ProtoBufferField(tag=5,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public ProtocolPayment protocolPayment = new ProtocolPayment();

    @ProtoBufferField(tag=6,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    public boolean isAfterConfirmPay = false;


    public HotelOrderSubmitRequest() {
        super.realServiceCode = "17200201";
    }
}
