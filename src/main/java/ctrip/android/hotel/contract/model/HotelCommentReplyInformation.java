/*
 * Describes one reply to a hotel comment: an integer category, comment id and status, a date and
 * text as strings, and repeated lists of image and video messages. Both lists are created empty at
 * construction, so code can iterate or add to them without a null check unless something replaces
 * them.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

import java.util.ArrayList;

public class HotelCommentReplyInformation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int category = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int commentId = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String createDate = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String content = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int status = 0;
    /**
     * Repeated message fields are held as ArrayList, and an empty list means no entries of that
     * kind.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
    public ArrayList<HotelImageInformationExt> imageInfos = new ArrayList<>();
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
    public ArrayList<CommentVideoInfo> videoList = new ArrayList<>();

    public HotelCommentReplyInformation() {
        this.realServiceCode = "";
    }
}
