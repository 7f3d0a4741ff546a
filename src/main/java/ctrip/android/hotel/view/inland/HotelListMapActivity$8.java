/*
 * Handles clicks on the sort bar's location, filter, price/star and sort views. After dropping
 * fast repeat taps, it matches the clicked view by identity, logs its action code and opens the
 * matching panel. It then refreshes the sort bar's filter state and title from cacheBean.
 */
package ctrip.android.hotel.view.inland;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelListMapActivity$8 implements View.OnClickListener {
    final /* synthetic */ HotelListMapActivity this$0;

    HotelListMapActivity$8(HotelListMapActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        // A tap flagged as a fast repeat does nothing at all, neither logging nor opening a panel.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            // Matching is by reference, so a view that is none of the four does nothing.
            if (this$0.sortBar.locationView == view) {
                CtripActionLogUtil.logCode("c_region");
                this$0.showLocationFragment();
                // The refresh runs right after the panel is opened and reflects cacheBean as it is
                // at that moment.
                this$0.sortBar.refreshFilterState(this$0.cacheBean.filterRoot, this$0.cacheBean.sortType);
                this$0.sortBar.refreshSortTitle(this$0.getResources().getString(R.string.sort), this$0.cacheBean.sortType);
            } else if (this$0.sortBar.filterView == view) {
                CtripActionLogUtil.logCode("c_filter");
                this$0.showFilterFragment();
                this$0.sortBar.refreshFilterState(this$0.cacheBean.filterRoot, this$0.cacheBean.sortType);
                this$0.sortBar.refreshSortTitle(this$0.getResources().getString(R.string.sort), this$0.cacheBean.sortType);
            } else if (this$0.sortBar.priceStarView == view) {
                // For price/star and sort the panel opens before the log call, the reverse of the
                // two branches above, and the clicked view is passed in.
                this$0.showFilterBySwitches(view);
                CtripActionLogUtil.logCode("c_price_star");
                this$0.sortBar.refreshFilterState(this$0.cacheBean.filterRoot, this$0.cacheBean.sortType);
                this$0.sortBar.refreshSortTitle(this$0.getResources().getString(R.string.sort), this$0.cacheBean.sortType);
            } else if (this$0.sortBar.sortView == view) {
                this$0.showSortFragment(view);
                CtripActionLogUtil.logCode("c_sort");
                this$0.sortBar.refreshFilterState(this$0.cacheBean.filterRoot, this$0.cacheBean.sortType);
                this$0.sortBar.refreshSortTitle(this$0.getResources().getString(R.string.sort), this$0.cacheBean.sortType);
            }

        }
    }
}
