/*
 * Groups a bannerType string, nested style, basic and floating sections, a UserCtripLevelInfo and
 * a repeated Extention list, on protobuf tags 1 to 6 and PascalCase JSON keys. The constructor
 * creates every nested section eagerly. The whole tree, including HotelBannerBasic's button model
 * and HotelBannerFloating's entity list, therefore exists and is non-null once this object is
 * built.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBannerModel extends CtripBusinessBean implements Cloneable {
    /**
     * bannerType is a free string. Nothing here ties it to which of the three nested sections is
     * filled, since the constructor always builds all three.
     */
    @JSONField(name = "BannerType")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String bannerType;
    @JSONField(name = "HotelBannerStyle")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelBannerStyle hotelBannerStyle;
    @JSONField(name = "HotelBannerBasic")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelBannerBasic hotelBannerBasic;
    @JSONField(name = "HotelBannerFloating")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelBannerFloating hotelBannerFloating;
    @JSONField(name = "UserLevelInfo")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public UserCtripLevelInfo userLevelInfo;
    @JSONField(name = "Extensions")
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<Extention> extensions;

    public HotelBannerModel() {
        this.bannerType = "";
        this.hotelBannerStyle = new HotelBannerStyle();
        this.hotelBannerBasic = new HotelBannerBasic();
        this.hotelBannerFloating = new HotelBannerFloating();
        this.userLevelInfo = new UserCtripLevelInfo();
        this.extensions = new ArrayList<>();
        this.realServiceCode = "";
    }
}
