/*
 * Request bean for resending an order confirmation, holding an order id, an email and a mobile
 * string, a notice type and a country code. Unlike most request beans in this package, it has no
 * head field at tag 255, so its tags run only from 1 to 5.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 邮件发送接口
 *
 */
public class OrderConfirmEmailResendRequest extends CtripBusinessBean implements Cloneable{

    /**
     * 0l uses a lowercase long suffix; the value is zero.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1,type = ProtoBufferField.Datatype.INT64)
    public long orderId = 0l;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2,type = ProtoBufferField.Datatype.STRING)
    public String email = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3,type = ProtoBufferField.Datatype.STRING)
    public String mobile = "";

    /**
     * noticeType and country are plain ints defaulting to 0, and the bean sets no allowed range
     * for either.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4,type = ProtoBufferField.Datatype.INT32)
    public int noticeType = 0;

    /**
     * 国别代码
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5,type = ProtoBufferField.Datatype.INT32)
    public int country = 0;

    public OrderConfirmEmailResendRequest() {
        // The response type is not paired here; only the code is set.
        this.realServiceCode = "17300701";
    }
}
