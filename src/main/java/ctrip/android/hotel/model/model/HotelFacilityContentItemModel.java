/*
 * Holds one key/value item of facility content, both as required dynamic strings at index 0 and 1
 * and protobuf tags 1 and 2. It sets the same service code as HotelFacilityDicItemModel, whose
 * itemKeys string lists available keys separated by English commas.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFacilityContentItemModel extends CtripBusinessBean implements
        Cloneable{
    public HotelFacilityContentItemModel() {
        super();
        this.realServiceCode = "15002103";
    }
    /**
     * 项key值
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
    public String itemKey = "";
    /**
     * 值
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
    public String value = "";

}
