/*
 * Receives the result of a nearby-hotel request whose coordinates, sort type, enter type, dates
 * and isTodayBeforeDawn flag were captured when it was sent. Only on success are these copied into
 * cacheBean; then the list cache and sort bar are refreshed and a notice is shown. Failure and
 * cancel instead restore the filter root, so a rejected request leaves the cached search as it
 * was.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$HotelListEnterType;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$SortTypeOfHotel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

class HotelListMapActivity$5 extends CtripServerInterfaceNormal {
    final /* synthetic */ HotelListMapActivity this$0;
    final /* synthetic */ String val$checkInDate;
    final /* synthetic */ String val$checkOutDate;
    final /* synthetic */ HotelInquireMainCacheBean$HotelListEnterType val$enterType;
    final /* synthetic */ boolean val$isTodayBeforeDawn;
    final /* synthetic */ String val$latitude;
    final /* synthetic */ String val$longitude;
    final /* synthetic */ HotelInquireMainCacheBean$SortTypeOfHotel val$sortType;

    HotelListMapActivity$5(HotelListMapActivity this$0, String latitude, String longitude,
            HotelInquireMainCacheBean$SortTypeOfHotel sortType, HotelInquireMainCacheBean$HotelListEnterType enterType,
            String checkInDate, String checkOutDate, boolean isTodayBeforeDawn) {
        super();
        this.this$0 = this$0;
        this.val$latitude = latitude;
        this.val$longitude = longitude;
        this.val$sortType = sortType;
        this.val$enterType = enterType;
        this.val$checkInDate = checkInDate;
        this.val$checkOutDate = checkOutDate;
        this.val$isTodayBeforeDawn = isTodayBeforeDawn;
    }

    @Override
    public void bussinessSuccess(String token, ResponseModel responseModel, boolean flag) {
        String recommendInfo;
        // History is discarded before the new values are committed, so the current filter
        // selection becomes the baseline that a later restoreAllFilterRoot returns to.
        this$0.cacheBean.filterRoot.discardAllHistory();
        this$0.cacheBean.latitude = val$latitude;
        this$0.cacheBean.longitude = val$longitude;
        this$0.cacheBean.sortType = val$sortType;
        this$0.cacheBean.enterType = val$enterType;
        // Flagging a refresh before updateHotelListCache lets the list rebuild from the values
        // just stored.
        this$0.cacheBean.isNeedRefreshList = true;
        this$0.cacheBean.checkInDate = val$checkInDate;
        this$0.cacheBean.checkOutDate = val$checkOutDate;
        this$0.cacheBean.isTodayBeforeDawn = val$isTodayBeforeDawn;
        this$0.updateHotelListCache(true);
        // The sort bar is touched only when the filter bar is shown.
        if (this$0.showFilterBar) {
            this$0.sortBar.refreshFilterState(this$0.cacheBean.filterRoot, this$0.cacheBean.sortType);
            this$0.sortBar.refreshSortTitle(this$0.getResources().getString(R.string.sort), this$0.cacheBean.sortType);
        }

        // The server's recommendInfo is used only if it is non-empty and hotels came back; for
        // example, a recommendation with an empty hotelList falls through to buildNoticeText.
        if ((!StringUtil.emptyOrNull(this$0.cacheBean.recommendInfo)) &&
                (!this$0.cacheBean.hotelList.isEmpty())) {
            recommendInfo = this$0.cacheBean.recommendInfo;
            // Both branches end with the same mShowSearchText call in mode 1, so the early return
            // only skips the duplicate below.
            this$0.mShowSearchText(recommendInfo, 1);
            return;
        } else {
            recommendInfo = this$0.buildNoticeText();
        }

        this$0.mShowSearchText(recommendInfo, 1);
    }

    @Override
    public void bussinessFail(String token, ResponseModel responseModel, boolean flag) {
        // A failure restores the filters and still flags a refresh before the shared error
        // handling runs.
        this$0.cacheBean.filterRoot.restoreAllFilterRoot();
        this$0.cacheBean.isNeedRefreshList = true;
        this$0.excuteBusinessFail(responseModel);
    }

    @Override
    public void bussinessCancel(String token, ResponseModel responseModel) {
        // Cancel restores the filters but leaves isNeedRefreshList untouched.
        super.bussinessCancel(token, responseModel);
        this$0.cacheBean.filterRoot.restoreAllFilterRoot();
    }
}
