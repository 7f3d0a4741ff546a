/*
 * Upload callback that closes the upload dialog, marks the upload as cancelled, cancels the
 * uploader and calls setLoading(true).
 */
package ctrip.android.hotel.view.inland.fragment;

class HotelOrderCommentFragement$4 implements ImageUploadCallback {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$4(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void onUploadFinish() {
        this.fragment.dismissUploadDialog();
        this.fragment.uploadCancelled = true;
        this.fragment.uploader.cancel();
        this.fragment.setLoading(true);
    }
}
