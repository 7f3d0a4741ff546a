/*
 * Single callback reporting the current playback position in milliseconds.
 */
package ctrip.android.hotel.view.UI.video.player

interface HotelVideoPlayingProgressListener {
    fun onVideoPlayingProgress(currentPositionMs: Long)
}
