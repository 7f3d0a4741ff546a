/*
 * Pairs an item key with a placeholder string for a hotel cash-back rule description, and sends
 * both through the SerializeField form and protobuf.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店返现规则描述模块
 */
public class HotelRebateDescriptionModule extends CtripBusinessBean implements Cloneable {

    @SerializeField(serverType = "", require = true, format = "", index = 0, length = 0, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemKey = "";
    /**
     * itemKey is marked require = true at index 0, while placeHolderStr at index 1 is require =
     * false, so only the key is flagged as mandatory in the SerializeField form.
     */
    @SerializeField(serverType = "", require = false, format = "", index = 1, length = 0, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String placeHolderStr = "";

    public HotelRebateDescriptionModule() {
        this.realServiceCode = "15002103";
    }
}
