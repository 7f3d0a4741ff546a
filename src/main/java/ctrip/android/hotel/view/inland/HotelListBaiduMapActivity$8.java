/*
 * Listener for a sort choice that refreshes the filter bar, marks the chosen sort type on it and
 * resets its sort title. It then passes the current filter root, the chosen sort type and
 * cacheBean's check-in date, check-out date and before-dawn flag to access$700.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.view.SortTypeItem;
import ctrip.android.hotel.view.common.view.SortTypeItemSelectListener;

class HotelListBaiduMapActivity$8 implements SortTypeItemSelectListener {

    final /* synthetic */ HotelListBaiduMapActivity this$0;

    HotelListBaiduMapActivity$8(HotelListBaiduMapActivity hotellistbaidumapactivity) {
        this.this$0 = hotellistbaidumapactivity;
    }

    @Override
    public void onItemSelected(SortTypeItem sorttypeitem) {
        this.this$0.filterBar.refreshFilterViews(this.this$0.cacheBean.filterRoot, this.this$0.cacheBean.sortType);
        this.this$0.filterBar.selectSortType(sorttypeitem.getSortType(), false, true);
        // The title is built from cacheBean.sortType, not from the newly chosen type, so it shows
        // whatever that field holds at this point.
        this.this$0.filterBar.setSortTitle(this.this$0.getResources().getString(R.string.sort), this.this$0.cacheBean.sortType);
        HotelListBaiduMapActivity.access$700(this.this$0, this.this$0.cacheBean.filterRoot, sorttypeitem.getSortType(), this.this$0.cacheBean.checkInDate, this.this$0.cacheBean.checkOutDate, this.this$0.cacheBean.isTodayBeforeDawn);
    }
}
