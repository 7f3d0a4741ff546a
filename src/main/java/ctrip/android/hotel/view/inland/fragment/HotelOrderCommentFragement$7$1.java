/*
 * Runnable posted to the fragment's handler that hides one editor's progress bar and then shows
 * the given upload progress on it.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.widget.ImageEditor;

class HotelOrderCommentFragement$7$1 implements Runnable {
    final HotelOrderCommentFragement$7 outer;
    final ImageEditor editor;
    /**
     * Whole-number progress, truncated from the float the upload listener reports.
     */
    final int progress;
    
    HotelOrderCommentFragement$7$1(final HotelOrderCommentFragement$7 outer, final ImageEditor editor, final int progress) {
        super();
        this.outer = outer;
        this.editor = editor;
        this.progress = progress;
    }
    
    @Override
    public void run() {
        this.editor.setDisplayProgressBar(false);
        this.editor.setUploadProgress(this.progress);
    }
}
