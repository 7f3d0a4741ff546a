/*
 * A FrameLayout that shows a poster image and plays a video over it, through a HotelVideoPlayer
 * drawing onto a HotelVideoTextureView. playVideo stores the URL, options and listener, loads the
 * poster and posts startPlayback to the main looper. startPlayback adds the texture view behind
 * the poster, creates the player and starts it. Player events come back through the listener
 * overrides, which resize the texture, loop on completion, hide the poster once frames play and
 * forward each event to the HotelSampleVideoListener. A background polling task reports progress
 * and can loop a time range. Bound activity lifecycle events pause, resume and destroy playback.
 */
package ctrip.android.hotel.view.UI.video.player.view

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import ctrip.android.basebusiness.sotp.ThreadPool
import ctrip.base.core.util.CommonUtil
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener
import ctrip.android.hotel.view.UI.video.player.HotelVideoPlayer
import ctrip.android.hotel.view.UI.video.player.HotelVideoPlayerListener
import ctrip.android.hotel.view.UI.video.player.HotelVideoPlayingProgressListener
import ctrip.android.hotel.view.UI.video.player.PlayerStates
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.base.component.CtripBaseApplication
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.ImageResizeOptions
import ctrip.foundation.util.StringUtil

class HotelSampleVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), BaseActvityLifeCycleListener, HotelVideoPlayerListener, HotelVideoTextureListener {

    /**
     * startPlayback returns without doing anything while this is null or empty.
     */
    private var playUrl: String? = null

    private var player: HotelVideoPlayer? = null
    private var videoOptions: HotelSampleVideoOptions? = null
    private var textureView: HotelVideoTextureView? = null
    private var posterView: ImageView? = null
    private var videoListener: HotelSampleVideoListener? = null
    private var playingProgressListener: HotelVideoPlayingProgressListener? = null

    /**
     * Set by startPlayback and cleared by destroy, so start() runs the full setup once per player.
     */
    private var hasStarted: Boolean = false
    /**
     * Read by the polling thread; destroy sets it and no code here clears it, so once destroy has
     * run, any polling loop started later exits before its first poll.
     */
    @Volatile
    private var interrupted: Boolean = false
    /**
     * Each setVideoPlayingProgressListener call increments this, and older loops see a value
     * different from the one they captured and stop, so only the newest loop keeps polling.
     */
    @Volatile
    private var pollingGeneration = 0
    /**
     * Compared with the player's current position by the polling loop; setLoopPlayingTimePoint
     * sets both.
     */
    private var startPoint = 0
    private var endPoint = 0

    /**
     * The poster is added first and stays on top, because the texture view is later inserted at
     * index 0.
     */
    init {
        initPosterView()
    }

    fun getPlayUrl(): String? {
        return playUrl
    }

    fun setPlayUrl(url: String?) {
        this.playUrl = url
    }

    private fun initPosterView() {
        posterView = ImageView(context)
        posterView?.let { poster ->
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            poster.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(poster, params)
        }
    }

