package ctrip.android.hotel.view.inland.sale;

import android.content.Intent;

import java.util.Calendar;

import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.foundation.util.DateUtil;

/**
 * The tips of the sale list: the no-result tip once a finished search left the list empty, and
 * the check-in day picked in the single-day calendar.
 */
class SaleTipHelper {

    private final HotelSaleListActivity activity;
    private final HotelListCacheBean cacheBean;

    SaleTipHelper(HotelSaleListActivity activity, HotelListCacheBean cacheBean) {
        this.activity = activity;
        this.cacheBean = cacheBean;
    }

    void refresh() {
        if (!activity.isLoading && cacheBean.lastSuccessRequest != null && cacheBean.hotelList.isEmpty()) {
            activity.loadingLayout.showNoDataError();
        }
    }

    /**
     * The picked day becomes the check-in day; the check-out day moves to the day after when it
     * is not after the new check-in day.
     */
    void handleIntent(Intent intent) {
        Calendar checkIn = (Calendar) intent.getSerializableExtra("key_calendar_single_date");
        if (checkIn == null) {
            return;
        }
        String checkOutDate = cacheBean.checkOutDate;
        Calendar checkOut = DateUtil.getCalendarByDateStr(checkOutDate);
        if (checkOut == null || !checkOut.after(checkIn)) {
            checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkIn, Calendar.DAY_OF_MONTH, 1), 6);
        }
        activity.onDatesChanged(DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 6), checkOutDate, false);
    }
}
