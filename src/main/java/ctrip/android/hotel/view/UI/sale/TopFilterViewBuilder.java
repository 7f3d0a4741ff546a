package ctrip.android.hotel.view.UI.sale;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * The buttons of the top filter row: one per node of the filter root's "list_top" group, its
 * FilterNode as tag, shown selected while the node is.
 */
class TopFilterViewBuilder {

    void bindFilters(HotelListCacheBean cacheBean, LinearLayout layout, LayoutInflater inflater, View.OnClickListener listener) {
        layout.removeAllViews();
        FilterGroup group = (FilterGroup) cacheBean.filterRoot.getChild("list_top");
        if (group == null || group.isEmpty(false)) {
            return;
        }
        List<FilterNode> nodes = group.getChildren(false);
        for (FilterNode node : nodes) {
            TextView button = (TextView) inflater.inflate(R.layout.hotel_list_top_filter_item, layout, false);
            button.setText(node.getDisplayName());
            button.setSelected(node.isSelected());
            button.setTag(node);
            button.setOnClickListener(listener);
            layout.addView(button);
        }
    }

    /** Shows each button selected as its node now is. */
    void refreshSelection(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View button = layout.getChildAt(i);
            if (button.getTag() instanceof FilterNode) {
                button.setSelected(((FilterNode) button.getTag()).isSelected());
            }
        }
    }
}
