/*
 * Request for service code 17000001, with a head at tag 255 and a single string payload, content,
 * at tag 1. ToolServiceResponse carries the same code, and the payload defaults to an empty string
 * rather than null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ToolServiceRequest extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String content = "";

    public ToolServiceRequest() {
        this.realServiceCode = "17000001";
    }
}
