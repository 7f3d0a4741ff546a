package ctrip.android.hotel.view.UI.video.trimmer

import android.graphics.Bitmap

/**
 * One thumbnail of the trimmer's frame strip: its place in the strip and its picture, null until
 * the frame has been read from the video.
 */
class VideoFrame {
    var index: Int = 0
    var bitmap: Bitmap? = null
}
