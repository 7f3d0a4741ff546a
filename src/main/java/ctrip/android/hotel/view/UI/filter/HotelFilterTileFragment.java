/*
 * Shows a tile-style filter panel for one FilterGroup, listing the group's direct children through
 * a FilterTileAdapter in a pinned-header list whose height is capped at half the screen.
 * newInstance stores the group, callback, common root and page settings, onAttach builds the
 * adapter, and onViewCreated wires the list, buttons and backdrop, then snapshots the common root
 * with save(). Each tile tap or reset reports the common root to the callback straight away. The
 * submit button sets submitted and closes through the base dismissal, which keeps the selection;
 * closing by backdrop tap or back press goes through this class's dismissSelf, whose restore()
 * rolls the common root back to the snapshot. Every method first asks ASMUtils for a registered
 * replacement and, when one exists, hands its arguments to it and skips its own body.
 */
package ctrip.android.hotel.view.UI.filter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.view.UI.detail.adapter.PinnedHeaderCtripBottomRefreshListView;
import ctrip.android.hotel.view.common.view.HotelBaseFragment;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelFilterTileFragment extends HotelBaseFragment implements View.OnClickListener, HotelFragmentBackable {

    /**
     * Shared filter state for this panel: addFloatingBackground snapshots it, restore() rolls it
     * back, and every change is reported to the callback with it as the argument.
     */
    private HotelCommonAdvancedFilterRoot commonRoot;

    /**
     * Group whose children, from getChildren(false), are shown as tiles; reset only clears
     * selections inside this group.
     */
    private FilterGroup filterGroup;

    private View tileRoot;

    private PinnedHeaderCtripBottomRefreshListView listView;

    private View submitButton;
    private View resetButton;

    private AdvancedFilterTargetFragmentCallback callback;

    /**
     * Notified after the rollback whenever the panel closes through this class's dismissSelf, but
     * not when it closes through the submit button.
     */
    private FilterChangeListener dismissCallback;

    /**
     * Node list shown by the adapter; setFilterRoot and addFloatingBackground both replace it with
     * a fresh getChildren(false) result.
     */
    private List<FilterNode> nodes = new ArrayList<>();

    /**
     * Created once in onAttach, so it is still null when newInstance calls setFilterRoot.
     */
    private FilterTileAdapter adapter;

    private int pageType;
    private String pageSource;

    /**
     * Set only by the submit button and never cleared, so after a submit restore() does nothing
     * for the rest of this fragment's life.
     */
    private boolean submitted;

    private boolean oversea;

    private LinearLayout bottomContainer;

    public void setOnHotelTileFilterDismissCallback(FilterChangeListener callback) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 1) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 1).accessFunc(1, new Object[]{callback}, this);
            return;
        }

        this.dismissCallback = callback;
    }

    /**
     * setFilterRoot reads filterGroup.getChildren right away, so a null filterGroup makes this
     * throw a NullPointerException.
     */
    public static HotelFilterTileFragment newInstance(HotelCommonAdvancedFilterRoot commonRoot,
                                                      FilterGroup filterGroup,
                                                      AdvancedFilterTargetFragmentCallback callback,
                                                      int pageType,
                                                      boolean oversea,
                                                      String pageSource) {
        // The static variant passes null as the target, and the boolean is boxed as a Byte holding
        // 1 or 0.
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 2) != null) {
            return (HotelFilterTileFragment) ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 2).accessFunc(2, new Object[]{commonRoot, filterGroup, callback, new Integer(pageType), new Byte(oversea ? (byte) 1 : (byte) 0), pageSource}, null);
        }

        HotelFilterTileFragment fragment = new HotelFilterTileFragment();
        fragment.setFilterRoot(filterGroup);
        fragment.setCallback(callback);
        fragment.setCommonRoot(commonRoot);
        fragment.setPageType(pageType);
        fragment.setOverseaStyle(oversea);
        fragment.setPageSource(pageSource);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 3) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 3).accessFunc(3, new Object[]{context}, this);
            return;
        }

        super.onAttach(context);
        // The null check keeps a single adapter across re-attachments, so its node list and click
        // listener survive.
        if (adapter == null) {
            adapter = new FilterTileAdapter(getActivity(), nodes);
            if (commonRoot != null) {
                // Tiles are enabled only for hotel type 2; with no common root the adapter keeps
                // its own default.
                adapter.setEnabled(commonRoot.getHotelType() == 2);
            }
        }
    }

    public void setFilterRoot(FilterGroup node) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 4) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 4).accessFunc(4, new Object[]{node}, this);
            return;
        }

        this.filterGroup = node;
        // Throws a NullPointerException if node is null.
        this.nodes = filterGroup.getChildren(false);
        // Before onAttach there is no adapter yet; the cached nodes reach it through the
        // FilterTileAdapter constructor instead.
        if (adapter != null) {
            adapter.setNodes(nodes);
            adapter.notifyDataSetChanged();
        }
    }

    public String getFilterGroupId() {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 5) != null) {
            return (String) ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 5).accessFunc(5, new Object[0], this);
        }

        // Returns an empty string when there is no group or its data is not a FilterViewModelData.
        if (filterGroup != null) {
            if (filterGroup.getData() instanceof FilterViewModelData) {
                return ((FilterViewModelData) filterGroup.getData()).realData.data.filterID;
            }
        }
        return "";
    }

    private void setCommonRoot(HotelCommonAdvancedFilterRoot commonRoot) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 6) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 6).accessFunc(6, new Object[]{commonRoot}, this);
            return;
        }

        this.commonRoot = commonRoot;
    }

    private void setCallback(AdvancedFilterTargetFragmentCallback callback) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 7) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 7).accessFunc(7, new Object[]{callback}, this);
            return;
        }

        this.callback = callback;
    }

    private void setPageType(int type) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 8) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 8).accessFunc(8, new Object[]{new Integer(type)}, this);
            return;
        }

        this.pageType = type;
    }

    private void setPageSource(String pageSource) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 9) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 9).accessFunc(9, new Object[]{pageSource}, this);
            return;
        }

        this.pageSource = pageSource;
    }

    private void setOverseaStyle(boolean oversea) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 10) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 10).accessFunc(10, new Object[]{new Byte(oversea ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.oversea = oversea;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 11) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 11).accessFunc(11, new Object[]{savedInstanceState}, this);
            return;
        }

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 12) != null) {
            return (View) ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 12).accessFunc(12, new Object[]{inflater, container, savedInstanceState}, this);
        }

        return inflater.inflate(R.layout.hotel_filter_tile_popwindow_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 13) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 13).accessFunc(13, new Object[]{view, savedInstanceState}, this);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.mTileFilterContent).setBackgroundColor(Color.parseColor("#ffffff"));
        listView = (PinnedHeaderCtripBottomRefreshListView) view.findViewById(R.id.popListView);
        // The list is used as a fixed list with no load-more, so the footer is hidden and the
        // loading text is blank.
        listView.hideDefaultFooterView();
        listView.setFooterViewBackground(R.color.white);
        listView.setLoadingText("");
        submitButton = view.findViewById(R.id.btn_submit);
        resetButton = view.findViewById(R.id.btn_reset);

        bottomContainer = (LinearLayout) view.findViewById(R.id.filter_bottom_container);
        bottomContainer.setVisibility(View.VISIBLE);

        tileRoot = view.findViewById(R.id.filterTileRoot);
        // Must run after the views above are found and after onAttach has built the adapter,
        // because it dereferences listView, both buttons, tileRoot and adapter.
        addFloatingBackground();
    }

    private void addFloatingBackground() {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 14) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 14).accessFunc(14, new Object[0], this);
            return;
        }

        // Reloads the children so the tiles match the group's current contents each time the view
        // is rebuilt.
        if (filterGroup != null) {
            nodes = filterGroup.getChildren(false);
        }
        adapter.setNodes(nodes);
        adapter.setCollapsed(true);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The click listener is attached to the same adapter, so tile taps reach itemListener from
        // the first layout on.
        adapter.setItemClickListener(itemListener);

        submitButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        // A tap on the root, outside the panel content, acts as a cancel and goes to this class's
        // dismissSelf.
        tileRoot.setOnClickListener(this);

        if (commonRoot != null) {
            // The snapshot is retaken every time the view is created; restore() rolls back to the
            // most recent one.
            commonRoot.save();
        }
    }

    // Caps the list at half of the screen height
    private void limitListHeight(PinnedHeaderCtripBottomRefreshListView listView) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 15) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 15).accessFunc(15, new Object[]{listView}, this);
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // Index 1 is taken as the screen height; for example 1920 px gives a cap of (int) (1920 *
        // 0.50) = 960 px.
        float[] screenSize = DeviceInfoUtil.getScreenSize(getActivity().getResources().getDisplayMetrics());
        this.capListViewHeight(listView, (int) (screenSize[1] * 0.50d));
    }

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 16) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 16).accessFunc(16, new Object[0], this);
            return;
        }

        super.onResume();
        // Runs on each resume, after addFloatingBackground has set the adapter, so
        // capListViewHeight can measure the items.
        limitListHeight(listView);
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 17) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 17).accessFunc(17, new Object[]{v}, this);
            return;
        }

        // A second click that arrives too soon after the last one is dropped, so a double tap
        // cannot submit or reset twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.filterTileRoot) {
            // The cancel path: restores the snapshot, then notifies dismissCallback.
            this.dismissSelf();
        } else if (id == R.id.btn_submit) {
            submitted = true;
            // Calls the base dismissal directly, skipping this class's restore() and
            // dismissCallback; submitted also makes any later restore() call a no-op.
            super.dismissSelf();
        } else if (id == R.id.btn_reset) {
            // Reset deselects every selected leaf in this group but keeps the panel open; a later
            // backdrop tap still rolls back to the pre-open snapshot.
            List<FilterNode> selectedItems = filterGroup.getSelectedLeafNodes();
            for (FilterNode filterNode : selectedItems) {
                filterNode.requestSelect(false);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // Reset reports with the same "self_brand" source as a tile tap.
            callback.onSelectFinish(commonRoot, null, "self_brand");
        }
    }

    private FilterItemListener itemListener = new FilterItemListener() {
        @Override
        public void onItemClick(View view, FilterNode node, int position) {
            if (ASMUtils.getInterface("8b7ed052c597bd447dc8d9e0d1546a87", 1) != null) {
                ASMUtils.getInterface("8b7ed052c597bd447dc8d9e0d1546a87", 1).accessFunc(1, new Object[]{view, node, new Integer(position)}, this);
                return;
            }

            // The tile's display name and data are logged together with no separator.
            Log.e("onTileItemClickListener", node.getDisplayName() + node.getData().toString());

            Map<String, Object> logMap = new HashMap<>();
            logMap.put("filterName", node.getDisplayName());
            Object data = node.getData();
            // filter_id is added only for FilterViewModelData nodes; other nodes log just the
            // name.
            if (data instanceof FilterViewModelData) {
                logMap.put("filter_id", ((FilterViewModelData) data).realData.data.filterID);
            }
            UBTLogUtil.logDevTrace("c_choose_panel_item", logMap);

            // This listener does not change any selection itself; it refreshes the tiles and
            // reports the common root to the callback.
            adapter.notifyDataSetChanged();

            if (commonRoot != null && commonRoot.getCityModel() != null) {
                int cityId = commonRoot.getCityModel().cityID;
            }
            callback.onSelectFinish(commonRoot, null, "self_brand");
        }

        @Override
        public void onGroupToggled(FilterGroup group, String displayName, boolean open) {
            if (ASMUtils.getInterface("8b7ed052c597bd447dc8d9e0d1546a87", 2) != null) {
                ASMUtils.getInterface("8b7ed052c597bd447dc8d9e0d1546a87", 2).accessFunc(2, new Object[]{group, displayName, new Byte(open ? (byte) 1 : (byte) 0)}, this);
            }
        }
    };

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 18) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 18).accessFunc(18, new Object[0], this);
            return;
        }

        this.dismissSelf();
    }

    /**
     * 做数据回滚，不提交
     */
    public void restore() {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 19) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 19).accessFunc(19, new Object[0], this);
            return;
        }

        // Rolls back only when submit was never pressed; after a submit the saved selection is
        // kept.
        if (!submitted) {
            if (commonRoot != null) {
                commonRoot.restore();
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    // Sets the list's height to maxHeight when its items together are taller
    private void capListViewHeight(ListView listView, int maxHeight) {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 21) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 21).accessFunc(21, new Object[]{listView, new Integer(maxHeight)}, this);
            return;
        }

        if (listView == null) {
            return;
        }
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // A cap of 0 is treated as no cap at all.
        if (maxHeight == 0) {
            return;
        }
        int totalHeight = 0;
        int itemcount = listAdapter.getCount();
        for (int i = 0; i < itemcount; i++) {
            // A null convertView makes the adapter build a new view for every item, and measure(0,
            // 0) uses UNSPECIFIED specs, so each item reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        // For example, 10 items of 120 px give 1200 > 960, so the height becomes 960; 5 items give
        // 600 and the layout is left unchanged, so a height capped earlier is never widened again
        // here.
        if (totalHeight > maxHeight) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // A list with no layout params yet gets match-parent width and wrap-content height,
            // which the cap then overrides.
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.height = maxHeight;
            listView.setLayoutParams(params);

        }
    }


    @Override
    public void dismissSelf() {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 22) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 22).accessFunc(22, new Object[0], this);
            return;
        }

        //关闭浮层的时候需要恢复数据
        restore();
        // The listener runs after restore(), so it sees the rolled-back state.
        if (dismissCallback != null) {
            dismissCallback.onFilterChanged();
        }
        super.dismissSelf();
    }

    /**
     * No body of its own beyond the replacement hook.
     */
    @Override
    public void onViewCreateCompleted() {
        if (ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 20) != null) {
            ASMUtils.getInterface("f7106a9946c18d07db0a1281204df15d", 20).accessFunc(20, new Object[0], this);
        }
    }
}
