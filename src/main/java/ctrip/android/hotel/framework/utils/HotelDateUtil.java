/*
 * Gives date checks and current-time calendars that are shifted into a hotel city's local time.
 * getCurrentDateForHotel reads the current clock, looks up a per-city gap in seconds in
 * HotelTimeZoneManager and adds it. The today, tomorrow, midnight-window and date-validity checks
 * all call it again, so each check reads the clock afresh. Other helpers parse compact digit
 * strings such as yyyyMMddHHmmss into calendars, format them, convert text to epoch milliseconds,
 * or compare calendars with today through DateUtil.
 */
package ctrip.android.hotel.framework.utils;

import android.annotation.SuppressLint;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HotelDateUtil {
    public static final String SIMPLE_DATE_FORMAT3 = "yyyy-MM";

    /**
     * Returns "" when the input cannot be parsed, meaning null, empty or shorter than 8
     * characters, and also when formatting throws. The output shows the instant as seen in
     * Asia/Shanghai. If the calendar was built in another zone, the printed fields shift by the
     * difference between the zones.
     */
    public static String formatTimeStr(String dateTimeStr, String pattern) {
        Calendar calendar = getCalendarByDateTimeStr(dateTimeStr);
        String result = "";
        if (calendar != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            try {
                result = simpleDateFormat.format(calendar.getTime());
            } catch (Exception unused) {
            }
        }
        return result;
    }

    @SuppressLint({"WrongConstant"})
    public static Calendar getCalendarByDateTimeStr(String dateTimeStr) {
        // At least the yyyyMMdd part is needed. Null, empty and shorter strings give null, and
        // callers must handle that.
        if (StringUtil.emptyOrNull(dateTimeStr) || dateTimeStr.length() < 8) {
            return null;
        }
        // Right-padding with '0' fills in any missing time fields. An 8-digit day becomes 14
        // digits ending in 000000, which is 00:00:00. Characters past position 14 are never read.
        while (dateTimeStr.length() < 14) {
            dateTimeStr = dateTimeStr + "0";
        }
        Calendar calendar = DateUtil.getLocalCalendar();
        // The month is reduced by one because Calendar months start at 0, so "01" sets January.
        // After the padding the length is always at least 14, so the seconds branch always parses
        // digits 12 to 14.
        calendar.set(StringUtil.toInt(dateTimeStr.substring(0, 4)), StringUtil.toInt(dateTimeStr.substring(4, 6)) - 1, StringUtil.toInt(dateTimeStr.substring(6, 8)), StringUtil.toInt(dateTimeStr.substring(8, 10)), StringUtil.toInt(dateTimeStr.substring(10, 12)), dateTimeStr.length() >= 14 ? StringUtil.toInt(dateTimeStr.substring(12, 14)) : 0);
        // Clearing MILLISECOND makes two calendars built from the same string compare equal.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static boolean checkDateValid(int cityId, String date, boolean isTodayBeforeDawn) {
        // Today and yesterday both come from one city-shifted read, so the two strings stay one
        // day apart even when the call runs across midnight.
        Calendar currentDateForHotel = getCurrentDateForHotel(cityId, "", "");
        String todayStr = DateUtil.getCalendarStrBySimpleDateFormat(currentDateForHotel, 6);
        String yesterdayStr = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentDateForHotel, Calendar.DATE, -1), 6);
        // Without isTodayBeforeDawn, the result is false only when date is before today in the
        // city. With isTodayBeforeDawn, it is true only before 06:00 in the city and when date is
        // not before yesterday. An empty today string skips the first test.
        if (StringUtil.emptyOrNull(todayStr) || isTodayBeforeDawn || !DateUtil.firstDateStrBeforeSecondDateStr(date, todayStr, 2)) {
            return (!isTodayBeforeDawn || isCurrentDateMidnight(cityId)) && (!isTodayBeforeDawn || !DateUtil.firstDateStrBeforeSecondDateStr(date, yesterdayStr, 2));
        }
        return false;
    }

    public static boolean isTodayCheckInTomorrowCheckOut(Calendar checkIn, Calendar checkOut, int cityId) {
        // Each side reads the clock separately. The result is true only when checkIn falls on the
        // city's current day and checkOut on the day after.
        return isTodayCalendar(checkIn, cityId) && isTomorrowCalendar(checkOut, cityId);
    }

    public static boolean isTodayCalendar(Calendar calendar, int cityId) {
        Calendar currentDateForHotel = getCurrentDateForHotel(cityId, "", "");
        // A null calendar on either side gives false rather than an exception.
        return (calendar == null || currentDateForHotel == null || !DateUtil.firstCalendarEquleSecondCalendar(currentDateForHotel, calendar, 2)) ? false : true;
    }

    private static boolean isTomorrowCalendar(Calendar calendar, int cityId) {
        Calendar tomorrow = DateUtil.calculateCalendar(getCurrentDateForHotel(cityId, "", ""), Calendar.DATE, 1);
        return (calendar == null || tomorrow == null || !DateUtil.firstCalendarEquleSecondCalendar(tomorrow, calendar, 2)) ? false : true;
    }

    public static boolean isCurrentDateMidnight(int cityId) {
        // Hours 0 to 5 count as the midnight window.
        return getCurrentDateForHotel(cityId, "", "").get(Calendar.HOUR_OF_DAY) < 6;
    }

    public static boolean isCurrentDateMidnightUseLatLon() {
        // Uses the same before-06:00 cutoff as isCurrentDateMidnight, but the shift comes from the
        // latitude/longitude gap instead of a city id.
        return getCurrentDateForHotelUseLatLon().get(Calendar.HOUR_OF_DAY) < 6;
    }

    public static boolean isCheckInTimeInCurrentDateMidnight(Calendar calendar, int cityId) {
        Calendar currentDateForHotel = getCurrentDateForHotel(cityId, "", "");
        // Check-in must fall on the city's current day.
        if (currentDateForHotel == null || calendar == null || currentDateForHotel.get(Calendar.YEAR) != calendar.get(Calendar.YEAR) || currentDateForHotel.get(Calendar.MONTH) != calendar.get(Calendar.MONTH) || currentDateForHotel.get(Calendar.DATE) != calendar.get(Calendar.DATE)) {
            return false;
        }
        // A second fresh read is taken so that setting the hour here does not change
        // currentDateForHotel. Only year, month, day, hour and minute are reset, so the seconds
        // and milliseconds from the clock stay.
        Calendar sixOClockToday = getCurrentDateForHotel(cityId, "", "");
        sixOClockToday.set(sixOClockToday.get(Calendar.YEAR), sixOClockToday.get(Calendar.MONTH), sixOClockToday.get(Calendar.DATE), 6, 0);
        // True when the comparison of now against 06:00 at level 4 gives zero or a negative value.
        return DateUtil.compareCalendarByLevel(currentDateForHotel, sixOClockToday, 4) <= 0;
    }

    public static boolean isValidCheckDate(String checkInDate, String checkOutDate) {
        // Both strings must be non-empty and pass StringUtil.isDateRight; any null or empty value
        // gives false.
        return (StringUtil.emptyOrNull(checkInDate) || StringUtil.emptyOrNull(checkOutDate) || !StringUtil.isDateRight(checkInDate) || !StringUtil.isDateRight(checkOutDate)) ? false : true;
    }

    public static Long toTimestamp(String dateTimeStr) {
        if (StringUtil.isEmpty(dateTimeStr)) {
            return -1L;
        }
        try {
            // Parsing uses the device's default time zone, so the same text gives different
            // millisecond values on devices in different zones. SimpleDateFormat parses a leading
            // match and ignores any trailing characters.
            return Long.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTimeStr).getTime());
        } catch (Exception unused) {
            HotelLogUtil.INSTANCE.e("data format", "Parsing datastring info error !");
            // -1 marks both empty input and a parse failure, so callers cannot tell the two cases
            // apart.
            return -1L;
        }
    }

    public static boolean inRegion(Calendar start, Calendar end) {
        // True when today lies in [start, end], both ends inclusive.
        return (DateUtil.dateCalendarBeforeToday(start, 2) || DateUtil.dateCalendarEqulsToday(start, 2)) && (DateUtil.dateCalendarAfterToday(end, 2) || DateUtil.dateCalendarEqulsToday(end, 2));
    }

    public static boolean lessThanLeftBorder(Calendar calendar) {
        // True when calendar is after today at level 2, so today lies to the left of it.
        return DateUtil.dateCalendarAfterToday(calendar, 2);
    }

    public static boolean greaterThanRightBorder(Calendar calendar) {
        // True when calendar is before today at level 2, so today lies past it on the right.
        return DateUtil.dateCalendarBeforeToday(calendar, 2);
    }

    public static boolean isExpire(String dateStr) {
        // The string goes through DateUtil.getCalendarByDateStr, and the date counts as expired
        // once it is before today.
        return greaterThanRightBorder(DateUtil.getCalendarByDateStr(dateStr));
    }

    public static boolean inRegion(Calendar start, Calendar date, Calendar end) {
        // True when start <= date <= end, inclusive at level 2.
        return (DateUtil.firstCalendarBeforeSecondCalendar(start, date, 2) || DateUtil.firstCalendarEquleSecondCalendar(start, date, 2)) && (DateUtil.firstCalendarBeforeSecondCalendar(date, end, 2) || DateUtil.firstCalendarEquleSecondCalendar(date, end, 2));
    }

    public static int calcTwoDate(Calendar start, Calendar end) {
        // Both calendars are formatted with pattern 6 first, so the day count is taken from their
        // date strings rather than from milliseconds.
        return DateUtil.calcTwoDate(DateUtil.getCalendarStrBySimpleDateFormat(start, 6), DateUtil.getCalendarStrBySimpleDateFormat(end, 6));
    }

    /**
     * Current time for the city: the clock plus the gap stored under String.valueOf(cityId) in
     * HotelTimeZoneManager, added as seconds. A parsed gap of 3600 moves the
     * result one hour ahead.
     */
    public static synchronized Calendar getCurrentDateForHotel(int cityId, String minuteStr, String secondStr) {
        Calendar calendarCal;
        // A static synchronized method already holds the HotelDateUtil.class monitor. This block
        // takes the same lock again, which Java allows because monitors are re-entrant.
        synchronized (HotelDateUtil.class) {
            calendarCal = getCurrentCalendar();
            Map<String, String> timeZoneGap = HotelTimeZoneManager.INSTANCE.getTimeZoneGap();
            int gapSeconds = 0;
            if (timeZoneGap != null && timeZoneGap.size() > 0) {
                String timeGap = timeZoneGap.get(String.valueOf(cityId));
                if (!StringUtil.emptyOrNull(timeGap)) {
                    // A gap of 3600 becomes 3600 seconds.
                    gapSeconds = StringUtil.cityIDToInt(timeGap);
                }
            }
            // A gap of 0 or -1 leaves the clock unshifted.
            if (gapSeconds != 0 && gapSeconds != -1) {
                calendarCal = DateUtil.calculateCalendar(calendarCal, Calendar.SECOND, gapSeconds);
            }
        }
        return calendarCal;
    }

    private static Calendar getCurrentCalendar() {
        // Only in a test environment with the "HotelMidNightFlag" preference set does the
        // device-local calendar take the place of the usual clock source.
        return isTestMidnightFlagOn() ? DateUtil.getLocalCalendar() : CtripTime.getCurrentCalendar();
    }

    private static boolean isTestMidnightFlagOn() {
        boolean midnightFlag = HotelSharedPreferenceUtils.getInstance().getBooleanValue("HotelMidNightFlag");
        return Env.isTestEnv() && midnightFlag;
    }

    public static synchronized Calendar getCurrentDateForHotelUseLatLon() {
        Calendar calendarCal;
        synchronized (HotelDateUtil.class) {
            calendarCal = getCurrentCalendar();
            Map<String, String> timeZoneGap = HotelTimeZoneManager.INSTANCE.getTimeZoneGap();
            int gapSeconds = 0;
            // Here the gap is read from one fixed latitude/longitude key instead of a city id, and
            // the map only needs to contain that key.
            if (timeZoneGap != null && timeZoneGap.containsKey("latitude｜longitude")) {
                String timeGap = StringUtil.emptyOrNull("") ? timeZoneGap.get("latitude｜longitude") : "";
                if (!StringUtil.emptyOrNull(timeGap)) {
                    gapSeconds = StringUtil.cityIDToInt(timeGap);
                }
            }
            if (gapSeconds != 0 && gapSeconds != -1) {
                calendarCal = DateUtil.calculateCalendar(calendarCal, Calendar.SECOND, gapSeconds);
            }
        }
        return calendarCal;
    }

    public static synchronized Calendar getCurrentDateForHotel(int cityId, boolean isLocationCity, String minuteStr, String secondStr) {
        synchronized (HotelDateUtil.class) {
            // For a positive city id with isLocationCity set, the city gap is skipped and the
            // unshifted current time is used.
            if (cityId <= 0 || !isLocationCity) {
                return getCurrentDateForHotel(cityId, minuteStr, secondStr);
            }
            return DateUtil.calculateCalendar(getCurrentCalendar(), Calendar.SECOND, 0);
        }
    }
}
