/*
 * Holds one reply to a comment: an int category, comment id and status, a date and content as
 * strings, and repeated image and video lists, under protobuf tags 1 to 7. The constructor empties
 * the strings and lists, zeroes the ints and leaves the service code empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.CommentVideoInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCommentReplyInformation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int category;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int commentId;

    /**
     * createDate is a plain string; this class neither parses it nor checks its format.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String createDate;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String content;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int status;

    /**
     * imageInfos and videoList are repeated message fields: each wire entry becomes one
     * HotelImageInformationExt or CommentVideoInfo element. Both lists start empty, so a reply
     * with no media gives size zero.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelImageInformationExt> imageInfos;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CommentVideoInfo> videoList;

    public HotelCommentReplyInformation() {
        category = 0;
        commentId = 0;
        createDate = "";
        content = "";
        status = 0;
        imageInfos = new ArrayList<>();
        videoList = new ArrayList<>();
        super.realServiceCode = "";
    }
}
