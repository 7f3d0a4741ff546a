package ctrip.android.hotel.view.inland.sale;

import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * The heading of the sale list: the searched city and the stay, as the screen's title.
 */
class SaleListHelper {

    private final HotelSaleListActivity activity;
    private final HotelListCacheBean cacheBean;

    SaleListHelper(HotelSaleListActivity activity, HotelListCacheBean cacheBean) {
        this.activity = activity;
        this.cacheBean = cacheBean;
    }

    void refresh() {
        activity.setTitle(cacheBean.cityModel.cityName + "  " + cacheBean.checkInDate + " - " + cacheBean.checkOutDate);
    }
}
