// Stand-in for the app's ctrip.base.ui.ctcalendar.v2.CtripCalendarUtil (not available here): date
// helpers of the calendar.
package ctrip.base.ui.ctcalendar.v2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CtripCalendarUtil {

    /** the day as "yyyyMMdd"; "" for null */
    public static String calendar2yyyyMMdd(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
