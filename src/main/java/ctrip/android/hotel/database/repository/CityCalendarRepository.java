package ctrip.android.hotel.database.repository;

import java.util.Calendar;

import ctrip.foundation.util.DateUtil;

/**
 * The dates the hotel pages start their calendars with.
 */
public class CityCalendarRepository {

    /** Stays booked before this hour count from the night before ("before dawn"). */
    private static final int DAWN_HOUR = 6;
    private static final CityCalendarRepository INSTANCE = new CityCalendarRepository();

    public static CityCalendarRepository getInstance() {
        return INSTANCE;
    }

    /**
     * The first date a stay in the city can start: today, at midnight. No city time zone data is
     * held here, so the device's day is used whatever the city and coordinates.
     */
    public Calendar getCityCalendar(int cityId, String latitude, String longitude) {
        Calendar today = DateUtil.getCurrentCalendar();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    /** Whether it is now before dawn (00:00 to 06:00). */
    public boolean isTodayBeforeDawn() {
        return DateUtil.getCurrentCalendar().get(Calendar.HOUR_OF_DAY) < DAWN_HOUR;
    }
}
