/*
 * Receives the cancel-rule reply that pairs with OrderCancelRuleRequest through the shared service
 * code set in the constructor. After the head at tag 255 and the result code and message at tags 1
 * and 2, tags 3 to 7 each hold one nested message object rather than a list, and all of them are
 * OPTIONAL. Every nested object is created eagerly, so a freshly built instance exposes empty
 * objects instead of null for each section.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOrderCancelInfo;
import ctrip.android.hotel.contract.model.OrderAction;
import ctrip.android.hotel.contract.model.OrderBasePackage;
import ctrip.android.hotel.contract.model.OrderLadderCancel;
import ctrip.android.hotel.contract.model.OrderMessage;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Implementing Cloneable lets Object.clone run on this type without throwing
 * CloneNotSupportedException.
 */
public class OrderCancelRuleResponse extends CtripBusinessBean implements Cloneable {
    public OrderCancelRuleResponse() {
        super.realServiceCode = "17300106";
    }

    /**
     * Only the head is typed as ResponseHead. The body fields run from tag 1 upward, and the tags
     * must stay unchanged for the encoded form to keep matching.
     */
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
     * 订单信息
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public OrderBasePackage orderBasePackageInfo = new OrderBasePackage();

    /**
     * OrderAction
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public OrderAction orderActionInfo = new OrderAction();

    /**
     * 梯度取消信息
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public OrderLadderCancel orderLadderCancelInfo = new OrderLadderCancel();

    /**
     * 提示信息
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public OrderMessage orderMessageInfo = new OrderMessage();

    /**
     * 订单取消扣款信息
     */
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelOrderCancelInfo orderCancelInfo = new HotelOrderCancelInfo();
}
