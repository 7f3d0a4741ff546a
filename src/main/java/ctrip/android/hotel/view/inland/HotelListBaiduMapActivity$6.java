/*
 * Click listener for the activity's filter bar. Unless CheckDoubleClick reports a fast double
 * click, it compares the clicked view by identity with the location, filter, price-star and sort
 * buttons. Each match logs an action code and opens the matching picker through
 * showLocationFilterFragment, showFilterFragment, access$600 or access$1700. It then refreshes the
 * bar's filter views and sort title from cacheBean.
 */
package ctrip.android.hotel.view.inland;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelListBaiduMapActivity$6 implements View.OnClickListener {

    final /* synthetic */ HotelListBaiduMapActivity this$0;

    HotelListBaiduMapActivity$6(HotelListBaiduMapActivity hotellistbaidumapactivity) {
        this.this$0 = hotellistbaidumapactivity;
    }

    @Override
    public void onClick(View view) {
        // A click too close to the previous one is dropped entirely, including the refresh of the
        // bar.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (this.this$0.filterBar.locationButton == view) {
                CtripActionLogUtil.logCode("c_region");
                this.this$0.showLocationFilterFragment();
                this.this$0.filterBar.refreshFilterViews(this.this$0.cacheBean.filterRoot, this.this$0.cacheBean.sortType);
                this.this$0.filterBar.setSortTitle(this.this$0.getResources().getString(R.string.sort), this.this$0.cacheBean.sortType);
            } else if (this.this$0.filterBar.filterButton == view) {
                CtripActionLogUtil.logCode("c_filter");
                this.this$0.showFilterFragment();
                this.this$0.filterBar.refreshFilterViews(this.this$0.cacheBean.filterRoot, this.this$0.cacheBean.sortType);
                this.this$0.filterBar.setSortTitle(this.this$0.getResources().getString(R.string.sort), this.this$0.cacheBean.sortType);
            } else if (this.this$0.filterBar.priceStarButton == view) {
                // For price-star and sort the clicked view is passed on, and the picker opens
                // before the code is logged; location and filter log first.
                HotelListBaiduMapActivity.access$600(this.this$0, view);
                CtripActionLogUtil.logCode("c_price_star");
                this.this$0.filterBar.refreshFilterViews(this.this$0.cacheBean.filterRoot, this.this$0.cacheBean.sortType);
                this.this$0.filterBar.setSortTitle(this.this$0.getResources().getString(R.string.sort), this.this$0.cacheBean.sortType);
            } else if (this.this$0.filterBar.sortButton == view) {
                HotelListBaiduMapActivity.access$1700(this.this$0, view);
                CtripActionLogUtil.logCode("c_sort");
                this.this$0.filterBar.refreshFilterViews(this.this$0.cacheBean.filterRoot, this.this$0.cacheBean.sortType);
                this.this$0.filterBar.setSortTitle(this.this$0.getResources().getString(R.string.sort), this.this$0.cacheBean.sortType);
                return;
            }
        }
    }
}
