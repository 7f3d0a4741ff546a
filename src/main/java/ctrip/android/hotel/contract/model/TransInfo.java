/*
 * Describes a jump target as a type and a URL. Each field carries both a SerializeField and a
 * ProtoBufferField annotation, so the same field is mapped for both serializers.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class TransInfo extends CtripBusinessBean implements Cloneable {

    /**
     * The SerializeField index is zero-based while the protobuf tag starts at 1. So transtype is
     * index 0 and tag 1, and it is the only field marked require = true.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, serverType = "", require = true, format = "0-Native 2-H5跳转")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int transtype = 0;

    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String transurl = "";

    /**
     * The constructor sets a fixed non-empty realServiceCode rather than an empty one.
     */
    public TransInfo() {
        super.realServiceCode = "15002103";
    }
}
