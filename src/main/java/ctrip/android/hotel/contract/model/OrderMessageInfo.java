/*
 * Pairs a message string with an int type, tagged 1 and 2; they start as an empty string and 0
 * until set.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OrderMessageInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String message = "";
    /**
     * Left at 0 on a new instance.
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;

    public OrderMessageInfo() {
        this.realServiceCode = "";
    }
}
