/*
 * A hotel interval calendar that limits which dates can be picked to a coupon's usable date range.
 * loadData reads the coupon settings from the Session and the initial selection from mExtraData.
 * It then disables dates outside the range or listed as unsuitable, and labels the check-in and
 * check-out cells. After each check-in pick, onLeftDateSelected re-applies the range and uses
 * calculateRegion to find the nearest unsuitable date after check-in. Depending on
 * universalCouponListType and couponCount, it then disables check-out dates beyond that point. The
 * range calendars and unsuitable set filled by loadData are shared state the selection handlers
 * rely on, so loadData must run first.
 */
package ctrip.android.hotel.view.UI.inquire

import ctrip.android.basebusiness.eventbus.CtripEventBus
import ctrip.android.hotel.framework.session.Session
import ctrip.android.hotel.framework.utils.HotelDateUtil
import ctrip.android.hotel.framework.utils.HotelLogUtil
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils
import ctrip.base.ui.ctcalendar.CtripCalendarModel
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel
import ctrip.base.ui.ctcalendar.CtripCalendarViewForInterval
import ctrip.foundation.util.DateUtil
import java.util.Calendar

class HotelCalendarUniversalCouponFragmentInterval : CtripCalendarViewForInterval() {
    var couponCount: Int? = 0
    var calendarRegionLeft: String? = null
    var calendarRegionRight: String? = null
    /**
     * Parsed from calendarRegionLeft in loadData; stays null when universalCouponListType is 0 or
     * absent.
     */
    var calendarRegionLeftCalendar: Calendar? = null
    /**
     * Parsed from calendarRegionRight in loadData, and used as the range end by every later
     * restriction.
     */
    var calendarRegionRighCalendart: Calendar? = null
    var universalCouponListType: Int? = null
    /**
     * Filled only by adding parsed strings in loadData; lookups with contains depend on Calendar
     * equality.
     */
    var unsuitableCalendarSet: MutableSet<Calendar> = mutableSetOf()
    var couponAdditionText: String? = null

    override fun loadData() {
        super.loadData()
        couponCount = Session.getSessionInstance().getAttribute("couponCount") as? Int
        calendarRegionLeft = Session.getSessionInstance().getAttribute("regionleft") as? String
        calendarRegionRight = Session.getSessionInstance().getAttribute("regionright") as? String
        universalCouponListType = Session.getSessionInstance().getAttribute("universalCouponListType") as? Int
        val unsuitableSet = Session.getSessionInstance().getAttribute("unsuitableset") as? Set<String>
        couponAdditionText = Session.getSessionInstance().getAttribute("couponAdditionText") as? String
        unsuitableSet?.forEach {
            unsuitableCalendarSet.add(DateUtil.getCalendarByDateStr(it))
        }
        val model = mExtraData.getSerializable("key_CtripCalendarModel") as? CtripCalendarModel
        val returnDate = model?.getmReturnSelectedDate()
        val selectedDate = model?.getmSelectedDate()
        // Type 0 or a missing type leaves the base calendar's enabled dates untouched.
        if (universalCouponListType != 0 && universalCouponListType != null) {
            calendarRegionLeftCalendar = DateUtil.getCalendarByDateStr(calendarRegionLeft)
            calendarRegionRighCalendart = DateUtil.getCalendarByDateStr(calendarRegionRight)
            // The range is applied only when its end is not before today and hasCouponRegion
            // accepts both bounds; otherwise every date is disabled.
            if (!DateUtil.dateCalendarBeforeToday(calendarRegionRighCalendart, 2) && HotelDoubleCalenarUtils.hasCouponRegion(calendarRegionLeft, calendarRegionRight)) {
                updateDisabledDates(calendarRegionLeftCalendar, calendarRegionRighCalendart, unsuitableCalendarSet, isUnknown = false)
                updateDateLabels(selectedDate, returnDate, isUnknown = false)
            } else {
                updateDisabledDates(null, null, null, isUnknown = true)
            }
        }
    }

