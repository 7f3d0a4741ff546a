// Stand-in for the app's ctrip.base.ui.ctcalendar.CtripCalendarViewForInterval (not available
// here): the calendar that picks a left (check-in) and a right (check-out) day. The first tap
// picks the left day; a later day (the same day only when the model allows it) within the
// model's most nights picks the right day; an earlier one picks the left day again. Without a
// confirm button the calendar closes once both are picked.
package ctrip.base.ui.ctcalendar;

import java.util.ArrayList;
import java.util.Calendar;

import ctrip.foundation.util.DateUtil;

public class CtripCalendarViewForInterval extends CtripCalendarViewBase {

    /** true once a left day is picked and the right one is still to come */
    private boolean choosingRight;

    @Override
    protected void loadData() {
        super.loadData();
        choosingRight = mSelectedDate != null && mReturnSelectedDate == null;
    }

    @Override
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel calendarModel) {
        if (calendarModel == null || calendarModel.isDisable()) {
            return;
        }
        Calendar day = calendarModel.getCalendar();
        if (choosingRight && mSelectedDate != null && canBeRight(day)) {
            mReturnSelectedDate = day;
            choosingRight = false;
            CtripCalendarSelectModel model = new CtripCalendarSelectModel();
            model.leftSelectDate = mSelectedDate;
            model.rightSelectDate = day;
            model.isLeftDate = false;
            model.holidayName = holidayOf(day);
            onRightDataSelected(model);
            refreshSelection();
            if (!isConfirmMode()) {
                finishCalendar(resultIntent());
            }
            return;
        }
        mSelectedDate = day;
        mReturnSelectedDate = null;
        choosingRight = true;
        resetToRange();
        limitNights(day);
        CtripCalendarSelectModel model = new CtripCalendarSelectModel();
        model.leftSelectDate = day;
        model.isLeftDate = true;
        model.holidayName = holidayOf(day);
        onLeftDateSelected(model);
        refreshSelection();
    }

    /** told when a left day is picked */
    public void onLeftDateSelected(CtripCalendarSelectModel ctripCalendarSelectModel) {
    }

    /** told when a right day is picked */
    public void onRightDataSelected(CtripCalendarSelectModel ctripCalendarSelectModel) {
    }

    @Override
    protected boolean isSelectionComplete() {
        return mSelectedDate != null && mReturnSelectedDate != null;
    }

    private boolean canBeRight(Calendar day) {
        long compared = DateUtil.compareCalendarByLevel(day, mSelectedDate, 2);
        return compared > 0 || (compared == 0 && getCalendarModel().getBuilder().canChooseSameDayForInterval);
    }

    /** disables the days more than the model's most nights after the left day */
    private void limitNights(Calendar left) {
        int nights = getCalendarModel().getBuilder().delayOffset;
        if (nights <= 0) {
            return;
        }
        Calendar last = (Calendar) left.clone();
        last.add(Calendar.DAY_OF_MONTH, nights);
        for (ArrayList<CalendarSelectViewHelper.CalendarModel> month : allDates) {
            for (CalendarSelectViewHelper.CalendarModel day : month) {
                if (DateUtil.compareCalendarByLevel(day.getCalendar(), last, 2) > 0) {
                    day.disable();
                }
            }
        }
    }
}
