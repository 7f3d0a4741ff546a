/*
 * Lets the user pick a clip of at most 15 seconds from a local video and hands its start and end
 * times to TrimmerPresenter for trimming. Setup runs in onCreate, and playback starts only in the
 * first global-layout pass, once the title and bottom bars have heights to subtract. A horizontal
 * strip of frame thumbnails (TrimmerFrameAdapter) sits under a RangeSlider. Scrolling the strip or
 * dragging a thumb calls calculateStartEndPosition, which rewrites the shared startPosition and
 * endPosition, the duration label and the player's loop range. The presenter pushes thumbnails
 * back through the TrimmerViewCallback methods.
 */
package ctrip.android.hotel.view.UI.video.trimmer

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.view.UI.video.helper.Config
import ctrip.android.hotel.view.UI.video.net.ypresto.androidtranscoder.b_2
import ctrip.android.hotel.view.UI.video.player.HotelVideoPlayingProgressListener
import ctrip.android.hotel.view.UI.video.player.view.Builder
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoOptions
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoView
import ctrip.android.hotel.view.UI.video.trimmer.presenter.TrimmerPresenter
import ctrip.android.hotel.view.UI.video.trimmer.view.RangeSlider
import ctrip.android.hotel.view.UI.video.trimmer.view.TrimmerViewCallback
import ctrip.android.hotel.view.UI.video.view.VideoBaseDialog
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.DeviceUtil

class HotelVideoTrimmerActivity : BaseActivity(), ViewTreeObserver.OnGlobalLayoutListener, TrimmerViewCallback {
    private var videoPath: String? = null
    private var rootLayout: RelativeLayout? = null
    private var actionRootView: LinearLayout? = null
    var backRl: View? = null
    var videoView: HotelSampleVideoView? = null
    var rangeSlider: RangeSlider? = null
    private var rangeRecyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    var trimmerLayoutTopView: View? = null// 头部导航
    var trimmerLayoutBottomView: View? = null// 底部操作
    var frameAdapter: TrimmerFrameAdapter? = null
    var startTrimView: View? = null
    var tipTextView: TextView? = null
    private var durationTextView: TextView? = null
    var muteImageView: ImageView? = null

    /**
     * The selected range. calculateStartEndPosition rewrites both, and the trim button and the
     * playback-progress listener read them.
     */
    var startPosition = 0
    var endPosition = 0

    private var loadingDialog: VideoBaseDialog? = null

    var presenter: TrimmerPresenter? = null

    /**
     * Side length in pixels of each square thumbnail, taken from the presenter.
     */
    private var videoFrameWidth = 0
    private var videoDuration = 0
    /**
     * Mirrors the mute button's tag, which holds the real toggle state.
     */
    var muted = false

    private val handler: Handler = object : Handler() {}

