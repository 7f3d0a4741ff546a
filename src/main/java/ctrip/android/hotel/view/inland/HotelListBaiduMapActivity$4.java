/*
 * Server callback for a hotel query around a map point that, on success, rebuilds the activity's
 * city and filter state for that point. The captured coordinates and sort type are stored with
 * enter type CURRENT. The city comes from the captured CityModel if it is valid, or else from
 * cacheBean.cityIDFromResponse through access$500. A new filter root for that city then replaces
 * the old one and keeps any distance selection. Oversea results are rejected with an error dialog,
 * and failure or cancel restore the filter root.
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

class HotelListBaiduMapActivity$4 extends CtripServerInterfaceNormal {

    final /* synthetic */ HotelListBaiduMapActivity this$0;
    final /* synthetic */ String val$latitude;
    final /* synthetic */ String val$longitude;
    final /* synthetic */ HotelInquireMainCacheBean$SortTypeOfHotel val$sortType;
    final /* synthetic */ CityModel val$cityModel;
    final /* synthetic */ HotelAdvancedFilterRoot val$filterRoot;

    HotelListBaiduMapActivity$4(HotelListBaiduMapActivity hotellistbaidumapactivity, String s, String s1, HotelInquireMainCacheBean$SortTypeOfHotel sorttypeofhotel, CityModel citymodel, HotelAdvancedFilterRoot hoteladvancedfilterroot) {
        super();
        this.this$0 = hotellistbaidumapactivity;
        val$latitude = s;
        val$longitude = s1;
        val$sortType = sorttypeofhotel;
        val$cityModel = citymodel;
        val$filterRoot = hoteladvancedfilterroot;
    }

    @Override
    public void bussinessSuccess(String s, ResponseModel responsemodel, boolean flag) {
        // An oversea business type switches cacheBean back to inland and shows the
        // hotel_map_oversea_support_error text in a dialog tagged oveasea_query_dialog. It then
        // restores the filter root and returns, so none of the captured values are stored.
        if (this.this$0.cacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean$HotelBusinessTypeEnum.HOTEL_OVERSEA) {
            this.this$0.cacheBean.hotelBusinessTypeEnum = HotelInquireMainCacheBean$HotelBusinessTypeEnum.HOTEL_INLAND;
            String errorText = this.this$0.getResources().getString(R.string.hotel_map_oversea_support_error);
            this.this$0.showErrorInfo("oveasea_query_dialog", "", errorText, "", true, true);
            this.this$0.cacheBean.filterRoot.restoreAllFilterRoot();
            return;
        }
        this.this$0.cacheBean.isNeedRefreshList = true;
        this.this$0.cacheBean.latitude = val$latitude;
        this.this$0.cacheBean.longitude = val$longitude;
        this.this$0.cacheBean.sortType = val$sortType;
        this.this$0.cacheBean.enterType = HotelInquireMainCacheBean$HotelListEnterType.CURRENT;
        // A city counts as valid only when cityID is above zero and the name is non-empty. For
        // example, a captured model with cityID 0 falls through to cityIDFromResponse. If that is
        // also 0, or the model it yields fails the same test, cacheBean.cityModel keeps its old
        // value.
        if (val$cityModel != null && val$cityModel.cityID > 0 && !StringUtil.emptyOrNull(val$cityModel.cityName)) {
            this.this$0.cacheBean.cityModel = val$cityModel;
        } else if (this.this$0.cacheBean.cityIDFromResponse > 0) {
            CityModel citymodel = HotelListBaiduMapActivity.access$500(this.this$0, this.this$0.cacheBean.cityIDFromResponse);
            if (citymodel.cityID > 0 && !StringUtil.emptyOrNull(citymodel.cityName)) {
                this.this$0.cacheBean.cityModel = citymodel;
            }
        }
        // cityModelForCityList is rebuilt around whichever city was kept, so both fields name the
        // same city.
        CityModelForCityList cityModelForCityList = new CityModelForCityList();
        cityModelForCityList.cityModel = this.this$0.cacheBean.cityModel;
        this.this$0.cacheBean.cityModelForCityList = cityModelForCityList;
        // The distance selection is read from the captured root before cacheBean.filterRoot is
        // replaced. It is added back to the new root below when it is non-null, so a chosen
        // distance survives the change of city.
        FilterSimpleDataModel distanceSelectModel = HotelAdvancedFilterUtils.getChildGroupSelectModel(val$filterRoot, "distance");
        this.this$0.cacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(val$filterRoot, this.this$0.cacheBean.cityModel);
        HotelListMainSender.openSelfDefFilterGroup(this.this$0.cacheBean);
        if (distanceSelectModel != null) {
            this.this$0.cacheBean.filterRoot.addSelectNode(distanceSelectModel);
        }
        // History is discarded only after the new root is built and the distance node is added, so
        // that node is part of what remains.
        this.this$0.cacheBean.filterRoot.discardAllHistory();
        // This path passes false to access$1800, while the other query callback passes true.
        HotelListBaiduMapActivity.access$1800(this.this$0, false);
        if (this.this$0.isFilterBarShown) {
            this.this$0.filterBar.refreshFilterViews(this.this$0.cacheBean.filterRoot, this.this$0.cacheBean.sortType);
            this.this$0.filterBar.setSortTitle(this.this$0.getResources().getString(R.string.sort), this.this$0.cacheBean.sortType);
        }
        // updateNotice replaces the choice between recommendInfo and the map notice that the other
        // query callback makes.
        this.this$0.updateNotice();
    }

    @Override
    public void bussinessFail(String s, ResponseModel responsemodel, boolean flag) {
        // Failure restores the filter root, flags the list for refresh and passes the response to
        // access$1000.
        this.this$0.cacheBean.filterRoot.restoreAllFilterRoot();
        this.this$0.cacheBean.isNeedRefreshList = true;
        HotelListBaiduMapActivity.access$1000(this.this$0, responsemodel);
    }

    @Override
    public void bussinessCancel(String s, ResponseModel responsemodel) {
        super.bussinessCancel(s, responsemodel);
        this.this$0.cacheBean.filterRoot.restoreAllFilterRoot();
    }
}
