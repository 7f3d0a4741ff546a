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

    public static String formatTimeStr(String str, String str2) {
        Calendar calendarByDateTimeStr = getCalendarByDateTimeStr(str);
        String str3 = "";
        if (calendarByDateTimeStr != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str2, Locale.getDefault());
            // Output uses Asia/Shanghai time whatever the device zone is. The result is "" when
            // the input is too short or formatting throws.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            try {
                str3 = simpleDateFormat.format(calendarByDateTimeStr.getTime());
            } catch (Exception unused) {
            }
        }
        return str3;
    }

    @SuppressLint({"WrongConstant"})
    public static Calendar getCalendarByDateTimeStr(String str) {
        // Fewer than 8 chars cannot hold yyyyMMdd.
        if (StringUtil.emptyOrNull(str) || str.length() < 8) {
            return null;
        }
        // Pads shorter input to 14 chars. An 8-char yyyyMMdd gets "000000" appended, giving
        // 00:00:00. A 12-char input gets "00" for seconds.
        while (str.length() < 14) {
            str = str + "0";
        }
        Calendar localCalendar = DateUtil.getLocalCalendar();
        // Calendar months are zero-based, hence the -1. Characters past the 14th are ignored.
        localCalendar.set(StringUtil.toInt(str.substring(0, 4)), StringUtil.toInt(str.substring(4, 6)) - 1, StringUtil.toInt(str.substring(6, 8)), StringUtil.toInt(str.substring(8, 10)), StringUtil.toInt(str.substring(10, 12)), str.length() >= 14 ? StringUtil.toInt(str.substring(12, 14)) : 0);
        // Field 14 is MILLISECOND. Clearing it makes two calendars built from the same string
        // compare equal.
        localCalendar.set(14, 0);
        return localCalendar;
    }

    public static boolean checkDateValid(int i, String str, boolean z) {
        Calendar currentDateForHotel = getCurrentDateForHotel(i, "", "");
        String calendarStrBySimpleDateFormat = DateUtil.getCalendarStrBySimpleDateFormat(currentDateForHotel, 6);
        String calendarStrBySimpleDateFormat2 = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentDateForHotel, 5, -1), 6);
        // Without z, the result is false only when str is before today in city i. With z, it is
        // true only before 06:00 in city i and when str is not before yesterday. An empty today
        // string skips the first test.
        if (StringUtil.emptyOrNull(calendarStrBySimpleDateFormat) || z || !DateUtil.firstDateStrBeforeSecondDateStr(str, calendarStrBySimpleDateFormat, 2)) {
            return (!z || isCurrentDateMidnight(i)) && (!z || !DateUtil.firstDateStrBeforeSecondDateStr(str, calendarStrBySimpleDateFormat2, 2));
        }
        return false;
    }

    public static boolean isTodayCheckInTomorrowCheckOut(Calendar calendar, Calendar calendar2, int i) {
        return isTodayCalendar(calendar, i) && isTomorrowCalendar(calendar2, i);
    }

    public static boolean isTodayCalendar(Calendar calendar, int i) {
        Calendar currentDateForHotel = getCurrentDateForHotel(i, "", "");
        return (calendar == null || currentDateForHotel == null || !DateUtil.firstCalendarEquleSecondCalendar(currentDateForHotel, calendar, 2)) ? false : true;
    }

    private static boolean isTomorrowCalendar(Calendar calendar, int i) {
        Calendar calculateCalendar = DateUtil.calculateCalendar(getCurrentDateForHotel(i, "", ""), 5, 1);
        return (calendar == null || calculateCalendar == null || !DateUtil.firstCalendarEquleSecondCalendar(calculateCalendar, calendar, 2)) ? false : true;
    }

    public static boolean isCurrentDateMidnight(int i) {
        // Field 11 is HOUR_OF_DAY. Hours 0 to 5 count as the midnight window.
        return getCurrentDateForHotel(i, "", "").get(11) < 6;
    }

    public static boolean isCurrentDateMidnightUseLatLon() {
        return getCurrentDateForHotelUseLatLon().get(11) < 6;
    }

    public static boolean isCheckInTimeInCurrentDateMidnight(Calendar calendar, int i) {
        Calendar currentDateForHotel = getCurrentDateForHotel(i, "", "");
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so check-in must fall on city i's
        // current day.
        if (currentDateForHotel == null || calendar == null || currentDateForHotel.get(1) != calendar.get(1) || currentDateForHotel.get(2) != calendar.get(2) || currentDateForHotel.get(5) != calendar.get(5)) {
            return false;
        }
        // Fetched again because set() mutates the calendar, and the first one must keep the
        // current time for the comparison.
        Calendar currentDateForHotel2 = getCurrentDateForHotel(i, "", "");
        currentDateForHotel2.set(currentDateForHotel2.get(1), currentDateForHotel2.get(2), currentDateForHotel2.get(5), 6, 0);
        return DateUtil.compareCalendarByLevel(currentDateForHotel, currentDateForHotel2, 4) <= 0;
    }

    public static boolean isValidCheckDate(String str, String str2) {
        return (StringUtil.emptyOrNull(str) || StringUtil.emptyOrNull(str2) || !StringUtil.isDateRight(str) || !StringUtil.isDateRight(str2)) ? false : true;
    }

    public static Long toTimestamp(String str) {
        if (StringUtil.isEmpty(str)) {
            return -1L;
        }
        try {
            // Parsed in the device default zone, unlike formatTimeStr. -1 marks empty or
            // unparseable input.
            return Long.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(str).getTime());
        } catch (Exception unused) {
            HotelLogUtil.INSTANCE.e("data format", "Parsing datastring info error !");
            return -1L;
        }
    }

    public static boolean inRegion(Calendar calendar, Calendar calendar2) {
        // True when today lies in [calendar, calendar2], both ends inclusive.
        return (DateUtil.dateCalendarBeforeToday(calendar, 2) || DateUtil.dateCalendarEqulsToday(calendar, 2)) && (DateUtil.dateCalendarAfterToday(calendar2, 2) || DateUtil.dateCalendarEqulsToday(calendar2, 2));
    }

    public static boolean lessThanLeftBorder(Calendar calendar) {
        return DateUtil.dateCalendarAfterToday(calendar, 2);
    }

    public static boolean greaterThanRightBorder(Calendar calendar) {
        return DateUtil.dateCalendarBeforeToday(calendar, 2);
    }

    public static boolean isExpire(String str) {
        return greaterThanRightBorder(DateUtil.getCalendarByDateStr(str));
    }

    public static boolean inRegion(Calendar calendar, Calendar calendar2, Calendar calendar3) {
        // True when calendar <= calendar2 <= calendar3, inclusive at level 2.
        return (DateUtil.firstCalendarBeforeSecondCalendar(calendar, calendar2, 2) || DateUtil.firstCalendarEquleSecondCalendar(calendar, calendar2, 2)) && (DateUtil.firstCalendarBeforeSecondCalendar(calendar2, calendar3, 2) || DateUtil.firstCalendarEquleSecondCalendar(calendar2, calendar3, 2));
    }

    public static int calcTwoDate(Calendar calendar, Calendar calendar2) {
        return DateUtil.calcTwoDate(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6), DateUtil.getCalendarStrBySimpleDateFormat(calendar2, 6));
    }

    /**
     * Current time for city i: the clock plus the gap stored under String.valueOf(i) in
     * HotelTimeZoneManager, added as seconds (field 13 is SECOND). A parsed gap of 3600 moves the
     * result one hour ahead.
     */
    public static synchronized Calendar getCurrentDateForHotel(int i, String str, String str2) {
        Calendar calendarCal;
        // This locks the same class monitor the synchronized method already holds. Java monitors
        // are reentrant, so the nested lock cannot block itself.
        synchronized (HotelDateUtil.class) {
            calendarCal = getCurrentCalendar();
            Map<String, String> timeZoneGap = HotelTimeZoneManager.INSTANCE.getTimeZoneGap();
            int iCityIDToInt = 0;
            if (timeZoneGap != null && timeZoneGap.size() > 0) {
                String str3 = timeZoneGap.get(String.valueOf(i));
                if (!StringUtil.emptyOrNull(str3)) {
                    iCityIDToInt = StringUtil.cityIDToInt(str3);
                }
            }
            // 0 and -1 both mean no shift, so a real gap of exactly -1 second is never applied.
            if (iCityIDToInt != 0 && iCityIDToInt != -1) {
                calendarCal = DateUtil.calculateCalendar(calendarCal, 13, iCityIDToInt);
            }
        }
        return calendarCal;
    }

    private static Calendar getCurrentCalendar() {
        // The local clock replaces CtripTime only in a test environment with HotelMidNightFlag
        // set.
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
            int iCityIDToInt = 0;
            // The key uses a full-width bar, so lookups must match it exactly.
            if (timeZoneGap != null && timeZoneGap.containsKey("latitude｜longitude")) {
                String str2 = StringUtil.emptyOrNull("") ? timeZoneGap.get("latitude｜longitude") : "";
                if (!StringUtil.emptyOrNull(str2)) {
                    iCityIDToInt = StringUtil.cityIDToInt(str2);
                }
            }
            if (iCityIDToInt != 0 && iCityIDToInt != -1) {
                calendarCal = DateUtil.calculateCalendar(calendarCal, 13, iCityIDToInt);
            }
        }
        return calendarCal;
    }

    public static synchronized Calendar getCurrentDateForHotel(int i, boolean z, String str, String str2) {
        synchronized (HotelDateUtil.class) {
            // For a positive city id with z set, the city gap is skipped and the unshifted current
            // time is used.
            if (i <= 0 || !z) {
                return getCurrentDateForHotel(i, str, str2);
            }
            return DateUtil.calculateCalendar(getCurrentCalendar(), 13, 0);
        }
    }
}
