package ctrip.android.hotel.view.inland.compare;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

/**
 * Told what a tap on a sub-room row of the price comparison asks for: booking the room, or its
 * details.
 */
public interface RoomItemClickListener {
    void onBookClicked(HotelRoomInfoViewModel room);

    void onDetailClicked(HotelRoomInfoViewModel room);
}
