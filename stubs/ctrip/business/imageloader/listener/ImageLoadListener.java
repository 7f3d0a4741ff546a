// Stand-in for the app's ctrip.business.imageloader.listener.ImageLoadListener (not available
// here): hears how the loading of one image as a bitmap goes.
package ctrip.business.imageloader.listener;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoadListener {
    void onLoadingStarted(String url, ImageView view);

    void onLoadingComplete(String url, ImageView view, Bitmap bitmap);

    void onLoadingFailed(String url, ImageView view, Throwable reason);
}
