/*
 * Holds three optional text fields for multi-room combine prompts, a main and a sub recommendation
 * text plus shipCarBarText, all starting empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MultiQtyCombineTips extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)

    public String recommendMainText = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)

    public String recommendSubText = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)

    public String shipCarBarText = "";

    /**
     * Sets the inherited service code to an empty string; this is the nested tips type that
     * MultiQtyCombine holds.
     */
    public MultiQtyCombineTips() {
        this.realServiceCode = "";
    }
}
