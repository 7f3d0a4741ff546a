/*
 * getNodes is the one source of nodes for both hasHeader and onHeaderCreate, and subclasses
 * override it to show another set. FilterClickAdapter, for example, uses the nodes kept for an
 * empty result. Both methods skip UnlimitedFilterNode, so a header is reported only when at least
 * one tag would be built.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * A header row with the chosen filters of the list (filterRoot) as tags, one per node (its
 * FilterNode as tag); no row without a chosen filter.
 */
public class FilterTagAdapter implements SectionedListAdapter.AdapterInfo.HeaderCreator {

    final Activity activity;
    final HotelListCacheBean cacheBean;

    public FilterTagAdapter(Activity activity, HotelListCacheBean cacheBean) {
        this.activity = activity;
        this.cacheBean = cacheBean;
    }

    /**
     * Package-private hook for subclasses, queried again on every call, so the row always follows
     * the root's current choice.
     */
    List<FilterNode> getNodes() {
        return cacheBean.filterRoot.getSelectedLeafNodes();
    }

    @Override
    public boolean hasHeader() {
        // Nodes [unlimited, "4 stars"] return true and give one tag; a list holding only unlimited
        // nodes, or no nodes, returns false.
        for (FilterNode node : getNodes()) {
            if (!(node instanceof UnlimitedFilterNode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        // A fresh row on every call; convertView is never reused.
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (FilterNode node : getNodes()) {
            if (node instanceof UnlimitedFilterNode) {
                continue;
            }
            TextView tag = new TextView(activity);
            tag.setText(node.getDisplayName());
            // The node as tag lets a click listener set on this view, as a subclass does, get the
            // node back through getTag.
            tag.setTag(node);
            row.addView(tag);
        }
        return row;
    }
}
