// Stand-in for the app's ctrip.base.ui.ctcalendar.CtripCalendarSelectedTipsDataModel (not
// available here): the tip a calendar shows for the date just picked: a label for the day and a
// message.
package ctrip.base.ui.ctcalendar;

import java.io.Serializable;

public class CtripCalendarSelectedTipsDataModel implements Serializable {
    public String lable = "";
    public String toast = "";
    /** true for the left (check-in) date, false for the right */
    public boolean isLeft;
    /** how far above the bottom of the calendar the message shows, in pixels */
    public int toastBottomDistance;
}
