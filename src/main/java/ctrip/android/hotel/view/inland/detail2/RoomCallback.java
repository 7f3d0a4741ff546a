package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

/**
 * Told when a room row of the detail list is chosen.
 */
interface RoomCallback {
    void onRoomInfoChanged(HotelRoomInfoViewModel room);
}
