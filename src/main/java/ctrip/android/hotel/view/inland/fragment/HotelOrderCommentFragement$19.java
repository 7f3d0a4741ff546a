/*
 * Decides what a tap on an image slot does. A slot past the end of the editor list, or one whose
 * path is empty, opens the photo options; a slot that holds an image opens the preview at that
 * index.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.text.TextUtils;
import android.view.View;

import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.view.common.widget.OnImageItemClickListener;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.List;

class HotelOrderCommentFragement$19 implements OnImageItemClickListener {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$19(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void onItemClick(View view, int i) {
        // Taps do nothing while the fragment's uploading flag is true.
        if (!this.fragment.uploading) {
            CtripActionLogUtil.logCode("c_add_picture");
            List imageEditors = this.fragment.imageListEditor.getImageEditors();
            // An index equal to or past the size goes to the photo options, e.g. i = 3 with three
            // editors.
            if (i >= imageEditors.size()) {
                this.fragment.showPhotoOptions();
            } else if (TextUtils.isEmpty(((ImageEditor) imageEditors.get(i)).getEditResult().getPath())) {
                this.fragment.showPhotoOptions();
            } else {
                this.fragment.previewImages(i);
            }
        }
    }
}
