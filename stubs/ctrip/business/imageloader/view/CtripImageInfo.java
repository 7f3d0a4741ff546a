// Stand-in for the app's ctrip.business.imageloader.view.CtripImageInfo (not available here): the
// size of a loaded image.
package ctrip.business.imageloader.view;

public class CtripImageInfo {
    public final int width;
    public final int height;

    public CtripImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
