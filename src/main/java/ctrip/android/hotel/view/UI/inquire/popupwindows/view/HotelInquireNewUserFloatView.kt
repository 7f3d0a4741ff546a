/*
 * Shows a new-user popup over the hotel inquiry page. It inflates a layout and wires the close
 * button, then refreshLayout fits the background to the presenter's bitmap, adds an optional
 * subtitle, and lays two transparent tap strips over the background. Click handlers are chosen by
 * the presenter's receive mode and call its onCloseClick or onPickClick, while the detail strip
 * opens the popup's jump URL as an H5 page. resizeBackground must run before showSubTitle, because
 * the subtitle's top margin is read from memberRightFlHeight, which resizing updates.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.HotelInquireNewUserPopPresenter
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * mContext is force-unwrapped for the FrameLayout constructor, so a null context throws at
 * construction.
 */
class HotelInquireNewUserFloatView(val mContext: Context?, val hotelInquireNewUserPopPresenter: HotelInquireNewUserPopPresenter) : FrameLayout(mContext!!) {

    /**
     * Empty Views with no content, used only as invisible click areas that bindButtons places over
     * the background.
     */
    val newUserDetailActionLl: View = View(mContext)
    val buttonClickActionLl: View = View(mContext)
    // 背景区域高度，在 refreshLayout 中按背景图片比例重新计算
    public var memberRightFlHeight = DeviceUtil.getPixelFromDip(340F)
    private var backgroundLayout :RelativeLayout? = null

    /**
     * Inflation must come first, since initLayout looks up the close button and background inside
     * the inflated layout.
     */
    init {
        loadLayout()
        initLayout()
    }

    fun loadLayout() {
        LayoutInflater.from(context).inflate(R.layout.hotel_inquire_new_user_pop_layout, this, true)
    }

    fun initLayout() {
        findViewById<View>(R.id.close)?.setOnClickListener {
            hotelInquireNewUserPopPresenter.onCloseClick()
        }
        // The safe cast yields null if the view is absent or not a RelativeLayout; every later
        // backgroundLayout call is null-safe and then does nothing.
        backgroundLayout = findViewById<View>(R.id.new_user_pop_ll_bg) as? RelativeLayout
    }

    fun refreshLayout(inquireNewUserPopPresenter: HotelInquireNewUserPopPresenter) {
        resizeBackground(inquireNewUserPopPresenter)
        showSubTitle(inquireNewUserPopPresenter)
        bindButtons(inquireNewUserPopPresenter)
    }

    /**
     * 动态调整背景图片尺寸，适配不同宽度屏幕
     */
    private fun resizeBackground(presenter: HotelInquireNewUserPopPresenter?) {
        // A missing presenter or bitmap gives 0, which skips resizing and keeps the 340dp default
        // height.
        val imageWidth = presenter?.backgroundImageBt?.width ?: 0
        val imageHeight = presenter?.backgroundImageBt?.height ?: 0
        if(imageWidth != 0 && imageHeight != 0) {
            // The width is the screen width less 35dp on each side, and the height keeps the
            // image's aspect ratio. For example, a 600x800 image at 1000px width gives
            // 800*1000/600 = 1333 by integer division.
            val parentWidth = DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(35f) * 2
            val parentHeight = imageHeight * parentWidth / imageWidth
            memberRightFlHeight = parentHeight
            backgroundLayout?.layoutParams?.width = parentWidth
            backgroundLayout?.layoutParams?.height = parentHeight
            // The bitmap becomes the background only after the size has been set, so the image
            // stretches to the computed box.
            backgroundLayout?.setBackgroundDrawable(BitmapDrawable(presenter?.backgroundImageBt))
        }
    }

    private fun bindButtons(b: HotelInquireNewUserPopPresenter?) {
        // 中间领取明细区域
        if (newUserDetailActionLl != null) {
            // The detail strip is full width and 27dp tall, sitting 5dp above the background's
            // bottom edge.
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(27f))
            params.bottomMargin = DeviceUtil.getPixelFromDip(5f)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            backgroundLayout?.addView(newUserDetailActionLl, params)
        }
        newUserDetailActionLl.setOnClickListener {
            HotelUtils.goHotelH5Page(mContext, b?.popupInfo?.jumpUrl)
        }

        // 底部按钮区域
        if (buttonClickActionLl != null) {
            val buttonClickActionLlParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(35f))
            // The 40dp margin puts the button strip above the detail strip, whose top lies 5+27 =
            // 32dp from the bottom, so the two tap areas do not overlap.
            buttonClickActionLlParams.bottomMargin = DeviceUtil.getPixelFromDip(40f)
            buttonClickActionLlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            backgroundLayout?.addView(buttonClickActionLl, buttonClickActionLlParams)
        }

        // 坑位点击交互处理
        if(b?.isAutoReceive == true) {
            (findViewById<View>(R.id.new_user_pop_root_view) as? ViewGroup)?.setOnClickListener(CloseListener(b))
            buttonClickActionLl.setOnClickListener(AutoReceiveCloseListener(b))
        }else if(b?.isManualReceive == true) {
            buttonClickActionLl.setOnClickListener(ManualReceivePickListener(b))
        }else{
            (findViewById<View>(R.id.new_user_pop_root_view) as? ViewGroup)?.setOnClickListener(RootCloseListener(b))
            buttonClickActionLl.setOnClickListener(ButtonCloseListener(b))
        }
    }

    /**
     * 显示副标题
     */
    private fun showSubTitle(presenter: HotelInquireNewUserPopPresenter?) {
        var subTitle = presenter?.popupInfo?.subTitle
        // With no subtitle, no TextView is added.
        if (!StringUtil.emptyOrNull(subTitle)) {
            val textView = TextView(mContext)
            val spannable = HotelSpannedCompat.getSpannable(subTitle, 10, "#ffffff", false)
            textView.includeFontPadding = false
            textView.text = spannable
            // 标题内容
            val subTitleFlParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
            // With the default 340dp height, the margin is 170dp + 10dp, just below the
            // background's vertical middle.
            subTitleFlParams.topMargin = HotelInquireNewUserFloatView@this.memberRightFlHeight /2 + DeviceUtil.getPixelFromDip(10f)
            subTitleFlParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            backgroundLayout?.addView(textView, subTitleFlParams)
        }
    }


    /**
     * 用于点击pop关闭的监听
     */
    internal class CloseListener(private val presenter: HotelInquireNewUserPopPresenter) :OnClickListener{
        override fun onClick(v: View?) {
            presenter.onCloseClick()
        }
    }
    /**
     * Takes a nullable presenter because the fallback branch passes b even when it is null; a
     * click then does nothing.
     */
    internal class ButtonCloseListener(private val presenter: HotelInquireNewUserPopPresenter?) :OnClickListener{
        override fun onClick(v: View?) {
            presenter?.onCloseClick()
        }
    }

    internal class RootCloseListener(private val presenter: HotelInquireNewUserPopPresenter?) :OnClickListener{
        override fun onClick(v: View?) {
            presenter?.onCloseClick()
        }
    }

    internal class ManualReceivePickListener(private val presenter: HotelInquireNewUserPopPresenter) :OnClickListener{
        override fun onClick(v: View?) {
            presenter.onPickClick()
        }
    }

    internal class AutoReceiveCloseListener(private val presenter: HotelInquireNewUserPopPresenter) :OnClickListener{
        override fun onClick(v: View?) {
            presenter.onCloseClick()
        }
    }

    /**
     * GONE also frees the view's layout space, unlike INVISIBLE.
     */
    fun makeViewGone() {
        this.visibility = View.GONE
    }

}
