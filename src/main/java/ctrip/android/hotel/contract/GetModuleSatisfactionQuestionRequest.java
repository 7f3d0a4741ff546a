/*
 * Asks for the satisfaction question of a page, sending only a page ID string and the request
 * head. The answer request carries a page ID field too, next to the question ID that the matching
 * response returns.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GetModuleSatisfactionQuestionRequest extends CtripBusinessBean implements Cloneable {
    
    public GetModuleSatisfactionQuestionRequest() {
        this.realServiceCode = "17603701";
    }

    /** 页面ID */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String pageId = "";
    

    /**
     * Head at tag 255 starts as a new instance, not null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    
}
