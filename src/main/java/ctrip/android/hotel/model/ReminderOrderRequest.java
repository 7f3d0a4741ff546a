/*
 * Carries the fields of an order-reminder call, which the serialization layer reads through the
 * annotations on each public field. Only serviceVersion and orderID carry SerializeField
 * annotations, at indexes 0 and 1. All seven fields carry ProtoBufferField tags 1 to 7. The string
 * fields start as null and the two flags as false until a caller sets them.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店订单催单协议
 */
public class ReminderOrderRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 0 代表酒店；1代表海外；2代表轮船无此参数
     */
    @SerializeField(index = 0, format = "", serverType = "Int32", require = true, type = SerializeType.Default, length = 4)
    @ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 1, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;
    /**
     * 订单号
     */
    @SerializeField(index = 1, format = "", serverType = "", require = true, type = SerializeType.Int20, length = 0)
    @ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 2, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT64)
    public long orderID = 0;

    /**
     * 接口返回的客户催单时间
     */
    @ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 3, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
    public String realReminderTime;

    /**
     * 最后一次回复的时间
     */
    @ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 4, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
    public String lastReplyTime;

    /**
     * 是否已催单
     */
    @ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 5, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL)
    public boolean isRemindered;

    /**
     * 是否是海外订单
     */
    @ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 6, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL)
    public boolean isOversea;

    /**
     * 客户提醒报文传递
     */
    @ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 7, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
    public String reminderTransmisstion;


    /**
     * Sets the inherited realServiceCode to the same value that ReminderOrderResponse uses, so the
     * request and its response share one code. Nothing else is set here, so orderID stays 0 and
     * serviceVersion stays 0 until the caller assigns them.
     */
    public ReminderOrderRequest(){
        super.realServiceCode = "15003401";
    }
}
