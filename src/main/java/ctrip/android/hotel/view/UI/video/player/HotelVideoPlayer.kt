/*
 * Plays one video through an Android MediaPlayer that draws into a SurfaceTexture. It tracks two
 * string states from PlayerStates: what the player has reached and what the caller asked for.
 * playVideo stores the options and URL, swapping the URL for a disk cache path when asked.
 * openVideo builds a fresh player only once both a texture (via setDisplay) and a URL exist, then
 * wires every listener holder and prepares asynchronously. The listeners update state, size and
 * buffering flags and forward events to the optional HotelVideoPlayerListener; start, pause and
 * seekTo only touch the player in a playback state and otherwise just record intent.
 */
package ctrip.android.hotel.view.UI.video.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.ViewGroup
import ctrip.android.hotel.view.UI.video.player.state.VideoCacheManager
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoOptions
import ctrip.foundation.util.LogUtil

/**
 * The listener may be null, and every forwarding call is null-safe, so the player works without
 * one.
 */
class HotelVideoPlayer constructor(context: Context, playerListener: HotelVideoPlayerListener?) {

    val context: Context = context
    private var surfaceTexture: SurfaceTexture? = null
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var retryCount = 0
    /**
     * openVideo sets this to -1, and it is refreshed from player.duration only inside the
     * buffering check.
     */
    private var videoDuration = 0 // 视频总时长
    var videoWidth = 0
    var videoHeight = 0
    /**
     * A nonzero value is applied in onPrepared; 0 means no pending seek, so a seek to position 0
     * before preparing is indistinguishable from none.
     */
    private var seekWhenPrepared // recording the seek position while preparing
            : Long = 0
    /**
     * Set by MEDIA_INFO_BUFFERING_START, and cleared either by BUFFERING_END or when the buffering
     * update sees enough data ahead.
     */
    private var isBuffering = false
    val playerListener: HotelVideoPlayerListener? = playerListener

    private val TAG = "HotelVideoPlayer"

    /**
     * Records what the caller last asked for, while currentState records what the player actually
     * reached; the retry and buffering logic compare the two.
     */
    var targetState: String = PlayerStates.instance.stateIdle // target state
    var currentState: String = PlayerStates.instance.stateIdle

    private var videoUrl: String? = null
    private var videoViewOptions: HotelSampleVideoOptions? = null

    /**
     * listener holders
     */
    private val onPreparedListener: MediaPlayer.OnPreparedListener = object : MediaPlayer.OnPreparedListener{
        override fun onPrepared(player: MediaPlayer) {
            LogUtil.f(TAG, "--->>onPrepared")
            // Prepared already counts as a playback state, so the seekTo below runs at once and
            // clears seekWhenPrepared.
            currentState = PlayerStates.instance.statePrepared
            videoWidth = player.videoWidth
            videoHeight = player.videoHeight
            if (seekWhenPrepared != 0L) {
                seekTo(seekWhenPrepared)
            }

            playerListener?.onPrepared(player)
        }
    }


    private val onCompletionListener: MediaPlayer.OnCompletionListener =  object : MediaPlayer.OnCompletionListener{
        override fun onCompletion(player: MediaPlayer) {
            LogUtil.f(TAG, "--->>onCompletion")
            currentState = PlayerStates.instance.statePlaybackCompleted
            targetState = PlayerStates.instance.statePlaybackCompleted
            playerListener?.onCompletion(player)
        }
    }


    private val onErrorListener:MediaPlayer.OnErrorListener  = object : MediaPlayer.OnErrorListener{
        override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
            LogUtil.f(TAG, "--->>Error: $what, $extra")
            // -38, unknown errors and Int.MIN_VALUE extras are retried up to 5 times
            if (what == -38 || what == MediaPlayer.MEDIA_ERROR_UNKNOWN || extra == Int.MIN_VALUE) {
                if (retryCount > 5) {
                    hideLoading()
                    currentState = PlayerStates.instance.stateError
                    targetState = PlayerStates.instance.stateError
                    playerListener?.onError(player, what, extra)
                    return true
                }
                // Code -38 is retried only when both states are playing; other retryable errors
                // need only the target to be playing. In both cases the retry requires position 0
                // and a stopped player, meaning playback never advanced.
                if (what == -38) {
                    if (currentState == PlayerStates.instance.statePlaying
                        && targetState == PlayerStates.instance.statePlaying
                    ) {
                        if (getCurrentPosition() == 0L && mediaPlayer != null && !mediaPlayer!!.isPlaying) {
                            // openVideo discards the broken player and starts preparing a new one,
                            // so this start only keeps targetState at playing rather than starting
                            // playback.
                            openVideo()
                            start()
                            retryCount += 1
                        }
                    }
                } else {
                    if (targetState == PlayerStates.instance.statePlaying) { // 如果预期状态是播放状态
                        if (getCurrentPosition() == 0L && mediaPlayer != null && !mediaPlayer!!.isPlaying) {
                            retryCount += 1
                            openVideo()
                            start()
                        }
                    }
                }
            } else {
                // Any other error is reported at once, with no retry.
                hideLoading()
                currentState = PlayerStates.instance.stateError
                targetState = PlayerStates.instance.stateError
                playerListener?.onError(player, what, extra)
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true
        }
    }

