/*
 * Shows a full-screen member-rights float view over the activity once its poster image has loaded,
 * and animates it away on dismissal. start() begins the bitmap load, and the loader callback
 * stores the bitmap and ready flag, then attaches the view. When the view reports dismissal
 * through FloatViewActions, the presenter measures a rect against the full-screen target and
 * passes the offset and scales to the view before starting its animation. If no view was attached,
 * floatView is null and both dismissal calls do nothing.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.ImageView
import ctrip.android.hotel.contract.model.PopUpInfo
import ctrip.android.hotel.view.UI.inquire.popupwindows.view.FloatViewActions
import ctrip.android.hotel.view.UI.inquire.popupwindows.view.HotelInquireMemberRightsFloatView
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.DeviceUtil

class MemberRightsPopupPresenter(
    private val activity: Activity?,
    val popupInfo: PopUpInfo?
) : FloatViewActions {

    /**
     * Set when the view is attached, and kept so the presenter knows which container holds the
     * float view.
     */
    private var decorGroup: ViewGroup? = null
    private var floatView: HotelInquireMemberRightsFloatView? = null

    /**
     * Memory and disk caching let a repeat load of the same URL come from cache.
     */
    private val imageOptions: DisplayImageOptions = DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build()
    private val targetRect = Rect()

    var bitmap: Bitmap? = null
    /**
     * Passed to the float view's constructor, so it must be set before attachFloatView runs.
     */
    var imageReady = false
    private var rectWidth: Int = 0
    private var rectHeight: Int = 0
    private var scaleX: Float = 0f
    private var scaleY: Float = 0f
    private var centerX: Int = 0
    private var centerY: Int = 0

    fun start() {
        loadPosterImage()
    }

    private fun loadPosterImage() {
        CtripImageLoader.getInstance().loadBitmap(popupInfo?.displayPicUrl,
            imageOptions, object : ImageLoadListener {
                override fun onLoadingComplete(
                    imageUri: String?,
                    view: ImageView?,
                    loadedImage: Bitmap?) {
                    bitmap = loadedImage;
                    // A completed load that still yields a null bitmap attaches the view with
                    // imageReady false.
                    imageReady = loadedImage != null;
                    attachFloatView();
                }

                override fun onLoadingFailed(imageUri: String?,
                    view: ImageView?, failReason: Throwable?) {
                }

                override fun onLoadingStarted(imageUri: String?,
                    view: ImageView?) {
                }
            })
    }

    //添加 全屏 indicator
    private fun attachFloatView() {
        activity?.apply {
            // The decor view is the window's root, so a MATCH_PARENT child covers the whole
            // screen, including the bars.
            decorGroup = activity?.window?.decorView as? ViewGroup
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            floatView = HotelInquireMemberRightsFloatView(this, imageReady, this@MemberRightsPopupPresenter)
            decorGroup?.addView(
                floatView,
                layoutParams
            )
            // Runs after addView, so the view is already in the hierarchy when it lays itself out.
            floatView?.refreshLayout(this@MemberRightsPopupPresenter)
        }
    }

    /**
     * Needs floatView, so it only has an effect after attachFloatView has run.
     */
    override fun onDismiss() {
        computeTransitionPosition();
        floatView?.startTransitionImageAnimation()
    }

    private fun computeTransitionPosition() {
        val rectInfo = Rect();

        // An empty rect would give zero scales, so it falls back to the full window area.
        if (rectInfo.width() <= 0 || rectInfo.height() <= 0) {//容错：图片位置取不到时，就直接居中展示
            rectInfo.left = 0;
            rectInfo.top = 0;
            rectInfo.right = DeviceUtil.getWindowWidth();
            rectInfo.bottom = DeviceUtil.getScreenHeight();
        }
        //目标 rect 表示浮层全屏大图位置
        //目标 rect 是浮层全屏时的大小， 位置是左上角顶点 (0，0)
        targetRect.left = 0;
        targetRect.top = 0;
        targetRect.right = DeviceUtil.getWindowWidth();
        targetRect.bottom = DeviceUtil.getScreenHeight();
        //计算做补间动画起点所需的属性
        if (rectInfo.width() > 0 && rectInfo.height() > 0) {
            // The scales compare the rect with the target, where 1 means full size. For example, a
            // 540×960 rect on a 1080×1920 target gives 0.5 on both axes.
            rectWidth = rectInfo.width()
            rectHeight = rectInfo.height();
            //X 和 Y轴的缩放，要以大图为 1 倍量
            scaleX = rectWidth.toFloat() / targetRect.width()
            scaleY = rectHeight.toFloat() / targetRect.height()
            //设置 补间动画的中心锚点
            centerX = rectInfo.left + rectWidth / 2;
            centerY = rectInfo.top + rectHeight / 2;
        }
        // The view gets the rect's top-left and the scales, but not the center.
        floatView?.updateTransitionPosition(rectInfo.left, rectInfo.top, scaleX, scaleY)
    }
}
