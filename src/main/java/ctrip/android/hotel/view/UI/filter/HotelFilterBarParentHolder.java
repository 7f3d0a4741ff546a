/*
 * Runs the hotel list's filter bar: maps each bar button to a filter page (list, location,
 * price/star, sort) and shows or hides that page as a fragment in the activity content. A static
 * factory builds the holder and sets its style, data and callbacks; onAttach must then supply the
 * FragmentManager, setView the bar views, and bindData refreshes the bar through four hooks. A
 * button click goes through filterBarClickListener, which logs a trace and calls a show method.
 * Each show method first dismisses the other live filter pages, found by the type keys of the
 * static filterNames map, then adds its fragment with that key as tag and back-stack name.
 */
package ctrip.android.hotel.view.UI.filter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.NavigationInfoSortModel;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.view.UI.filter.tilestylefilter.HotelTileStyleFilterFragment;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelBaseFragment;
import ctrip.android.hotel.view.common.view.HotelBaseFragmentStateChangeCB;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.android.hotel.viewmodel.filter.SortBtnDisplayStatue;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelSortRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description Filter Bar 接口绑定类
 */

public abstract class HotelFilterBarParentHolder {
    /**
     * These ids serve as view tags on the bar buttons, as keys of filterNames, and as fragment
     * tags and back-stack names, so findFragmentByTag with a key finds the page that key shows.
     */
    public static String sListFilterId = "List_Filter_Id";
    public static String sLocationFilterId = "Location_Filter_Id";
    public static String sPriceFilterId = "Price_Filter_Id";
    public static String sOrderFilterId = "Order_Filter_Id";

    public static String sEventBusFilterBarClick = "ListPageEventBusFilterBarClick";

    /**
     * Shared by every holder instance because it is static; its keys are the types that
     * isHasAliveFilterPage and dismissFiltersExcept scan, in insertion order, and
     * refreshFilterNames rebuilds it whenever a holder is created.
     */
    protected static final LinkedHashMap<String, String> filterNames = new LinkedHashMap<>();
    protected static final Map<String, String> priceDisplayNames = new HashMap<>(2);

    static {
        filterNames.put(sListFilterId, "筛选");
        filterNames.put(sLocationFilterId, "位置距离");
        filterNames.put(sPriceFilterId, "价格/星级");
        filterNames.put(sOrderFilterId, "欢迎度排序");

        priceDisplayNames.put("inland_price_display", "价格/星级");
        priceDisplayNames.put("global_price_display", "价格/钻级");
    }

    /**
     * The style mode decides whether setView shows the top bar views and whether the list and
     * location pages get a floating background; the sort and price pages always get one.
     */
    private static int STYLE_NORMAL = 0;
    private static int STYLE_FLOATING = 1;
    private int styleMode = STYLE_NORMAL;
    // flag style
    protected boolean isTopStyle;
    /**
     * isTopStyle is passed to every filter page and also decides whether tapping the button of an
     * already open page closes it; isSingleMode blocks the festival bar colour in bindData and is
     * passed to traceSortClick.
     */
    protected boolean isSingleMode;

    // fragment state change callback from hotel base fragment
    private HotelBaseFragmentStateChangeCB fragmentStateCallback =
            new HotelBaseFragmentStateChangeCB() {
                // Each filter fragment gets this callback, so a change in its hidden state reaches
                // the filter-type hook first and then the price/sort dismiss callbacks in
                // onFragmentHidden.
                @Override
                public void onHiddenChanged(boolean hidden, Fragment fragment) {
                    onFilterPageDismissed(getFilterTypeByFragment(fragment), hidden);
                    onFragmentHidden(hidden, fragment);
                }
            };

    /**
     * Holds the list page's shared state: the common filter root, dates, city and the sort
     * switches; the show methods write dates and city into the filter root before opening a page.
     */
    protected HotelListCacheBean cacheBean;
    public boolean isHitCityStrategy;//是否命中城市策略，true：命中


    /**
     * set whether hit hotel city core strategy
     *
     * @param isHitCityStrategy whether hit hotel city core strategy
     */
    public void setHitCityStrategy(boolean isHitCityStrategy) {
        this.isHitCityStrategy = isHitCityStrategy;
    }

    /**
     * Receives page-start, sort-click and dismiss events; the show methods call
     * onFilterFragmentStartShow without a null check, so it must be set before any page opens.
     */
    protected FilterInteractCB interactCallback;
    // try to retain a fragment manager in order to manage filter popupwindow.
    protected FragmentManager fragmentManager;

