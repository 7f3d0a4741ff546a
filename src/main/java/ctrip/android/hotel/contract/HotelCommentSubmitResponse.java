/*
 * Holds the reply to a comment submission: status and message, the stored comment's id and score,
 * hotel details for display and sharing, and draft information. It is mapped only by protobuf
 * tags, with the head at tag 255 as in the request. It shares the submit request's
 * realServiceCode.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelDraftCommentInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelCommentSubmitResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int result = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String resultMessage = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int commentId = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int hotelDataType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int cityID = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int hotelId = 0;
    /**
     * hotelScore arrives as a string while commentScore is an INT32, so the two cannot be compared
     * without converting one of them.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String hotelScore = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String hotelName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String hotelImageUrl = "";
    /**
     * hotelType is a string here but an int in HotelCommentSearchRequest, so a value cannot be
     * passed between the two unchanged.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String hotelType = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String shareDes = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    public String shareUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.INT32)
    public int commentScore = 0;
    /**
     * This field starts as an empty HotelDraftCommentInfo rather than null, so reading its fields
     * right after construction does not throw.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.MESSAGE)
    public HotelDraftCommentInfo commentDraftInfo = new HotelDraftCommentInfo();
    
    public HotelCommentSubmitResponse(){
        realServiceCode = "15101701";
    }
}
