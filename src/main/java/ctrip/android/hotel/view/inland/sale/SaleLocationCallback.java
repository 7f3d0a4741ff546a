package ctrip.android.hotel.view.inland.sale;

import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.util.LogUtil;

/**
 * The sale list's locating: a fix applies the located position, a failure the default city. Both
 * act only while the list is still locating (choosing a city or a filter stops it).
 */
class SaleLocationCallback extends CTLocationListener {

    private final HotelSaleListActivity activity;

    SaleLocationCallback(HotelSaleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationCtripCity(CTCtripCity ctripCity) {
        super.onLocationCtripCity(ctripCity);
        if (activity.isLocating) {
            activity.isLocating = false;
            activity.applyLocation(CTLocationUtil.getCachedCoordinate());
        }
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failedType) {
        super.onLocationFail(failedType);
        LogUtil.e("init city fail failedType" + failedType);
        if (activity.isLocating) {
            activity.isLocating = false;
            activity.useDefaultCity();
        }
    }
}
