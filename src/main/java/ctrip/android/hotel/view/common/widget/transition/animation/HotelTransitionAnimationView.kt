/*
 * Inflates a layout holding an image and a holder view into this FrameLayout, then animates that
 * image. Callers first place the image with updateTransitionImageViewPosition and give it a
 * bitmap, then call startTransitionImageAnimation. That call scales the image around its top-left
 * corner while moving it to the parent's origin, and reports start and end to a listener. If a
 * view lookup fails, its field stays null and the safe calls on it do nothing.
 */
package ctrip.android.hotel.view.common.widget.transition.animation

import ctrip.android.hotel.R
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

/** 封装的用于做转场动画的view
 */
class HotelTransitionAnimationView constructor(
    val mContext: Context?,
    val attrs: AttributeSet? = null
) : FrameLayout(mContext, attrs), IHotelTransitionAnimationView{
    private var transitionContainer : View? = null
    private var transitionImageView : ImageView? = null
    private var lowStarHolderView : View? = null
    /**
     * Duration in milliseconds; it is converted to Long because ViewPropertyAnimator.setDuration
     * takes a Long.
     */
    private  val animationDuration : Int = 200;
    private val interpolator = AccelerateDecelerateInterpolator()
    /**
     * Inflating must come first: initLayout looks up views that only exist once loadLayout has
     * attached them to this view.
     */
    init {
        loadLayout()
        initLayout()
    }

    /** 僅僅加载布局资源 */
    fun loadLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_module_hotel_detail_transition_animation_layout,this,true)
    }

    /** 初始化 */
    fun initLayout(){
        transitionContainer = findViewById(R.id.ll_module_hotel_detail_transition_container)
        transitionImageView = findViewById<View>(R.id.img_module_hotel_detail_transition_image) as? ImageView
        lowStarHolderView = findViewById<View>(R.id.view_module_hotel_detail_low_start_holder) as? View
    }

    /** 对外提供的修改图片初始位置的接口方法 */
    override fun updateTransitionImageViewPosition(left : Int , top : Int , width : Int , height : Int){
        // The margins put the image's top-left corner at (left, top). For example, 40, 300, 720,
        // 405 gives a 720×405 box that starts 40 px in and 300 px down.
        var params = RelativeLayout.LayoutParams(width,height)
        params.setMargins(left,top,0,0)
        transitionImageView?.layoutParams?.height = height
        transitionImageView?.layoutParams?.width = width
        transitionImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        transitionImageView?.layoutParams = params
    }

    /** 更新图片 */
    override fun setTransitionImageBitmap(bitMap: Bitmap?) {
        transitionImageView?.setImageBitmap(bitMap)
    }

    /** 开始动画 */
    override fun startTransitionImageAnimation(scaleWidth : Float , scaleHeight : Float , transitionX : Float , transitionY : Float, hotelTransitionAnimationListener: IHotelTransitionAnimationListener){
        /** 设置中心点为左上角 */
        transitionImageView?.pivotX = 0f
        transitionImageView?.pivotY = 0f
        // With the pivot at the top-left, a scale of 2 turns a 360-wide image into a 720-wide one
        // while its corner slides to x=0, y=0 over 200 ms.
        transitionImageView?.animate()?.setInterpolator(interpolator)?.setDuration(animationDuration.toLong())?.scaleX(scaleWidth)?.scaleY(scaleHeight)?.x(0f)?.y(0f)
            ?.withStartAction(Runnable {  hotelTransitionAnimationListener?.onTransitionImageAnimationStart() })
            ?.withEndAction(Runnable{ hotelTransitionAnimationListener?.onTransitionImageAnimationEnd() })
            ?.start()
    }

    /** 更新锚点view的可见性 */
    override fun updateTransitionLowStarHolderViewVisibility(visibility: Int) {
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        lowStarHolderView?.visibility = visibility;
    }

    /**
     * Lets callers react when the image animation begins and when it finishes.
     */
    interface IHotelTransitionAnimationListener{
        fun onTransitionImageAnimationStart();
        fun onTransitionImageAnimationEnd();

    }


}
