package ctrip.android.hotel.view.inland.inquire;

import android.app.Activity;

import ctrip.android.hotel.database.repository.CityCalendarRepository;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarManager;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.DateUtil;

import java.util.Calendar;

/**
 * The check-in and check-out dates of the inquire page's cache bean (yyyyMMdd strings): the nights
 * between them, the before-dawn option (a stay booked before 6 am starts the night before) and the
 * calendar that picks one of them. A stay lasts at least one night.
 */
class StayDurationCalculator {

    /** The activity gets the picked date back under this code. */
    static final int REQUEST_CODE_CALENDAR = 8197;
    private static final int MAX_DAYS = 365;

    private final HotelInquireMainCacheBean cacheBean;
    private boolean pickingCheckIn = true;

    StayDurationCalculator(HotelInquireMainCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    /** The nights from check-in to check-out. */
    int calculate() {
        return DateUtil.calcTwoDate(cacheBean.checkInDate, cacheBean.checkOutDate);
    }

    int getNightCount() {
        return calculate();
    }

    /**
     * Turns the before-dawn option on or off. On, the stay starts the night before today; off, a
     * stay starting before today starts today.
     */
    void setTodayBeforeDawn(boolean beforeDawn) {
        cacheBean.isTodayBeforeDawn = beforeDawn;
        Calendar today = getToday(cacheBean.cityModel);
        Calendar checkIn = DateUtil.getCalendarByDateStr(cacheBean.checkInDate);
        if (beforeDawn) {
            if (checkIn == null || !checkIn.after(today)) {
                setDates(DateUtil.calculateCalendar(today, Calendar.DATE, -1), null);
            }
        } else if (checkIn == null || checkIn.before(today)) {
            setDates(today, null);
        }
    }

    /**
     * Keeps the dates valid for the city: a stay that starts before the city's first bookable day
     * is moved to start on it.
     */
    void syncWithCity(CityModel city) {
        Calendar firstDay = getFirstDay(city);
        Calendar checkIn = DateUtil.getCalendarByDateStr(cacheBean.checkInDate);
        if (checkIn == null || checkIn.before(firstDay)) {
            setDates(firstDay, null);
        } else {
            setDates(checkIn, DateUtil.getCalendarByDateStr(cacheBean.checkOutDate));
        }
    }

    /**
     * Moves the stay to the new city's days; keepNights keeps its length.
     */
    void updateCityDates(CityModel city, boolean keepNights) {
        int nights = calculate();
        syncWithCity(city);
        if (keepNights && nights > 0) {
            Calendar checkIn = DateUtil.getCalendarByDateStr(cacheBean.checkInDate);
            setDates(checkIn, DateUtil.calculateCalendar(checkIn, Calendar.DATE, nights));
        }
    }

    /** One night from the city's first bookable day. */
    void resetDatesForCity(CityModel city) {
        setDates(getFirstDay(city), null);
    }

    /** Opens the calendar for the check-in date (checkIn true) or the check-out date. */
    void showCalendar(Activity activity, boolean checkIn) {
        pickingCheckIn = checkIn;
        Calendar firstDay = getFirstDay(cacheBean.cityModel);
        Calendar minDate = checkIn ? firstDay : DateUtil.calculateCalendar(DateUtil.getCalendarByDateStr(cacheBean.checkInDate), Calendar.DATE, 1);
        CtripCalendarModel.CalendarSelectExchangeModelBuilder builder = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(REQUEST_CODE_CALENDAR);
        builder.setmTitleText(checkIn ? "选择入住日期" : "选择离店日期");
        builder.mMinDate = minDate;
        builder.mCurrentDate = firstDay;
        builder.mMaxDate = DateUtil.calculateCalendar(firstDay, Calendar.DATE, MAX_DAYS);
        builder.nTotalMonth = 13;
        builder.nCityID = cacheBean.cityModel == null ? 0 : cacheBean.cityModel.cityID;
        builder.mSelectedDate = DateUtil.getCalendarByDateStr(checkIn ? cacheBean.checkInDate : cacheBean.checkOutDate);
        builder.mIsInland = !HotelInquireCacheUtil.isOversea(cacheBean);
        CtripCalendarManager.goCalendar(activity, builder.creat());
    }

    /**
     * The date picked in the calendar last opened; null (the calendar was closed) changes nothing.
     * A check-in on or after the check-out moves the check-out to the next day.
     */
    void applySelectedDate(Calendar date) {
        if (date == null) {
            return;
        }
        if (pickingCheckIn) {
            setDates(date, DateUtil.getCalendarByDateStr(cacheBean.checkOutDate));
        } else {
            setDates(DateUtil.getCalendarByDateStr(cacheBean.checkInDate), date);
        }
    }

    private void setDates(Calendar checkIn, Calendar checkOut) {
        if (checkOut == null || !checkOut.after(checkIn)) {
            checkOut = DateUtil.calculateCalendar(checkIn, Calendar.DATE, 1);
        }
        cacheBean.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 6);
        cacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(checkOut, 6);
    }

    private Calendar getToday(CityModel city) {
        return CityCalendarRepository.getInstance().getCityCalendar(city == null ? 0 : city.cityID,
                cacheBean.latitude, cacheBean.longitude);
    }

    /** Today, or yesterday while the before-dawn option is on. */
    private Calendar getFirstDay(CityModel city) {
        Calendar today = getToday(city);
        return cacheBean.isTodayBeforeDawn ? DateUtil.calculateCalendar(today, Calendar.DATE, -1) : today;
    }
}
