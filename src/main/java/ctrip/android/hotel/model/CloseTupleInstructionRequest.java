/*
 * Request bean that names one order by a 64-bit ID, held as a long so that values beyond the int
 * range fit, next to the common head at tag 255. Its service code matches the response bean.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CloseTupleInstructionRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long orderId = 0;

    public CloseTupleInstructionRequest() {
        super.realServiceCode = "17300303";
    }
}
