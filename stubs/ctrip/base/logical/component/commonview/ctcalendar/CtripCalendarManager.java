// Stand-in for the app's ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarManager
// (not available here): opens the app's calendar picker for a CtripCalendarModel over the screen;
// the picked date comes back to the screen under the model's request code.
package ctrip.base.logical.component.commonview.ctcalendar;

import android.app.Activity;

import ctrip.base.ui.ctcalendar.CalendarHostActivity;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;

public class CtripCalendarManager {

    public static void goCalendar(Activity activity, CtripCalendarModel model) {
        CalendarHostActivity.start(activity, model);
    }
}
