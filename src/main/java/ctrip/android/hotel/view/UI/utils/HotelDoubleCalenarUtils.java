/*
 * Builds the hotel date-picker screens and supplies the date checks and labels that go with them.
 * Both launchers fill a CtripCalendarModel builder, copy shared values into the Session, and then
 * hand the built model to CtripCalendarManager.goCalendar. Most dates come from the hotel's
 * current date in HotelCacheableDB rather than the device clock; the universal-coupon launcher is
 * the exception and uses CtripTime. Every method first asks ASMUtils for an interface registered
 * under the same key and that method's own index. If one is found, the call and its arguments go
 * to that interface, its result is returned, and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.utils;

import android.app.Activity;
import android.text.Spannable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.HotelDoubleCalenarOptions;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.view.UI.inquire.HotelCalendarFragmentForSingle;
import ctrip.android.hotel.view.UI.inquire.HotelCalendarFragmentInterval;
import ctrip.android.hotel.view.UI.inquire.HotelCalendarLongRentFragmentInterval;
import ctrip.android.hotel.view.UI.inquire.HotelCalendarUniversalCouponFragmentInterval;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarManager;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.model.ConfirmTopInfoModel;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stateless apart from the static mIsOversea field, so all members are called statically.
 */
public class HotelDoubleCalenarUtils {
    /**
     * Overwritten by every getCheckInDescriptionText call, so it holds the isOversea flag of the
     * most recent check-in label that was built.
     */
    public static boolean mIsOversea;
    /**
     * Passed as the calendar tag when options.isTodayBeforeDawn is set; otherwise the tag is the
     * empty string.
     */
    public static final String TODAY_BEFOREDAWN_TAG = "isTodayBeforeDawn";

