// Stand-in for the app's ctrip.business.imageloader.ImageResizeOptions (not available here): the
// size in pixels an image is scaled down to when decoded.
package ctrip.business.imageloader;

public class ImageResizeOptions {
    public final int width;
    public final int height;

    public ImageResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
