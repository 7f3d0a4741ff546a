/*
 * openGroups is the chain of open groups, one per column from left to right, and adapters holds
 * one ColumnAdapter per column; rebuild() recreates every ListView from openGroups. A row tap
 * records its column in lastClickedColumn before calling the listener. openGroup() uses that
 * column both to find the tapped group and to drop every column to its right before adding the new
 * one.
 */
package ctrip.android.hotel.view.inland.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;

/**
 * Shows a filter tree as columns side by side: the first column lists the root group's children,
 * and each opened group adds a column of its children to the right. A click on a group or a leaf
 * goes to the FilterActionListener, which opens the group (openGroup) or selects the leaf. A group
 * whose children are not known yet is loaded through the LazyLoader behind the progress bar. Each
 * column takes its look from its group's FilterGroupTag.
 */
public class FilterTreeView extends FrameLayout {

    private final LinearLayout columns;
    private final ProgressBar progressBar;
    /**
     * Index i holds the group shown in column i. Entry 0 is the group given to setFilterGroup, and
     * each later entry was opened from a row of the column before it.
     */
    private final List<FilterGroup> openGroups = new ArrayList<>();
    private final List<ColumnAdapter> adapters = new ArrayList<>();
    private FilterActionListener listener;
    private LazyLoader lazyLoader;
    private boolean containUnlimitedNode = true;
    private boolean indicateSelectState = true;
    /**
     * Column of the most recent row tap; openGroup() reads its position argument within this
     * column. setFilterGroup resets it to 0.
     */
    private int lastClickedColumn = 0;

    public FilterTreeView(Context context) {
        this(context, null);
    }

