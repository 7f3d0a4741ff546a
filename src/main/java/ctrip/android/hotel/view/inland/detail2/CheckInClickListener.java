/*
 * Logs the check-in click code and then opens the fragment's check-in calendar; the check-out
 * listener does the same for the other date.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class CheckInClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    CheckInClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_room_checkin");
        fragment.openCheckInCalendar();
    }
}
