/*
 * Callback for a map search around a given point that may settle on another city. On success it
 * copies the request's point, sort type and city into listCacheBean. It then rebuilds the filter
 * root for that city, keeping a selected distance filter, redraws markers and pin, and posts
 * handler messages. When the cached business type is inland, it instead switches to oversea, shows
 * an error dialog and rolls the filters back. Failure and cancel also roll the filters back.
 */
package ctrip.android.hotel.view.overseas;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.hotel.HotelListMainSender;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$HotelBusinessTypeEnum;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$HotelListEnterType;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$SortTypeOfHotel;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

class OverseaHotelListMapActivity$6 implements BaseServerInterface {
    final /* synthetic */ OverseaHotelListMapActivity activity;
    /**
     * Request values held until the response arrives, then written into listCacheBean on success.
     */
    final String latitude;
    final String longitude;
    final HotelInquireMainCacheBean$SortTypeOfHotel sortType;
    final CityModel cityModel;
    final HotelAdvancedFilterRoot filterRoot;

    OverseaHotelListMapActivity$6(OverseaHotelListMapActivity overseaHotelListMapActivity, String str, String str2, HotelInquireMainCacheBean$SortTypeOfHotel sortTypeOfHotel, CityModel cityModel, HotelAdvancedFilterRoot hotelAdvancedFilterRoot) {
        this.activity = overseaHotelListMapActivity;
        this.latitude = str;
        this.longitude = str2;
        this.sortType = sortTypeOfHotel;
        this.cityModel = cityModel;
        this.filterRoot = hotelAdvancedFilterRoot;
    }

    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCallBack) {
        // Inland results are not shown here: both listCacheBean and mViewData are switched to
        // oversea, a single-button dialog explains it, and the filter root is restored before
        // returning.
        if (this.activity.listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean$HotelBusinessTypeEnum.HOTEL_INLAND) {
            HotelListCacheBean hotelListCacheBean = (HotelListCacheBean) this.activity.mViewData;
            this.activity.listCacheBean.hotelBusinessTypeEnum = HotelInquireMainCacheBean$HotelBusinessTypeEnum.HOTEL_OVERSEA;
            hotelListCacheBean.hotelBusinessTypeEnum = HotelInquireMainCacheBean$HotelBusinessTypeEnum.HOTEL_OVERSEA;
            String message = this.activity.getResources().getString(R.string.hotel_map_oversea_support_error);
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_error_info");
            builder.setDialogContext(message);
            builder.setSingleText(this.activity.getString(2131298170));
            CtripDialogManager.showDialogFragment(this.activity.getSupportFragmentManager(), builder.creat(), null, this.activity);
            this.activity.listCacheBean.filterRoot.restoreAllFilterRoot();
            return;
        }
        this.activity.listCacheBean.isNeedRefreshList = true;
        this.activity.listCacheBean.latitude = this.latitude;
        this.activity.listCacheBean.longitude = this.longitude;
        this.activity.listCacheBean.sortType = this.sortType;
        this.activity.listCacheBean.enterType = HotelInquireMainCacheBean$HotelListEnterType.CURRENT;
        // The request's city is used only when it has a positive ID and a non-empty name.
        // Otherwise the response's city ID is looked up, and listCacheBean.cityModel stays
        // unchanged if that ID is not positive or the found city lacks an ID or name.
        if (this.cityModel == null || this.cityModel.cityID <= 0 || StringUtil.emptyOrNull(this.cityModel.cityName)) {
            if (this.activity.listCacheBean.cityIDFromResponse > 0) {
                CityModel model = this.activity.getCityModelById(this.activity.listCacheBean.cityIDFromResponse);
                if (model.cityID > 0 && !StringUtil.emptyOrNull(model.cityName)) {
                    this.activity.listCacheBean.cityModel = model;
                }
            }
        } else {
            this.activity.listCacheBean.cityModel = this.cityModel;
        }
        // The distance selection is read from the request's filter root before
        // listCacheBean.filterRoot is replaced by a root built for the chosen city. It is re-added
        // to the new root after the self-defined filter groups are opened.
        FilterSimpleDataModel distanceFilterModel = HotelAdvancedFilterUtils.getChildGroupSelectModel(this.filterRoot, "distance");
        this.activity.listCacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(this.filterRoot, this.activity.listCacheBean.cityModel);
        HotelListMainSender.openSelfDefFilterGroup(this.activity.listCacheBean);
        if (distanceFilterModel != null) {
            this.activity.listCacheBean.filterRoot.addSelectNode(distanceFilterModel);
        }
        this.activity.listCacheBean.filterRoot.discardAllHistory();
        // Markers are rebuilt between stashMapState and restoreSavedState. With no hotels, code 7
        // shows the over-small notice and code 3 refreshes the filter bar; otherwise code 2
        // refreshes both the bar and the notice.
        this.activity.stashMapState();
        this.activity.buildMapMarkers();
        this.activity.restoreSavedState();
        if (this.activity.mapHotels.size() == 0) {
            this.activity.mapHandler.sendEmptyMessage(7);
            this.activity.mapHandler.sendEmptyMessage(3);
        } else {
            this.activity.mapHandler.sendEmptyMessage(2);
        }
        this.activity.updatePinLocation();
        this.activity.drawPin();
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCallBack) {
        // Failure rolls the filter root back and marks the list for refresh before showing the
        // server's error; cancel only rolls the filters back.
        this.activity.listCacheBean.filterRoot.restoreAllFilterRoot();
        this.activity.listCacheBean.isNeedRefreshList = true;
        this.activity.showResponseDialog(responseModel);
    }

    /**
     * Nothing happens when the request starts.
     */
    public void bussinessStar(SenderResultModel bean) {
    }

    public void bussinessCancel(String tag, ResponseModel requesetBean) {
        this.activity.listCacheBean.filterRoot.restoreAllFilterRoot();
    }
}
