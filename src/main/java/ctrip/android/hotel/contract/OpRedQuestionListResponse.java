/*
 * Holds the reply to the question-list call: a header at tag 255, a numeric result with its
 * message, two repeated message lists and a few scalar fields. Each list is created empty at
 * declaration, so code reading a bean that has not been filled can iterate without a null check.
 * The constructor sets the same service code as OpRedQuestionListRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.QuestionSection;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class OpRedQuestionListResponse extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * result defaults to 0, so this field alone cannot tell an unfilled bean from a reply that
     * carried 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * REPEATED message fields map to ArrayList. questionList holds HotelBasicItemSetting entries
     * and section holds QuestionSection entries, so one reply can carry both shapes.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelBasicItemSetting> questionList = new ArrayList<HotelBasicItemSetting>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String guid = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String caseValue = "";

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<QuestionSection> section = new ArrayList<QuestionSection>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String msgId = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.BOOL)
    public boolean ebkQuestion = false;

    public OpRedQuestionListResponse() {
        // Same code string as OpRedQuestionListRequest.
        this.realServiceCode = "17302401";
    }
}
