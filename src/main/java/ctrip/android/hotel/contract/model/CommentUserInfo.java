/*
 * Describes one commenting user on tags 1 to 15 with string identifiers, names, picture URLs and
 * region fields, three INT32 counters, a nested CommentUserGrade, and flags for similarity and
 * anonymity. The constructor sets every string to "", each counter to 0, both booleans to false
 * and grade to a new CommentUserGrade, so a fresh instance holds no null references.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CommentUserInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String userId;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String nickName;

    /**
     * avatarUrl and headPictureUrl are two separate STRING fields on tags 3 and 4; each is set on
     * its own and both start as "".
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String avatarUrl;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String headPictureUrl;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String regionName;

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String regionCode;

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int commentCount;

    /**
     * grade is an OPTIONAL MESSAGE, so it holds a whole CommentUserGrade object rather than a
     * number; the numeric level is read through grade.grade.
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public CommentUserGrade grade;

    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String trace;
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int usefulCount;

    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int pictureCount;

    /**
     * isSimilar is a BOOL on tag 12, and similarUrl and similarDesc are separate strings; this
     * class does not tie their values to the flag.
     */
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isSimilar;
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String similarUrl;

    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String similarDesc;

    /**
     * isAnonymous defaults to false, so a new instance is not marked anonymous until the field is
     * set.
     */
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isAnonymous;

    public CommentUserInfo() {
        super.realServiceCode = "";
        this.userId = "";
        this.nickName = "";
        this.avatarUrl = "";
        this.headPictureUrl = "";
        this.regionName = "";
        this.regionCode = "";
        this.commentCount = 0;
        this.grade = new CommentUserGrade();
        this.trace = "";
        this.usefulCount = 0;
        this.pictureCount = 0;
        this.isSimilar = false;
        this.similarUrl = "";
        this.similarDesc = "";
        this.isAnonymous = false;
    }
}
