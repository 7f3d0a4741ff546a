// Stand-in for the app's ctrip.base.ui.ctcalendar.CtripCalendarConfirmSelectModel (not available
// here): the dates of an interval calendar when its confirm button is pressed.
package ctrip.base.ui.ctcalendar;

import java.io.Serializable;
import java.util.Calendar;

public class CtripCalendarConfirmSelectModel implements Serializable {
    public Calendar leftSelectDate;
    public Calendar rightSelectDate;
    /** the holiday of the right date, "" when none */
    public String rightHolidayName = "";
}
