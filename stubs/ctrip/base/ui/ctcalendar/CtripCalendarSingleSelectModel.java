// Stand-in for the app's ctrip.base.ui.ctcalendar.CtripCalendarSingleSelectModel (not available
// here): the day picked on a single-date calendar.
package ctrip.base.ui.ctcalendar;

import java.io.Serializable;
import java.util.Calendar;

public class CtripCalendarSingleSelectModel implements Serializable {
    public Calendar selectedDate;
    /** the holiday of the picked day, "" when none */
    public String holidayName = "";
}
