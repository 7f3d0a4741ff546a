// Stand-in for the app's ctrip.foundation.util.DateUtil (not available here): dates held as
// Calendars or as digit strings (yyyyMMdd for dates, yyyyMMddHHmmss for times), formatted by a
// format number and compared by a level (1 month, 2 day, 3 hour, 4 minute, 5 second, else the
// exact time).
package ctrip.foundation.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** the pattern of a format number; the date formats the hotel module uses */
    private static String pattern(int format) {
        switch (format) {
            case 1:
                return "yyyyMMddHHmmss";
            case 2:
                return "yyyy-MM-dd HH:mm:ss";
            case 3:
                return "yyyyMMddHHmm";
            case 4:
                return "yyyy-MM-dd HH:mm";
            case 5:
                return "HH:mm";
            case 6:
                return "yyyyMMdd";
            case 7:
                return "yyyy-MM-dd";
            case 8:
                return "yyyy/MM/dd";
            case 9:
                return "yyyy年M月";
            case 10:
                return "M-d";
            case 11:
                return "M月d日";
            case 12:
                return "MM月dd日";
            case 13:
                return "yyyy年MM月dd日";
            case 14:
                return "MM-dd HH:mm";
            case 15:
                return "yyyy年M月d日";
            case 16:
                return "M月d日 HH:mm";
            case 17:
                return "MM-dd";
            default:
                return "yyyyMMdd";
        }
    }

    public static Calendar getCurrentCalendar() {
        return CtripTime.getCurrentCalendar();
    }

    /** the device's own clock */
    public static Calendar getLocalCalendar() {
        return Calendar.getInstance();
    }

    /** today as yyyyMMdd */
    public static String getCurrentDate() {
        return getCalendarStrBySimpleDateFormat(getCurrentCalendar(), 6);
    }

    /** tomorrow as yyyyMMdd */
    public static String getNextDate() {
        return getCalendarStrBySimpleDateFormat(calculateCalendar(getCurrentCalendar(), Calendar.DAY_OF_MONTH, 1), 6);
    }

    /** now as yyyyMMddHHmmss */
    public static String getCurrentTime() {
        return getCalendarStrBySimpleDateFormat(getCurrentCalendar(), 1);
    }

    public static String getCalendarStrBySimpleDateFormat(Calendar calendar, int format) {
        if (calendar == null) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern(format), Locale.CHINA);
        dateFormat.setTimeZone(calendar.getTimeZone());
        return dateFormat.format(calendar.getTime());
    }

    /** a date or time string reformatted by a format number; "" when it cannot be read */
    public static String CalendarStrBySimpleDateFormat(String dateStr, int format) {
        return getCalendarStrBySimpleDateFormat(getCalendarByDateTimeStr(dateStr), format);
    }

    /**
     * The day of a date string: its first eight digits, yyyyMMdd, at midnight. Null when they do
     * not make a date.
     */
    public static Calendar getCalendarByDateStr(String dateStr) {
        String digits = digitsOf(dateStr);
        if (digits.length() < 8) {
            return null;
        }
        return build(digits.substring(0, 8) + "000000");
    }

    /**
     * The time of a string yyyyMMddHHmmss (separators are skipped); missing time fields are zero.
     * Null when it does not make a date.
     */
    public static Calendar getCalendarByDateTimeStr(String dateTimeStr) {
        String digits = digitsOf(dateTimeStr);
        if (digits.length() < 8) {
            return null;
        }
        StringBuilder builder = new StringBuilder(digits.length() > 14 ? digits.substring(0, 14) : digits);
        while (builder.length() < 14) {
            builder.append('0');
        }
        return build(builder.toString());
    }

    private static String digitsOf(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    private static Calendar build(String digits14) {
        int year = Integer.parseInt(digits14.substring(0, 4));
        int month = Integer.parseInt(digits14.substring(4, 6));
        int day = Integer.parseInt(digits14.substring(6, 8));
        int hour = Integer.parseInt(digits14.substring(8, 10));
        int minute = Integer.parseInt(digits14.substring(10, 12));
        int second = Integer.parseInt(digits14.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31 || hour > 23 || minute > 59 || second > 59) {
            return null;
        }
        Calendar calendar = getCurrentCalendar();
        calendar.clear();
        calendar.set(year, month - 1, 1, hour, minute, second);
        if (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    /** a copy of the calendar moved by the amount in the given Calendar field */
    public static Calendar calculateCalendar(Calendar calendar, int field, int amount) {
        if (calendar == null) {
            return null;
        }
        Calendar result = (Calendar) calendar.clone();
        result.add(field, amount);
        return result;
    }

    /** the date string yyyyMMdd moved by a number of days; "" when it cannot be read */
    public static String getDateByStep(String dateStr, int days) {
        return getCalendarStrBySimpleDateFormat(calculateCalendar(getCalendarByDateStr(dateStr), Calendar.DAY_OF_MONTH, days), 6);
    }

    /** the calendar cut down to the level: the fields below it are cleared */
    private static Calendar truncate(Calendar calendar, int level) {
        Calendar result = (Calendar) calendar.clone();
        switch (level) {
            case 1:
                result.set(Calendar.DAY_OF_MONTH, 1);
                // fall through
            case 2:
                result.set(Calendar.HOUR_OF_DAY, 0);
                // fall through
            case 3:
                result.set(Calendar.MINUTE, 0);
                // fall through
            case 4:
                result.set(Calendar.SECOND, 0);
                // fall through
            case 5:
                result.set(Calendar.MILLISECOND, 0);
                break;
            default:
                break;
        }
        return result;
    }

    /** first minus second in milliseconds, both cut down to the level; 0 when either is null */
    public static long compareCalendarByLevel(Calendar first, Calendar second, int level) {
        if (first == null || second == null) {
            return 0;
        }
        return truncate(first, level).getTimeInMillis() - truncate(second, level).getTimeInMillis();
    }

    /** as compareCalendarByLevel, for two date or time strings */
    public static long compareDateStringByLevel(String first, String second, int level) {
        return compareCalendarByLevel(getCalendarByDateTimeStr(first), getCalendarByDateTimeStr(second), level);
    }

    public static boolean firstCalendarBeforeSecondCalendar(Calendar first, Calendar second, int level) {
        return first != null && second != null && compareCalendarByLevel(first, second, level) < 0;
    }

    public static boolean firstCalendarAfterSecondCalendar(Calendar first, Calendar second, int level) {
        return first != null && second != null && compareCalendarByLevel(first, second, level) > 0;
    }

    public static boolean firstCalendarEquleSecondCalendar(Calendar first, Calendar second, int level) {
        return first != null && second != null && compareCalendarByLevel(first, second, level) == 0;
    }

    public static boolean firstDateStrBeforeSecondDateStr(String first, String second, int level) {
        return firstCalendarBeforeSecondCalendar(getCalendarByDateTimeStr(first), getCalendarByDateTimeStr(second), level);
    }

    public static boolean firstDateStrEquleSecondDateStr(Calendar first, Calendar second, int level) {
        return firstCalendarEquleSecondCalendar(first, second, level);
    }

    public static boolean dateCalendarBeforeToday(Calendar calendar, int level) {
        return firstCalendarBeforeSecondCalendar(calendar, getCurrentCalendar(), level);
    }

    public static boolean dateCalendarAfterToday(Calendar calendar, int level) {
        return firstCalendarAfterSecondCalendar(calendar, getCurrentCalendar(), level);
    }

    public static boolean dateCalendarEqulsToday(Calendar calendar, int level) {
        return firstCalendarEquleSecondCalendar(calendar, getCurrentCalendar(), level);
    }

    public static boolean dateStringBeforeToday(String dateStr, int level) {
        return dateCalendarBeforeToday(getCalendarByDateTimeStr(dateStr), level);
    }

    /** the days from the first date string yyyyMMdd to the second; 0 when either cannot be read */
    public static int calcTwoDate(String first, String second) {
        return (int) (compareCalendarByLevel(getCalendarByDateStr(second), getCalendarByDateStr(first), 2) / 86400000L);
    }

    /** the number of months from the first calendar's month to the second's */
    public static int getCalenderMonthDuration(Calendar first, Calendar second) {
        if (first == null || second == null) {
            return 0;
        }
        return (second.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12
                + second.get(Calendar.MONTH) - first.get(Calendar.MONTH);
    }

    /** the weekday, "周一" to "周日" */
    public static String getShowWeekByCalendar2(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** the name of the fixed-date holiday on a day yyyyMMdd; "" on other days */
    public static String getHolidayString(String dateStr) {
        String digits = digitsOf(dateStr);
        if (digits.length() < 8) {
            return "";
        }
        switch (digits.substring(4, 8)) {
            case "0101":
                return "元旦";
            case "0214":
                return "情人节";
            case "0501":
                return "劳动节";
            case "0601":
                return "儿童节";
            case "1001":
                return "国庆节";
            case "1225":
                return "圣诞节";
            default:
                return "";
        }
    }

    /** a date string yyyyMMdd as "M月d日" */
    public static String getSimpleDateStrFromDateString(String dateStr) {
        return getCalendarStrBySimpleDateFormat(getCalendarByDateStr(dateStr), 11);
    }

    /**
     * Whether it is now before six in the morning and the date is yesterday or today: a stay
     * that begins in the small hours still counts for the night before.
     */
    public static boolean isCurrentDateMidnight(Calendar date) {
        Calendar now = getCurrentCalendar();
        if (date == null || now.get(Calendar.HOUR_OF_DAY) >= 6) {
            return false;
        }
        return firstCalendarEquleSecondCalendar(date, now, 2)
                || firstCalendarEquleSecondCalendar(date, calculateCalendar(now, Calendar.DAY_OF_MONTH, -1), 2);
    }
}
