/*
 * Backs a list of filter tabs, one row per FilterNode, for use with an AdapterView. Each row shows
 * a group's display name and a mark when that group has selected leaf nodes. The row at
 * selectedPosition is drawn as selected on a white background, and setSelectedPosition moves that
 * highlight and redraws the list. Most methods first ask ASMUtils for a dispatcher and, when one
 * is returned, hand the call over and skip their own body.
 */
package ctrip.android.hotel.view.UI.filter.tilestylefilter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TileStyleTabAdapter extends BaseAdapter {

    private final String logTag = TileStyleTabAdapter.class.getSimpleName();

    /**
     * 当前筛选项组
     **/
    private List<FilterNode> filterNodes = new ArrayList<>();

    /**
     * Starts at 0, so the first tab is highlighted until setSelectedPosition says otherwise.
     */
    private int selectedPosition = 0;
    private Context context;

    @Override
    public Object getItem(int position) {
        return getFilterNode(position);
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("89b7fa6536077a853d1aa67d1f44830c", 3) != null) {
            return (Long) ASMUtils.getInterface("89b7fa6536077a853d1aa67d1f44830c", 3)
                    .accessFunc(3, new Object[]{Integer.valueOf(position)}, this);
        }
        return position;
    }

    /**
     * Stores the caller's list reference; no copy is made.
     */
    public TileStyleTabAdapter(Context c, List<FilterNode> filterNodes){
        this.context = c;
        this.filterNodes = filterNodes;
    }

    @Override
    public int getCount() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("89b7fa6536077a853d1aa67d1f44830c", 1);
        if (dispatcher != null) {
            return (Integer) ASMUtils.getInterface("89b7fa6536077a853d1aa67d1f44830c", 1)
                    .accessFunc(1, new Object[0], this);
        }
        if (!CollectionUtils.isListEmpty(filterNodes)) {
            return filterNodes.size();
        } else {
            return 0;
        }
    }
    /**
     * 根据索引获取FilterNode对象
     */
    public FilterNode getFilterNode(int position) {
        if (ASMUtils.getInterface("89b7fa6536077a853d1aa67d1f44830c", 2) != null) {
            return (FilterNode) ASMUtils.getInterface("89b7fa6536077a853d1aa67d1f44830c", 2)
                    .accessFunc(2, new Object[]{Integer.valueOf(position)}, this);
        }
        // Null is returned only for an empty list; otherwise the list is indexed directly, so
        // position must be below getCount().
        if (getCount() == 0){
            return null;
        }
        return filterNodes.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("89b7fa6536077a853d1aa67d1f44830c", 4);
        if (dispatcher != null) {
            return (View) ASMUtils.getInterface("89b7fa6536077a853d1aa67d1f44830c", 4)
                    .accessFunc(4, new Object[]{Integer.valueOf(position), view, parent}, this);
        }
        TabViewHolder holder = null;
        // A recycled row already carries its TabViewHolder in its tag; only a new row is inflated
        // and looked up.
        if (view == null) {
            holder = new TabViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.hotel_filter_tab_item, null);
            holder.nameView = view.findViewById(R.id.tabName);
            holder.selectIcon = view.findViewById(R.id.mSelectIcon);
            view.setTag(holder);
        }else{
            holder = (TabViewHolder) view.getTag();
        }
        final FilterNode filterNode = getFilterNode(position);
        // Only FilterGroup nodes set the name and the mark; other nodes keep whatever the recycled
        // row showed before.
        if (filterNode != null && filterNode instanceof  FilterGroup) {
            FilterGroup group = (FilterGroup) filterNode;
            String nameValue = group.getDisplayName();
            // The mark uses INVISIBLE rather than GONE so the row layout keeps the same shape
            // whether or not the mark shows.
            boolean isShowSelectMark = !CollectionUtils.isListEmpty(group.getSelectedLeafNodes());
            holder.selectIcon.setVisibility(isShowSelectMark ? View.VISIBLE : View.INVISIBLE);
            holder.nameView.setText(StringUtil.emptyOrNull(nameValue) ? "" : nameValue);
        }
        // Setting both selected and pressed lets state-based drawables in the tab layout show the
        // highlight.
        boolean isPositionSelected = selectedPosition == position;
        holder.nameView.setSelected(isPositionSelected);
        holder.nameView.setPressed(isPositionSelected);
        view.setBackgroundColor(Color.parseColor(isPositionSelected ? "#ffffff" : "#f5f5fa"));
        return view;
    }

    public void setSelectedPosition(int index, boolean forceRefresh) {
        if (ASMUtils.getInterface("89b7fa6536077a853d1aa67d1f44830c", 5) != null) {
            ASMUtils.getInterface("89b7fa6536077a853d1aa67d1f44830c", 5)
                    .accessFunc(5, new Object[]{Integer.valueOf(index), Byte.valueOf(forceRefresh ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Redraws only when the index changes or forceRefresh is true; for example, calling it
        // with 2 while 2 is already selected and no force does nothing.
        if (index != selectedPosition || forceRefresh) {
            this.selectedPosition = index;
            this.notifyDataSetChanged();
        }
    }

    private static class TabViewHolder {
        TextView nameView;
        View selectIcon;
    }

}
