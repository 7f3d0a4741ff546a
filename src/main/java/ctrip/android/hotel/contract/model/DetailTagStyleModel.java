/*
 * Groups the drawing style of a tag's text or description: font size, font color and bold flag,
 * background color, frame line color and width, and corner radius. Sizes and widths are doubles
 * and colors are strings. Nothing here parses or checks a color format or a size unit, so both are
 * left to whoever fills and reads the object. By default the numbers are 0.0, the flag is false
 * and the colors are empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Tag所需的text，desc的基本样式
 */
public class DetailTagStyleModel
    extends CtripBusinessBean implements Cloneable {
    /**
     * A style that is never filled keeps 0.0 for font size, frame width and corner radius, and
     * empty strings for every color.
     */
    public DetailTagStyleModel() {
        // Leaves the inherited service code empty.
        super.realServiceCode = "";
    }

    /**
     * text_font_size
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.DOUBLE
        , label = ProtoBufferField.Label.OPTIONAL)
    public double fntSize = 0.0;

    /**
     * text_font_color
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String fntColor = "";

    /**
     * text_font_bold
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.BOOL
        , label = ProtoBufferField.Label.OPTIONAL)
    public boolean fntBold = false;

    /**
     * 底色
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String bkgColor = "";

    /**
     * frame_line_color
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String frmColor = "";

    /**
     * frame_line_weight
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.DOUBLE
        , label = ProtoBufferField.Label.OPTIONAL)
    public double frmWidth = 0.0;

    /**
     * frame_corner_radius
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.DOUBLE
        , label = ProtoBufferField.Label.OPTIONAL)
    public double cornerRadius = 0.0;
}
