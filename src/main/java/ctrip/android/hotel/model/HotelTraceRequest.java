/*
 * Request that sends trace data: an int type and status, two double parameters and a jsonLog
 * string, with the head on tag 255 and the service code set in the constructor.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelTraceRequest extends CtripBusinessBean implements Cloneable {

    public HotelTraceRequest() {
        super.realServiceCode = "17400201";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 255)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
    public int type = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 2)
    public int status = 0;

    /**
     * param1 and param2 have no initializer, so they start at 0.0; their DOUBLE type goes over the
     * wire as a 64-bit floating-point value.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.DOUBLE, tag = 3)
    public double param1;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.DOUBLE, tag = 4)
    public double param2;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 5)
    public String jsonLog = "";

}
