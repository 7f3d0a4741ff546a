/*
 * Reply bean paired with HotelBusinessMarkTraceRequest through the shared service code, exposing a
 * ResponseHead, an integer result, a message and a trace-mark string as public protobuf-tagged
 * fields.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBusinessMarkTraceResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 255, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();
    /**
     * INT32 defaulting to 0, so an omitted tag 1 reads the same as a result of 0 that was actually
     * sent.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 1, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 2, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 3, label = ProtoBufferField.Label.OPTIONAL)
    public String markTraceResult = "";

    public HotelBusinessMarkTraceResponse() {
        realServiceCode = "15007302";
    }
}
