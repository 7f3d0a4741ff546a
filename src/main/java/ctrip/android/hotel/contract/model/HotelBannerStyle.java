/*
 * Holds three strings for a banner's text colour, background image URL and background colour, on
 * protobuf tags 1 to 3 and PascalCase JSON keys. All three start empty, and the class does not
 * check their format. HotelBannerModel creates one per instance.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBannerStyle extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "TextColor")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String textColor;
    @JSONField(name = "BackImgUrl")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String backImgUrl;
    @JSONField(name = "BackColor")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String backColor;

    public HotelBannerStyle() {
        this.textColor = "";
        this.backImgUrl = "";
        this.backColor = "";
        this.realServiceCode = "";
    }
}
