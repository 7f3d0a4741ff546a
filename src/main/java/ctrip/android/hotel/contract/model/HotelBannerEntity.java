/*
 * Describes one banner entry with fourteen fields on protobuf tags 1 to 14, each also bound to a
 * PascalCase JSON key. The fields are identifying and title strings, a repeated string list of
 * tags, link strings, one nested HotelCouponsFlowEntity and four repeated message lists. The
 * constructor sets every string empty, every list to a new empty ArrayList and the coupon flow to
 * a new instance. HotelBannerFloating holds a list of these entities.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBannerEntity extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "ScenarioId")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String scenarioId;
    /**
     * type is a string here, not an int as in several sibling models, so comparisons against it
     * need string equality.
     */
    @JSONField(name = "Type")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String type;
    @JSONField(name = "ModelName")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String modelName;
    @JSONField(name = "MainTitle")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String mainTitle;
    @JSONField(name = "SubTitle")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subTitle;
    /**
     * This field is repeated STRING rather than MESSAGE, so each tag is a bare string, unlike the
     * message lists further down.
     */
    @JSONField(name = "BannerTags")
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> bannerTags;
    @JSONField(name = "Desc")
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String desc;
    @JSONField(name = "JumpUrl")
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String jumpUrl;
    @JSONField(name = "DisplayUrl")
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String displayUrl;
    /**
     * This is the only nested single message. It starts as a fresh HotelCouponsFlowEntity, so an
     * entity that is built but never filled still has a non-null default coupon flow.
     */
    @JSONField(name = "HotelCouponsFlow")
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelCouponsFlowEntity hotelCouponsFlow;
    @JSONField(name = "DetailItems")
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<DetailItem> detailItems;
    @JSONField(name = "DiscountItems")
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<BannerDiscountItem> discountItems;
    @JSONField(name = "Extensions")
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<Extention> extensions;
    @JSONField(name = "TaskItems")
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<TaskItem> taskItems;

    public HotelBannerEntity() {
        this.scenarioId = "";
        this.type = "";
        this.modelName = "";
        this.mainTitle = "";
        this.subTitle = "";
        this.bannerTags = new ArrayList<>();
        this.desc = "";
        this.jumpUrl = "";
        this.displayUrl = "";
        this.hotelCouponsFlow = new HotelCouponsFlowEntity();
        // Each of the four repeated message fields gets its own new list, so adding to one
        // entity's list never touches another entity.
        this.detailItems = new ArrayList<>();
        this.discountItems = new ArrayList<>();
        this.extensions = new ArrayList<>();
        this.taskItems = new ArrayList<>();
        // realServiceCode, inherited from CtripBusinessBean, is reset to empty last.
        this.realServiceCode = "";
    }
}
