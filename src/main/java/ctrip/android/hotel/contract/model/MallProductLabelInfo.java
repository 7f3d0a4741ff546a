/*
 * Pairs an integer label id with a label name in a protobuf-annotated bean whose fields start at 0
 * and the empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MallProductLabelInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Held as a 32-bit int; 0 is also its starting value.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int labelId = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String labelName = "";

    public MallProductLabelInfo() {
        super.realServiceCode = "";
    }

}
