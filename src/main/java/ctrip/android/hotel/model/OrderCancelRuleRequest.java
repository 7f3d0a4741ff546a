/*
 * Carries the input for the cancel-rule service: an order id plus two strings naming the source
 * channel and the current page, behind a request head at tag 255. Its constructor sets the same
 * service code as OrderCancelRuleResponse, which pairs the two classes.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OrderCancelRuleRequest extends CtripBusinessBean implements Cloneable {
    public OrderCancelRuleRequest() {
        // Same code string as OrderCancelRuleResponse.
        super.realServiceCode = "17300106";
    }

    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    /**
     * 订单ID
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long orderId = 0;

    /**
     * 取消规则来源渠道
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String requestSourceFrom = "";

    /**
     * 当前页面
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String fromPage = "";
}
