/*
 * Holds the title pair for rebate information: a required main title and an optional subtitle,
 * both strings mapped by protobuf tag and by SerializeField index.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRebateInformationModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true, format = "", length = 0, serverType = "")
    public String mainTitle = "";
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String subTitle = "";

    /**
     * Every instance gets this fixed realServiceCode on the inherited field, the same pattern each
     * model in this package follows.
     */
    public HotelRebateInformationModel() {
        super.realServiceCode = "17000301";
    }
}
