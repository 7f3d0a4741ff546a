/*
 * Reply message holding a response head, an INT32 result, a resultMessage and a markTraceResult
 * string. The constructor sets realServiceCode to the same string that
 * HotelBusinessMarkTraceRequest uses. It starts the number at 0, the strings empty and the head as
 * a new ResponseHead, so no field is null before decoding fills it.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBusinessMarkTraceResponse  extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String markTraceResult;
    public  HotelBusinessMarkTraceResponse(){
        super.realServiceCode = "15007302";
        this.head = new ResponseHead();
        this.result = 0;
        this.resultMessage = "";
        this.markTraceResult = "";
    }
}
