/*
 * Holds four text notes for an order (emergencyNotify, extension, cancelPolicyDesc and
 * cancelNotes) as optional protobuf string fields tagged 1 to 4, each starting as an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OrderMessage extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String emergencyNotify = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extension = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cancelPolicyDesc = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cancelNotes = "";

    /**
     * Only the inherited realServiceCode is assigned here; the four strings keep their empty
     * defaults.
     */
    public OrderMessage() {
        this.realServiceCode = "";
    }
}
