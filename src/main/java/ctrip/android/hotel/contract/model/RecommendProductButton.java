/*
 * Holds a button's label and the URL it jumps to, as optional strings under tags 1 and 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class RecommendProductButton extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String jumpUrl = "";

    /**
     * A new button has an empty label and an empty jump URL.
     */
    public RecommendProductButton() {
        super.realServiceCode = "";
    }
}
