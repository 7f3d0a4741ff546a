/*
 * Pairs a string key with a boolean value as a two-field protobuf message; a fresh instance holds
 * an empty key and false.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class CommonSwitchModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String key = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.BOOL)
    public boolean value = false;

    public CommonSwitchModel() {
        super.realServiceCode = "";
    }
}