    // parent activity for this holder
    protected FragmentActivity activity;
    // special target fragment, may use for filter fragment callback
    private Fragment targetFragment;

    /**
     * Set by setView and used by bindData for the festival colour and by getViewForAnimation, so
     * setView must run before bindData when that colour applies.
     */
    protected View topBarLayout;
    protected View contentLayout;

    /**
     * Shorthand for the four-argument factory with hasTop false, which gives the floating style.
     */
    public static HotelFilterBarParentHolder getHolderNewInstance(
            HotelListCacheBean cacheBean, FilterInteractCB interactCallback, boolean single) {
        return getHolderNewInstance(cacheBean, interactCallback, single, false);
    }

    /**
     * Builds a FilterBarOnTopHolder whatever the arguments; hasTop only picks the style, for
     * example hasTop=false gives STYLE_FLOATING and hasTop=true gives STYLE_NORMAL.
     */
    public static HotelFilterBarParentHolder getHolderNewInstance(
            HotelListCacheBean cacheBean, FilterInteractCB interactCallback, boolean single,
            boolean hasTop) {
        HotelFilterBarParentHolder holder = new FilterBarOnTopHolder();
        if (!hasTop) {
            holder.styleMode = STYLE_FLOATING;
        } else {
            holder.styleMode = STYLE_NORMAL;
        }
        holder.cacheBean = cacheBean;
        holder.interactCallback = interactCallback;
        holder.isSingleMode = single;
        // Rebuilds the shared static filterNames map, so creating a holder also resets the keys
        // and labels seen by every other holder.
        holder.refreshFilterNames(cacheBean != null && cacheBean.isOverseasHotel());
        return holder;
    }

