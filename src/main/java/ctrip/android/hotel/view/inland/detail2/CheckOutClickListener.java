/*
 * Logs the check-out click code and then opens the fragment's check-out calendar, mirroring the
 * check-in listener for the other end of the stay.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class CheckOutClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    CheckOutClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_room_checkout");
        fragment.openCheckOutCalendar();
    }
}
