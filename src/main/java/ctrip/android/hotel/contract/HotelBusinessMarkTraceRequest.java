/*
 * Request message holding a request head (tag 255) and a traceMark string (tag 1). The constructor
 * sets realServiceCode and starts head as a new RequestHead and traceMark as an empty string.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBusinessMarkTraceRequest extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String traceMark;

    public HotelBusinessMarkTraceRequest(){
        super.realServiceCode = "15007302";
        this.head = new RequestHead();
        this.traceMark = "";
    }
}