    private val onVideoSizeChangedListener: MediaPlayer.OnVideoSizeChangedListener = object : MediaPlayer.OnVideoSizeChangedListener{
        override fun onVideoSizeChanged(player: MediaPlayer, width: Int, height: Int) {
            LogUtil.f(TAG, "--->>OnVideoSizeChanged: $width, $height")
            videoWidth = player.videoWidth
            videoHeight = player.videoHeight

            playerListener?.onVideoSizeChange(player)
        }
    }

    private val onBufferingUpdateListener: MediaPlayer.OnBufferingUpdateListener = object : MediaPlayer.OnBufferingUpdateListener{
        override fun onBufferingUpdate(player: MediaPlayer, percent: Int) {
            LogUtil.f(TAG, "percent: $percent, ${player.duration}")
            LogUtil.f(TAG, "percent:  isBuffering = $isBuffering ， duration = ${player.duration} ，" +
                    " currentState = ${currentState}, targetState = ${targetState}")
            playerListener?.onBufferingUpdate(player, percent)
            // Playback paused by a buffering start is resumed here once the buffer leads the play
            // position by at least 10 percent, or once buffering reaches 100. Example: duration
            // 200000 ms and position 50000 ms give current 25, so percent 35 restarts playback.
            if (isBuffering) {
                if (mediaPlayer != null && !mediaPlayer!!.isPlaying && player.duration != 0) {
                    if (currentState == PlayerStates.instance.statePlaying
                        && targetState == PlayerStates.instance.statePlaying) {
                        videoDuration = player.duration
                        if (videoDuration > 0) {
                            // played share of the video in percent
                            val current = (getCurrentPosition() * 100 / videoDuration)
                            LogUtil.f(TAG, "percent:  current = $current")
                            if (percent - current >= 10 || percent == 100) {
                                mediaPlayer?.start()
                                isBuffering = false
                            }
                        }
                    }
                }
            }
        }
    }


