/*
 * Holds a saved draft of a hotel review, mapped for protobuf only. It carries a response head,
 * draft, user, hotel and order ids, title and text, pros and cons, reviewer identity, six ratings
 * and uploaded images. The head sits at tag 255, apart from the body fields at tags 1 to 19. Each
 * rating (overall, location, room, atmosphere, service, value for money) is a String, so any
 * numeric handling falls to the code that reads it. hotelId and orderId are longs defaulting to 0,
 * and imageInfoList is a repeated message list that starts empty rather than null. commentModel,
 * despite its name, is an INT64 number, not a nested message.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelDraftCommentInfoModel extends CtripBusinessBean implements
        Cloneable{
    public HotelDraftCommentInfoModel() {
        super();
        this.realServiceCode = "15101701";
    }
    /**
     * 响应头信息
     */
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();
    /**
     * 草稿日记Id
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String draftId = "";
    /**
     * 用户id
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String userId = "";
    /**
     * 日记标题
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String writingTitle = "";
    /**
     * writingContent has no description; it is the String at tag 4, next to writingTitle at tag 3,
     * and starts as "" like the other text fields.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String writingContent = "";
    /**
     * 酒店Id
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long hotelId = 0;
    /**
     * 订单id
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long orderId = 0;
    /**
     * 优点
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String advantage = "";
    /**
     * 不足
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String disadvantage = "";
    /**
     * 推荐标记
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String recommendFlag = "";
    /**
     * 用户身份
     */
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String userIdentity = "";
    /**
     * 身份文本
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String identityText = "";
    /**
     * 总体评分
     */
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingAll = "";
    /**
     * 位置评分
     */
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingPosit = "";
    /**
     * 房间评分
     */
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingRoom = "";
    /**
     * 氛围评分
     */
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingAtmosphere = "";
    /**
     * 服务评分
     */
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingService = "";
    /**
     * 性价比评分
     */
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratingCostBenefit = "";
    /**
     * 上传图片实体
     */
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelCommentUploadImageInformationModel> imageInfoList = new ArrayList<HotelCommentUploadImageInformationModel>();
    /**
     * 点评Model
     */
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long commentModel = 0;

}
