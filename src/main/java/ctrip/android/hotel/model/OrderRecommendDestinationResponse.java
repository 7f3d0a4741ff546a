/*
 * Holds the reply to OrderRecommendDestinationRequest, matched by the shared service code set in
 * the constructor. After the head, result code and message, tag 3 carries a REPEATED list of
 * OrderDestination messages, which is an empty list on a freshly built instance.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OrderDestination;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class OrderRecommendDestinationResponse extends CtripBusinessBean implements Cloneable {
    public OrderRecommendDestinationResponse() {
        // Same code as the request class.
        super.realServiceCode = "17610001";
    }

    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    /**
     * 返回码
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * 结果信息
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * 目的地信息
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<OrderDestination> dests = new ArrayList<>();
}
