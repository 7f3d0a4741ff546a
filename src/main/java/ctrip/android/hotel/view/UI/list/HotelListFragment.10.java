package ctrip.android.hotel.view.UI.list;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.messagepush.HotelListPriceChangeStayHelper;
import ctrip.android.hotel.common.messagepush.HotelPriceChangeObserver;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.UI.detail.HotelUserEncourageUtil;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterChangeListener;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder;
import ctrip.android.hotel.view.UI.filter.HotelFilterTileFragment;
import ctrip.android.hotel.view.UI.filter.HotelListTopFilterDropDownFragment;
import ctrip.android.hotel.view.UI.list.adapter.NearbyListAdapter;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchAdvantageHelper;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchPriceUtils;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchProgressHelper;
import ctrip.android.hotel.view.UI.list.commercial.filter.CommercialFilterHelper;
import ctrip.android.hotel.view.UI.list.helper.citystrategy.CityStrategyHelper;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleController;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelDatePersonChangeFragment;
import ctrip.android.hotel.view.common.widget.DraggableLayout;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.util.DeviceInfoUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List fragment for hotel search results. Every method first asks ASMUtils for an interface under
 * this class's key and the method's own index. When one is returned, its accessFunc runs in place
 * of the whole body, with the arguments boxed into an Object array. Each index must stay unique to
 * one method.
 */
