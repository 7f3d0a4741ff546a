/*
 * Handles a click on a sub-room: logs the action, runs the booking pre-check, then opens the
 * sub-room detail.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class SubRoomClickCallback implements RoomFoldCallback {
    final HotelDetailFragment2 fragment;

    SubRoomClickCallback(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubRoomClick(HotelRoomInfoViewModel roomInfo) {
        CtripActionLogUtil.logCode("c_subRoom_popview");
        // The pre-check runs before the detail opens, in that order, for the same room.
        HotelDetailFragment2.checkBookingPrecheck(this.fragment, roomInfo);
        HotelDetailFragment2.openSubRoomDetail(this.fragment, roomInfo);
    }
}
