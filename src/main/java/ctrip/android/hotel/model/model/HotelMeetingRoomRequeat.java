/*
 * Request object carrying a hotel id and check-in and check-out date strings as ProtoBufferField
 * tags 1 to 3, with its service code set in the constructor and a clone() that copies it.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelMeetingRoomRequeat extends CtripBusinessBean implements Cloneable {
    public HotelMeetingRoomRequeat() {
        super.realServiceCode = "17603001";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelId = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDate = "";

    /**
     * The fields are an int and Strings only, so super.clone() is enough for a full copy; a
     * failure prints the stack trace and yields null.
     */
    @Override
    public HotelMeetingRoomRequeat clone() {
        HotelMeetingRoomRequeat sr = null;
        try {
            sr = (HotelMeetingRoomRequeat) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sr;
    }
}
