/*
 * Logs a debug line, then forwards an image-removal notice and its index to the fragment's image
 * list editor.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.foundation.util.LogUtil;

class HotelOrderCommentFragement$1 implements ImageRemoveListener {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$1(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void onNotify(int i) {
        LogUtil.d("ImageCache", "comment.notify>>>");
        this.fragment.imageListEditor.notifyImageRemoved(i);
    }
}