    // attach activity to this holder
    public void onAttach(FragmentActivity activity, Fragment targetFragment) {
        this.activity = activity;
        this.targetFragment = targetFragment;
        // A target fragment's manager is preferred over the activity's, so the filter pages are
        // added and looked up in the same manager as that fragment.
        if (this.targetFragment != null) {
            fragmentManager = this.targetFragment.getFragmentManager();
        }
        else if (activity != null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
    }

    /**
     * try to clear all popupwindow by FragmentManager
     */
    public void clearAllAliveFilterPage() {
        // Empty keys are skipped during the scan, so an empty exception type matches none and
        // every live filter page is dismissed.
        dismissFiltersExcept("", true);
    }

    /**
     * set content view
     */
    public void setView(View root) {
        // A null root leaves the stored bar view untouched.
        if (root == null) {
            return;
        }

        final View topBarLayout = root.findViewById(R.id.all_list_sort_button_top_bar_layout);
        final View topContentLayout =
                root.findViewById(R.id.all_list_sort_button_top_content_layout);

        final View topMapBarContainer =
                root.findViewById(R.id.hotel_list_map_top_bar_container);
        // Floating mode shows the bar, its content and the map bar container; normal mode hides
        // all three.
        if (styleMode == STYLE_FLOATING) {
            HotelUtils.setViewVisiblity(topBarLayout, true);
            HotelUtils.setViewVisiblity(topContentLayout, true);
            HotelUtils.setViewVisiblity(topMapBarContainer, true);
        }
        else {
            HotelUtils.setViewVisiblity(topBarLayout, false);
            HotelUtils.setViewVisiblity(topContentLayout, false);
            HotelUtils.setViewVisiblity(topMapBarContainer, false);
        }
        this.topBarLayout = topBarLayout;
    }

    /**
     * bind view with data
     */
    public void bindData() {
        // Without cached data or a filter root there is nothing to draw, so the bar is left as it
        // is.
        if (cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
            return;
        }
        // The festival colour is applied only outside single mode and when no city strategy
        // applies; the colour string is trimmed before parsing.
        if (cacheBean.festivalConfigModel != null
                && !StringUtil.emptyOrNull(cacheBean.festivalConfigModel.navBarBackgroundColor)
                && !isSingleMode && !isHitCityStrategy) {
            topBarLayout.setBackgroundColor(HotelColorCompat.INSTANCE.parseColor(
                    cacheBean.festivalConfigModel.navBarBackgroundColor.trim()));
        }

        // Runs the four bar hooks after the colour so a subclass redraws views, listeners, style
        // and state from current data.
        refreshBar();
    }

    //根据view的tag类型获取筛选类型
    public String getFilterTypeByView(View view) {
        // Only a String tag counts; views with no tag or another tag type give an empty type,
        // which matches no click branch.
        if (view != null && view.getTag() instanceof String) {
            return (String) view.getTag();
        }
        return "";
    }

    // 获取用于做顶部进场动画的view
    public View getViewForAnimation() {
        return topBarLayout;
    }

    /**
     * Template order: views are found first, then listeners attached, then style and state
     * applied; a subclass overriding the hooks can rely on this order.
     */
    protected void refreshBar() {
        initBarViews();
        initBarListeners();
        initBarStyle();
        initBarState();
    }

    protected void initBarViews() {}

    protected void initBarListeners() {}

    protected void initBarStyle() {}

    protected void initBarState() {}

    /**
     * get show animation of content view
     */
    protected int getShowAnimRes() {
        // The same in/out pair is used for enter, exit, pop-enter and pop-exit in every show
        // transaction.
        return R.anim.common_hotel_popwindow_in;
    }

    /**
     * get hide animation of content view
     */
    protected int getHideAnimRes() {
        return R.anim.common_hotel_popwindow_out;
    }

    /**
     * get filter content view container id
     */
    protected int getContainerId() {
        // The filter pages are added over the whole activity content rather than inside the list
        // layout.
        return android.R.id.content;
    }

    protected View getContentRootView() {
        // Passed to each filter fragment as its content root; null before onAttach gives an
        // activity.
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }

    /**
     * are there any alive popupwindow show on screen
     */
    public boolean isHasAliveFilterPage() {
        // Without a manager no page can be looked up, so none is reported alive.
        if (fragmentManager == null) {
            return false;
        }
        for (Map.Entry<String, String> filterName : filterNames.entrySet()) {
            if (filterName == null || filterName.getKey() == null) {
                continue;
            }
            final String type = filterName.getKey();
            if (StringUtil.emptyOrNull(type)) {
                continue;
            }
            // A tag is alive only if its fragment is a HotelBaseFragment; a missing fragment or
            // another type is skipped.
            if (!(fragmentManager.findFragmentByTag(type) instanceof HotelBaseFragment)) {
                continue;
            }
            return true;
        }
        return false;
    }


    /**
     * Hook for subclasses, called with the page type (empty for unknown fragments) and the new
     * hidden flag.
     */
    protected void onFilterPageDismissed(String filterType, boolean hasDismissed) {}

    /**
     * just remove all filter fragment except fragment with specified type
     *
     * @param exceptionType fragment type to be excepted
     * @param shouldDimiss  whether the fragment with the excepted type is dismissed too
     * @return true if fragment with type exception found. Otherwise false
     */
    private boolean dismissFiltersExcept(String exceptionType, boolean shouldDimiss) {
        // indicate whether specified is found or not
        boolean isFragmentFound = false;
        // Before onAttach there is no manager, so nothing is dismissed and false is returned,
        // which lets the show method go on.
        if (fragmentManager == null) {
            return false;
        }
        // Walks every known filter type; each live page other than the excepted one is closed, so
        // at most the excepted page survives.
        for (Map.Entry<String, String> filterName : filterNames.entrySet()) {
            if (filterName == null || filterName.getKey() == null) {
                continue;
            }
            final String type = filterName.getKey();
            if (StringUtil.emptyOrNull(type)) {
                continue;
            }
            if (!(fragmentManager.findFragmentByTag(type) instanceof HotelBaseFragment)) {
                continue;
            }
            HotelBaseFragment fragment =
                    (HotelBaseFragment) fragmentManager.findFragmentByTag(type);
            // The excepted page is only reported, or also closed when shouldDimiss is set; for
            // example tapping price while price is open with isTopStyle true closes it and returns
            // true, so the caller does not reopen it.
            if (type.equals(exceptionType)) {
                isFragmentFound = true;
                if (shouldDimiss) {
                    if (fragment instanceof HotelFragmentBackable) {
                        ((HotelFragmentBackable) fragment).onBackPressed();
                    }
                    fragment.dismissSelf();
                }
                continue;
            }
            // A page that handles back gets onBackPressed before dismissSelf so it can run its own
            // closing logic.
            if (fragment instanceof HotelFragmentBackable) {
                ((HotelFragmentBackable) fragment).onBackPressed();
            }
            fragment.dismissSelf();
        }
        // True means the requested page was already open; callers then return instead of adding a
        // second copy.
        return isFragmentFound;
    }

    protected View getPriceStarAnchorView() {
        return interactCallback != null ? interactCallback.getPriceStarWindowAnchorView() : null;
    }

    /**
     * Trace parameters hold only city id and name, and stay empty when no city is cached;
     * cacheBean must not be null here.
     */
    private Map<String, Object> buildTraceParams() {
        Map<String, Object> traceMap = new HashMap<>();
        if (cacheBean.cityModel != null) {
            traceMap.put("cityid", cacheBean.cityModel.cityID);
            traceMap.put("cityname", cacheBean.cityModel.cityName);
        }
        return traceMap;
    }

    private void showListFilterPage() {
        // Returns early when the list page is already open, whether or not it was just closed by
        // the toggle.
        if (dismissFiltersExcept(sListFilterId, isTopStyle)) {
            return;
        }

        // Long- and short-rent lists use their own rent dates; otherwise the normal stay dates go
        // into the filter root.
        if (cacheBean != null && cacheBean.isLongShortRent) {
            cacheBean.hotelCommonFilterRoot.setCheckInDate(cacheBean.rentCheckInDate);
            cacheBean.hotelCommonFilterRoot.setCheckOutDate(cacheBean.rentCheckOutDate);
        }
        else {
            cacheBean.hotelCommonFilterRoot.setCheckInDate(cacheBean.checkInDate);
            cacheBean.hotelCommonFilterRoot.setCheckOutDate(cacheBean.checkOutDate);
        }

        // The city is set after the dates so the tile page sees a filter root with the current
        // city and dates.
        cacheBean.hotelCommonFilterRoot.setCityModel(cacheBean.cityModel);
        showTileStyleFilterPage();
    }

    private void showTileStyleFilterPage() {
        // The tile page works directly on the shared filter root and gets the activity content
        // view as its root.
        HotelTileStyleFilterFragment tileFilterFragment =
                HotelTileStyleFilterFragment
                        .instance(cacheBean.hotelCommonFilterRoot, getContentRootView());

        if (targetFragment != null) {
            tileFilterFragment.setTargetFragment(targetFragment, 0);
        }
        // The interaction callback is told before the transaction is committed, so the list can
        // react before the page appears.
        interactCallback.onFilterFragmentStartShow();

        tileFilterFragment.setHotelBaseFragmentStateChangeCB(fragmentStateCallback);
        tileFilterFragment.setIsShowFloatingBackGroundView(styleMode == STYLE_FLOATING);
        tileFilterFragment.setIsTopStyle(isTopStyle);
        //设置酒店筛选前置的helper
        tileFilterFragment.setHotelFilterPrepositionHelper(cacheBean.hotelFilterPrepositionHelper);
        // Each show method uses a fresh transaction and commits with state loss allowed, so a
        // click after state saving still opens the page instead of throwing.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(getShowAnimRes(), getHideAnimRes(), getShowAnimRes(),
                getHideAnimRes());
        // The tag must equal the filterNames key, or dismissFiltersExcept and isHasAliveFilterPage
        // could not find this page.
        transaction.add(getContainerId(), tileFilterFragment, sListFilterId);
        transaction.addToBackStack(sListFilterId);
        transaction.commitAllowingStateLoss();
    }

