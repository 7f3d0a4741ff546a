// Stand-in for the app's ctrip.base.ui.gallery.ImageItem (not available here): one picture (or
// video, when it has a player model) of a full-screen gallery, with its captions and its place in
// its group.
package ctrip.base.ui.gallery;

import java.io.Serializable;

import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel;

public class ImageItem implements Serializable {
    public String largeUrl = "";
    public String smallUrl = "";
    /** the picture's title */
    public String name = "";
    public String description = "";
    public int groupId;
    /** the picture's index in its group, from 0 */
    public int itemIdInGroup;
    /** how many pictures its group holds */
    public int groupCount;
    /** the video this item plays; null for a picture */
    public CTVideoPlayerModel videoPlayerModel;
    /** where the thumbnail the gallery opens from sits on screen; null when unknown */
    public ThumbImgPosition thumbImgPosition;
    /** the user who posted the picture; null when none is shown */
    public GalleryUserInformation userInformation;

    public boolean isVideo() {
        return videoPlayerModel != null;
    }
}
