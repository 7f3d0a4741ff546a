package ctrip.android.hotel.view.inland.sale;

import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * Keeps the sale list's search (city, dates, filters, sort, position) for the next time the
 * list opens without dates, as long as the app runs.
 */
public class SaleCacheHelper {

    private static HotelListCacheBean saved;

    public static void save(HotelListCacheBean cacheBean) {
        HotelListCacheBean copy = new HotelListCacheBean();
        copyState(cacheBean, copy);
        saved = copy;
    }

    /** Nothing is restored before the first save. */
    public static void restore(HotelListCacheBean cacheBean) {
        if (saved != null) {
            copyState(saved, cacheBean);
        }
    }

    private static void copyState(HotelListCacheBean from, HotelListCacheBean to) {
        to.checkInDate = from.checkInDate;
        to.checkOutDate = from.checkOutDate;
        to.isTodayBeforeDawn = from.isTodayBeforeDawn;
        to.cityModel = from.cityModel;
        to.cityModelForCityList = from.cityModelForCityList;
        to.filterRoot = from.filterRoot;
        to.sortType = from.sortType;
        to.enterType = from.enterType;
        to.latitude = from.latitude;
        to.longitude = from.longitude;
    }
}
