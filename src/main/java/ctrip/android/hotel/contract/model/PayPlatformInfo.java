/*
 * Carries a request id, order id, merchant id and pay token as protobuf fields. PayEntity creates
 * one of these in its own constructor.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PayPlatformInfo extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String requestId; //requestId
    /**
     * Mapped as INT64, so it is held in a Java long; 0L is the unset default and cannot be told
     * apart from a real id of zero.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long orderId; //OrderId
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String merchantId;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String payToken;

    public PayPlatformInfo()
    {
        super.realServiceCode = "";
        requestId = "";
        orderId = 0L;
        merchantId = "";
        payToken = "";

    }
}
