/*
 * Wraps a single string, text at tag 1, as a protobuf message. The string starts empty, and the
 * constructor clears realServiceCode.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class ParentChildFeature extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String text = "";

    public ParentChildFeature() {
        this.realServiceCode = "";
    }
}
