/*
 * Describes one facility item (id, name, description, int type) using protobuf annotations only,
 * with empty-string and 0 defaults, so an item missing a tag still reads without nulls.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 设施实体
 */
public class FacItemEntityModel extends CtripBusinessBean implements Cloneable {
    /**
     * 实体id
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String id = "";

    /**
     * 实体名称
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    /**
     * 描述
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String desc = "";

    /**
     * 实体类型
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    public FacItemEntityModel() {
        super();
        // "15100202" is also set by FacilityEntityModel, which lists these items, and by
        // FeatureHotelAttributeModel and HotelActiveInformationModel.
        super.realServiceCode = "15100202";
    }
}
