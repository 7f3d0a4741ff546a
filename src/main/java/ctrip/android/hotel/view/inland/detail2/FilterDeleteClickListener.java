/*
 * Removes one room filter when its delete view is tapped, taking the filter node from the view's
 * tag, and then re-queries prices.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.base.logical.util.CtripActionLogUtil;

class FilterDeleteClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    FilterDeleteClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof FilterNode) {
            FilterNode filterNode = (FilterNode) tag;
            // The filter tree is saved before the node is deselected; views without a FilterNode
            // tag only log the click code.
            fragment.dataProvider.getRoomFilterRoot().save();
            filterNode.requestSelect(false);
            fragment.sendPriceRequest();
        }
        CtripActionLogUtil.logCode("c_delete_shift");
    }
}
