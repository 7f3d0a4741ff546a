/*
 * Holds the reply to a satisfaction answer: a numeric result, a message string and a response
 * head, each read by its tag. It shares its service code with the answer request.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class AddModuleSatisfactionAnswerResponse extends CtripBusinessBean implements Cloneable {
    
    public AddModuleSatisfactionAnswerResponse() {
        this.realServiceCode = "17603801";
    }

    /** 响应结果 */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    

    /**
     * Tag 255 is kept for the head here as in the request, so body tags stay below it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    
}
