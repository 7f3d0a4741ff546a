/*
 * Adapter for the outer filter list: each row shows a node's title and, when the node is a
 * FilterGroup, a grid of its children driven by a new FilterSubItemAdapter. The adapter's
 * collapsed flag, column count and threshold are copied into each sub-adapter. When collapsing is
 * on and a group has more children than the threshold, a toggle flips the sub-adapter between
 * showing the first nine and all children. Tapping a child flips its selection, redraws the grid
 * and then reports to the FilterItemListener. The sub-adapter is built anew on every getView, so
 * its expanded state resets to false whenever the row is rebound.
 */
package ctrip.android.hotel.view.UI.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleBaseLayout;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleGridLayout;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterTileAdapter extends BaseAdapter {
   private Context context;
   private LayoutInflater inflater;
    private List<FilterNode> nodes = new ArrayList<>();
    private boolean collapsed;
    private boolean enabled;
    /**
     * Each group's child grid is laid out in 4 columns, which matches the quarter-screen column
     * width FilterSubItemAdapter measures against.
     */
    private int columnCount = 4;
    /**
     * Groups with more than 9 children get the expand toggle and show only 9 children until
     * expanded.
     */
    private int collapseThreshold = 9;
    /**
     * Optional; when null, child taps still toggle selection but nobody else is told.
     */
    private FilterItemListener itemClickListener;



    /**
     * Keeps the caller's list itself; setNodes swaps it and triggers a redraw.
     */
    public FilterTileAdapter(Context context, List<FilterNode> nodes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.nodes = nodes;
    }





    public void setEnabled(boolean enabled) {
        if (ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 1) != null) {
            ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 1)
                    .accessFunc(1, new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.enabled = enabled;
    }

    public void setItemClickListener(FilterItemListener clickListener) {
        if (ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 2) != null) {
            ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 2).accessFunc(2, new Object[]{clickListener}, this);
            return;
        }
        this.itemClickListener = clickListener;
    }

    public void setCollapsed(boolean collapsed) {
        if (ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 3) != null) {
            ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 3)
                    .accessFunc(3, new Object[]{new Byte(collapsed ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.collapsed = collapsed;
    }

    public void setNodes(List<FilterNode> nodes){
        if (ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 4) != null) {
            ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 4).accessFunc(4, new Object[]{nodes}, this);
            return;
        }
        this.nodes = nodes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 5) != null) {
            return (Integer) ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 5)
                    .accessFunc(5, new Object[0], this);
        }
        // A null or empty list both give 0 rows.
        if (nodes == null) {
            return 0;
        }
        if (nodes.isEmpty()){
            return 0;
        }
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return getNode(position);
    }

    public FilterNode getNode(int position){
        if (ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 6) != null) {
            return (FilterNode) ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 6)
                    .accessFunc(6, new Object[]{new Integer(position)}, this);
        }
        // Checking against getCount also covers a null list, where the count is 0 and null is
        // returned.
        if (position < getCount()){
            return nodes.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 7) != null) {
            return (Long) ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 7)
                    .accessFunc(7, new Object[]{new Integer(position)}, this);
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 8) != null) {
            return (View) ASMUtils.getInterface("43f76f01502b94829e54826cfe1cc81c", 8)
                    .accessFunc(8, new Object[]{new Integer(position), convertView, parent}, this);
        }
        TileViewHolder holder = null;
        if (convertView == null) {
            holder = new TileViewHolder();
            convertView = inflater.inflate(R.layout.hotel_filter_tile_item, parent, false);
            holder.displayNameView = (TextView)convertView.findViewById(R.id.hotel_filter_display_name);
            holder.collapseView = (TextView) convertView.findViewById(R.id.hotel_group_collapse);

            holder.gridView = (RecycleGridLayout) convertView.findViewById(R.id.hotel_filter_data);

            convertView.setTag(holder);
        }else {
            holder = (TileViewHolder) convertView.getTag();
        }
        FilterNode node = getNode(position);
        // All three views are hidden first so a recycled row shows nothing left from its previous
        // node unless this node turns it back on.
        holder.displayNameView.setVisibility(View.GONE);
        holder.collapseView.setVisibility(View.GONE);
        holder.gridView.setVisibility(View.GONE);

        // The column count is set before the adapter is attached, so the grid uses 4 columns when
        // it lays out.
        holder.gridView.setColumnCount(columnCount);
        if (node != null){
            int colorResId = 0;
            holder.displayNameView.setVisibility(View.VISIBLE);
            colorResId = Color.parseColor("#8293b9");
            holder.displayNameView.setTextColor(colorResId);
            holder.displayNameView.setText(node.getDisplayName());
            // An empty name gets a text size of 0, so the header takes no visible space; otherwise
            // it is 13dp.
            int textSize = StringUtil.emptyOrNull(node.getDisplayName())?0:DeviceInfoUtil.getPixelFromDip(13);
            holder.displayNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            if (node instanceof  FilterGroup) {
                holder.gridView.setVisibility(View.VISIBLE);
                final List<FilterNode> children = ((FilterGroup) node).getChildren(false);
                // A fresh sub-adapter per bind means expanded is false on every rebind, so a long
                // group always starts showing the capped list.
                final FilterSubItemAdapter subAdapter = new FilterSubItemAdapter(context, children);
                subAdapter.setCollapsed(collapsed);
                subAdapter.setMaxVisibleCount(collapseThreshold);
                // The toggle appears only when there are more children than the threshold and
                // collapsing is on; with 12 children and a threshold of 9 it shows, with 9 it does
                // not.
                if (children != null && children.size() > collapseThreshold && subAdapter.isCollapsed()) {
                    holder.collapseView.setVisibility(View.VISIBLE);
                    // The label reads "收起" when expanded and "展开" otherwise; the arrow drawable is
                    // chosen from the same flag.
                    holder.collapseView.setText(subAdapter.isExpanded() ? "收起" : "展开");
                    Drawable drawableArrow = context.getResources().getDrawable(subAdapter.isExpanded() ? R.drawable.hotel_arrow_down : R.drawable.hotel_arrow_up);
                    drawableArrow.setBounds(0,0, DeviceInfoUtil.getPixelFromDip(8),DeviceInfoUtil.getPixelFromDip(10));
                    holder.collapseView.setCompoundDrawables(null, null, drawableArrow, null);
                    holder.collapseView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ASMUtils.getInterface("baf76dd454b75a86041e431df58fa709", 1) != null) {
                                ASMUtils.getInterface("baf76dd454b75a86041e431df58fa709", 1)
                                        .accessFunc(1, new Object[]{v}, this);
                                return;
                            }
                            // Flipping expanded and notifying makes the grid read getCount again,
                            // switching between 9 and all children; the label and arrow are not
                            // reset here.
                            subAdapter.setExpanded(!subAdapter.isExpanded());
                            subAdapter.notifyDataSetChanged();

                        }
                    });
                }

                // The click listener is set after the adapter, and the handler reaches the
                // sub-adapter through the closure, not through the parent argument.
                holder.gridView.setAdapter(subAdapter);
                holder.gridView.setOnItemClickListener(new RecycleBaseLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(ListAdapter parent, View view, int itemPosition) {
                        if (ASMUtils.getInterface("3dd13097577a9e4bec31c0d8d33eb46a", 1) != null) {
                            ASMUtils.getInterface("3dd13097577a9e4bec31c0d8d33eb46a", 1)
                                    .accessFunc(1, new Object[]{parent, view, new Integer(itemPosition)}, this);
                            return;
                        }
                        // Positions index the full children list, so an index from the capped grid
                        // still maps to the same child.
                        FilterNode childNode = children.get(itemPosition);
                        // Selection is toggled through the node so its own rules apply, then the
                        // grid is notified to redraw the flag, tint and background.
                        childNode.requestSelect(!childNode.isSelected());
                        subAdapter.notifyDataSetChanged();
                        // The listener is told after the selection change, so it sees the node's
                        // new state.
                        if (itemClickListener != null){
                            itemClickListener.onItemClick(view, childNode, itemPosition);
                        }
                    }
                });
                // Forces the newly attached grid to build its children at once from the current
                // data.
                subAdapter.notifyDataSetChanged();
            }
        }

        return convertView;
    }

    private static class TileViewHolder{
        TextView displayNameView;
        TextView collapseView;

        RecycleGridLayout gridView;
    }
}
