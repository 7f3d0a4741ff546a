/*
 * Runnable that sets the given image editor's upload progress to 0 when run, unlike the -1 that
 * marks a failed upload.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.widget.ImageEditor;

class HotelOrderCommentFragement$8 implements Runnable {
    final HotelOrderCommentFragement fragment;
    final ImageEditor editor;
    
    HotelOrderCommentFragement$8(final HotelOrderCommentFragement fragment, final ImageEditor editor) {
        super();
        this.fragment = fragment;
        this.editor = editor;
    }
    
    @Override
    public void run() {
        this.editor.setUploadProgress(0);
    }
}
