// Stand-in for the app's ctrip.business.imageloader.listener.DrawableInfoListener (not available
// here): a drawable listener that also hears the loaded image's size.
package ctrip.business.imageloader.listener;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ctrip.business.imageloader.view.CtripImageInfo;

public interface DrawableInfoListener extends DrawableLoadListener {
    /** called after onLoadingComplete(url, view, drawable), with the image's size */
    void onLoadingComplete(String url, ImageView view, Drawable drawable, CtripImageInfo imageInfo);
}
