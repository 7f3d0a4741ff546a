// Stand-in for the app's ctrip.base.ui.gallery.Gallery (not available here): opens pictures full
// screen (GalleryHostActivity showing a GalleryView) from a given index, and names the listeners a
// gallery tells of taps on a picture's description and on its share button.
package ctrip.base.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class Gallery {

    /** the business that opens galleries, as the gallery logs it */
    public static String galleryBusinessCode = "";

    public interface OnDescriptionClickListener {
        void onDescriptionClick(GalleryCallbackModel callbackModel);
    }

    public interface onGalleryShareClickListener {
        void onShareBtnClick(ImageItem imageItem);
    }

    /** opens the pictures full screen, showing the one at index first */
    public static void showLargeImages(Context context, ArrayList<ImageItem> images, int index) {
        if (context == null || images == null || images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, GalleryHostActivity.class);
        intent.putExtra(GalleryHostActivity.KEY_IMAGES, images);
        intent.putExtra(GalleryHostActivity.KEY_INDEX, index);
        intent.putExtra(GalleryHostActivity.KEY_BUSINESS_CODE, galleryBusinessCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
