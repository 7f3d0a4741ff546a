/*
 * Touch listener that schedules the scroll-to-bottom task one second after each touch on its view.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.MotionEvent;
import android.view.View;

class HotelOrderCommentFragement$12 implements View.OnTouchListener {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$12(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        view.getHandler().postDelayed(new HotelOrderCommentFragement$12$1(this), 1000);
        return false;
    }
}
