/*
 * Carries an order id and contact details (email, mobile, notice type and an INT32 country code)
 * for the service whose code the constructor sets. Unlike most request classes here, it declares
 * no RequestHead field, so its body starts at tag 1 and nothing is placed at tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OrderConfirmEmailResendRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Stores this request's service code in the inherited field.
     */
    public OrderConfirmEmailResendRequest() {
        super.realServiceCode = "17300701";
    }

    /**
     * 订单号
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long orderId = 0;

    /**
     * 邮箱
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String email = "";

    /**
     * 手机号
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String mobile = "";

    /**
     * 预订通知类型
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int noticeType = 0;

    /**
     * 国家code
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int country = 0;
}
