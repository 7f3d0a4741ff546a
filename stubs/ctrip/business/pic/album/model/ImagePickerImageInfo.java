// Stand-in for the app's album ImagePickerImageInfo (not available here): one picked picture.
package ctrip.business.pic.album.model;

import java.io.Serializable;

public class ImagePickerImageInfo implements Serializable {
    /** the path of the picture file as picked */
    public String originImagePath = "";

    public ImagePickerImageInfo(String originImagePath) {
        this.originImagePath = originImagePath;
    }
}
