/*
 * Requests an IM card with a header at tag 0xff and a requestUrl string. The constructor sets both
 * defaults and the service code shared with HotelIMCardResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * ImCard request
 */
public class HotelIMCardRequest extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 0xff, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head;

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String requestUrl;

    public HotelIMCardRequest(){
        this.head = new RequestHead();
        this.requestUrl = "";
        super.realServiceCode="17030302";
    }
}