    /**
     * Cells inside the current selection, from mSelectedDate to mReturnSelectedDate, are skipped.
     * Every other cell is enabled when it lies in the range and is not unsuitable, and disabled
     * otherwise.
     */
    private fun updateDisabledDates(regionLeftCalendar: Calendar?, regionRightCalendar: Calendar?, unsuitableDates: Set<Calendar>?, isUnknown: Boolean) {
        // Unknown mode disables every cell regardless of the other arguments.
        if (isUnknown) {
            allDates?.forEach { list ->
                list?.forEach { it?.disable() }
            }
            return
        }
        // Without both bounds nothing is changed, so earlier enable states remain.
        if (regionLeftCalendar == null || regionRightCalendar == null) return
        allDates?.forEach { list ->
            list.forEach { calendarModel ->
                if (calendarModel != null && !HotelDateUtil.inRegion(mSelectedDate, calendarModel.calendar, mReturnSelectedDate)) {
                    if (HotelDateUtil.inRegion(regionLeftCalendar, calendarModel.calendar, regionRightCalendar)) {
                        if (unsuitableDates?.isNotEmpty() == true && unsuitableDates.contains(calendarModel.calendar)) {
                            calendarModel.disable()
                        } else {
                            calendarModel.setDisableFalse()
                        }
                    } else {
                        calendarModel.disable()
                    }
                }
            }
        }
    }

    override fun onLeftDateSelected(departCalendar: CtripCalendarSelectModel?) {
        super.onLeftDateSelected(departCalendar)
        // Clears all labels, since the previous check-in and check-out labels no longer match the
        // new pick.
        updateDateLabels(null, null, isUnknown = true)
        // Restores the range-wide state first, so narrowing left over from a previous check-in
        // pick does not carry over.
        updateDisabledDates(calendarRegionLeftCalendar, calendarRegionRighCalendart, unsuitableCalendarSet, isUnknown = false)
        // An unsuitable check-in blocks every check-out from the next day through the day after
        // the range end. For example, check-in on the 10th with the range ending on the 20th
        // disables the 11th through the 21st. The tips are then left unchanged.
        if (departCalendar?.leftSelectDate != null && unsuitableCalendarSet.contains(departCalendar.leftSelectDate)) {
            disableRange(DateUtil.calculateCalendar(departCalendar.leftSelectDate, Calendar.DATE, 1), DateUtil.calculateCalendar(calendarRegionRighCalendart, Calendar.DATE, 1))
            return
        }
        setSelectTips("入住", if (couponAdditionText.isNullOrEmpty()) "请选择离店日期" else "请选择离店日期，$couponAdditionText", true)
        // The narrowing below applies only to coupon types 1 and 2.
        if (universalCouponListType == 0 || universalCouponListType == null) return
        if (couponCount == 0 && (calendarRegionLeft.isNullOrEmpty() && calendarRegionRight.isNullOrEmpty())) return
        if (departCalendar?.leftSelectDate == null || departCalendar.isLeftDate == false) return
        // The range end is passed as the fallback right bound for the case with no unsuitable date
        // after check-in.
        val result = calculateRegion(unsuitableCalendarSet, departCalendar.leftSelectDate, calendarRegionRighCalendart)
        val regionType = result.regionType
        val days = result.days
        val leftSelectCalendar = result.leftSelectCalendar
        val newRightCalendar = result.newRegionRightCalendar
        val olderRightCalendar = result.olderRegionRightCalendar
        HotelLogUtil.d("cjf", "onLeftDateSelected: $regionType $days  ${DateUtil.getCalendarStrBySimpleDateFormat(newRightCalendar, 6)} ${DateUtil.getCalendarStrBySimpleDateFormat(olderRightCalendar, 6)}")
        // Type 2 only cuts at the nearest unsuitable date. Type 1 also caps the stay at
        // couponCount nights.
        when {
            (regionType == TYPE_IN_UNKNOWN_REGION || (regionType == TYPE_IN_CONTINUOUS_REGION && universalCouponListType == 2)) -> return
            (regionType == TYPE_IN_DISCONTINUOUS_REGION && universalCouponListType == 2) -> {
                //不连续（日期范围）
                disableRange(newRightCalendar, olderRightCalendar)
            }
            (regionType == TYPE_IN_DISCONTINUOUS_REGION && (universalCouponListType == 1)) -> {
                //不连续（日期范围）
                if (days <= couponCount!!) {
                    // The unsuitable date stays selectable as a check-out day. For example, with
                    // couponCount 3 and days 3, that date is enabled and everything from the next
                    // day through the day after the range end is disabled.
                    enableDate(newRightCalendar)
                    disableRange(DateUtil.calculateCalendar(newRightCalendar, Calendar.DATE, 1), DateUtil.calculateCalendar(olderRightCalendar, Calendar.DATE, 1))
                } else {
                    // With more nights than the coupon covers, check-out is blocked from check-in
                    // plus couponCount + 1 onward. With couponCount 2 and check-in on the 10th,
                    // this starts at the 13th.
                    disableRange(DateUtil.calculateCalendar(leftSelectCalendar, Calendar.DATE, couponCount!! + 1), olderRightCalendar)
                }
            }
            (regionType == TYPE_IN_CONTINUOUS_REGION && universalCouponListType == 1) -> {
                //连续
                if (days < couponCount!!) {
                    // The day after the range end becomes a valid check-out while the stay still
                    // fits the coupon, e.g. days 2 against couponCount 3.
                    enableDate(DateUtil.calculateCalendar(newRightCalendar, Calendar.DATE, 1))
                } else {
                    // Otherwise dates from check-in plus couponCount + 1 through the day after the
                    // range end are disabled.
                    disableRange(DateUtil.calculateCalendar(leftSelectCalendar, Calendar.DATE, couponCount!! + 1), DateUtil.calculateCalendar(newRightCalendar, Calendar.DATE, 1))
                }
            }
        }
    }

