/*
 * Callbacks a video player sends for preparation, buffering start, progress and end, seeking, size
 * changes, first frame, completion and errors, mostly with the MediaPlayer involved.
 */
package ctrip.android.hotel.view.UI.video.player

import android.media.MediaPlayer

interface HotelVideoPlayerListener {
    fun onPrepared(mediaPlayer: MediaPlayer)

    fun onCompletion(mediaPlayer: MediaPlayer)

    fun onBufferingStart()

    fun onBufferingUpdate(mediaPlayer: MediaPlayer, percent: Int)

    fun onSeekComplete(mediaPlayer: MediaPlayer)

    fun onVideoSizeChange(mediaPlayer: MediaPlayer)

    fun onPlayFirstFrame(mediaPlayer: MediaPlayer)

    fun onBufferingEnd()

    fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int)
}
