package ctrip.android.hotel.view.inland.inquire;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * The inquire page's cache, location and search steps, done by the home screen's HotelInquireUtils.
 */
class HotelInquireCacheUtil {

    static boolean isOversea(HotelInquireMainCacheBean cacheBean) {
        return HotelInquireUtils.isOverseasCity(cacheBean);
    }

    static boolean isInland(HotelInquireMainCacheBean cacheBean) {
        return cacheBean != null && !isOversea(cacheBean);
    }

    /**
     * Fills the bean with the last search of the kind (inland or oversea) used last time.
     */
    static void restoreCacheBean(HotelInquireMainCacheBean cacheBean, boolean homePageType) {
        HotelInquireUtils.isFromMainEntr = homePageType;
        HotelInquireUtils.restoreHotelInquireRecordData(cacheBean, HotelInquireUtils.getHotelInquireType() == 1, homePageType, false);
    }

    static void saveCacheBean(HotelInquireMainCacheBean cacheBean) {
        HotelInquireUtils.saveHotelInquireRecordType(isOversea(cacheBean) ? 1 : 0);
        HotelInquireUtils.saveHotelInquireRecordData(HotelInquireUtils.isFromMainEntr, cacheBean);
    }

    /**
     * A city was chosen for the search.
     */
    static boolean hasCache(HotelInquireMainCacheBean cacheBean) {
        return cacheBean != null && cacheBean.cityModel != null && cacheBean.cityModel.cityID > 0;
    }

    static boolean hasLocationPermission(Activity activity) {
        return HotelInquireUtils.hasLocationPermission(activity);
    }

    static boolean isPermissionGranted(int[] grantResults) {
        return HotelInquireUtils.isPermissionRequestSuccess(grantResults);
    }

    static boolean hasCachedCoordinate() {
        return HotelInquireUtils.isLocationEffect();
    }

    /**
     * The located position has been matched to a city.
     */
    static boolean hasCachedCity() {
        return CTLocationUtil.getCachedCtripCity() != null;
    }

    static void showLocationDisabled(FragmentActivity activity) {
        HotelInquireUtils.showLocationDisabledDialog(activity);
    }

    static void showNetworkError(FragmentActivity activity) {
        HotelInquireUtils.showNetworkDisableDialog(activity);
    }

    static void showNetworkUnavailable(FragmentActivity activity) {
        HotelInquireUtils.showNetworkDisableDialog(activity);
    }

    /**
     * Searches the hotels of the bean: way 1 the list, 2 the map.
     */
    static void launchInquire(Activity activity, HotelInquireMainCacheBean cacheBean, int way) {
        HotelInquireUtils.sendHotelList(activity, cacheBean, way);
    }

    /**
     * Searches the hotels around the current position.
     */
    static void openNearbyHotelList(HotelInquireMainCacheBean cacheBean, Activity activity) {
        HotelInquireUtils.setCityOfCurrentPosition(cacheBean);
        launchInquire(activity, cacheBean, HotelInquireUtils.INQUIRE_TYPE_LIST);
    }

    /**
     * A copy of the city as the cache bean holds it.
     */
    static HotelCity toHotelCity(CityModel city) {
        return city instanceof HotelCity ? (HotelCity) city.clone() : HotelCity.from(city);
    }

    /**
     * A copy of the city list entry as the cache bean holds it.
     */
    static HotelModelForCityList toHotelCityList(CityModelForCityList city) {
        HotelModelForCityList hotelCity = city instanceof HotelModelForCityList
                ? (HotelModelForCityList) city.clone() : new HotelModelForCityList();
        hotelCity.cityModel = toHotelCity(city.cityModel);
        hotelCity.isFromPositionLocation = city.isFromPositionLocation;
        hotelCity.selectTab = city.selectTab;
        return hotelCity;
    }
}