public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback {
    private static final String TAG = HotelListFragment.class.getSimpleName();
    private SectionedListAdapter.AdapterInfo mainAdapterInfo;
    private SectionedListAdapter.AdapterInfo secondaryAdapterInfo;
    private SectionedListAdapter.AdapterInfo tertiaryAdapterInfo;
    private ListClickViewHolder clickViewHolder;
    private HotelFilterBarParentHolder filterBarHolder;
    private HotelFilterHelper filterController;
    private View fastFilterBar;
    private LinearLayout filterContainerLayout;
    private View fastFilterDivider;
    private LinearLayout overseaCommercialFilterLayout;
    private CityStrategyHelper cityStrategyHelper;
    private CommercialFilterHelper commercialFilterHelper;
    private MyNearbyLocator nearbyLocator;
    private View topHeaderView;
    private InsertModuleController insertModuleController;
    private HotelListPriceChangeStayHelper priceChangeStayHelper;
    private BatchProgressHelper batchProgressHelper;
    private BatchAdvantageHelper batchAdvantageHelper;
    private LinearLayout batchLayout;
    private SectionedListAdapter.AdapterInfo additionalAdapterInfo;
    private LinearLayout topFilterBarLayout;
    private CtripLoadingLayout loadingLayout;
    private DraggableLayout draggableLayout;
    private PinnedHeaderListView hotelListView;
    private NearbyListAdapter listAdapter2;
    /**
     * Selects which request onRequetService sends. The initial value, and any value not matched
     * there, falls through to sendSearchHotelList2.
     */
    private int requestType = 268435456;
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();
    private boolean commercialFilterEnabled = false;
    private boolean isRefreshing = false;
    private boolean hasPendingUpdate = false;
    private boolean filterToastShown = false;
    private boolean hasPendingFilterChange = false;
    private boolean hasInitialized = false;
    private HotelPriceChangeObserver priceChangeObserver = new HotelPriceChangeObserver();
    private boolean isPageVisible = false;
    private final ListSessionState listRequestHelper = new ListSessionState();

    private class TopFilterChangeListener implements FilterChangeListener {
        private View anchorView;
        private FilterNode filterNode;

        public TopFilterChangeListener(View view, FilterNode node) {
            anchorView = view;
            filterNode = node;
        }

        @Override
        public void onFilterChanged() {
            // The inner class uses its own dispatch key, with index 1.
            if (ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1) != null) {
                ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1).accessFunc(1, new Object[0], this);
            } else if (anchorView != null) {
                // The bar is redrawn and the open tile fragment is re-pointed at the fresh group
                // before the arrow is reset. The arrow is always set to the collapsed state here.
                HotelListFragment.this.refreshTopFilterBar();
                HotelListFragment.this.syncTileFilterRoot();
                HotelListFragment.this.setFilterArrowIcon(false, anchorView, filterNode);
            }
        }
    }

    private void updateFilterTextStyle(FilterNode node, TextView view) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 110) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 110)
                    .accessFunc(110, new Object[]{node, view}, this);
        } else if (node != null && view != null && getActivity() != null) {
            view.setPadding(DeviceInfoUtil.getPixelFromDip(8.0F), 0, DeviceInfoUtil.getPixelFromDip(8.0F), 0);
            // The text color comes from a state list, so the selected flag set below decides which
            // color shows. Style 1 is bold and 0 is normal, matching the selection.
            ColorStateList colorStateList = getActivity().getResources().getColorStateList(906428542);
            view.setSelected(node.isSelected());
            if (node.isSelected()) {
                view.setTypeface(Typeface.defaultFromStyle(1));
            } else {
                view.setTypeface(Typeface.defaultFromStyle(0));
            }
            view.setTextColor(colorStateList);
        }
    }

    // Picks the arrow drawable from the node's selection state and whether its panel is open.
    private void setFilterArrowIcon(boolean expanded, View view, FilterNode node) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 111) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 111)
                    .accessFunc(111, new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0), view, node}, this);
        } else if (view != null && getActivity() != null && getResources() != null) {
            // node is read without a null check, so callers must pass a non-null node.
            boolean selected = node.isSelected();
            // There are four icons: collapsed or expanded, each in an unselected and a selected
            // variant. The collapsed id starts as the unselected one and is replaced only when the
            // node is selected.
            int collapsedIconId = 906101339;
            int expandedIconId;
            if (!selected) {
                expandedIconId = 906101342;
            } else {
                collapsedIconId = 906101338;
                expandedIconId = 906101341;
            }
            Drawable drawable;
            if (expanded) {
                drawable = getResources().getDrawable(expandedIconId);
            } else {
                drawable = getResources().getDrawable(collapsedIconId);
            }
            // Only TextViews get an icon; any other view is left untouched. Bounds are set
            // explicitly to 8dp square because setCompoundDrawables uses the drawable's current
            // bounds as they are.
            if (view instanceof TextView && drawable != null) {
                TextView textView = (TextView) view;
                drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(8.0F), DeviceInfoUtil.getPixelFromDip(8.0F));
                textView.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    // Hands the matching fast-filter group to the open tile fragment.
    private void syncTileFilterRoot() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 112) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 112).accessFunc(112, new Object[0], this);
        } else {
            // The tile fragment is matched against the children of the fast-filter root by
            // filterID. The first matching group wins, and nothing changes when no child matches.
            FilterGroup virtualFilterRoot = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                Fragment fragment = fragmentManager.findFragmentByTag(HotelFilterTileFragment.class.getSimpleName());
                if (fragment != null && fragment instanceof HotelFilterTileFragment && virtualFilterRoot != null) {
                    HotelFilterTileFragment tileFragment = (HotelFilterTileFragment) fragment;
                    for (FilterNode node : virtualFilterRoot.getChildren(false)) {
                        if (node instanceof FilterGroup) {
                            Serializable data = node.getData();
                            // Only children whose data is a FilterViewModelData take part. Their
                            // realData.data must be non-null for the comparison.
                            if (data instanceof FilterViewModelData
                                    && ((FilterViewModelData) data).realData.data.filterID
                                    .equals(tileFragment.getFilterGroupId())) {
                                tileFragment.setFilterRoot((FilterGroup) node);
                                return;
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    private void restoreAndDismissTileFilter() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 113) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 113).accessFunc(113, new Object[0], this);
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                Fragment fragment = fragmentManager.findFragmentByTag(HotelFilterTileFragment.class.getSimpleName());
                // The fragment is looked up by its class's simple name as the tag. When none is
                // attached this does nothing.
                if (fragment != null && fragment instanceof HotelFilterTileFragment) {
                    HotelFilterTileFragment tileFragment = (HotelFilterTileFragment) fragment;
                    tileFragment.restore();
                    tileFragment.dismissSelf();
                }
            }
        }
    }

    private void dismissTopFilterDropDown() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 114) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 114).accessFunc(114, new Object[0], this);
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            String simpleName = HotelListTopFilterDropDownFragment.class.getSimpleName();
            if (fragmentManager != null) {
                // The cast is unchecked: any other fragment type stored under this tag would throw
                // ClassCastException.
                HotelListTopFilterDropDownFragment fragment = (HotelListTopFilterDropDownFragment) fragmentManager.findFragmentByTag(simpleName);
                if (fragment != null) {
                    fragment.dismissSelf();
                }
            }
        }
    }

    private void dismissDatePersonChange() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 115) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 115).accessFunc(115, new Object[0], this);
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            String simpleName = HotelDatePersonChangeFragment.class.getSimpleName();
            if (fragmentManager != null) {
                HotelDatePersonChangeFragment fragment = (HotelDatePersonChangeFragment) fragmentManager.findFragmentByTag(simpleName);
                if (fragment != null) {
                    fragment.dismissSelf();
                }
            }
        }
    }

    private boolean isInTopFilterBar(View view) {
        return ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 116) != null
                ? ((Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 116)
                .accessFunc(116, new Object[]{view}, this)).booleanValue()
                : view != null && view.getParent() instanceof View ? (View) view.getParent() == topFilterBarLayout : false;
    }

    private void setFilterPanelVisible(View panel, View anchor, FilterNode node, boolean visible) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 117) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 117)
                    .accessFunc(117, new Object[]{panel, anchor, node, new Byte(visible ? (byte) 1 : (byte) 0)}, this);
        } else {
            // Panel visibility and the arrow are changed together, so the arrow always shows
            // expanded exactly when the panel is visible.
            HotelUtils.setViewVisiblity(panel, visible);
            setFilterArrowIcon(visible, anchor, node);
        }
    }

    public void refreshTopFilterBarAll(FilterNode node) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 118) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 118).accessFunc(118, new Object[]{node}, this);
        } else if (node != null) {
            refreshTopFilterBar();
            Map<String, Object> map = new HashMap<>();
            // The choice is logged before any request is made. The cast below requires the node's
            // data to be a FilterViewModelData.
            map.put("filterName", node.getDisplayName());
            FilterViewModelData data = (FilterViewModelData) node.getData();
            map.put("filter_id", data.realData.data.filterID);
            map.put("cityid", listCacheBean.getCityId());
            HotelActionLogUtil.logCode("c_choose_item", map);
            // The total-price node does not act as a filter. It flips the price display mode and
            // then re-queries. Both branches set the same request type before the query.
            if (FilterUtils.HOTEL_LOOK_TOTAL_PRICE.equals(data.realData.data.filterID)) {
                toggleTotalPrice();
                requestType = 268435468;
                onSelectFinish(listCacheBean.hotelCommonFilterRoot, null, null);
            } else {
                requestType = 268435468;
                filterBarHolder.bindData();
                // Selecting the nearby node starts location and sends no list request from here.
                // When the locator is null, or the node was deselected, the query goes out at
                // once.
                if (FilterUtils.isMyNearByFilterNode(node) && node.isSelected() && nearbyLocator != null) {
                    nearbyLocator.locate();
                } else {
                    onSelectFinish(listCacheBean.hotelCommonFilterRoot, null, null);
                }
            }
        }
    }

    // Switches between nightly and total price display and adjusts the price filter to match.
    private void toggleTotalPrice() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 119) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 119).accessFunc(119, new Object[0], this);
        } else {
            // A value of 2 switches to 1; any other value switches to 2.
            if (listCacheBean.viewTotalPriceType == 2) {
                listCacheBean.viewTotalPriceType = 1;
                FilterUtils.handleCityPrice(listCacheBean.hotelCommonFilterRoot);
                List<FilterNode> list = FilterUtils.findSelectNodes("15", listCacheBean.hotelCommonFilterRoot);
                if (list != null && list.size() > 0) {
                    // A selected price range is converted using the night count between check-in
                    // and check-out. Without a range, or with no price selection, a count of 1 is
                    // passed.
                    if (list.get(0).getCharacterCode().equals("15|Range")) {
                        FilterUtils.handleTotalPrice(1,
                                HotelUtil.getDayCount(listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn),
                                listCacheBean.hotelCommonFilterRoot, 2);
                    } else {
                        FilterUtils.handleTotalPrice(1, 1, listCacheBean.hotelCommonFilterRoot, 0);
                    }
                } else {
                    FilterUtils.handleTotalPrice(1, 1, listCacheBean.hotelCommonFilterRoot, 0);
                }
            } else {
                listCacheBean.viewTotalPriceType = 2;
                FilterUtils.handleCityPrice(listCacheBean.hotelCommonFilterRoot);
                FilterUtils.handleTotalPrice(1,
                        HotelUtil.getDayCount(listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn),
                        listCacheBean.hotelCommonFilterRoot, 1);
            }
            HotelActionLogUtil.logCode("c_list_totalprice");
        }
    }

    private void updateFastFilterBarVisibility() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 120) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 120).accessFunc(120, new Object[0], this);
        } else {
            FilterGroup virtualFilterRoot = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
            // The bar is shown only when the commercial filter is enabled, no refresh is in
            // progress, and the fast-filter root has children. virtualFilterRoot must be non-null
            // here.
            setFilterBarShown(commercialFilterEnabled && !isRefreshing && !virtualFilterRoot.isEmpty(false));
        }
    }

    private void setFilterBarShown(boolean shown) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 121) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 121)
                    .accessFunc(121, new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this);
        } else {
            // The anchor is cleared on every call; only setOverseaCommercialFilterVisibility sets
            // it again.
            filterController.setAnchorView(null);
            if (shown) {
                fastFilterBar.setVisibility(View.VISIBLE);
                fastFilterDivider.setVisibility(View.VISIBLE);
                // On load-more for a non-overseas list, any open filter is dismissed while the bar
                // is shown.
                if (requestType == 268435457 && listCacheBean != null && !listCacheBean.isOverseasHotel()) {
                    filterController.dismiss();
                }
            } else {
                fastFilterBar.setVisibility(View.GONE);
                fastFilterDivider.setVisibility(View.GONE);
                overseaCommercialFilterLayout.setVisibility(View.GONE);
            }
            updateCommercialFilterState();
        }
    }

    private void updateCommercialFilterState() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 122) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 122).accessFunc(122, new Object[0], this);
        } else if (commercialFilterHelper != null && commercialFilterHelper.isShowing()) {
        }
    }

    public void setOverseaCommercialFilterVisibility(boolean z) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 123) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 123)
                    .accessFunc(123, new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this);
        } else if (z) {
            // Showing requires the same two conditions as the fast bar; hiding is unconditional.
            if (commercialFilterEnabled && !isRefreshing) {
                overseaCommercialFilterLayout.setVisibility(View.VISIBLE);
                filterController.setAnchorView(overseaCommercialFilterLayout);
            }
        } else {
            overseaCommercialFilterLayout.setVisibility(View.GONE);
        }
    }

    private void dismissRecommendFilter() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 124) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 124).accessFunc(124, new Object[0], this);
        } else if (!HotelUtils.isViewInvisible(overseaCommercialFilterLayout) && filterController != null) {
            filterController.dismiss();
        }
    }

    public int getTopCommonBarHeight() {
        return ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 125) != null
                ? ((Integer) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 125)
                .accessFunc(125, new Object[0], this)).intValue()
                : DeviceInfoUtil.getPixelFromDip(listCacheBean.isTopFilterOfBusinessDistrict ? 60 : 38);
    }

    private void updateListFooter() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 126) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 126).accessFunc(126, new Object[0], this);
        } else {
            hotelListView.showDefaultFooterView();
            // While a query is running, the footer stays visible with blank text.
            if (mQuering) {
                hotelListView.setPromptText("");
            } else {
                if (listCacheBean.hasMoreHotel) {
                    hotelListView.resetAll();
                    hotelListView.onLoadMoreComplete();
                } else if (!listCacheBean.isListEmpty() && !listCacheBean.isInterestedHotel && listCacheBean.recommendCities.isEmpty()) {
                    hotelListView.setPromptText(HotelUtils.getStringFromId(906625628));
                    hotelListView.onAllLoaded();
                } else {
                    hotelListView.setPromptText("");
                    hotelListView.hideDefaultFooterView();
                }
                // A collapsed bottom list always hides the footer, overriding the branches above.
                if (listCacheBean.isBottomListCollapse()) {
                    hotelListView.setPromptText("");
                    hotelListView.hideDefaultFooterView();
                }
            }
        }
    }

    private SenderResultModel sendGetHotelListService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 127) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 127).accessFunc(127, new Object[0], this);
        }

        // The distance group is cleared and the bar rebound before sending, so the request and the
        // bar reflect the same filter state.
        listCacheBean.hotelCommonFilterRoot.clearDistanceGroup();
        filterBarHolder.bindData();
        SenderResultModel senderResultModel = HotelListSender.getInstance().sendGetHotelList(listCacheBean, 1, null);
        // Sessions under TAG other than this request's token are cancelled.
        cancelOtherSession(TAG, senderResultModel.getToken());
        return senderResultModel;
    }

    @Override
    protected SenderResultModel onRequetService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 128) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 128).accessFunc(128, new Object[0], this);
        }

        // The refreshing flag is cleared at the start of every request.
        isRefreshing = false;
        // The right button is disabled for every request type except load-more and type 6.
        if (clickViewHolder != null && 268435457 != requestType && 6 != requestType) {
            logi("disable right button:" + requestType);
            clickViewHolder.rightButton.setEnabled(false);
        }
        // Batch state is reset before any branch, so no request starts while an earlier batch task
        // is still live.
        resetBatchState();
        if (requestType == 268435456) {
            return sendSearchHotelList2();
        } else if (268435457 == requestType) {
            return sendLoadMoreHotelList();
        } else if (268435459 == requestType) {
            return sendMoreRecommendRequest();
        } else if (6 == requestType) {
            return buildSenderResult();
        } else if (268435463 == requestType) {
            return sendRefreshService();
        } else if (268435467 == requestType) {
            // The cached list is reset before sending, so results are not appended to earlier
            // ones.
            resetListState();
            return sendGetHotelListService();
        } else if (268435468 == requestType) {
            // The loading text depends on page, load state, overseas or domestic, and city. It is
            // set before progress shows. loadingLayout and cityModel must be non-null here.
            HotelUserEncourageUtil.modifyLoadingText(loadingLayout.loadingLayout.findViewById(R.id.pull_to_refresh_text),
                    HotelUserEncourageUtil.HotelUserEncouragePage.List.getValue(),
                    HotelUserEncourageUtil.HotelUserEncourageLoad.Loading.getValue(),
                    listCacheBean.isOverseasHotel() ? HotelUserEncourageUtil.HotelUserEncourageCountry.Oversea.getValue() : HotelUserEncourageUtil.HotelUserEncourageCountry.Domestic.getValue(),
                    listCacheBean.cityModel.cityID);
            startProgress();
            resetListState();
            dismissRecommendFilter();
            requestInsertBannerDefault();
            return sendGetHotelService();
        } else if (268435470 == requestType) {
            HotelUserEncourageUtil.modifyLoadingText(loadingLayout.loadingLayout.findViewById(R.id.pull_to_refresh_text),
                    HotelUserEncourageUtil.HotelUserEncouragePage.List.getValue(),
                    HotelUserEncourageUtil.HotelUserEncourageLoad.Loading.getValue(),
                    listCacheBean.isOverseasHotel() ? HotelUserEncourageUtil.HotelUserEncourageCountry.Oversea.getValue() : HotelUserEncourageUtil.HotelUserEncourageCountry.Domestic.getValue(),
                    listCacheBean.cityModel.cityID);
            startProgress();
            SenderResultModel senderResultModel = sendGetHotelByUrl();
            requestInsertBannerDefault();
            return senderResultModel;
        } else if (268435471 == requestType) {
            return buildHotelListSenderModel();
        } else if (268435472 == requestType) {
            return HotelListSender.getInstance().sendGetHotelListExpandDistance(listCacheBean);
        } else {
            return sendSearchHotelList2();
        }
    }

    private void resetBatchState() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 129) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 129).accessFunc(129, new Object[0], this);

        } else {
            if (isBatchPriceMode()) {
                listCacheBean.configServiceStartTime();
                listCacheBean.setNewSession();
                listCacheBean.setIsBatchService(false);
                // Queued batch messages are removed before the new one is posted.
                BatchPriceUtils.removeMessage(uiHandler, 6229);
                BatchPriceUtils.sendMessage(uiHandler, 86, 0);
                listCacheBean.clearBatchRequestPolicy();
                SenderResultModel model = listCacheBean.batchTaskResult;
                if (model != null) {
                    // The previous batch task's session is cancelled by its token.
                    cancelOtherSession(TAG, model.getToken());
                }
                if (batchProgressHelper != null) {
                    batchProgressHelper.reset();
                    View v = batchProgressHelper.getBatchServiceLayout();
                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void startProgress() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 130) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 130).accessFunc(130, new Object[0], this);

        } else {
            // With a pending update, the city is refreshed before the base progress starts, the
            // older loading animations are hidden, and the filter bar stays hidden while loading.
            if (hasPendingUpdate) {
                updateCityInProgress();
                super.startProgress();
                hideOldLoadingAnims();
                setFilterBarShown(false);
            } else {
                super.startProgress();
            }
        }
    }

    @Override
    public void stopProgress() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 131) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 131).accessFunc(131, new Object[0], this);

        } else {
            // This mirrors startProgress: with a pending update, the progress view is hidden first
            // and the older animations are restored afterwards.
            if (hasPendingUpdate) {
                hideProgressView();
                super.stopProgress();
                showOldLoadingAnims();
            } else {
                super.stopProgress();
            }
        }
    }

    private void resetListState() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 132) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 132).accessFunc(132, new Object[0], this);

        } else {
            // The bean is reset first, then the main section is collapsed, so the adapter does not
            // stay expanded over an emptied list.
            listCacheBean.reset();
            if (mainAdapterInfo != null) {
                mainAdapterInfo.setIsExpanded(false);
            }
        }
    }
}
