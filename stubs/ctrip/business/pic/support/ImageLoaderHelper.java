// Stand-in for the app's picture module ImageLoaderHelper (not available here): loads an image as
// a bitmap through the app's image loader.
package ctrip.business.pic.support;

import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;

public class ImageLoaderHelper {
    public static void loadImage(String url, ImageLoadListener listener) {
        CtripImageLoader.getInstance().loadBitmap(url, listener);
    }
}
