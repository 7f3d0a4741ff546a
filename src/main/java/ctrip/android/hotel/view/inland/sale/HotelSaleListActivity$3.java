/*
 * Click dispatcher shared by the four tabs of the sort and filter bar. It finds the clicked tab by
 * comparing references, opens the matching location, filter, price and star, or sort UI, logs
 * where a code applies, and then refreshes the tab labels from the current filter and sort type.
 */
package ctrip.android.hotel.view.inland.sale;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class HotelSaleListActivity$3 implements View.OnClickListener {
    final /* synthetic */ HotelSaleListActivity activity;

    HotelSaleListActivity$3(HotelSaleListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Comparison is by reference against each tab field, so a view that is not one of the four
        // tabs falls through without any effect.
        if(this.activity.sortFilterBar.locationTab == view) {
            CtripActionLogUtil.logCode("c_filter");
            this.activity.showLocationFilterFragment();
            // The tabs are refreshed right after the UI opens, from the cached filter and sort
            // state at that moment.
            this.activity.sortFilterBar.updateTabs(this.activity.cacheBean.filterRoot, this.activity.cacheBean.sortType);
            return;
        }
        if(this.activity.sortFilterBar.filterTab == view) {
            this.activity.showListFilterFragment();
            this.activity.sortFilterBar.updateTabs(this.activity.cacheBean.filterRoot, this.activity.cacheBean.sortType);
            return;
        }
        if(this.activity.sortFilterBar.priceStarTab == view) {
            this.activity.showAdvancedFilter();
            CtripActionLogUtil.logCode("c_price_star");
            this.activity.sortFilterBar.updateTabs(this.activity.cacheBean.filterRoot, this.activity.cacheBean.sortType);
            return;
        }
        // This is the last check, so it needs no early return like the branches above.
        if(this.activity.sortFilterBar.sortTab == view) {
            this.activity.showSortMenu(view);
            CtripActionLogUtil.logCode("c_sort");
            this.activity.sortFilterBar.updateTabs(this.activity.cacheBean.filterRoot, this.activity.cacheBean.sortType);
        }

    }
}
