/*
 * Carries the reply to OverseaHotelListHeadRequest, which shares its service code. It holds three
 * STRING fields for a background picture, a jump link and a title picture, plus a REPEATED list of
 * city recommendation items at tag 6. The string fields default to empty, so on a fresh instance
 * an unset picture or link appears as an empty string, not null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.CityRecommendTitleItem;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class OverseaHotelListHeadResponse extends CtripBusinessBean implements Cloneable {
    public OverseaHotelListHeadResponse() {
        super.realServiceCode = "15100108";
    }

    /**
     * Result code and message at tags 1 and 2 follow the same layout as the other response classes
     * here.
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
     * 背景图片
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String backGroundPicUrl = "";

    /**
     * 跳转链接
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String jumpUrl = "";

    /**
     * 标题图片
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String titlePicUrl = "";

    /**
     * 城市推荐数据
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CityRecommendTitleItem> cityRecommendTitleList = new ArrayList<>();
}
