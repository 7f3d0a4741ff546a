/*
 * Describes a floating layer opened from a detail banner: a top title with a corner image URL, a
 * subtitle and a list of HotelDetailBannerEntity entries to show in it. It is reached through the
 * detailBannerFloating field of HotelDetailBannerModel, and its fields decode from protobuf tags 1
 * to 4 or the matching capitalised JSON keys.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelDetailBannerFloating extends CtripBusinessBean implements Cloneable {
    /**
     * 运营活动标题
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "FloatingTopText")
    public String floatingTopText = "";
    /**
     * 活动标题边角标URL
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "FloatingTopImg")
    public String floatingTopImg = "";
    /**
     * 具体活动配置
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "DetailBannerEntity")
    public ArrayList<HotelDetailBannerEntity> detailBannerEntity = new ArrayList<>();
    /**
     * 副标题
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "FloatingSubtitleText")
    public String floatingSubtitleText = "";

    /**
     * Only sets realServiceCode to an empty string; all fields already have non-null defaults.
     */
    public HotelDetailBannerFloating() {
        this.realServiceCode = "";
    }
}