    private void showLocationFilterPage() {

        // Same toggle rule as the list page: an open location page returns here.
        if (dismissFiltersExcept(sLocationFilterId, isTopStyle)) {
            return;
        }
        // The location page always uses the normal stay dates, plus the city guide link, city and
        // whether the search started from the user's position.
        cacheBean.hotelCommonFilterRoot.setCheckInDate(cacheBean.checkInDate);
        cacheBean.hotelCommonFilterRoot.setCheckOutDate(cacheBean.checkOutDate);
        cacheBean.hotelCommonFilterRoot.setCityGuideJumpUrl(cacheBean.cityGuideJumpUrl);
        cacheBean.hotelCommonFilterRoot.setCityModel(cacheBean.cityModel);
        cacheBean.hotelCommonFilterRoot.setIsFromMyPosition(cacheBean.isFromLocation);

        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // poiExStatus is passed on so the location page can reflect the same POI state used to
        // prune the distance sort.
        HotelLocationFilterFragment newFragment = HotelLocationFilterFragment
                .instance(cacheBean.hotelCommonFilterRoot,
                        cacheBean.poiExStatus, getContentRootView());

        if (targetFragment != null) {
            newFragment.setTargetFragment(targetFragment, 0);
        }
        interactCallback.onFilterFragmentStartShow();
        newFragment.setHotelBaseFragmentStateChangeCB(fragmentStateCallback);
        newFragment.setIsShowFloatingBackGroundView(styleMode == STYLE_FLOATING);
        newFragment.setIsTopStyle(isTopStyle);
        //设置酒店筛选前置的helper
        newFragment.setHotelFilterPrepositionHelper(cacheBean.hotelFilterPrepositionHelper);
        transaction.setCustomAnimations(getShowAnimRes(), getHideAnimRes(), getShowAnimRes(),
                getHideAnimRes());
        transaction.add(getContainerId(), newFragment, sLocationFilterId);
        transaction.addToBackStack(sLocationFilterId);
        transaction.commitAllowingStateLoss();
    }

