/*
 * Handles the hotel detail response for the detail fragment. On success it first fills the
 * basic-info, header, hotel-info, nearby-POI, bottom-bar and detail views from the view model.
 * Only if the hotel is bookable does it then cache the country type, bind the detail, request the
 * room list and start the extension, recommendation and comment loads. A hotel that is not
 * bookable ends in the same error dialog as a failed request, and a business cancel only dismisses
 * the loading indicator.
 */
package ctrip.android.hotel.view.UI.detail;

import android.os.Handler;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.view.common.tools.HotelEncourageCache;
import ctrip.android.hotel.view.common.tools.HotelLoadingManager;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.viewmodel.ResponseModel;

class HotelDetailFragment$39 extends HotelDetailFragment.RequestCallback {
    final HotelDetailFragment this$0;

    HotelDetailFragment$39(HotelDetailFragment this$0) {
        this$0.super();
        this.this$0 = this$0;
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
        HotelLoadingManager.getInstance().dismiss();
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean cache) {
        // The holder is marked loaded before the bookable check, so it counts as loaded even when
        // the error dialog follows.
        this.this$0.mHotelDetailBasicInfoHolder.setDetailLoaded(true);
        if (this.this$0.mDetailViewModel.hasDetailData()) {
            this.this$0.mHotelDetailBasicInfoHolder.updateInfo((HotelDetailCacheBean) this.this$0.mDetailViewModel.getCacheBean());
            this.this$0.mHotelDetailBasicInfoHolder.updateExtraInfo((HotelDetailCacheBean) this.this$0.mDetailViewModel.getCacheBean());
        }
        if (this.this$0.mPageType == 0) {
            // 0 is View.VISIBLE; the title-bar icons are only revealed for page type 0.
            this.this$0.mHotelDetailTitleBarHolder.rightIconView.setVisibility(0);
            this.this$0.mHotelDetailTitleBarHolder.secondRightIconView.setVisibility(0);
            this.this$0.mHotelDetailTitleBarHolder.secondRightIconView.setVisibility(0);
        }
        this.this$0.updateHotelHeader();
        this.this$0.mHotelInfoHolder.bindData(this.this$0.mDetailViewModel.getHotelInfoData());
        this.this$0.updateHotelInnNearbyPoiHolder();
        this.this$0.updateBottomBar();
        this.this$0.updateDetailViews();
        HotelLoadingManager.getInstance().show(5, 2, 7);
        if (this.this$0.mDetailViewModel.isBookable()) {
            // The type is 2 for overseas hotels and 1 otherwise, the same countryType values that
            // HotelEncourageUserHolder.getEncourageUsers compares against.
            int type;
            if (this.this$0.mDetailViewModel != null) {
                if (this.this$0.mDetailViewModel.isOverseas()) {
                    type = 2;
                } else {
                    type = 1;
                }
                HotelEncourageCache.cacheCountryType(this.this$0.mDetailViewModel.getHotelId(), type);
            }
            this.this$0.bindHotelDetail();
            // The guard stops a second room list request when one is already recorded as
            // requested.
            if (!this.this$0.isRoomListRequested()) {
                this.this$0.sendRoomListService();
            }
            // User-encouragement texts are bound only for hotels of the Normal category, using the
            // same 1 or 2 country type.
            if (((HotelDetailCacheBean) this.this$0.mDetailViewModel.getCacheBean()).hotelCategoryType == HotelDefine.HotelCategoryType.Normal) {
                if (this.this$0.mDetailViewModel.isOverseas()) {
                    type = 2;
                } else {
                    type = 1;
                }
                this.this$0.bindUserEncourages(type, this.this$0.mDetailViewModel);
            }
            this.this$0.loadExtendServices();
            this.this$0.loadRecommendProducts();
            this.this$0.loadHotelComments();
            this.this$0.updateHotelDetail(this.this$0.mDetailViewModel);
            // The render event is posted rather than recorded inline, so it runs after this
            // callback returns and the view updates above are in place.
            new Handler().post(new HotelDetailFragment$39$1(this));
            return;
        }
        // A hotel that loaded but cannot be booked gets a fixed message on the response model and
        // is then reported like a failed request.
        responseModel.setErrorInfo("\u62b1\u6b49\uff0c\u8be5\u9152\u5e97\u6682\u4e0d\u80fd\u9884\u8ba2\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u9152\u5e97");
        HotelUtils.showErrorDialog(this.this$0.getFragmentManager(), this.this$0, (CtripBaseActivityV2) this.this$0.getActivity(), responseModel, true, "REQUEST_HOTEL_DETAIL_FAIL");
    }

    @Override
    public void onFailure(String tag, ResponseModel responseModel, boolean cache) {
        // The base callback runs first, then the loading indicator is dismissed before the error
        // dialog is shown.
        super.onFailure(tag, responseModel, cache);
        HotelLoadingManager.getInstance().dismiss();
        HotelUtils.showErrorDialog(this.this$0.getFragmentManager(), this.this$0, (CtripBaseActivityV2) this.this$0.getActivity(), responseModel, true, "REQUEST_HOTEL_DETAIL_FAIL");
    }
}
