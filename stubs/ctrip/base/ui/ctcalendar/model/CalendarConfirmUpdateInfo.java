// Stand-in for the app's ctrip.base.ui.ctcalendar.model.CalendarConfirmUpdateInfo (not available
// here): what the calendar's confirm button tells besides its text, e.g. "3晚".
package ctrip.base.ui.ctcalendar.model;

import java.io.Serializable;

public class CalendarConfirmUpdateInfo implements Serializable {
    public String describe = "";
}