    private void showSortPage() {
        // Same toggle rule: an open sort page returns here.
        if (dismissFiltersExcept(sOrderFilterId, isTopStyle)) {
            return;
        }
        // The sort page gets the pruned list, so removed sort options are never offered.
        List<FilterNode> nodes = getSortNodes();
        final HotelSortFragment sortFragment =
                HotelSortFragment.getNewInstance(activity, nodes, isTopStyle, true,
                        getContentRootView());
        sortFragment.setHotelSortPopWindow(new HotelSortFragment.SortPopListener() {
            @Override
            public void onSortSelected(FilterNode filterNode) {
                // Selecting an already selected option does nothing, so repeated taps send no
                // callback or trace.
                if (cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
                    return;
                }
                if (filterNode.isSelected()) {
                    return;
                }
                // Because the node is known to be unselected, this always requests selection; the
                // selection is marked as user-made before the bar is redrawn by bindData.
                filterNode.requestSelect(!filterNode.isSelected());
                cacheBean.isSelectedByUser = true;
                bindData();
                HotelLogUtil.traceHotelLog("order", cacheBean);

                if (interactCallback != null) {
                    interactCallback.OnSortListItemClick(filterNode);
                }

                // The trace reads the root's first selected leaf again instead of the tapped node,
                // and parses its filter value as an int with -1 when it is not numeric.
                final FilterGroup root = cacheBean.hotelCommonFilterRoot
                        .getVirtualFilterRoot("filter_root_sort");
                if (root != null && root.getSelectedLeafNodes() != null
                        && !root.getSelectedLeafNodes().isEmpty()) {
                    // For example a value "3" gives sortType 3 and the c_price_up trace, while a
                    // non-number gives -1 and no trace.
                    final int sortType =
                            StringUtil.toInt(root.getSelectedLeafNodes()
                                    .get(0).getCommonFilterDataFilterValue(), -1);
                    traceSortClick(sortType, isSingleMode);
                }
            }
        });

        if (targetFragment != null) {
            sortFragment.setTargetFragment(targetFragment, 0);
        }
        sortFragment.setCityModel(cacheBean.cityModel);
        interactCallback.onFilterFragmentStartShow();
        sortFragment.setHotelBaseFragmentStateChangeCB(fragmentStateCallback);
        // Unlike the list and location pages, the sort page always shows a floating background,
        // whatever the style mode.
        sortFragment.setIsShowFloatingBackGroundView(true);
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(getShowAnimRes(), getHideAnimRes(), getShowAnimRes(),
                getHideAnimRes());
        transaction.add(getContainerId(), sortFragment, sOrderFilterId);
        transaction.addToBackStack(sOrderFilterId);
        transaction.commitAllowingStateLoss();
    }

    /**
     * get sort button status for displaying
     */
    protected SortBtnDisplayStatue getSortBtnStatus() {
        // With no selected sort option the status stays at its defaults, so the button shows its
        // plain state.
        SortBtnDisplayStatue statueInfo = new SortBtnDisplayStatue();
        FilterNode selectedNode = getSelectedSortNode();
        if (selectedNode == null) {
            return statueInfo;
        }
        statueInfo.refreshData(selectedNode);
        return statueInfo;
    }

    protected FilterNode getSelectedSortNode() {
        // Returns the first selected node in the pruned list, so a selection that pruning removed
        // is not reported.
        List<FilterNode> nodes = getSortNodes();
        if (nodes == null || nodes.isEmpty()) {
            return null;
        }
        for (FilterNode node : nodes) {
            if (node != null && node.isSelected()) {
                return node;
            }
        }
        return null;
    }

