/*
 * Declares the callbacks a trimmer view uses to report that it is ready, reset, or has new frames.
 */
package ctrip.android.hotel.view.UI.video.trimmer.view

import ctrip.android.hotel.view.UI.video.trimmer.VideoFrame

interface TrimmerViewCallback {
    fun onReady()
    fun onReset()
    fun onItemsChanged(data: List<VideoFrame>)
}
