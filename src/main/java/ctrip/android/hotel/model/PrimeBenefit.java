/*
 * Holds one benefit as an integer id, a name and a description, each an optional protobuf field,
 * and adds a clone that callers may receive as null.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PrimeBenefit extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int benefitId = 0;

    @ProtoBufferField(tag = 2, type =  Datatype.STRING, label = Label.OPTIONAL)
    public String benefitName = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String benefitDescription = "";

    /**
     * Every new instance carries this service code from construction on; no setter in this class
     * changes it.
     */
    public PrimeBenefit() {
        realServiceCode = "17606001";
    }

    @Override
    public PrimeBenefit clone() {
        PrimeBenefit clone = null;
        try {
            // If the superclass clone throws, the stack trace is printed and null is returned
            // instead of a copy, so callers must check the result.
            clone = (PrimeBenefit) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }

}
