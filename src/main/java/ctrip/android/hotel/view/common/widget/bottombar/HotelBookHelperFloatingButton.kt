/*
 * A floating button that inflates an icon and text layout, loads a remote animated icon into the
 * icon view, and fades the label in once that image has loaded. The label text comes from
 * setIiqaName. showNetHotAnimation and hideNetHotAnimation both go to one
 * HotelDetailFloatingButtonAnimatorHelper, which slides the button to 18 dp above or below its
 * resting place. Detaching from the window cancels whatever slide is running.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.listener.DrawableLoadListener
import ctrip.foundation.util.DeviceUtil

class HotelBookHelperFloatingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), HotelDetailFloatingButtonAnimatorSupport {

    /**
     * Assigned in initView during construction; reading it before that assignment throws
     * UninitializedPropertyAccessException, and the early-return path in initView leaves it
     * unassigned here.
     */
    private lateinit var textView: TextView

    /**
     * One helper per button, so a show and a hide share one animator slot and a new call cancels
     * the one still running.
     */
    private val animatorHelper = HotelDetailFloatingButtonAnimatorHelper()

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // A registered hotfix patch takes over the method when present.
        if (ASMUtils.getInterface("7507b1d27944a7be2ffca9c533f5e020", 1) != null) {
            ASMUtils.getInterface("7507b1d27944a7be2ffca9c533f5e020", 1)
                .accessFunc(1, arrayOf<Any?>(context, attrs), this)
            return
        }
        // Inflating with this as root attaches the layout's children to the button and returns the
        // button, so the lookups below search the button's own children.
        val view = inflate(context, R.layout.hotel_view_book_helper_floating_button, this)
        val iconView = view.findViewById<ImageView>(R.id.hotel_book_helper_icon)
        textView = view.findViewById(R.id.hotel_book_helper_text)
        // Only onLoadingComplete touches the label, so on a failed load the label keeps the
        // visibility the layout gives it.
        CtripImageLoader.getInstance().displayImage("https://static.example/wireless-app/common/hotel_book_helper_icon.gif", iconView, HotelUtils.getImageLoaderOptions(), object : DrawableLoadListener {
            override fun onLoadingStarted(url: String?, image: ImageView?) {
                if (ASMUtils.getInterface("9ed5c7b5b81575a070f599e1b8d0897f", 2) != null) {
                    ASMUtils.getInterface("9ed5c7b5b81575a070f599e1b8d0897f", 2)
                        .accessFunc(2, arrayOf<Any?>(url, image), this)
                }
            }

            override fun onLoadingFailed(url: String?, image: ImageView?, throwable: Throwable?) {
                if (ASMUtils.getInterface("9ed5c7b5b81575a070f599e1b8d0897f", 3) != null) {
                    ASMUtils.getInterface("9ed5c7b5b81575a070f599e1b8d0897f", 3)
                        .accessFunc(3, arrayOf<Any?>(url, image, throwable), this)
                }
            }

            override fun onLoadingComplete(url: String?, image: ImageView?, drawable: Drawable?) {
                // If the patch handles this callback, the fade-in below is skipped entirely.
                if (ASMUtils.getInterface("9ed5c7b5b81575a070f599e1b8d0897f", 1) != null) {
                    ASMUtils.getInterface("9ed5c7b5b81575a070f599e1b8d0897f", 1)
                        .accessFunc(1, arrayOf<Any?>(url, image, drawable), this)
                    return
                }
                textView.visibility = View.VISIBLE
                // Alpha is reset to 0 first so the 300 ms fade always runs from fully transparent
                // to opaque, even if the label was already showing.
                textView.alpha = 0f
                textView.animate().alpha(1f).setDuration(300).start()
            }
        })
    }

    fun setIiqaName(name: String?) {
        if (ASMUtils.getInterface("7507b1d27944a7be2ffca9c533f5e020", 2) != null) {
            ASMUtils.getInterface("7507b1d27944a7be2ffca9c533f5e020", 2)
                .accessFunc(2, arrayOf<Any?>(name), this)
            return
        }
        // Setting null on a TextView shows empty text.
        textView.text = name
    }

    override fun showNetHotAnimation() {
        if (ASMUtils.getInterface("7507b1d27944a7be2ffca9c533f5e020", 3) != null) {
            ASMUtils.getInterface("7507b1d27944a7be2ffca9c533f5e020", 3)
                .accessFunc(3, arrayOf<Any?>(), this)
            return
        }
        // getPixelFromDip turns 18 dp into pixels, for example 54 px at density 3, so translationY
        // slides to -54 and lifts the button. The target is absolute, not added to the current
        // offset.
        animatorHelper.buildAnimation(this, -DeviceUtil.getPixelFromDip(18f).toFloat())
    }

    override fun hideNetHotAnimation(adapter: AnimatorListenerAdapter?) {
        if (ASMUtils.getInterface("7507b1d27944a7be2ffca9c533f5e020", 4) != null) {
            ASMUtils.getInterface("7507b1d27944a7be2ffca9c533f5e020", 4)
                .accessFunc(4, arrayOf<Any?>(adapter), this)
            return
        }
        // Slides to +18 dp below the resting place. The helper sets the view to GONE when the
        // slide ends, and the optional adapter also receives the animator callbacks.
        animatorHelper.buildHideAnimation(this, DeviceUtil.getPixelFromDip(18f).toFloat(), adapter)
    }

    override fun onDetachedFromWindow() {
        if (ASMUtils.getInterface("7507b1d27944a7be2ffca9c533f5e020", 5) != null) {
            ASMUtils.getInterface("7507b1d27944a7be2ffca9c533f5e020", 5)
                .accessFunc(5, arrayOf<Any?>(), this)
            return
        }
        super.onDetachedFromWindow()
        // ObjectAnimator.cancel still fires onAnimationEnd, so cancelling a hide here still leaves
        // the button GONE.
        animatorHelper.cancel()
    }
}
