/*
 * Holds a saved hotel comment draft under protobuf tags 1 to 19, with a response head at tag 255.
 * It has ids, title and body text, advantages and disadvantages, a recommend flag, the writer's
 * identity, six rating strings, a list of uploaded-image entries and a comment model value. The
 * constructor leaves no field null and sets the inherited realServiceCode to a fixed non-empty
 * code.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelCommentUploadImageInformation;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelDraftCommentInfo extends CtripBusinessBean implements Cloneable
{
    /**
     * head sits at tag 255, apart from the content tags 1 to 19, so the two never share a number.
     * It starts as a new ResponseHead.
     */
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head;
    /**
     * draftId and userId are strings, unlike hotelId and orderId, which are numbers.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String draftId;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String userId;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String writingTitle;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String writingContent;
    /**
     * hotelId and orderId are INT64 tags held in Java long fields, so ids beyond the int range
     * still fit. Both default to 0L.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long hotelId;
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long orderId;
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String advantage;
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String disadvantage;
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String recommendFlag;
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String userIdentity;
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String identityText;
    /**
     * All six ratings are strings that start empty, so a caller that needs a numeric score must
     * parse each one itself.
     */
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingAll;
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingPosit;
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingRoom;
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingAtmosphere;
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingService;
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingCostBenefit;
    /**
     * imageInfoList uses a REPEATED message tag and starts as an empty list, so a draft with no
     * images has zero elements rather than a null list.
     */
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelCommentUploadImageInformation> imageInfoList;
    /**
     * commentModel is also an INT64 held in a long, and it defaults to 0L.
     */
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long commentModel;
    
    public HotelDraftCommentInfo()
    {
        this.head = new ResponseHead();
        this.draftId = "";
        this.userId = "";
        this.writingTitle = "";
        this.writingContent = "";
        this.hotelId = 0L;
        this.orderId = 0L;
        this.advantage = "";
        this.disadvantage = "";
        this.recommendFlag = "";
        this.userIdentity = "";
        this.identityText = "";
        this.ratingAll = "";
        this.ratingPosit = "";
        this.ratingRoom = "";
        this.ratingAtmosphere = "";
        this.ratingService = "";
        this.ratingCostBenefit = "";
        this.imageInfoList = new ArrayList<HotelCommentUploadImageInformation>();
        this.commentModel = 0L;
        super.realServiceCode = "15101701";
    }
}
