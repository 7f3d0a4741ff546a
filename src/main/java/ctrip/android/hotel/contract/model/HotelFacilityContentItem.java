/*
 * Pairs a key string with a value string, each annotated for two serialization schemes: a protobuf
 * tag and a SerializeField entry with an index and a require flag.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFacilityContentItem extends CtripBusinessBean implements Cloneable {
    /**
     * SerializeField indexes start at 0 while protobuf tags start at 1, so itemKey is index 0 but
     * tag 1, and value is index 1 but tag 2.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String itemKey = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String value = "";



    public HotelFacilityContentItem() {
        // Unlike the other beans here, which use an empty string, this one assigns a fixed
        // non-empty code.
        super.realServiceCode = "15002103";
    }
}