    /**
     * Returns the unknown type with days -1 when either bound is null. It returns continuous when
     * no unsuitable date falls after check-in. Otherwise it returns discontinuous, with the
     * nearest later unsuitable date as the new right end.
     */
    private fun calculateRegion(unsuitableDates: Set<Calendar>?, leftSelectCalendar: Calendar?, newRightCalendar: Calendar?): DateRegionResult {
        if (leftSelectCalendar == null || newRightCalendar == null) return DateRegionResult(TYPE_IN_UNKNOWN_REGION, -1, null, null, null)
        if (unsuitableDates == null || unsuitableDates.isEmpty()) {
            val days = DateUtil.calcTwoDate(DateUtil.getCalendarStrBySimpleDateFormat(leftSelectCalendar, 6), DateUtil.getCalendarStrBySimpleDateFormat(newRightCalendar, 6))
            return DateRegionResult(TYPE_IN_CONTINUOUS_REGION, days, leftSelectCalendar, newRightCalendar, newRightCalendar)
        }
        var leastDays = Int.MAX_VALUE
        var leastDate = newRightCalendar
        unsuitableDates.forEach {
            // Unsuitable dates on or before the check-in day are ignored. Dates past the range end
            // are still considered.
            if (!(DateUtil.firstCalendarAfterSecondCalendar(leftSelectCalendar, it, 2) || DateUtil.firstCalendarEquleSecondCalendar(leftSelectCalendar, it, 2))) {
                val days = HotelDateUtil.calcTwoDate(leftSelectCalendar, it)
                // Because of <=, a later entry at an equal distance replaces an earlier one.
                if (days <= leastDays) {
                    leastDays = days
                    leastDate = it
                }
            }
        }
        // The MAX_VALUE sentinel surviving the loop means no unsuitable date comes after check-in.
        if (leastDays == Int.MAX_VALUE) {
            val days = DateUtil.calcTwoDate(DateUtil.getCalendarStrBySimpleDateFormat(leftSelectCalendar, 6), DateUtil.getCalendarStrBySimpleDateFormat(newRightCalendar, 6))
            return DateRegionResult(TYPE_IN_CONTINUOUS_REGION, days, leftSelectCalendar, newRightCalendar, newRightCalendar)
        }
        return DateRegionResult(TYPE_IN_DISCONTINUOUS_REGION, leastDays, leftSelectCalendar, leastDate, newRightCalendar)
    }

