/*
 * Binds a vendor code to a room id, annotated for both the indexed SerializeField form and
 * protobuf; for each field the SerializeField index is one less than the protobuf tag.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelGroupRoomBindingInformation extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String vendorCode = "";
    /**
     * Only this field is marked require = true; vendorCode at index 0 is optional and
     * dynamic-length.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int bindingRoomID = 0;

    /**
     * Unlike most sibling beans here, this constructor sets a fixed non-empty service code rather
     * than clearing it.
     */
    public HotelGroupRoomBindingInformation() {
        this.realServiceCode = "15002103";
    }
}
