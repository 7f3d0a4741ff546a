// Stand-in for the app's ctrip.foundation.util.CtripTime (not available here): the app's clock.
// The app keeps it in step with the server; here it is the device clock.
package ctrip.foundation.util;

import java.util.Calendar;

public class CtripTime {
    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }
}
