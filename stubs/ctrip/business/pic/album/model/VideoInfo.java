// Stand-in for the app's album VideoInfo (not available here): one picked video.
package ctrip.business.pic.album.model;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    public String videoPath = "";
}
