/*
 * Sets up the list header for the promotion mode: it hides the normal date and keyword views,
 * shows the dedicated date layout, and fills its check-in, check-out and night-count text views
 * from a HotelListCacheBean. Each method first asks ASMUtils.getInterface for a handler under its
 * own index, 1 to 4. If one is returned, the call is passed to it and the local body is skipped.
 * updateCheckDateView relies on getCheckDataSsb to build its two-part date labels. Holder access
 * is null-safe, so a null holder or a missing child view leaves that view untouched.
 */
package ctrip.android.hotel.view.promotion.chimelong

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat
import ctrip.android.hotel.view.UI.list.HotelListHeaderHolder
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.foundation.util.DateUtil

object HotelChimelongDataViewPresenter {

    fun handleChimelongPromotiomTitleView(holder: HotelListHeaderHolder?) {
        if (ASMUtils.getInterface("9f3d4b6fe7de205daeeaa2ba1c2af37f", 1) != null) {
            ASMUtils.getInterface("9f3d4b6fe7de205daeeaa2ba1c2af37f", 1).accessFunc(1, arrayOf(holder), this)
            return
        }
        // The standard check-date, keyword and clear-keyword views are hidden so that only the
        // dedicated date layout remains in the header.
        holder?.checkDateLayout?.visibility = View.GONE
        holder?.keywordText?.visibility = View.GONE
        holder?.cleanKeywordButton?.visibility = View.GONE
        holder?.chimelongDateLayout?.visibility = View.VISIBLE
        // The safe cast yields null if night_count is absent or is not a TextView, and the
        // background assignment is then skipped.
        val nightView = holder?.chimelongDateLayout?.findViewById<View>(R.id.night_count) as? TextView
        val background = HotelDrawableUtils.build_stroke_radius(0.5f, "#90cafb", 14f)
        nightView?.background = background
    }


    fun handleChimelongPromotiomTitleViewBg(inputView: View?) {
        if (ASMUtils.getInterface("9f3d4b6fe7de205daeeaa2ba1c2af37f", 2) != null) {
            ASMUtils.getInterface("9f3d4b6fe7de205daeeaa2ba1c2af37f", 2).accessFunc(2, arrayOf(inputView), this)
            return
        }
        // A null inputView changes nothing, because both the receiver and the resources lookup are
        // null-safe.
        inputView?.background = inputView?.resources?.getDrawable(R.drawable.hotel_f0f8ff_radius_15_bg)
    }

    fun updateCheckDateView(holder: HotelListHeaderHolder?, listCacheBean: HotelListCacheBean) {
        if (ASMUtils.getInterface("9f3d4b6fe7de205daeeaa2ba1c2af37f", 3) != null) {
            ASMUtils.getInterface("9f3d4b6fe7de205daeeaa2ba1c2af37f", 3)
                .accessFunc(3, arrayOf(holder, listCacheBean), this)
            return
        }
        // The layout is made visible here as well, so the dates show even if the title-view method
        // was not called first.
        holder?.chimelongDateLayout?.visibility = View.VISIBLE
        val nightCountTv = holder?.chimelongDateLayout?.findViewById<View>(R.id.night_count) as? TextView
        val hotel_check_in_tv = holder?.chimelongDateLayout?.findViewById<View>(R.id.hotel_check_in_tv) as? TextView
        val hotel_check_out_tv = holder?.chimelongDateLayout?.findViewById<View>(R.id.hotel_check_out_tv) as? TextView

        //入住日期
        val chcekInDate = listCacheBean.checkInDate
        // The parsed calendars are reused below for the night count, so checkCalendarIn and
        // checkCalendarOut feed both the labels and the difference.
        val checkCalendarIn = DateUtil.getCalendarByDateStr(chcekInDate)
        val checkInData = DateUtil.getCalendarStrBySimpleDateFormat(checkCalendarIn, 11)
        // The description text takes the city id and becomes the smaller second span of the label.
        val checkInWeek = HotelDoubleCalenarUtils.getCheckInDescriptionText(
                chcekInDate, true, listCacheBean.cityId, false).toString()
        hotel_check_in_tv?.text = getCheckDataSsb(checkInData, checkInWeek)

        //离店日期
        val checkOutDate = listCacheBean.checkOutDate
        val checkCalendarOut = DateUtil.getCalendarByDateStr(checkOutDate)
        val checkOutData = DateUtil.getCalendarStrBySimpleDateFormat(checkCalendarOut, 11)
        // Unlike the check-in text, this description receives both the check-in and the check-out
        // strings.
        val checkOutWeek = HotelDoubleCalenarUtils.getCheckOutDescriptionText(
                chcekInDate, checkOutDate, false, listCacheBean.cityId, false).toString()
        hotel_check_out_tv?.text = getCheckDataSsb(checkOutData, checkOutWeek)

        //入离差
        val inDate2 = DateUtil.getCalendarStrBySimpleDateFormat(checkCalendarIn, 6)
        val outDate2 = DateUtil.getCalendarStrBySimpleDateFormat(checkCalendarOut, 6)
        // Both dates are reformatted with the same pattern code before HotelUtil.getDayCount
        // compares them; a diffValue of 2 renders as "2晚".
        val diffValue = HotelUtil.getDayCount(inDate2, outDate2, false)
        nightCountTv?.text = String.format("%d晚", diffValue)

    }

    /**
     * Joins two spans in the same color with no separator: the first gets 14 and true, the second
     * 12 and false. For example, ("A", "B") yields "AB", with A styled larger than B.
     */
    fun getCheckDataSsb(checkDataStr: String, checkDataTipStr: String): SpannableStringBuilder {
        if (ASMUtils.getInterface("9f3d4b6fe7de205daeeaa2ba1c2af37f", 4) != null) {
            return ASMUtils.getInterface("9f3d4b6fe7de205daeeaa2ba1c2af37f", 4)
                .accessFunc(4, arrayOf(checkDataStr, checkDataTipStr), this) as SpannableStringBuilder
        }
        val ssb = SpannableStringBuilder()
        val v1 = HotelSpannedCompat.getSpannable(checkDataStr, 14, "#0086f6", true)
        val v2 = HotelSpannedCompat.getSpannable(checkDataTipStr, 12, "#0086f6", false)
        ssb.append(v1).append(v2)
        return ssb
    }

}
