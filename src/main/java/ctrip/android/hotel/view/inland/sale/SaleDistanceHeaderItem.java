package ctrip.android.hotel.view.inland.sale;

import android.view.View;

import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderAdapter;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderItem;

/**
 * The distance line of the list (the search's distance information); a tap opens the map of
 * the list.
 */
class SaleDistanceHeaderItem extends SaleTextHeader {

    SaleDistanceHeaderItem(HotelSaleListActivity activity) {
        super(activity);
    }

    @Override
    String getText() {
        return activity.cacheBean.distanceInfo;
    }

    @Override
    public void onGroupClick(PinnedHeaderAdapter adapter, PinnedHeaderItem item, View header) {
        activity.goToMap();
    }
}
