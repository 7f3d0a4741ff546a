/*
 * Holds the reply to the email-send request: a response head at tag 255, a result code and message
 * at tags 1 and 2, and a BOOL at tag 3 reporting whether sending succeeded.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
  * 酒店团房发送邮件接口
 */
public class HotelSendEmailResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Uses the same service code literal as HotelSendEmailRequest. isSendSuccess starts false, so
     * an instance whose flag was never set reads as "not sent".
     */
    public HotelSendEmailResponse() {
        realServiceCode = "17304001";
    }
    /** 报文头 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE )
    public ResponseHead head = new ResponseHead();

    /** result */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32 )
    public int result = 0;

    /** resultMessage */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING )
    public String resultMessage = "";

    /** 是否发送成功 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.BOOL )
    public boolean isSendSuccess = false;
}
