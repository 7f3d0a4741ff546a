/*
 * Renders one filter group as a single list row made of a heading, a three-column grid of child
 * options and an optional fold toggle. getView builds that row: it asks isTabSelected whether the
 * row's tab is current in the hosting fragment, uses findLongTextIndices and toRowIndices to mark
 * tall cells and rows, and uses hasNoHiddenSelection to pick the grid's initial fold state.
 * Setters store values, several of which getView reads, so they take effect on the next render.
 * Option clicks and fold-toggle clicks update the child adapter and are reported through the
 * FilterItemListener. Every method first asks ASMUtils for a handler keyed by a string and a
 * number; when one is returned, the call is forwarded to it and its result is returned instead of
 * the body running.
 */
package ctrip.android.hotel.view.UI.filter.tilestylefilter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.filter.FilterItemListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 瓦片式
 */
public class TileStyleFilterAdapter extends BaseAdapter {

    /**
     * Tab name used for the heading and for tab matching; when empty, the group's own display name
     * is used instead.
     */
    private String mainDisplayName;
    /**
     * The heading is shown only when this flag is set and mainDisplayName is non-empty.
     */
    private boolean mainNameVisible;
    /**
     * Created once in the constructor and shared by every grid this adapter inflates.
     */
    private GridSpacingDecoration itemDecoration;
    /**
     * Reassigned on each getView call, so it always points into the row rendered most recently.
     */
    private TextView selectedView;
    /**
     * Shared between getView and the fold click handler: getView resets it from
     * hasNoHiddenSelection, and a click replaces it with the toggled state.
     */
    private boolean expanded;
    /**
     * Width in pixels that one option cell may use; findLongTextIndices divides measured text
     * width by it, and getView also passes it to the child adapter as its span count.
     */
    private int itemWidth;