    private val onInfoListener: MediaPlayer.OnInfoListener = object : MediaPlayer.OnInfoListener{
        override fun onInfo(player: MediaPlayer, what: Int, extra: Int): Boolean {
            LogUtil.f(TAG, "--->>onInfo: what $what, extra $extra")
            // Buffering start pauses the player but leaves currentState at playing, which the
            // buffering-update check needs in order to restart it.
            if (mediaPlayer != null) {
                when (what) {
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        isBuffering = true
                        mediaPlayer!!.pause()
                        playerListener?.onBufferingStart()
                        showLoading()
                    }
                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        playerListener?.onBufferingEnd()
                        hideLoading()
                        // Restarts playback whenever buffering ends, whatever targetState holds.
                        mediaPlayer!!.start()
                        isBuffering = false
                    }
                    MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                        // This gives errors after a successful first frame a fresh retry budget.
                        retryCount = 0 // 首帧成功后重试次数归零

                        playerListener?.onPlayFirstFrame(mediaPlayer!!)

                        hideLoading()
                    }
                }
            }
            return true
        }
    }


    private val onSeekCompleteListener: MediaPlayer.OnSeekCompleteListener =  object : MediaPlayer.OnSeekCompleteListener{
        override fun onSeekComplete(player: MediaPlayer) {
            LogUtil.f(TAG, "--->>onSeekComplete")

            playerListener?.onSeekComplete(player)

            hideLoading()
        }
    }


    fun playVideo(url: String?, videoViewOptions: HotelSampleVideoOptions?) {
        this.videoViewOptions = videoViewOptions
        setPlayVideoUrl(url)
    }

    private fun setPlayVideoUrl(url: String?) {
        LogUtil.f(TAG, "--->>setPlayVideoUrl $url")
        // A null or empty URL is ignored, and the previous videoUrl is kept.
        if (url.isNullOrEmpty()) {
            return
        }
        videoUrl = url
        // With disk caching on, the path from VideoCacheManager replaces the network URL as the
        // data source.
        if (videoViewOptions?.isCacheOnDisk == true) {
            videoUrl = VideoCacheManager.instance.getCacheFilePath(url)
        }
        openVideo()
    }

    fun openVideo() {
        // The local copy lets the null check smart-cast the value.
        val videoUrl = videoUrl
        // Without a texture this does nothing; the caller must call openVideo again after
        // setDisplay supplies one.
        if (surfaceTexture == null) {
            return
        }
        if (videoUrl.isNullOrEmpty()) {
            return
        }

        // always release
        release()
        try {
            videoDuration = -1
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setOnPreparedListener(onPreparedListener)
                setOnCompletionListener(onCompletionListener)
                setOnVideoSizeChangedListener(onVideoSizeChangedListener)
                setOnErrorListener(onErrorListener)
                setOnBufferingUpdateListener(onBufferingUpdateListener)
                setOnInfoListener(onInfoListener)
                setOnSeekCompleteListener(onSeekCompleteListener)

                // 设置 surface
                surface = Surface(surfaceTexture)
                setSurface(surface)

                // setup data context
                setDataSource(context, Uri.parse(videoUrl))

                // The state stays preparing until onPrepared, so until then start, pause and
                // seekTo only record intent.
                prepareAsync()
            }

            currentState = PlayerStates.instance.statePreparing
        } catch (ex: Exception) {
            LogUtil.f(TAG, "Unable to open content: $videoUrl === $ex")
            // Setup failures go through the same error path as MEDIA_ERROR_UNKNOWN, so they use up
            // the retry budget and may reopen the video.
            onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }


    fun start() {
        if (isInPlaybackState) {
            mediaPlayer?.start()
            // Muting is reapplied on every start while the option is set, including after a
            // reopened player.
            if (videoViewOptions?.isMutePlaying == true) {
                mute()
            }
            currentState = PlayerStates.instance.statePlaying
        }
        targetState = PlayerStates.instance.statePlaying
    }


    /**
     * Returns 0 whenever the player is idle, preparing, in error or absent.
     */
    fun getCurrentPosition(): Long {
        if (isInPlaybackState) {
            val current = mediaPlayer?.currentPosition?.toLong()
            return current ?: 0L
        }
        return 0L
    }

    /**
     * Unlike getCurrentPosition, this reads the player in any state and gives 0 only when none
     * exists.
     */
    val duration: Int
        get() = if (mediaPlayer != null) {
            mediaPlayer!!.duration
        } else 0


    val isInPlaybackState: Boolean
        get() = mediaPlayer != null && currentState != PlayerStates.instance.stateError && currentState != PlayerStates.instance.stateIdle && currentState != PlayerStates.instance.statePreparing


    fun mute() {
        mediaPlayer?.setVolume(0f, 0f)
    }


    fun unMute() {
        mediaPlayer?.apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setVolume(1f, 1f)
        }
    }


    fun seekTo(time: Long) {
        // In a playback state the seek runs now and a loading indicator shows until
        // onSeekComplete; otherwise the position waits for onPrepared.
        if (isInPlaybackState) {
            mediaPlayer?.seekTo(time.toInt())
            seekWhenPrepared = 0
            showLoading()
        } else {
            seekWhenPrepared = time
        }
    }


    fun pause() {
        // currentState changes only if the player was actually playing, but targetState always
        // becomes paused, which lets resume call start later.
        if (isInPlaybackState) {
            val isPlaying = mediaPlayer?.isPlaying ?: false
            if (isPlaying) {
                mediaPlayer?.pause()
                currentState = PlayerStates.instance.statePaused
            }
        }
        targetState = PlayerStates.instance.statePaused
    }


    fun resume() {
        // With no texture and a suspended player, resume only records the request; otherwise it
        // restarts playback only after a pause.
        if (surfaceTexture == null && currentState == PlayerStates.instance.stateSuspend) {
            targetState = PlayerStates.instance.stateResume
        } else if (targetState == PlayerStates.instance.statePaused) {
            start()
        }
    }

    fun release() {
        release(false)
    }


    fun release(clearTargetState: Boolean) {
        // Everything here runs only when a player exists; with none, neither state changes even if
        // clearTargetState is true.
        mediaPlayer?.apply {
            reset()
            release()
            mediaPlayer = null
            surface?.release()
            surface = null

            currentState = PlayerStates.instance.stateIdle
            if (clearTargetState) {
                targetState = PlayerStates.instance.stateIdle
            }
        }
    }


    fun setDisplay(surfaceTexture: SurfaceTexture?) {
        this.surfaceTexture = surfaceTexture
        // On a live player the new surface is attached before the old one is released; a null
        // texture detaches video output, and with no player only the texture is stored.
        mediaPlayer?.let {
            val oldSurface = surface
            surface = if (surfaceTexture == null) null else Surface(surfaceTexture)
            it.setSurface(surface)
            oldSurface?.release()
        }
    }

    fun hideLoading() {
    }

    fun removeLoading(rootView: ViewGroup?) {
    }

    fun showLoading() {
    }
}
