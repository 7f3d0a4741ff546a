// Stand-in for the app's ctrip.business.imageloader.listener.DrawableLoadListener (not available
// here): hears how the loading of one image as a drawable goes.
package ctrip.business.imageloader.listener;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface DrawableLoadListener {
    void onLoadingStarted(String url, ImageView view);

    void onLoadingComplete(String url, ImageView view, Drawable drawable);

    void onLoadingFailed(String url, ImageView view, Throwable reason);
}
