package ctrip.android.hotel.view.UI.video.trimmer

import android.net.Uri

/**
 * Told when a trimmed copy of the video is written; data is the new file.
 */
interface TrimCallback {
    fun onTrimSuccess(data: Uri?)
}
