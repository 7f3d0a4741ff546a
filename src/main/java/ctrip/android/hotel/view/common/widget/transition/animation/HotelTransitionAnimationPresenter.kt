/*
 * Covers an activity with a full-window overlay and hides the activity's first decor child. It
 * then animates an image loaded from a URL from a source rectangle to a target box, and reports
 * completion through a handler message. Construction posts a 2500 ms timeout, adds the overlay,
 * computes sizes and scales, and registers a one-shot layout listener. That listener starts the
 * bitmap load, and the loaded bitmap starts the animation. Both animation end and timeout send
 * message 1040. The timeout also calls removeTransitionAnimationView, which cancels the timeout,
 * shows the first child again and hides the overlay.
 */
package ctrip.android.hotel.view.common.widget.transition.animation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.LogUtil

/**
 * With a null activity no overlay is added, and with a null handler neither the timeout nor
 * message 1040 is ever sent.
 */
class HotelTransitionAnimationPresenter(val activity: Activity?, val handler: Handler?, val sourceRect: Rect?, val transitionIconUrl: String?,
                                        val isLowStar: Boolean, val isShowStyleB: Boolean, val isMinSuHotel: Boolean) : ViewTreeObserver.OnGlobalLayoutListener, HotelTransitionAnimationView.IHotelTransitionAnimationListener {
    var transitionAnimationView: HotelTransitionAnimationView? = null
    var contentView: ViewGroup? = null
    /**
     * Target box sizes: 170 dp serves as the low-star width and as the square height, and 180 dp
     * is the default height.
     */
    private val transitionWidth = DeviceUtil.getPixelFromDip(170f)
    private val transitionHeight = DeviceUtil.getPixelFromDip(180f)
    private val timeoutMillis = 2500L
    private val displayOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true)
            .build()

    private var sourceWidth = 0
    private var scaledSourceHeight = 0
    private val targetRect = Rect()
    private var scaleX = 0f
    private var scaleY = 0f


    /**
     * Fires only if removeTransitionAnimationView has not cancelled it within timeoutMillis.
     */
    val transitionAnimationTimeOutRunnable: Runnable = object : Runnable {
        override fun run() {
            handleTimeout()
        }
    }

    init {
        // Posted before the activity check, so the timeout and its 1040 message happen even when
        // no overlay is built.
        handler?.postDelayed(transitionAnimationTimeOutRunnable, timeoutMillis)
        if (activity != null) {
            // 取消页面切换动画
            activity!!.overridePendingTransition(0, 0)
            // 获取activity的根view
            contentView = activity!!.window?.decorView as? ViewGroup
            val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            transitionAnimationView = HotelTransitionAnimationView(activity!!)
            contentView?.addView(transitionAnimationView, layoutParams)
            // 一共有多少个view
            val childCount = contentView?.childCount ?: 0
            LogUtil.e("HJJ", "childCount:" + childCount)
            if (childCount > 0) {
                // 第一个view 为主页面内容
                contentView?.getChildAt(0)?.setVisibility(View.GONE)
                // Runs before the layout listener is registered, so scaleX and scaleY are ready
                // before any bitmap can arrive.
                updateTransitionLayout()
                val observer = transitionAnimationView?.viewTreeObserver
                observer?.addOnGlobalLayoutListener(this)
            }
        }
    }

    override fun onGlobalLayout() {
        val observer = transitionAnimationView?.getViewTreeObserver()
        // Removed at once so the image loads only on the first layout pass, not on every later
        // one.
        observer?.removeOnGlobalLayoutListener(this)

        if (sourceRect != null) {
            if (transitionIconUrl == null) {
                // Without a URL no animation starts, and only the timeout restores the content.
                return
            }
            // 加载url
            CtripImageLoader.getInstance().loadBitmap(transitionIconUrl, displayOptions, object : ImageLoadListener {
                override fun onLoadingStarted(s: String?, imageView: ImageView?) {
                    // do nothing
                }

                // A failed load starts nothing, and the timeout path recovers.
                override fun onLoadingFailed(s: String?, imageView: ImageView?, throwable: Throwable?) {
                    // do nothing
                }

                override fun onLoadingComplete(s: String?, imageView: ImageView?, bitmap: Bitmap?) {
                    startTransitionAnimation(bitmap)
                }
            })
        }
    }


    /**
     * 获取到动画相关参数
     * 需要设置 图片原始位置top left  图片缩放比例  动画的终点位置(低星情况下 需要设置底部文案内容）
     */
    private fun updateTransitionLayout() {
        if (sourceRect != null) {
            targetRect.left = 0
            targetRect.top = 0
            // 动画结束位置相关（如果业务不同  需要计算不同的layout）
            targetRect.right = if (!isShowStyleB && isMinSuHotel) {
                HotelUtils.getAdaptScreenWidth()
            } else if (isLowStar && !isShowStyleB) {
                transitionWidth
            } else {
                DeviceUtil.getWindowWidth()
            }

            // Low star or style B gives a 170 dp height, otherwise 180 dp.
            targetRect.bottom = if (isLowStar || isShowStyleB) {
                transitionWidth
            } else {
                transitionHeight
            }

            // If the source has no positive width or height, both scales stay 0 and the image keeps its
            // initial size of 0 by 0.
            if (sourceRect!!.width() > 0 && sourceRect!!.height() > 0) {
                sourceWidth = sourceRect!!.width()
                // Example: a 1080 by 540 target with a 360 px source gives aspect 0.5, scaled
                // height 180, and both scales 3.0. The scales match because the start height
                // follows the target's aspect ratio, apart from int truncation.
                val aspectRatio = targetRect.height().toFloat() / targetRect.width()
                scaledSourceHeight = (aspectRatio * sourceWidth).toInt()
                scaleX = targetRect.width().toFloat() / sourceWidth
                scaleY = targetRect.height().toFloat() / scaledSourceHeight

                // Clamps the start top to three quarters of the screen height, and it writes into
                // the caller's Rect.
                val maxTop = DeviceUtil.getScreenHeight() * 3 / 4
                if (sourceRect!!.top > maxTop) {
                    sourceRect!!.top = maxTop
                }
            }


            // 若低星 需要显示文案
            val visibility = if (!isShowStyleB && isMinSuHotel) {
                View.GONE
            } else if (isLowStar && !isShowStyleB) {
                View.VISIBLE
            } else {
                View.GONE
            }

            transitionAnimationView?.updateTransitionLowStarHolderViewVisibility(visibility)


            //设置图片初始位置
            transitionAnimationView?.updateTransitionImageViewPosition(0, sourceRect!!.top, sourceWidth, scaledSourceHeight)
        }
    }

    fun startTransitionAnimation(bitmap: Bitmap?) {
        if (sourceRect == null || bitmap == null) {
            return
        }
        transitionAnimationView?.setTransitionImageBitmap(bitmap)
        // Passes this presenter as the listener, so animation callbacks come back to
        // onTransitionImageAnimationEnd.
        transitionAnimationView?.startTransitionImageAnimation(scaleX, scaleY, 0F, 0f, this@HotelTransitionAnimationPresenter)
    }

    override fun onTransitionImageAnimationStart() {
        // do nothing
    }

    override fun onTransitionImageAnimationEnd() {
        // Only signals the handler, and the overlay stays until removeTransitionAnimationView
        // runs.
        handler?.sendEmptyMessage(1040)
    }


    private fun handleTimeout() {
        LogUtil.e("HJJ", "Time Out removeTransitionAnimationView")
        handler?.sendEmptyMessage(1040)
        removeTransitionAnimationView()
    }

    /**
     * 动画播放完毕 开始消除animation view 同时要显示 activity content view
     */
    fun removeTransitionAnimationView() {
        // Cancelling here stops the timeout from sending 1040 again after removal.
        handler?.removeCallbacks(transitionAnimationTimeOutRunnable)
        // Zero delay still defers the restore to a later message on the handler's queue.
        handler?.postDelayed(object : Runnable {
            override fun run() {
                val childCount = contentView?.childCount ?: 0
                if (childCount > 0) {
                    // 第一个view 为主页面内容
                    val contentView1 = contentView?.getChildAt(0)
                    if (contentView1 != null && contentView1?.getVisibility() != View.VISIBLE) {
                        // 恢复可见
                        contentView1.setVisibility(View.VISIBLE)
                    }
                    // Hiding the overlay is queued behind the visibility change on the content
                    // view, so it happens in a later pass.
                    contentView1?.post(object : Runnable {


                        override public fun run() {
                            if (transitionAnimationView != null && transitionAnimationView!!.visibility != View.GONE) {
                                // 隐藏动画 view
                                transitionAnimationView?.setVisibility(View.GONE)
                            }
                        }
                    })
                }
            }
        }, 0)
    }
}
