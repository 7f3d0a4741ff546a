/*
 * Holds one comment record as flat public fields, each annotated with ProtoBufferField to give its
 * tag number, datatype and whether it is optional or repeated. Tags run from 1 to 53 without gaps.
 * Most fields are strings or INT32 values, and orderId is the only INT64. Nested parts refer to
 * other model types: lists of images, display settings, replies, FAQ items, videos, useful-user
 * entries and comment tags, plus a single HotelShareInfo. The constructor gives every reference
 * field a non-null default, so a new instance can be read before any data is filled in.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Inherits realServiceCode from CtripBusinessBean; the constructor assigns it first and then sets
 * all 53 annotated fields of this class.
 */
public class CommentDetail extends CtripBusinessBean implements Cloneable {
    /**
     * The tag number in each annotation is what identifies a field to the protobuf handling, not
     * the Java name or the field order. Tags must therefore stay unique in this class, and an
     * existing field should keep its number.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelId;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelName;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelDataType;

    /**
     * orderId is the single INT64 field and so a long; the other ids, such as hotelId, commentId
     * and roomID, are INT32 and fit in int.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long orderId;

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int commentId;

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String nickName;

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int vipGrade;

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int userCommentLevel;

    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String createDate;

    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkinDate;

    /**
     * custPoint, ratPoint, raAtPoint, servicePoint and faclPoint (tags 11 to 15) are STRING
     * fields, so these point values stay text and must be parsed before any arithmetic.
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String custPoint;

    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratPoint;
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String raAtPoint;
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String servicePoint;
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String faclPoint;

    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subject;

    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String content;

    /**
     * highlightPosition is a single STRING at tag 18, separate from the REPEATED
     * highlightPositionList at tag 52; the two are kept side by side and each gets its own default
     * in the constructor.
     */
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String highlightPosition;
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String appName;
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String identityText;
    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int status;
    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String statusRemark;
    @ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int sourceType;
    @ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int favoriteLevel;

    /**
     * Each REPEATED MESSAGE field maps to an ArrayList of its element type; the constructor starts
     * every such list empty rather than null, so a new instance can take elements without a null
     * check.
     */
    @ProtoBufferField(tag = 25, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelImageInformationExt> imageInfosList;
    @ProtoBufferField(tag = 26, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String roomName;

    @ProtoBufferField(tag = 27, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int roomID;
    @ProtoBufferField(tag = 28, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<BasicItemSetting> displaySettingsList;

    @ProtoBufferField(tag = 29, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int commentOrderType;
    @ProtoBufferField(tag = 30, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int usefulCount;

    /**
     * flagBitMap is one INT32 starting at 0, so no bit is set on a new instance.
     */
    @ProtoBufferField(tag = 31, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int flagBitMap;

    @ProtoBufferField(tag = 32, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelCommentReplyInformation> replyItemList;

    /**
     * hotelShareInfo is the only OPTIONAL MESSAGE field; the constructor builds a fresh
     * HotelShareInfo for it rather than leaving the reference null.
     */
    @ProtoBufferField(tag = 33, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelShareInfo hotelShareInfo;

    @ProtoBufferField(tag = 34, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isNoRecommend;

    /**
     * A REPEATED STRING field holds plain strings in ArrayList<String>, not message objects;
     * highlightPositionList at tag 52 follows the same pattern.
     */
    @ProtoBufferField(tag = 35, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> highlightTextList;

    @ProtoBufferField(tag = 36, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String extraCommentTags;

    @ProtoBufferField(tag = 37, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FaqListItem> faqList;
    @ProtoBufferField(tag = 38, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int dialogTotalNum;
    @ProtoBufferField(tag = 39, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<CommentVideoInfo> videoList;
    @ProtoBufferField(tag = 40, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String jumpUid;
    @ProtoBufferField(tag = 41, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String headIcon;
    @ProtoBufferField(tag = 42, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<UsefulUserInfo> usefulUserInfoList;

    @ProtoBufferField(tag = 43, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int userUsefulCount;
    @ProtoBufferField(tag = 44, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String backgroundImage;
    @ProtoBufferField(tag = 45, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String logPic;

    @ProtoBufferField(tag = 46, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String location;

    /**
     * starEType is the only ENUM field; it defaults to the constant HotelStarTypeEnum.NULL, which
     * is an enum value, so the field reference itself is non-null after construction.
     */
    @ProtoBufferField(tag = 47, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public HotelStarTypeEnum starEType;
    @ProtoBufferField(tag = 48, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isLicenseStar;
    @ProtoBufferField(tag = 49, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String commentTheme;

    @ProtoBufferField(tag = 50, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<BasicItemSetting> hotelShareFeatureList;

    @ProtoBufferField(tag = 51, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cityName;
    @ProtoBufferField(tag = 52, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> highlightPositionList;
    @ProtoBufferField(tag = 53, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<OneCommentTagInfo> oneCommentTagList;
    /**
     * Assigns all 53 fields in tag order: strings become "", numbers 0, booleans false, lists new
     * empty ArrayLists, hotelShareInfo a new HotelShareInfo and starEType HotelStarTypeEnum.NULL.
     * A field added later needs its default here too, or a reference field stays at Java's default
     * of null.
     */
    public CommentDetail() {
        // realServiceCode is written before the class's own fields; of the beans in this package,
        // only CommentImage sets a fixed code here instead.
        super.realServiceCode = "";
        this.hotelId = 0;
        this.hotelName = "";
        this.hotelDataType = 0;
        this.orderId = 0;
        this.commentId = 0;
        this.nickName = "";
        this.vipGrade = 0;
        this.userCommentLevel = 0;
        this.createDate = "";
        this.checkinDate = "";
        this.custPoint = "";
        this.ratPoint = "";
        this.raAtPoint = "";
        this.servicePoint = "";
        this.faclPoint = "";
        this.subject = "";
        this.content = "";
        this.highlightPosition = "";
        this.appName = "";
        this.identityText = "";
        this.status = 0;
        this.statusRemark = "";
        this.sourceType = 0;
        this.favoriteLevel = 0;
        this.imageInfosList = new ArrayList();
        this.roomName = "";
        this.roomID = 0;
        this.displaySettingsList = new ArrayList();
        this.commentOrderType = 0;
        this.usefulCount = 0;
        this.flagBitMap = 0;
        this.replyItemList = new ArrayList();
        this.hotelShareInfo = new HotelShareInfo();
        this.isNoRecommend = false;
        this.highlightTextList = new ArrayList();
        this.extraCommentTags = "";
        this.faqList = new ArrayList();
        this.dialogTotalNum = 0;
        this.videoList = new ArrayList();
        this.jumpUid = "";
        this.headIcon = "";
        this.usefulUserInfoList = new ArrayList();
        this.userUsefulCount = 0;
        this.backgroundImage = "";
        this.logPic = "";
        this.location = "";
        this.starEType = HotelStarTypeEnum.NULL;
        this.isLicenseStar = false;
        this.commentTheme = "";
        this.hotelShareFeatureList = new ArrayList();
        this.cityName = "";
        this.highlightPositionList = new ArrayList();
        this.oneCommentTagList = new ArrayList();
    }
}
