// Stand-in for the app's ctrip.base.ui.ctcalendar.CtripCalendarSelectModel (not available here):
// the dates picked on an interval calendar: the left (check-in) date, and the right (check-out)
// date once it is picked.
package ctrip.base.ui.ctcalendar;

import java.io.Serializable;
import java.util.Calendar;

public class CtripCalendarSelectModel implements Serializable {
    public Calendar leftSelectDate;
    public Calendar rightSelectDate;
    /** true while only the left date is picked */
    public boolean isLeftDate;
    /** the holiday of the picked day, "" when none */
    public String holidayName = "";
}
