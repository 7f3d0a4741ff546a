package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

/**
 * A sub-room row of the price comparison; isFirst marks the first row of its base room.
 */
class CompareRoomItem {

    HotelRoomInfoViewModel roomInfo;
    boolean isFirst;

    CompareRoomItem(HotelComparePriceFragment fragment) {
    }
}
