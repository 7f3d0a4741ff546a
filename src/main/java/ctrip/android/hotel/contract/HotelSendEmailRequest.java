/*
 * Describes an email-send request as a protobuf-mapped bean. It has a request head at tag 255,
 * then subject, body, sender address, receiver address and sender name as strings at tags 1 to 5,
 * and an INT32 sender type at tag 6.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
  * 酒店团房发送邮件接口
 */
public class HotelSendEmailRequest extends CtripBusinessBean implements Cloneable{

    /**
     * realServiceCode uses the same literal as HotelSendEmailResponse. No field is validated here:
     * the address fields accept any string and type starts at 0, so each one holds only what the
     * caller writes into it.
     */
    public HotelSendEmailRequest() {
        realServiceCode = "17304001";
    }
    /** 报文头 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE )
    public RequestHead head = new RequestHead();

    /** 邮件主题 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING )
    public String subject = "";

    /** 邮件内容 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING )
    public String bodyContent = "";

    /** 发件人EMAIL地址 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING )
    public String sender = "";

    /** 收件人EMAIL的地址 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING )
    public String receiver = "";

    /** 发件人名称（选填） */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING )
    public String senderName = "";

    /** 发件人类型 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32 )
    public int type = 0;
}
