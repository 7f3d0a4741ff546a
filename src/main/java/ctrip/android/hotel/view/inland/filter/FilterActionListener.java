package ctrip.android.hotel.view.inland.filter;

import android.view.View;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;

/**
 * Clicks on a FilterTreeView: on a leaf (a filter that can be selected) or on a group (which opens
 * its own column).
 */
public interface FilterActionListener {
    void onNodeClick(FilterTreeView treeView, View view, FilterGroup parent, FilterNode child, int position);

    void onGroupClick(FilterTreeView treeView, View view, FilterGroup parent, FilterGroup child, int position);
}