    public static void goToCheckDateDoubleCalendar(Activity activity, HotelDoubleCalenarOptions options) {
        if (ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 5) != null) {
            ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 5).accessFunc(5, new Object[]{activity, options}, null);
            return;
        }
        Calendar minDate = HotelCacheableDB.instance().getCurrentDateForHotel(options.cityId, options.latitude, options.longitude);
        // Overseas "my location" searches start one day earlier once the time zone request has been sent
        if ((options.cityName.startsWith("我的位置") || options.cityId <= 0) && options.isOversea && HotelTimeZoneManager.INSTANCE.getTimeZoneServiceSended()) {
            minDate = DateUtil.calculateCalendar(minDate, Calendar.DAY_OF_MONTH, -1);
        }
        // Both adjustments can apply. For example, an overseas "my location" search that also
        // allows yesterday starts two days before the hotel's current date.
        if (options.isCanChooseTodayYesterday) {
            minDate = DateUtil.calculateCalendar(minDate, Calendar.DAY_OF_MONTH, -1);
        }
        Calendar maxDate = Calendar.getInstance();
        CtripCalendarModel.CalendarSelectExchangeModelBuilder calendarSelectExchangeModelBuilder = new CtripCalendarModel.CalendarSelectExchangeModelBuilder();
        // Only year, month and day are copied into a new Calendar, so the max date is a separate
        // object from minDate and changing it leaves the min date alone. The time of day comes from
        // getInstance().
        maxDate.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));
        // The last selectable day is 50 months after the min date.
        maxDate.add(Calendar.MONTH, 50);
        String titleText = options.isDetailPriceCalendarCase ? "低价日历" : "选择日期";
        calendarSelectExchangeModelBuilder.setTitleBarColor(0).setCalendarTheme(1).setmTitleText(titleText).setmMinDate(minDate).setmMaxDate(maxDate).setnDelayOffset(28).setnTotalMonth(DateUtil.getCalenderMonthDuration(minDate, maxDate) + 1).setmSelectedDate(DateUtil.getCalendarByDateStr(options.checkin)).setmReturnSelectedDate(DateUtil.getCalendarByDateStr(options.checkout)).setIsOpenViewCalendar(true).setCanChooseSameDayForInterval(false);
        Class cls = options.isShowSingleCalenar ? HotelCalendarFragmentForSingle.class : HotelCalendarFragmentInterval.class;
        calendarSelectExchangeModelBuilder.setTag(options.isTodayBeforeDawn ? TODAY_BEFOREDAWN_TAG : "").setBizType("hotel").setIsInland(!options.isOversea).setmCodeTitle("HO103").setCurrentDate(HotelCacheableDB.instance().getCurrentDateForHotel(options.cityId, options.latitude, options.longitude)).setShowToday(options.isShowToday).setIsFourLines(true).setCalendarFragment(cls);
        // The price-calendar tip adds a tax/fee note when the hotel is overseas or HotelUtils
        // marks the city ID as HMT; otherwise it shows the shorter note. In both cases the tip is
        // highlighted.
        if (options.isDetailPriceCalendarCase) {
            calendarSelectExchangeModelBuilder.setTipsMessage(HotelUtils.isHMTHotelByCityId(options.cityId) || options.isOversea ? "*以下价格为单晚入住参考价（不含税/费）" : "*以下价格为单晚入住参考价");
            calendarSelectExchangeModelBuilder.highLightTipsMessage();
        } else {
            // An arrival tip appears only when yesterday is selectable and HotelDateUtil reports
            // that the range is check-in today, check-out tomorrow for this city. In every other
            // case the tip starts out empty.
            String doubleCalenarArriveTimeTips = (!options.isCanChooseTodayYesterday || !HotelDateUtil.isTodayCheckInTomorrowCheckOut(DateUtil.getCalendarByDateStr(options.checkin), DateUtil.getCalendarByDateStr(options.checkout), options.cityId)) ? "" : getDoubleCalenarArriveTimeTips(options.cityId);
            if (options.isOversea) {
                // The local-date notice gets a trailing Chinese comma only when an arrival tip
                // follows. Overseas calendars therefore always show a tip, even if it is only the
                // notice.
                String localDateNotice = StringUtil.emptyOrNull(doubleCalenarArriveTimeTips) ? "所选日期为酒店当地日期" : "所选日期为酒店当地日期，";
                doubleCalenarArriveTimeTips = String.format("%s%s", localDateNotice, doubleCalenarArriveTimeTips);
            }
            if (!StringUtil.emptyOrNull(doubleCalenarArriveTimeTips)) {
                calendarSelectExchangeModelBuilder.setTipsMessage(doubleCalenarArriveTimeTips);
            }
        }
        if (options.isLongRentCalendar) {
            calendarSelectExchangeModelBuilder.setSubTitleText("需大于" + HotelUtil.getLongShortRentDays() + "晚");
            calendarSelectExchangeModelBuilder.setCalendarFragment(HotelCalendarLongRentFragmentInterval.class);
        }
        // Clears the flag left by an earlier launch, so the session marks a confirm button only
        // when this launch adds one.
        if (Session.getSessionInstance().hasAttribute("CALENDAR_CONTAIN_CONFIRM_BUTTON")) {
            Session.getSessionInstance().removeAttribute("CALENDAR_CONTAIN_CONFIRM_BUTTON");
        }
        if (options.isShowConfirmButton()) {
            // The confirm-mode tip text is looked up in HotelDBUtils under a fixed ID, with a
            // built-in sentence used when the lookup is empty. It replaces any tip set above.
            String remarkSpecialOfferValueByID = HotelDBUtils.getRemarkSpecialOfferValueByID(177010);
            if (StringUtil.emptyOrNull(remarkSpecialOfferValueByID)) {
                remarkSpecialOfferValueByID = "修改后原订单将取消，需按照酒店或供应商最新价格确认订单。";
            }
            calendarSelectExchangeModelBuilder.setBottomConfirmText("查看空房情况").setConfirmSelectedTypeEnum(CtripCalendarModel.ConfirmSelectedTypeEnum.DOUBLE).setIsUnSelectedClose(true).setTipsMessage(remarkSpecialOfferValueByID);
            Session.getSessionInstance().putAttribute("CALENDAR_CONTAIN_CONFIRM_BUTTON", 1);
        }
        // The new calendar view turns on sliding selection and double confirmation with "入:"/"离:"
        // labels. It runs after the confirm-button block, so it overrides that block's bottom
        // text.
        if (HotelUtils.isHitNewCalendarView()) {
            ConfirmTopInfoModel confirmTopInfoModel = new ConfirmTopInfoModel();
            confirmTopInfoModel.key1 = "入:";
            confirmTopInfoModel.key2 = "离:";
            calendarSelectExchangeModelBuilder.setIsSlidingSelection(true).setIsUnSelectedClose(true).setBottomConfirmText("确认").setConfirmTopInfo(confirmTopInfoModel).setConfirmSelectedTypeEnum(CtripCalendarModel.ConfirmSelectedTypeEnum.DOUBLE);
        }
        // creat() is called only after every option above is set; the model built at this point is
        // what the calendar screen receives.
        CtripCalendarManager.goCalendar(activity, calendarSelectExchangeModelBuilder.creat());
    }

    /**
     * Opens the interval calendar for universal coupons. The range runs from CtripTime's current
     * calendar to 50 months later, the calendar is always marked inland, and today is always
     * shown. Any exception is logged and the calendar is not opened.
     */
    public static void goToUniversalCouponDoubleCalendar(Activity activity, HotelDoubleCalenarOptions options) {
        if (ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 1) != null) {
            ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 1).accessFunc(1, new Object[]{activity, options}, null);
            return;
        }
        try {
            Calendar currentCalendar = CtripTime.getCurrentCalendar();
            Calendar calendar = Calendar.getInstance();
            CtripCalendarModel.CalendarSelectExchangeModelBuilder calendarSelectExchangeModelBuilder = new CtripCalendarModel.CalendarSelectExchangeModelBuilder();
            // Year, month and day are copied into a separate Calendar, so adding 50 months to the
            // max date leaves the min date unchanged.
            calendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));
            calendar.add(Calendar.MONTH, 50);
            calendarSelectExchangeModelBuilder.setTitleBarColor(0).setCalendarTheme(1).setmTitleText("选择日期").setmMinDate(currentCalendar).setmMaxDate(calendar).setnDelayOffset(28).setnTotalMonth(DateUtil.getCalenderMonthDuration(currentCalendar, calendar) + 1).setmSelectedDate(DateUtil.getCalendarByDateStr(options.checkin)).setmReturnSelectedDate(DateUtil.getCalendarByDateStr(options.checkout)).setIsOpenViewCalendar(true).setCanChooseSameDayForInterval(false).setBizType("hotel").setIsInland(true).setmCodeTitle("HO103").setCurrentDate(CtripTime.getCurrentCalendar()).setIsFourLines(true).setShowToday(true).setCalendarFragment(HotelCalendarUniversalCouponFragmentInterval.class);
            Session.getSessionInstance().removeAttribute("couponCount");
            Session.getSessionInstance().removeAttribute("regionleft");
            Session.getSessionInstance().removeAttribute("regionright");
            Session.getSessionInstance().removeAttribute("universalCouponListType");
            Session.getSessionInstance().removeAttribute("unsuitableset");
            Session.getSessionInstance().removeAttribute("couponAdditionText");
            // A coupon tip is set only for list type 1 when hasCoupon holds. An expired region end
            // gives the expiry notice instead of the count message.
            if (options.universalCouponListType == 1 && hasCoupon(options.couponCount, options.regionleft, options.regionright)) {
                if (HotelDateUtil.isExpire(options.regionright)) {
                    calendarSelectExchangeModelBuilder.setTipsMessage("您的券已过期，当前无法预约酒店");
                } else {
                    // The same count fills both placeholders. With couponCount 3 the tip reads
                    // "您当前购买3张券，最多可选3晚", followed by "，" and the unsuitable-date description when
                    // that description is non-empty.
                    String format = String.format(Locale.CHINA, "您当前购买%d张券，最多可选%d晚", Integer.valueOf(options.couponCount), Integer.valueOf(options.couponCount));
                    StringBuilder sb = new StringBuilder(format);
                    if (StringUtil.isNotEmpty(options.unsuitableDateDescription)) {
                        sb.append("，").append(options.unsuitableDateDescription);
                    }
                    calendarSelectExchangeModelBuilder.setTipsMessage(sb.toString());
                }
            }
            Session.getSessionInstance().putAttribute("couponCount", options.couponCount);
            Session.getSessionInstance().putAttribute("regionleft", options.regionleft);
            Session.getSessionInstance().putAttribute("regionright", options.regionright);
            Session.getSessionInstance().putAttribute("universalCouponListType", options.universalCouponListType);
            Session.getSessionInstance().putAttribute("unsuitableset", options.unsuitableSet);
            Session.getSessionInstance().putAttribute("couponAdditionText", options.couponAdditionText);
            CtripCalendarManager.goCalendar(activity, calendarSelectExchangeModelBuilder.creat());
        } catch (Exception e) {
            HotelLogUtil.e("gotocalendar", "go to universal coupon calendar error");
        }
    }

    /**
     * True only when the count is positive and both region bounds are non-empty. A count of 0
     * returns false whatever the regions are.
     */
    public static boolean hasCoupon(int couponCount, String regionLeft, String regionRight) {
        return ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 2) != null ? ((Boolean) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 2).accessFunc(2, new Object[]{new Integer(couponCount), regionLeft, regionRight}, null)).booleanValue() : hasCouponCount(couponCount) && hasCouponRegion(regionLeft, regionRight);
    }

    /**
     * Zero and negative counts both mean no coupon.
     */
    public static boolean hasCouponCount(int couponCount) {
        return ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 3) != null ? ((Boolean) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 3).accessFunc(3, new Object[]{new Integer(couponCount)}, null)).booleanValue() : couponCount > 0;
    }

    /**
     * Both bounds are required; one empty bound makes the region count as absent.
     */
    public static boolean hasCouponRegion(String regionLeft, String regionRight) {
        return ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 4) != null ? ((Boolean) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 4).accessFunc(4, new Object[]{regionLeft, regionRight}, null)).booleanValue() : StringUtil.isNotEmpty(regionLeft) && StringUtil.isNotEmpty(regionRight);
    }

    /**
     * Fills the {0} placeholder of the before-dawn template with the day before the hotel's
     * current date. Returns "" when the template is empty or has no {0}, which can happen only if
     * getHotelTodayDawnOrderTips returns something other than its local text.
     */
    public static String getTodayBeforeDawnArriveTimeTips(int cityId, boolean isOversea) {
        if (ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 6) != null) {
            return (String) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 6).accessFunc(6, new Object[]{new Integer(cityId), new Byte(isOversea ? (byte) 1 : (byte) 0)}, null);
        }
        // This formats the day before the hotel's current date.
        String yesterdayText = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(HotelCacheableDB.instance().getCurrentDateForHotel(cityId, "", ""), Calendar.DAY_OF_MONTH, -1), 11);
        String hotelTodayDawnOrderTips = getHotelTodayDawnOrderTips();
        return (StringUtil.emptyOrNull(hotelTodayDawnOrderTips) || !hotelTodayDawnOrderTips.contains("{0}")) ? "" : hotelTodayDawnOrderTips.replace("{0}", yesterdayText);
    }

    /**
     * Uses the same sentence as the before-dawn template, but formats it directly with %s, so no
     * template lookup or placeholder check is involved. Called from the check-date calendar when a
     * today/tomorrow range allows choosing yesterday.
     */
    public static String getDoubleCalenarArriveTimeTips(int cityId) {
        if (ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 7) != null) {
            return (String) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 7).accessFunc(7, new Object[]{new Integer(cityId)}, null);
        }
        return String.format("如需0:00-6:00入住，请选择%s入住", DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(HotelCacheableDB.instance().getCurrentDateForHotel(cityId, "", ""), Calendar.DAY_OF_MONTH, -1), 11));
    }

    /**
     * Returns an orange size-10 "今天凌晨" label when isTodayBeforDawn holds. Otherwise it returns the
     * short day text from HotelUtils in grey at size 12, for a HotelCity built from the city ID
     * and the overseas flag.
     */
    public static Spannable getCheckInDescriptionText(String checkDate, boolean isFullRoom, int cityId, boolean isOversea) {
        if (ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 9) != null) {
            return (Spannable) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 9).accessFunc(9, new Object[]{checkDate, new Byte(isFullRoom ? (byte) 1 : (byte) 0), new Integer(cityId), new Byte(isOversea ? (byte) 1 : (byte) 0)}, null);
        }
        mIsOversea = isOversea;
        if (isTodayBeforDawn(checkDate, cityId, isFullRoom)) {
            return HotelSpannedCompat.getSpannable("今天凌晨", 10, "#FF7700", false);
        }
        Calendar checkInCalendar = DateUtil.getCalendarByDateStr(checkDate);
        HotelCity city = new HotelCity();
        city.cityID = cityId;
        city.countryEnum = isOversea ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
        return HotelSpannedCompat.getSpannable(HotelUtils.getShowShortDayInfo(checkInCalendar, city), 12, "#4c566c", false);
    }

    /**
     * Returns an orange "今天中午" label when isShowMoringDepart holds; otherwise it builds the grey
     * short day text for the check-out date, as the check-in label does.
     */
    public static Spannable getCheckOutDescriptionText(String checkInDate, String checkOutDate, boolean isFullRoom, int cityId, boolean isOversea) {
        if (ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 10) != null) {
            return (Spannable) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 10).accessFunc(10, new Object[]{checkInDate, checkOutDate, new Byte(isFullRoom ? (byte) 1 : (byte) 0), new Integer(cityId), new Byte(isOversea ? (byte) 1 : (byte) 0)}, null);
        }
        if (isShowMoringDepart(checkInDate, checkOutDate, cityId, isFullRoom)) {
            return HotelSpannedCompat.getSpannable("今天中午", 10, "#FF7700", false);
        }
        Calendar checkOutCalendar = DateUtil.getCalendarByDateStr(checkOutDate);
        HotelCity city = new HotelCity();
        city.cityID = cityId;
        city.countryEnum = isOversea ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
        return HotelSpannedCompat.getSpannable(HotelUtils.getShowShortDayInfo(checkOutCalendar, city), 12, "#4c566c", false);
    }

    /**
     * Treats the room as not full by passing false to the three-argument overload.
     */
    public static boolean isTodayBeforDawn(String checkInDate, int cityId) {
        return ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 11) != null ? ((Boolean) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 11).accessFunc(11, new Object[]{checkInDate, new Integer(cityId)}, null)).booleanValue() : isTodayBeforDawn(checkInDate, cityId, false);
    }

    /**
     * Returns false for an empty check-in or a full room. isShowMoringDepart requires a full room,
     * so for the same isFullRoom value the before-dawn check-in label and the noon check-out label
     * never both apply.
     */
    public static boolean isTodayBeforDawn(String checkInDate, int cityId, boolean isFullRoom) {
        if (ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 12) != null) {
            return ((Boolean) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 12).accessFunc(12, new Object[]{checkInDate, new Integer(cityId), new Byte(isFullRoom ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        // The day after check-in must fall into the current hotel date's early-morning window
        if (StringUtil.emptyOrNull(checkInDate) || isFullRoom || !HotelDateUtil.isCheckInTimeInCurrentDateMidnight(DateUtil.calculateCalendar(DateUtil.getCalendarByDateStr(checkInDate), Calendar.DAY_OF_MONTH, 1), cityId)) {
            return false;
        }
        return true;
    }

    /**
     * True only when the room is full and the hotel's current date equals check-in plus one day by
     * year, month and day. Check-out must also parse and match that next day by DateUtil's
     * comparison. Any null calendar gives false instead of an exception.
     */
    public static boolean isShowMoringDepart(String checkIn, String checkOut, int cityId, boolean isFullRoom) {
        if (ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 13) != null) {
            return ((Boolean) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 13).accessFunc(13, new Object[]{checkIn, checkOut, new Integer(cityId), new Byte(isFullRoom ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        // The comparisons below use the day after check-in. With check-in on day D, the hotel date
        // must be D+1 for the noon label to show.
        Calendar dayAfterCheckIn = DateUtil.calculateCalendar(DateUtil.getCalendarByDateStr(checkIn), Calendar.DAY_OF_MONTH, 1);
        Calendar checkOutCalendar = DateUtil.getCalendarByDateStr(checkOut);
        Calendar currentDateForHotel = HotelCacheableDB.instance().getCurrentDateForHotel(cityId, "", "");
        return currentDateForHotel != null && dayAfterCheckIn != null && currentDateForHotel.get(Calendar.YEAR) == dayAfterCheckIn.get(Calendar.YEAR) && currentDateForHotel.get(Calendar.MONTH) == dayAfterCheckIn.get(Calendar.MONTH) && currentDateForHotel.get(Calendar.DAY_OF_MONTH) == dayAfterCheckIn.get(Calendar.DAY_OF_MONTH) && isFullRoom && checkOutCalendar != null && DateUtil.firstCalendarEquleSecondCalendar(dayAfterCheckIn, checkOutCalendar, 2);
    }

    /**
     * Same rule as the string overload, but without comparing against the hotel's current date.
     * Only the full-room flag and the check-in+1 versus check-out match are tested.
     */
    public static boolean isShowMoringDepart(Calendar checkIn, Calendar checkOut, boolean isFullRoom) {
        if (ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 14) != null) {
            return ((Boolean) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 14).accessFunc(14, new Object[]{checkIn, checkOut, new Byte(isFullRoom ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        Calendar dayAfterCheckIn = DateUtil.calculateCalendar(checkIn, Calendar.DAY_OF_MONTH, 1);
        return isFullRoom && dayAfterCheckIn != null && checkOut != null && DateUtil.firstCalendarEquleSecondCalendar(dayAfterCheckIn, checkOut, 2);
    }

    /**
     * Forwards with empty check-in and check-out strings, using checkDate as the picked date and
     * isFullRoom as isAllHotel.
     */
    public static boolean isValidDate(int cityId, String checkDate, boolean isFullRoom) {
        if (ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 15) != null) {
            return ((Boolean) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 15).accessFunc(15, new Object[]{new Integer(cityId), checkDate, new Byte(isFullRoom ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        return isValidDate(cityId, "", "", checkDate, isFullRoom);
    }

    /**
     * Without isAllHotel, a date is valid unless it falls before the hotel's today; if today's
     * text is empty, every date passes. With isAllHotel, the date is valid only while
     * HotelDateUtil reports the current-date midnight window and the date is not before yesterday.
     * For example, when the hotel date is D, yesterday D-1 passes only in the isAllHotel midnight
     * case.
     */
    public static boolean isValidDate(int cityId, String checkInDate, String checkOutDate, String pickDate, boolean isAllHotel) {
        if (ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 16) != null) {
            return ((Boolean) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 16).accessFunc(16, new Object[]{new Integer(cityId), checkInDate, checkOutDate, pickDate, new Byte(isAllHotel ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        // Today and yesterday are both derived from this single lookup, so the two texts are
        // always one day apart.
        Calendar currentDateForHotel = HotelCacheableDB.instance().getCurrentDateForHotel(cityId, "", "");
        String todayText = DateUtil.getCalendarStrBySimpleDateFormat(currentDateForHotel, 6);
        String yesterdayText = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentDateForHotel, Calendar.DAY_OF_MONTH, -1), 6);
        return (StringUtil.emptyOrNull(todayText) || isAllHotel || !DateUtil.firstDateStrBeforeSecondDateStr(pickDate, todayText, 2)) && (!isAllHotel || HotelDateUtil.isCurrentDateMidnight(cityId)) && (!isAllHotel || !DateUtil.firstDateStrBeforeSecondDateStr(pickDate, yesterdayText, 2));
    }

    /**
     * True when DateUtil.calcTwoDate gives more than 28, the same 28 used as nDelayOffset in both
     * launchers. A result of 29 returns true; 28 returns false.
     */
    public static boolean isBeyondDelayMaxOffset(String checkIn, String checkOut) {
        return ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 17) != null ? ((Boolean) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 17).accessFunc(17, new Object[]{checkIn, checkOut}, null)).booleanValue() : DateUtil.calcTwoDate(checkIn, checkOut) > 28;
    }

    /**
     * Template used by getTodayBeforeDawnArriveTimeTips. {0} is the slot that receives the
     * formatted previous day.
     */
    public static String getHotelTodayDawnOrderTips() {
        return ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 8) != null ? (String) ASMUtils.getInterface("7c159aa69328fac29aa458839f625194", 8).accessFunc(8, new Object[0], null) : "如需0:00-6:00入住，请选择{0}入住";
    }
}
