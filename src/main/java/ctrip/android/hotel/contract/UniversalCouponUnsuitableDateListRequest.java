/*
 * Carries the parameters of one service request: a request header plus activity id, check-in date,
 * check-out date and product id as strings, each bound by its annotation to a protobuf tag and
 * type for encoding.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * UniversalCouponUnsuitableDateListRequest
 */
public class UniversalCouponUnsuitableDateListRequest extends CtripBusinessBean implements Cloneable {
    public UniversalCouponUnsuitableDateListRequest()
    {
        super();
        // Fixes the service code for every instance; the response class below sets the same code.
        super.realServiceCode = "17000712";
    }

    /**
     * Tag 255 keeps the header clear of the numbered payload tags 1 to 4, so new payload fields
     * can take 5 onward without colliding with it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String activityId = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String productId = "";
}
