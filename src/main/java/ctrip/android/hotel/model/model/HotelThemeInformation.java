/*
 * Describes one recommended theme inside HotelHotThemeRecommendResponse.themeList, as three string
 * fields that default to empty strings.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelThemeInformation extends CtripBusinessBean implements Cloneable {

    /**
     * Sets the same service code as the theme request and response, even though this type appears
     * as a list element rather than a top-level message.
     */
    public HotelThemeInformation () {
        this.realServiceCode = "15500302";
    }
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String   themeName = "";

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String   imageUrl = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String   detailPageUrl = "";
}
