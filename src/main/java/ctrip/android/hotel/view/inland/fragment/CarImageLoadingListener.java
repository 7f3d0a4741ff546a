/*
 * Image-load listener that hands each loaded bitmap to the order result fragment so it can resize
 * the car image, and ignores start events.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.ctrip.android.asyncimageloader.core.listener.SimpleImageLoadingListener;

class CarImageLoadingListener extends SimpleImageLoadingListener {
    final HotelOrderResultFragment fragment;

    CarImageLoadingListener(HotelOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap is skipped, so the car image keeps its current size.
        if (loadedImage != null) {
            this.fragment.adjustCarImageSize(loadedImage);
        }
    }
}
