/*
 * Background thread that uploads the chosen images and passes along a task that submits the
 * comment. The upload call sits between setLoading(false) and setLoading(true).
 */
package ctrip.android.hotel.view.inland.fragment;

import java.util.List;

class HotelOrderCommentFragement$5 extends Thread {
    final /* synthetic */ List images;
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$5(HotelOrderCommentFragement hotelOrderCommentFragement, List list) {
        this.fragment = hotelOrderCommentFragement;
        this.images = list;
    }

    public void run() {
        this.fragment.setLoading(false);
        this.fragment.uploadImages(this.images, new HotelOrderCommentFragement$5$1(this));
        this.fragment.setLoading(true);
    }
}