    /**
     * get sort nodes
     */
    private List<FilterNode> getSortNodes() {
        List<FilterNode> nodes = new ArrayList<>();
        // Sort options live under the virtual root with this key; without it an empty list is
        // returned and nothing is pruned.
        FilterGroup root = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot(
                "filter_root_sort");
        if (root == null) {
            return nodes;
        }
        // The four removals run in place on the list the root returns, each matching by character
        // code.
        nodes = root.getChildren(true);
        removeDistanceSortNode(nodes);
        removeScoreDownNode(nodes);
        removeSmartSortNodes(nodes);
        removeNavigationSortNode(nodes);
        return nodes;
    }

    /**
     * remove score down sort
     */
    private void removeScoreDownNode(List<FilterNode> nodeList) {
        if (nodeList == null) {
            return;
        }
        // The score-down option is removed in every case.
        removeSortNodesByCode(nodeList, HotelSortRoot.sSortGroupScoreDownId);
    }

    /**
     * remove distance sort
     */
    private void removeDistanceSortNode(List<FilterNode> nodeList) {
        if (nodeList == null) {
            return;
        }
        // When distance ascending is already selected it is kept so the current sort stays
        // visible.
        if (cacheBean.hotelCommonFilterRoot.isDistanceUpFilterNodeSelected()) {
            return;
        }
        // Defaults to true; only overseas cities with a district id above 0 and oversea or inland
        // provinces check for a selected POI filter.
        boolean isContainPoi = true;
        if ((cacheBean.isOverseasHotel() && cacheBean.cityModel.districtID > 0)
                || HotelCityUtil.INSTANCE
                        .isOverseaProvince(cacheBean.cityModel)
                || HotelCityUtil.INSTANCE
                        .isInlandProvince(cacheBean.cityModel)){
            isContainPoi = FilterUtils
                            .isContainSelectedPoiFilter(cacheBean.hotelCommonFilterRoot);
        }
        // The distance option stays only when poiExStatus is not 1 and a POI is present; for
        // example a province with no selected POI and poiExStatus 0 loses it, and poiExStatus 1
        // always removes it.
        if (cacheBean.poiExStatus != 1 && isContainPoi) {
            return;
        }
        removeSortNodesByCode(nodeList, HotelSortRoot.sSortGroupDistanceUpId);
    }

    /**
     * remove smart sort
     */
    private void removeSmartSortNodes(List<FilterNode> nodeList) {
        if (nodeList == null) {
            return;
        }
        // smartSort 9 keeps smart C and removes the default and smart B sorts; 11 removes only
        // smart C; any other value removes both smart B and smart C.
        if (cacheBean.smartSort == 9) {
            removeSortNodesByCode(nodeList, HotelSortRoot.sSortGroupCtripSortId);
            removeSortNodesByCode(nodeList, HotelSortRoot.sSortSmartBId);
        }
        else if(cacheBean.smartSort == 11){
            removeSortNodesByCode(nodeList, HotelSortRoot.sSortSmartCId);
        }
        else {
            removeSortNodesByCode(nodeList, HotelSortRoot.sSortSmartBId);
            removeSortNodesByCode(nodeList, HotelSortRoot.sSortSmartCId);
        }
    }

    private void removeNavigationSortNode(List<FilterNode> nodeList) {
        if (nodeList == null) {
            return;
        }
        // The navigation sort option stays only when the first navigation entry has sortType 12; a
        // null or empty list removes it.
        if (!hasNavigationSort(cacheBean.navigationInfoSortList)) {
            removeSortNodesByCode(nodeList, HotelSortRoot.sSortNavigationInfoId);
        }
    }

    private boolean hasNavigationSort(ArrayList<NavigationInfoSortModel> navigationInfoSortList) {
        if (CollectionUtils.isListEmpty(navigationInfoSortList)) {
            return false;
        }
        // Only the first entry is checked; later entries do not matter.
        return navigationInfoSortList.get(0).sortType == 12;
    }

    /**
     * remove sort by character code
     */
    private void removeSortNodesByCode(List<FilterNode> nodeList, String characterCode) {
        // Empty lists, null lists and a null code are no-ops.
        if (nodeList == null || nodeList.isEmpty() || characterCode == null) {
            return;
        }
        // Removing through the iterator lets the loop delete while walking, and removes every node
        // with the code, duplicates included.
        for (Iterator<FilterNode> iterator = nodeList.iterator(); iterator.hasNext(); ) {
            FilterNode node = iterator.next();
            if (node == null || !characterCode.equals(node.getCharacterCode())) {
                continue;
            }
            iterator.remove();
        }
    }

