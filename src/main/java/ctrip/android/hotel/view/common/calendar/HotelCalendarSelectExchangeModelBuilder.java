/*
 * Calendar select builder that also carries a check-in date, which the hotel calendar view reads
 * to label that day; the superclass gets the fixed code 8197.
 */
package ctrip.android.hotel.view.common.calendar;

import ctrip.base.ui.ctcalendar.CtripCalendarModel;

import java.util.Calendar;

public class HotelCalendarSelectExchangeModelBuilder extends CtripCalendarModel.CalendarSelectExchangeModelBuilder
{
    public Calendar checkIndate;

    public HotelCalendarSelectExchangeModelBuilder()
    {
        super(8197);
    }

    public HotelCalendarSelectExchangeModelBuilder setCheckInDate(Calendar checkInDate)
    {
        this.checkIndate = checkInDate;
        return this;
    }
}
