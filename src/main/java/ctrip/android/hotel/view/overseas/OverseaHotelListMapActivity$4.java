/*
 * Click listener for the four filter bar buttons: region, more filters, price/star and sort. Fast
 * repeat taps are dropped first. The matched button then opens its panel through the activity and
 * logs an action code. Every branch ends by redrawing the bar's filter state and sort title from
 * the activity's cached filter root and sort type.
 */
package ctrip.android.hotel.view.overseas;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class OverseaHotelListMapActivity$4 implements View.OnClickListener {
    final /* synthetic */ OverseaHotelListMapActivity activity;

    OverseaHotelListMapActivity$4(OverseaHotelListMapActivity overseaHotelListMapActivity) {
        this.activity = overseaHotelListMapActivity;
    }

    @Override
    public void onClick(View view) {
        // CheckDoubleClick decides whether this tap came too soon after the previous one; if so,
        // the whole click is ignored and no panel opens.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (this.activity.filterView.regionButton == view) {
                CtripActionLogUtil.logCode("c_region");
                this.activity.showRegionFilter();
                // After a panel opens, the bar is refreshed so its highlighted state and sort
                // label match listCacheBean; the same pair of calls closes each branch.
                this.activity.filterView.refreshFilterState(this.activity.listCacheBean.filterRoot, this.activity.listCacheBean.sortType);
                this.activity.filterView.refreshSortTitle(this.activity.getResources().getString(R.string.sort), this.activity.listCacheBean.sortType);
            } else if (this.activity.filterView.filterButton == view) {
                CtripActionLogUtil.logCode("c_filter");
                this.activity.showMoreFilter();
                this.activity.filterView.refreshFilterState(this.activity.listCacheBean.filterRoot, this.activity.listCacheBean.sortType);
                this.activity.filterView.refreshSortTitle(this.activity.getResources().getString(R.string.sort), this.activity.listCacheBean.sortType);
            } else if (this.activity.filterView.priceStarButton == view) {
                // Only the price/star and sort panels receive the clicked view, and these two
                // branches open the panel before logging rather than after.
                this.activity.showPriceStarFilter(view);
                CtripActionLogUtil.logCode("c_price_star");
                this.activity.filterView.refreshFilterState(this.activity.listCacheBean.filterRoot, this.activity.listCacheBean.sortType);
                this.activity.filterView.refreshSortTitle(this.activity.getResources().getString(R.string.sort), this.activity.listCacheBean.sortType);
            } else if (this.activity.filterView.sortButton == view) {
                this.activity.showSortTypes(view);
                CtripActionLogUtil.logCode("c_sort");
                this.activity.filterView.refreshFilterState(this.activity.listCacheBean.filterRoot, this.activity.listCacheBean.sortType);
                this.activity.filterView.refreshSortTitle(this.activity.getResources().getString(R.string.sort), this.activity.listCacheBean.sortType);
            }
        }
    }
}
