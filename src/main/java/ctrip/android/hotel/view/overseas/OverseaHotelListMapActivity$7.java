/*
 * Listener for a choice in the sort panel. It refreshes the filter bar and marks the picked sort
 * as selected. It then asks the activity for a new hotel list with that sort, keeping the cached
 * filter root, stay dates and before-dawn flag.
 */
package ctrip.android.hotel.view.overseas;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.view.HotelSortTypeItem;
import ctrip.android.hotel.view.common.view.OnSortTypeSelectedListener;

class OverseaHotelListMapActivity$7 implements OnSortTypeSelectedListener {
    final /* synthetic */ OverseaHotelListMapActivity activity;

    OverseaHotelListMapActivity$7(OverseaHotelListMapActivity overseaHotelListMapActivity) {
        this.activity = overseaHotelListMapActivity;
    }

    @Override
    public void onSortTypeSelected(HotelSortTypeItem item) {
        this.activity.filterView.refreshFilterState(this.activity.listCacheBean.filterRoot, this.activity.listCacheBean.sortType);
        this.activity.filterView.updateSortSelection(item.getSortType(), false, true);
        // The title still reads listCacheBean.sortType, which this listener does not change.
        this.activity.filterView.refreshSortTitle(this.activity.getResources().getString(R.string.sort), this.activity.listCacheBean.sortType);
        this.activity.requestHotelListBySort(this.activity.listCacheBean.filterRoot, item.getSortType(), this.activity.listCacheBean.checkInDate, this.activity.listCacheBean.checkOutDate, this.activity.listCacheBean.isTodayBeforeDawn);
    }
}
