/*
 * Holds one label on a recommended product: an int type code under tag 1 and its name under tag 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class RecommendProductTag extends CtripBusinessBean implements Cloneable {

    /**
     * 标签类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    /**
     * New tags have type 0 and an empty name.
     */
    public RecommendProductTag() {
        super.realServiceCode = "";
    }
}
