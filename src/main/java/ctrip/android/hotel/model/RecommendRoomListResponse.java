/*
 * Holds a recommended-room reply for the service code set in its constructor. After the head,
 * result code and message, it mixes two REPEATED lists (room items at tag 3 and room models at tag
 * 13) with display strings for titles, a picture, an icon and price texts, plus a boolean risk-tip
 * flag. Prices travel as STRING rather than numbers, so they reach callers as text and need
 * parsing before any arithmetic.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RecommendRoomItem;
import ctrip.android.hotel.contract.model.RecommendRoomModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * The flag defaults to false and both lists start empty, so a fresh instance shows its titles and
 * prices as empty strings rather than null.
 */
public class RecommendRoomListResponse extends CtripBusinessBean implements Cloneable {
    public RecommendRoomListResponse() {
        // Stores the service code in the inherited realServiceCode field on every construction.
        super.realServiceCode = "17103101";
    }

    /**
     * Tags 1 to 13 run without gaps after the head. A new field needs an unused tag so that
     * existing encodings still decode.
     */
    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    /**
     * 返回码
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * 结果信息
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * 房间列表
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RecommendRoomItem> recommendRoomList = new ArrayList<>();

    /**
     * 推荐房型标题
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String recommendTitle = "";

    /**
     * 推荐房型图片
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String picUrl = "";

    /**
     * 推荐房型新版标题
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String recommendTitleV2 = "";

    /**
     * 平均价格
     */
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String avgPrice = "";

    /**
     * 价格标题
     */
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String priceDesc = "";

    /**
     * 总价标题
     */
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String totalPriceDesc = "";

    /**
     * 优惠后含税总价
     */
    @ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String totalPriceAfterDiscountIncludeTax = "";

    /**
     * 推荐房型新版图标
     */
    @ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String recomIcon = "";

    /**
     * 隐藏风险提示
     */
    @ProtoBufferField(tag = 12, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean hideRiskTipFlag = false;

    /**
     * 推荐房型模型
     */
    @ProtoBufferField(tag = 13, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RecommendRoomModel> recomRoomModelList = new ArrayList<>();
}
