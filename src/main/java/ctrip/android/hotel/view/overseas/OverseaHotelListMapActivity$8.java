/*
 * Callback for a hotel list request with a new sort, enter type and stay dates. On success it
 * commits those values into listCacheBean and rebuilds markers and pin. It then fits the map to
 * the hotels or, when none came back, restores the stashed map state; either way, code 2 refreshes
 * the filter bar and notice. Failure and cancel restore the previous filter root.
 */
package ctrip.android.hotel.view.overseas;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$HotelListEnterType;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$SortTypeOfHotel;
import ctrip.business.viewmodel.ResponseModel;

class OverseaHotelListMapActivity$8 extends CtripServerInterfaceNormal {
    final /* synthetic */ OverseaHotelListMapActivity activity;
    /**
     * Request values held until success, when all of them are written into listCacheBean.
     */
    final String latitude;
    final String longitude;
    final HotelInquireMainCacheBean$SortTypeOfHotel sortType;
    final HotelInquireMainCacheBean$HotelListEnterType enterType;
    final String checkInDate;
    final String checkOutDate;
    final boolean isTodayBeforeDawn;

    OverseaHotelListMapActivity$8(OverseaHotelListMapActivity overseaHotelListMapActivity, String str, String str2, HotelInquireMainCacheBean$SortTypeOfHotel sortTypeOfHotel, HotelInquireMainCacheBean$HotelListEnterType hotelListEnterType, String str3, String str4, boolean z) {
        this.activity = overseaHotelListMapActivity;
        this.latitude = str;
        this.longitude = str2;
        this.sortType = sortTypeOfHotel;
        this.enterType = hotelListEnterType;
        this.checkInDate = str3;
        this.checkOutDate = str4;
        this.isTodayBeforeDawn = z;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCallBack) {
        this.activity.listCacheBean.filterRoot.discardAllHistory();
        this.activity.listCacheBean.isNeedRefreshList = true;
        this.activity.listCacheBean.latitude = this.latitude;
        this.activity.listCacheBean.longitude = this.longitude;
        this.activity.listCacheBean.sortType = this.sortType;
        this.activity.listCacheBean.enterType = this.enterType;
        this.activity.listCacheBean.checkInDate = this.checkInDate;
        this.activity.listCacheBean.checkOutDate = this.checkOutDate;
        this.activity.listCacheBean.isTodayBeforeDawn = this.isTodayBeforeDawn;
        this.activity.stashMapState();
        this.activity.buildMapMarkers();
        this.activity.updatePinLocation();
        // With zero hotels there is nothing to fit, so the view saved by stashMapState is put back
        // instead of moving the map.
        if (this.activity.mapHotels.size() == 0) {
            this.activity.restoreStashedState();
            this.activity.mapHandler.sendEmptyMessage(2);
        } else {
            this.activity.fitMapToHotels(this.activity.mapHotels, this.activity.pinLatLng);
            this.activity.mapHandler.sendEmptyMessage(2);
        }
        this.activity.drawPin();
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCallBack) {
        // Here a single restore is used, unlike the region search callback, which calls
        // restoreAllFilterRoot.
        this.activity.listCacheBean.filterRoot.restore();
        this.activity.listCacheBean.isNeedRefreshList = true;
        this.activity.showResponseDialog(responseModel);
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel requesetBean) {
        // The base cancel handling runs first, then the filter root is rolled back.
        super.bussinessCancel(tag, requesetBean);
        this.activity.listCacheBean.filterRoot.restore();
    }
}
