/*
 * Groups a theme name with a repeated list of HotelInformation messages, as a protobuf-mapped
 * bean.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class ThemeHotelInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String themeName = "";

    /**
     * This is a REPEATED field backed by an ArrayList that starts empty. An absent tag therefore
     * leaves an empty list rather than null.
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public java.util.ArrayList<HotelInformation> hotelInfoList = new java.util.ArrayList<HotelInformation>();

    public ThemeHotelInfo() {
        super.realServiceCode = "";
    }
}
