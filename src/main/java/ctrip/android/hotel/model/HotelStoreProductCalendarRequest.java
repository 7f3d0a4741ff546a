/*
 * Request for a merchant's calendar products, holding the common head at tag 255 and an order id
 * at tag 1. Callers set orderId before encoding.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 查商家日历产品
 */
public class HotelStoreProductCalendarRequest extends CtripBusinessBean implements Cloneable {
    public HotelStoreProductCalendarRequest() {
        super.realServiceCode = "17611003";
    }

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    /**
     * INT64 on the wire, held in a long, and it is sent as 0 if never set.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long orderId = 0;
}
