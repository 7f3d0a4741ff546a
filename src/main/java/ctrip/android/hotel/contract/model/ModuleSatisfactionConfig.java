/*
 * Holds a type and a value as strings and two integer settings, stay and slideStop, as a
 * protobuf-annotated bean. The defaults are empty strings and 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ModuleSatisfactionConfig extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String type = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String value = "";

    /**
     * Both integers start at 0, and this class gives no units for them.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int stay = 0;

    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int slideStop = 0;

    public ModuleSatisfactionConfig() {
        super.realServiceCode = "";
    }

}