    /**
     * show price star page
     */
    private void showPriceStarPage(View anchor) {
        // Same toggle rule: an open price/star page returns here.
        if (dismissFiltersExcept(sPriceFilterId, isTopStyle)) {
            return;
        }
        AdvancedFilterTargetFragmentCallback target = null;
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The activity is tried first as the result target, then the target fragment; if neither
        // implements the interface the page gets null.
        if (activity instanceof AdvancedFilterTargetFragmentCallback) {
            target = (AdvancedFilterTargetFragmentCallback) activity;
        }
        else if (targetFragment instanceof AdvancedFilterTargetFragmentCallback) {
            target = (AdvancedFilterTargetFragmentCallback) targetFragment;
        }
        // The page gets the shared filter root, the resolved target and the top-style flag, and is
        // placed at the given anchor.
        HotelPriceStarFilterFragment fragment =
                HotelPriceStarFilterFragment
                        .getNewInstance(activity, cacheBean.hotelCommonFilterRoot, target,
                                isTopStyle, getContentRootView());
        fragment.setIsShowFloatingBackGroundView(true);
        //设置酒店筛选前置的helper
        fragment.setHotelFilterPrepositionHelper(cacheBean.hotelFilterPrepositionHelper);
        fragment.setAnchorView(anchor);
        // Nights are counted from the stay dates, with the before-dawn flag passed to the count.
        fragment.setmNights(HotelUtil.getDayCount(cacheBean.checkInDate,
                cacheBean.checkOutDate, cacheBean.isTodayBeforeDawn));
        // Total-price view type 2 marks the page as already loaded and sets the static source tag
        // on FilterUtils, which is shared beyond this holder.
        if (cacheBean.viewTotalPriceType == 2) {
            fragment.setHasLoaded(true);
            FilterUtils.mSourceTag = 2;
        }
        if (targetFragment != null) {
            fragment.setTargetFragment(targetFragment, 0);
        }

        // The interaction callback is told before the city and dates are written into the filter
        // root and before the commit.
        interactCallback.onFilterFragmentStartShow();

        fragment.setHotelBaseFragmentStateChangeCB(fragmentStateCallback);
        //set cityModel
        cacheBean.hotelCommonFilterRoot.setCityModel(cacheBean.cityModel);
        // City and dates are written into the filter root after the page is built but before the
        // transaction commits.
        cacheBean.hotelCommonFilterRoot.setCheckInDate(cacheBean.checkInDate);
        cacheBean.hotelCommonFilterRoot.setCheckOutDate(cacheBean.checkOutDate);

        transaction.setCustomAnimations(getShowAnimRes(), getHideAnimRes(), getShowAnimRes(),
                getHideAnimRes());
        // The tag equals the filterNames key so later scans find this page.
        transaction.add(getContainerId(), fragment, sPriceFilterId);
        transaction.addToBackStack(sPriceFilterId);
        transaction.commitAllowingStateLoss();
    }

    /**
     * get filter type by fragment
     */
    private String getFilterTypeByFragment(Fragment fragment) {
        // The older list fragment and the tile fragment both map to the list type, so either
        // reports as the list page.
        if (fragment instanceof HotelListFilterFragment ||
                fragment instanceof HotelTileStyleFilterFragment) {
            return sListFilterId; //list filter
        }
        else if (fragment instanceof HotelLocationFilterFragment) {
            return sLocationFilterId; // location filter
        }
        else if (fragment instanceof HotelPriceStarFilterFragment) {
            return sPriceFilterId; // price and star filter
        }
        else if (fragment instanceof HotelSortFragment) {
            return sOrderFilterId; // order filter
        }
        // Any other fragment gives an empty type, which matches neither the price nor the sort
        // branch below.
        return "";
    }

    /**
     * hidden callback
     *
     * @param hiddenState whether the fragment is hidden
     * @param fragment    the fragment whose hidden state changed
     */
    private void onFragmentHidden(boolean hiddenState, Fragment fragment) {
        // Only the change to not hidden triggers callbacks; hidden=true returns at once.
        if (hiddenState) {
            return;
        }
        String fragmentType = getFilterTypeByFragment(fragment);

        // A price/star page fires onPriceStarWindowDismiss and returns when the callback exists; a
        // sort page fires onSortPopWindowDismiss.
        if (!hiddenState && sPriceFilterId.equals(fragmentType)) {
            if (interactCallback != null) {
                interactCallback.onPriceStarWindowDismiss();
                return;
            }
        }
        if (!hiddenState && sOrderFilterId.equals(fragmentType)) {
            if (interactCallback != null) {
                interactCallback.onSortPopWindowDismiss();
            }
        }
    }

