/*
 * Protobuf bean holding an errorCode string on tag 1, an int filterCount on tag 2 and an errorType
 * string on tag 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ErrorCode extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String errorCode = "";

    /**
     * Unlike the other beans here, this one has no fastjson annotations. Tags, not field order,
     * identify fields on the wire, so renumbering any of them breaks compatibility.
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int filterCount = 0;

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String errorType = "";

    public ErrorCode() {
        this.realServiceCode = "";
    }
}
