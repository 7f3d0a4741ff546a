/*
 * Receives the questionnaire reply: a header, a repeated list of question groups, a result message
 * and an AB test status string. The list starts empty rather than null, so code can iterate it on
 * a fresh bean without a null check.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.QuestionGroup;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelQuestionaireResponse extends CtripBusinessBean implements Cloneable {
    
    public HotelQuestionaireResponse() {
        // Matches the code assigned in HotelQuestionaireRequest, so the two beans carry the same
        // service code in the inherited realServiceCode field.
        super.realServiceCode = "17601601";
    }
    
    /**
     * Response Header Information
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * A list of question groups
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<QuestionGroup> questionList = new ArrayList<QuestionGroup>();

    /**
     * result information
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * AB test status
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String abNumber_191017_status = "";

}
