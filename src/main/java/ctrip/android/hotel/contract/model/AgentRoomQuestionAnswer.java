/*
 * Holds one question and its answers from an agent booking notice.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * AgentRoomQuestionAnswer
 * 代订通知返回的问答。
 */
public class AgentRoomQuestionAnswer extends CtripBusinessBean implements Cloneable {
    public AgentRoomQuestionAnswer()
    {
        super();
        super.realServiceCode = "";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String question = "";
    /**
     * Repeated string field, so one question can carry several answers, or none, in which case the
     * list stays empty rather than null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> answer = new ArrayList<>();
}
