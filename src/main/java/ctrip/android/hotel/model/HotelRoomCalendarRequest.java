/*
 * Requests one page of a room's price calendar: hotel id, room id, the user's check-in date and a
 * page index. Unlike the other requests here it has no RequestHead field, so its tags start at 1
 * with nothing at 255.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomCalendarRequest extends CtripBusinessBean implements Cloneable {
    
    public HotelRoomCalendarRequest() {
        // Shared with HotelRoomCalendarResponse, which reports pageIndex and pageCount for paging.
        super.realServiceCode = "15004103";
    }
    
    /**
     * Hotel ID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0;

    /**
     * Room ID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int roomId = 0;

    /**
     * Check-in date chosen by the user
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    /**
     * Page index
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int pageIndex = 0;

}
