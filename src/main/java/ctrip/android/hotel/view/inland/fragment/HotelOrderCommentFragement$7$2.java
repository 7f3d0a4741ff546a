/*
 * Runnable posted after a failed upload that marks the listener's own bound image editor as
 * failed.
 */
package ctrip.android.hotel.view.inland.fragment;

class HotelOrderCommentFragement$7$2 implements Runnable {
    final HotelOrderCommentFragement$7 outer;
    
    HotelOrderCommentFragement$7$2(final HotelOrderCommentFragement$7 outer) {
        super();
        this.outer = outer;
    }
    
    @Override
    public void run() {
        // -1 marks the upload as failed
        this.outer.imageEditor.setUploadProgress(-1);
    }
}
