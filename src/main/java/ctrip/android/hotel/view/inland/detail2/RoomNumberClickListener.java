/*
 * Logs the room-number click code, then asks the fragment to show its guest picker; no counts are
 * changed here.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class RoomNumberClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    RoomNumberClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_room_number");
        fragment.showGuestPicker();
    }
}
