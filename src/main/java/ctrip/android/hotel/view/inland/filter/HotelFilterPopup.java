package ctrip.android.hotel.view.inland.filter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import ctrip.android.hotel.framework.filter.AllFilterNode;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;

/**
 * The price and star filters of the root ("filter_root_price_star") in a popup at the bottom of
 * the anchor's window. Each pick changes the root at once; when the popup closes the listener
 * gets the root, with no city, from "filter".
 */
public class HotelFilterPopup implements FilterActionListener {

    private final Activity activity;
    private final HotelAdvancedFilterRoot filterRoot;
    private final FilterResultListener listener;
    private View anchor;

    public HotelFilterPopup(Activity activity, HotelAdvancedFilterRoot filterRoot, FilterResultListener listener) {
        this.activity = activity;
        this.filterRoot = filterRoot;
        this.listener = listener;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void show() {
        FilterTreeView treeView = new FilterTreeView(activity);
        treeView.setBackgroundColor(Color.WHITE);
        treeView.setOnItemClickListener(this);
        treeView.setFilterGroup(filterRoot.getVirtualFilterRoot("filter_root_price_star"));
        PopupWindow popupWindow = new PopupWindow(treeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onFilterResult(filterRoot, null, "filter");
                }
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onNodeClick(FilterTreeView treeView, View view, FilterGroup parent, FilterNode child, int position) {
        // As on the filter pages: a selected "unlimited" or "all" node, or the selected node of a
        // single-choice group, stays selected.
        if ((child.isSelected() && (child instanceof UnlimitedFilterNode || child instanceof AllFilterNode)) || (child.isSelected() && parent.isSingleChoice())) {
            return;
        }
        child.requestSelect(!child.isSelected());
        treeView.refresh();
    }

    @Override
    public void onGroupClick(FilterTreeView treeView, View view, FilterGroup parent, FilterGroup child, int position) {
        treeView.openGroup(position);
    }
}
