/*
 * Groups questions of one type as a CtripBusinessBean: an INT32 type, a name, a REPEATED list of
 * QuestionItem messages and a reward-points amount, mapped by ProtoBufferField tags 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * finishRewardPoint is a STRING field (tag 4), so a numeric point count must be parsed by the
 * reader; questionItemList starts empty.
 */
public class QuestionGroup extends CtripBusinessBean implements Cloneable {

    //问题类型
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int questionType = 0;

    //问题名称
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String questionName = "";

    //问题及答案列表
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<QuestionItem> questionItemList = new ArrayList();

    //完成所领取的积分数额
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String finishRewardPoint = "";

    public QuestionGroup() {
        super();
        this.realServiceCode = "";
    }
}
