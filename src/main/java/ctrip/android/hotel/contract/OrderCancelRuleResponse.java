/*
 * Holds the cancel-rule reply. After the header, result and message, it has five nested message
 * fields at tags 3 to 7. Every nested field is constructed at declaration, so a bean that has not
 * been filled exposes empty objects rather than nulls, and callers can read their members without
 * null checks. The constructor sets the service code shared with OrderCancelRuleRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelOrderCancelInfo;
import ctrip.android.hotel.contract.model.OrderAction;
import ctrip.android.hotel.contract.model.OrderBasePackage;
import ctrip.android.hotel.contract.model.OrderLadderCancel;
import ctrip.android.hotel.contract.model.OrderMessage;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 取消规则接口
 */
public class OrderCancelRuleResponse extends CtripBusinessBean implements Cloneable {

    /**
     * The head at 255, followed by result and resultMessage at tags 1 and 2, is the same layout
     * the other response beans in this package use.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * A result of 0 is also the untouched default, so it does not by itself prove that a reply was
     * received.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * 订单概要信息
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public OrderBasePackage orderBasePackageInfo = new OrderBasePackage();

    /**
     * 订单按钮信息
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public OrderAction orderActionInfo = new OrderAction();

    /**
     * 资源阶梯取消信息
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public OrderLadderCancel orderLadderCancelInfo = new OrderLadderCancel();

    /**
     * 订单消息提示信息
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public OrderMessage orderMessageInfo = new OrderMessage();
    
    /**
     * 订单取消返回详细数据
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelOrderCancelInfo orderCancelInfo = new HotelOrderCancelInfo();

    public OrderCancelRuleResponse() {
        // Same code string as OrderCancelRuleRequest.
        this.realServiceCode = "17300106";
    }
}
