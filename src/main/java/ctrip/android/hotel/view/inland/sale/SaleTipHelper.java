package ctrip.android.hotel.view.inland.sale;

import android.app.Activity;
import android.content.Intent;

import java.util.Calendar;

import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.DateUtil;

/**
 * The heading and tips of the sale list (both sale screens): the searched city and the stay as the
 * screen's title, the no-result tip once a finished search left the list empty, and the check-in
 * day picked in the single-day calendar.
 */
public class SaleTipHelper {

    public static void refresh(Activity activity, HotelListCacheBean cacheBean, boolean loading, CtripLoadingLayout loadingLayout) {
        activity.setTitle(cacheBean.cityModel.cityName + "  " + cacheBean.checkInDate + " - " + cacheBean.checkOutDate);
        if (!loading && cacheBean.lastSuccessRequest != null && cacheBean.hotelList.isEmpty()) {
            loadingLayout.showNoDataError();
        }
    }

    /**
     * The picked day as check-in day and the check-out day, moved to the day after when it is not
     * after the new check-in day; null when no day was picked.
     */
    public static String[] pickedDates(Intent intent, String checkOutDate) {
        Calendar checkIn = (Calendar) intent.getSerializableExtra("key_calendar_single_date");
        if (checkIn == null) {
            return null;
        }
        Calendar checkOut = DateUtil.getCalendarByDateStr(checkOutDate);
        if (checkOut == null || !checkOut.after(checkIn)) {
            checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkIn, Calendar.DAY_OF_MONTH, 1), 6);
        }
        return new String[]{DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 6), checkOutDate};
    }
}
