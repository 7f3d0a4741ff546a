/*
 * Builds a popup card from an inflated layout. Construction inflates the layout, routes root
 * clicks to the callback, and places a centred vertical LinearLayout inside the background
 * RelativeLayout. refreshLayout then fills the card from the presenter. It scales the background
 * to the presenter's bitmap. In the older mode it also adds the title texts. It then lays two
 * invisible click strips near the bottom, one for close or detail and one that opens the popup's
 * jumpUrl.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.PopupPresenter
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.foundation.util.DeviceUtil

/**
 * A null context throws at construction, because of the non-null assertion passed to FrameLayout.
 */
class HotelInquirePrimeFloatView(
    val mContext: Context?,
    val hotelInquirePrimeFloatView: FloatViewCallback,
    val isNewVersionPrime: Boolean
) : FrameLayout(mContext!!) {
    /**
     * Stays null if the layout has no member_right_ll_bg RelativeLayout, and then every later
     * addition is skipped silently.
     */
    private var bgLayout: RelativeLayout? = null
    private var contentLayout: LinearLayout? = null
    /**
     * Both sizes are truncated to Int in addTextView, so the subtitle is drawn larger than the
     * main title.
     */
    private val titleSize = 20f
    private val subTitleSize = 28f

    /**
     * The layout must be inflated before initLayout, because initLayout looks up views from it.
     */
    init {
        loadLayout()
        initLayout()
    }

    fun loadLayout() {
        LayoutInflater.from(context).inflate(R.layout.hotel_inquire_prime_pop_layout, this, true)
    }

    fun initLayout() {
        val view: View? = findViewById(R.id.member_right_root_view)
        // The root forwards its clicks to the callback only if it exists and is a ViewGroup.
        if (view != null && view is ViewGroup) {
            view.setOnClickListener { hotelInquirePrimeFloatView.onRootClick() }
        }
        val bg: View? = findViewById(R.id.member_right_ll_bg)
        bgLayout = bg as? RelativeLayout
        contentLayout = LinearLayout(context)
        contentLayout!!.gravity = Gravity.CENTER_HORIZONTAL
        contentLayout!!.orientation = LinearLayout.VERTICAL
        // No vertical rule is added, so the text column sits at the top of the background, centred
        // horizontally.
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        bgLayout?.addView(contentLayout, layoutParams)
    }

    fun makeViewGone() {
        this.visibility = View.GONE
    }

    /**
     * Resizes the background first. Titles are shown only when isNewVersionPrime is false.
     */
    fun refreshLayout(b1: PopupPresenter?) {
        resizeBackground(b1)
        if (!isNewVersionPrime) {
            addMainTitle(b1)
            addSubTitle(b1)
        }
        addBottomButton(b1)
        addJumpArea(b1)
    }

    /**
     * A transparent strip 34dp tall whose bottom edge is 42dp above the background's bottom. It
     * closes the popup in the new version and shows the detail otherwise.
     */
    private fun addBottomButton(b1: PopupPresenter?) {
        val btn = View(context)
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(34f))
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lp.bottomMargin = DeviceUtil.getPixelFromDip(42f)
        bgLayout?.addView(btn, lp)
        if (isNewVersionPrime) btn.setOnClickListener(CloseClickListener(b1)) else btn.setOnClickListener(DetailClickListener(b1))
    }

    /**
     * A transparent strip 18dp tall, spanning 18dp to 36dp above the bottom, which sits below the
     * button strip at 42dp to 76dp.
     */
    private fun addJumpArea(b: PopupPresenter?) {
        val area = View(context)
        val lpArea = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(18f))
        lpArea.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lpArea.bottomMargin = DeviceUtil.getPixelFromDip(18f)
        bgLayout?.addView(area, lpArea)
        area.setOnClickListener { HotelUtils.goHotelH5Page(mContext, b?.getPopupInfo()?.jumpUrl) }
    }

    /**
     * Leaves the background untouched when the bitmap is missing or has a zero dimension.
     */
    private fun resizeBackground(b1: PopupPresenter?) {
        val bitmap = b1?.getBitmap()
        val width = bitmap?.width ?: 0
        val height = bitmap?.height ?: 0
        if (width == 0 || height == 0) {
            return
        }
        // The width is the screen width minus a 35dp margin on each side. The height keeps the
        // bitmap's aspect ratio using integer division: a 600x800 bitmap with bgWidth 1000 gives
        // 800*1000/600 = 1333.
        val bgWidth = DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(35f) * 2
        val bgHeight = height * bgWidth / width
        val bgLp = bgLayout?.layoutParams
        bgLp?.width = bgWidth
        bgLp?.height = bgHeight
        bgLayout?.setBackgroundDrawable(BitmapDrawable(b1?.getBitmap()))
    }

    private fun addMainTitle(b1: PopupPresenter?) {
        // Adds nothing when there is no presenter, popup info or main title. Otherwise it uses
        // 15dp top and 3dp bottom margins.
        val mainTitle = b1?.getPopupInfo()?.mainTitle ?: return
        addTextView(mainTitle, titleSize, "#f8cc95", false, DeviceUtil.getPixelFromDip(15f), DeviceUtil.getPixelFromDip(3f))
    }

    private fun addSubTitle(b1: PopupPresenter?) {
        val subTitle = b1?.getPopupInfo()?.subTitle ?: return
        addTextView(subTitle, subTitleSize, "#f8cc95", true)
    }

    private fun addTextView(text: String, textSize: Float, color: String, isBold: Boolean = false, topMargin: Int = 0, bottomMargin: Int = 0) {
        val textView = TextView(context)
        // Turning font padding off keeps the stacked titles tightly spaced, with only the given
        // margins between them.
        val spanned = HotelSpannedCompat.getSpannable(text, textSize.toInt(), color, isBold)
        textView.includeFontPadding = false
        textView.text = spanned
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.bottomMargin = bottomMargin
        lp.topMargin = topMargin
        lp.gravity = Gravity.CENTER
        contentLayout?.addView(textView, lp)
    }

}
