/*
 * Builds tappable text rows for a FilterGroup's children and keeps rows and nodes in two parallel
 * lists, where index i of one matches index i of the other. refresh() walks both lists to recolor
 * each row from its node's selection. Taps and refresh() do nothing until bindView has run, and
 * bindView may run again to rebuild the rows.
 */
package ctrip.android.hotel.view.inland.filter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.business.util.DeviceInfoUtil;

/**
 * The filter page's own filters (the self-defined "filter_top" group): one row per filter of the
 * group in the page's bottom container; a tap selects or clears the filter and shows the tree
 * again. refresh() shows the group's selection after it changed elsewhere (a tap in the tree, reset).
 */
public class FilterPresenter {

    private final FilterGroup group;
    private final List<TextView> rows = new ArrayList<>();
    private final List<FilterNode> nodes = new ArrayList<>();
    /**
     * This is the tree that is redrawn after a row tap. It may be null, in which case only the
     * rows refresh.
     */
    private FilterTreeView treeView;

    public FilterPresenter(FilterGroup group) {
        this.group = group;
    }

    public void bindView(View root, FilterTreeView treeView, Activity activity) {
        this.treeView = treeView;
        // Cleared before the early return, so a bind that cannot finish leaves refresh() with no
        // rows to touch rather than stale ones.
        rows.clear();
        nodes.clear();
        ViewGroup container = root == null ? null : (ViewGroup) root.findViewById(R.id.filter_bottom_container);
        if (container == null || group == null || activity == null) {
            return;
        }
        container.removeAllViews();
        for (final FilterNode node : group.getChildren(false)) {
            TextView row = new TextView(activity);
            row.setText(node.getDisplayName());
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Sizes are in dp converted to this device's pixels: 44dp minimum height and 15dp
            // padding on the left and right.
            row.setMinHeight(DeviceInfoUtil.getPixelFromDip(44));
            int padding = DeviceInfoUtil.getPixelFromDip(15);
            row.setPadding(padding, 0, padding, 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles only this node. Whatever requestSelect changes in the rest of the
                    // group is then picked up by refreshing all rows and the tree.
                    node.requestSelect(!node.isSelected());
                    refresh();
                    if (FilterPresenter.this.treeView != null) {
                        FilterPresenter.this.treeView.refresh();
                    }
                }
            });
            container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rows.add(row);
            nodes.add(node);
        }
        refresh();
    }

    public void refresh() {
        for (int i = 0; i < rows.size(); i++) {
            boolean selected = nodes.get(i).isSelected();
            rows.get(i).setSelected(selected);
            // Selected rows get #099FDE text and the others #333333, the same colors
            // FilterTreeView uses.
            rows.get(i).setTextColor(selected ? Color.parseColor("#099FDE") : Color.parseColor("#333333"));
        }
    }
}
