/*
 * Returns one satisfaction question for a page: a result code and message, a question ID and its
 * text, and a flag about a text box. The question ID is a string, the same type as the questionId
 * field sent back in the answer request.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GetModuleSatisfactionQuestionResponse extends CtripBusinessBean implements Cloneable {
    
    public GetModuleSatisfactionQuestionResponse() {
        this.realServiceCode = "17603701";
    }

    /** 响应结果 */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    
    /** 响应结果信息 */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    
    /** 问题ID */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String questionId = "";
    
    /** 问题内容 */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String questionContent = "";
    
    /**
     * The only BOOL field in this response; it starts false when the reply leaves it unset.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean needTextBox = false;
    

    /**
     * Head at tag 255 starts as a new instance, so it is non-null before decoding.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    
}
