/*
 * Wraps a single FloatIcon message under tag 1 as a protobuf-mapped bean, with an empty instance
 * as its default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class StaticResource extends CtripBusinessBean implements Cloneable {

    /**
     * The field is created eagerly, so the bean never starts out with a null icon.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public FloatIcon floatIcon = new FloatIcon();//浮层图标

    public StaticResource() {
        super.realServiceCode = "";
    }
}
