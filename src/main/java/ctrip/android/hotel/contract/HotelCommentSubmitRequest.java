/*
 * Carries a hotel comment being submitted: scores, subject and text, pros and cons, reviewer
 * identity, anonymity, attached image and video descriptions, and draft and version ids. Unlike
 * the search classes, it is mapped only by ProtoBufferField, so protobuf tags alone fix each
 * field's place on the wire. The constructor sets a realServiceCode that the submit response
 * shares.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelCommentUploadImageInformation;
import ctrip.android.hotel.contract.model.HotelCommentUploadVideoInformation;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommentSubmitRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The head uses tag 255, far above the body's 1–22 range, so body fields can take new low tags
     * without colliding with it.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int serviceVersion = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String clientDetailInfo = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int hotelId = 0;
    /**
     * This is the only 64-bit field (INT64 into a long), so order numbers beyond the int range
     * fit. The 0l literal is a long zero.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT64)
    public long orderId = 0l;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int commentId = 0;
    /**
     * The four point fields are strings, not numbers, so a numeric score has to be formatted by
     * the caller before it is set.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String ratPoint = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String raAtPoint = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String servPoint = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String faclPoint = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String subject = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String content = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.INT32)
    public int userIdentity = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String identityText = "";
    @ProtoBufferField(label = Label.REPEATED, tag = 14, type = Datatype.MESSAGE)
    public ArrayList<HotelCommentUploadImageInformation> imageInfoList = new ArrayList<HotelCommentUploadImageInformation>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.BOOL)
    public boolean isAnonymous = false;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.INT32)
    public int controlBitMap = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.STRING)
    public String advantageContent = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.STRING)
    public String disAdvantageContent = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.STRING)
    public String commentVersion = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 20, type = Datatype.STRING)
    public String draftId = "";
    /**
     * Tag 22 comes after tag 20 in this class. Tags only need to be unique, not consecutive, so a
     * new field must take a number not used anywhere above.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 22, type = Datatype.MESSAGE)
    public ArrayList<HotelCommentUploadVideoInformation> videoInfoList = new ArrayList<HotelCommentUploadVideoInformation>();
    
    /**
     * The code is assigned once per instance, at construction.
     */
    public HotelCommentSubmitRequest(){
        realServiceCode = "15101701";
    }
}
