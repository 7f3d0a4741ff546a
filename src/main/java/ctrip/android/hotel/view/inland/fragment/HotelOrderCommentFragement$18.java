/*
 * Touch listener that schedules the scroll-to-bottom task 1.5 seconds after each touch on its
 * view.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.MotionEvent;
import android.view.View;

class HotelOrderCommentFragement$18 implements View.OnTouchListener {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$18(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false does not consume the touch, so the view keeps its normal handling.
        view.getHandler().postDelayed(new HotelOrderCommentFragement$18$1(this), 1500);
        return false;
    }
}
