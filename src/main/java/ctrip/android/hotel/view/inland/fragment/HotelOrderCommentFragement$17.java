/*
 * Runnable that applies an enabled flag, captured when it is created, to the fragment's submit
 * button, so another thread can post the change to the view's thread.
 */
package ctrip.android.hotel.view.inland.fragment;

class HotelOrderCommentFragement$17 implements Runnable {
    final /* synthetic */ boolean enabled;
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$17(HotelOrderCommentFragement hotelOrderCommentFragement, boolean z) {
        this.fragment = hotelOrderCommentFragement;
        this.enabled = z;
    }

    public void run() {
        this.fragment.submitButton.setEnabled(this.enabled);
    }
}
