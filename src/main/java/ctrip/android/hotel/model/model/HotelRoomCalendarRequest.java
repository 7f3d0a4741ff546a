/*
 * Request object naming a hotel, a room, a check-in date string and a page index as
 * ProtoBufferField tags 1 to 4, with its service code fixed in the constructor and a clone() that
 * copies it.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomCalendarRequest extends CtripBusinessBean implements Cloneable {
    public HotelRoomCalendarRequest() {
        super.realServiceCode = "15004103";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelId = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int roomId = 0;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";

    /**
     * Defaults to 0, and nothing in this class changes it.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int pageIndex = 0;

    /**
     * All four fields are ints or Strings, so the super.clone() copy shares nothing mutable; on
     * failure the stack trace is printed and null is returned.
     */
    @Override
    public HotelRoomCalendarRequest clone() {
        HotelRoomCalendarRequest sr = null;
        try {
            sr = (HotelRoomCalendarRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sr;
    }
}
