package ctrip.android.hotel.view.util;

import ctrip.foundation.util.DateUtil;

/**
 * Date and time texts of the hotel screens.
 */
public class DateTextFormatter {

    /**
     * A time given as yyyyMMddHHmmss (as DateUtil.getCurrentTime gives it) shown as "MM-dd HH:mm";
     * "" when it cannot be read.
     */
    public static String format(String dateTime) {
        return DateUtil.CalendarStrBySimpleDateFormat(dateTime, 14);
    }
}