    public FilterTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        addView(columns, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnItemClickListener(FilterActionListener listener) {
        this.listener = listener;
    }

    public void setLazyLoader(LazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    /** whether the "unlimited" entries of the groups are listed */
    public void setContainUnlimitedNode(boolean containUnlimitedNode) {
        this.containUnlimitedNode = containUnlimitedNode;
    }

    /** whether the selected entries are marked */
    public void setIndicateSelectState(boolean indicateSelectState) {
        this.indicateSelectState = indicateSelectState;
    }

    /** shows the group's children in the first column; the other columns close */
    public void setFilterGroup(FilterGroup group) {
        openGroups.clear();
        if (group != null) {
            openGroups.add(group);
        }
        lastClickedColumn = 0;
        rebuild();
    }

    /** shows the current selection again */
    public void refresh() {
        for (ColumnAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /** the tree's groups may have changed: the columns are listed again */
    public void notifyDataChanged() {
        // Only the existing adapters are notified. Each adapter recounts its group's children on
        // every call, so added or removed children show, but the set of open columns stays as it
        // is.
        refresh();
    }

    /**
     * Opens, to the right of the column last clicked, the column of the group at the position of
     * that column; a group not loaded yet is loaded first through the LazyLoader.
     */
    public void openGroup(final int position) {
        // Guards against a stale column, for example after setFilterGroup(null) has emptied
        // openGroups.
        if (lastClickedColumn >= openGroups.size()) {
            return;
        }
        // position indexes the same filtered list the column's rows come from, so it matches the
        // row the listener was given.
        List<FilterNode> children = visibleChildren(openGroups.get(lastClickedColumn));
        if (position < 0 || position >= children.size() || !(children.get(position) instanceof FilterGroup)) {
            return;
        }
        // Captured now because another tap may change lastClickedColumn while the load runs; the
        // new column still goes next to the column that was tapped.
        final int column = lastClickedColumn;
        final FilterGroup group = (FilterGroup) children.get(position);
        // A load happens only for a group that can open, has not opened yet, and when a LazyLoader
        // is set. Otherwise the children already present are shown at once, even an empty list.
        if (group.canOpen() && !group.hasOpened() && lazyLoader != null) {
            setProgressBarVisibility(View.VISIBLE);
            lazyLoader.load(this, group, position, new FilterLoadCallback() {
                @Override
                public void onLoadFinished(FilterGroup filterGroup, int loadedPosition) {
                    // The progress bar hides, and the group passed back by the loader becomes the
                    // new column.
                    setProgressBarVisibility(View.GONE);
                    showColumn(column, filterGroup);
                }
            });
        } else {
            showColumn(column, group);
        }
    }

    /**
     * Keeps columns 0 to parentColumn, drops the rest and appends the group. Example: with four
     * columns open and a tap in column 1, columns 2 and 3 are dropped and the new group becomes
     * column 2.
     */
    private void showColumn(int parentColumn, FilterGroup group) {
        while (openGroups.size() > parentColumn + 1) {
            openGroups.remove(openGroups.size() - 1);
        }
        openGroups.add(group);
        rebuild();
    }

    /**
     * Builds a new list on every call. With containUnlimitedNode false, UnlimitedFilterNode
     * entries are left out, so the positions after them shift down.
     */
    private List<FilterNode> visibleChildren(FilterGroup group) {
        List<FilterNode> result = new ArrayList<>();
        for (FilterNode node : group.getChildren(false)) {
            if (containUnlimitedNode || !(node instanceof UnlimitedFilterNode)) {
                result.add(node);
            }
        }
        return result;
    }

    private void rebuild() {
        // All views and adapters are recreated from openGroups; nothing from the old columns is
        // reused.
        columns.removeAllViews();
        adapters.clear();
        for (int i = 0; i < openGroups.size(); i++) {
            FilterGroup group = openGroups.get(i);
            FilterGroupTag tag = group.getTag() instanceof FilterGroupTag ? (FilterGroupTag) group.getTag() : null;
            ListView listView = new ListView(getContext());
            ColumnAdapter adapter = new ColumnAdapter(i, group, tag);
            adapters.add(adapter);
            listView.setAdapter(adapter);
            final int column = i;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onColumnItemClick(column, position, view);
                }
            });
            if (tag != null && tag.backgroundColor != 0) {
                listView.setBackgroundColor(tag.backgroundColor);
            }
            // The share is the weight if positive, otherwise widthRatio, and 0 without a tag. A
            // column that is not the last and has a positive share gets it as its layout weight.
            // Every other column gets 1 minus the shares before it, but at least 0.01. Example:
            // with shares 0.3 and 0.3, the third and last column gets 0.4.
            float share = tag == null ? 0 : (tag.weight > 0 ? tag.weight : tag.widthRatio);
            boolean last = i == openGroups.size() - 1;
            LinearLayout.LayoutParams params = share > 0 && !last
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, share)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(0.01f, 1f - usedShare(i)));
            columns.addView(listView, params);
        }
    }

    /**
     * Sums the shares of columns 0 to beforeColumn-1 using the same weight-or-widthRatio rule; a
     * group without a tag adds 0.
     */
    private float usedShare(int beforeColumn) {
        float used = 0;
        for (int i = 0; i < beforeColumn; i++) {
            Object tag = openGroups.get(i).getTag();
            if (tag instanceof FilterGroupTag) {
                FilterGroupTag groupTag = (FilterGroupTag) tag;
                used += groupTag.weight > 0 ? groupTag.weight : groupTag.widthRatio;
            }
        }
        return used;
    }

    private void onColumnItemClick(int column, int position, View view) {
        // Without a listener a tap is ignored entirely, and lastClickedColumn is not updated
        // either.
        if (listener == null || column >= openGroups.size()) {
            return;
        }
        lastClickedColumn = column;
        FilterGroup parent = openGroups.get(column);
        List<FilterNode> children = visibleChildren(parent);
        // Skips a row that no longer exists because the children changed after the list was drawn.
        if (position >= children.size()) {
            return;
        }
        FilterNode node = children.get(position);
        if (node instanceof FilterGroup) {
            listener.onGroupClick(this, view, parent, (FilterGroup) node, position);
        } else {
            listener.onNodeClick(this, view, parent, node, position);
        }
    }

    /** the rows of one column: the visible children of its group */
    private class ColumnAdapter extends BaseAdapter {
        private final int column;
        private final FilterGroup group;
        private final FilterGroupTag tag;

        ColumnAdapter(int column, FilterGroup group, FilterGroupTag tag) {
            this.column = column;
            this.group = group;
            this.tag = tag;
        }

        @Override
        public int getCount() {
            // Counted from a fresh filtered list on each call, so after a notify the count follows
            // changes to the children and to containUnlimitedNode.
            return visibleChildren(group).size();
        }

        @Override
        public Object getItem(int position) {
            return visibleChildren(group).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            FilterNode node = (FilterNode) getItem(position);
            textView.setText(node.getDisplayName());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            int padding = tag == null ? 0 : tag.padding;
            textView.setPadding(padding, 0, padding, 0);
            int height = tag != null && tag.itemHeight > 0 ? tag.itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // A row is also marked when its group is the one open in the next column, even with
            // indicateSelectState false; the comparison is by reference.
            boolean opened = column + 1 < openGroups.size() && openGroups.get(column + 1) == node;
            boolean marked = opened || (indicateSelectState && node.isSelected());
            textView.setSelected(marked);
            textView.setTextColor(marked ? Color.parseColor("#099FDE") : Color.parseColor("#333333"));
            return textView;
        }
    }
}
