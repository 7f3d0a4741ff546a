/*
 * Models one review entry as a protobuf-style bean with thirty-one fields at tags 1 to 31. These
 * include nested CommentUserInfo and CommentRating messages, plus repeated lists of strings and of
 * ImageCuttings, Video, FeedbackComment and UsefulUserCommentInfo messages. It also carries both
 * original and translated text. Every field starts at a non-null default: empty strings and lists,
 * zero numbers, false flags and freshly built nested objects.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class Comment extends CtripBusinessBean implements Cloneable {
    /**
     * id is INT64 and so is held as a long. It is the only 64-bit integer field in this class.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT64)
    public long id = 0;
    /**
     * userInfo is built eagerly, so each Comment allocates a CommentUserInfo even when the message
     * has no tag 2. Code can read it without a null check unless something assigns null to it.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.MESSAGE)
    public CommentUserInfo userInfo = new CommentUserInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String createDate = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String checkinDate = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String content = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String position = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String language = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
    public int source = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String sourceText = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String translatedContent = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String translatedLanguage = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    public String translatedSource = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String translatedSourceText = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.INT32)
    public int travelType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.STRING)
    public String travelTypeText = "";
    /**
     * rating is a single DOUBLE at tag 16, separate from the structured ratingInfo message at tag
     * 17. This class does nothing to keep the two consistent.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.DOUBLE)
    public double rating = 0.0d;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.MESSAGE)
    public CommentRating ratingInfo = new CommentRating();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.BOOL)
    public boolean recommend = false;
    @ProtoBufferField(label = Label.REPEATED, tag = 19, type = Datatype.STRING)
    public ArrayList<String> imageList = new ArrayList();
    /**
     * imageCuttingsList holds ImageCuttings messages while imageList holds plain strings. The
     * class does not tie their lengths or their order to each other.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 20, type = Datatype.MESSAGE)
    public ArrayList<ImageCuttings> imageCuttingsList = new ArrayList();
    @ProtoBufferField(label = Label.REPEATED, tag = 21, type = Datatype.MESSAGE)
    public ArrayList<Video> videoList = new ArrayList();
    @ProtoBufferField(label = Label.REPEATED, tag = 22, type = Datatype.MESSAGE)
    public ArrayList<FeedbackComment> feedbackList = new ArrayList();
    @ProtoBufferField(label = Label.REPEATED, tag = 23, type = Datatype.STRING)
    public ArrayList<String> highlightTextList = new ArrayList();
    /**
     * usefulCount is an INT32 kept apart from usefulUserList. Nothing here makes the count equal
     * the size of that list.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 24, type = Datatype.INT32)
    public int usefulCount = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 25, type = Datatype.BOOL)
    public boolean canMarkUseful = false;
    @ProtoBufferField(label = Label.REPEATED, tag = 26, type = Datatype.MESSAGE)
    public ArrayList<UsefulUserCommentInfo> usefulUserList = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 27, type = Datatype.STRING)
    public String roomName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 28, type = Datatype.INT32)
    public int roomID = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 29, type = Datatype.STRING)
    public String translateFromRealReview = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 30, type = Datatype.STRING)
    public String securityKey = "";
    @ProtoBufferField(label = Label.REPEATED, tag = 31, type = Datatype.STRING)
    public ArrayList<String> commentExtraTagContentList = new ArrayList();

    /**
     * Java runs the field initialisers above after the base constructor and before this body. This
     * body then sets the inherited realServiceCode to an empty string.
     */
    public Comment() {
        super.realServiceCode = "";
    }
}
