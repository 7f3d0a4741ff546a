/*
 * Describes one facility dictionary entry: a title plus itemKeys, a single string holding the
 * available keys separated by English commas, so splitting them is left to the code that reads it.
 * clone() is overridden to return this type directly instead of Object.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFacilityDicItemModel extends CtripBusinessBean implements
        Cloneable {
    /**
     * 项名称
     */
    @SerializeField(
            format = "",
            index = 0,
            serverType = "",
            type = SerializeType.Dynamic,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemTitle = "";
    /**
     * 可用的项key，多个使用英文逗号分割
     */
    @SerializeField(
            format = "",
            index = 1,
            serverType = "",
            type = SerializeType.Dynamic,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemKeys = "";

    public HotelFacilityDicItemModel() {
        super();
        this.realServiceCode = "15002103";
    }

    @Override
    public HotelFacilityDicItemModel clone() {
        // Starts as null, so if super.clone() throws, the stack trace is printed and null is
        // returned; callers must check the result for null. Both fields are immutable Strings, so
        // original and copy can share them without a change to one showing in the other.
        HotelFacilityDicItemModel item = null;
        try {
            item = (HotelFacilityDicItemModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
