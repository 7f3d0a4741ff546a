/*
 * Holds floating top text and image strings plus a repeated list of HotelBannerEntity messages on
 * protobuf tags 1 to 3, with PascalCase JSON keys.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBannerFloating extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "FloatingTopText")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String floatingTopText;
    @JSONField(name = "FloatingTopImg")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String floatingTopImg;
    @JSONField(name = "HotelBannerEntities")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelBannerEntity> hotelBannerEntities;

    public HotelBannerFloating() {
        this.floatingTopText = "";
        this.floatingTopImg = "";
        // The list starts empty, so a floating banner with no entities reports size 0. Each entity
        // added to it brings its own non-null lists and coupon flow from its constructor.
        this.hotelBannerEntities = new ArrayList<>();
        this.realServiceCode = "";
    }
}
