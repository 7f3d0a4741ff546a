/*
 * Server callback for a hotel query that writes the requested values into the activity's cacheBean
 * only when the request succeeds. The latitude, longitude, sort type, enter type, stay dates and
 * before-dawn flag are captured at construction. On success they are copied into cacheBean,
 * access$1800 is called with true, the filter bar is refreshed if it is shown, and a notice is
 * passed to access$1100. The filter root's history is discarded on success and restored on failure
 * or cancel.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$HotelListEnterType;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$SortTypeOfHotel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

class HotelListBaiduMapActivity$3 extends CtripServerInterfaceNormal {

    final /* synthetic */ HotelListBaiduMapActivity this$0;
    final /* synthetic */ String val$latitude;
    final /* synthetic */ String val$longitude;
    final /* synthetic */ HotelInquireMainCacheBean$SortTypeOfHotel val$sortType;
    final /* synthetic */ HotelInquireMainCacheBean$HotelListEnterType val$enterType;
    final /* synthetic */ String val$checkInDate;
    final /* synthetic */ String val$checkOutDate;
    final /* synthetic */ boolean val$isTodayBeforeDawn;

    HotelListBaiduMapActivity$3(HotelListBaiduMapActivity hotellistbaidumapactivity, String s, String s1, HotelInquireMainCacheBean$SortTypeOfHotel sorttypeofhotel, HotelInquireMainCacheBean$HotelListEnterType enterType, String s2, String s3, boolean flag) {
        super();
        this.this$0 = hotellistbaidumapactivity;
        val$latitude = s;
        val$longitude = s1;
        val$sortType = sorttypeofhotel;
        val$enterType = enterType;
        val$checkInDate = s2;
        val$checkOutDate = s3;
        val$isTodayBeforeDawn = flag;
    }

    @Override
    public void bussinessSuccess(String s, ResponseModel responsemodel, boolean flag) {
        // Only one of discardAllHistory here and restoreAllFilterRoot in the failure and cancel
        // paths runs for a given request.
        this.this$0.cacheBean.filterRoot.discardAllHistory();
        this.this$0.cacheBean.latitude = val$latitude;
        this.this$0.cacheBean.longitude = val$longitude;
        this.this$0.cacheBean.sortType = val$sortType;
        this.this$0.cacheBean.enterType = val$enterType;
        // isNeedRefreshList is set on both success and failure, but not on cancel.
        this.this$0.cacheBean.isNeedRefreshList = true;
        this.this$0.cacheBean.checkInDate = val$checkInDate;
        this.this$0.cacheBean.checkOutDate = val$checkOutDate;
        this.this$0.cacheBean.isTodayBeforeDawn = val$isTodayBeforeDawn;
        HotelListBaiduMapActivity.access$1800(this.this$0, true);
        // The filter bar's views and sort title are updated only while the bar is shown.
        if (this.this$0.isFilterBarShown) {
            this.this$0.filterBar.refreshFilterViews(this.this$0.cacheBean.filterRoot, this.this$0.cacheBean.sortType);
            this.this$0.filterBar.setSortTitle(this.this$0.getResources().getString(R.string.sort), this.this$0.cacheBean.sortType);
        }
        // The recommendation text is used only when it is non-empty and the hotel list has
        // entries. Otherwise getMapNoticeText supplies the text, and both cases pass 1 to
        // access$1100.
        if (!StringUtil.emptyOrNull(this.this$0.cacheBean.recommendInfo) && !this.this$0.cacheBean.hotelList.isEmpty()) {
            HotelListBaiduMapActivity.access$1100(this.this$0, this.this$0.cacheBean.recommendInfo, 1);
        } else {
            HotelListBaiduMapActivity.access$1100(this.this$0, this.this$0.getMapNoticeText(), 1);
        }
    }

    @Override
    public void bussinessFail(String s, ResponseModel responsemodel, boolean flag) {
        // On failure the captured query values are not stored; the response goes to access$1000
        // after the filter root is restored.
        this.this$0.cacheBean.filterRoot.restoreAllFilterRoot();
        this.this$0.cacheBean.isNeedRefreshList = true;
        HotelListBaiduMapActivity.access$1000(this.this$0, responsemodel);
    }

    @Override
    public void bussinessCancel(String s, ResponseModel responsemodel) {
        // Cancel runs the base behavior and then restores the filter root, leaving
        // isNeedRefreshList unchanged.
        super.bussinessCancel(s, responsemodel);
        this.this$0.cacheBean.filterRoot.restoreAllFilterRoot();
    }
}
