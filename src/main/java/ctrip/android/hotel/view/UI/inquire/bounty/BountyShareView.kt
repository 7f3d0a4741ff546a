/*
 * Fills a bounty share card from a BountyShareInfo and handles taps on it. The caller must call
 * bindViews first, which finds the child views and stores this object as the root view's tag.
 * After that, bind is called for each data item: it hides the card, fills the title, tip, button
 * and background, and shows the card again only when the data is non-null. typeID 1 and 2 use
 * fixed layouts and open the comment page on click. Any other typeID shows an invite tip or the
 * earned amounts, and opens jumpUrl on click. The background image arrives asynchronously through
 * imageListener.
 */
package ctrip.android.hotel.view.UI.inquire.bounty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.BountyShareInfo
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.view.common.view.CenterAlignImageSpan
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.base.component.CtripBaseApplication
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * Binds the bounty share card and opens its target when it is clicked.
 */

class BountyShareView(private val context: Context?, private val newVersion: Boolean) : View.OnClickListener {

    private var rootView: View? = null
    private var titleView: TextView? = null
    private var tipView: TextView? = null
    private var tipAdditionView: TextView? = null
    private var shareInfo: BountyShareInfo? = null
    private var saleBackgroundLayout: View? = null
    /**
     * Passed to HotelUtil.getFormatCurrency in buildAmountText, so it sets the currency prefix
     * placed before every amount shown in the earned tip.
     */
    private val currency = "RMB"
    private val imageOptions: DisplayImageOptions = DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build()
    /**
     * One listener serves every load. On success it applies the bitmap to the saleBackgroundLayout
     * held when loading completes. On failure it does nothing, so the previous background stays.
     */
    private val imageListener: ImageLoadListener = object : ImageLoadListener {
        override fun onLoadingStarted(s: String, imageView: ImageView?) {
        }

        override fun onLoadingComplete(s: String, imageView: ImageView?, bitmap: Bitmap?) {
            if (null != bitmap && null != saleBackgroundLayout) {
                saleBackgroundLayout!!.background = BitmapDrawable(bitmap)
            }
        }

        override fun onLoadingFailed(s: String, imageView: ImageView?, throwable: Throwable) {}
    }


    fun getRootView(): View? {
        return rootView
    }

