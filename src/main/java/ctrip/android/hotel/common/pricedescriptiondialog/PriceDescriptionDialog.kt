/*
 * Builds a price-breakdown panel inside a fragment from a single RequestModel handed in through
 * newInstance. After the layout is inflated, onViewCreated looks up the fixed views and calls
 * addFloatingBackground. That method sets the title and check-in line, then appends rows to
 * contentLayout in a fixed order: room name, veil price, discounts, price summary, tax and extra
 * fees, and a tax note. It finishes by binding the bottom bar and the three dismiss handlers.
 * Every row reads requestModel and turns a null or empty field into a hidden view or a skipped
 * row.
 */
package ctrip.android.hotel.common.pricedescriptiondialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.ctrip.lib.speechrecognizer.utils.StringUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.common.drawable.DrawableFactory
import ctrip.android.hotel.view.common.view.HotelBaseFragment
import ctrip.base.component.CtripBaseApplication
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * The fragment keeps no state beyond requestModel and the view references bound in onViewCreated;
 * all add methods append to contentLayout and never clear it.
 */
class PriceDescriptionDialog : HotelBaseFragment() {
    /**
     * The only data source for every row; it is null unless newInstance assigned it.
     */
    private var requestModel: RequestModel? = null
    private var rootView: View? = null
    private var blankView: View? = null
    private var titleView: TextView? = null
    private var closeButton: View? = null
    private var contentLayout: LinearLayout? = null
    private var bottomBarTextView: TextView? = null
    private var checkInOutView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with no parent and ignores container, so the layout's root parameters are not
        // applied against the fragment container.
        rootView = View.inflate(activity, R.layout.hotel_main_price_description_layout, null)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        blankView = view.findViewById(R.id.view_blank)
        titleView = view.findViewById(R.id.title)
        closeButton = view.findViewById(R.id.close_btn)
        contentLayout = view.findViewById(R.id.content_layout)
        bottomBarTextView = view.findViewById(R.id.bottom_bar_text_view)
        checkInOutView = view.findViewById(R.id.checkinout)
        // Must run after the lookups above, because every fill method writes through these
        // nullable fields and silently does nothing on a null one.
        addFloatingBackground()
    }

    /**
     * 填充弹窗的全部内容
     */
    private fun addFloatingBackground() {
        // requestModel is set only by newInstance and kept in a plain field, so a fragment
        // recreated without it shows no rows, but still gets its close and blank-area handlers.
        if (activity == null || activity?.isFinishing == true)
            return
        // Rows are appended in this call order, so reordering these calls reorders the panel; the
        // discount spacing also depends on how many rows already exist.
        removeFloatingBackground()
        bindCheckInDate()
        addRoomName()
        addVeilPriceRow()
        addDiscounts()
        addPriceSummary()
        addTaxExtraFees()
        addTaxFeeNote()
        bindBottomBar()
    }

    /**
     * 设置页面标题
     */
    private fun removeFloatingBackground() {
        // A null model or null title gives an empty title rather than a stale one.
        titleView?.text = requestModel?.pageTitle ?: ""
    }

    private fun bindCheckInDate() {
        checkInOutView?.text = requestModel?.checkInDateText
        // The line is hidden when the text is null or empty, so an absent date takes no space.
        checkInOutView?.visibility = if (StringUtil.isEmpty(requestModel?.checkInDateText)) View.GONE else View.VISIBLE
    }

    private fun addRoomName() {
        val roomName = requestModel?.roomName ?: ""
        val encryptedRoomId = requestModel?.encryptedRoomId ?: ""
        // The row is skipped only when both the name and the code are empty; either one alone
        // still produces a row.
        if (activity == null || StringUtil.emptyOrNull(roomName) && StringUtil.emptyOrNull(encryptedRoomId)) {
            return
        }
        val roomNameText = TextView(activity)
        val sb = SpannableStringBuilder("")
        sb.append(roomName)
        val span = TextAppearanceSpan(activity, R.style.hotel_text_14_333333)
        sb.setSpan(span, 0, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The code span starts before the separating space, so the space takes the code style. For
        // example, "Deluxe" plus "A1" gives "Deluxe A1" with the first style on 0..6 and the
        // second on 6..9.
        val subStart = sb.length
        if (!StringUtil.isEmpty(requestModel?.encryptedRoomId)) {
            // Without a name, the code is shown alone with no leading space.
            if (subStart > 0) {
                sb.append(" ")
            }
            sb.append(requestModel?.encryptedRoomId)
            val spanCode = TextAppearanceSpan(activity, R.style.hotel_text_10_cccccc)
            sb.setSpan(spanCode, subStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        roomNameText.text = sb
        contentLayout?.addView(roomNameText)
    }

    /**
     * 构建余罩状态下价格展示UI
     */
    private fun addVeilPriceRow() {
        val veilText = requestModel?.veilText ?: ""
        val originalPrice = requestModel?.originalPrice ?: ""
        // The row is skipped only when both texts are empty.
        if (StringUtil.emptyOrNull(veilText) && StringUtil.emptyOrNull(originalPrice)) {
            return
        }
        val tittleView = TextView(activity)
        tittleView.gravity = Gravity.RIGHT
        val sb = SpannableStringBuilder("")

        // 余罩价格描述
        sb.append(veilText)
        if (sb.isNotEmpty() && !StringUtil.emptyOrNull(originalPrice)) {
            sb.append(" ")
        }
        // 折前价格描述
        val strikeStart = sb.length
        if (!StringUtil.emptyOrNull(originalPrice)) {
            sb.append(" ")
            sb.append(originalPrice)
            sb.append(" ")
        }
        // append之后设置风格
        val span = TextAppearanceSpan(activity, R.style.hotel_text_14_333333)
        // The base style covers the whole string, including the struck part, and is set only after
        // all appends so its range reaches the end.
        sb.setSpan(span, 0, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val strikeThroughSpan = StrikethroughSpan()
        if (!StringUtil.emptyOrNull(originalPrice)) {
            sb.setSpan(strikeThroughSpan, strikeStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tittleView.text = sb
        contentLayout?.addView(tittleView)
    }

    /**
     * 构建价格优惠描述UI
     */
    private fun addDiscounts() {
        val discountList = requestModel?.discountList ?: arrayListOf()
        // Null entries are skipped; an empty or null list adds nothing.
        for (discountModel in discountList) {
            if (discountModel == null) {
                continue
            }
            val descriptionItemLayout = View.inflate(
                    activity,
                    R.layout.hotel_main_price_description_discount_item_layout,
                    null
            )
            val discountTitle = descriptionItemLayout.findViewById<View>(R.id.title) as TextView
            val discountDesc = descriptionItemLayout.findViewById<View>(R.id.description) as TextView
            val dashLine: View? = descriptionItemLayout.findViewById(R.id.dash_line)
            val discountValue = descriptionItemLayout.findViewById<View>(R.id.subTitle) as TextView
            discountTitle.text = discountModel.title ?: ""
            discountDesc.text = discountModel.description ?: ""
            discountValue.text = discountModel.shortDesc ?: ""
            // 折扣文案为空时，设置不显示
            discountValue.visibility = if (StringUtils.isEmpty(discountModel.shortDesc)) View.GONE else View.VISIBLE
            // The dash line is switched to a software layer before it is given the dash drawable.
            dashLine?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            dashLine?.setBackgroundDrawable(DrawableFactory.getDashLineStyle1())
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // 已有子view时，顶部设置间距
            if (contentLayout?.childCount ?: 0 > 0) {
                layoutParams.topMargin = DeviceUtil.getPixelFromDip(8f)
            }
            contentLayout?.addView(descriptionItemLayout, layoutParams)
        }
    }

    /**
     * 添加总价总结
     */
    private fun addPriceSummary() {
        val pricePreText = requestModel?.pricePreText ?: ""
        val averageTip = requestModel?.averageTip ?: ""
        val currency = requestModel?.currency ?: ""
        val roomPrice = requestModel?.roomPrice ?: ""
        val taxText = requestModel?.taxText ?: ""
        val priceBarBuilder = SpannableStringBuilder("")
        priceBarBuilder.append(pricePreText)
        priceBarBuilder.setSpan(
                TextAppearanceSpan(activity, R.style.hotel_text_12_333333),
                0,
                priceBarBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The average tip and currency prefix are written only together with a non-empty price, so
        // an empty price leaves just the prefix text and tax.
        if (!TextUtils.isEmpty(roomPrice)) {
            if (priceBarBuilder.isNotEmpty()) priceBarBuilder.append(" ")
            val priceSymbolSpanStart = priceBarBuilder.length
            priceBarBuilder.append(averageTip)
            priceBarBuilder.append(currency)
            priceBarBuilder.setSpan(
                    TextAppearanceSpan(activity, R.style.hotel_text_12_ff6600),
                    priceSymbolSpanStart,
                    priceBarBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val priceSpanStart = priceBarBuilder.length
            priceBarBuilder.append(roomPrice)
            priceBarBuilder.setSpan(
                    TextAppearanceSpan(activity, R.style.hotel_text_20_ff6600),
                    priceSpanStart,
                    priceBarBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (!StringUtil.emptyOrNull(taxText)) {
            // The tax text goes on its own line only when something precedes it. For example,
            // "Total", "avg", "$", "500" and "incl. tax" give "Total avg$500\nincl. tax".
            if (priceBarBuilder.isNotEmpty()) priceBarBuilder.append("\n")
            val taxSpanStart = priceBarBuilder.length
            priceBarBuilder.append(taxText)
            priceBarBuilder.setSpan(
                    TextAppearanceSpan(activity, R.style.hotel_text_12_ff6600),
                    taxSpanStart,
                    priceBarBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // This row is added even when every field is empty, leaving an empty text view with a 16dp
        // top margin.
        val priceBar = TextView(activity)
        priceBar.gravity = Gravity.RIGHT
        priceBar.text = priceBarBuilder
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = DeviceUtil.getPixelFromDip(16f)
        contentLayout?.addView(priceBar, layoutParams)
    }

    /**
     * 添加服务费描述
     */
    private fun addTaxExtraFees() {
        val taxExtraFeeList = requestModel?.taxExtraFeeList ?: arrayListOf()
        // A single span instance, created from the application context, is shared by every
        // first-type row in the loop.
        val descSpan = TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_11_f5190a)
        for (taxExtraFeeModel in taxExtraFeeList) {
            if (taxExtraFeeModel == null) {
                continue
            }
            val descriptionItemLayout = View.inflate(
                    activity,
                    R.layout.hotel_main_price_description_discount_item_layout,
                    null
            )
            val discountTitle = descriptionItemLayout.findViewById<View>(R.id.title) as TextView
            val discountDesc = descriptionItemLayout.findViewById<View>(R.id.description) as TextView
            val dashLine = descriptionItemLayout.findViewById<View>(R.id.dash_line)
            val discountValue = descriptionItemLayout.findViewById<View>(R.id.subTitle) as TextView
            discountTitle.text = taxExtraFeeModel.title ?: ""
            discountDesc.text = taxExtraFeeModel.description ?: ""
            dashLine?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            dashLine?.setBackgroundDrawable(DrawableFactory.getDashLineStyle1())
            // With no description, the dash line between title and description is hidden.
            if (StringUtil.emptyOrNull(taxExtraFeeModel.description)) {
                dashLine?.visibility = View.GONE
            }
            if (!StringUtil.emptyOrNull(taxExtraFeeModel.shortDesc)) {
                val descBuilder = SpannableStringBuilder(taxExtraFeeModel.shortDesc)
                // 如果是第一类，设置红色的颜色
                if (taxExtraFeeModel.type == DiscountModelType.discountModelTypeFirst) {
                    descBuilder.setSpan(descSpan, 0, descBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                discountValue.text = descBuilder
                discountValue.visibility = View.VISIBLE
            } else {
                discountValue.visibility = View.GONE
            }
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Unlike discount rows, every fee row gets a 16dp top margin regardless of what
            // precedes it.
            layoutParams.topMargin = DeviceUtil.getPixelFromDip(16f)
            contentLayout?.addView(descriptionItemLayout, layoutParams)
        }
    }

    /**
     * 添加服务费底文案信息
     */
    private fun addTaxFeeNote() {
        val addTaxFeeAddInDisplayPrice = requestModel?.taxFeeAddInDisplayPrice ?: ""
        // Null or empty note text adds no row.
        if (addTaxFeeAddInDisplayPrice.isEmpty()) {
            return
        }
        val tittleView = TextView(activity)
        tittleView.gravity = Gravity.RIGHT
        tittleView.text = addTaxFeeAddInDisplayPrice
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = DeviceUtil.getPixelFromDip(17f)
        layoutParams.bottomMargin = DeviceUtil.getPixelFromDip(16f)
        contentLayout?.addView(tittleView, layoutParams)
    }

    /**
     * 底部按钮相关事件绑定
     */
    private fun bindBottomBar() {
        bottomBarTextView?.text = requestModel?.bottomBarText
        val bottomBarText = requestModel?.bottomBarText
        // Visibility is decided from the raw field, so null and empty text both hide the bar.
        if (bottomBarText == null || bottomBarText.isEmpty()) {
            bottomBarTextView?.visibility = View.GONE
        } else {
            bottomBarTextView?.visibility = View.VISIBLE
        }
        bottomBarTextView?.setBackgroundDrawable(DrawableFactory.getDrawableStyle9())
        // The listener is attached even when the bar is hidden.
        bottomBarTextView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog dismisses before the caller's listener runs, and the listener
                // receives the bar view itself rather than the clicked view argument.
                dismissSelf()
                requestModel?.bottomBarClickListener?.onClick(bottomBarTextView)
            }
        })
        blankView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Tapping the area outside the panel dismisses it without calling the bottom-bar
                // listener.
                dismissSelf()
            }
        })
        closeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismissSelf()
            }
        })
    }

    /**
     * Empty on purpose; all binding already happened in onViewCreated.
     */
    override fun onViewCreateCompleted() {}

    companion object {
        /**
         * This is the only place requestModel is set; it is assigned directly rather than through
         * fragment arguments.
         */
        fun newInstance(requestModel: RequestModel): PriceDescriptionDialog {
            val fragment = PriceDescriptionDialog()
            fragment.requestModel = requestModel
            return fragment
        }
    }
}
