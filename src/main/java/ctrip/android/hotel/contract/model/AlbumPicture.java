/*
 * Describes one album entry, photo or video, through ids, title, description, small and large
 * image links, uploader nickname, upload date, video cover, text and name, jump links, business
 * type, picture type, rank and source, each an optional or repeated protobuf field at tags 1 to
 * 20. The type refers to itself: subAlbumPictureList holds more AlbumPicture messages, so an entry
 * can carry a child album and code reading the whole tree has to follow that nesting. pictureID is
 * the only INT64 field, held as a Java long so ids above the int range fit. Lists start empty
 * rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * AlbumPicture
 * 照片实体
 */
public class AlbumPicture extends CtripBusinessBean implements Cloneable {
    /**
     * Every field is set by its initializer, so a fresh instance has empty strings and lists, zero
     * ids and source 0, which the source comment reads as a hotel original rather than a user
     * photo.
     */
    public AlbumPicture()
    {
        super();
        super.realServiceCode = "";
    }

    //图片ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long pictureID = 0;
    //图片栏目ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int categoryID = 0;
    //图片标题
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String pictureTitle = "";
    //图片描述
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String pictureDescription = "";
    //小图
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String smallUrl = "";
    //大图
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String largeUrl = "";
    //上传图片的用户名
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String nickName = "";
    //图片上传的日期
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String createDate = "";
    //视频封面图片
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String videoImageUrl = "";
    //视频文字描述
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String videoText = "";
    //跳转URL地址
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String jumpUrl = "";
    /**
     * otherUrl has no field comment; it is a plain optional string at tag 12 between jumpUrl and
     * videoName, and starts empty like the other links.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String otherUrl = "";
    //视频名称
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String videoName = "";
    //子相册列表
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 14, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<AlbumPicture> subAlbumPictureList = new ArrayList<>();
    //业务类型
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.INT32)
    public int businessType = 0;
    //PictureTypeID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.INT32)
    public int pictureTypeID = 0;
    //Rank
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.INT32)
    public int rank = 0;
    //图片对应视频的打点
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 18, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> videoCaptionEntityList = new ArrayList<>();
    //一张图中显示的videocaption
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 19, type = ProtoBufferField.Datatype.INT32)
    public ArrayList<Integer> videoCaptionRankIndex = new ArrayList<>();
    //照片来源，0：酒店原图； 1：用户照片
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.INT32)
    public int source = 0;
}
