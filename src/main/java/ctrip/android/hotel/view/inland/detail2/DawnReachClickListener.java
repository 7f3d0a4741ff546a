/*
 * Logs a click code for the dawn-arrival entry, then asks the fragment to show its date picker;
 * nothing else is changed here.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class DawnReachClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    DawnReachClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_dawn_reach");
        fragment.showDatePicker();
    }
}