    /**
     * initData must run first because later steps read presenter, videoFrameWidth and
     * videoDuration. loadFrames runs last, so the adapter already exists when thumbnails arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_video_trimmer_layout)
        initData()
        initViews()
        initRangeSlider()
        initRecyclerView()
        initMuteButton()
        loadFrames()
    }

    override fun onGlobalLayout() {
        // Unregistering at once makes this run a single time, so the player is not restarted on
        // later layouts.
        rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        val topH: Int = trimmerLayoutTopView?.measuredHeight ?: 0
        val bottomH: Int = trimmerLayoutBottomView?.measuredHeight ?: 0
        // The video gets the screen width and the height left between the bars, both scaled by the
        // presenter. If there is no presenter, both sides fall back to the screen width.
        setVideoSize(
            presenter?.scaleWidth(DeviceUtil.getScreenWidth(), DeviceUtil.getScreenHeight() - topH - bottomH)
                ?: DeviceUtil.getScreenWidth(), presenter?.scaleHeight(
                DeviceUtil.getScreenWidth(), DeviceUtil.getScreenHeight() - topH - bottomH
            ) ?: DeviceUtil.getScreenWidth()
        )
    }

    private fun initData() {
        videoPath = intent?.getStringExtra(Config.MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH)
        presenter = TrimmerPresenter(this, this, videoPath)
        // A presenter that is null here would leave both values at 0, giving zero-sized thumbnails
        // and a slider with no ticks.
        videoFrameWidth = presenter?.getThumbWidth() ?: 0
        videoDuration = presenter?.getDuration() ?: 0
        Log.e("hj", "initData duration:$videoDuration videoFrameWidth:$videoFrameWidth")
    }

    private fun loadFrames() {
        presenter?.init()
    }


    private fun initViews() {
        actionRootView = findViewById<View>(R.id.video_trim_action_root_view) as? LinearLayout
        backRl = findViewById<View>(R.id.btn_back)
        backRl?.setOnClickListener { finish() }
        videoView = findViewById<View>(R.id.square_video_view) as? HotelSampleVideoView
        startTrimView = findViewById<View>(R.id.start_trim_tv)
        // A fast double tap is ignored, so the trim is not started twice with the same range.
        startTrimView?.setOnClickListener {
            if (CheckDoubleClick.isFastDoubleClick())
                return@setOnClickListener
            presenter?.trimVideo(startPosition, endPosition)
        }
        rangeSlider = findViewById<View>(R.id.range_slider) as? RangeSlider
        rangeRecyclerView = findViewById<View>(R.id.range_rv) as? RecyclerView
        tipTextView = findViewById<View>(R.id.range_tv_tip) as? TextView
        durationTextView = findViewById<View>(R.id.range_tv) as? TextView
        muteImageView = findViewById<View>(R.id.mute_im) as? ImageView

        trimmerLayoutTopView = findViewById<View>(R.id.video_title_bar)
        trimmerLayoutBottomView = findViewById<View>(R.id.video_trim_bottom_view)

        rootLayout = findViewById<View>(R.id.videoTrimmerRootView) as? RelativeLayout
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(this)

        // Hides the hint after four seconds; onDestroy clears this pending callback.
        handler.postDelayed(Runnable { tipTextView?.visibility = View.GONE }, 4000)

    }

    private fun setVideoSize(width: Int, height: Int) {
        videoView?.layoutParams?.width = width
        videoView?.layoutParams?.height = height
        val videoOptions: HotelSampleVideoOptions = Builder()
            .cacheOnDisk(true)
            .isLooping(true)
            .isMutePlaying(false)
            .videoScaleType(1)
            .build()
        videoView?.addActLifeCycleListener(this)
        videoView?.playVideo(videoPath, videoOptions, null)
        // Playback first loops over at most the first 15 seconds: a 20000 video loops 0..15000, an
        // 8000 one loops 0..8000.
        val curDuration = if (videoDuration >= 15000) 15000 else videoDuration
        videoView?.setLoopPlayingTimePoint(0, curDuration)
        // On every progress tick the range is recomputed and the slider's playhead is drawn
        // relative to startPosition.
        videoView?.setVideoPlayingProgressListener(object : HotelVideoPlayingProgressListener {
            override fun onVideoPlayingProgress(currentPosition: Long) {
                calculateStartEndPosition()
                rangeSlider?.run {
                    updateVideoPlayingThumb(currentPosition.toInt(), startPosition)
                }
            }
        })
    }


    private fun initRangeSlider() {
        // Same 15000 cap as the first loop range, so one slider tick matches one unit of the
        // capped duration.
        val curDuration = if (videoDuration >= 15000) 15000 else videoDuration
        rangeSlider?.setTickCount(curDuration)
        // Stops the thumbs from being squeezed closer than 3000 ticks apart.
        rangeSlider?.setMinKeepTickCount(3000)
        // Moving a thumb pauses playback while the range updates live. Releasing it seeks to the
        // new start, and the loop range set in calculateStartEndPosition takes over.
        rangeSlider?.setRangeChangeListener(object : RangeSlider.RangeChangeListener {
            override fun onLeftThumbReleased(rangeSlider: RangeSlider?, leftPinIndex: Int, rightPinIndex: Int) {
                calculateStartEndPosition()
                videoView?.seekTo(startPosition)
            }

            override fun onRightThumbReleased(rangeSlider: RangeSlider?, leftPinIndex: Int, rightPinIndex: Int) {
                calculateStartEndPosition()
                videoView?.seekTo(startPosition)
            }

            override fun onLeftThumbMoved(rangeSlider: RangeSlider?, leftPinIndex: Int, rightPinIndex: Int) {
                calculateStartEndPosition()
                videoView?.pause()
            }

            override fun onRightThumbMoved(rangeSlider: RangeSlider?, leftPinIndex: Int, rightPinIndex: Int) {
                calculateStartEndPosition()
                videoView?.pause()
            }
        })
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rangeRecyclerView?.setLayoutManager(layoutManager)
        frameAdapter = TrimmerFrameAdapter()
        frameAdapter?.setFrameWidth(videoFrameWidth)
        rangeRecyclerView?.setAdapter(frameAdapter)
        // Same pattern as the slider: a drag pauses the player, and settling to idle seeks to the
        // recomputed start. Fling states change nothing until the strip goes idle.
        rangeRecyclerView?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    calculateStartEndPosition()
                    videoView?.seekTo(startPosition)
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    calculateStartEndPosition()
                    videoView?.pause()
                }
            }
        })
    }

    private fun initMuteButton() {
        muteImageView?.setOnClickListener {
            // The tag set below starts as false, so the first tap mutes.
            muted = muteImageView?.getTag() as? Boolean ?: false
            muted = !muted
            muteImageView?.setTag(muted)
            if (muted) {
                videoView?.mute()
            } else {
                videoView?.unMute()
            }
            muteImageView?.setImageResource(if (muted) R.drawable.hotel_video_mute else R.drawable.hotel_video_no_mute)
        }
        muteImageView?.setTag(muted)
    }

    private fun setDurationText(text: String) {
        durationTextView?.setText("${text}s")
    }

    /**
     * Pixels the strip has scrolled, plus the left thumb's offset inside the slider. It assumes
     * all thumbnails are the same width, which holds because each is frameWidth square. Example:
     * first visible item 3, width 100, left edge at -40 gives 3*100 + 40 = 340, plus
     * leftOffsetPixel.
     */
    private fun getScrollXDistance(): Int {
        val scrollXDistance: Int
        val position = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val firstVisiableChildView = layoutManager?.findViewByPosition(position)
        val itemWidth: Int = firstVisiableChildView?.width ?: 0
        // left is zero or negative for a partly scrolled-off first item, so subtracting it adds
        // the hidden part.
        scrollXDistance = position * itemWidth - (firstVisiableChildView?.left ?: 0)
        Log.e("hj", "getScrollXDistance position:$position")
        Log.e("hj", "getScrollXDistance itemWidth:$itemWidth left:${firstVisiableChildView?.left}")
        Log.e("hj", "getScrollXDistance right:${firstVisiableChildView?.right}")
        Log.e("hj", "getScrollXDistance scrollXDistance:$scrollXDistance")
        Log.e("hj", "getScrollXDistance sliderOffset:${rangeSlider?.leftOffsetPixel ?: 0}")
        return scrollXDistance + (rangeSlider?.leftOffsetPixel ?: 0)
    }

