/*
 * Pairs a key with an optional placeholder string for one part of a rebate description.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRebateDescriptionModuleModel extends CtripBusinessBean implements Cloneable {
    /**
     * Required in the indexed mapping while placeHolderStr is optional, so a module can carry a
     * key alone.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true, format = "", length = 0, serverType = "")
    public String itemKey = "";
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String placeHolderStr = "";

    /**
     * Its service code differs from the one in HotelRebateInformationModel.
     */
    public HotelRebateDescriptionModuleModel() {
        super.realServiceCode = "15002103";
    }
}
