/*
 * Carries an image's numeric id and its URL as a protobuf-mapped bean. The constructor clears the
 * inherited service code, and the field initializers give non-null defaults.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelImageIdInfo extends CtripBusinessBean implements Cloneable {

    public HotelImageIdInfo() {
        this.realServiceCode = "";
    }

    /**
     * The INT64 tag maps to a Java long, so ids beyond the int range are kept intact.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long imageId = 0L;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageUrl = "";
}
