/*
 * Decides whether a new-customer coupon dialog has anything to show and builds the small views it
 * displays. isShowNewClientCouponDialog combines isHasCouponContent and isHasPointRewardContent,
 * and the latter depends on isNeedShowNewUserCouponPage. getRewardItem picks the first reward
 * item, and transferRewardReceivalItem2HotelCouponEntity turns an item into a HotelCouponEntity
 * stamped with defaultCouponId. getRewardDetailChildView and getDivierline create views. The
 * object holds no state besides defaultCouponId, and each method returns an ASMUtils.getInterface
 * handler's result in place of its body when a handler exists.
 */
package ctrip.android.hotel.view.UI.list.coupon.helper

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelCouponEntity
import ctrip.android.hotel.contract.model.HotelCouponModel
import ctrip.android.hotel.contract.model.HotelDeductionEntity
import ctrip.android.hotel.contract.model.RewardReceival
import ctrip.android.hotel.contract.model.RewardReceivalItem
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.base.component.CtripBaseApplication

object HotelNewClientCouponHelper {
    /**
     * This is private and never reassigned here. getRewardLocalId returns it and each converted
     * reward uses it as couponId, so the two values always agree.
     */
    private var defaultCouponId = 99

    fun getRewardReceivalLocalId(): Int {
        if (ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 1) != null)
            return ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 1).accessFunc(1, arrayOf<Any>(), this) as Int
        return defaultCouponId
    }

    fun isShowNewClientCouponDialog(hotelCouponModel: HotelCouponModel?): Boolean {
        if (ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 2) != null)
            return ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 2).accessFunc(2, arrayOf(hotelCouponModel), this) as Boolean
        // True when either source has something to show. A null model makes both arguments null
        // and gives false.
        return (isHasCouponContent(
            hotelCouponModel?.hotelCouponList)
                || isHasPointRewardContent(hotelCouponModel?.rewardReceival))
    }

    fun isHasCouponContent(hotelCouponList: List<HotelCouponEntity>?): Boolean {
        if (ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 3) != null)
            return ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 3).accessFunc(3, arrayOf(hotelCouponList), this) as Boolean
        // Emptiness is checked first, so the HotelUtils call never receives a null or empty list.
        return hotelCouponList != null
                && hotelCouponList.size > 0
                && HotelUtils.isNeedShowNewUserCouponPage(hotelCouponList)
    }

    fun isHasPointRewardContent(rewardReceival: RewardReceival?): Boolean {
        if (ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 4) != null)
            return ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 4).accessFunc(4, arrayOf(rewardReceival), this) as Boolean
        // Like isHasPointRewards, but it also requires at least one item with state 0.
        return rewardReceival != null
                && rewardReceival?.rewardItems != null
                && (rewardReceival?.rewardItems?.size ?: 0) > 0
                && isNeedShowNewUserCouponPage(rewardReceival?.rewardItems)
    }


    fun isHasCoupons(hotelCouponList: List<HotelCouponEntity>?): Boolean {
        if (ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 5) != null)
            return ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 5).accessFunc(5, arrayOf(hotelCouponList), this) as Boolean
        // Unlike isHasCouponContent, any non-empty list counts, with no further check of its
        // content.
        return hotelCouponList != null && hotelCouponList.size > 0
    }

    fun isHasPointRewards(rewardReceival: RewardReceival?): Boolean {
        if (ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 6) != null)
            return ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 6).accessFunc(6, arrayOf(rewardReceival), this) as Boolean
        return rewardReceival != null
                && rewardReceival?.rewardItems != null
                && (rewardReceival?.rewardItems?.size ?: 0) > 0
    }

    fun isNeedShowNewUserCouponPage(rewardReceivals: List<RewardReceivalItem?>?): Boolean {
        if (ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 7) != null)
            return ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 7).accessFunc(7, arrayOf(rewardReceivals), this) as Boolean
        if (rewardReceivals == null)
            return false
        // Null items never match because it?.state is then null, not 0. Example: states [1, null,
        // 0] give true, while [1, 2] or an empty list give false.
        return rewardReceivals.firstOrNull {
            it?.state == 0
        } != null
    }

    fun getRewardItem(rewardReceival: RewardReceival): RewardReceivalItem? {
        if (ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 8) != null)
            return ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 8).accessFunc(8, arrayOf(rewardReceival), this) as RewardReceivalItem?
        val list = rewardReceival.rewardItems
        // Only the first item is used. A null or empty list returns null instead of throwing.
        return (if (list.isNullOrEmpty()) null else list[0])
    }

    fun transferRewardReceivalItem2HotelCouponEntity(rewardReceivalItem: RewardReceivalItem?): HotelCouponEntity {
        if (ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 9) != null)
            return ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 9).accessFunc(9, arrayOf(rewardReceivalItem), this) as HotelCouponEntity
        // Missing fields fall back to an empty name and amount, a null description, state 0 and
        // strategy id -1. A null item therefore yields state 0, which isNeedShowNewUserCouponPage
        // treats as showable. The reward cost is appended to deductionList as a deduction's amount
        // text.
        return HotelCouponEntity().apply {
            this.couponName = rewardReceivalItem?.rewardSummary ?: ""
            this.couponDesc = rewardReceivalItem?.rewardRemark ?: null
            this.couponId = defaultCouponId
            this.state = rewardReceivalItem?.state ?: 0
            this.couponStrategyId = rewardReceivalItem?.rewardTypeId ?: -1
            this.deductionList.add(HotelDeductionEntity().apply {
                this.deductionAmountText = rewardReceivalItem?.rewardCost ?: ""
            })
        }
    }

    /**
     * Returns a vertical LinearLayout with a single-line title and, below it, one single-line
     * TextView showing subTitle then content in different styles. Both views are centred
     * horizontally.
     */
    fun getRewardDetailChildView(
        context: Context?,
        title: String, subTitle: String, content: String
    ): LinearLayout {
        if (ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 10) != null)
            return ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 10).accessFunc(10, arrayOf(context, title, subTitle, content), this) as LinearLayout
        val childLayout = LinearLayout(context)
        childLayout.orientation = LinearLayout.VERTICAL

        val tvTitle = TextView(context)
        tvTitle.text = title
        tvTitle.isSingleLine = true
        TextViewCompat.setTextAppearance(tvTitle, R.style.hotel_text_12_333333)

        val tvSubTitle = TextView(context)
        val ssb = SpannableStringBuilder()
        // Each append puts its span over only the text just added, so the two parts keep separate
        // styles.
        ssb.append(subTitle, TextAppearanceSpan(context, R.style.hotel_text_9_666666), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The full-width yen sign U+FFE5 is replaced with U+00A5 before styling, so "￥20" becomes
        // "¥20".
        ssb.append(
            content.replace('\uffe5', '\u00a5'),
            TextAppearanceSpan(context, R.style.hotel_text_9_f55227),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvSubTitle.text = ssb
        tvSubTitle.isSingleLine = true



        val tvTitleParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )


        // In a vertical LinearLayout, this gravity centres the child across the width.
        tvTitleParams.gravity = Gravity.CENTER_HORIZONTAL
        val tvSubTitleParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tvSubTitleParams.gravity = Gravity.CENTER_HORIZONTAL
        // 子控件添加进入父控件
        childLayout.addView(tvTitle, tvTitleParams)
        childLayout.addView(tvSubTitle, tvSubTitleParams)
        return childLayout
    }

    /**
     * Returns a bare ImageView whose background is the dashed vertical line drawable. No layout
     * params are set, so the caller has to size it. The drawable is loaded through the application
     * instance rather than the passed context.
     */
    fun getDivierline(context: Context?): View {
        if (ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 11) != null)
            return ASMUtils.getInterface("9120622181ac661bc9dd5e6cda040b70", 11).accessFunc(11, arrayOf(context), this) as View
        val ivLine = ImageView(context)
        ivLine.setBackgroundDrawable(CtripBaseApplication.getInstance().resources.getDrawable(R.drawable.hotel_line_dashed_vertical))
        return ivLine
    }
}
