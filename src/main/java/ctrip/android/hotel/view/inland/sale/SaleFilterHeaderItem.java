/*
 * Builds the header text from the selected leaf nodes of the list's filter tree. Through
 * SaleTextHeader, the row appears only while that text is non-empty, and a tap opens the
 * activity's filter page.
 */
package ctrip.android.hotel.view.inland.sale;

import android.view.View;

import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderAdapter;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderItem;

/**
 * The chosen filters of the list (not the "unlimited" ones), by name; a tap opens the filter
 * page.
 */
class SaleFilterHeaderItem extends SaleTextHeader {

    SaleFilterHeaderItem(HotelSaleListActivity activity) {
        super(activity);
    }

    @Override
    String getText() {
        StringBuilder text = new StringBuilder();
        // Unlimited nodes are skipped, so selections A, unlimited, B give "A、B"; selecting only
        // unlimited nodes gives an empty string and no header row.
        for (FilterNode node : activity.cacheBean.filterRoot.getSelectedLeafNodes()) {
            if (node instanceof UnlimitedFilterNode) {
                continue;
            }
            // The separator goes only between names, never before the first one.
            if (text.length() > 0) {
                text.append("、");
            }
            text.append(node.getDisplayName());
        }
        return text.toString();
    }

    @Override
    public void onGroupClick(PinnedHeaderAdapter adapter, PinnedHeaderItem item, View header) {
        activity.showListFilterFragment();
    }
}
