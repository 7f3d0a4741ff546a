/*
 * Carries the visual settings of a detail banner as four optional strings under protobuf tags 1 to
 * 4: background image URL, text colour, tap icon and a style type. It is embedded in
 * HotelDetailBannerModel as detailBannerStyle.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Colour and type are kept as raw strings, and this class does no parsing or validation of them.
 * Each starts as an empty string.
 */
public class HotelDetailBannerStyle extends CtripBusinessBean implements Cloneable {
    /**
     * 背景图
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "BackgroundUrl")
    public String backgroundUrl = "";
    /**
     * 文字颜色
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "TextColor")
    public String textColor = "";
    /**
     * 点击icon
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "ClickIcon")
    public String clickIcon = "";
    /**
     * 样式类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "Type")
    public String type = "";

    public HotelDetailBannerStyle() {
        this.realServiceCode = "";
    }

}
