/*
 * Protobuf-mapped bean holding a time string on tag 1 and an int status on tag 2. Both start as
 * empty or zero, and the constructor blanks the inherited realServiceCode.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CountDown extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String time = "";

    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int status;

    public CountDown() {
        this.realServiceCode = "";
    }
}
