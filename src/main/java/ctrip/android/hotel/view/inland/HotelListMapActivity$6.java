/*
 * Receives the result of a location-based hotel query. If cacheBean reports an oversea business
 * type, the type is reset to inland, an error dialog is shown and the filters are restored.
 * Otherwise the request's coordinates and sort type are committed with enter type CURRENT, a valid
 * city model is picked, the filter root is rebuilt for that city with the distance choice kept,
 * and the list cache, sort bar and map boundary are refreshed. Failure and cancel roll the filter
 * root back the same way as the nearby-hotel callback.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.hotel.HotelListMainSender;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$HotelBusinessTypeEnum;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$HotelListEnterType;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$SortTypeOfHotel;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

class HotelListMapActivity$6 extends CtripServerInterfaceNormal {
    final /* synthetic */ HotelListMapActivity this$0;
    final /* synthetic */ CityModel val$cityModel;
    final /* synthetic */ HotelAdvancedFilterRoot val$filterRoot;
    final /* synthetic */ String val$latitude;
    final /* synthetic */ String val$longitude;
    final /* synthetic */ HotelInquireMainCacheBean$SortTypeOfHotel val$sortType;

    HotelListMapActivity$6(HotelListMapActivity this$0, String latitude, String longitude,
            HotelInquireMainCacheBean$SortTypeOfHotel sortType, CityModel cityModel, HotelAdvancedFilterRoot filterRoot) {
        super();
        this.this$0 = this$0;
        this.val$latitude = latitude;
        this.val$longitude = longitude;
        this.val$sortType = sortType;
        this.val$cityModel = cityModel;
        this.val$filterRoot = filterRoot;
    }

    @Override
    public void bussinessSuccess(String token, ResponseModel responseModel, boolean flag) {
        // The business type is read from cacheBean when the callback runs, after the response has
        // arrived.
        if (this$0.cacheBean.hotelBusinessTypeEnum ==
                HotelInquireMainCacheBean$HotelBusinessTypeEnum.HOTEL_OVERSEA) {
            // On this path none of the captured request values are committed; only the type is
            // reset and the filters are rolled back.
            this$0.cacheBean.hotelBusinessTypeEnum =
                    HotelInquireMainCacheBean$HotelBusinessTypeEnum.HOTEL_INLAND;
            String notSupportForgienCity = this$0.getResources().getString(R.string.hotel_map_oversea_support_error);
            this$0.showErrorInfo("oveasea_query_dialog", "", notSupportForgienCity, "", true, true);
            this$0.cacheBean.filterRoot.restoreAllFilterRoot();
            return;
        } else {
            this$0.cacheBean.isNeedRefreshList = true;
            this$0.cacheBean.latitude = val$latitude;
            this$0.cacheBean.longitude = val$longitude;
            this$0.cacheBean.sortType = val$sortType;
            this$0.cacheBean.enterType = HotelInquireMainCacheBean$HotelListEnterType.CURRENT;
            // The captured city is used only if it is non-null with a positive ID and a non-empty
            // name. Otherwise cityIDFromResponse is tried; for example, a captured cityID of 0
            // with a response ID of 2 looks up city 2. If neither is valid, cacheBean.cityModel
            // keeps its old value.
            if ((val$cityModel == null) || (val$cityModel.cityID <= 0) ||
                    (StringUtil.emptyOrNull(val$cityModel.cityName))) {
                if (this$0.cacheBean.cityIDFromResponse > 0) {
                    CityModel responseCityModel = this$0.getCitymodelFromLocationUtil(this$0.cacheBean.cityIDFromResponse);
                    // The looked-up model is kept only if it is itself valid, so a lookup with no
                    // name leaves the previous city in place.
                    if ((responseCityModel.cityID > 0) && (!StringUtil.emptyOrNull(responseCityModel.cityName))) {
                        this$0.cacheBean.cityModel = responseCityModel;
                    }
                }
            } else {
                this$0.cacheBean.cityModel = val$cityModel;
            }

            // A fresh wrapper is built on every success, so cityModelForCityList always matches
            // the city chosen above.
            CityModelForCityList cityModelForCityList = new CityModelForCityList();
            cityModelForCityList.cityModel = this$0.cacheBean.cityModel;
            this$0.cacheBean.cityModelForCityList = cityModelForCityList;
            // The distance selection is read from the old root before the new city root replaces
            // cacheBean.filterRoot.
            FilterSimpleDataModel filterModel = HotelAdvancedFilterUtils.getChildGroupSelectModel(val$filterRoot,
                    "distance");
            this$0.cacheBean.filterRoot =
                    (HotelAdvancedFilterRoot.getNewCityFilterRoot(val$filterRoot, this$0.cacheBean.cityModel));
            HotelListMainSender.openSelfDefFilterGroup(this$0.cacheBean);
            // The distance node is re-added after openSelfDefFilterGroup, so the user's distance
            // choice carries into the new city's root.
            if (filterModel != null) {
                this$0.cacheBean.filterRoot.addSelectNode(filterModel);
            }

            // History is discarded after the distance node is added, so that selection is part of
            // the new root's starting state.
            this$0.cacheBean.filterRoot.discardAllHistory();
            // The list cache is updated with false here, where the nearby-hotel callback passes
            // true.
            this$0.updateHotelListCache(false);
            if (this$0.showFilterBar) {
                this$0.sortBar.refreshFilterState(this$0.cacheBean.filterRoot, this$0.cacheBean.sortType);
                this$0.sortBar.refreshSortTitle(this$0.getResources().getString(R.string.sort), this$0.cacheBean.sortType);
            }

            // The boundary check runs last, after cacheBean and the sort bar hold the new city and
            // coordinates.
            this$0.checkMapBoundary();
        }
    }

    @Override
    public void bussinessFail(String token, ResponseModel responseModel, boolean flag) {
        // Same rollback as in the nearby-hotel callback: restore the filters, flag a refresh, then
        // run the shared error handling.
        this$0.cacheBean.filterRoot.restoreAllFilterRoot();
        this$0.cacheBean.isNeedRefreshList = true;
        this$0.excuteBusinessFail(responseModel);
    }

    @Override
    public void bussinessCancel(String token, ResponseModel responseModel) {
        super.bussinessCancel(token, responseModel);
        this$0.cacheBean.filterRoot.restoreAllFilterRoot();
    }
}
