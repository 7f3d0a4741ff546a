/*
 * Wraps a single optional string field and provides a clone method that returns null on failure.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class BasicStringModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String content = "";

    public BasicStringModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * Casts super.clone(). Any exception is printed and yields null instead of propagating, so the
     * caller must check the result.
     */
    @Override
    public BasicStringModel clone() {
        try {
            return (BasicStringModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
