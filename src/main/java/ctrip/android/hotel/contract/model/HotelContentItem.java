/*
 * Stores one key and value pair of strings as a protobuf bean, both empty by default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelContentItem extends CtripBusinessBean implements Cloneable {
    public HotelContentItem() {
        // Unlike its sibling beans, which set an empty service code, this constructor sets a fixed
        // non-empty one.
        super.realServiceCode = "15002103";
    }

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemKey = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String value = "";

}
