/*
 * Runnable that updates the progress dialog's message with uploadCount over the number of image
 * editors, e.g. 2/5.
 */
package ctrip.android.hotel.view.inland.fragment;

class HotelOrderCommentFragement$6 implements Runnable {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$6(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void run() {
        this.fragment.progressDialog.updateMessage("图片上传中(" + this.fragment.uploadCount + "/" + this.fragment.imageListEditor.getImageEditors().size() + ")");
    }
}
