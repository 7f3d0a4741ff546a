package ctrip.android.hotel.view.UI.blur;

import android.graphics.Bitmap;

/**
 * A way of blurring a bitmap, as BlurView uses it.
 */
public interface BlurEngine {
    /**
     * Blurs the bitmap with the given radius and returns the result (which may be the bitmap
     * itself).
     */
    Bitmap blur(Bitmap bitmap, float radius);

    /** Frees what the engine holds; blur must not be called afterwards. */
    void release();

    /** The bitmap format blur works on. */
    Bitmap.Config getBitmapConfig();

    /** Whether this engine can run on the device. */
    boolean isSupported();
}
