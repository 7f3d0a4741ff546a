package ctrip.android.hotel.view.common.view;

import java.util.Calendar;

/**
 * What the stay popup of the detail page shows: check-in and check-out dates, the before-dawn
 * flag, the longest stay in nights, whether an order is modified, the room count, the city and the
 * number of nights.
 */
public class CalendarPopupParams {
    public Calendar checkIn;
    public Calendar checkOut;
    public boolean todayBeforeDawn;
    public int dateLimit;
    public boolean modifyMode;
    public int quantity;
    public int cityId;
    public int dayCount;
}
