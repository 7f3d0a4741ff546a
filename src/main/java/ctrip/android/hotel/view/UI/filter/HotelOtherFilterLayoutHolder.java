/*
 * Builds a horizontal row of toggle chips, one per child of a self-defined filter group, and keeps
 * their selected look in step with the filter nodes. setupOtherFilters must run first: it stores
 * the tree view and fills the list of chip views that refreshOtherFilterLayout walks. Each chip
 * carries its FilterNode as its view tag, so a click reads the node back, asks it to change
 * selection, restyles every chip and then refreshes the tree view.
 */
package ctrip.android.hotel.view.UI.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.drawable.FilterItemDrawable;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.UnlimitedFilterNode;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelOtherFilterLayoutHolder {
    private FilterTreeView mFilterTreeView;
    private FilterGroup mSelfDefineFilterGroup;
    /**
     * Filled only by setupOtherFilters and never cleared, so calling setup twice appends the chips
     * again.
     */
    private List<View> mSelfDefineFilterItemViews = new ArrayList<>();

    public HotelOtherFilterLayoutHolder(FilterGroup filterGroup) {
        this.mSelfDefineFilterGroup = filterGroup;
    }

    /**
     * Reads selection from each chip's tagged node, so any change to a node's state, whatever
     * caused it, is shown on its chip.
     */
    public void refreshOtherFilterLayout() {
        for (View view : this.mSelfDefineFilterItemViews) {
            view.setSelected(((FilterNode) view.getTag()).isSelected());
        }
    }

    public void setupOtherFilters(View view, FilterTreeView filterTreeView, Activity activity) {
        this.mFilterTreeView = filterTreeView;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // An empty group hides the whole scroll row and adds no items.
        if (this.mSelfDefineFilterGroup.isEmpty(false)) {
            ((HorizontalScrollView) view.findViewById(R.id.other_filter_scroll)).setVisibility(View.GONE);
            return;
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.other_filter_layout);
        for (FilterNode filterNode : this.mSelfDefineFilterGroup.getChildren(false)) {
            TextView textView = (TextView) layoutInflater.inflate(R.layout.hotel_list_top_filter_item, linearLayout, false);
            textView.setBackgroundDrawable(new FilterItemDrawable(activity, 0, false));
            // Padding is set after the background because setting a background drawable can
            // replace a view's padding; 8dp on left and right is converted to device pixels.
            textView.setPadding(DeviceInfoUtil.getPixelFromDip(8.0f), 0, DeviceInfoUtil.getPixelFromDip(8.0f), 0);
            textView.setText(filterNode.getDisplayName());
            textView.setSelected(filterNode.isSelected());
            // The tag is how both the click listener and refreshOtherFilterLayout find the node;
            // each casts it back to FilterNode.
            textView.setTag(filterNode);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilterNode clickedNode = (FilterNode) v.getTag();
                    // A selected "unlimited" node cannot be toggled off
                    if (!(clickedNode instanceof UnlimitedFilterNode) || !clickedNode.isSelected()) {
                        clickedNode.requestSelect(!clickedNode.isSelected());
                        // All chips are restyled, not just the clicked one, so any node whose
                        // selection changed during requestSelect is shown correctly before the
                        // tree view refreshes.
                        HotelOtherFilterLayoutHolder.this.refreshOtherFilterLayout();
                        HotelOtherFilterLayoutHolder.this.mFilterTreeView.refresh();
                    }
                }
            });
            linearLayout.addView(textView);
            this.mSelfDefineFilterItemViews.add(textView);
        }
    }
}
