/*
 * Holds one banner or campaign entry for the hotel detail page as a flat bean that the framework
 * fills from protobuf or JSON. Each field carries both a ProtoBufferField tag and a JSONField key,
 * so the same object can be decoded from either format. The tags 1 to 14 are unique within the
 * class and must stay stable, because a renumbered tag or renamed key would no longer match data
 * already being sent. Every string field starts as an empty string, and every list and nested
 * message starts as a fresh empty object, so a newly built instance has no null members. Instances
 * are carried in the detailBannerEntity list of HotelDetailBannerFloating.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Each repeated field (bannerTags, detailItems, discountItems, extensions, taskItems) gets its own
 * ArrayList when an instance is created. Two default-built beans therefore share a list only if
 * one list is assigned to the other.
 */
public class HotelDetailBannerEntity extends CtripBusinessBean implements Cloneable {

    /**
     * 营销场景ID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "ScenarioId")
    public String scenarioId = "";
    /**
     * 运营类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "Type")
    public String type = "";
    /**
     * 模板类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "ModelName")
    public String modelName = "";
    /**
     * 主标题
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "MainTitle")
    public String mainTitle = "";
    /**
     * 副标题
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "SubTitle")
    public String subTitle = "";
    /**
     * 文案标签
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "BannerTags")
    public ArrayList<String> bannerTags = new ArrayList<>();
    /**
     * 描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "Desc")
    public String desc = "";
    /**
     * 跳转链接
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "JumpUrl")
    public String jumpUrl = "";
    /**
     * 露出链接
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "DisplayUrl")
    public String displayUrl = "";
    /**
     * bff规则
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "HotelCouponsFlow")
    public HotelCouponsFlowEntity hotelCouponsFlow = new HotelCouponsFlowEntity();
    /**
     * 弹层
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "DetailItems")
    public ArrayList<DetailItem> detailItems = new ArrayList<>();
    /**
     * 房间服务
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 12, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "DiscountItems")
    public ArrayList<BannerDiscountItem> discountItems = new ArrayList<>();
    /**
     * 扩展字段
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 13, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "Extensions")
    public ArrayList<Extention> extensions = new ArrayList<>();

    /**
     * Tag 14 is REPEATED like the other message lists, so each TaskItem is its own entry under
     * this tag. The list starts empty.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 14, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "TaskItems")
    public ArrayList<TaskItem> taskItems = new ArrayList<>();

    /**
     * Sets the inherited realServiceCode to an empty string, as every model class in this package
     * shown here does in its no-argument constructor.
     */
    public HotelDetailBannerEntity() {
        this.realServiceCode = "";
    }

}
