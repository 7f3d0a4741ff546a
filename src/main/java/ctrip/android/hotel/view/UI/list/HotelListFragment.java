package ctrip.android.hotel.view.UI.list;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.model.model.HotelCommonFilterData;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterChangeListener;
import ctrip.android.hotel.view.UI.filter.HotelFilterTileFragment;
import ctrip.android.hotel.view.UI.filter.HotelListTopFilterDropDownFragment;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter2;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchProgressHelper;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleController;
import ctrip.android.hotel.view.common.tools.HotelGlobalDateCache;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelDatePersonChangeFragment;
import ctrip.android.hotel.view.common.widget.DraggableLayout;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.UnlimitedFilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelSortRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback {

    private DraggableLayout draggableLayout;
    private InsertModuleController insertModuleHelper;
    private BatchProgressHelper batchProgressHelper;

    private PinnedHeaderListView listView;
    private HotelInquireMainCacheBean inquireCacheBean;
    private HotelListAdapter2 listAdapter;
    private SectionedListAdapter.AdapterInfo sectionAdapterInfo;
    /**
     * Each handler in this class assigns requestType immediately before calling requestService.
     */
    private int requestType = 268435456;
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();
    private boolean hasPendingFilter = false;

    private Map<String, String> traceParams = new HashMap<>();//log埋点的业务参数
    private boolean refreshPending = false;

    /**
     * Keeps the filter-bar view and node that opened a tile or drop-down panel, so that this item
     * can be redrawn when the panel reports a change.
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
            // When the patch dispatcher returns an interface for this key, the call goes to it and
            // the refresh below is skipped; every handler in this class starts with the same
            // check.
            if (ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1) != null) {
                ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1).accessFunc(1, new Object[0], this);
            } else {
                // A null view means nothing is refreshed. The whole bar is rebuilt and the tile
                // fragment synced before this view's icon is updated.
                if (view != null) {
                    refreshTopFilterBar();
                    syncFilterTileFragment();
                    updateFilterIcon(false, view, filterNode);
                }
            }
        }
    }

    public interface FilterSelectListener {
        void onCancel();

        void onFilterSelected(HotelCommonAdvancedFilterRoot root, HotelCity city, String extra);
    }

    private SectionedListAdapter.AdapterInfo adapterInfoC;
    private SectionedListAdapter.AdapterInfo adapterInfoE;

    private View.OnClickListener enlargeSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("d8fcb5cf36ded05fd66a27f5220e9a2c", 1) != null) {
                ASMUtils.getInterface("d8fcb5cf36ded05fd66a27f5220e9a2c", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            HotelActionLogUtil.logCode("c_enlarge_search_region");
            listAdapter.notifyDataSetChanged();
            HotelCommonAdvancedFilterRoot rootFilter = listCacheBean.hotelCommonFilterRoot;
            // The distance group is cleared and extended search is set before either branch below,
            // so both the direct request and the submit carry the widened region.
            rootFilter.clearDistanceGroup(true);
            rootFilter.extendSearch(true);
            // The cast assumes the "filter_root_sort" virtual root is a HotelSortRoot; any other
            // type throws ClassCastException.
            List<FilterNode> nodeList = ((HotelSortRoot) listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_sort")).getSelectedLeafNodes();
            for (FilterNode filterNode : nodeList) {
                if ((HotelSortRoot.sSortGroupCtripSortId.equals(filterNode.getFilterId())
                        || HotelSortRoot.sSortSmartCId.equals(filterNode.getFilterId())
                        || HotelSortRoot.sSortGroupDistanceUpId.equals(filterNode.getFilterId()))) {
                    // A matching sort node is skipped while fullRoomFoldIndex > 0. If every match
                    // is skipped, control falls through to onSelectFinish and submit below.
                    if (listCacheBean != null && listCacheBean.fullRoomFoldIndex > 0) {
                        continue;
                    }
                    // Only the first matching sort node triggers this direct request, and the
                    // method returns without submitting the filter root.
                    requestType = 268435472;
                    requestService();
                    return;
                }
            }

            onSelectFinish(rootFilter, null, null);
            rootFilter.submit();
        }
    };
    private View backToTopButton;
    private View.OnClickListener ghiToggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("0a6e6205050d7b5ebed4da6bb9b76b36", 1) != null) {
                ASMUtils.getInterface("0a6e6205050d7b5ebed4da6bb9b76b36", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }

            // The state is read before toggling so the log code names the action: c_close_GUI when
            // collapsing, c_open_GUI when expanding.
            boolean isExpand = adapterInfoC.isExpanded();
            if (isExpand) {
                HotelActionLogUtil.logCode("c_close_GUI");
            } else {
                HotelActionLogUtil.logCode("c_open_GUI");
            }
            adapterInfoC.setIsExpanded(!isExpand);
            // The cache bean's flag is kept equal to adapterInfoC after every toggle.
            listCacheBean.isGHIListExpanded = adapterInfoC.isExpanded();
            updateAdapters();
            updateFooterView();
        }
    };
    private View.OnClickListener subToggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("58fcbdc5b7b423e1fb0bf61e5ca7b192", 1) != null) {
                ASMUtils.getInterface("58fcbdc5b7b423e1fb0bf61e5ca7b192", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }

            adapterInfoE.setIsExpanded(!adapterInfoE.isExpanded());
            updateAdapters();
            updateFooterView();
        }
    };
    private View.OnClickListener fullRoomFoldClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("b36406fdab7a27c512942feb3d30ca35", 1) != null) {
                ASMUtils.getInterface("b36406fdab7a27c512942feb3d30ca35", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }

            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            if (listCacheBean == null) {
                return;
            }
            refreshData2();
            // The more-recommend list, its total and the not-unique search data are reset before
            // the fold state decides whether to request.
            listCacheBean.hotelListMoreRecommend.clear();
            listCacheBean.moreRecommendHotelTotal = 0;
            listCacheBean.resetNotUniqueSearchData();

            // A folded list requests again only when there are no more hotels and
            // notUniqueSearchFilterString is non-empty. An unfolded list always requests.
            if (listCacheBean.isFullRoomFolded) {
                if (!listCacheBean.hasMoreHotel && listCacheBean.notUniqueSearchFilterString.size() > 0) {
                    requestType = 268435459;
                    requestService();
                }
            } else {
                requestType = 268435459;
                requestService();
            }
            // The flag flips after requestService, so the request runs while isFullRoomFolded
            // still holds the state from before the tap.
            listCacheBean.isFullRoomFolded = !listCacheBean.isFullRoomFolded;

            updateAdapters();
            updateFooterView();
        }
    };

    int lastCityId = 0;

    private final HotelFilterHelper.FilterFinishListener filterFinishListener = new HotelFilterHelper.FilterFinishListener() {
        @Override
        public void onFilterFinished() {
            if (ASMUtils.getInterface("3ff9179c3a5a16da4be6b11df9ea208b", 1) != null) {
                ASMUtils.getInterface("3ff9179c3a5a16da4be6b11df9ea208b", 1).accessFunc(1, new Object[0], this);
                return;
            }

            // Applies the cache bean's filter root with no city and no extra value.
            onSelectFinish(listCacheBean.hotelCommonFilterRoot, null, null);
        }
    };
    HotelDatePersonChangeFragment.ConfirmCalendarChangeClick calendarChangeListener = new HotelDatePersonChangeFragment.ConfirmCalendarChangeClick() {
        @Override
        public void finishSelect(HotelDatePersonChangeFragment.RoomDateChangePopModel model) {
            if (ASMUtils.getInterface("e534eba707b5083a27d81844b6a5961a", 1) != null) {
                ASMUtils.getInterface("e534eba707b5083a27d81844b6a5961a", 1).accessFunc(1, new Object[]{model}, this);
                return;
            }
            // Any exception ends the handler early: later steps such as the request, the popup
            // dismissal and the global date cache update are skipped, and the exception is only
            // printed.
            try {
                Cloner cloner = new Cloner();
                // Dates, the room count and the midnight flag come from this clone, while the
                // guest counts at 236–237 are read from the original model.
                HotelDatePersonChangeFragment.RoomDateChangePopModel cmodel = (HotelDatePersonChangeFragment.RoomDateChangePopModel) cloner.clone(model);
                listCacheBean.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(cmodel.checkInDate, 6);
                listCacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(cmodel.checkOutDate, 6);
                listCacheBean.isTodayBeforeDawn = cmodel.isTodayMidnight;
                listCacheBean.setRoomQuantity(cmodel.roomNum);
                // inquireCacheBean is given the same dates, room count and before-dawn flag as
                // listCacheBean, so the two beans agree.
                inquireCacheBean.checkInDate = listCacheBean.checkInDate;
                inquireCacheBean.checkOutDate = listCacheBean.checkOutDate;
                inquireCacheBean.setRoomQuantity(cmodel.roomNum);
                inquireCacheBean.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;

                clickViewHolder.checkInDateText.setText(DateUtil.getCalendarStrBySimpleDateFormat(cmodel.checkInDate, 17));
                clickViewHolder.checkOutDateText.setText(DateUtil.getCalendarStrBySimpleDateFormat(cmodel.checkOutDate, 17));

                // The cast assumes the "filter_child_age" virtual root is a
                // HotelAdultChildFilterRoot.
                HotelAdultChildFilterRoot root = (HotelAdultChildFilterRoot) listCacheBean.hotelCommonFilterRoot
                        .getVirtualFilterRoot("filter_child_age");
                clickViewHolder.adultCountText.setText(String.valueOf(root.adultSelectCount()));
                clickViewHolder.childCountText.setText(String.valueOf(root.childSelectCount()));
                listCacheBean.updateRoomNumAndGuestsNum(model.roomNumAndGuestsNumEditModel);
                inquireCacheBean.updateRoomNumAndGuestsNum(model.roomNumAndGuestsNumEditModel);
                requestType = 268435468;
                // The price filter is recomputed with the day count of the new dates before
                // requestService, so the request sees the updated filter.
                if (listCacheBean.viewTotalPriceType == 2) {
                    // 总价
                    FilterUtils.handleCityPrice(listCacheBean.hotelCommonFilterRoot);
                    FilterUtils.handleTotalPrice(1,
                            HotelUtil.getDayCount(listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn),
                            listCacheBean.hotelCommonFilterRoot, 0);
                }
                requestService();
                updateCookie();
                createSession();
                // Scrolls back to the first row, because the list is reloaded for the new dates.
                listView.setSelection(0);
                dismissDatePersonChange();

                // Runs last, so the global cache changes only when every earlier step succeeded.
                HotelGlobalDateCache.getInstance().update(listCacheBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private List<View> filterViews = new ArrayList<>();
    private LinearLayout topFilterBar;
    private View tileContainer, dropDownContainer;

    private View.OnClickListener filterItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("046a02bae968fe7cd937f126934c1e2b", 1) != null) {
                ASMUtils.getInterface("046a02bae968fe7cd937f126934c1e2b", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }

            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            if (null == listCacheBean) {
                return;
            }

            // Checked before any panel or selection changes.
            boolean isCityStrategyItem = isChildOfListHeader(v);

            FilterChangeCallback changeCallback;
            FilterNode selectedNode = (FilterNode) v.getTag();
            // Tapping an unlimited node that is already selected changes nothing.
            if (selectedNode instanceof UnlimitedFilterNode && selectedNode.isSelected()) {
                return;
            }
            boolean isTopFilterOfBusinessDistrict = listCacheBean.isTopFilterOfBusinessDistrict;
            if (listCacheBean != null && isTopFilterOfBusinessDistrict) {
                if (v.getParent() != null && v.getParent() instanceof ViewGroup && selectedNode != null) {
                    int filterIndex = ((ViewGroup) v.getParent()).indexOfChild(v);
                    //第一次点击非第一个筛选器时，记录是点击的第几个筛选器
                    listCacheBean.businessDistrictDescriptionIndex = selectedNode.isSelected() ? 0 : filterIndex;
                }
            }

            if (selectedNode instanceof FilterGroup) {
                Serializable serializable = selectedNode.getData();
                // Groups whose style is 2L open the tile panel and all others open the drop-down.
                // Opening either one dismisses the other first.
                if (serializable instanceof FilterViewModelData && ((FilterViewModelData) serializable).realData.extra.style == 2L) {
                    dismissTopFilterDropDown();

                    String tileFragmentTag = HotelFilterTileFragment.class.getSimpleName();
                    FragmentManager fm = getFragmentManager();
                    HotelFilterTileFragment filterFragment = (HotelFilterTileFragment) fm.findFragmentByTag(tileFragmentTag);
                    // Shows the panel when no fragment is attached or its container is hidden. A
                    // new fragment is added only if none exists under the tag; otherwise the
                    // existing one is shown again.
                    if (filterFragment == null || HotelUtils.isViewInvisible(tileContainer)) {
                        setFilterBarVisibility(tileContainer, v, selectedNode, true);
                        if (fm.findFragmentByTag(tileFragmentTag) == null) {
                            HotelFilterTileFragment fragment = HotelFilterTileFragment.newInstance(listCacheBean.hotelCommonFilterRoot, (FilterGroup) selectedNode, HotelListFragment.this, topFilterBar.indexOfChild(v), listCacheBean.isOverseasHotel());
                            fragment.setTargetFragment(HotelListFragment.this, 0);
                            changeCallback = new FilterChangeCallback(v, selectedNode);
                            fragment.setOnHotelTileFilterDismissCallback(changeCallback);
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.add(906560077, fragment, tileFragmentTag);
                            // Added to the back stack, so Back removes the panel.
                            // commitAllowingStateLoss lets the commit run after state is saved, at
                            // the cost of losing it if the activity is restored.
                            ft.addToBackStack(tileFragmentTag);
                            ft.commitAllowingStateLoss();
                        }
                    } else {// hide the filter tile fragment
                        setFilterBarVisibility(tileContainer, v, selectedNode, false);
                        filterFragment.setFilterRoot((FilterGroup) selectedNode);
                        filterFragment.dismissSelf();
                        // A fresh callback bound to the tapped view replaces the old one before
                        // dismissal, so the refresh after closing targets this item.
                        changeCallback = new FilterChangeCallback(v, selectedNode);
                        filterFragment.setOnHotelTileFilterDismissCallback(changeCallback);
                        dismissFilterTileFragment();
                    }
                } else {
                    dismissFilterTileFragment();

                    String tagTag = HotelListTopFilterDropDownFragment.class.getSimpleName();
                    HotelListTopFilterDropDownFragment fragmentPopup = (HotelListTopFilterDropDownFragment) getFragmentManager().findFragmentByTag(tagTag);
                    if (fragmentPopup == null || dropDownContainer.getVisibility() != View.VISIBLE) {// show the filter drop down fragment
                        setFilterBarVisibility(dropDownContainer, v, selectedNode, true);
                        if (getFragmentManager().findFragmentByTag(tagTag) == null) {
                            HotelListTopFilterDropDownFragment fragment = HotelListTopFilterDropDownFragment.instance((FilterGroup) selectedNode, listCacheBean.hotelCommonFilterRoot, topFilterBar.indexOfChild(v), listCacheBean.isOverseasHotel());
                            fragment.setTargetFragment(HotelListFragment.this, 0);
                            changeCallback = new FilterChangeCallback(v, selectedNode);
                            fragment.setOnHotelTileFilterDismissCallback(changeCallback);
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.add(906560076, fragment, tagTag);
                            ft.addToBackStack(tagTag);
                            ft.commitAllowingStateLoss();
                        }
                    } else {
                        // hide the filter drop down fragment
                        setFilterBarVisibility(dropDownContainer, v, selectedNode, false);
                        changeCallback = new FilterChangeCallback(v, selectedNode);
                        fragmentPopup.setOnHotelTileFilterDismissCallback(changeCallback);
                        fragmentPopup.dismissSelf();
                    }
                }
            } else {
                // A plain filter item closes both panels and toggles its own selection in place.
                HotelUtils.setViewVisiblity(dropDownContainer, false);
                HotelUtils.setViewVisiblity(tileContainer, false);
                int cityId = (listCacheBean != null && listCacheBean.cityModel != null) ? listCacheBean.cityModel.cityID : 0;
                HotelLogUtil.traceListFastFilterLog(selectedNode, topFilterBar.indexOfChild(v), listCacheBean.isOverseasHotel(), cityId);
                selectedNode.requestSelect(!selectedNode.isSelected());

                if (selectedNode != null && selectedNode.getData() instanceof FilterViewModelData) {
                    FilterViewModelData filterModelData = (FilterViewModelData) selectedNode.getData();
                    if (filterModelData.realData == null || filterModelData.realData.operation == null || filterModelData.realData.operation.relatedFilterDataList == null) {
                    } else {
                        for (HotelCommonFilterData filterData : filterModelData.realData.operation.relatedFilterDataList) {
                            if (HotelSortRoot.sGroupType.equals(filterData.type)) {
                                // isSelectedByUser follows this node's selection only when one of
                                // its related filters belongs to the sort group type.
                                listCacheBean.isSelectedByUser = selectedNode.isSelected();
                            }
                        }
                    }

                    if (filterModelData != null && filterModelData.realData != null && "14".equalsIgnoreCase(filterModelData.realData.data.type)) {
                        FilterUtils.userActionFilterNode(selectedNode, true);
                    }
                }

                // Deselecting a POI node also clears every selection in group "14".
                if (FilterUtils.isPoiFilterNode(selectedNode) && !selectedNode.isSelected()) {
                    FilterUtils.clearGroup(listCacheBean.hotelCommonFilterRoot, "14");
                }

                // Trace parameters are rebuilt after the selection changes and before the bar is
                // redrawn.
                HotelLogUtil.traceHotelListSelfDefineSpecialInfo(traceParams, listCacheBean); // 更新埋点数据

                refreshTopFilterBarAll(selectedNode);
                if (listCacheBean.isHitCityStrategyNewVersion && isCityStrategyItem && selectedNode != null) {
                    // Stores the node's character code when it is selected, or an empty string
                    // when it is deselected.
                    listCacheBean.cityStrategyLatestClickExposedFilterId = selectedNode.isSelected() ? selectedNode.getCharacterCode() : "";
                }
            }
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (ASMUtils.getInterface("b02b54e49fe822e2e4e8b3cad5349541", 1) != null) {
                ASMUtils.getInterface("b02b54e49fe822e2e4e8b3cad5349541", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
                return;
            }
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            // The share image rect is taken from the tapped row before the click is handled.
            updateShareImageRect(view);
            onRecommendItemClick(position);
        }
    };

    private SearchBarViews clickViewHolder;

    private boolean filterStateChanged = false;

    private int commercialFilterState = -1;

    View.OnClickListener positionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (ASMUtils.getInterface("0bace5108382ad0d9e075cbd94c05409", 1) != null) {
                ASMUtils.getInterface("0bace5108382ad0d9e075cbd94c05409", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (CheckDoubleClick.isFastDoubleClick()) return;
            updateShareImageRect(v);
            // The tapped child view is mapped back to its list position, so it reaches the same
            // handler as a row click.
            onRecommendItemClick(listView.getPositionForView(v));
        }
    };

    AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (ASMUtils.getInterface("3500506afd6fd9a832b9dc308f19646c", 1) != null) {
                return (boolean) ASMUtils.getInterface("3500506afd6fd9a832b9dc308f19646c", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
            }
            // Returns false on both paths, so a long press is never consumed here.
            if (CheckDoubleClick.isFastDoubleClick()) return false;
            return false;
        }
    };

}
