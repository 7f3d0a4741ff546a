/*
 * Declares callbacks for MediaPlayer playback events: preparation, errors, completion, buffering,
 * seeking, size changes and the first frame, most carrying the player and the HotelSampleVideoView
 * involved.
 */
package ctrip.android.hotel.view.UI.video.player.view

import android.media.MediaPlayer

/**
 * sample-video回调
 */
interface HotelSampleVideoListener {

    fun onPrepared(player: MediaPlayer, sampleVideoView: HotelSampleVideoView?)

    fun onError(player: MediaPlayer, framework_err: Int, impl_err: Int)

    fun onCompletion(player: MediaPlayer, sampleVideoView: HotelSampleVideoView?)

    fun onBufferingUpdate(player: MediaPlayer, percent: Int)

    fun onSeekComplete(player: MediaPlayer, sampleVideoView: HotelSampleVideoView?)

    /**
     * Buffering start and end carry no player or view, so an implementer needs its own references
     * to act on them.
     */
    fun onBufferingStart()

    fun onBufferingEnd()

    fun onVideoSizeChange(player: MediaPlayer, sampleVideoView: HotelSampleVideoView?)

    fun onPlayFirstFrame(player: MediaPlayer, sampleVideoView: HotelSampleVideoView?)
}
