/*
 * Describes one question as a CtripBusinessBean: a string ID, a default-display flag, its text and
 * a nested AnswerOption message under ProtoBufferField tags 1 to 4; it is the element type of
 * QuestionGroup's list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class QuestionItem extends CtripBusinessBean implements Cloneable {

    //问题id
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String questionId = "";

    //是否默认展示
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isDefaultDisplay = false;

    //问题
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    //答案选项
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public AnswerOption answerOption = new AnswerOption();

    /**
     * Leaves realServiceCode empty; answerOption starts as a new AnswerOption rather than null.
     */
    public QuestionItem() {
        super();
        this.realServiceCode = "";
    }
}
