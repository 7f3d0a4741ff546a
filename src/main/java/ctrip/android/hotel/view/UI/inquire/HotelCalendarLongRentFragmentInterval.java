package ctrip.android.hotel.view.UI.inquire;

import java.util.ArrayList;
import java.util.Calendar;

import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.foundation.util.DateUtil;

/**
 * The stay calendar for long rents: a stay must be longer than the long-rent night count
 * (HotelUtil.getLongShortRentDays()), so once a check-in day is picked, the check-out days up to
 * that many nights later are disabled.
 */
public class HotelCalendarLongRentFragmentInterval extends HotelCalendarFragmentInterval {

    @Override
    public void onLeftDateSelected(CtripCalendarSelectModel ctripCalendarSelectModel) {
        super.onLeftDateSelected(ctripCalendarSelectModel);
        if (ctripCalendarSelectModel == null || ctripCalendarSelectModel.leftSelectDate == null || allDates == null) {
            return;
        }
        Calendar checkIn = ctripCalendarSelectModel.leftSelectDate;
        // Field 5 is Calendar.DATE: the last day that would still be too short a stay.
        Calendar lastTooShort = DateUtil.calculateCalendar(checkIn, 5, HotelUtil.getLongShortRentDays());
        for (ArrayList<CalendarSelectViewHelper.CalendarModel> month : allDates) {
            for (CalendarSelectViewHelper.CalendarModel day : month) {
                if (day != null && DateUtil.compareCalendarByLevel(day.getCalendar(), checkIn, 2) > 0
                        && DateUtil.compareCalendarByLevel(day.getCalendar(), lastTooShort, 2) <= 0) {
                    day.disable();
                }
            }
        }
        requestAdapterDataChange();
    }
}
