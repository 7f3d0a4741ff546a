/*
 * Image picker callback that passes a successful pick to the fragment's handler; cancelling leaves
 * the image list unchanged.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.pic.picupload.ImagePickerCallback;

import java.util.ArrayList;

class HotelOrderCommentFragement$15 implements ImagePickerCallback {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$15(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void onPickSuccess(ArrayList<ImagePicker.ImageInfo> arrayList) {
        // Posting moves the list merge onto the handler's thread, where the editor is updated.
        this.fragment.handler.post(new HotelOrderCommentFragement$15$1(this, arrayList));
    }

    public void onPickCancel() {
    }
}
