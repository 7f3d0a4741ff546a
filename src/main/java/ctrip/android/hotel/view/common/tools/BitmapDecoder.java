package ctrip.android.hotel.view.common.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file scaled down to fit a size and a memory limit.
 */
public class BitmapDecoder {

    /**
     * Decodes the file at path, halving its size until it fits maxWidth x maxHeight pixels and
     * maxBytes bytes (4 bytes a pixel). Returns null when the file cannot be decoded.
     */
    public static Bitmap decode(String path, int maxWidth, int maxHeight, int maxBytes) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        int sampleSize = 1;
        while ((maxWidth > 0 && width / sampleSize > maxWidth)
                || (maxHeight > 0 && height / sampleSize > maxHeight)
                || (maxBytes > 0 && (long) (width / sampleSize) * (height / sampleSize) * 4 > maxBytes)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
