/*
 * Feeds an AdapterView with one button per visible child of a filter group. setFilterGroup copies
 * the children whose getIsShow is true into visibleNodes and picks single or multi choice mode.
 * getView inflates or reuses an item, sizes it to a third of the usable width, binds name and
 * selection, and lets updateItemStyle grey out nodes that FilterUtils.isDisableNode reports
 * against roomFilterRoot. Most methods first ask ASMUtils for an interface under this class's key
 * and their own index; if one is returned the call goes to it and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.framework.view.pressdown.HotelPressDownButton;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class RoomFilterAdapter extends BaseAdapter {
    /**
     * These are public, static and not final. choiceMode is compared against them, and only
     * MODE_MULTI shows the check icon.
     */
    public static int MODE_SINGLE = 1;
    public static int MODE_MULTI = 2;
    private FilterGroup filterGroup;
    private HotelRoomFilterRoot roomFilterRoot;
    private int choiceMode;
    /**
     * Adapter positions index this filtered list, not the group's full child list.
     */
    private List<FilterNode> visibleNodes;
    private Context context;

    private int itemWidth = 0;

    RoomFilterAdapter(Context context) {
        choiceMode = MODE_SINGLE;
        visibleNodes = new ArrayList<>();
        this.context = context;
        // Integer division truncates. For example, at 1080 px width and a density of 3, 36 dp is
        // 108 px, so (1080 - 108) / 3 = 324 px per item.
        itemWidth = (HotelUtils.getAdaptScreenWidth() - DeviceUtil.getPixelFromDip(36.0F)) / 3;
    }

    @Override
    public Object getItem(int position) {
        // Goes through getNodeAt, so the ASMUtils check there also applies here.
        return getNodeAt(position);
    }

    @Override
    public int getCount() {
        if (ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 1) != null) { // hotfix patch present
            return ((Integer) ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 1).accessFunc(1, new Object[0], this)).intValue();
        }
        // The list is created in the constructor, so the zero branch is only a guard.
        if (visibleNodes != null) {
            return visibleNodes.size();
        }
        return 0;
    }

    public void setRoomFilterRoot(HotelRoomFilterRoot roomFilterRoot) {
        if (ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 2) != null) { // hotfix patch present
            ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 2).accessFunc(2, new Object[]{roomFilterRoot}, this);
            return;
        }
        this.roomFilterRoot = roomFilterRoot;
    }


    public void setFilterGroup(final FilterGroup filterGroup, boolean selectedChildren) {
        if (ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 3) != null) { // hotfix patch present
            // The boolean is passed as a Byte of 1 or 0 in the argument array.
            ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 3).accessFunc(3, new Object[]{filterGroup, new Byte(selectedChildren ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.filterGroup = filterGroup;
        // The list is cleared before the null check, so a null group empties it without calling
        // notifyDataSetChanged and keeps the previous choiceMode.
        visibleNodes.clear();
        if (this.filterGroup != null) {
            List<FilterNode> nodes = this.filterGroup.getChildren(selectedChildren);
            if (nodes != null) {
                for (FilterNode filterNode : nodes) {
                    if (filterNode.getIsShow()) {
                        visibleNodes.add(filterNode);
                    }
                }
                // The refresh only runs when getChildren returns a list. A null list leaves the
                // adapter cleared but unrefreshed.
                notifyDataSetChanged();
            }
            // The mode is taken from the group even when it returned no children.
            choiceMode = (this.filterGroup.isSingleChoice() ? MODE_SINGLE : MODE_MULTI);
        }
    }

    public FilterGroup getFilterGroup() {
        if (ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 4) != null) { // hotfix patch present
            return (FilterGroup) ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 4).accessFunc(4, new Object[0], this);
        }
        return this.filterGroup;
    }

    public FilterNode getNodeAt(int index) {
        if (ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 5) != null) { // hotfix patch present
            return (FilterNode) ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 5).accessFunc(5, new Object[]{new Integer(index)}, this);
        }
        if (visibleNodes != null) {
            // Throws for an index outside 0..getCount()-1.
            return visibleNodes.get(index);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 6) != null) { // hotfix patch present
            return ((Long) ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 6).accessFunc(6, new Object[]{new Integer(position)}, this)).longValue();
        }
        // Ids equal positions, so they shift whenever setFilterGroup rebuilds visibleNodes.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 7) != null) { // hotfix patch present
            return (View) ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 7).accessFunc(7, new Object[]{new Integer(position), convertView, parent}, this);
        }
        ViewHolder holder;
        View view;
        // A new item view stores its ViewHolder as the tag, so recycled views skip findViewById.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.hotel_detail_room_filter_item, parent, false);
            holder = new ViewHolder();
            holder.textView = (HotelPressDownButton) view.findViewById(R.id.text);
            holder.iconView = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The width is reapplied on every bind, recycled views included. A non-positive itemWidth
        // leaves the layout's own width.
        if (itemWidth > 0) {
            holder.textView.setWidth(itemWidth);
        }

        FilterNode node = getNodeAt(position);
        if (holder != null && node != null) {
            holder.textView.setText(node.getDisplayName());
            if (node instanceof UnlimitedFilterNode) {
                holder.textView.setText(node.getDisplayName());
            }

            holder.iconView.setVisibility(choiceMode == MODE_MULTI && node.isSelected() ? View.VISIBLE : View.GONE);
            // The selected state must be set before updateItemStyle, because the color state list
            // applied there resolves against it.
            holder.textView.setSelected(node.isSelected());

            updateItemStyle(holder, node);
        }
        return view;
    }

    private void updateItemStyle(ViewHolder viewHolder, FilterNode filterNode) {
        if (ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 8) != null) { // hotfix patch present
            ASMUtils.getInterface("33082b1f26ceb01d188335df8c1e9c82", 8).accessFunc(8, new Object[]{viewHolder, filterNode}, this);
            return;
        }
        // Returning early leaves whatever style a recycled view last had.
        if (viewHolder == null || viewHolder.textView == null || viewHolder.textView.getContext() == null || filterNode == null || context == null) {
            return;
        }
        // roomFilterRoot is only read here, so it needs to be set before the list draws. A
        // disabled node gets grey text and the disabled background even when selected.
        if (FilterUtils.isDisableNode(roomFilterRoot, filterNode)) {
            viewHolder.textView.setTextColor(Color.parseColor("#cccccc"));
            viewHolder.textView.setBackground(context.getResources().getDrawable(R.drawable.hotel_room_filter_item_disable));
        } else {
            ColorStateList cslFontArr = viewHolder.textView.getContext().getResources().getColorStateList(R.color.hotel_list_filter_item_text_color_peacock);
            viewHolder.textView.setTextColor(cslFontArr);
            // An enabled but unselected node shares the disabled background. Its text colour still
            // comes from the state list.
            viewHolder.textView.setBackground(filterNode.isSelected() ? context.getResources().getDrawable(R.drawable.hotel_room_filter_item_select) : context.getResources().getDrawable(R.drawable.hotel_room_filter_item_disable));
        }
    }

    /**
     * Held as the item view's tag by getView and cast back on reuse.
     */
    private static class ViewHolder {
        HotelPressDownButton textView;
        ImageView iconView;
    }
}
