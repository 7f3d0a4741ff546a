/*
 * Request bean for the trace-mark call: a RequestHead under tag 255 plus one string, traceMark,
 * with the constructor setting the same service code that HotelBusinessMarkTraceResponse uses.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBusinessMarkTraceRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 255, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 1, label = ProtoBufferField.Label.OPTIONAL)
    public String traceMark = "";

    public HotelBusinessMarkTraceRequest() {
        realServiceCode = "15007302";
    }
}
