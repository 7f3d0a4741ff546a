/*
 * Protobuf bean of four optional strings on tags 1 to 4, in declaration order, with no fastjson
 * annotations. discountAmount and bookingTime are kept as strings, not numbers or dates, so
 * callers must parse them before any arithmetic.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CrossAdvantageRotation extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String userName = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buDescription = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String discountAmount = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bookingTime = "";

    /**
     * Sets the inherited realServiceCode to an empty string.
     */
    public CrossAdvantageRotation() {
        this.realServiceCode = "";
    }
}
