/*
 * Carries a writer's name and portrait as two optional protobuf string fields with tags 1 and 2,
 * both starting empty. Most sibling beans in this package set an empty service code, but this
 * constructor sets it to the class's own name.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class WriterInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String name = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String portrait = "";

    public WriterInfo() {
        this.realServiceCode = "WriterInfo";
    }
}
