/*
 * Request body made of a RequestHead, a service version, two order IDs and an OpRedUserValue,
 * mapped only through protobuf. Both nested messages are built in field initializers, so the head
 * and the value exist before a caller fills them.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOpRedEntranceRequest extends CtripBusinessBean implements Cloneable {

    /**
     * The head uses tag 255, far above the body's tags 1 to 4, so body fields can be added at tag
     * 5 and upward without meeting it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long orderId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT64)
    public long oriOrderId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public OpRedUserValue value = new OpRedUserValue();

    public HotelOpRedEntranceRequest() {
        super();
        this.realServiceCode = "17300801";
    }
}
