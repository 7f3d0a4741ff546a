/*
 * Static date helpers for hotel booking pages. They format date strings, validate check-in and
 * check-out strings, and compare dates with either a per-calendar-id hotel "current" date from
 * HotelCacheableDB or the device time from DateUtil. Each method except the last first asks
 * ASMUtils.getInterface for a handler under this file's key and its own index; when one exists,
 * the arguments go to its accessFunc, its result is returned and the local body is skipped. The
 * private isCheckInToday and isCheckOutTomorrow feed isTodayCheckInTomorrowCheckOut, and
 * isNotToday chooses the pattern used by format.
 */
package ctrip.android.hotel.view.common.tools;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class HotelDateUtil {

    public static final String SIMPLE_DATE_FORMAT3 = "yyyy-MM";

    /**
     * 把时间字符串转化为对应的帮助类Calendar类，再转化为对应时间格式
     *
     * @param dateTimeStr 时间字符串
     * @param dateFormat  对应的数据格式
     * @return String
     */
    public static String formatTimeStr(String dateTimeStr, String dateFormat) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",1)!=null)
        {
            return (String) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",1).accessFunc(1,new Object[]{dateTimeStr, dateFormat},null);
        }
        // A string that SharedUtils cannot turn into a Calendar yields the empty string rather
        // than null.
        Calendar calendar = SharedUtils.getCalendarByDateTimeStr(dateTimeStr);
        if (calendar == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // Output always uses the Asia/Shanghai wall clock, whatever the device time zone is.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String dateString = "";
        // Only formatting is guarded; failures here leave the empty string as the result.
        try {
            dateString = sdf.format(calendar.getTime());
        } catch (Exception e) {
        }
        return dateString;
    }

    public static boolean checkDateValid(int position, String date, boolean checkIn) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",2)!=null)
        {
            // The boolean is passed to the handler as a Byte of 1 or 0.
            return (boolean) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",2).accessFunc(2,new Object[]{position, date, new Byte(checkIn ? (byte) 1 : (byte) 0)},null);
        }
        return HotelDoubleCalenarUtils.isValidDate(position, date, checkIn);
    }


    /**
     * 判断今日入住，明日离店
     */
    public static boolean isTodayCheckInTomorrowCheckOut(Calendar checkInDate, Calendar checkOutDate, int calendarid) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",3)!=null)
        {
            return (boolean) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",3).accessFunc(3,new Object[]{checkInDate, checkOutDate, calendarid},null);
        }
        boolean isCheckInToday = isCheckInToday(checkInDate, calendarid);
        // The tomorrow check runs only when check-in is today, so a stay not starting today is
        // false without a second date lookup.
        boolean isCheckOutTomorrowFlag = isCheckInToday && isCheckOutTomorrow(checkOutDate, calendarid);

        if (isCheckInToday && isCheckOutTomorrowFlag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否今日入住
     */
    private static boolean isCheckInToday(Calendar checkInDate, int calendarid) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",4)!=null)
        {
            return (boolean) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",4).accessFunc(4,new Object[]{checkInDate, calendarid},null);
        }
        // The hotel current date for this calendar id is compared via
        // DateUtil.firstCalendarEquleSecondCalendar with the Calendar.MONTH argument; a null on
        // either side gives false.
        Calendar date = (HotelCacheableDB.instance()).getCurrentDateForHotel(calendarid, "", "");
        if (checkInDate == null || date == null
                || !DateUtil.firstCalendarEquleSecondCalendar(date, checkInDate, Calendar.MONTH)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断离店是否为明天
     */
    private static boolean isCheckOutTomorrow(Calendar checkOutDate, int calendarid) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",5)!=null)
        {
            return (boolean) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",5).accessFunc(5,new Object[]{checkOutDate, calendarid},null);
        }
        Calendar mDate = (HotelCacheableDB.instance()).getCurrentDateForHotel(calendarid, "", "");
        // "Tomorrow" is the hotel current date plus one Calendar.DATE unit, compared the same way
        // as in isCheckInToday.
        Calendar date = DateUtil.calculateCalendar(mDate, Calendar.DATE, 1);
        if (checkOutDate == null || date == null
                || !DateUtil.firstCalendarEquleSecondCalendar(date, checkOutDate, Calendar.MONTH)) {
            return false;
        }
        return true;
    }

    /**
     * 系统时间是否在0：00 - 6：00
     */
    public static boolean isCurrentDateMidnight(int calendarid) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",6)!=null)
        {
            return (boolean) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",6).accessFunc(6,new Object[]{calendarid},null);
        }
        Calendar currentDate = (HotelCacheableDB.instance()).getCurrentDateForHotel(calendarid, "", "");
        // Hours 0 to 5 give true and hour 6 onward gives false; for example 05:59 is true and
        // 06:00 is false.
        int hour = currentDate.get(Calendar.HOUR_OF_DAY);
        if (hour >= 6) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 系统时间是否在0：00 - 6：00
     */
    public static boolean isCurrentDateMidnightUseLatLon() {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",7)!=null)
        {
            return (boolean) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",7).accessFunc(7,new Object[]{},null);
        }
        // Same hour test as isCurrentDateMidnight, but the current date comes from the
        // lat/lon-based lookup and takes no calendar id.
        Calendar currentDate = (HotelCacheableDB.instance()).getCurrentDateForHotelUseLatLon();
        int hour = currentDate.get(Calendar.HOUR_OF_DAY);
        if (hour >= 6) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 入住时间是否是当前时间，并且现在是0：00 - 6：00
     */
    public static boolean isCheckInTimeInCurrentDateMidnight(Calendar checkInTime, int calendarid) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",8)!=null)
        {
            return (boolean) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",8).accessFunc(8,new Object[]{checkInTime, calendarid},null);
        }
        Calendar currentDate = (HotelCacheableDB.instance()).getCurrentDateForHotel(calendarid, "", "");

        // The check-in must fall on the same year, month and day as the hotel current date;
        // otherwise, or on null, the result is false.
        if (currentDate != null
                && checkInTime != null
                && currentDate.get(Calendar.YEAR) == checkInTime.get(Calendar.YEAR)
                && currentDate.get(Calendar.MONTH) == checkInTime.get(Calendar.MONTH)
                && currentDate.get(Calendar.DATE) == checkInTime.get(Calendar.DATE)) {

            // Builds a 06:00 mark on the current hotel day; seconds and milliseconds are not reset
            // by this set call. The result is true when compareCalendarByLevel at level 4 reports
            // the current time at or before that mark.
            Calendar calendar = (HotelCacheableDB.instance()).getCurrentDateForHotel(calendarid, "", "");
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), 6, 0);
            long difference = DateUtil.compareCalendarByLevel(currentDate, calendar, 4);
            if (difference <= 0) {
                return true;
            }
            return false;
        } else {
            return false;
        }

    }

    //判断日期是否早于今天
    public static boolean isNotToday(Date when) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",9)!=null)
        {
            return (boolean) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",9).accessFunc(9,new Object[]{when},null);
        }
        // Builds the start of today from the device current date by copying year, month and day
        // and zeroing hour, minute and second; any date strictly before that instant counts as
        // "not today", for example the previous day at 23:59.
        Date localdate = DateUtil.getCurrentCalendar().getTime();
        Calendar fast = Calendar.getInstance();
        fast.setTime(localdate);
        Calendar slow = Calendar.getInstance();
        slow.set(Calendar.YEAR, fast.get(Calendar.YEAR));
        slow.set(Calendar.MONTH, fast.get(Calendar.MONTH));
        slow.set(Calendar.DAY_OF_MONTH, fast.get(Calendar.DAY_OF_MONTH));

        slow.set(Calendar.HOUR_OF_DAY, 0);
        slow.set(Calendar.MINUTE, 0);
        slow.set(Calendar.SECOND, 0);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(when);
        if (cal1.before(slow)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 根据时间与日期格式化时间
     */
    public static CharSequence format(Date getDate, long time) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",10)!=null)
        {
            return (CharSequence) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",10).accessFunc(10,new Object[]{getDate, time},null);
        }
        SimpleDateFormat sdf;
        // A time of 0, or a time falling today, picks "HH:mm"; an earlier day picks the full date.
        // The text shown always comes from getDate, and time only selects the pattern.
        if (time != 0 && isNotToday(new Date(time))) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }

        return sdf.format(getDate);
    }

    /**
     * 判断入住时间和离店时间是否为合法的日期格式
     *
     * @param checkIn  入住日期字符串
     * @param checkOut 离店日期字符串
     * @return boolean true为合法的日期，false为非法日期
     */
    public static boolean isValidCheckDate(String checkIn, String checkOut) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",11)!=null)
        {
            return (boolean) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",11).accessFunc(11,new Object[]{checkIn, checkOut},null);
        }
        // Null or empty strings are rejected before StringUtil.isDateRight checks each value's
        // format.
        if (StringUtil.emptyOrNull(checkIn) || StringUtil.emptyOrNull(checkOut)) {
            return false;
        }

        if (!StringUtil.isDateRight(checkIn) || !StringUtil.isDateRight(checkOut)) {
            return false;
        }
        return true;
    }

    /**
     * 这个时间是否在设定时间之后
     *
     * @param dateStr     日期字符串
     * @param settingHour 设定的小时
     * @return 当前时间已过该日期设定小时的前一刻时为true
     */
    public static boolean isAfterSetDate(String dateStr, int settingHour) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",12)!=null)
        {
            return (boolean) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",12).accessFunc(12,new Object[]{dateStr, settingHour},null);
        }
        if (StringUtil.emptyOrNull(dateStr))
            return false;
        // The threshold is one millisecond before settingHour on the given date. For example, 18
        // gives 17:59:59.999, and the result turns true once the device time is past it. A
        // settingHour of 0 or less gives 00:59:59.999.
        Calendar formatDate = DateUtil.getCalendarByDateStr(dateStr);
        Calendar checkInDateformat = Calendar.getInstance();
        checkInDateformat.set(Calendar.YEAR, formatDate.get(Calendar.YEAR));
        checkInDateformat.set(Calendar.MONTH, formatDate.get(Calendar.MONTH));
        checkInDateformat.set(Calendar.DAY_OF_MONTH, formatDate.get(Calendar.DAY_OF_MONTH));
        checkInDateformat.set(Calendar.HOUR_OF_DAY, settingHour > 0 ? settingHour - 1 : 0);
        checkInDateformat.set(Calendar.MINUTE, 59);
        checkInDateformat.set(Calendar.SECOND, 59);
        checkInDateformat.set(Calendar.MILLISECOND, 999);
        Date localdate = DateUtil.getCurrentCalendar().getTime();
        Calendar fast = Calendar.getInstance();
        fast.setTime(localdate);
        if (checkInDateformat.before(fast)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 把格式为yyyy-MM-dd HH:mm:ss的时间字符串转换为时间戳，失败时返回-1。
     */
    public static Long toTimestamp(String dateStr) {
        if (ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",13)!=null)
        {
            return (Long) ASMUtils.getInterface("ee870b982bb75252c02b2b4c5ff34bfb",13).accessFunc(13,new Object[]{dateStr},null);
        }
        // Empty input and unparseable text both return -1, so callers must test for -1 rather than
        // catch an exception.
        if (StringUtil.isEmpty(dateStr)) {
            return -1l;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return sdf.parse(dateStr).getTime();
        } catch (Exception e) {
            HotelLogUtil.e("data format", "Parsing datastring info error !");
        }
        return -1l;
    }
    /**
     * A date-time "yyyyMMddHHmmss" (seconds optional) as month, day and time, "MM-dd HH:mm"; the
     * text itself when it cannot be read.
     */
    public static String getTimeForMonthDayAndHourAndDay(String dateTime) {
        // Month is Calendar.MONTH plus one because that field is zero-based; Locale.US keeps the
        // digits ASCII whatever the device locale is.
        java.util.Calendar calendar = ctrip.foundation.util.DateUtil.getCalendarByDateTimeStr(dateTime);
        if (calendar == null) {
            return dateTime == null ? "" : dateTime;
        }
        return String.format(java.util.Locale.US, "%02d-%02d %02d:%02d", calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH), calendar.get(java.util.Calendar.HOUR_OF_DAY),
                calendar.get(java.util.Calendar.MINUTE));
    }
}
