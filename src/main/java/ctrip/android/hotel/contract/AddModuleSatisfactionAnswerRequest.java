/*
 * Carries one satisfaction answer as a request bean whose annotated fields are encoded by tag,
 * label and datatype. It holds a hotel ID, question ID, score, free text, request type and page
 * ID. Every field starts as an empty string, zero or a new head, so fields left unset hold
 * defaults rather than null.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class AddModuleSatisfactionAnswerRequest extends CtripBusinessBean implements Cloneable {
    
    /**
     * Sets the service code inherited from CtripBusinessBean; the response class sets the same
     * value, which pairs the two beans.
     */
    public AddModuleSatisfactionAnswerRequest() {
        this.realServiceCode = "17603801";
    }

    /** 酒店ID */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String hotelId = "";
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String questionId = "";
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int answerScore = 0;
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String answerText = "";
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int requestType = 0;
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String pageId = "";
    

    /**
     * The head sits at tag 255, apart from body tags 1 to 6, and is created with the bean so it
     * starts non-null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    
}