    /**
     * Returns the heading view when it was visible in the last render, otherwise the name view; it
     * is null until getView has run once.
     */
    public TextView getSelectedView() {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 1) != null) {
            return (TextView) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 1).accessFunc(1, new Object[0], this);
        }
        return selectedView;
    }

    /**
     * Finds the first HotelTileStyleFilterFragment among the activity's fragments and compares the
     * tab index it reports as clicked with the index it gives for tabName. The result is false
     * when the context is not a FragmentActivity, when there are no fragments, or when no such
     * fragment exists.
     */
    public boolean isTabSelected(String tabName) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 2) != null) {
            return (boolean) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 2).accessFunc(2, new Object[]{tabName}, this);
        }
        boolean tabSelect = false;
        // The instanceof test already rejects null, so the null check adds nothing beyond
        // readability.
        if (context != null && context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            List<Fragment> fragmentList = fm.getFragments();
            if (fragmentList == null || fragmentList.size() == 0) {
                return false;
            }
            // Only the first matching fragment is consulted, because the loop returns on the first
            // hit.
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof HotelTileStyleFilterFragment) {
                    HotelTileStyleFilterFragment tileStyleFilterFragment = (HotelTileStyleFilterFragment) fragment;
                    int tabIndex = tileStyleFilterFragment.getCurrentTabSelectedIndexFromTabClicked();
                    int clickIndex = tileStyleFilterFragment.getTabIndex(tabName);
                    tabSelect = (tabIndex == clickIndex);
                    return tabSelect;
                }
            }
        }
        return tabSelect;
    }

    public void setListener(FilterItemListener listener) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 3) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 3).accessFunc(3, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }

    /**
     * This flag, setDefaultExpanded, setColumnCount, setFixedHeight and setCollapsible only store
     * their values; getView reads none of them.
     */
    public void setAlwaysVisible(boolean alwaysVisible) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 4) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 4).accessFunc(4, new Object[]{(byte) (alwaysVisible ? 1 : 0)}, this);
            return;
        }
        this.alwaysVisible = alwaysVisible;
    }

    public void setDefaultExpanded(boolean defaultExpanded) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 5) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 5).accessFunc(5, new Object[]{(byte) (defaultExpanded ? 1 : 0)}, this);
            return;
        }
        this.defaultExpanded = defaultExpanded;
    }

    public void setColumnCount( int columnCount) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 6) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 6).accessFunc(6, new Object[]{columnCount}, this);
            return;
        }
        this.columnCount = columnCount;
    }

    /**
     * getView uses this value as the number of options visible while folded, as the size above
     * which the fold toggle appears, and as the cut-off index in hasNoHiddenSelection.
     */
    public void setCollapseThreshold( int collapseThreshold) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 7) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 7).accessFunc(7, new Object[]{collapseThreshold}, this);
            return;
        }
        this.collapseThreshold = collapseThreshold;
    }

    /**
     * When set, the name view switches to a large style that differs by whether the row's tab is
     * selected; otherwise a single small style is used.
     */
    public void setUseLargeText( boolean useLargeText) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 8) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 8).accessFunc(8, new Object[]{(byte) (useLargeText ? 1 : 0)}, this);
            return;
        }
        this.useLargeText = useLargeText;
    }

    public void setItemWidth(int itemWidth) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 9) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 9).accessFunc(9, new Object[]{itemWidth}, this);
            return;
        }
        this.itemWidth = itemWidth;
    }

    /**
     * Both values are read only when a row is rendered, so call this before the list draws or
     * refresh it afterwards.
     */
    public void setMainDisplayName(String mainDisplayName, boolean mainNameVisible) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 10) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 10).accessFunc(10, new Object[]{mainDisplayName, (byte) (mainNameVisible ? 1 : 0)}, this);
            return;
        }
        this.mainDisplayName = mainDisplayName;
        this.mainNameVisible = mainNameVisible;
    }

    public String getMainDisplayName() {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 11) != null) {
            return (String) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 11).accessFunc(11, new Object[0], this);
        }
        return mainDisplayName;
    }

    /**
     * Copies the elements into the adapter's own list after clearing it; passing null leaves the
     * list empty.
     */
    public void setSelectedKeys( ArrayList<String> selectedKeys) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 12) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 12).accessFunc(12, new Object[]{selectedKeys}, this);
            return;
        }
        this.selectedKeys.clear();
        if (selectedKeys == null) {
            return;
        }
        this.selectedKeys.addAll(selectedKeys);
    }

    /**
     * Returns an empty string rather than null when no group was given.
     */
    public String getGroupDisplayName() {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 13) != null) {
            return (String) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 13).accessFunc(13, new Object[0], this);
        }
        return filterGroup == null ? "" : filterGroup.getDisplayName();
    }

    private LayoutInflater inflater;

    private FilterGroup filterGroup;

    private Context context;
    private boolean defaultExpanded;
    private boolean alwaysVisible;
    private boolean collapsible;
    private boolean useLargeText;
    /**
     * Default grid settings; the collapse threshold of 9 equals three full rows of the
     * three-column grid.
     */
    private int columnCount = 4;
    private int collapseThreshold = 9;
    private boolean fixedHeight;
    private FilterItemListener listener;

    /**
     * Final and owned by the adapter, so setSelectedKeys replaces its contents instead of the
     * reference.
     */
    private final ArrayList<String> selectedKeys = new ArrayList<>();

    /**
     * The keyword maps are static, so each construction puts the same keys again; a HashMap
     * overwrites duplicate keys, so the sizes stay fixed at 7 and 18 entries. Only the keys are
     * ever read, by isBrandName.
     */
    public TileStyleFilterAdapter( Context context, FilterGroup filterGroup) {
        primaryBrandKeywords.put("文华东方", "3");
        primaryBrandKeywords.put("华尔道夫", "3");
        primaryBrandKeywords.put("大和", "3");
        primaryBrandKeywords.put("阪急阪神", "3");
        primaryBrandKeywords.put("豪华精选(The", "3");
        primaryBrandKeywords.put("盛泰度假村", "3");
        primaryBrandKeywords.put("TSUBAKI尊贵", "3");

        allBrandKeywords.put("文华东方", "3");
        allBrandKeywords.put("华尔道夫", "3");
        allBrandKeywords.put("大和", "3");
        allBrandKeywords.put("阪急阪神", "3");
        allBrandKeywords.put("豪华精选(The", "3");
        allBrandKeywords.put("盛泰度假村", "3");
        allBrandKeywords.put("TSUBAKI尊贵", "3");
        allBrandKeywords.put("洲际(Inter", "3");
        allBrandKeywords.put("万丽(Renai", "3");
        allBrandKeywords.put("悦榕庄(Banyan", "3");
        allBrandKeywords.put("皇冠假日(Crowne", "3");
        allBrandKeywords.put("简保之宿(Kanpon", "3");
        allBrandKeywords.put("格拉斯丽(Hotel", "3");
        allBrandKeywords.put("维拉芬迪(Villa", "3");
        allBrandKeywords.put("天空花园(Hotel", "3");
        allBrandKeywords.put("罗伯如酒店(Robero", "3");
        allBrandKeywords.put("UNIZO酒店", "3");
        allBrandKeywords.put("三井花园(Mitsui", "3");

        // The inflater is derived from the context, so a context must be supplied before any row
        // can be inflated.
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.filterGroup = filterGroup;

        // set default group status
        this.expanded = true;
        // Three columns with no outer edge spacing, which matches the GridLayoutManager span of 3
        // set in getView and the divide-by-3 in toRowIndices.
        itemDecoration = new GridSpacingDecoration(3, DeviceUtil.getPixelFromDip(5), false);
    }

    /**
     * The whole group is one row, so the count is 1 when a group exists and 0 otherwise.
     */
    @Override
    public int getCount() {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 14) != null) {
            return (int) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 14).accessFunc(14, new Object[0], this);
        }
        if (filterGroup == null) {
            return 0;
        }
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return getFilterNode(position);
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 16) != null) {
            return (long) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 16).accessFunc(16, new Object[]{position}, this);
        }
        return position;
    }

    /**
     * Every position maps to the same group, because the adapter only ever holds one row.
     */
    public FilterNode getFilterNode(int position) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 15) != null) {
            return (FilterNode) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 15).accessFunc(15, new Object[]{position}, this);
        }
        return filterGroup;
    }

    /**
     * Builds the group row. Stale state from a recycled view is cleared first, then the heading,
     * the name, the option grid and the fold toggle are filled in from the adapter's settings.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 17) != null) {
            return (View) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 17).accessFunc(17, new Object[]{position, convertView, parent}, this);
        }
        // The holder, the layout manager and the spacing decoration are created only when a new
        // view is inflated; recycled views reuse them, so the decoration is never added twice to
        // one grid.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.hotel_tile_style_filter_item_layout, parent, false);
            ItemHolder itemHolder = new ItemHolder();
            itemHolder.mainNameView = convertView.findViewById(R.id.hotel_filter_main_display_name);
            itemHolder.nameView = convertView.findViewById(R.id.hotel_filter_display_name);
            itemHolder.foldView = convertView.findViewById(R.id.hotel_group_collapse);
            itemHolder.itemsView = convertView.findViewById(R.id.hotel_filter_data);
            itemHolder.itemsView.setLayoutManager(new GridLayoutManager(context, 3));
            itemHolder.itemsView.addItemDecoration(itemDecoration, 0);
            // Nested scrolling is turned off so the grid does not scroll on its own inside the
            // list row.
            itemHolder.itemsView.setNestedScrollingEnabled(false);
            convertView.setTag(itemHolder);
        }
        ItemHolder holder = (ItemHolder) convertView.getTag();
        FilterNode filterNode = getFilterNode(position);
        // reset all item state
        holder.mainNameView.setVisibility(View.GONE);
        // Everything starts hidden because a recycled view may still show the previous row's
        // state; a null node therefore yields a blank row.
        holder.nameView.setVisibility(View.GONE);
        holder.foldView.setVisibility(View.GONE);
        holder.itemsView.setVisibility(View.GONE);
        // The position is stored on the toggle so each recycled toggle carries the row it
        // currently belongs to.
        holder.foldView.setTag(position);
        if (filterNode == null) {
            return convertView;
        }
        // The tab is looked up by the heading name when one is set, and otherwise by the node's
        // own display name; the fold callback reports the same name to the listener.
        boolean isTabSelect = isTabSelected(TextUtils.isEmpty(mainDisplayName) ? filterNode.getDisplayName() : mainDisplayName);
        holder.mainNameView.setVisibility(mainNameVisible && !StringUtil.emptyOrNull(mainDisplayName) ? View.VISIBLE : View.GONE);
        holder.mainNameView.setText(mainDisplayName);
        holder.mainNameView.setSelected(isTabSelect);

        holder.nameView.setVisibility(View.VISIBLE);
        int textAppearance = R.style.hotel_text_12_666666;
        if (useLargeText) {
            textAppearance = isTabSelect ? R.style.hotel_text_16_0086f6_b : R.style.hotel_text_16_333333_b;
        }
        // Records whichever label is on screen so callers of getSelectedView get the visible one.
        selectedView = holder.mainNameView.getVisibility() == View.VISIBLE ? holder.mainNameView : holder.nameView;
        holder.nameView.setTextAppearance(context, textAppearance);
        holder.nameView.setText(filterNode.getDisplayName());

        // Only a FilterGroup node gets the option grid; any other node shows just its name.
        if (filterNode instanceof FilterGroup) { // 俩级  group + item
            final FilterGroup filterGroup = (FilterGroup) filterNode;
            holder.itemsView.setVisibility(View.VISIBLE);
            List<FilterNode> filterList = filterGroup.getChildren(false);

            // set data
            TileStyleFilterAdapter2 childAdapter = new TileStyleFilterAdapter2(context, filterList);
            // The child adapter receives itemWidth as its span count, not the layout manager's
            // column count of 3.
            int spanCount = itemWidth;
            childAdapter.setSpanCount(spanCount);
            // Text is measured with the fold toggle's paint, so the result depends on that view's
            // text size and typeface. An empty result is passed on as null to clear any earlier
            // marks.
            ArrayList<Integer> result = findLongTextIndices(filterList, holder.foldView.getPaint());
            if (!CollectionUtils.isListEmpty(result)) {
                childAdapter.setSelectedIndexes(result);
                childAdapter.setTallRowIndexes(toRowIndices(result));
            } else {
                childAdapter.setSelectedIndexes((ArrayList<Integer>) null);
                childAdapter.setTallRowIndexes(null);
            }

            // manage collapse
            childAdapter.setCollapsible(true);
            // The child adapter is marked collapsible here and then given the threshold as the
            // number of options to show while folded.
            childAdapter.setCollapsedCount(collapseThreshold);
            childAdapter.setSelectMarkHidden(filterGroup.isSingleChoice());
            // Yields false only when a selected option sits at or past the threshold in a list
            // longer than the threshold. For example, with 12 options, a threshold of 9 and option
            // 10 selected, the result is false.
            expanded = hasNoHiddenSelection(filterList);
            childAdapter.setCollapsed(this.expanded);
            // The toggle appears only when there are more options than the threshold. With the
            // default threshold of 9, a list of 10 options gets the toggle and a list of 9 does
            // not.
            if (filterList != null && filterList.size() > collapseThreshold && childAdapter.isCollapsible()) {
                holder.foldView.setVisibility(View.VISIBLE);
                updateToggleButton(holder.foldView, childAdapter.isCollapsed());
                holder.foldView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("43656f82b828b0a7f06babee1f65f14f", 1) != null) {
                            ASMUtils.getInterface("43656f82b828b0a7f06babee1f65f14f", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        // toggle collapse state
                        expanded = !childAdapter.isCollapsed();
                        // The new state is pushed to the child adapter and redrawn before the
                        // toggle label and the listener are updated, so both reflect the new
                        // state.
                        childAdapter.setCollapsed(expanded);
                        childAdapter.notifyDataSetChanged();
                        updateToggleButton(holder.foldView, expanded);
                        if (listener != null) {
                            listener.onGroupToggled(filterGroup, StringUtil.emptyOrNull(mainDisplayName) ? filterNode.getDisplayName() : mainDisplayName, expanded);
                        }
                    }
                });
            }
            holder.itemsView.setAdapter(childAdapter);
            childAdapter.setOnItemClickListener(new TileStyleFilterAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    if (ASMUtils.getInterface("b7be36a446fcd3eba91eacbc19525591", 1) != null) {
                        ASMUtils.getInterface("b7be36a446fcd3eba91eacbc19525591", 1).accessFunc(1, new Object[]{view, index}, this);
                        return;
                    }
                    // Indexes into the same list passed to the child adapter, so the click index
                    // and the node stay aligned.
                    FilterNode selectedNode = filterList.get(index);
                    // Requests the opposite of the node's current selection; the node decides the
                    // outcome, and the grid is redrawn to show it.
                    selectedNode.requestSelect(!selectedNode.isSelected());
                    childAdapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemClick(view, selectedNode, index);
                    }
                }
            });
            // Forces the child grid to bind the data, styling and fold state set above.
            childAdapter.notifyDataSetChanged();
        }

        return convertView;
    }

    /**
     * Sets one of two labels and the matching arrow icon, chosen by the flag.
     */
    private void updateToggleButton( TextView collapse, boolean expanded) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 18) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 18).accessFunc(18, new Object[]{collapse, (byte) (expanded ? 1 : 0)}, this);
            return;
        }
        collapse.setText(expanded ? "展开" : "收起");
        // Get the drawable using the resource ID
        Drawable drawable = context.getResources().getDrawable(expanded ? R.drawable.hotel_peacock_filter_arrow_down : R.drawable.hotel_peacock_filter_arrow_up);

        // setCompoundDrawables draws a drawable only at its own bounds, so the bounds are fixed to
        // a 12dp square first, with a 2dp gap to the text.
        drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(12));
        collapse.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(2));

