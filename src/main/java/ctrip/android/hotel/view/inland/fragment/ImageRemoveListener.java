package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.viewmodel.comment.HotelCommentsSubmitCacheBean;

/**
 * Told through ImageSelectionHub when a picked image is taken away, so the page drops its
 * editor; getCacheBean is the comment the page edits.
 */
interface ImageRemoveListener {
    void onRemove(ImageEditor item);

    HotelCommentsSubmitCacheBean getCacheBean();
}
