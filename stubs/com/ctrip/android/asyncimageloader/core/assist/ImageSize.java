// Stand-in for the app's async image loader's ImageSize (not available here): the size in pixels
// an image is scaled down to.
package com.ctrip.android.asyncimageloader.core.assist;

public class ImageSize {
    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
