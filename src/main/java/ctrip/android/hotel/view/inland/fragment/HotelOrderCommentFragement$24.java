/*
 * Submit button click listener that logs the submit action and starts the fragment's
 * check-and-submit path.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelOrderCommentFragement$24 implements View.OnClickListener {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$24(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void onClick(View view) {
        // Acts only on the view whose id is submit_button, and drops fast repeated taps.
        if (!CheckDoubleClick.isFastDoubleClick() && view.getId() == R.id.submit_button) {
            CtripActionLogUtil.logCode("c_submit");
            this.fragment.checkAndSubmit();
        }
    }
}
