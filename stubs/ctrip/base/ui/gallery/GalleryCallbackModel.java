// Stand-in for the app's ctrip.base.ui.gallery.GalleryCallbackModel (not available here): what the
// gallery tells of a tap on its description: the index of the picture shown.
package ctrip.base.ui.gallery;

public class GalleryCallbackModel {
    public int currentIndex;
}
