/*
 * Adapter for the grid of child filter tiles inside one filter group. Each row shows the node's
 * name, a check flag when selected, and a state-dependent background, and it can load an icon that
 * sits above the text. The collapsed flag, the cap set with setMaxVisibleCount and the expanded
 * flag work together in getCount to decide how many rows the grid asks for. FilterTileAdapter
 * creates one instance per group row and flips the expanded flag from its toggle. Each method
 * first asks ASMUtils for a handler under this class's key and its own index; if one is returned,
 * the call is routed there and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterSubItemAdapter extends BaseAdapter {
   private Context context;
   private LayoutInflater inflater;
    private List<FilterNode> nodes = new ArrayList<>();
    /**
     * When true, the list may be capped at maxVisibleCount; when false, getCount always reports
     * the full list.
     */
    private boolean collapsed;
    /**
     * Starts at 0, so it must be set before collapsing is switched on; with a cap of 0 and
     * expanded false, getCount returns 0 and the grid shows nothing.
     */
    private int maxVisibleCount;
    /**
     * Show-all state flipped by the owner's expand toggle; it only matters while collapsed is true
     * and the list exceeds the cap.
     */
    private boolean expanded;





    /**
     * Keeps the caller's list itself rather than a copy, so changes to it appear on the next
     * notifyDataSetChanged.
     */
    public FilterSubItemAdapter(Context context, List<FilterNode> nodes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.nodes = nodes;
    }

    public void setMaxVisibleCount(int maxVisibleCount) {
        // A non-null handler for index 1 takes over the call and the field is left untouched.
        if (ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 1) != null) {
            ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 1)
                    .accessFunc(1, new Object[]{new Integer(maxVisibleCount)}, this);
            return;
        }
        this.maxVisibleCount = maxVisibleCount;
    }

    public void setCollapsed(boolean collapsed) {
        if (ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 2) != null) {
            ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 2)
                    .accessFunc(2, new Object[]{new Byte(collapsed ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.collapsed = collapsed;
    }

    public boolean isCollapsed() {
        if (ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 3) != null) {
            return (Boolean) ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return collapsed;
    }

    public void setExpanded(boolean expanded) {
        if (ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 4) != null) {
            ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 4)
                    .accessFunc(4, new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        if (ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 5) != null) {
            return (Boolean) ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return expanded;
    }

    @Override
    public int getCount() {
        if (ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 6) != null) {
            return (Integer) ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 6)
                    .accessFunc(6, new Object[0], this);
        }
        // A null or empty list yields 0 before the cap logic runs, so the grid draws no rows.
        if (nodes == null) {
            return 0;
        }
        if (nodes.isEmpty()){
            return 0;
        }

        // The cap applies only when collapsing is on and the list is longer than maxVisibleCount.
        // In that case the expanded state reports all nodes, and the other state reports the
        // first maxVisibleCount of them. Example: 12 nodes with a cap of 9 gives 12 when expanded
        // and 9 otherwise; 9 nodes always gives 9.
        if (collapsed && nodes.size() > maxVisibleCount) {
            if (isExpanded()) {
                return nodes.size();
            } else {
                return maxVisibleCount;
            }
        } else {
            return nodes.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return getNode(position);
    }

    public FilterNode getNode(int position){
        if (ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 7) != null) {
            return (FilterNode) ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 7)
                    .accessFunc(7, new Object[]{new Integer(position)}, this);
        }
        // The bound is the full list size, not getCount, so positions past the cap still resolve
        // to their node; any position at or beyond the size gives null.
        if (position < nodes.size()){
            return nodes.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 8) != null) {
            return (Long) ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 8)
                    .accessFunc(8, new Object[]{new Integer(position)}, this);
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 9) != null) {
            return (View) ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 9)
                    .accessFunc(9, new Object[]{new Integer(position), convertView, parent}, this);
        }
        SubItemViewHolder holder = null;
        // A fresh row is inflated only when there is no view to reuse; a recycled row carries its
        // holder in its tag.
        if (convertView == null) {
            holder = new SubItemViewHolder();
            convertView = inflater.inflate(R.layout.hotel_filter_tile_sub_item, parent, false);
            holder.nameView = (TextView)convertView.findViewById(R.id.hotel_filter_name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.hotel_filter_select_bg);
            // The layout's own text size is saved once per inflated row so bindIcon can restore it
            // after shrinking a long name.
            holder.textSize = holder.nameView.getTextSize();
            convertView.setTag(holder);
        }else {
            holder = (SubItemViewHolder) convertView.getTag();
        }
        FilterNode node = getNode(position);
        if (node != null){
            HotelPeacockPlugin plugin= HotelPeacockPlugin.getInstance();
            // Text color, flag image and selector background are resolved through
            // HotelPeacockPlugin by symbolic names, so the plugin decides the real resources.
            int filteTextResId= plugin.getFilterResId("$color_hotel_tile_text");
            ColorStateList colorStateList = context.getResources().getColorStateList(filteTextResId);
            holder.nameView.setTextColor(colorStateList);

            // bindIcon runs before setText because it resets the text size and clears any icon
            // left by the previous node bound to a recycled row.
            bindIcon(holder, node, node.getDisplayName());
            holder.nameView.setText(node.getDisplayName());
            int textIconResId= plugin.getFilterResId("$drawable_hotel_tile_flag");

            holder.iconView.setImageResource(textIconResId);
            // The flag image appears only on selected nodes; unselected rows hide it with GONE so
            // it takes no space.
            holder.iconView.setVisibility(node.isSelected()?View.VISIBLE:View.GONE);

            int textBgResId= plugin.getFilterResId("$drawable_hotel_filter_tile_selector");
            plugin.setViewSelectorBackGround(context, holder.nameView, textBgResId);
            // StateListDrawable uses the first state set that matches, so pressed and selected
            // come before the empty set, which is the default. Pressed and selected share the
            // light blue, all other states get the grey, with a corner radius of 5.
            StateListDrawable bgColor = new StateListDrawable();
            bgColor.addState(new int[]{android.R.attr.state_pressed}, HotelDrawableUtils.build_rectangle_solid_radius("#e7f3ff", 5));
            bgColor.addState(new int[]{android.R.attr.state_selected}, HotelDrawableUtils.build_rectangle_solid_radius("#e7f3ff", 5));
            bgColor.addState(new int[]{}, HotelDrawableUtils.build_rectangle_solid_radius("#f5f5fa", 5));
            holder.nameView.setBackgroundDrawable(bgColor);
            // A 1dp inset on every side; a loaded icon later replaces this with 6/16 pixel
            // padding.
            int padding = DeviceUtil.getPixelFromDip(1);
            holder.nameView.setPadding(padding, padding, padding, padding);
            // Selected state drives both the blue background and the text color list.
            holder.nameView.setSelected(node.isSelected());
            // The tag holds the bound node, and the image callback compares it to drop results for
            // a row that was rebound meanwhile.
            holder.nameView.setTag(node);

        }

        return convertView;
    }
    /**
     * Caches the row's views and its original text size so recycled rows skip findViewById.
     */
    private static class SubItemViewHolder{
        TextView nameView;
        ImageView iconView;
        float textSize;
    }
    /**
     * Resets the text size to the row's own and clears the compound drawables, then returns at
     * once for a node with no icon URL.
     */
    private void bindIcon(final SubItemViewHolder holder, final FilterNode node, String name) {
        if (ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 10) != null) {
            ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 10).accessFunc(10, new Object[]{holder, node, name}, this);
            return;
        }
        // The tag is set before the async load starts, so a callback from an earlier load sees a
        // different node and returns.
        holder.nameView.setTag(node);
        holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.textSize);
        holder.nameView.setCompoundDrawables(null, null, null, null);
        if (StringUtil.emptyOrNull(node.getFilterItemIcon())){
            return;
        }
        // A name that needs exactly two columns at 12dp is drawn at 10dp to fit beside the icon;
        // one column keeps the original size, and three or more are not shrunk.
        if(measureTextColumns(name) == 2 ){
            int textSize = DeviceUtil.getPixelFromDip(10);
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // The bitmap arrives asynchronously; the start and failure callbacks do nothing unless a
        // handler is found, so a failed load just leaves the row without an icon.
        CtripImageLoader.getInstance().loadBitmap(node.getFilterItemIcon(), new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String imageUri, ImageView view) {
                if (ASMUtils.getInterface("26ed43f9c92e468df32175a404b745fb", 1) != null) {
                    ASMUtils.getInterface("26ed43f9c92e468df32175a404b745fb", 1)
                            .accessFunc(1, new Object[]{imageUri, view}, this);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedBitmap) {
                if (ASMUtils.getInterface("26ed43f9c92e468df32175a404b745fb", 3) != null) {
                    ASMUtils.getInterface("26ed43f9c92e468df32175a404b745fb", 3)
                            .accessFunc(3, new Object[]{imageUri, view, loadedBitmap}, this);
                    return;
                }
                // Identity check against the tag: if the row was recycled for another node before
                // the image arrived, the bitmap is ignored.
                if (holder.nameView.getTag() != node) {
                    return;
                }
                // The icon is drawn at 24dp square whatever the source bitmap's size, since
                // setCompoundDrawables uses these bounds.
                int size = DeviceUtil.getPixelFromDip(24);
                BitmapDrawable bd=new BitmapDrawable(context.getResources(), loadedBitmap);
                bd.setBounds(0,0, size,size);
                // The tint follows the selection state at load time: blue when selected, dark grey
                // otherwise.
                if (node.isSelected()) {
                    bd.setTint(HotelColorCompat.INSTANCE.parseColor("#0086F6"));
                }else {
                    bd.setTint(HotelColorCompat.INSTANCE.parseColor("#222222"));
                }
                // The drawable goes in the top slot, so the icon sits above the name.
                holder.nameView.setCompoundDrawables(null, bd, null, null);
                // These values are raw pixels, not dip, and replace the 1dp padding getView set.
                holder.nameView.setPadding(6, 16, 6,16);
            }

            @Override
            public void onLoadingFailed(String imageUri, ImageView view, Throwable throwable) {
                if (ASMUtils.getInterface("26ed43f9c92e468df32175a404b745fb", 2) != null) {
                    ASMUtils.getInterface("26ed43f9c92e468df32175a404b745fb", 2)
                            .accessFunc(2, new Object[]{imageUri, view, throwable}, this);
                }
            }
        });
    }
    /**
     * Returns how many grid columns the name would span if drawn at 12dp, by dividing its measured
     * width by one column's width and rounding up.
     */
    private int measureTextColumns(String displayName){
        if (ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 11) != null) {
            return (Integer) ASMUtils.getInterface("b5d916ad727c60a791582722b6f5afe0", 11)
                    .accessFunc(11, new Object[]{displayName}, this);
        }
        Rect bounds = new Rect();
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DeviceUtil.getPixelFromDip(12));
        textPaint.getTextBounds(displayName, 0, displayName.length(), bounds);
        int width = bounds.width();
        // One column is a quarter of the screen width minus 35dp. Example: a 1080px screen at
        // density 3 gives (1080 - 105) / 4 = 243 px.
        int screenWidth = (DeviceUtil.getScreenWidth()-DeviceUtil.getPixelFromDip(35))/4;
        // Continuing the example, a 300px wide name gives ceil(300 / 243) = 2 columns, which
        // triggers the smaller font in bindIcon; an empty name measures 0 wide and gives 0.
        int column = (int) Math.ceil((float)width/(float)screenWidth);
        return column;
    }
}
