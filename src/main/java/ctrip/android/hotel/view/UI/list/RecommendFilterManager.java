/*
 * Renders a titled grid of recommended filter chips into a list-page container and turns a tap on
 * a chip into either a keyword search or a filter-plus-city event sent through the
 * FilterEventSender. create() wires in the cache bean, fragment and sender, and bind() inflates or
 * reuses the content view. fillView() then copies the view model's items into one adapter that is
 * reused across binds and sizes the grid for four columns. Each chip view's holder carries its
 * item, so the shared click listener routes it to onFilterItemClick, which adds a node to
 * cacheBean.hotelCommonFilterRoot for non-keyword chips and logs the whole chip list. Every method
 * first asks ASMUtils for a replacement handler and, when one exists, forwards its arguments there
 * instead of running its own body.
 */
package ctrip.android.hotel.view.UI.list;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendFilterViewModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendFilterManager {


    /**
     * 持有 Fragment 的引用，用于获取 Activity
     */
    private BaseFragment fragment;

    /**
     * Receives keyword and city-change events; while it is null, chip taps are dropped in
     * onFilterItemClick.
     */
    private HotelListFragment.FilterEventSender listener;


    /**
     * Shared list-page state: its hotelCommonFilterRoot receives the node for non-keyword chips
     * and supplies the location prefix for keyword chips.
     */
    private HotelListCacheBean cacheBean;

    /**
     * Created once per manager and handed to the grid on every fillView, so a rebind replaces its
     * items rather than building a new adapter.
     */
    private RecommendFilterAdapter adapter = new RecommendFilterAdapter();


    /**
     * Only assigns the three collaborators; nothing is inflated or bound until bind is called.
     */
    public static RecommendFilterManager create(HotelListCacheBean cacheBean, BaseFragment fragment, HotelListFragment.FilterEventSender listener) {
        // When ASMUtils returns a handler for this id and index, its result replaces the factory;
        // the same check with other indices opens every method below.
        if (ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 1) != null) {
            return (RecommendFilterManager) ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 1).accessFunc(1, new Object[]{cacheBean, fragment, listener}, null);
        }

        RecommendFilterManager manager = new RecommendFilterManager();
        manager.cacheBean = cacheBean;
        manager.fragment = fragment;
        manager.listener = listener;

        return manager;
    }


    /**
     * Does nothing when the container, the fragment's activity or the view model is missing. A
     * null contentView means first use, so the layout is inflated and appended to the container,
     * while a passed view is refilled in place without being added again.
     */
    public void bind(LinearLayout container, View contentView, RecommendFilterViewModel insertViewModel) {
        if (ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 2) != null) {
            ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 2).accessFunc(2, new Object[]{container, contentView, insertViewModel}, this);
            return;
        }
        if (container == null) {
            return;
        }

        if (isUnavailable()) {
            return;
        }

        if (insertViewModel == null) {
            return;
        }

        if (contentView == null) {
            // Inflated with no parent, and addView on the next line is what attaches it to the
            // container.
            contentView = fragment.getActivity().getLayoutInflater().inflate(R.layout.hotel_list_page_insert_recommend_filter_layout, null, false);
            container.addView(contentView);
        }

        fillView(contentView, insertViewModel);


    }







    private void fillView(View contentView, RecommendFilterViewModel insertViewModel) {
        if (ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 3) != null) {
            ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 3).accessFunc(3, new Object[]{contentView, insertViewModel}, this);
            return;
        }
        // Forces visibility on every fill, so a reused view shows whatever state it was left in.
        contentView.setVisibility(View.VISIBLE);
        // 处理标题
        TextView titleView = contentView.findViewById(R.id.title);
        String title = insertViewModel.title;
        // A null or empty title hides the title view with GONE, so it takes no space above the
        // grid.
        if (StringUtil.emptyOrNull(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        // 准备列表数据
        GridView gridView = contentView.findViewById(R.id.grid_view);
        // The transparent selector removes the grid's own press highlight, leaving each chip's
        // look to the background built in getView.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // setItems copies the list, so later changes to the view model's list show only after the
        // next fill.
        adapter.setItems(insertViewModel.recommendFilterItemList);
        gridView.setAdapter(adapter);

        // 调整 GridView 的高度
        adjustGridHeight(gridView);

        adapter.notifyDataSetChanged();

    }

    /**
     * 调整GridView高度
     */
    private void adjustGridHeight(GridView gridView) {
        if (ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 4) != null) {
            ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 4).accessFunc(4, new Object[]{gridView}, this);
            return;
        }
        // The height is computed by hand from the item count: rows = ceil(count / 4), height =
        // rows × 30dp + (rows − 1) × 5dp. For example, 6 items give (6 + 3) / 4 = 2 rows and 2 ×
        // 30 + 1 × 5 = 65dp.
        int count = adapter.getCount();
        int rowHeight = DeviceInfoUtil.getPixelFromDip(30.0F);
        int rowSpacing = DeviceInfoUtil.getPixelFromDip(5.0F);
        // The row math assumes four chips per row.
        int numColumns = 4;
        // Integer ceiling division, e.g. 5 items give (5 + 3) / 4 = 2 rows and 4 items give
        // exactly 1.
        int rows = (count + numColumns - 1) / numColumns;
        int gridViewHeight = rowHeight * rows + rowSpacing * (rows - 1);
        // These params replace whatever the grid had, including any margins from its layout, so
        // the 11dp top margin set below is the only one kept; the WRAP_CONTENT height is
        // overwritten at once.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = gridViewHeight;
        int marginTop = DeviceInfoUtil.getPixelFromDip(11.0F);
        ((LinearLayout.LayoutParams) layoutParams).topMargin = marginTop;
        gridView.setLayoutParams(layoutParams);
    }


    /**
     * Keyword chips become a combined keyword search, and any other chip becomes a single filter
     * node followed by a city-change event. Either way the tap is then logged with the full chip
     * list. A null item, a missing listener or a detached fragment drops the tap without logging.
     */
    private void onFilterItemClick(HotelCommonFilterItem filterItem) {
        if (ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 5) != null) {
            ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 5).accessFunc(5, new Object[]{filterItem}, this);
            return;
        }
        if (filterItem == null) {
            return;
        }

        if (listener == null) {
            return;
        }

        if (isUnavailable()) {
            return;
        }


        if (isKeywordItem(filterItem)) {
            selectKeyword(filterItem.data.title);
        } else {
            FilterNode node = FilterUtils.makeSingleFilterNode(filterItem);
            // The node is added before notifying, so the filter root already holds it when the
            // city-change event goes out.
            cacheBean.hotelCommonFilterRoot.addSelectNode(node);
            notifyCitySelected(node);
        }

        traceRecommend(filterItem);

    }

    /**
     * Only the type string "30" counts as a keyword chip; a null item or null data returns false.
     */
    private boolean isKeywordItem(HotelCommonFilterItem filterItem) {
        if (ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 6) != null) {
            return (Boolean) ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 6).accessFunc(6, new Object[]{filterItem}, this);
        }

        if (filterItem == null || filterItem.data == null) {
            return false;
        }

        return "30".equals(filterItem.data.type);
    }

    /**
     * Skips logging when the adapter holds no items; otherwise it passes the adapter's whole list
     * with the tapped item to HotelLogUtil.
     */
    private void traceRecommend(HotelCommonFilterItem filterItem) {
        if (ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 7) != null) {
            ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 7).accessFunc(7, new Object[]{filterItem}, this);
            return;
        }
        if (filterItem == null || adapter == null) {
            return;
        }

        ArrayList<HotelCommonFilterItem> filterItemList = adapter.getItems();
        if (filterItemList == null || filterItemList.isEmpty()) {
            return;
        }

        HotelLogUtil.printListFilterRecommendTraceLog(adapter.getItems(), filterItem);

    }


    /**
     * 将关键字与已选关键字节点的名称组合出新的关键字
     * 地点 + 关键字
     *
     */
    private void selectKeyword(String keyword) {
        if (ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 8) != null) {
            ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 8).accessFunc(8, new Object[]{keyword}, this);
            return;
        }
        if (isUnavailable()) {
            return;
        }

        if (cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
            return;
        }

        if (StringUtil.emptyOrNull(keyword)) {
            return;
        }

        if (listener == null) {
            return;
        }


        // Only the first keyword-selected node is used as the prefix.
        List<FilterNode> locationNodes = cacheBean.hotelCommonFilterRoot.getKeyWordSelectedNodes();
        FilterNode locationNode = null;
        if (locationNodes.size() > 0) {
            locationNode = locationNodes.get(0);
        }

        String location = locationNode != null ? locationNode.getDisplayName() : "";
        // With no node or an empty display name, the keyword goes out unchanged; otherwise node
        // "Downtown" and chip "Spa" give "Downtown Spa".
        if (!StringUtil.emptyOrNull(location)) {
            keyword = location + " " + keyword;
        }

        // A new item carries the combined text and type "32", so the adapter's chip itself is left
        // untouched.
        HotelCommonFilterItem fakeItem = new HotelCommonFilterItem();
        // trim strips outer spaces, e.g. " Spa " with no prefix becomes "Spa"; the single space
        // joining prefix and keyword stays.
        fakeItem.data.title = keyword.trim();
        fakeItem.data.type = "32";

        listener.sendKeywordSelected(fakeItem);
    }

    /**
     * True once the fragment is gone or has no activity, which bind and onFilterItemClick check
     * before touching the activity or sending events.
     */
    private boolean isUnavailable() {
        if (ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 9) != null) {
            return (Boolean) ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 9).accessFunc(9, new Object[0], this);
        }
        return fragment == null || fragment.getActivity() == null;
    }


    /**
     * 发送城市变更消息
     */
    private void notifyCitySelected(FilterNode filterNode) {
        if (ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 10) != null) {
            ASMUtils.getInterface("699c25e192dfee8f469fe84eaed8a9ca", 10).accessFunc(10, new Object[]{filterNode}, this);
            return;
        }
        if (filterNode == null) {
            return;
        }

        // The city is derived from the node by FilterUtils and sent with a null first argument and
        // an empty string.
        HotelCity hotelCity = FilterUtils.getCityModelInfoFromFilterNode(filterNode);
        listener.sendCityChanged(null, hotelCity, "");
    }


    /**
     * Holds its own copy of the chips; as an inner class it reaches the manager's fragment for
     * inflation and onFilterItemClick for taps.
     */
    private class RecommendFilterAdapter extends BaseAdapter {

        private final ArrayList<HotelCommonFilterItem> items = new ArrayList<HotelCommonFilterItem>();

        /**
         * Returns the internal list itself, which traceRecommend reads directly.
         */
        public final ArrayList<HotelCommonFilterItem> getItems() {
            if (ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 2) != null) {
                return (ArrayList<HotelCommonFilterItem>) ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 2).accessFunc(2, new Object[0], this);
            }
            return items;
        }

        public void setItems(ArrayList<HotelCommonFilterItem> items) {
            if (ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 1) != null) {
                ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 1).accessFunc(1, new Object[]{items}, this);
                return;
            }
            // Clears first, so a null argument leaves the adapter empty instead of keeping the
            // previous chips.
            this.items.clear();
            if (items == null) {
                return;
            }
            this.items.addAll(items);
        }

        /**
         * One listener shared by all chip views; it finds the tapped item through the ViewHolder
         * tag, which bindItem updates whenever a recycled view is rebound.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("3c79e59befb409d3b007dc9f003ce0fd", 1) != null) {
                    ASMUtils.getInterface("3c79e59befb409d3b007dc9f003ce0fd", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (v == null || !(v.getTag() instanceof ViewHolder)) {
                    return;
                }
                ViewHolder holder = (ViewHolder) v.getTag();
                if (holder.item == null) {
                    return;
                }
                onFilterItemClick(holder.item);
            }
        };

        @Override
        public int getCount() {
            if (ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 3) != null) {
                return (Integer) ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 3).accessFunc(3, new Object[0], this);
            }
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            if (ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 4) != null) {
                return (Object) ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 4).accessFunc(4, new Object[]{position}, this);
            }
            // An empty list returns null; any other out-of-range position still throws from
            // ArrayList.get.
            if (items == null || items.isEmpty()) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            if (ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 5) != null) {
                return (Long) ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 5).accessFunc(5, new Object[]{position}, this);
            }
            // The position doubles as the id, since chips carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 6) != null) {
                return (View) ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 6).accessFunc(6, new Object[]{position, convertView, parent}, this);
            }
            View rootView;

            ViewHolder holder;
            // Only a fresh view is inflated and tagged with a new holder; a recycled convertView
            // already carries its holder from an earlier call.
            if (convertView == null) {
                rootView = fragment.getActivity().getLayoutInflater().inflate(R.layout.hotel_list_page_insert_recommend_filter_item, null, false);

                holder = new ViewHolder();
                holder.nameView = rootView.findViewById(R.id.name);
                rootView.setTag(holder);

            } else {
                rootView = convertView;
                holder = (ViewHolder) rootView.getTag();
            }

            // The background is rebuilt on every call, recycled views included: a white fill with
            // a #26aaf2 border when selected and #c8e1ee otherwise. The empty state set is added
            // last because StateListDrawable uses the first matching state.
            StateListDrawable bgDrawable = new StateListDrawable();
            bgDrawable.addState(new int[]{android.R.attr.state_selected}, HotelDrawableUtils.build_solid_stroke_radius("#FFFFFF", 1.0f, "#26aaf2", 4.0f));
            bgDrawable.addState(new int[]{}, HotelDrawableUtils.build_solid_stroke_radius("#FFFFFF", 1.0f, "#c8e1ee", 4.0f));
            rootView.setBackgroundDrawable(bgDrawable);


            bindItem(rootView, holder, items.get(position));

            return rootView;
        }

        private void bindItem(View contentView, ViewHolder holder, HotelCommonFilterItem filterItem) {
            if (ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 7) != null) {
                ASMUtils.getInterface("de065eb5a22fe486e8a7ab5ed0554c59", 7).accessFunc(7, new Object[]{contentView, holder, filterItem}, this);
                return;
            }

            // Setting holder.item here is what the shared click listener reads, so a chip's text
            // and its tap target always come from the same item.
            holder.nameView.setText(filterItem.data.title);
            holder.item = filterItem;
            contentView.setOnClickListener(clickListener);
        }

        private class ViewHolder {
            public TextView nameView;
            public HotelCommonFilterItem item;
        }
    }

}
