/*
 * Holds one notice with a main title, a subtitle, a link URL and an icon, all optional strings
 * that default to empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * url defaults to an empty string, so code that opens the link must handle a notice that has no
 * target.
 */
public class EmergencyNotice
    extends CtripBusinessBean implements Cloneable {
    public EmergencyNotice() {
        // Leaves the inherited service code empty.
        super.realServiceCode = "";
    }

    /**
     * 标题
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String mainTitle = "";

    /**
     * 副标题
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String subTitle = "";

    /**
     * 跳转url
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String url = "";

    /**
     * icon
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String icon = "";
}
