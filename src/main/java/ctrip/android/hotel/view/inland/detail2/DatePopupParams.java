package ctrip.android.hotel.view.inland.detail2;

import java.util.Calendar;

/**
 * What the before-dawn date popup shows: the check-in date, whether it is before dawn today, the
 * longest stay in nights and whether the page modifies an order.
 */
class DatePopupParams {
    Calendar checkIn;
    boolean todayBeforeDawn;
    int dateLimit;
    boolean modifyMode;
}
