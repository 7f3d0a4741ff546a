/*
 * Describes one banner on the hotel detail page and ties together the pieces defined in the
 * sibling classes. Display styling comes from the nested HotelDetailBannerStyle. The layer opened
 * on tap comes from HotelDetailBannerFloating, whose entity list holds HotelDetailBannerEntity
 * items, and extra values come from the Extensions list. Every field maps to a protobuf tag from 1
 * to 11 and to a capitalised JSON key. Each starts non-null, so rendering code can read nested
 * objects without creating them first.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Unlike HotelDetailBannerEntity, subTitle here is a repeated string list rather than a single
 * string, so the same JSON key SubTitle carries a different shape in the two classes.
 */
public class HotelDetailBannerModel extends CtripBusinessBean implements Cloneable {

    /**
     * 点击后效果
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "ClickType")
    public String clickType = "";
    /**
     * 样式
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "DetailBannerStyle")
    public HotelDetailBannerStyle detailBannerStyle = new HotelDetailBannerStyle();
    /**
     * 头像icon
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "HeadIcon")
    public String headIcon = "";
    /**
     * 文案标签
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "BannerTags")
    public ArrayList<String> bannerTags = new ArrayList<>();
    /**
     * 副标题
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "SubTitle")
    public ArrayList<String> subTitle = new ArrayList<>();
    /**
     * 浮层
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "DetailBannerFloating")
    public HotelDetailBannerFloating detailBannerFloating = new HotelDetailBannerFloating();
    /**
     * userLevelInfo
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "UserLevelInfo")
    public UserCtripLevelInfo userLevelInfo = new UserCtripLevelInfo();

    /**
     * bannerType
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "BannerType")
    public String bannerType = "";

    /**
     * Tag 9 nests a HotelDetailBannerBasic message. Like the other nested messages it is created
     * eagerly, so the field is not null on a new instance.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "HotelDetailBannerBasic")
    public HotelDetailBannerBasic hotelDetailBannerBasic = new HotelDetailBannerBasic();
    /**
     * 头像文本
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "HeadDesc")
    public String headDesc = "";
    /**
     * 扩展
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "Extensions")
    public ArrayList<Extention> extensions = new ArrayList<>();

    /**
     * Only initialises realServiceCode; every field already has a default.
     */
    public HotelDetailBannerModel() {
        this.realServiceCode = "";
    }

}
