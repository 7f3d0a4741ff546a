/*
 * Plain fields identifying a hotel room, its trace and room type for a price-history log entry.
 */
package ctrip.android.hotel.view.UI.list;

public class RoomHistoryPriceLogInfo {
    public long hotelid;
    public long roomid;
    public long baseroomid;
    public String traceId;
    public String encryptroomid;
    public int roomtype;
}
