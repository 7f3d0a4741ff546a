/*
 * Bundles an NPS question with its score range, the chosen score, a comment prompt, the comment
 * text and a pass-through string. All seven fields are optional protobuf fields: the three ints
 * start at 0 and the four strings start empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class NetPromoterScore extends CtripBusinessBean implements Cloneable {
    /*
     NPS问题;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String question = "";
    /*
     最小分数;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int minScore = 0;
    /*
     最大分数;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int maxScore = 0;
    /*
     所选的即时分数;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int score = 0;
    /*
     评价提示文案;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String commentHint = "";
    /*
     评价内容;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String comment = "";
    /*
     nps透传信息;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String transparent = "";
    /**
     * The constructor does no range check. With the defaults, minScore and maxScore are both 0, so
     * a new instance describes the range 0 to 0 with a score of 0.
     */
    public NetPromoterScore() {
        this.realServiceCode = "";
    }

}
