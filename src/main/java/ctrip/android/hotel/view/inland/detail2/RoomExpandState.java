package ctrip.android.hotel.view.inland.detail2;

/**
 * How many rooms a room list shows (Integer.MAX_VALUE: all of them), and the styles of a room
 * header's views (RoomViewBinder.setRowStyle / setItemStyle).
 */
interface RoomExpandState {
    /** the basic room header row as a list row */
    int ROW_STYLE = 1;
    /** the basic room header as an item of its own (the pinned copy) */
    int ITEM_STYLE = 2;

    int getShowCount();

    void setShowCount(int showCount);
}
