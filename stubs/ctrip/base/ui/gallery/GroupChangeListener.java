// Stand-in for the app's ctrip.base.ui.gallery.GroupChangeListener (not available here): told by a
// GalleryView when another picture shows (with its index in the gallery and its index in its
// group) and when the gallery closes.
package ctrip.base.ui.gallery;

public interface GroupChangeListener {
    void onScrollToNextGroup(int currentGroupId, ImageItem currentImageItem, int currentItemIdInGroup);

    void onCloseGallery(int index, ImageItem image);
}
