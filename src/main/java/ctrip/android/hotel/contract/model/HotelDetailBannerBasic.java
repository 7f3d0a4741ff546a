/*
 * Holds a head icon string, a description string and two repeated string lists, banner tags and
 * subtitle lines, on protobuf tags 1 to 4 and PascalCase JSON keys. The constructor makes both
 * lists new and empty.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelDetailBannerBasic extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "HeadIcon")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String headIcon;
    @JSONField(name = "BannerTags")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> bannerTags;
    /**
     * subTitle is a list despite its singular name. Each element is a separate string, so code
     * wanting one subtitle has to pick or join entries.
     */
    @JSONField(name = "SubTitle")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> subTitle;
    @JSONField(name = "Description")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String description;

    public HotelDetailBannerBasic() {
        this.headIcon = "";
        this.bannerTags = new ArrayList<>();
        this.subTitle = new ArrayList<>();
        this.description = "";
        this.realServiceCode = "";
    }
}