    /**
     * Posting defers startPlayback to a later pass of the main looper, so it runs after this call
     * returns even when called on the main thread.
     */
    fun playVideo(url: String?, videoOptions: HotelSampleVideoOptions, videoListener: HotelSampleVideoListener? = null) {
        this.playUrl = url
        this.videoOptions = videoOptions
        this.videoListener = videoListener
        ensureOptions()
        loadPoster()
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                startPlayback()
            }
        })
    }

    /**
     * A non-empty URI takes precedence over the resource id; with neither, the poster is left
     * unchanged.
     */
    private fun loadPoster() {
        val videoResUri = videoOptions?.videoResForLoadingUri ?: ""
        val videoResId = videoOptions?.videoResForLoadingId ?: 0
        if (StringUtil.emptyOrNull(videoResUri) && videoResId <= 0) {
            return
        }
        posterView?.let { poster ->
            val scaleType = videoOptions?.videoHolderScaleType
            // Holder scale type 3 selects FIT_XY; any other value, including null options, gives
            // CENTER_CROP.
            if (scaleType == 3) {
                poster.scaleType = ImageView.ScaleType.FIT_XY
            } else {
                poster.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            poster.visibility = View.VISIBLE
            if (!StringUtil.emptyOrNull(videoResUri)) {
                val builder = DisplayImageOptions.Builder()
                val screenSize = HotelUtils.getScreenSize(CtripBaseApplication.getInstance())
                // Falls back to 1000 by 1000 when the screen size is missing or not positive; a
                // 1080 by 2340 screen gives a resize target of 1080 by 2340.
                var screenWidth = 1000
                var screenHeight = 1000
                if (screenSize?.screenWidth ?: 0 > 0 && (screenSize?.screenHeight ?: 0) > 0) {
                    screenWidth = screenSize?.screenWidth ?: 0
                    screenHeight = screenSize?.screenHeight ?: 0
                }
                val imageResizeOptions = ImageResizeOptions(screenWidth, screenHeight)
                builder.cacheInMemory(true).cacheOnDisk(true).setImageResizeOptions(imageResizeOptions)
                val options = builder.build()
                CtripImageLoader.getInstance().displayImage(videoResUri, poster, options)
            } else if (videoResId > 0) {
                poster.setImageResource(videoResId)
            }
        }
    }

    /**
     * Used only when no options were stored: a muted, looping, auto-playing video with no start
     * delay and scale types of 1.
     */
    private fun getDefaultVideoViewOptions(): HotelSampleVideoOptions {
        return Builder()
            .cacheOnDisk(true)
            .isLooping(true)
            .isMutePlaying(true)
            .videoScaleType(1)
            .videoHolderScaleType(1)
            .delayPlayTime(0L)
            .autoPlay(true)
            .build()
    }

    private fun ensureOptions() {
        if (videoOptions == null) {
            videoOptions = getDefaultVideoViewOptions()
        }
    }

    /**
     * A null activity binds nothing; once bound, the lifecycle overrides below pause, resume and
     * destroy this view.
     */
    fun addActLifeCycleListener(baseActivity: BaseActivity?) {
        baseActivity?.bindLifeCycleListener(this)
    }

    /**
     * Does nothing for an empty URL, so hasStarted stays false and a later start() tries the setup
     * again.
     */
    private fun startPlayback() {
        if (playUrl.isNullOrEmpty()) {
            return
        }
        hasStarted = true
        ensureTextureView()
        ensurePlayer()
        player?.playVideo(playUrl, videoOptions)
        player?.start()
        // The texture view may have just been added, so a layout and redraw are requested.
        textureView?.requestLayout()
        textureView?.invalidate()
    }

    private fun ensureTextureView() {
        if (textureView == null) {
            textureView = HotelVideoTextureView(context).apply {
                textureListener = this@HotelSampleVideoView
            }
            // Index 0 puts the texture view behind the poster, which keeps covering it until
            // hidePoster runs.
            addView(textureView, 0)
        }
    }

    private fun ensurePlayer() {
        if (player == null) {
            player = HotelVideoPlayer(context, this)
        }
    }

    /**
     * Auto play counts as enabled when no options are stored.
     */
    private fun isAutoPlayEnabled(): Boolean {
        return videoOptions?.isAutoPlay ?: true
    }

    /**
     * The first call runs the full setup through startPlayback and then starts the player again;
     * later calls only start the existing player.
     */
    fun start() {
        if (player == null) {
            ensurePlayer()
        }
        player?.let { p ->
            if (!hasStarted) {
                startPlayback()
            }
            p.start()
        }
    }

    fun resume() {
        player?.resume()
    }

    fun pause() {
        player?.pause()
    }

    /**
     * The texture view is kept, while the player is released and dropped; clearing hasStarted lets
     * a later start() build a fresh player and reload the URL.
     */
    fun destroy() {
        player?.release(true)
        player = null
        hasStarted = false
        interrupted = true
    }

    private fun hidePoster() {
        posterView?.let { poster ->
            poster.visibility = View.GONE
        }
    }

    fun mute() {
        player?.mute()
    }

    fun unMute() {
        player?.unMute()
    }

    /**
     * Null when no player exists, rather than false.
     */
    fun isPlaying(): Boolean? {
        return player?.isInPlaybackState
    }

    fun seekTo(time: Int) {
        player?.seekTo(time.toLong())
    }

    /**
     * The stored listener is read on each poll, so passing null makes the new loop return at its
     * next check, and the generation bump stops any earlier loop.
     */
    fun setVideoPlayingProgressListener(videoPlayingProgressListener: HotelVideoPlayingProgressListener?) {
        this.playingProgressListener = videoPlayingProgressListener
        val generation = ++pollingGeneration
        // Polls the playback position; once it passes endPoint, playback pauses and jumps back to startPoint.
        ThreadPool.getInstance().execute(object : Runnable {
            override fun run() {
                while (!interrupted && generation == pollingGeneration) {
                    if (playingProgressListener == null) {
                        return
                    }
                    try {
                        player?.let { p ->
                            if (p.isInPlaybackState) {
                                val curTime = p.getCurrentPosition()
                                // Both points default to 0, and an end point of 0 sets no loop.
                                // With points 2000 and 8000, a position of 8100 pauses and seeks
                                // to 2000, and onSeekComplete starts playback again, which gives a
                                // loop over that range.
                                if (endPoint > 0 && curTime > endPoint) {
                                    pause()
                                    p.seekTo(startPoint.toLong())
                                }
                                playingProgressListener?.onVideoPlayingProgress(curTime)
                            }
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                    try {
                        // About ten polls per second, also after a failed poll or outside a
                        // playback state, so the loop never spins.
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag before ending the task.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
        })
    }

    fun setLoopPlayingTimePoint(startPoint: Int, endPoint: Int) {
        this.startPoint = startPoint
        this.endPoint = endPoint
    }

    /**
     * Returns 0 without a player; the position is narrowed from Long to Int.
     */
    fun getCurrentPosition(): Int {
        return player?.getCurrentPosition()?.toInt() ?: 0
    }

    fun getDuration(): Int {
        return player?.duration ?: 0
    }

    /**
     * Acts only once the texture view exists: it hands the surface to the player, opens the video
     * if the player is idle but aimed at playing, and marks a suspended player to resume.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        if (textureView != null) {
            ensurePlayer()
            player?.let { p ->
                p.setDisplay(surface)
                if (p.currentState == PlayerStates.instance.stateIdle &&
                    p.targetState == PlayerStates.instance.statePlaying
                ) {
                    p.openVideo()
                } else if (p.currentState == PlayerStates.instance.stateSuspend) {
                    p.targetState = PlayerStates.instance.stateResume
                }
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
    }

    /**
     * Detaches the player from the surface that is going away.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        player?.setDisplay(null)
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
    }

    /**
     * With auto play, playback starts unless the target state is paused; without it, playback
     * starts only when the target state is playing. A zero width or height leaves the texture size
     * unchanged.
     */
    override fun onPrepared(player: MediaPlayer) {
        this.player?.let { p ->
            if (isAutoPlayEnabled() && p.targetState != PlayerStates.instance.statePaused) {
                start()
            } else if (!isAutoPlayEnabled() && p.targetState == PlayerStates.instance.statePlaying) {
                start()
            }
            val videoWidth = p.videoWidth
            val videoHeight = p.videoHeight
            if (videoWidth != 0 && videoHeight != 0) {
                textureView?.updateTextureViewSize(videoWidth, videoHeight)
            }
        }
        videoListener?.onPrepared(player, this)
    }

    /**
     * When looping, rewinds to 0; onSeekComplete then starts the player as well.
     */
    override fun onCompletion(player: MediaPlayer) {
        if (videoOptions?.isLooping ?: false) {
            this.player?.seekTo(0L)
            start()
        }
        videoListener?.onCompletion(player, this)
    }

    override fun onError(player: MediaPlayer, framework_err: Int, impl_err: Int) {
        // Shows a fixed toast, then forwards both error codes unchanged.
        CommonUtil.showToast("视频解析失败")
        videoListener?.onError(player, framework_err, impl_err)
    }

    /**
     * Hides the poster once the position has moved past 0, alongside the hide in onPlayFirstFrame.
     */
    override fun onBufferingUpdate(player: MediaPlayer, percent: Int) {
        if (posterView != null) {
            this.player?.let { p ->
                if (p.getCurrentPosition() > 0) {
                    hidePoster()
                }
            }
        }
        videoListener?.onBufferingUpdate(player, percent)
    }

    override fun onBufferingStart() {
        videoListener?.onBufferingStart()
    }

    override fun onBufferingEnd() {
        videoListener?.onBufferingEnd()
    }

    /**
     * Every completed seek starts the player, which resumes the range loop and the completion
     * loop, and also resumes playback after a seekTo made while paused.
     */
    override fun onSeekComplete(player: MediaPlayer) {
        this.player?.start()
        videoListener?.onSeekComplete(player, this)
    }

    override fun onPlayFirstFrame(player: MediaPlayer) {
        hidePoster()
        videoListener?.onPlayFirstFrame(player, this)
    }

    /**
     * Same resize rule as onPrepared: zero dimensions are skipped.
     */
    override fun onVideoSizeChange(player: MediaPlayer) {
        this.player?.let { p ->
            val videoWidth = p.videoWidth
            val videoHeight = p.videoHeight
            if (videoWidth != 0 && videoHeight != 0) {
                textureView?.updateTextureViewSize(videoWidth, videoHeight)
            }
        }
        videoListener?.onVideoSizeChange(player, this)
    }

    override fun onBaseActvityCreated() {
    }

    /**
     * Activity resume and pause go straight to the player through resume and pause.
     */
    override fun onBaseActvityResumed(activity: Activity) {
        resume()
    }

    override fun onBaseActvityPaused(activity: Activity) {
        pause()
    }

    /**
     * The activity being destroyed releases the player and stops polling.
     */
    override fun onBaseActvityDestroyed() {
        destroy()
    }
}
