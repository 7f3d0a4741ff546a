/*
 * Reply bean for the booking-flow destination recommendation: the header, a result with its
 * message, and a repeated OrderDestination list. The list starts empty, so a bean that has not
 * been filled can be iterated safely from code that skips a null check.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.OrderDestination;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 全流程智能推荐
 *
 */
public class OrderRecommendDestinationResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * dests is the only payload field; result and resultMessage carry the status.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<OrderDestination> dests = new ArrayList<OrderDestination>();

    public OrderRecommendDestinationResponse() {
        // Same code string as OrderRecommendDestinationRequest.
        this.realServiceCode = "17610001";
    }
}
