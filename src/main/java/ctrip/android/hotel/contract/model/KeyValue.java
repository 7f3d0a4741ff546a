/*
 * Holds one string key and one string value as a protobuf-annotated bean. Both fields start as
 * empty strings rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class KeyValue extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String key = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String value = "";

    /**
     * Sets the inherited realServiceCode to an empty string on construction.
     */
    public KeyValue() {
        super.realServiceCode = "";
    }

}
