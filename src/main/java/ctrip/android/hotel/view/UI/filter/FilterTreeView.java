package ctrip.android.hotel.view.UI.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.StringUtil;

/**
 * Shows a filter tree as columns side by side: the first column lists the children of the group
 * set with setFilterGroup, and opening a group (openSubTree, anchoreToFilterNode) adds a column of
 * its children to the right of the column it stands in. Each column is a FilterTreeAdapter over its
 * group and takes its width, divider and padding from the group's TreeViewConfig tag. A group not
 * opened yet is loaded first through the LazyLoader, behind the progress bar. Clicks go to the
 * OnItemClickListener: leaves to onLeafItemClick, groups to onGroupItemClick.
 */
public class FilterTreeView extends FrameLayout {

    /** the look of a group's rows */
    public static class ItemStyle {
        public int itemHeight;
    }

    /** the look of the column that shows a group's children, kept as the group's tag */
    public static class TreeViewConfig extends ItemStyle {
        public boolean isRoot;
        public int dividerColor;
        public int padding;
        public int itemMinHeight;
        /** the share of the width the column takes; 0 gives it what the other columns leave */
        public float widthWeight;
        /** the leading unlimited/all rows are shown as headers */
        public boolean pinnedHeader;
        /** the group's sub-groups open on a page of their own instead of in a next column */
        public boolean openGrandChildrenInNewWindow;
    }

    public interface OnItemClickListener {
        void onLeafItemClick(FilterTreeView filterTreeView, View view, FilterGroup parent, FilterNode node, int position);

        void onGroupItemClick(FilterTreeView filterTreeView, View view, FilterGroup parent, FilterGroup group, int position);
    }

    /** loads the children of a group not opened yet, off the UI thread, and reports to the listener */
    public interface LazyLoader {
        void lazyLoad(FilterTreeView tree, FilterGroup parent, int groupPosition, SubTreeLoaderListener listener);
    }

    public interface SubTreeLoaderListener {
        void onLoadSuccess(FilterGroup group, int position);

        void onLoadFail(FilterGroup group, int position);
    }

