package ctrip.android.hotel.view.inland.compare;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;

/**
 * Told when a base room header of the price comparison is tapped to see the room's details.
 */
public interface RoomSelectListener {
    void onBaseRoomSelected(HotelCompareBaseRoomViewModel room);
}