    /**
     * Sort Button Click Listeners
     */
    protected View.OnClickListener filterBarClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Fast repeated taps are dropped so one tap cannot open two pages.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            // Clicks before data or onAttach are ignored.
            if (cacheBean == null || fragmentManager == null || view == null) {
                return;
            }
            // Types are compared with ==, so the button's tag must be the same String object as
            // the static id, not just an equal string.
            if (getFilterTypeByView(view) == sLocationFilterId) {
                // Selected filters count when the description built for scene "3" is non-empty;
                // the trace sends "1" or "0".
                boolean hasFilters = cacheBean!=null && cacheBean.hotelCommonFilterRoot!=null &&
                        !StringUtil.emptyOrNull(FilterUtils.createSelectDescriptionByScenes(cacheBean.hotelCommonFilterRoot, ",", "3"));


                Map<String, Object> traceMap = buildTraceParams();
                traceMap.put("hasselectedfilters", hasFilters == false ? "0" : "1");
                UBTLogUtil.logDevTrace("o_hotel_region", traceMap);
                // The page opens before bindData so the bar redraws after the toggle.
                showLocationFilterPage();
                bindData();
            }
            // 如果点击筛选按钮
            else if (getFilterTypeByView(view) == sListFilterId) {
                boolean hasFilters = cacheBean!=null && cacheBean.hotelCommonFilterRoot!=null &&
                        !StringUtil.emptyOrNull(FilterUtils.createSelectDescriptionByScenes(cacheBean.hotelCommonFilterRoot, ",", "3"));

                Map<String, Object> traceMap = buildTraceParams();
                traceMap.put("hasselectedfilters", hasFilters == false ? "0" : "1");
                UBTLogUtil.logDevTrace("o_hotel_filter", traceMap);

                showListFilterPage();
                bindData();
            }
            // 如果点击价格星级按钮
            else if (getFilterTypeByView(view) == sPriceFilterId) {
                // The callback's anchor is used when given; otherwise the tapped button anchors
                // the price page.
                View anchor = getPriceStarAnchorView() == null ? view : getPriceStarAnchorView();
                showPriceStarPage(anchor);
                UBTLogUtil.logDevTrace("c_price_star", buildTraceParams());
                bindData();
            }
            else if (getFilterTypeByView(view) == sOrderFilterId) {
                // 如果点击排序按钮
                showSortPage();
                UBTLogUtil.logDevTrace("o_hotel_sort", buildTraceParams());
                bindData();
            }
        }
    };

    private void traceSortClick(int sortType, boolean isMapFilter) {
        // Unlisted values, including -1 from a failed parse, log nothing.
        switch (sortType) {
            case 1:
                UBTLogUtil.logDevTrace("c_ctrip_sort", buildTraceParams());
                break;
            case 2:
                UBTLogUtil.logDevTrace("c_grade_down", buildTraceParams());
                break;
            case 7:
                UBTLogUtil.logDevTrace("c_comments_down", buildTraceParams());
                break;
            case 3:
                UBTLogUtil.logDevTrace("c_price_up", buildTraceParams());
                break;
            case 4:
                UBTLogUtil.logDevTrace("c_price_down", buildTraceParams());
                break;
            case 5:
                UBTLogUtil.logDevTrace("c_distance_sort", buildTraceParams());
                break;
            case 12:
                UBTLogUtil.logDevTrace("c_navigation_sort", buildTraceParams());
                break;
        }
    }

    /**
     * refresh filter CNName
     */
    private void refreshFilterNames(boolean isInit) {
        // The price label comes from the scene helper instead of the static labels, so it can
        // differ between holders.
        BizSceneTipHelper bizSceneTipHelper = new BizSceneTipHelper();
        // Clearing and refilling puts sort first, then location, price and list, and that is the
        // order the page scans use.
        filterNames.clear();
        filterNames.put(sOrderFilterId, "欢迎度排序");
        filterNames.put(sLocationFilterId, "位置距离");
        filterNames.put(sPriceFilterId, bizSceneTipHelper.getLabelText());
        filterNames.put(sListFilterId, "筛选");
    }


}
