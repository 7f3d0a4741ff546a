// Stand-in for the app's ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle (not available here):
// the calendar that picks one day. A tap picks the day, tells the single-date listener, and
// (without a confirm button) closes the calendar handing the day back under
// "key_calendar_single_date".
package ctrip.base.ui.ctcalendar;

import android.content.Intent;

public class CtripCalendarViewForSingle extends CtripCalendarViewBase {

    static final String KEY_SINGLE_DATE = "key_calendar_single_date";

    @Override
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel calendarModel) {
        if (calendarModel == null || calendarModel.isDisable()) {
            return;
        }
        mSelectedDate = calendarModel.getCalendar();
        refreshSelection();
        CtripCalendarSingleSelectModel model = new CtripCalendarSingleSelectModel();
        model.selectedDate = mSelectedDate;
        model.holidayName = holidayOf(mSelectedDate);
        tellSingleSelection(model);
        if (!isConfirmMode()) {
            finishCalendar(resultIntent());
        }
    }

    @Override
    protected Intent resultIntent() {
        Intent result = new Intent();
        if (mSelectedDate != null) {
            result.putExtra(KEY_SINGLE_DATE, mSelectedDate);
        }
        return result;
    }
}
