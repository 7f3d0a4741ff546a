// Stand-in for the app's ctrip.foundation.util.BitmapUtil (not available here): bitmap helpers.
package ctrip.foundation.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import ctrip.foundation.FoundationContextHolder;

public class BitmapUtil {
    /** the bitmap as a drawable with the app's screen density; null for no bitmap */
    public static Drawable convertBitmapToDrawable(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return FoundationContextHolder.getApplication() == null ? new BitmapDrawable(bitmap)
                : new BitmapDrawable(FoundationContextHolder.getApplication().getResources(), bitmap);
    }
}
