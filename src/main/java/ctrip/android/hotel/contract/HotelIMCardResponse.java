/*
 * Holds the reply for an IM card: the header at tag 0xff, return code and message, the card
 * content string and an integer card type. The constructor gives each field a non-null default and
 * sets the same service code as HotelIMCardRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Im卡片返回
 */
public class HotelIMCardResponse extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(tag = 0xff, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head;

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cardContent;

    /**
     * An integer that gives the kind of cardContent. This bean defines none of its values, and 0
     * is only the default.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cardType;

    public HotelIMCardResponse(){
        this.head = new ResponseHead();
        this.result = 0;
        this.resultMessage = "";//返回错误信息描述
        this.cardContent = "";//卡片内容
        this.cardType = 0;//卡片内容类型
        super.realServiceCode="17030302";
    }
}