    /**
     * Turns the scroll position into the range: start is the pixel distance times the slider's
     * intervalRange, and end is start plus the thumbs' index gap. Because the tick count equals
     * the capped duration, that gap is added straight to start.
     */
    private fun calculateStartEndPosition() {
        val scrollXDistance = getScrollXDistance()
        Log.e("hj", "getStartEndPosition scrollXDistance:$scrollXDistance")
        startPosition = (scrollXDistance * (rangeSlider?.intervalRange ?: 1f)).toInt()
        val offset = (rangeSlider?.rightIndex ?: 0) - (rangeSlider?.leftIndex ?: 0)
        endPosition = startPosition + offset
        // Label and loop updates go through runOnUiThread, because this also runs from the
        // player's progress listener.
        runOnUiThread(Runnable {
            // Formats the span with one decimal: a span of 12345 gives 12 and 345/100 = 3, shown
            // as "12.3s".
            val pushInt =
                ((endPosition - startPosition) / 1000).toString() + "." +
                        ((endPosition - startPosition) % 1000 / 100).toString()
            setDurationText(pushInt)
            videoView?.setLoopPlayingTimePoint(startPosition, endPosition)
        })
        Log.e("hj", "getStartEndPosition start:$startPosition end:$endPosition offset:$offset")
    }


    /**
     * Stores the new thumbnails, then refreshes the strip on the UI thread through onReady.
     */
    override fun onItemsChanged(list: List<VideoFrame>) {
        frameAdapter?.setFrameModels(list)
        onReady()
    }

    override fun onReady() {
        // runOnUiThread lets the presenter call this off the main thread.
        runOnUiThread(Runnable { frameAdapter?.notifyDataSetChanged() })
    }

    override fun onReset() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the pending hint-hiding callback, so it cannot touch views after destroy.
        handler.removeCallbacksAndMessages(null)
        b_2.a()
    }

    /**
     * Shows one square ImageView per VideoFrame; the list is replaced wholesale by setFrameModels.
     */
    class TrimmerFrameAdapter : RecyclerView.Adapter<FrameViewHolder>() {

        private var frameModels: List<VideoFrame>? = null
        private var frameWidth = 0

        fun setFrameModels(frameModels: List<VideoFrame>?) {
            this.frameModels = frameModels
        }

        fun setFrameWidth(frameWidth: Int) {
            this.frameWidth = frameWidth
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
            val imageView = ImageView(parent.context)
            // Width and height both use frameWidth, so setFrameWidth must be called before the
            // first item is created; initRecyclerView does this.
            imageView.setLayoutParams(ViewGroup.LayoutParams(frameWidth, frameWidth))
            return FrameViewHolder(imageView)
        }

        override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
            // Guards against a null list, even though getItemCount already reports 0 in that case.
            if (frameModels != null && frameModels!!.size > 0) {
                holder.bindFrameModel(frameModels!![position])
            }
        }

        override fun getItemCount(): Int {
            return frameModels?.size ?: 0
        }

    }

    class FrameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindFrameModel(frame: VideoFrame?) {
            if (itemView is ImageView) {
                val imageView: ImageView = itemView as ImageView
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val bitmap: Bitmap? = frame?.bitmap
                // Frames without a bitmap yet show a loading icon, so the strip keeps its width
                // while thumbnails fill in.
                if (bitmap == null) {
                    imageView.setImageResource(R.drawable.hotel_detail_loading_icon)
                } else {
                    imageView.setImageBitmap(bitmap)
                }
            }
        }
    }


}
