package ctrip.android.hotel.view.UI.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.messagepush.HotelPriceChangeObserver;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterChangeListener;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter2;
import ctrip.android.hotel.view.UI.list.adapter.NearbyListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.RecommendCitiesAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.HeaderManager;
import ctrip.android.hotel.view.UI.list.commercial.filter.CommercialFilterHelper;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleController;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.drawable.ViewStateDrawable;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelDatePersonChangeFragment;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.viewmodel.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback {


    private ArrayList<HotelListAdapter> adapterList;
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();

    private PinnedHeaderListView listView;
    private CityStrategyHelper clickViewHolder;
    private FragmentStateHelper fragmentStateHelper;
    private LinearLayout topFilterBar;
    private LinearLayout bottomLayout;
    private LinearLayout bottomLayout2;
    private InsertModuleController insertModuleHelper;
    
    private RecommendCitiesAdapter expandAdapter;
    private HotelListAdapter distanceAdapter;
    private HotelListAdapter distanceListAdapter;
    private HotelListAdapter fifthHotelAdapter;
    private HeaderManager dateHeaderAdapter;
    private HotelListAdapter defaultListAdapter;
    private HotelListAdapter hotelListAdapter;
    private HotelListAdapter2 listAdapter;
    private HotelListAdapter cacheListAdapter;
    private NearbyListAdapter listAdapter2;
    private View emptyView;
    
    private HotelDatePersonChangeFragment dateChangeFragment;
    private CommercialFilterHelper commercialFilterHelper;
    private HotelUtils.SafeServerCallBack serverCallBack;
    private boolean commercialFilterEnabled = false;
    private boolean hasPendingFilter = false;
    private boolean hasPendingUpdate = false;

    private Map<String, String> traceParams = new HashMap<>();
    private HotelPriceChangeObserver priceChangeObserver = new HotelPriceChangeObserver();

    private final ListSessionState listRequestHelper = new ListSessionState();
    
    /**
     * 重新构建筛选条目
     */
    private void rebuildTopFilterViews() {
        // If a replacement is registered for this method under this id, it runs instead and the
        // body below is skipped. Every method in this class begins the same way.
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 103) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 103).accessFunc(103, new Object[0], this);
            return;
        }
        // Before clearing the bar, each child whose filter_name is a TextView has its compound
        // drawables stripped and is pooled in filterViews for reuse below. Children without such a
        // TextView are dropped.
        int len = topFilterBar.getChildCount();
        for (int i = 0; i < len; i++) {
            View view = topFilterBar.getChildAt(i);
            View name = view.findViewById(R.id.filter_name);
            if (name instanceof TextView) {
                TextView nameTextView = (TextView)name;
                if (nameTextView != null
                        && nameTextView.getCompoundDrawables() != null
                        && nameTextView.getCompoundDrawables().length > 0) {
                    nameTextView.setCompoundDrawables(null, null, null, null);
                }
                if (filterViews != null) {
                    filterViews.add(view);
                }
            }
        }
        topFilterBar.removeAllViews();
        final LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        if (listCacheBean != null && listCacheBean.hotelCommonFilterRoot != null) {
            FilterGroup group = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
            if (!group.isEmpty(false)) {
                HotelPeacockPlugin peacockPlugin = HotelPeacockPlugin.getInstance();
                List<FilterNode> list = group.getChildren(false);
                for (int i = 0, size = list.size(); i < size; i++) {
                    FilterNode filterNode = list.get(i);
                    View view;
                    // Pooled views are reused first, and a new view is inflated only when the pool
                    // is empty. Pooled views left unused stay in filterViews for the next rebuild.
                    if (filterViews.isEmpty()) {
                        view = layoutInflater.inflate(R.layout.layout_list_common_filter_name_ver2, topFilterBar, false);
                    } else {
                        view = filterViews.remove(0);
                    }
                    // A view whose filter_name is not a TextView is never added to the bar, so
                    // that filter node gets no entry.
                    if (view.findViewById(R.id.filter_name) instanceof TextView) {
                        TextView nameTextView = (TextView)view.findViewById(R.id.filter_name);
                        if (view.findViewById(R.id.filter_promotion) instanceof TextView) {
                            TextView promotion = (TextView)view.findViewById(R.id.filter_promotion);
                            promotion.setBackground(HotelDrawableUtils.build_r50_stroke_ff7700_1px());
                            // The hot badge shows only when every bit of sPromotionHotFilter is
                            // set in sceneBitMap. A node without common filter data never shows
                            // it.
                            boolean isHot = filterNode.getHotelCommonFilterData() != null
                                    && ((filterNode.getHotelCommonFilterData().sceneBitMap & FilterUtils.sPromotionHotFilter) == FilterUtils.sPromotionHotFilter);
                            promotion.setVisibility(isHot ? View.VISIBLE : View.GONE);
                        }
                        if (filterNode instanceof FilterGroup) {
                            updateFilterIcon(false, nameTextView, filterNode);
                        }
                        styleFilterItemText(filterNode, nameTextView);
                        peacockPlugin.setViewStateListDrawable(nameTextView, new ViewStateDrawable(getActivity()));
                        nameTextView.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(8.0F));
                        nameTextView.setText(getNodeDisplayText(filterNode));
                        nameTextView.setTag(filterNode);
                        nameTextView.setOnClickListener(filterItemClickListener);
                        nameTextView.setSelected(filterNode.isSelected());
                        topFilterBar.addView(view);
                    }
                }
            }
        }
    }
    
    /**
     * Pool of top filter item views shared across rebuilds. It is appended to in the first loop of
     * rebuildTopFilterViews and drained from index 0 in the second.
     */
    private List<View> filterViews = new ArrayList<>();

    /**
     * 筛选条件改变后的回调，刷新顶部筛选条
     */
    private class FilterChangeCallback implements FilterChangeListener {
        private View view;
        private FilterNode filterNode;
        
        public FilterChangeCallback(View view, FilterNode filterNode) {
            this.view = view;
            this.filterNode = filterNode;
        }
        
        @Override
        public void onFilterChanged() {
            if (ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1) != null) {
                ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1).accessFunc(1, new Object[0], this);
                return;
            }
            if (view != null) {
                refreshTopFilterBar();
                syncFilterTileFragment();
                updateFilterIcon(false, view, filterNode);
            }
        }
    }
    
    /**
     * 更新列表各模块的adapter数据
     */
    private void updateAdapters() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 97) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 97).accessFunc(97, new Object[0], this);
            return;
        }
        updatePersonalRecommend();
        
        if (defaultListAdapter != null) {
            // The adapter may get a list cut at the full-room fold, but the total size is the
            // uncut list. For example, with 20 hotels folded at 8, it shows 8 and is told 20.
            defaultListAdapter.setData(getVisibleHotelList());
            defaultListAdapter.setCurrentNormalListTotalSize(listCacheBean.hotelList.size());
        }
        // 本地相关城市
        if (hotelListAdapter != null) {
            hotelListAdapter.setData(listCacheBean.localRelateHotelList);
        }
        if (distanceAdapter != null) {
            distanceAdapter.setData(listCacheBean.hotelListOfGHI);
        }
        // 附近酒店
        if (distanceListAdapter != null) {
            distanceListAdapter.setData(listCacheBean.nearbyHotelsList);
            // The nearby exposure log is written only when both the nearby list and the main list
            // have entries. The first main-list hotel is passed as the reference.
            if (!HotelUtils.isListEmpty(listCacheBean.nearbyHotelsList)
                    && !HotelUtils.isListEmpty(listCacheBean.hotelList)) {
                WiseHotelInfoViewModel wiseHotelInfoViewModel = listCacheBean.hotelList.get(0);
                boolean needShowWalkDriveDistance = false;
                if (listCacheBean != null
                        && listCacheBean.needShowWalkDriveDistance == true) {
                    needShowWalkDriveDistance = true;
                }

                HotelLogUtil.logShowNearByHotels(listCacheBean.nearbyHotelsList,
                        listCacheBean.isOverseasHotel(), wiseHotelInfoViewModel,
                        listCacheBean.hotelCommonFilterRoot, needShowWalkDriveDistance, listCacheBean.checkInDate, listCacheBean.checkOutDate);

            }
        }
        // fifthHotelAdapter and cacheListAdapter are both given hotelListMoreRecommend.
        if (fifthHotelAdapter != null) {
            fifthHotelAdapter.setData(listCacheBean.hotelListMoreRecommend);
        }
        if (cacheListAdapter != null) {
            cacheListAdapter.setData(listCacheBean.hotelListMoreRecommend);
        }

        if (expandAdapter != null) {
            expandAdapter.setRecommendCities(listCacheBean.recommendCities, this, listCacheBean.hotelCommonFilterRoot);
        }
        
        if (dateHeaderAdapter != null) {
            // The header is updated with true when the commercial filter is off, a query is
            // running, or a domestic search has recommended cities. recommendCities must be
            // non-null here.
            boolean hasRecommendCities = !listCacheBean.isOverseasHotel() && !listCacheBean.recommendCities.isEmpty();
            dateHeaderAdapter.update(!commercialFilterEnabled || mQuering || hasRecommendCities);
        }
        updateNotUniqueAdapters();
        if (listAdapter != null) {
            listAdapter.refreshSections();
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     *  不是唯一id的酒店列表
     */
    private void updateNotUniqueAdapters() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 98) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 98).accessFunc(98, new Object[0], this);
            return;
        }
        if (listCacheBean != null && !HotelUtils.isListEmpty(listCacheBean.notUniqueHeaderDescriptions) && !HotelUtils.isListEmpty(adapterList)
                && adapterList.size() >= 3) {
            // A missing description becomes "", which never matches, because s0 or s1 must be
            // non-empty for a merge.
            int descriptionsSize = listCacheBean.notUniqueHeaderDescriptions.size();
            String s0 = descriptionsSize > 0 ? listCacheBean.notUniqueHeaderDescriptions.get(0) : "";
            String s1 = descriptionsSize > 1 ? listCacheBean.notUniqueHeaderDescriptions.get(1) : "";
            String s2 = descriptionsSize > 2 ? listCacheBean.notUniqueHeaderDescriptions.get(2) : "";
            // All three match, so groups 0 to 2 go into adapter 0. Every merge branch reads groups
            // 0 to 2, so notUniqueSearchHotelList needs at least three entries.
            if (!StringUtil.emptyOrNull(s0) && s0.equals(s1) && s1.equals(s2)) {
                HotelListAdapter listAdapter0 = adapterList.get(0);
                ArrayList<WiseHotelInfoViewModel> list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    list.addAll(listCacheBean.notUniqueSearchHotelList.get(i));
                }
                listAdapter0.setData(list);
            } else if (!StringUtil.emptyOrNull(s0) && s0.equals(s1)) {
                HotelListAdapter listAdapter0 = adapterList.get(0);
                ArrayList<WiseHotelInfoViewModel> list = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    list.addAll(listCacheBean.notUniqueSearchHotelList.get(i));
                }
                listAdapter0.setData(list);
                HotelListAdapter listAdapter2 = adapterList.get(2);
                ArrayList<WiseHotelInfoViewModel> list2 = new ArrayList<>();
                list2.addAll(listCacheBean.notUniqueSearchHotelList.get(2));
                listAdapter2.setData(list2);
            } else if (!StringUtil.emptyOrNull(s1) && s1.equals(s2)) {
                HotelListAdapter listAdapter0 = adapterList.get(0);
                ArrayList<WiseHotelInfoViewModel> list0 = new ArrayList<>();
                list0.addAll(listCacheBean.notUniqueSearchHotelList.get(0));
                listAdapter0.setData(list0);
                HotelListAdapter listAdapter1 = adapterList.get(1);
                ArrayList<WiseHotelInfoViewModel> list1 = new ArrayList<>();
                for (int i = 1; i < 3; i++) {
                    list1.addAll(listCacheBean.notUniqueSearchHotelList.get(i));
                }
                listAdapter1.setData(list1);
            } else if (!StringUtil.emptyOrNull(s0) && s0.equals(s2)
                    && HotelUtils.isListEmpty(listCacheBean.notUniqueSearchHotelList.get(1))) {
                HotelListAdapter listAdapter0 = adapterList.get(0);
                ArrayList<WiseHotelInfoViewModel> list0 = new ArrayList<>();
                list0.addAll(listCacheBean.notUniqueSearchHotelList.get(0));
                list0.addAll(listCacheBean.notUniqueSearchHotelList.get(2));
                listAdapter0.setData(list0);
            } else {
                if (!HotelUtils.isListEmpty(adapterList)) {
                    for (int i = 0; i < adapterList.size(); i++) {
                        HotelListAdapter adapter = adapterList.get(i);
                        // With no match, adapter i gets group i. Adapters beyond the number of
                        // groups keep their data.
                        if (i < listCacheBean.notUniqueSearchHotelList.size()) {
                            ArrayList<WiseHotelInfoViewModel> wiseHotelInfoViewModelArrayList = listCacheBean.notUniqueSearchHotelList.get(i);
                            adapter.setData(wiseHotelInfoViewModelArrayList);
                        }
                    }
                }
            }
        } else if (adapterList != null) {
            for (HotelListAdapter adapter : adapterList) {
                if (adapter != null) {
                    adapter.setData(new ArrayList<WiseHotelInfoViewModel>());
                }
            }
        }
    }

    /**
     * 有满房折叠时，只返回折叠位置之前的酒店
     */
    private List<WiseHotelInfoViewModel> getVisibleHotelList() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 99) != null) {
            return (List<WiseHotelInfoViewModel>) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 99).accessFunc(99, new Object[0], this);
        }
        if (listCacheBean.fullRoomFoldIndex > 0 && listCacheBean.isFullRoomFolded) {
            int count = Math.min(listCacheBean.hotelList.size(), listCacheBean.fullRoomFoldIndex);
            List<WiseHotelInfoViewModel> list = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                list.add(listCacheBean.hotelList.get(i));
            }

            return list;
        }

        // Unfolded, the cached list itself is returned rather than a copy.
        return listCacheBean.hotelList;
    }

    /**
     * 个性推荐
     *
     */
    private void updatePersonalRecommend() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 100) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 100).accessFunc(100, new Object[0], this);
            return;
        }
        if (listAdapter2 != null && !listCacheBean.isOverseasHotel()) {
            String address = "";
            String keyword = "";
            boolean isPosition = false;
            if (listCacheBean.hotelCommonFilterRoot.isSelectDirectSearchKeyword()) {
                FilterGroup keyWordGroup = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");
                if (keyWordGroup != null) {
                    List<FilterNode> filterNodes = keyWordGroup.getSelectedChildren();
                    if (filterNodes.size() > 0 && filterNodes.get(0) != null
                            && !TextUtils.isEmpty(filterNodes.get(0).getDisplayName())) {
                        keyword =  filterNodes.get(0).getDisplayName();
                    }
                }
                // For keyword types 5, 7 or 8, the search counts as a position and its
                // positionRemark becomes the address.
                if (listCacheBean.currentPositionModel.keywordType == StringUtil.toInt("5")
                        || listCacheBean.currentPositionModel.keywordType == StringUtil.toInt("7")
                        || listCacheBean.currentPositionModel.keywordType == StringUtil.toInt("8")) {
                    isPosition = true;
                    address = listCacheBean.currentPositionModel.positionRemark;
                }
            }

            // The first selected node of type "10", else "41", else "12", wins. When one is found,
            // it replaces any address from the keyword and marks the search as a position.
            FilterNode filterNode = null;
            List<FilterNode> selectedCommercialKeys = FilterUtils.findSelectNodes("10", listCacheBean.hotelCommonFilterRoot);
            List<FilterNode> selectedPoiKeys = FilterUtils.findSelectNodes("41", listCacheBean.hotelCommonFilterRoot);
            List<FilterNode> selectedRailstationKeys = FilterUtils.findSelectNodes("12", listCacheBean.hotelCommonFilterRoot);
            if (selectedCommercialKeys != null && selectedCommercialKeys.size() > 0) {
                FilterNode commercialFilterNode = selectedCommercialKeys.get(0);
                filterNode = commercialFilterNode;
            } else if (selectedPoiKeys != null && selectedPoiKeys.size() > 0) {
                FilterNode poiFilterNode = selectedPoiKeys.get(0);
                filterNode = poiFilterNode;
            } else if (selectedRailstationKeys != null && selectedRailstationKeys.size() > 0) {
                FilterNode railstationFilterNode = selectedRailstationKeys.get(0);
                filterNode = railstationFilterNode;
            }

            if (filterNode != null) {
                address = FilterUtils.getSelectedNodeDisplayName(filterNode);
                isPosition = true;
            }
            

            listAdapter2.setPositionName(address);
            // The description is hidden only when descriptionIndex is exactly "0". A null value
            // shows it.
            listAdapter2.setShowDescription(!"0".equals(listCacheBean.relatedCityInfoModel.descriptionIndex));

            listAdapter2.setData(listCacheBean.personalRecommendList);
            // Copied into finals for the background task. listCacheBean itself is read when the
            // task runs, not when it is queued.
            final String keywordFinal = keyword;
            final boolean isPositionFinal = isPosition;
            ThreadPool.getInstance().execute(new Runnable()
            {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("526192f96f173be61827fbf80b2afc38", 1) != null) {
                        ASMUtils.getInterface("526192f96f173be61827fbf80b2afc38", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    HotelLogUtil.tracePersonalRecommend(listCacheBean, keywordFinal, isPositionFinal);
                }
            });
        }
    }

    /**
     * 刷新筛选条
     */
    public void refreshTopFilterBar() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 101) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 101).accessFunc(101, new Object[0], this);
            return;
        }
        // This update runs before the null checks, so it happens even without an activity or a top
        // bar.
        listRequestHelper.update(getActivity(), listCacheBean);
        if (getActivity() == null || topFilterBar == null) {
            return;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getTopCommonBarHeight());
        topFilterBar.setLayoutParams(params);

        if (listCacheBean != null && emptyView != null) {
            // When the top bar is hidden, emptyView is sized to the bar height, plus the
            // commercial filter's extra height while that filter is showing.
            if (!isTopBarVisible()) {
                int height = getTopCommonBarHeight();
                if (commercialFilterHelper != null && commercialFilterHelper.isShowing()) {
                    height += commercialFilterHelper.getExtraHeight();
                }
                emptyView.getLayoutParams().height = height;
                refreshCommercialFilter();
            }
        }

        // The business district layout always inflates fresh items. The other path reuses pooled
        // views.
        if (listCacheBean.isTopFilterOfBusinessDistrict){
            if (listCacheBean.hotelCommonFilterRoot != null) {
                FilterGroup group = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
                fillFilterLayout(topFilterBar, group);
            }
        } else {
            rebuildTopFilterViews();
        }

        // The exposed POI group fills bottomLayout2. bottomLayout is made visible only when the
        // update leaves it with children, and it is never hidden here.
        if (listCacheBean.isHitCityStrategyNewVersion) {
            if (listCacheBean.hotelCommonFilterRoot != null && bottomLayout2 != null) {
                FilterGroup group2 = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_exposed_poi_fast");
                fillFilterLayout(bottomLayout2, group2);
            }

            if(bottomLayout != null && insertModuleHelper != null  ) {
                updateViewOfBusinessDistrictNewVersion(bottomLayout, listCacheBean.zoneDetailModels);
                if(bottomLayout.getChildCount()>0){
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
            if(clickViewHolder != null) {
                clickViewHolder.update(getActivity());
            }
        }
    }

    /**
     * True only when the business/travel option test is on for this region and emptyView's
     * common_title is visible.
     */
    private boolean isTopBarVisible() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 102) != null) {
            return (boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 102).accessFunc(102, new Object[0], this);
        }
        if (listCacheBean == null || emptyView == null){
            return false;
        }
        if (HotelUtils.isEnterBusinessOrTravelOptionABTest(listCacheBean.isOverseasHotel())
                && emptyView.findViewById(R.id.common_title) != null && emptyView.findViewById(R.id.common_title).getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * 返回列表View
     */
    public PinnedHeaderListView getListView() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 104) != null) {
            return (PinnedHeaderListView) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 104).accessFunc(104, new Object[0], this);
        }
        return listView;
    }

    public HotelListAdapter getHotelListAdapter() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 105) != null) {
            return (HotelListAdapter) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 105).accessFunc(105, new Object[0], this);
        }
        return defaultListAdapter;
    }

    public HotelListAdapter2 getListSectionAdapterWrapper() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 106) != null) {
            return (HotelListAdapter2) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 106).accessFunc(106, new Object[0], this);
        }
        return listAdapter;
    }

    public void hideTitleViewAnimator() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 107) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 107).accessFunc(107, new Object[0], this);
            return;
        }
        // The title is hidden 1000 ms later on uiHandler. clickViewHolder is checked when the task
        // runs.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("c2c825b8123f504e1f15c5cf8c2b7b13", 1) != null) {
                    ASMUtils.getInterface("c2c825b8123f504e1f15c5cf8c2b7b13", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if (clickViewHolder != null) {
                    clickViewHolder.hideTitleView(listCacheBean);
                }
            }
        }, 1000);
    }

    /**
     * 刷新筛选条的UI
     */
    private void fillFilterLayout(LinearLayout layout, FilterGroup group) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 108) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 108).accessFunc(108, new Object[]{layout, group}, this);
            return;
        }
        if (layout != null) {
            layout.removeAllViews();
            if (group != null) {
                List<FilterNode> list = group.getChildren(false);
                for (int i = 0, size = list.size(); i < size; i++) {
                    FilterNode filterNode = list.get(i);
                    View view = getActivity().getLayoutInflater().inflate(R.layout.layout_filter_item_ver3, layout, false);
                    TextView nameTextView = (TextView)view.findViewById(R.id.filter_item_name);
                    TextView desTextView = (TextView)view.findViewById(R.id.filter_des);
                    nameTextView.setText(FilterUtils.getSelectedNodeDisplayName(filterNode));
                    desTextView.setVisibility(View.GONE);
                    // The description line stays hidden unless the node's data carries a non-empty
                    // extraInfo.
                    if(filterNode.getData() instanceof FilterViewModelData) {
                        FilterViewModelData filterViewModelData = (FilterViewModelData) filterNode.getData();
                        if (filterViewModelData != null && filterViewModelData.realData != null
                                && filterViewModelData.realData.extra != null
                                && !TextUtils.isEmpty( filterViewModelData.realData.extra.extraInfo)
                                ){
                            desTextView.setVisibility(View.VISIBLE);
                            desTextView.setText(filterViewModelData.realData.extra.extraInfo);
                        }
                    }

                    view.setTag(filterNode);
                    view.setOnClickListener(filterItemClickListener);
                    view.setSelected(filterNode.isSelected());
                    // The background follows the selection state set just above. A selected item
                    // is filled and stroked with the same color, and an unselected one is white
                    // with a grey stroke, both with a 50 radius.
                    view.setBackground(view.isSelected() ?
                            HotelDrawableUtils.build_solid_stroke_radius("#4288ff", 0.5f, "#4288ff", 50f) :
                            HotelDrawableUtils.build_solid_stroke_radius("#ffffff", 0.5f, "#dddddd", 50f));
                    layout.addView(view);
                }
            }
        }
    }


    /**
     * A null node gives "", and a non-group node gives its own name. A group with no selected
     * leaves, or whose first selected leaf has an empty name, shows the group's name.
     */
    private String getNodeDisplayText(FilterNode filterNode) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 109) != null) {
            return (String) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 109).accessFunc(109, new Object[]{filterNode}, this);
        }
        String defaultDisplayName = "";
        if (filterNode == null) {
            return defaultDisplayName;
        }

        if (!(filterNode instanceof FilterGroup)) {
            return filterNode.getDisplayName();
        }

        FilterGroup group = (FilterGroup)filterNode;
        List<FilterNode> selectedNodes = group.getSelectedLeafNodes();
        if (selectedNodes == null || selectedNodes.isEmpty()
                || StringUtil.emptyOrNull(selectedNodes.get(0).getDisplayName())) {
            return filterNode.getDisplayName();
        }
        if (selectedNodes.size() == 1) {
            // A single selection uses FilterUtils' selected display name, while multiple
            // selections use the raw display names.
            return FilterUtils.getSelectedNodeDisplayName(selectedNodes.get(0));
        }
        // 多选时最多显示前两个名称，后接省略号
        StringBuilder stringBuilder = new StringBuilder();
        if (selectedNodes.size() > 1) {
            for (int i = 0; i < selectedNodes.size(); i++) {
                FilterNode node = selectedNodes.get(i);
                stringBuilder.append(node.getDisplayName());
                stringBuilder.append(",");
                if (i == 1) {
                    break;
                }
            }
        }

        // The trailing comma is swapped for "...". For example, selections A, B and C give
        // "A,B...", and A and B alone also give "A,B...".
        if (stringBuilder.length() > 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            stringBuilder.append("...");
        }

        return stringBuilder.toString();
    }

}
