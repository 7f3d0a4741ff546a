// Stand-in for the app's ctrip.base.init.ImageLoaderInitUtil (not available here): makes sure the
// image loader is set up before a screen uses it. The stand-in loaders need no setting up.
package ctrip.base.init;

public class ImageLoaderInitUtil {
    public static void checkAndInitImageLoader() {
    }
}