    private final LinearLayout columns;
    private final ProgressBar progressBar;
    private final List<FilterGroup> openGroups = new ArrayList<>();
    private final List<FilterTreeAdapter> adapters = new ArrayList<>();
    private OnItemClickListener listener;
    private LazyLoader lazyLoader;
    private HotelCity cityModel;
    private String cityGuideJumpUrl;
    private boolean containUnlimitedNode = true;
    private boolean indicateSelectState = true;
    private boolean isNotShowCheckBoxUI;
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setLazyLoader(LazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    /** the city the tree's filters belong to */
    public void setCityModel(HotelCity cityModel) {
        this.cityModel = cityModel;
    }

    public HotelCity getCityModel() {
        return cityModel;
    }

    /** the city guide page; when set, the first column ends with a row that opens it */
    public void setCityGuideJumpUrl(String cityGuideJumpUrl) {
        this.cityGuideJumpUrl = cityGuideJumpUrl;
        rebuild();
    }

    /** whether the leaves are drawn without their check boxes */
    public void setIsNotShowCheckBoxUI(boolean isNotShowCheckBoxUI) {
        this.isNotShowCheckBoxUI = isNotShowCheckBoxUI;
    }

    /** whether the "unlimited" rows of the groups are listed */
    public void setContainUnlimitedNode(boolean containUnlimitedNode) {
        this.containUnlimitedNode = containUnlimitedNode;
    }

    /** whether the selected rows are marked */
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
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).updateFilterGroup(openGroups.get(i), false, indicateSelectState, isNotShowCheckBoxUI);
        }
    }

    /** the groups' children may have changed: the columns are listed again */
    public void notifyDataChanged() {
        refresh();
    }

    /**
     * Opens, to the right of the column last clicked, the group at that position of the column;
     * a group not loaded yet is loaded first through the LazyLoader.
     */
    public void openSubTree(final int position) {
        if (lastClickedColumn >= adapters.size()) {
            return;
        }
        final int column = lastClickedColumn;
        Object item = adapters.get(column).getItem(position);
        if (!(item instanceof FilterGroup)) {
            return;
        }
        FilterGroup group = (FilterGroup) item;
        adapters.get(column).setSelectedPosition(position);
        if (group.canOpen() && !group.hasOpened() && lazyLoader != null) {
            setProgressBarVisibility(View.VISIBLE);
            lazyLoader.lazyLoad(this, group, position, new SubTreeLoaderListener() {
                @Override
                public void onLoadSuccess(FilterGroup loaded, int loadedPosition) {
                    setProgressBarVisibility(View.GONE);
                    showColumn(column, loaded);
                }

                @Override
                public void onLoadFail(FilterGroup failed, int failedPosition) {
                    setProgressBarVisibility(View.GONE);
                }
            });
        } else {
            showColumn(column, group);
        }
    }

    /** opens the group at the position of the first column, as a tap on it would */
    public void anchoreToFilterNode(int position) {
        lastClickedColumn = 0;
        if (adapters.isEmpty() || position < 0 || position >= adapters.get(0).getCount()) {
            return;
        }
        openSubTree(position);
    }

    /** opens the first group of the first column */
    public void anchoreToFirstFilterNode() {
        lastClickedColumn = 0;
        if (adapters.isEmpty()) {
            return;
        }
        FilterTreeAdapter adapter = adapters.get(0);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof FilterGroup) {
                openSubTree(i);
                return;
            }
        }
    }

    private void showColumn(int parentColumn, FilterGroup group) {
        while (openGroups.size() > parentColumn + 1) {
            openGroups.remove(openGroups.size() - 1);
        }
        openGroups.add(group);
        rebuild();
    }

    private void rebuild() {
        List<Integer> selections = new ArrayList<>();
        for (FilterTreeAdapter adapter : adapters) {
            selections.add(adapter.getSelectedPosition());
        }
        columns.removeAllViews();
        adapters.clear();
        float usedWeight = 0;
        for (int i = 0; i < openGroups.size(); i++) {
            FilterGroup group = openGroups.get(i);
            TreeViewConfig config = group.getTag() instanceof TreeViewConfig ? (TreeViewConfig) group.getTag() : null;
            ListView listView = new ListView(getContext());
            FilterTreeAdapter adapter = new FilterTreeAdapter(getContext());
            adapter.setContainUnlimitedNode(containUnlimitedNode);
            adapter.updateFilterGroup(group, false, indicateSelectState, isNotShowCheckBoxUI);
            if (i < selections.size() && i < openGroups.size() - 1) {
                adapter.setSelectedPosition(selections.get(i));
            }
            adapters.add(adapter);
            if (config != null) {
                listView.setDivider(new ColorDrawable(config.dividerColor));
                listView.setDividerHeight(config.dividerColor != 0 ? 1 : 0);
                listView.setPadding(config.padding, 0, config.padding, 0);
            }
            if (i == 0 && !StringUtil.emptyOrNull(cityGuideJumpUrl)) {
                listView.addFooterView(createCityGuideRow());
            }
            listView.setAdapter(adapter);
            final int column = i;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onColumnItemClick(column, position, view);
                }
            });
            boolean last = i == openGroups.size() - 1;
            float weight = config != null ? config.widthWeight : 0;
            LinearLayout.LayoutParams params;
            if (weight > 0 && !last) {
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
                usedWeight += weight;
            } else {
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(0.01f, 1f - usedWeight));
            }
            columns.addView(listView, params);
        }
    }

    private View createCityGuideRow() {
        TextView row = new TextView(getContext());
        row.setText("城市攻略");
        row.setTextColor(Color.parseColor("#099FDE"));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(getResources().getDisplayMetrics().densityDpi * 44 / 160);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelUtils.goHotelH5Page(getContext(), cityGuideJumpUrl);
            }
        });
        return row;
    }

    private void onColumnItemClick(int column, int position, View view) {
        if (listener == null || column >= adapters.size()) {
            return;
        }
        Object item = adapters.get(column).getItem(position);
        if (!(item instanceof FilterNode)) {
            return;
        }
        lastClickedColumn = column;
        FilterGroup parent = openGroups.get(column);
        if (item instanceof FilterGroup) {
            listener.onGroupItemClick(this, view, parent, (FilterGroup) item, position);
        } else {
            listener.onLeafItemClick(this, view, parent, (FilterNode) item, position);
        }
    }
}
