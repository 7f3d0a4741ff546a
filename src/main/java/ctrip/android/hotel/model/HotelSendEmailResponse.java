/*
 * Reply to the send-email call, sharing its service code with HotelSendEmailRequest. It carries
 * the common head, a result code and message, and a success flag.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店发送邮件
 *
 */
public class HotelSendEmailResponse extends CtripBusinessBean implements Cloneable {
    public HotelSendEmailResponse() {
        super.realServiceCode = "17304001";
    }

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Starts false, so a reply that omits tag 3 reads the same as a failed send.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isSendSuccess = false;
}
