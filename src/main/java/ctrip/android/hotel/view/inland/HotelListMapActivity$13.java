/*
 * Reacts to a new sort choice by refreshing the sort bar and then handing the new sort type,
 * together with the cached filter root, check-in and check-out dates and isTodayBeforeDawn flag,
 * to the activity's onSortTypeChanged.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.view.HotelSortTypeItem;
import ctrip.android.hotel.view.common.view.OnSortTypeSelectedListener;

class HotelListMapActivity$13 implements OnSortTypeSelectedListener {
    final /* synthetic */ HotelListMapActivity this$0;

    HotelListMapActivity$13(HotelListMapActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSortTypeSelected(HotelSortTypeItem sortTypeItem) {
        // This method never writes cacheBean.sortType, so the filter state and title use the
        // cached sort, while selectSortType marks the newly chosen one.
        this$0.sortBar.refreshFilterState(this$0.cacheBean.filterRoot, this$0.cacheBean.sortType);
        this$0.sortBar.selectSortType(sortTypeItem.getSortType(), false, true);
        this$0.sortBar.refreshSortTitle(this$0.getResources().getString(R.string.sort), this$0.cacheBean.sortType);
        this$0.onSortTypeChanged(this$0.cacheBean.filterRoot, sortTypeItem.getSortType(), this$0.cacheBean.checkInDate,
                this$0.cacheBean.checkOutDate, this$0.cacheBean.isTodayBeforeDawn);
    }
}
