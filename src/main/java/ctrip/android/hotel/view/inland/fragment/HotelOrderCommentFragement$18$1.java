/*
 * Deferred task that scrolls the fragment's ScrollView to its bottom. It checks the activity again
 * because the delay may outlast the fragment's attachment.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.app.Activity;
import android.widget.ScrollView;

import ctrip.android.hotel.R;

class HotelOrderCommentFragement$18$1 implements Runnable {
    final /* synthetic */ HotelOrderCommentFragement$18 listener;

    HotelOrderCommentFragement$18$1(HotelOrderCommentFragement$18 hotelOrderCommentFragement$18) {
        this.listener = hotelOrderCommentFragement$18;
    }

    public void run() {
        Activity activity = this.listener.fragment.getActivity();
        // If the activity is gone the task does nothing; 130 is View.FOCUS_DOWN, which scrolls to
        // the end.
        if (activity != null) {
            ((ScrollView) activity.findViewById(R.id.mScrollView)).fullScroll(130);
        }
    }
}
