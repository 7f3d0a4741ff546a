package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

/**
 * Told when a sub room row is tapped to open its detail.
 */
interface RoomFoldCallback {
    void onSubRoomClick(HotelRoomInfoViewModel roomInfo);
}
