/*
 * Holds five DOUBLE rating values on tags 1 to 5, an INT32 count and a STRING level label. The
 * constructor sets every rating to 0.0, so a fresh instance cannot be told apart from one whose
 * ratings were really zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CommentRating extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.DOUBLE, label = ProtoBufferField.Label.OPTIONAL)
    public double ratingAll;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.DOUBLE, label = ProtoBufferField.Label.OPTIONAL)
    public double ratingLocation;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.DOUBLE, label = ProtoBufferField.Label.OPTIONAL)
    public double ratingFacility;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.DOUBLE, label = ProtoBufferField.Label.OPTIONAL)
    public double ratingService;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.DOUBLE, label = ProtoBufferField.Label.OPTIONAL)
    public double ratingRoom;
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int showCommentNum;

    /**
     * commentLevel is text on tag 7 and is not derived from the ratings in this class; each field
     * is set on its own.
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String commentLevel;

    public CommentRating() {
        super.realServiceCode = "";
        this.ratingAll = 0.0d;
        this.ratingLocation = 0.0d;
        this.ratingFacility = 0.0d;
        this.ratingService = 0.0d;
        this.ratingRoom = 0.0d;
        this.showCommentNum = 0;
        this.commentLevel = "";
    }
}
