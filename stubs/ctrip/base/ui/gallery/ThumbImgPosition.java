// Stand-in for the app's ctrip.base.ui.gallery.ThumbImgPosition (not available here): where a
// thumbnail sits on screen, in pixels, so the gallery can open from it.
package ctrip.base.ui.gallery;

import java.io.Serializable;

public class ThumbImgPosition implements Serializable {
    public int leftX;
    public int leftY;
    public int widght;
    public int height;
}
