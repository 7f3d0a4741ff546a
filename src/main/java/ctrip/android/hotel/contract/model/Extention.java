/*
 * Carries one key and value pair of strings, both optional and empty by default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Nothing here keeps keys unique, so a list of these pairs can repeat a key.
 */
public class Extention
    extends CtripBusinessBean implements Cloneable {
    public Extention() {
        super.realServiceCode = "";
    }

    /**
     * key
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String key = "";

    /**
     * value
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String value = "";
}
