/*
 * Holds one FAQ entry: a relation GUID, the question, the answer, a jump type with its URL, and
 * the answer time.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * FAQ清单
 */
public class FaqListItem
        extends CtripBusinessBean implements Cloneable {
    /**
     * answerDate is kept as a String, not a date type, so its format comes from the sender and it
     * is never parsed here. transType is an integer code that defaults to 0, and transUrl defaults
     * to empty, so code that follows the jump must handle an entry that has no URL.
     */
    public FaqListItem() {
        // Leaves the inherited service code empty.
        super.realServiceCode = "";
    }

    /**
     * 关联GUID
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING
            , label = ProtoBufferField.Label.OPTIONAL)
    public String relationGuid = "";

    /**
     * 问题
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING
            , label = ProtoBufferField.Label.OPTIONAL)
    public String question = "";

    /**
     * 答案
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING
            , label = ProtoBufferField.Label.OPTIONAL)
    public String answer = "";

    /**
     * 跳转类型
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32
            , label = ProtoBufferField.Label.OPTIONAL)
    public int transType = 0;

    /**
     * 跳转Url
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING
            , label = ProtoBufferField.Label.OPTIONAL)
    public String transUrl = "";

    /**
     * 答案时间
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING
            , label = ProtoBufferField.Label.OPTIONAL)
    public String answerDate = "";
}
