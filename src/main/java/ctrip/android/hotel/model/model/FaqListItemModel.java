/*
 * Holds one question-and-answer entry: question, answer, last answer date, and a link made of
 * relationGuid and transUrl whose meaning depends on transType. All six fields are protobuf-only
 * and default to empty strings or 0, so a transType of 0 matches none of the listed link kinds.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 问答信息
 *
 */
public class FaqListItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * 相关联编号  联动类型为问题/点评类型Guid 、攻略类型为文章ID
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String relationGuid = "";

    /**
     * 问题
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String question = "";

    /**
     * 回答
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String answer = "";

    /**
     * 联动类型  1:问题 2：点评 3：攻略
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int transType = 0;

    /**
     * 跳转地址  APP使用转url的地址，H5使用 ishouldincrease字段不拼接
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String transUrl = "";

    /**
     * 最后应答时间
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String answerDate = "";

    public FaqListItemModel() {
        super();
        // Assigned after super(); "15101601" is not used by any other bean here.
        super.realServiceCode = "15101601";

    }
}