    /**
     * Reads shareInfo from the clicked view's tag, not from this object. A view whose tag was not
     * set by bindViews yields null and the click does nothing. Fast repeated taps and a null
     * context are ignored too.
     */
    override fun onClick(v: View) {
        if (CheckDoubleClick.isFastDoubleClick() || context == null) return
        val bountyShareView = v.tag as? BountyShareView
        val info = bountyShareView?.shareInfo ?: return
        if (info.typeID == 1) {
            HotelActionLogUtil.logCode("c_inquire_commentcoupon_b")
            HotelBusinessUtils.jumpToMyCommentH5Page(context)
        } else if (info.typeID == 2) {
            HotelActionLogUtil.logCode("c_inquire_commentjf")
            HotelBusinessUtils.jumpToMyCommentH5Page(context)
        } else {
            // For other types an empty or null jumpUrl ends the click here, so nothing is opened
            // and nothing is logged.
            if (info.jumpUrl.isNullOrEmpty()) {
                return
            }

            HotelUtils.goHotelH5Page(
                context, info.jumpUrl
            )

            // Navigation has already started, so any failure while building or sending the log is
            // swallowed. A null homeTitle or desc is logged as an empty string.
            try {
                val map: MutableMap<String, Any> = HashMap()
                map["homeTitle"] = info.homeTitle ?: ""
                map["desc"] = info.desc ?: ""
                HotelActionLogUtil.logCode(
                    "ctrip_inquire_activity",
                    map
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A null view leaves all view fields unchanged. If this was never called with a view, every
     * later view operation in bind is a no-op on null.
     */
    fun bindViews(view: View?) {
        if (view != null) {
            rootView = view
            titleView = rootView?.findViewById(R.id.title)
            tipView = rootView?.findViewById(R.id.tip)
            tipAdditionView = rootView?.findViewById(R.id.tip_addition)
            saleBackgroundLayout = rootView?.findViewById(R.id.sale_background_layout)
            rootView?.tag = this
        }
    }

    /**
     * The card is hidden first, so null data leaves it hidden. shareInfo is stored before the
     * click listener is attached, so a click always finds the data just bound.
     */
    fun bind(data: BountyShareInfo?, isNeedLayoutPadding: Boolean) {
        rootView?.visibility = View.GONE
        data?.run {
            shareInfo = this
            applyLayoutPadding(isNeedLayoutPadding)
            bindTitle(data)
            bindTip(data)
            bindButton(data)
            bindBackground(data, isNeedLayoutPadding)
            rootView?.setOnClickListener(this@BountyShareView)
            rootView?.visibility = View.VISIBLE
        }
    }

    /**
     * Padding is applied only on the left side, as 16dp or 0. Each bind resets it, so a reused
     * view does not keep the previous padding.
     */
    private fun applyLayoutPadding(isNeedLayoutPadding: Boolean) {
        if (isNeedLayoutPadding) {
            saleBackgroundLayout?.setPadding(DeviceUtil.getPixelFromDip(16f), 0, 0, 0)
        } else {
            saleBackgroundLayout?.setPadding(0, 0, 0, 0)
        }
    }

    private fun bindTitle(data: BountyShareInfo?) {
        if (titleView == null || data == null) return

        // typeID 1 shows no title at all. Every other type makes the title visible again in case
        // an earlier bind hid it.
        if (data.typeID == 1) {
            titleView?.visibility = View.GONE
        } else {
            titleView?.visibility = View.VISIBLE
            val ssb = SpannableStringBuilder("")
            if (data.typeID == 2) {
                // homeTitle holds two parts separated by "|": plain text and highlighted text
                val arr = data.homeTitle?.split("|")
                // "Save|¥20" produces two 20-size spans, grey then orange. A value with no "|" or
                // with more than one leaves the title visible but empty.
                if (arr?.size == 2) {
                    val s1: Spannable = HotelUtil.getSpannable(arr[0], 20, "#333333", false)
                    val s2: Spannable = HotelUtil.getSpannable(arr[1], 20, "#FF7700", false)
                    ssb.append(s1).append(s2)
                }
            } else {
                // Two fixed text parts are built. start is advanced to the end of the first part,
                // so the grey and orange spans do not overlap.
                var start = 0
                ssb.append("\u5206\u4eab\u8d62")
                ssb.setSpan(
                    TextAppearanceSpan(
                        CtripBaseApplication.getInstance(), R.style.hotel_text_20_333333
                    ), start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                start = ssb.length
                ssb.append("\u8d4f\u91d1")
                ssb.setSpan(
                    TextAppearanceSpan(
                        CtripBaseApplication.getInstance(), R.style.hotel_text_20_ff7700
                    ), start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            titleView?.text = ssb
        }
    }

    /**
     * The tip is hidden first. typeID 1 returns while it is still hidden, and every other branch
     * falls through to make it visible.
     */
    private fun bindTip(data: BountyShareInfo?) {
        if (tipView == null) return
        tipView?.visibility = View.GONE

        if (data!!.typeID == 1) {
            return
        } else if (data.typeID == 2) {
            tipView?.text = data.desc
            tipView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            tipView?.setTextColor(Color.parseColor("#333333"))
        } else if (isInviteStyle(data)) {
            bindInviteTip(data)
        } else {
            bindEarnedTip(data)
        }
        tipView?.visibility = View.VISIBLE
    }

    /**
     * typeID 2 uses btntext and other types use fixed text. The view width is the measured text
     * width plus 28dp, so one line fits. For example, if the text measures 100px and 28dp converts
     * to 56px, the width is 156px.
     */
    private fun bindButton(data: BountyShareInfo?) {
        if (tipAdditionView == null) return
        tipAdditionView?.visibility = View.GONE

        if (data!!.typeID == 1) {
            return
        } else {
            val content: String?
            content = if (data.typeID == 2) {
                data.btntext
            } else {
                "\u6211\u8981\u63a8\u8350\u597d\u53cb"
            }
            val width = tipAdditionView!!.paint.measureText(content!!).toInt()
            val padding = DeviceUtil.getPixelFromDip(28f)
            HotelUtils.setViewWidth(tipAdditionView, width + padding)
            tipAdditionView?.text = content
            tipAdditionView?.maxLines = 1
        }
        tipAdditionView?.visibility = View.VISIBLE
    }

    /**
     * With newVersion the image is always homeRewardPic. Without it, typeID 1 uses homeSharePic
     * and every other type uses homeRewardPic.
     */
    private fun bindBackground(data: BountyShareInfo?, isNeedLayoutPadding: Boolean) {
        val imageUrl: String? = if (newVersion) {
            data!!.homeRewardPic
        } else {
            if (data!!.typeID == 1) {
                data.homeSharePic
            } else {
                data.homeRewardPic
            }
        }

        CtripImageLoader.getInstance().loadBitmap(imageUrl, imageOptions, imageListener)
        // The grey 0.5 stroke border is drawn only when newVersion and padding are both set.
        // Otherwise any earlier background is cleared.
        if (newVersion && isNeedLayoutPadding) {
            rootView?.setBackgroundDrawable(HotelDrawableUtils.build_stroke(0.5f, "#e5e5e5"))
        } else {
            rootView?.background = null
        }
    }

    /**
     * Shows one fixed text in the 12-size grey style. No field of data affects the result.
     */
    private fun bindInviteTip(data: BountyShareInfo?) {
        if (tipView == null) return

        val ssb = SpannableStringBuilder("")
        val start = ssb.length
        ssb.append("\u9080\u8bf7\u597d\u53cb\u4e0b\u5355,\u83b7\u5f97\u73b0\u91d1\u5956\u52b1")
        ssb.setSpan(
            TextAppearanceSpan(
                CtripBaseApplication.getInstance(), R.style.hotel_text_12_666666
            ), start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tipView?.text = ssb
    }

    /**
     * A fixed grey prefix is followed by each non-empty amount, each preceded by a space. For
     * example, amount "50" with an empty bountyAmount gives prefix, space, icon, space, currency,
     * "50" and a unit.
     */
    private fun bindEarnedTip(data: BountyShareInfo?) {
        if (tipView == null) return

        val ssb = SpannableStringBuilder("")
        val style = TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_14_666666)
        var start: Int
        start = ssb.length
        ssb.append("\u60a8\u5df2\u83b7\u5f97")
        ssb.setSpan(style, start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        if (!StringUtil.emptyOrNull(data!!.amount)) {
            ssb.append(" ")
            ssb.append(buildAmountText(data.amount, "\u7ea2\u5305"))
        }
        if (!StringUtil.emptyOrNull(data.bountyAmount)) {
            ssb.append(" ")
            ssb.append(buildAmountText(data.bountyAmount, "\u8d4f\u91d1"))
        }
        tipView?.text = ssb
    }

    private fun isInviteStyle(data: BountyShareInfo?): Boolean {
        return StringUtil.emptyOrNull(data!!.amount) && StringUtil.emptyOrNull(
            data.bountyAmount
        )
    }

    /**
     * An empty amount returns empty text. Otherwise the result is a 12x12dp check icon drawn over
     * one placeholder character, then a space, then the currency and amount in orange at size 14,
     * then an optional grey unit.
     */
    private fun buildAmountText(amount: String?, unit: String?): CharSequence {
        if (StringUtil.emptyOrNull(amount)) return ""
        val ssb = SpannableStringBuilder("")
        var start = ssb.length
        // placeholder character replaced by the check icon
        ssb.append("\u25cf")
        val d = HotelUtils.getDrawable(R.drawable.recommend_check)
        d?.setBounds(0, 0, DeviceUtil.getPixelFromDip(12f), DeviceUtil.getPixelFromDip(12f))
        ssb.setSpan(CenterAlignImageSpan(d), start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(" ")
        start = ssb.length
        ssb.append(HotelUtil.getFormatCurrency(currency))
        ssb.append(amount)
        ssb.setSpan(
            TextAppearanceSpan(
                CtripBaseApplication.getInstance(), R.style.hotel_text_14_ff7700
            ), start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (!StringUtil.emptyOrNull(unit)) {
            start = ssb.length
            ssb.append(unit)
            ssb.setSpan(
                TextAppearanceSpan(
                    CtripBaseApplication.getInstance(), R.style.hotel_text_14_666666
                ), start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return ssb
    }
}
