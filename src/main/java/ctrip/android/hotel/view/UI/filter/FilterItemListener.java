/*
 * Callback a host implements to hear about filter taps and group collapse changes;
 * FilterTileAdapter calls onItemClick after a child's selection flips.
 */
package ctrip.android.hotel.view.UI.filter;

import android.view.View;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;

public interface FilterItemListener {

    /**
     * 点击回调
     */
    void onItemClick(View view, FilterNode node, int position);

    void onGroupToggled(FilterGroup group, String groupCode, boolean collapsed);

}
