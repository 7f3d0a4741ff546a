/*
 * Passed to uploadImages as its follow-up action; running it calls the fragment's
 * submitHotelComments.
 */
package ctrip.android.hotel.view.inland.fragment;

class HotelOrderCommentFragement$5$1 implements Runnable {
    final /* synthetic */ HotelOrderCommentFragement$5 uploadThread;

    HotelOrderCommentFragement$5$1(HotelOrderCommentFragement$5 hotelOrderCommentFragement$5) {
        this.uploadThread = hotelOrderCommentFragement$5;
    }

    public void run() {
        this.uploadThread.fragment.submitHotelComments();
    }
}
