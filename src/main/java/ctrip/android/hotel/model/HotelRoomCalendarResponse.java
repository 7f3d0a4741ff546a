/*
 * Returns one page of room prices: a result code and message, the current page index, the total
 * page count and a repeated list of RoomCalendarItem. It has no ResponseHead, so tag 255 is
 * unused.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RoomCalendarItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRoomCalendarResponse extends CtripBusinessBean implements Cloneable {
    
    public HotelRoomCalendarResponse() {
        // Same code as HotelRoomCalendarRequest.
        super.realServiceCode = "15004103";
    }
    
    /**
     * Result code; stays 0 on a fresh bean.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * Text that goes with the result code; empty by default.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * current index
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int pageIndex = 0;

    /**
     * total sum of page
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int pageCount = 0;

    /**
     * Repeated tag 5 with this page's prices; together with pageIndex and pageCount a caller can
     * decide whether to send HotelRoomCalendarRequest again with another pageIndex.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RoomCalendarItem> roomPriceList = new ArrayList<RoomCalendarItem>();

}
