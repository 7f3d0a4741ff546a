/*
 * Runnable whose only job is to call setLoading(true) on the owning fragment, so that call can be
 * posted to a handler or thread.
 */
package ctrip.android.hotel.view.inland.fragment;

class HotelOrderCommentFragement$10 implements Runnable {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$10(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void run() {
        this.fragment.setLoading(true);
    }
}
