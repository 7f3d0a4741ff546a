/*
 * Lets a view ask for the next playback; VideoPlayerManager implements it through playNext.
 */
package ctrip.android.hotel.view.UI.list.video.ui

interface PlaybackRequester {

    fun requestPlayback()
}
