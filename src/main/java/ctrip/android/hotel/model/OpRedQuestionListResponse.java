/*
 * Holds the decoded reply for the service whose code the constructor stores in the inherited
 * realServiceCode field. Each public field carries a ProtoBufferField annotation giving its wire
 * tag, whether it is a single value (OPTIONAL) or a list (REPEATED), and its wire type. The
 * response head sits at tag 255, apart from the body tags 1 to 7. Every field starts with a
 * non-null value, so a freshly constructed instance can be read without null checks.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.QuestionSection;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class OpRedQuestionListResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Stores this reply's fixed service code in the inherited realServiceCode field at
     * construction.
     */
    public OpRedQuestionListResponse() {
        super.realServiceCode = "17302401";
    }

    /**
     * Tag 255 keeps the head clear of the numbered body fields.
     */
    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    /**
     * 返回码
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * 结果信息
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * 问题列表
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelBasicItemSetting> questionList = new ArrayList<>();

    /**
     * GUID
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String guid = "";

    /**
     * CaseValue
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String caseValue = "";

    /**
     * section元数据
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<QuestionSection> section = new ArrayList<>();

    /**
     * MsgID
     */
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String msgId = "";
}
