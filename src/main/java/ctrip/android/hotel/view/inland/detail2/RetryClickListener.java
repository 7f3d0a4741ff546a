/*
 * Logs the load-failure retry code and resends the fragment's refresh request, which lets the user
 * retry by hand after a failed load.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class RetryClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    RetryClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_room_load_fail_retry");
        fragment.sendRefreshRequest();
    }
}