// Set the drawable to be displayed on the right side of the TextView
        collapse.setCompoundDrawables(null, null, drawable, null);
    }

    public void setFixedHeight( boolean fixedHeight) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 19) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 19).accessFunc(19, new Object[]{(byte) (fixedHeight ? 1 : 0)}, this);
            return;
        }
        this.fixedHeight = fixedHeight;
    }

    public void setCollapsible( boolean collapsible) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 20) != null) {
            ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 20).accessFunc(20, new Object[]{(byte) (collapsible ? 1 : 0)}, this);
            return;
        }
        this.collapsible = collapsible;
    }

    /**
     * Returns the positions of options whose label would take more than two lines at itemWidth,
     * plus those matched by isBrandName. Only options with non-empty text whose character code
     * starts with "2" are checked.
     */
    private ArrayList<Integer> findLongTextIndices( List<FilterNode> labels,  TextPaint paint) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 21) != null) {
            return (ArrayList<Integer>) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 21).accessFunc(21, new Object[]{labels, paint}, this);
        }
        // 结果列表，存储超过两行的索引
        ArrayList<Integer> longTextIndices = new ArrayList<>();
        // When no width has been set, nothing is marked.
        if (itemWidth <= 0) {
            return longTextIndices;  // 没有指定宽度时直接返回
        }
        // 遍历每个标签，计算它们是否需要超过两行

        for (int i = 0; i < labels.size(); i++) {
            FilterNode label = labels.get(i);
            String text = label.getDisplayName();
            if (StringUtil.emptyOrNull(text)) {
                continue;
            }
            if (!label.getCharacterCode().startsWith("2")) {
                continue;
            }
            // 获取文本的测量边界
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // 根据文本宽度计算需要的行数
            double rows = Math.ceil((float) bounds.width() / itemWidth);
            boolean breakLine = rows > 2;
            // 如果需要超过两行，添加索引到结果列表
            if (breakLine) {
                longTextIndices.add(i);
            } else if (isBrandName(text)) {
                longTextIndices.add(i);
            }
        }
        return longTextIndices;
    }

    /**
     * Returns true when the text contains any key of the chosen keyword map as a substring; the
     * map values are never read.
     */
    private boolean isBrandName( String text) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 22) != null) {
            return (boolean) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 22).accessFunc(22, new Object[]{text}, this);
        }
        HashMap<String, String> map;
        // Screens with a density above 3 use the shorter list of 7 keys; all others use the full
        // list of 18.
        if (DeviceUtil.getDesity(context) > 3) {
            map = primaryBrandKeywords;
        } else {
            map = allBrandKeywords;
        }
        if (map != null && !map.isEmpty()) {
            for (String key : map.keySet()) {
                if (text.contains(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Spaces the cells of a grid from the item's adapter position and column, assuming every item
     * spans one column.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int spanCount;
        private boolean includeEdge;

        public GridSpacingDecoration( int spanCount,  int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {

            if (ASMUtils.getInterface("7a8a64b8a6d92e19e41dc01c9b37e1bd", 1) != null) {
                ASMUtils.getInterface("7a8a64b8a6d92e19e41dc01c9b37e1bd", 1).accessFunc(1, new Object[]{outRect, view, parent, state}, this);
                return;
            }
            // The column comes from the adapter position modulo spanCount, so the result is
            // correct only when spanCount matches the layout manager's span.
            int position = parent.getChildAdapterPosition(view);  // 获取item位置
            int column = position % spanCount;  // 获取item所在的列

            if (includeEdge) {
                // With spacing 15 and 3 columns, the left/right offsets are 15/5, 10/10 and 5/15,
                // so the outer edges and each gap between cells get 15 in total.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {  // 如果是第一行则添加顶部间距
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // With spacing 15 and 3 columns, the left/right offsets are 0/10, 5/5 and 10/0, so
                // each gap between cells is 15 and the outer edges get none; every row after the
                // first gets top spacing.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;

                if (position >= spanCount) {  // 如果不是第一行则添加顶部间距
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * Converts item positions to row numbers for a three-column grid. For example, positions 1 and
     * 7 become rows 0 and 2. Duplicates are kept, so positions 3 and 4 both yield row 1.
     */
    private ArrayList<Integer> toRowIndices( ArrayList<Integer> indices) {

        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 23) != null) {
            return (ArrayList<Integer>) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 23).accessFunc(23, new Object[]{indices}, this);
        }
        ArrayList<Integer> rowIndices = new ArrayList<>();
        if (CollectionUtils.isListEmpty(indices)) {
            return rowIndices;
        }
        for (int i = 0; i < indices.size(); i++) {
            int index = indices.get(i) / 3;
            rowIndices.add(index);
        }

        return rowIndices;
    }

    /**
     * Static and filled by every constructor call; isBrandName reads this map on screens with a
     * density above 3.
     */
    private static HashMap<String, String> primaryBrandKeywords = new HashMap<>();

    private static HashMap<String, String> allBrandKeywords = new HashMap<>();

    /**
     * Decides whether the folded view can hide no selected option, and is used to set the grid's
     * initial fold state.
     */
    private boolean hasNoHiddenSelection( List<FilterNode> nodes) {
        if (ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 25) != null) {
            return (boolean) ASMUtils.getInterface("e0f894f000cc6d30e6d6ae4a3c5cc27f", 25).accessFunc(25, new Object[]{nodes}, this);
        }
        // A list no longer than the threshold is never folded, so nothing in it can be hidden.
        if (nodes.size() <= collapseThreshold) {

            return true;
        }
        // Scans every option and returns false at the first selected one whose index is at or past
        // the threshold.
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).isSelected()) {
                // check for selected item after the visible region
                if (i >= collapseThreshold) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Caches the four child views of an inflated row so recycled rows skip findViewById.
     */
    private static class ItemHolder {
        TextView nameView;
        TextView mainNameView;
        TextView foldView;
        RecyclerView itemsView;

    }
}
