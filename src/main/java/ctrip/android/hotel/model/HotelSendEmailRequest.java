/*
 * Request to send a hotel email, declared as protobuf-annotated string fields for subject, body,
 * sender address, receiver and sender name, plus an int type. Its service code matches
 * HotelSendEmailResponse, and callers fill the fields before the bean is encoded.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店发送邮件
 *
 */
public class HotelSendEmailRequest extends CtripBusinessBean implements Cloneable {
    public HotelSendEmailRequest() {
        super.realServiceCode = "17304001";
    }

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subject = "";

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String bodyContent = "";

    /**
     * sender and senderName are separate fields at tags 3 and 5, so setting one does not fill the
     * other.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String sender = "";

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String receiver = "";

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String senderName = "";

    /**
     * Defaults to 0, and the meaning of each type value is not defined in this bean.
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type = 0;
}
