/*
 * Summarises comment data as protobuf fields: an int total plus string points, a level, two
 * outlandComment strings and a recommendation tip. Tags run from 2 to 10 and then 12, so neither
 * tag 1 nor tag 11 is read into this bean.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCommentInfoEntity extends CtripBusinessBean implements Cloneable {

    /**
     * commentTotal takes tag 2, not 1; the tag, not the order of the fields, decides which wire
     * field lands here.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int commentTotal;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String customerPoint;

    /**
     * ratPoints, raAtPoints, servPoints and faclPoints are all strings, so each needs parsing
     * before any arithmetic, and the "" default will not parse.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String ratPoints;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String raAtPoints;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String servPoints;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String faclPoints;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String commentLevel;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String outlandCommentRemark;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String outlandCommentUrl;

    /**
     * recommendPercentTips jumps to tag 12 after outlandCommentUrl at tag 10, so a field sent with
     * tag 11 has no slot here.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String recommendPercentTips;

    /**
     * Every string starts as "" and the total at 0, so an empty response leaves a bean with no
     * null fields.
     */
    public HotelCommentInfoEntity() {
        commentTotal = 0;
        customerPoint = "";
        ratPoints = "";
        raAtPoints = "";
        servPoints = "";
        faclPoints = "";
        commentLevel = "";
        outlandCommentRemark = "";
        outlandCommentUrl = "";
        recommendPercentTips = "";
        super.realServiceCode = "";
    }
}
