package ctrip.android.hotel.view.UI.sale;

import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * The heading of the sale list: the searched city and the stay, as the screen's title.
 */
class FilterRefreshHelper {

    private final HotelSaleListActivity activity;
    private final HotelListCacheBean cacheBean;

    FilterRefreshHelper(HotelSaleListActivity activity, HotelListCacheBean cacheBean) {
        this.activity = activity;
        this.cacheBean = cacheBean;
    }

    void refreshViews() {
        activity.setTitle(cacheBean.cityModel.cityName + "  " + cacheBean.checkInDate + " - " + cacheBean.checkOutDate);
    }
}
