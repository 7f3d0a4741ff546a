/*
 * Runs muted auto-play of short videos inside a gallery RecyclerView. When scrolling settles,
 * onScrollStateChanged calls scheduleAutoPlay, which on Wi-Fi posts a delayed message. The handler
 * then runs pauseVideos, which resets every visible video cell to its cover image and clears
 * playStates, and then showPreviews, which starts the first visible cell with a usable URL. The
 * presenter passes itself as the listener to each playVideo call, so onCompletion marks the
 * finished URL as played and calls showPreviews again to move on to the next cell. playStates,
 * keyed by video URL, is the only state these paths share.
 */
package ctrip.android.hotel.view.UI.image.gallery.presenter

import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.AlbumPicture
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager
import ctrip.android.hotel.view.UI.video.player.view.Builder
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoListener
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoView
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.base.ui.image.CtripSelfImageView
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * Keeps the activity only for the Wi-Fi check and keeps the list whose visible children it scans.
 * Both come from the constructor and are assigned at the end of init.
 */
class GalleryVideoPresenter(baseActvity: BaseActivity, listView: RecyclerView?) :
    HotelSampleVideoListener {
    private val activity: BaseActivity
    private val recyclerView: RecyclerView?
    private val messageWhat: Int
    private val maxDurationSeconds: Int
    private val stateInit: String
    private val statePause: String
    /**
     * Maps a video URL to its play state. Only stateVideoPlayed is ever written here, and
     * pauseVideos empties the map, so a URL counts as played only until the next scheduled pass.
     */
    private val playStates: MutableMap<String, String>
    private val spacingPx: Int
    /**
     * Width and height forced onto each cover image: half the window width after three spacing
     * gaps. For example, a 1080 px window with 18 px spacing gives (1080 - 54) / 2 = 513 px.
     */
    private val itemSizePx: Int
    private val stateVideoPlayed: String
    /**
     * Created in init without a Looper argument, so it handles messages on the thread that builds
     * the presenter.
     */
    private val handler: Handler
    /**
     * Returns the list given to the constructor, unless ASMUtils supplies an object for this
     * index; in that case the result of its accessFunc is returned instead.
     */
    fun getRecyclerView(): RecyclerView? {
        return if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 20) != null) ASMUtils.getInterface(
            "8ff4e229d39d5be25d6999ee6d755171",
            20
        )
            .accessFunc(
                20,
                arrayOf<Any?>(),
                this
            ) as RecyclerView? else recyclerView
    }

    /**
     * Like every method here, it first asks ASMUtils.getInterface for an object under this class
     * id and its own index. When one is returned, the arguments go to its accessFunc and the code
     * below is skipped.
     */
    fun onScrollStateChanged(view: RecyclerView?, newState: Int) {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 4) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 4)
                .accessFunc(4, arrayOf<Any?>(view, newState), this)
            return
        }
        // Only the idle state triggers playback, so nothing starts while the list is still being
        // dragged or settling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scheduleAutoPlay()
        }
    }

    /**
     * Resets every visible child that contains a video_part container: the cover image is resized,
     * shown and reloaded, and any HotelSampleVideoView inside it is paused.
     */
    private fun pauseVideos(view: RecyclerView?) {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 5) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 5)
                .accessFunc(5, arrayOf<Any?>(view), this)
            return
        }
        // A null list gives zero iterations, so the loop is skipped and only the map is cleared.
        val count = if (view != null) view.childCount else 0
        for (i in 0 until count) {
            val child = view?.getChildAt(i)
            val root = child?.findViewById<View>(R.id.video_part) as? RelativeLayout
            if (root == null) continue
            // The AlbumPicture is read from the container tag; if the tag is missing,
            // album?.videoImageUrl is null when passed to the image loader.
            val album = root.tag as? AlbumPicture
            val placeholder = root.findViewById<View>(R.id.preloading_image) as? CtripSelfImageView
            if (placeholder != null) {
                val params = placeholder.layoutParams
                if (params != null) {
                    params.width = itemSizePx
                    params.height = itemSizePx
                }
                placeholder.visibility = View.VISIBLE
                placeholder.scaleType = ImageView.ScaleType.CENTER_CROP
                CtripImageLoader.getInstance().displayImage(
                    album?.videoImageUrl,
                    placeholder,
                    ViewFactoryManager.getDisplayImageOptions(
                        0,
                        R.drawable.hotel_gallery_default_no_image,
                        R.drawable.hotel_gallery_default_no_image,
                        R.drawable.hotel_gallery_default_no_image,
                        null
                    )
                )
            }
            val videoView = root.findViewById<View>(R.id.short_video) as? HotelSampleVideoView
            videoView?.pause()
        }
        // Clearing here makes every URL that was marked played eligible again, so each scheduled
        // pass restarts from the first visible video.
        playStates.clear()
    }

    /**
     * Walks the visible children in order and restores each cover image. It starts the first child
     * whose chosen URL is non-empty and not marked played; children after that one are left
     * untouched in this pass.
     */
    private fun showPreviews(view: RecyclerView?) {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 6) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 6)
                .accessFunc(6, arrayOf<Any?>(view), this)
            return
        }
        val count = if (view != null) view.childCount else 0
        for (i in 0 until count) {
            val child = view?.getChildAt(i)
            val root = child?.findViewById<View>(R.id.video_part) as? RelativeLayout
            if (root == null) continue
            val album = root.tag as? AlbumPicture
            val timeView = root.findViewById<View>(R.id.short_video_time) as? TextView
            val placeholder = root.findViewById<View>(R.id.preloading_image) as? CtripSelfImageView
            if (placeholder != null) {
                val params = placeholder.layoutParams
                if (params != null) {
                    params.width = itemSizePx
                    params.height = itemSizePx
                }
                placeholder.visibility = View.VISIBLE
                placeholder.scaleType = ImageView.ScaleType.CENTER_CROP
                CtripImageLoader.getInstance().displayImage(
                    album?.videoImageUrl,
                    placeholder,
                    ViewFactoryManager.getDisplayImageOptions(
                        0,
                        R.drawable.hotel_gallery_default_no_image,
                        R.drawable.hotel_gallery_default_no_image,
                        R.drawable.hotel_gallery_default_no_image,
                        null
                    )
                )
            }
            if (album == null) continue
            // A missing time label falls back to "00:15", which parseSeconds turns into 15
            // seconds, equal to maxDurationSeconds.
            val duration = parseSeconds(timeView?.text?.toString() ?: "00:15")
            // Prefer otherUrl; otherwise fall back to jumpUrl depending on the clip length
            val url: String = if (album.otherUrl != null && album.otherUrl.isNotEmpty()) {
                album.otherUrl
            } else if (album.jumpUrl != null && (album.jumpUrl.length > 0) == (duration <= maxDurationSeconds)) {
                album.jumpUrl
            } else {
                ""
            }
            // Children without a usable URL are skipped, and the scan continues with the next
            // child.
            if (url.isNullOrEmpty()) continue
            var state = stateInit
            // A URL not yet in the map is treated as stateInit.
            if (playStates.containsKey(url)) {
                state = playStates[url] ?: stateInit
            }
            // Play the first visible video that has not finished playing yet
            if (state != stateVideoPlayed) {
                playVideoIn(root, url, album.videoImageUrl)
                return
            }
        }
    }

    /**
     * Builds muted, non-looping, disk-cached options that use the cover URL as the loading image.
     * It then swaps the cover for the video view and starts playback with this presenter as the
     * listener, so the player callbacks arrive here.
     */
    private fun playVideoIn(root: View, url: String, preloadingUrl: String) {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 7) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 7)
                .accessFunc(7, arrayOf<Any?>(root, url, preloadingUrl), this)
            return
        }
        val options = Builder()
            .cacheOnDisk(true)
            .isLooping(false)
            .isMutePlaying(true)
            .videoResForLoadingUri(preloadingUrl)
            .videoScaleType(1)
            .build()
        val videoView = root.findViewById<View>(R.id.short_video) as? HotelSampleVideoView
        // The video view is shown and the cover hidden before playVideo, so the cell displays the
        // player instead of the static image.
        videoView?.visibility = View.VISIBLE
        val placeholder = root.findViewById<View>(R.id.preloading_image) as? CtripSelfImageView
        placeholder?.visibility = View.GONE
        videoView?.playVideo(url, options, this)
    }

    /**
     * Debounces auto-play. On Wi-Fi, any pending message is removed and a new one is posted 200 ms
     * later, so several calls within that window produce a single pass of pauseVideos and
     * showPreviews.
     */
    fun scheduleAutoPlay() {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 8) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 8)
                .accessFunc(8, arrayOf<Any?>(), this)
            return
        }
        // When HotelUtils.isWifi returns false, nothing is scheduled and no video starts from
        // scrolling.
        if (HotelUtils.isWifi(activity)) {
            handler.removeMessages(messageWhat)
            handler.sendEmptyMessageDelayed(messageWhat, 200)
            return
        }
    }

    /**
     * Apart from the ASMUtils dispatch check, this callback and the other empty overrides below do
     * nothing.
     */
    override fun onPrepared(player: MediaPlayer, sampleVideoView: HotelSampleVideoView?) {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 9) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 9)
                .accessFunc(9, arrayOf<Any?>(player, sampleVideoView), this)
            return
        }
    }

    /**
     * Marks the finished clip's URL as played and rescans the list, so playback moves on to the
     * next visible clip that has not played yet.
     */
    override fun onCompletion(player: MediaPlayer, sampleVideoView: HotelSampleVideoView?) {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 10) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 10)
                .accessFunc(10, arrayOf<Any?>(player, sampleVideoView), this)
            return
        }
        // A player reporting zero duration stops here, without marking anything or advancing.
        if (player.duration == 0) return
        // A null view stores the empty string as the key; showPreviews drops empty URLs before any
        // lookup, so that entry is never read.
        val url = sampleVideoView?.getPlayUrl() ?: ""
        playStates[url] = stateVideoPlayed
        // Unlike the handler path, pauseVideos is not called first, so the played mark survives
        // and showPreviews passes over this URL.
        showPreviews(recyclerView)
    }

    override fun onError(player: MediaPlayer, framework_err: Int, impl_err: Int) {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 11) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 11).accessFunc(
                11,
                arrayOf<Any?>(player, framework_err, impl_err),
                this
            )
            return
        }
    }

    override fun onBufferingUpdate(player: MediaPlayer, percent: Int) {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 12) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 12)
                .accessFunc(12, arrayOf<Any?>(player, percent), this)
            return
        }
    }

    override fun onBufferingStart() {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 13) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 13)
                .accessFunc(13, arrayOf<Any?>(), this)
            return
        }
    }

    override fun onBufferingEnd() {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 14) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 14)
                .accessFunc(14, arrayOf<Any?>(), this)
            return
        }
    }

    override fun onSeekComplete(player: MediaPlayer, sampleVideoView: HotelSampleVideoView?) {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 15) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 15)
                .accessFunc(15, arrayOf<Any?>(player, sampleVideoView), this)
            return
        }
    }

    override fun onPlayFirstFrame(player: MediaPlayer, sampleVideoView: HotelSampleVideoView?) {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 16) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 16)
                .accessFunc(16, arrayOf<Any?>(player, sampleVideoView), this)
            return
        }
    }

    override fun onVideoSizeChange(player: MediaPlayer, sampleVideoView: HotelSampleVideoView?) {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 17) != null) {
            ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 17)
                .accessFunc(17, arrayOf<Any?>(player, sampleVideoView), this)
            return
        }
    }

    /**
     * Parses "mm:ss" text into seconds: "01:30" gives 1 * 60 + 30 = 90. Text without exactly one
     * colon, such as "90" or "1:02:03", keeps the default of 15.
     */
    fun parseSeconds(durationText: String): Int {
        if (ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 18) != null) {
            return ASMUtils.getInterface("8ff4e229d39d5be25d6999ee6d755171", 18)
                .accessFunc(18, arrayOf<Any?>(durationText), this) as Int
        }
        var seconds = 15
        val parts = durationText.split(":")
        if (parts.size == 2) {
            val minutes = StringUtil.toInt(parts[0])
            val secs = StringUtil.toInt(parts[1])
            seconds = minutes * 60 + secs
        }
        return seconds
    }

    /**
     * Constants and the handler are set before the constructor parameters are stored. The handler
     * reads activity and recyclerView only when a message arrives, which can happen only after
     * init has finished.
     */
    init {
        messageWhat = 1
        maxDurationSeconds = 15
        stateInit = "STATE_INIT"
        statePause = "STATE_PAUSE"
        stateVideoPlayed = "STATE_VIDEO_PLAYED"
        playStates = mutableMapOf<String, String>()
        // 6 dp converted to pixels; its only use is in computing itemSizePx.
        spacingPx = DeviceInfoUtil.getPixelFromDip(6f)
        itemSizePx = (DeviceUtil.getWindowWidth() - spacingPx * 3) / 2
        // Debounced auto-play: resets all previews, then starts the first playable video
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (ASMUtils.getInterface("778ee205ee537cd59690dbf0351e89f3", 1) != null) {
                    ASMUtils.getInterface("778ee205ee537cd59690dbf0351e89f3", 1)
                        .accessFunc(1, arrayOf<Any?>(msg), this)
                    return
                }
                if (msg == null) return
                // Only messages whose what equals messageWhat start a pass. pauseVideos runs first
                // so that playStates is already empty when showPreviews chooses a cell.
                if (msg.what == messageWhat) {
                    pauseVideos(getRecyclerView())
                    showPreviews(getRecyclerView())
                }
            }
        }
        activity = baseActvity
        recyclerView = listView
    }
}