    /**
     * newRegionRightCalendar is the effective end, either the nearest unsuitable date or the range
     * end. olderRegionRightCalendar is always the range end.
     */
    data class DateRegionResult(val regionType: Int, val days: Int, val leftSelectCalendar: Calendar?, val newRegionRightCalendar: Calendar?, val olderRegionRightCalendar: Calendar?) {
        override fun toString(): String =
            "Result(regionType=$regionType, days=$days, leftSelectCalendar=$leftSelectCalendar, newRegionRightCalendar=$newRegionRightCalendar, olderRegionRightCalendar=$olderRegionRightCalendar)"
    }

    /**
     * 批量更新入住/离店 tips
     */
    private fun updateDateLabels(starDate: Calendar?, endDate: Calendar?, isUnknown: Boolean) {
        if (isUnknown) {
            allDates?.forEach { list ->
                list?.forEach { it?.setLabel("") }
            }
            return
        }

        // Both dates are required; if either is null the existing labels are kept.
        if (starDate != null && endDate != null) {
            allDates?.forEach { list ->
                list?.forEach {
                    // The start date is checked first, so when both dates are the same day that
                    // cell gets the check-in label.
                    if (DateUtil.firstDateStrEquleSecondDateStr(it.calendar, starDate, 2)) {
                        it.setLabel("入住")
                    } else if (DateUtil.firstDateStrEquleSecondDateStr(it.calendar, endDate, 2)) {
                        it.setLabel("离店")
                    } else {
                        it.setLabel("")
                    }
                }
            }
        }
    }

    /**
     * Re-enables only the cell on the target day and leaves all other cells unchanged; a null
     * target is ignored.
     */
    private fun enableDate(targetDate: Calendar?) {
        if (targetDate == null) {
            return
        }
        allDates?.forEach { list ->
            list?.forEach {
                if (it != null && DateUtil.firstCalendarEquleSecondCalendar(targetDate, it.calendar, 2)) {
                    it.setDisableFalse()
                }
            }
        }
    }

    /**
     * Only disables cells and never re-enables any, so callers reset state with
     * updateDisabledDates before calling it.
     */
    private fun disableRange(starDate: Calendar?, endDate: Calendar?) {
        if (starDate == null || endDate == null) {
            return
        }
        allDates?.forEach { list ->
            list?.forEach {
                if (it != null) {
                    if (HotelDateUtil.inRegion(starDate, it.calendar, endDate)) {
                        it.disable()
                    }
                }
            }
        }
    }

    override fun onRightDataSelected(departCalendar: CtripCalendarSelectModel?) {
        super.onRightDataSelected(departCalendar)
        // Tips and the event are produced only once both ends of the stay are chosen.
        if (departCalendar?.leftSelectDate == null || departCalendar.rightSelectDate == null) return
        // The night count is the day difference between check-in and check-out, computed from the
        // formatted date strings.
        val defferentDay = DateUtil.calcTwoDate(DateUtil.getCalendarStrBySimpleDateFormat(departCalendar.leftSelectDate, 6), DateUtil.getCalendarStrBySimpleDateFormat(departCalendar.rightSelectDate, 6))
        setSelectTips("离店", String.format("%d晚", defferentDay), false)
        // Posts the completed selection model on CtripEventBus for any subscribers.
        CtripEventBus.post(departCalendar)
    }

    /**
     * Region type codes produced by calculateRegion and branched on in onLeftDateSelected.
     */
    companion object {
        const val TYPE_IN_UNKNOWN_REGION = 0
        const val TYPE_IN_DISCONTINUOUS_REGION = 1
        const val TYPE_IN_CONTINUOUS_REGION = 2
    }
}
