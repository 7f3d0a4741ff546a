/*
 * Forwards the date picked in the check-in calendar to the fragment and then drops the fragment's
 * reference to the calendar popup. It passes a clone of the selection, so the fragment never holds
 * the picker's own object.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.view.common.view.DateSelectListener;
import ctrip.android.hotel.view.common.view.DateSelection;

class CalendarDateSelectListener implements DateSelectListener {
    final HotelDetailFragment2 fragment;

    CalendarDateSelectListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(DateSelection dateSelection) {
        // If cloning throws, the trace is printed and nothing else happens: no date is applied and
        // calendarPopup stays set.
        try {
            DateSelection cloneSelection = (DateSelection) dateSelection.clone();
            this.fragment.applyCheckInDate(cloneSelection.date, cloneSelection.flag, cloneSelection.position, cloneSelection.extra);
            this.fragment.calendarPopup = null;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }
}
