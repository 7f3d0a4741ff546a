/*
 * Runnable that asks the given image editor to refresh its display when run; it holds only the
 * fragment and that editor.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.widget.ImageEditor;

class HotelOrderCommentFragement$9 implements Runnable {
    final HotelOrderCommentFragement fragment;
    final ImageEditor editor;
    
    HotelOrderCommentFragement$9(final HotelOrderCommentFragement fragment, final ImageEditor editor) {
        super();
        this.fragment = fragment;
        this.editor = editor;
    }
    
    @Override
    public void run() {
        this.editor.refresh();
    }
}
