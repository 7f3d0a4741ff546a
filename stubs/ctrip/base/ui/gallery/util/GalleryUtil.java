// Stand-in for the app's ctrip.base.ui.gallery.util.GalleryUtil (not available here): helpers of
// the gallery.
package ctrip.base.ui.gallery.util;

import android.view.View;

import ctrip.base.ui.gallery.ImageItem;
import ctrip.base.ui.gallery.ThumbImgPosition;

public class GalleryUtil {

    /** where the view showing the item's thumbnail sits on screen; null without a view */
    public static ThumbImgPosition getThumbImgPosition(View view, ImageItem item) {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        ThumbImgPosition position = new ThumbImgPosition();
        position.leftX = location[0];
        position.leftY = location[1];
        position.widght = view.getWidth();
        position.height = view.getHeight();
        return position;
    }
}
