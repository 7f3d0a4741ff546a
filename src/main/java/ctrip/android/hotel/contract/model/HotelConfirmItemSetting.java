/*
 * Describes one confirm item as an int type plus a name and a description, all optional protobuf
 * fields that default to 0 or empty. Instances of this type make up the elements of the
 * certificate model's confirm list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelConfirmItemSetting extends CtripBusinessBean implements Cloneable {
    public HotelConfirmItemSetting() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int itemType = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemName = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemDescriptions = "";
}
