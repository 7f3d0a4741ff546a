/*
 * Holds one payment-way identifier as a protobuf-annotated bean; its only field defaults to an
 * empty string, and its constructor sets the inherited service code to an empty string.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class WhiteList extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String paymentWayID = "";

    public WhiteList() {
        this.realServiceCode = "";
    }
}
