/*
 * Describes one detail item with an icon, a title and a description, all optional protobuf
 * strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * All three fields default to empty strings, so a new instance never holds null text.
 */
public class DetailItem
    extends CtripBusinessBean implements Cloneable {
    public DetailItem() {
        // Leaves the inherited service code empty.
        super.realServiceCode = "";
    }

    /**
     * icon
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String icon = "";

    /**
     * 标题
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String title="";

    /**
     * 描述文字
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String desc="";
}
