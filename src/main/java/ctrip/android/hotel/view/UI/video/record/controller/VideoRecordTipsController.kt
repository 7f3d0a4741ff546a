/*
 * Shows a remote banner image that slides once across the screen, unless the user has dismissed it
 * before, in which case nothing is shown. The constructor reads a persisted dismissal flag and a
 * configured image URL; only when the URL is non-empty and the flag is unset does it look up the
 * banner and close views in the activity's window, show the close text and register itself as its
 * click listener. It also starts one image load whose result is ignored. A later call to
 * loadTipImage loads the same URL and passes the bitmap to showTipBitmap, which sizes, shows and
 * animates the banner. The constructor must run its view lookups before loadTipImage, or the
 * banner reference stays null and every view call becomes a no-op.
 */
package ctrip.android.hotel.view.UI.video.record.controller

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils
import ctrip.android.hotel.route.openurl.HotelStaticUrlManager
import ctrip.android.hotel.view.UI.video.record.view.HotelVideoTipsImageView
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 *
 * 视频录制提示图及其关闭入口的管理
 */
class VideoRecordTipsController(actvity: Activity) : View.OnClickListener {
    /**
     * 录制提示banner图
     */
    private var tipsImageView: HotelVideoTipsImageView? = null

    /**
     * 关闭提示图的入口文字
     */
    private var closeTipView: View? = null
    /**
     * Shared-preference key for the dismissal flag; once onClick stores true, later instances read
     * it in init and show no tips.
     */
    private val animationShownKey = "IS_CLOSE_VIDEO_RECORDING_TIP_ANIMATION"
    /**
     * Milliseconds for one full pass, so 15 seconds.
     */
    private val animationDuration: Long = 15000
    /**
     * Used by both loads of the same URL; it asks for memory and disk caching.
     */
    private val imageOptions: DisplayImageOptions = DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build()
    private val activity: Activity
    private var barrageUrl = ""
    /**
     * Read only in init.
     */
    private var tipsClosed: Boolean = false

    init {
        this.activity = actvity
        tipsClosed = HotelSharedPreferenceUtils.getInstance().getBooleanValue(animationShownKey)
        barrageUrl = HotelStaticUrlManager.getInstance().getUrl("HOTEL_VIDEO_BARRAGE")
        if (!StringUtil.emptyOrNull(barrageUrl)) {
            if (!tipsClosed) {
                // The safe cast yields null if the view is missing or of another type; every later
                // use goes through ?. and then does nothing.
                tipsImageView = activity.window?.decorView?.findViewById<View>(R.id.video_record_tips_im) as? HotelVideoTipsImageView
                closeTipView = activity.window?.decorView?.findViewById(R.id.close_video_record_tip_tv)
                closeTipView?.visibility = View.VISIBLE
                closeTipView?.setOnClickListener(this)
                // The bitmap from this load is discarded; only loadTipImage displays an image.
                CtripImageLoader.getInstance().loadBitmap(barrageUrl, imageOptions, object : ImageLoadListener {
                    override fun onLoadingStarted(imageUri: String?, view: ImageView?) {
                    }

                    override fun onLoadingFailed(imageUri: String?, view: ImageView?, failReason: Throwable?) {
                    }

                    override fun onLoadingComplete(imageUri: String?, view: ImageView?, bitmap: Bitmap?) {

                    }

                })
            }
        }
    }

    fun getTipsImageView(): HotelVideoTipsImageView? {
        return tipsImageView
    }

    fun loadTipImage() {
        // Same conditions as in init, so a load only runs when init also looked up the views.
        if (!tipsClosed && barrageUrl.isNotEmpty()) {
            CtripImageLoader.getInstance().loadBitmap(barrageUrl, imageOptions, object : ImageLoadListener {
                override fun onLoadingStarted(imageUri: String?, view: ImageView?) {
                }

                override fun onLoadingFailed(imageUri: String?, view: ImageView?, failReason: Throwable?) {
                }

                override fun onLoadingComplete(imageUri: String?, view: ImageView?, bitmap: Bitmap?) {
                    showTipBitmap(bitmap)
                }

            })
        }
    }

    private fun showTipBitmap(bitmap: Bitmap?) {
        //根据图片控制宽高
        val height = bitmap?.height ?: 0
        val width = bitmap?.width ?: 0
        // A null bitmap gives 0 here and nothing is shown.
        if (height != 0 && width != 0) {
            //设置宽高
            val layoutParams = RelativeLayout.LayoutParams (
                    DeviceUtil.getPixelFromDip(width / 2f),
                    DeviceUtil.getPixelFromDip(height / 2f)
            )
            //距离控件顶部50dp
            layoutParams.topMargin = DeviceUtil.getPixelFromDip(50F)
            // Passes the final pixel size on so that onMeasure uses it directly; for example a
            // 600x120 bitmap becomes 300x60 dp, then converted to pixels.
            tipsImageView?.setVideoTipsImageSize(layoutParams.width, layoutParams.height)
            tipsImageView?.layoutParams = layoutParams
            tipsImageView?.scaleType = ImageView.ScaleType.FIT_XY
            tipsImageView?.setImageBitmap(bitmap)
            tipsImageView?.visibility = View.VISIBLE
            //开始动画,x从屏幕的最右端，移动到最左边
            val animation = TranslateAnimation(
                    DeviceUtil.getScreenWidth().toFloat(), -layoutParams.width.toFloat(),
                    0f, 0f)
            //15s走完屏幕
            animation.duration = animationDuration
            //动画结束后停留在最终位置
            animation.fillAfter = true
            // Constant speed: with a 1080 px screen and a 900 px banner it travels from x=1080 to
            // x=-900, 1980 px in 15 s, about 132 px per second.
            animation.interpolator = LinearInterpolator()
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                // fillAfter would leave the banner at its off-screen end position, so the
                // animation is cleared and the view hidden.
                override fun onAnimationEnd(animation: Animation) {
                    getTipsImageView()?.clearAnimation()
                    getTipsImageView()?.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {

                }

            })
            tipsImageView?.startAnimation(animation)
        }
    }

    /**
     * Persists dismissal for future instances, stops the slide and hides the close entry while
     * keeping its space in the layout.
     */
    override fun onClick(v: View?) {
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue(animationShownKey, true)
        tipsImageView?.visibility = View.GONE
        tipsImageView?.clearAnimation()
        closeTipView?.visibility = View.INVISIBLE
    }
}
