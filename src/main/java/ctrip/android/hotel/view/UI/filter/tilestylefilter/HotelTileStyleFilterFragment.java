/*
 * Shows a two-pane tile-style hotel filter: a tab list of the root's top-level filter groups and a
 * combined list of tile grids, one grid per group that has no sub-groups. onCreate takes the
 * "filter_root_list" virtual root, marks it tile style and snapshots it with save().
 * onViewCreateCompleted then opens the tree, off the main thread unless it is already open for the
 * same user, and builds the tab adapter and a GroupListAdapter of TileStyleFilterAdapter
 * instances. Tab clicks scroll the group list and group-list scrolling moves the tab highlight
 * back, with isScrollLocked keeping the two from fighting. Each item click or reset submits the
 * root and reports to the target fragment or activity, while back press restores the saved
 * snapshot.
 */
package ctrip.android.hotel.view.UI.filter.tilestylefilter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterParent;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.detail.adapter.GroupListAdapter;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterItemListener;
import ctrip.android.hotel.view.UI.list.FilterSelectionTracker;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelBaseFragment;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.android.hotel.view.common.widget.AdapterInfo;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelFilterRoot;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelTileStyleFilterFragment extends HotelBaseFragment implements
        View.OnClickListener,HotelFragmentBackable {

    /**
     * Left-hand list of top-level filter nodes shown through tabAdapter; its item clicks go to
     * tabClickListener.
     */
    private ListView tabListView;

    /**
     * Right-hand list backed by groupAdapter; onScroll treats its first visible position as an
     * index into groupAdapter's adapter infos.
     */
    private ListView groupListView;

    private ProgressBar loadingView;

    private TextView submitButton;

    private TextView resetButton;

    /**
     * Virtual root fetched in onCreate; every selection, save, restore, submit and open goes
     * through it, so it must be set before any view callback runs.
     */
    private HotelFilterRoot filterRoot;

    /**
     * The factories replace this default before the fragment is attached; onCreate and
     * onDestroyView dereference it without a null check.
     */
    private HotelCommonAdvancedFilterRoot advancedFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();

    private TileStyleTabAdapter tabAdapter;

    /**
     * Replaced with a fresh instance on each showTabsAndGroups, so tile adapters from an earlier
     * build are not kept.
     */
    private GroupListAdapter groupAdapter = new GroupListAdapter();

    /**
     * Keeps filterRoot.save() to the first onViewCreateCompleted, so a recreated view does not
     * overwrite the snapshot that onBackPressed restores.
     */
    private boolean hasSavedFilter = false;

    /**
     * Character codes of the leaf nodes selected when the fragment was created; the same list is
     * passed to every tile adapter through setSelectedKeys.
     */
    private final ArrayList<String>selectedCharacterCodes = new ArrayList<>();

    /**
     * Pixel width of one tile, computed once in onCreate and given to each tile adapter.
     */
    private int tileWidth;

    /**
     * Index of the highlighted tab, updated by selectTab, onGroupToggled and scroll syncing.
     */
    private int currentTabIndex = 0;

    /**
     * Raw position of the latest tab click, recorded even when that tab turns out not to be a
     * FilterGroup.
     */
    private int lastClickedPosition = 0;

    /**
     * Group index whose selected view was coloured by the last tab click, kept so the next click
     * can reset that colour first.
     */
    private int selectedGroupIndex = 0;

    /**
     * Optional helper told about each item click and each reset; every use is null-checked.
     */
    private FilterSelectionTracker prepositionHelper;

    /**
     * Set in onCreateView and read in onDestroyView to log the stay time in seconds.
     */
    private long pageStartTime;

    // set while a tab click or reset moves the group list, cleared when scrolling stops
    private boolean isScrollLocked = false;

    public void setHotelFilterPrepositionHelper(FilterSelectionTracker helper) {
        this.prepositionHelper = helper;
    }

    /**
     * Creates the fragment and hands it the advanced root; this is how advancedFilterRoot gets its
     * real value before onAttach and onCreate use it.
     */
    public static HotelTileStyleFilterFragment instance(HotelCommonAdvancedFilterRoot advancedFilterRoot) {
        HotelTileStyleFilterFragment fragment = new HotelTileStyleFilterFragment();
        fragment.setAdvancedFilterRoot(advancedFilterRoot);
        return fragment;
    }

    /**
     * Same as the one-argument factory, but also stores the given view in the inherited
     * mFragmentLoadView field.
     */
    public static HotelTileStyleFilterFragment instance(HotelCommonAdvancedFilterRoot advancedFilterRoot, View fragLoadView) {
        HotelTileStyleFilterFragment fragment = new HotelTileStyleFilterFragment();
        fragment.setAdvancedFilterRoot(advancedFilterRoot);
        fragment.mFragmentLoadView = fragLoadView;
        return fragment;
    }

    private void setAdvancedFilterRoot(HotelCommonAdvancedFilterRoot advancedFilterRoot) {
        this.advancedFilterRoot = advancedFilterRoot;
    }

    /**
     * Returns the last clicked tab position, not currentTabIndex, so scroll-driven highlight
     * changes are not reflected here.
     */
    public int getCurrentTabSelectedIndexFromTabClicked() {
        return lastClickedPosition;
    }


    /**
     * A null root counts as type 1; type 1 gives the inland code, type 2 the overseas code, and
     * any other type an empty string.
     */
    private String getPageCode() {
        int hotelType = advancedFilterRoot != null ? advancedFilterRoot.getHotelType() : 1;
        if (hotelType == 1) {
            return "hotel_inland_filter";
        } else if (hotelType == 2) {
            return "hotel_oversea_filter";
        }
        return "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Computed at attach time because the factory has already set advancedFilterRoot by then.
        mPageCode = getPageCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the virtual root to HotelFilterRoot; a different root type would throw here. The
        // advanced root is saved before any change is made on this screen.
        filterRoot = (HotelFilterRoot) advancedFilterRoot.getVirtualFilterRoot("filter_root_list");
        filterRoot.setIsTileStyle(true);
        advancedFilterRoot.save();

        // Three columns fit in three quarters of the screen after 30dp of margins, less 6dp per
        // tile. Example: 1080px screen at density 3 gives (1080/4*3 - 90)/3 - 18 = (810 - 90)/3 -
        // 18 = 222px, using integer division.
        tileWidth = (DeviceUtil.getScreenWidth() / 4 * 3 - DeviceUtil.getPixelFromDip(30)) / 3 - DeviceUtil.getPixelFromDip(6);

        loadSelectedCharacterCodes();
    }

    /**
     * Rebuilds the list from scratch; a null root or null leaf list leaves it empty, and null
     * nodes are skipped.
     */
    private void loadSelectedCharacterCodes() {
        selectedCharacterCodes.clear();
        if(filterRoot == null){
            return;
        }
        List<FilterNode> selectedNodeList = filterRoot.getSelectedLeafNodes();
        if (selectedNodeList == null) {
            return;
        }
        for (FilterNode filterNode : selectedNodeList) {
            if (filterNode == null) {
                continue;
            }
            selectedCharacterCodes.add(filterNode.getCharacterCode());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending data-source tasks are cancelled once the view is gone; the stay time is logged
        // only for hotel types 1 and 2, in seconds.
        HotelAdvancedFilterDataSource.getInstance().cancelAllTask();
        if(advancedFilterRoot.getHotelType() == 1){
            UBTLogUtil.logMetric("o_hotel_inland_floatview_staytime", (System.currentTimeMillis() - pageStartTime) / 1000.0, null);
        }
        else if(advancedFilterRoot.getHotelType() == 2){
            UBTLogUtil.logMetric("o_hotel_oversea_floatview_staytime", (System.currentTimeMillis() - pageStartTime) / 1000.0, null);
        }

    }


    @Override
    public void onBackPressed() {
        // Undoes every change made since the last save(), which includes the submits already sent
        // on item clicks, before cancelling outstanding tasks.
        filterRoot.restore();

        HotelAdvancedFilterDataSource.getInstance().cancelAllTask();
    }

    /**
     * True as soon as any direct child is a FilterGroup; the children list from getChildren(false)
     * is used without a null check.
     */
    private boolean hasSubGroup(FilterGroup group) {
        boolean hasChild = false;
        List<FilterNode> children = group.getChildren(false);
        for (FilterNode child : children) {
            if (child instanceof FilterGroup) {
                hasChild = true;
                break;
            }
        }
        return hasChild;
    }

    /**
     * Stores the index even when the tab adapter does not exist yet, so it applies once adapters
     * are built.
     */
    private void selectTab(int position, boolean smooth) {
        currentTabIndex = position;
        if (tabAdapter != null) {
            tabAdapter.setSelectedPosition(currentTabIndex, smooth);
        }
    }
    /**
     * Walks the tree depth first. A group with sub-groups is flattened by recursing into its
     * children, while each group with no sub-groups becomes one tile adapter appended to
     * groupAdapter in tree order. Non-group nodes are skipped, and parentName is the display name
     * of the enclosing group, or "" at top level.
     */
    private void buildGroupAdapters(List<FilterNode> nodeList, boolean isRecursion, String parentName) {
        int size = nodeList.size();
        for (int i = 0; i < size; i++) {
            FilterNode filterNode = nodeList.get(i);
            if (!(filterNode instanceof FilterGroup)) {
                continue;
            }
            FilterGroup filterGroup = (FilterGroup) filterNode;
            if (hasSubGroup(filterGroup)) {
                // Recursing passes this group's display name down, so its leaf groups can later be
                // matched back to a tab by that name.
                buildGroupAdapters(filterGroup.getChildren(false), true, filterGroup.getDisplayName());
            } else {
                TileStyleFilterAdapter filterAdapter = new TileStyleFilterAdapter(getContext(), filterGroup);
                filterAdapter.setSelectedKeys(selectedCharacterCodes);
                filterAdapter.setColumnCount(3);
                filterAdapter.setAlwaysVisible(true);
                // the server may override the default of 9 items shown before collapsing

                int collpasedThreshold = 9;
                HotelCommonFilterItem filterData = filterGroup.getFilterViewModelRealData();
                if (filterData != null && filterData.extra != null) {
                    int threshold = (int) filterData.extra.subItemsDisplayNumber;
                    if (threshold >= 0) {
                        collpasedThreshold = threshold;
                    }
                }
                filterAdapter.setCollapseThreshold(collpasedThreshold);
                // Overseas hotels (type 2) start with every grid expanded; other types start
                // collapsed.
                filterAdapter.setDefaultExpanded(advancedFilterRoot.getHotelType() == 2);
                filterAdapter.setListener(new FilterItemListener() {
                    @Override
                    public void onItemClick(View view, FilterNode node, int position) {
                        // 通知其他adapter更新状态
                        tabAdapter.notifyDataSetChanged();
                        // A click on an item at index 0 to 8 refreshes the whole group list; later
                        // positions refresh only the tabs.
                        if (position < 9) {
                            groupAdapter.notifyDataSetChanged();
                        }

                        Map<String, Object> logMap = HotelLogUtil.createFilterLog(node);
                        if (advancedFilterRoot != null && advancedFilterRoot.getCityModel() != null) {
                            logMap.put("cityid", advancedFilterRoot.getCityModel().cityID);
                            logMap.put("cityname", advancedFilterRoot.getCityModel().cityName);
                        }
                        // Casts the node data to FilterViewModelData; the log fields below are
                        // added only when its nested data chain is present.
                        FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
                        if (viewModelData != null && viewModelData.realData != null && viewModelData.realData.data != null) {
                            logMap.put("filtertype", viewModelData.realData.data.type);
                            logMap.put("filtername", viewModelData.realData.data.title);
                            logMap.put("filterid", viewModelData.realData.data.filterID);
                            logMap.put("filtersubtype", viewModelData.realData.data.subType);
                            FilterParent commonFilterNode = node.getParent();
                            if (commonFilterNode != null && commonFilterNode instanceof FilterGroup) {
                                FilterGroup commonFilterGroup = (FilterGroup) commonFilterNode;
                                logMap.put("filtertitle", commonFilterGroup.getDisplayName());

                            } else {
                                logMap.put("filtertitle", "");
                            }
                        }

                        // Positions are logged one-based, so the first tile is 1.
                        logMap.put("filterposition", position + 1);
                        logMap.put("filterselectstate", node.isSelected() ? "1" : "0");
                        UBTLogUtil.logDevTrace("c_newfliter_item", logMap);
                        // Each click is committed at once, so the host sees the new result without
                        // pressing the done button.
                        filterRoot.submit();

                        if (prepositionHelper != null) {
                            prepositionHelper.updateSelection(node);
                        }

                        // The target fragment is preferred over the activity; if neither
                        // implements the callback, nobody is notified.
                        final Fragment target = getTargetFragment();
                        if (target instanceof AdvancedFilterTargetFragmentCallback) {
                            ((AdvancedFilterTargetFragmentCallback) target).onSelectFinish(advancedFilterRoot, null, "filter");
                        } else if ((getActivity()) instanceof AdvancedFilterTargetFragmentCallback) {
                            ((AdvancedFilterTargetFragmentCallback) getActivity()).onSelectFinish(advancedFilterRoot, null, "filter");
                        }
                    }

                    @Override
                    public void onGroupToggled(FilterGroup group, String parentName, boolean isOpened) {
                        // sync with tab click
                        int position = getAdapterPosition(group);
                        groupListView.setSelection(position);

                        int parentPosition = getTabIndex(parentName);
                        selectTab(parentPosition, false);

                        Map<String, Object> map = new HashMap<>();
                        if (group != null) {
                            map.put("filtertype", group.getType());
                            map.put("filtername", group.getDisplayName());
                            map.put("filterposition", position + 1);
                        }
                        UBTLogUtil.logDevTrace("c_newfliter_open", map);
                    }
                });
                filterAdapter.setItemWidth(tileWidth);
                // Groups directly under the root use large text; flattened nested groups do not.
                filterAdapter.setUseLargeText(!isRecursion);
                // The parent's name is flagged for display only when this group is at index 0 of
                // its parent's children list.
                filterAdapter.setMainDisplayName(parentName, isRecursion && i == 0);
                AdapterInfo adapterInfo = new AdapterInfo.Builder()
                        .buildAdapter(filterAdapter)
                        .buildShowByDefault(true)
                        .buildHasHeader(false)
                        .build();
                groupAdapter.addAdapterInfo(adapterInfo);
            }
        }
    }
    /**
     * Does nothing once the activity is gone. Otherwise it rebuilds both adapters from the root's
     * current children.
     */
    private void showTabsAndGroups() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        List<FilterNode> children = filterRoot.getChildren(false);
        tabAdapter = new TileStyleTabAdapter(getContext(), children);
        tabListView.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
        groupAdapter = new GroupListAdapter();
        buildGroupAdapters(children, false, "");
        int size = groupAdapter.getAdapterInfoSize();
        // The first grid gets a fixed height and the last one can collapse; with a single grid,
        // that one gets both.
        if (size > 0) {
            AdapterInfo first = groupAdapter.getAdapterInfoAt(0);
            AdapterInfo last = groupAdapter.getAdapterInfoAt(size - 1);
            if (first != null && first.mAdapter != null && first.mAdapter instanceof TileStyleFilterAdapter) {
                ((TileStyleFilterAdapter) first.mAdapter).setFixedHeight(true);
            }
            // 设置最后一个Adapter可以折叠
            if (last != null && last.mAdapter != null && last.mAdapter instanceof TileStyleFilterAdapter) {
                ((TileStyleFilterAdapter) last.mAdapter).setCollapsible(true);
            }
        }
        groupListView.setAdapter(groupAdapter);
        groupAdapter.notifyDataSetChanged();
        // Posted so it runs after the tab list has laid out its children. Index 0 needs no click,
        // and the click is made only when the anchor row is among the current child views. It goes
        // through tabClickListener, which also scrolls the group list.
        tabListView.post(new Runnable() {
            @Override
            public void run() {
                int anchorIndex = getAnchorTabIndex();
                if (anchorIndex > 0 && anchorIndex < tabListView.getChildCount() && tabListView.getChildAt(anchorIndex) != null) {
                    tabListView.performItemClick(tabListView.getChildAt(anchorIndex), anchorIndex, anchorIndex);
                    return;
                }
            }
        });
    }
    @Override
    public void onViewCreateCompleted() {
        // Snapshots the root once per fragment, before loading, so back press can return to the
        // state at opening.
        if (!hasSavedFilter) {
            filterRoot.save();
            hasSavedFilter = true;
        }

        loadFilterData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.hotel_tile_style_filter_fragment_layout, container, false);
        // The stay-time clock starts when the view is inflated.
        pageStartTime = System.currentTimeMillis();
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before listeners are bound to them; applyTopStyle only changes
        // layout.
        initViews(view);
        applyTopStyle(view);
        bindListeners();
    }

    private void initViews(View root) {
        tabListView = root.findViewById(R.id.tabs);
        groupListView = root.findViewById(R.id.groups);
        loadingView = root.findViewById(R.id.loading);
        submitButton = root.findViewById(R.id.btn_submit);
        resetButton = root.findViewById(R.id.btn_reset);
        resetButton.setText("重置");
        submitButton.setText("完成");
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        groupListView.setOnScrollListener(groupScrollListener);
        tabListView.setOnItemClickListener(tabClickListener);
    }

    /**
     * Starts a log map holding city ID and name when the root has a city model, and is otherwise
     * empty.
     */
    private Map<String, Object> createLogMap() {
        Map<String, Object> logMap = new HashMap<>();
        if (advancedFilterRoot != null && advancedFilterRoot.getCityModel() != null) {
            logMap.put("cityid", advancedFilterRoot.getCityModel().cityID);
            logMap.put("cityname", advancedFilterRoot.getCityModel().cityName);

        }
        return logMap;
    }

    /**
     * Colours the selected view of the grid at adapterIndex blue when selected, dark grey
     * otherwise. A missing adapter info or a null selected view makes it a no-op.
     */
    private void setTabTextColor(int adapterIndex, boolean selected) {
        AdapterInfo adapterInfo = groupAdapter.getAdapterInfoAt(adapterIndex);
        if (adapterInfo == null) {
            return;
        }
        TileStyleFilterAdapter adapter = (TileStyleFilterAdapter) adapterInfo.mAdapter;
        if (adapter.getSelectedView() == null || adapter.getSelectedView() == null) {
            return;
        }
        int colorId = selected ? R.color.hotel_color_0086f6 : R.color.hotel_color_333333;
        adapter.getSelectedView().setTextColor(ContextCompat.getColor(adapter.getSelectedView().getContext(), colorId));
    }

    private void loadFilterData() {
        loadingView.setVisibility(View.VISIBLE);
        // isSameUser also updates the stored user in the session, so it is called once and the
        // result is shared by both paths below.
        final boolean sameUser = isSameUser();
        Activity activity = getActivity();
        if (activity != null) {
            // Reuses the already opened tree only for the same user. Otherwise the tree is
            // reopened off the main thread below. The user is checked once, before both paths.
            if ((filterRoot != null && filterRoot.canOpen()) && (filterRoot != null && filterRoot.hasOpened()) && sameUser) {
                loadingView.setVisibility(View.GONE);
                showTabsAndGroups();
                return;
            }
        }
        // The background path closes the group for a new user so that open(null) rebuilds it. The
        // UI update is posted only while the activity is alive.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (!sameUser) {
                    filterRoot.closeFilterGroup();
                }
                filterRoot.open(null);
                final Activity ac2 = getActivity();
                if (ac2 != null && !ac2.isFinishing()) {
                    ac2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 设置加载
                            loadingView.setVisibility(View.GONE);

                            showTabsAndGroups();

                            // Shows a centred toast when the opened root still has no children.
                            if (CollectionUtils.isListEmpty(filterRoot.getChildren(false))) {
                                Toast toast = Toast.makeText(ac2, "暂无数据", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                                toast.show();
                            }
                        }
                    });
                }
            }
        });
    }

    private AbsListView.OnScrollListener groupScrollListener = new AbsListView.OnScrollListener() {

        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Reaching idle ends the lock set by a tab click or reset, so later user scrolls sync
            // the tab highlight again.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                isScrollLocked = false;
                int adapterCount = view.getAdapter() != null ? view.getAdapter().getCount() : 0;
                if (adapterCount == 0) {
                    return;
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int adapterCount = view.getAdapter() != null ? view.getAdapter().getCount() : 0;
            Activity activity = getActivity();
            if (adapterCount == 0 || activity == null || activity.isFinishing()) {
                return;
            }
            // While locked, the programmatic jump from a tab click or reset cannot move the
            // highlight to another tab.
            if (isScrollLocked) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Maps the first visible row to its grid and the grid to a tab by name; a null
                    // adapter info leaves the highlight unchanged.
                    AdapterInfo adapterInfo = groupAdapter.getAdapterInfoAt(firstVisibleItem);
                    if (adapterInfo != null) {
                        currentTabIndex = getTabIndexOfAdapter(adapterInfo);
                        tabAdapter.setSelectedPosition(currentTabIndex, false);
                    }
                }
            });
        }
    };

    private AdapterView.OnItemClickListener tabClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The lock is set before anything else so that the scroll caused by setSelection below
            // is ignored by onScroll.
            isScrollLocked = true;
            lastClickedPosition = position;
            FilterNode tabNode = tabAdapter.getFilterNode(position);
            if (tabNode == null || !(tabNode instanceof FilterGroup)) {
                return;
            }
            tabAdapter.setSelectedPosition(position, false);
            // The old group's colour is reset before selectedGroupIndex is replaced; reversing
            // these steps would leave the old view coloured.
            setTabTextColor(selectedGroupIndex, false);
            // Finds the grid by the tab's display name, matched against each grid's main display
            // name or group name, with 0 when nothing matches.
            selectedGroupIndex = getGroupPosition((FilterGroup) tabNode);
            groupListView.setSelection(selectedGroupIndex);
            setTabTextColor(selectedGroupIndex, true);
            Map<String, Object> logMap = createLogMap();
            logMap.put("filterposition", position + 1);
            FilterGroup commonFilterGroup = (FilterGroup) tabNode;
            if (commonFilterGroup.getFilterViewModelRealData() != null && commonFilterGroup.getFilterViewModelRealData().data != null) {
                logMap.put("filtertype", commonFilterGroup.getFilterViewModelRealData().data.type);
                logMap.put("filtername", commonFilterGroup.getFilterViewModelRealData().data.title);
                logMap.put("filterid", commonFilterGroup.getFilterViewModelRealData().data.filterID);
            }
            UBTLogUtil.logDevTrace("c_newfliter_type", logMap);

        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Done only closes the screen, because selections are already submitted on each click.
        if (id == R.id.btn_submit) {
            dismissSelf();
        } else if (id == R.id.btn_reset) {
            UBTLogUtil.logDevTrace("o_hotel_restore", null);
            // Reset clears every selection, locks scroll syncing, refreshes the grids and jumps to
            // tab 0. It then submits, prunes the helper and notifies the host, in the same order
            // as an item click.
            FilterUtils.clearFilterGroup(filterRoot);
            isScrollLocked = true;
            groupAdapter.notifyDataSetChanged();
            selectTab(0, true);
            filterRoot.submit();

            if (prepositionHelper!=null){
                prepositionHelper.pruneSelectedFilters();
            }

            final Fragment target = getTargetFragment();
            if(target instanceof AdvancedFilterTargetFragmentCallback){
                ((AdvancedFilterTargetFragmentCallback)target).onSelectFinish(advancedFilterRoot, null, "filter");
            }else if( (getActivity()) instanceof AdvancedFilterTargetFragmentCallback){
                ((AdvancedFilterTargetFragmentCallback)getActivity()).onSelectFinish(advancedFilterRoot, null, "filter");
            }
        }
    }

    @Override
    public void dismissSelf() {
        // Removes this fragment through its fragment manager; no submit or restore happens here.
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), this);
    }

    private void applyTopStyle(View rootView) {
        // In top style the title is hidden and 100dp of bottom padding is added; setIsTopStyle
        // must be called before onViewCreated to matter.
        if (mIsTopStyle && rootView != null) {
            View titleView = rootView.findViewById(R.id.title_view);
            HotelUtils.setViewVisiblity(titleView, false);
            rootView.setPadding(0, 0, 0, DeviceInfoUtil.getPixelFromDip(100));
        }
    }

    /**
     * Uses the grid's main display name, falling back to its own group name when that is empty.
     * Example: a nested grid "A" whose main name is "B" maps to the tab titled "B".
     */
    private int getTabIndexOfAdapter(AdapterInfo adapter) {
        TileStyleFilterAdapter filterAdapter = (TileStyleFilterAdapter) adapter.mAdapter;
        String key = filterAdapter.getMainDisplayName();
        if (StringUtil.emptyOrNull(key)) {
            key = filterAdapter.getGroupDisplayName();
        }
        return getTabIndex(key);
    }

    /**
     * Linear search over tab display names that skips non-group tabs; an empty key or no match
     * returns 0, so unmatched names land on the first tab.
     */
    public int getTabIndex(String tabKey) {
        if (StringUtil.emptyOrNull(tabKey)) {
            return 0;
        }
        int count = tabAdapter.getCount();
        for (int i = 0; i < count; i++) {
            FilterNode tab = tabAdapter.getFilterNode(i);
            if (tab == null || !(tab instanceof FilterGroup)) {
                continue;
            }
            if (tabKey.equals(((FilterGroup) tab).getDisplayName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Matches a tab group's name against each grid's main display name, or its group name when
     * that is empty; returns 0 when nothing matches.
     */
    private int getGroupPosition(FilterGroup commonFilterGroup) {
        String key = commonFilterGroup.getDisplayName();
        int count = groupAdapter.getAdapterInfoSize();
        for (int i = 0; i < count; i++) {
            AdapterInfo adapterInfo = groupAdapter.getAdapterInfoAt(i);
            if (adapterInfo == null) {
                continue;
            }
            TileStyleFilterAdapter adapter = (TileStyleFilterAdapter) adapterInfo.mAdapter;
            String k = adapter.getMainDisplayName();
            if (StringUtil.emptyOrNull(k)) {
                k = adapter.getGroupDisplayName();
            }
            if (key.equals(k)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Unlike getGroupPosition, this matches only each grid's own group display name; returns 0
     * when nothing matches.
     */
    private int getAdapterPosition(FilterGroup commonFilterGroup) {
        String key = commonFilterGroup.getDisplayName();
        int count = groupAdapter.getAdapterInfoSize();
        for (int i = 0; i < count; i++) {
            AdapterInfo adapterInfo = groupAdapter.getAdapterInfoAt(i);
            if (adapterInfo == null) {
                continue;
            }
            TileStyleFilterAdapter adapter = (TileStyleFilterAdapter) adapterInfo.mAdapter;
            String k = adapter.getGroupDisplayName();
            if (key.equals(k)) {
                return i;
            }
        }
        return 0;
    }

    public void setIsTopStyle(boolean isTopStyle) {
        mIsTopStyle = isTopStyle;
    }

    /**
     * Anchors on the first entry of getSelectedChildren and finds the top-level child with the
     * same display name; no selection or no match gives 0.
     */
    public int getAnchorTabIndex() {
        List<FilterNode> selectedNodes = filterRoot.getSelectedChildren();
        int target = 0;
        if (CollectionUtils.isListEmpty(selectedNodes)) {
            return 0;
        }
        FilterNode selectedNode = selectedNodes.get(0);
        List<FilterNode> nodes = filterRoot.getChildren(false);
        int count = nodes.size();
        for (int i = 0; i < count; i++) {
            FilterNode node = nodes.get(i);
            if (selectedNode.getDisplayName().equals(node.getDisplayName())) {
                target = i;
                break;
            }
        }
        return target;
    }

    /**
     * Cases: a stored string equal to the current ID gives true, and a different one is replaced
     * by the current ID and gives false. A stored non-string value gives false without any update.
     * With nothing stored, an empty current ID gives true, and a non-empty one is stored and gives
     * false.
     */
    private boolean isSameUser() {
        if (Session.getSessionInstance().hasAttribute("HOTEL_LIST_FILTER_SAME_USER_KEY")) {
            Object object = Session.getSessionInstance().getAttribute("HOTEL_LIST_FILTER_SAME_USER_KEY");
            if (object != null && (object instanceof String)) {
                String oldUserId = (String) object;
                String userId = CtripLoginManager.getUserID();
                if (oldUserId.equals(userId)) {
                    return true;
                } else {
                    Session.getSessionInstance().putAttribute("HOTEL_LIST_FILTER_SAME_USER_KEY", userId);
                }
            }
        } else {
            String userId = CtripLoginManager.getUserID();
            if (StringUtil.emptyOrNull(userId)) {
                return true;
            } else {
                Session.getSessionInstance().putAttribute("HOTEL_LIST_FILTER_SAME_USER_KEY", userId);
            }
        }
        return false;
    }
}
