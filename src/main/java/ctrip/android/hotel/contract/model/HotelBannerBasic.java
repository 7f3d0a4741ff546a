/*
 * Holds a banner's head icon and main title strings, a repeated list of BannerTagItem messages and
 * one nested BannerButtonModel, mapped to protobuf tags 1 to 4 and PascalCase JSON keys. The
 * constructor builds an empty list and a fresh button model, so neither nested part is null after
 * construction.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBannerBasic extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "HeadIcon")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String headIcon;
    @JSONField(name = "MainTitle")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String mainTitle;
    @JSONField(name = "BannerTagItems")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<BannerTagItem> bannerTagItems;
    @JSONField(name = "BannerButtonModel")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public BannerButtonModel bannerButtonModel;

    public HotelBannerBasic() {
        this.headIcon = "";
        this.mainTitle = "";
        this.bannerTagItems = new ArrayList<>();
        // Each instance gets its own new BannerButtonModel, so two banners never share a button
        // object from construction.
        this.bannerButtonModel = new BannerButtonModel();
        this.realServiceCode = "";
    }
}
