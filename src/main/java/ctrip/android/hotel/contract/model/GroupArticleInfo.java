/*
 * Holds one article record as twenty protobuf fields with tags 1 to 20 in declaration order,
 * mixing ints, strings, one bool and a repeated list of DetailPictureUrl messages. No field
 * carries a JSONField name, so any JSON naming comes from library defaults. The constructor gives
 * every field a non-null default, so strings and the list can be read without null checks right
 * after construction.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class GroupArticleInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int dataType;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String dataTypeName;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int pictureType;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String pictureUrl;
    /**
     * This is a repeated message field. The constructor supplies an empty list, so an article with
     * no detail pictures yields size 0 rather than null.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<DetailPictureUrl> detailPictureUrlList;
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title;
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int likeCount;
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String nickName;
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String avatarUrl;
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String authorLevel;
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String authorTypeName;
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String jumpUrl;
    /**
     * Declared BOOL, and the constructor sets it to false, which is also what a never-filled
     * record reads as.
     */
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean hasLike;
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int id;
    /**
     * width and height both start at 0. Until they are filled, an aspect ratio computed as integer
     * width divided by height, such as 600 / 0, would throw ArithmeticException.
     */
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int width;
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int height;
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String roomName;
    /**
     * checkinDate and createDate are kept as plain strings, not parsed dates, and start empty;
     * this class applies no format to them.
     */
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkinDate;
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String createDate;
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String content;

    public GroupArticleInfo() {
        this.dataType = 0;
        this.dataTypeName = "";
        this.pictureType = 0;
        this.pictureUrl = "";
        this.detailPictureUrlList = new ArrayList<>();
        this.title = "";
        this.likeCount = 0;
        this.nickName = "";
        this.avatarUrl = "";
        this.authorLevel = "";
        this.authorTypeName = "";
        this.jumpUrl = "";
        this.hasLike = false;
        this.id = 0;
        this.width = 0;
        this.height = 0;
        this.roomName = "";
        this.checkinDate = "";
        this.createDate = "";
        this.content = "";
        this.realServiceCode = "";
    }
}
