package ctrip.android.hotel.view.UI.list;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.R;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.TimeStat;
import ctrip.android.hotel.common.messagepush.HotelListPriceChangeStayHelper;
import ctrip.android.hotel.common.preloadroomlist.HotelRoomPriceListPreloadManager;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.monitor.logubt.HotelLogGlobalConfig;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.storage.session.Session;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterChangeListener;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder;
import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordActivity;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter2;
import ctrip.android.hotel.view.UI.list.adapter.RecommendCitiesAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.SectionHeaderView;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchAdvantageHelper;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchPriceUtils;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchProgressHelper;
import ctrip.android.hotel.view.UI.list.commercial.helper.CommercialFilterHelper;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleController;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelDatePersonChangeFragment;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelSortRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelDateViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("deprecation")
public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback {

    private SectionHeaderView headerAdapter;
    private CityStrategyHelper clickViewHolder;
    private HotelFilterBarParentHolder filterBarHolder;
    private View dropDownContainer;
    private View dropDownOverlay;
    private HotelListPageHelper cityStrategyHelper;
    private HorizontalScrollView filterScrollView;
    private View emptyView;
    private LinearLayout contentLayout;
    private View tipView;
    private LinearLayout topFilterBar;
    private CommercialFilterHelper commercialFilterHelper;
    private Uri pageUri;
    private HotelDatePersonChangeFragment dateChangeFragment;
    private InsertModuleController insertModuleHelper;
    private HotelListPriceChangeStayHelper priceChangeStayHelper;
    private BatchProgressHelper batchProgressHelper;
    private BatchAdvantageHelper batchAdvantageHelper;
    private ImageView backImageView;
    private PinnedHeaderListView listView;
    private HotelListAdapter2 listAdapter;
    private HotelListAdapter hotelListAdapter;
    private RecommendCitiesAdapter expandAdapter;
    /**
     * Starts at the same type that triggers the render mark in onSenderSuccess.
     */
    private int requestType = 268435456;

    private HotelListCacheBean listCacheBean = new HotelListCacheBean();

    private boolean commercialFilterEnabled = false;

    private boolean hasPendingRefresh = false;
    private boolean isRefreshing = false;

    private boolean initialLoad = true;
    /**
     * Holds trace values until the next logged success, which removes them.
     */
    private Map<String, String> traceParams = new HashMap<>();

    private boolean couponRequested = false;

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
            // A callback built without a view ignores filter changes. Otherwise the bar is
            // refreshed before the tiles are synced and the icon updated.
            if (view != null) {
                HotelListFragment.this.refreshTopFilterBar();
                HotelListFragment.this.syncFilterTileFragment();
                HotelListFragment.this.updateFilterIcon(false, view, filterNode);
            }
        }
    }

    private void showKeywordSearch() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 74) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 74).accessFunc(74, new Object[0], this);
            return;
        }
        Intent intent = new Intent(getActivity(), HotelKeywordActivity.class);
        intent.putExtra("city", listCacheBean.cityModel);

        FilterNode filterNode = listCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        FilterViewModelData data;
        // With no keyword selected, a null "keyword" extra is sent.
        if (filterNode != null) {
            data = (FilterViewModelData) filterNode.getData();
        } else {
            data = null;
        }
        intent.putExtra("keyword", data);

        HotelDateViewModel dateViewModel = new HotelDateViewModel();
        dateViewModel.checkInDate = listCacheBean.checkInDate;
        dateViewModel.checkOutDate = listCacheBean.checkOutDate;
        dateViewModel.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
        intent.putExtra("date", dateViewModel);
        intent.putExtra("recommend_keyword", listCacheBean.recommendKeyWord);
        intent.putExtra("from", 2);
        intent.putExtra("peacock", true);
        intent.putExtra("source_from_tag", listCacheBean.sourceTag);
        intent.putExtra("location", listCacheBean.isFromLocation);
        // The category extra is added only for overseas hotels. Otherwise it is absent.
        if (listCacheBean.isOverseasHotel()) {
            intent.putExtra("hotel_category", 2);
        }
        // The filter root travels through the session under "filterRoot" rather than in the
        // intent.
        Session.getSessionInstance().putAttribute("filterRoot", listCacheBean.hotelCommonFilterRoot);
        // Started from the activity, so the result with request code 4352 reaches the activity's
        // onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 4352);
    }

    private void refreshAdultChild() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 75) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 75).accessFunc(75, new Object[0], this);
            return;
        }
        if (getActivity() != null && listCacheBean != null) {
            // Only the older adult/child UI is refreshed here. When the new one is active, this
            // method does nothing.
            if (!HotelUtils.isNewAdultChild(listCacheBean.isOverseasHotel())) {
                clickViewHolder.updateAdultChildView(listCacheBean);
            }
        }
    }

    @SuppressWarnings("unused")
    private void showDatePersonChangePopup() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 76) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 76).accessFunc(76, new Object[0], this);
            return;
        }
        if (listCacheBean != null) {
            HotelDatePersonChangeFragment.RoomDateChangePopModel model = new HotelDatePersonChangeFragment.RoomDateChangePopModel();
            model.checkInDate = DateUtil.getCalendarByDateStr(listCacheBean.checkInDate);
            model.checkOutDate = DateUtil.getCalendarByDateStr(listCacheBean.checkOutDate);
            model.isTodayMidnight = listCacheBean.isTodayBeforeDawn;
            // 2 marks overseas, 1 domestic. The same value is used for the keyword screen's
            // category.
            model.hotelType = listCacheBean.isOverseasHotel() ? 2 : 1;
            model.isFromModifyOrder = false;
            model.roomNum = listCacheBean.getRoomQuantity();
            model.cityID = listCacheBean.cityModel.cityID;
            model.nightNum =
                    HotelUtil.getDayCount(listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn);
            String tag = HotelDatePersonChangeFragment.class.getSimpleName();
            FragmentManager manager = getFragmentManager();
            dateChangeFragment = new HotelDatePersonChangeFragment();
            if (listCacheBean.isHitCityStrategyForRecreation || listCacheBean.isHitCityStrategyForSanya
                    || listCacheBean.isHitCityStrategyForFourCity || listCacheBean.isHitCityStrategyNewVersion) {
                dateChangeFragment.setHitListHeaderImage(true);
            }

            dateChangeFragment.setHotelListCacheBean(listCacheBean);

            // The container is repositioned before the popup is added, for the new-version and
            // Sanya layouts only.
            if (listCacheBean.isHitCityStrategyNewVersion || listCacheBean.isHitCityStrategyForSanya) {
                adjustPopupLayout();
            }

            // A new popup is added only when none with this tag is attached. It is placed in the
            // city-strategy container when any strategy flag is set, otherwise in the activity's
            // content view.
            if (manager.findFragmentByTag(tag) == null) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                int id = android.R.id.content;
                if ((listCacheBean.isHitCityStrategyForRecreation || listCacheBean.isHitCityStrategyForFourCity
                        || listCacheBean.isHitCityStrategyForSanya
                        || listCacheBean.isHitCityStrategyNewVersion)) {
                    id = R.id.city_strategy_container;
                }
                fragmentTransaction.add(id, dateChangeFragment, tag);
                fragmentTransaction.addToBackStack(tag);
                // Allows committing after state has been saved. The transaction can then be lost
                // if the activity is recreated.
                fragmentTransaction.commitAllowingStateLoss();
            }

            dateChangeFragment.setData(model);
            dateChangeFragment.setOnClickFinishListener(calendarChangeListener);
        }
    }

    private void adjustPopupLayout() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 77) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 77).accessFunc(77, new Object[0], this);
            return;
        }

        // Returns silently when the activity is finishing or the view is not yet created or
        // already destroyed.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        View view = getView().findViewById(R.id.city_strategy_container);
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            if (frameLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                // The container stops sitting below its anchor and is instead offset from the top
                // by the status bar height plus 50 dp.
                layoutParams.removeRule(RelativeLayout.BELOW);
                layoutParams.topMargin =
                        CtripStatusBarUtil.getStatusBarHeight(getActivity()) + DeviceUtil.getPixelFromDip(50f);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CtripCalendarSelectModel model) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 78) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 78).accessFunc(78, new Object[]{model}, this);
            return;
        }
        // With the older adult/child UI, the calendar result updates the list directly and re-runs
        // the search. With the new UI, it is forwarded to the date popup.
        if (clickViewHolder != null && !HotelUtils.isNewAdultChild(listCacheBean.isOverseasHotel())) { // 每次将日历选择的数据同步进来，按照正常处理
            clickViewHolder.updateDate(listCacheBean, model);
            refreshTitleBar();
            onSelectFinish(listCacheBean.hotelCommonFilterRoot, null, "");
        } else {
            String pageName = (String) Session.getSessionInstance().getAttribute("KEY_PAGE_NAME");
            // Forwarded only when no page name is stored or it is this activity, both dates are
            // set and a popup has been created.
            if ((StringUtil.emptyOrNull(pageName) || HotelListActivity.class.getSimpleName().equals(pageName))
                    && model.leftSelectDate != null && model.rightSelectDate != null && dateChangeFragment != null) {
                dateChangeFragment.onCalendarSelected(model);
            }
        }
    }

    /**
     * 重置筛选条件，不改变时间仓中时间
     */
    private void resetFiltersAndSearch() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 79) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 79).accessFunc(79, new Object[0], this);
            return;
        }
        HotelCommonAdvancedFilterRoot filterRoot = listCacheBean.hotelCommonFilterRoot;
        // Group "14" is the same group that refreshListData treats as the district selection.
        FilterUtils.clearRootRemainPriceStarAdult(filterRoot);
        FilterUtils.clearKeywordFilterGroup(filterRoot);
        FilterUtils.clearGroup(filterRoot, "14");
        listCacheBean.destPositionName = "";
        listCacheBean.isSelectedByUser = false;
        listCacheBean.smartSort = -1;
        // A price type of 2 falls back to 1. Any other value is kept.
        if (listCacheBean.viewTotalPriceType == 2) {
            listCacheBean.viewTotalPriceType = 1;
        }
        filterRoot.extendSearch(true);

        onSelectFinish(filterRoot, null, "keyword");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 80) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 80)
                    .accessFunc(80, new Object[]{item}, this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRefresh() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 81) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 81).accessFunc(81, new Object[0], this);
            return;
        }
        // The list switches to the related city only when its ID is non-zero and differs from the
        // current city.
        if (listCacheBean != null && listCacheBean.cityModel != null && listCacheBean.relatedCityInfoModel != null
                && (listCacheBean.relatedCityInfoModel.cityID != 0)
                && (listCacheBean.relatedCityInfoModel.cityID != listCacheBean.cityModel.cityID)) {
            HotelCity cityModel = new HotelCity();
            cityModel.cityID = listCacheBean.relatedCityInfoModel.cityID;
            cityModel.districtID = listCacheBean.relatedCityInfoModel.districtID;
            if (listCacheBean.relatedCityInfoModel.isOversea) {
                cityModel.countryEnum = CityModel.CountryEnum.Global;
            } else {
                cityModel.countryEnum = CityModel.CountryEnum.Domestic;
            }
            cityModel.cityName = listCacheBean.relatedCityInfoModel.name;
            HotelLogUtil.e("country_onRefresh", "关联城市 =" + cityModel.cityID);
            listCacheBean.cityModel = cityModel;
            HotelLogUtil.e("country_onRefresh_type",
                    "关联城市 =" + (cityModel.countryEnum == CityModel.CountryEnum.Global ? "2" : "1"));
            listCacheBean.hotelCommonFilterRoot =
                    HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.hotelCommonFilterRoot, cityModel);
            // Coordinates are cleared and the enter type set to city center, so the search targets
            // the new city rather than the old position.
            listCacheBean.latitude = "";
            listCacheBean.longitude = "";
            listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            syncFilterRootFromCache();
            // The filter strip scrolls back to its start because its content was rebuilt for the
            // new city.
            filterScrollView.setScrollX(0);
        }
        if (listCacheBean != null) {
            // Reset on every refresh, including when the city is unchanged.
            listCacheBean.queryBitmap = 0L;
            listCacheBean.isFirstWalkDriveDistance = false;
        }
        sendGetHotelOverseasCommerialTask(listCacheBean);
        // The time-zone gap is requested only for a positive city ID.
        if (listCacheBean != null && listCacheBean.cityModel != null && listCacheBean.cityModel.cityID > 0) {
            HotelInquireMainSender.getInstance().sendGetTimeZoneGap(listCacheBean.cityModel, "", "");
        }
        refreshListData();
        syncSessionCookie();
        HotelLogGlobalConfig.getInstance()
                .logServerPageMapTrace((BaseActivity) getActivity(), listCacheBean.getServiceTraceLogId());
    }

    private void refreshListData() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 82) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 82).accessFunc(82, new Object[0], this);
            return;
        }
        if (listCacheBean != null) {
            // Returns early once the activity is gone or finishing, so no views or filter roots
            // are touched after teardown.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            bindZoneOutFilters();
            ViewFactoryManager.mShowImage = HotelUtils.readShowImageSetting();
            listCacheBean.cityModel = resolveCity(listCacheBean.cityModel, listCacheBean.cityIDFromResponse);
            HotelLogUtil.e("country_cityIDFromResponse", "补偿国cityId =" + listCacheBean.cityIDFromResponse);
            // A missing city or city ID 0 skips the filter-root rebuild entirely. The filter bar
            // and list are still refreshed.
            if (listCacheBean.cityModel != null && listCacheBean.cityModel.cityID != 0) {
                // keep the selected location and sort nodes across the rebuilt city filter root
                FilterGroup districtFilterGroup =
                        FilterUtils.find("14", (HotelLocationRoot) listCacheBean.hotelCommonFilterRoot
                                .getVirtualFilterRoot("filter_root_location"));
                // The selected nodes are copied out before getNewCityFilterRoot replaces the root,
                // then re-added to the new root below. District nodes go in first, then sort
                // nodes.
                List<FilterNode> selectedDistrictNodes = new ArrayList<>();
                if (districtFilterGroup != null) {
                    List<FilterNode> nodes = districtFilterGroup.getSelectedLeafNodes();
                    selectedDistrictNodes.addAll(nodes);
                }

                HotelSortRoot sortRoot = (HotelSortRoot) listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot(
                        "filter_root_sort");

                List<FilterNode> selectedSortNodes = new ArrayList<>();

                if (sortRoot != null) {
                    // This replaces the empty list with the sort root's own selection list. When
                    // the sort root is absent, the empty list is kept.
                    selectedSortNodes = sortRoot.getSelectedLeafNodes();
                }

                listCacheBean.hotelCommonFilterRoot =
                        HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.hotelCommonFilterRoot, listCacheBean.cityModel);

                listCacheBean.hotelCommonFilterRoot.setCheckInDate(listCacheBean.checkInDate);
                listCacheBean.hotelCommonFilterRoot.setCheckInDate(listCacheBean.checkOutDate);

                for (FilterNode node : selectedDistrictNodes) {
                    listCacheBean.hotelCommonFilterRoot.addSelectNode(node);
                }

                for (FilterNode node : selectedSortNodes) {

                    listCacheBean.hotelCommonFilterRoot.addSelectNode(node);

                }
            }

            if (filterBarHolder != null) {
                filterBarHolder.bindData();
            }

            if (listView != null) {
                listView.setDefFooterViewVisible(View.VISIBLE);
            }

            refreshListView();
            refreshTitleBar();
            logi("mQuerying :" + mQuering);
            if (clickViewHolder != null && clickViewHolder.clickableView != null) {
                // The clickable view stays enabled while a query is running only if hotels are
                // already shown.
                clickViewHolder.clickableView.setEnabled(!mQuering || listCacheBean.hotelTotal > 0);
                // listAdapter is dereferenced here, so it must be set whenever clickViewHolder is.
                loge("onRefresh.listitemcount:" + listAdapter.getCount());
            }

            if (listCacheBean.hotelTotal > 0) {
                // Timing is armed only when the response has at least one hotel.
                TimeStat.getStat(getActivity()).setReadyToRecord(true);
            }
            saveMarketingLog();
        }
    }

    private void refreshBatchPrice() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 83) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 83).accessFunc(83, new Object[0], this);
            return;
        }
        if (this.isBatchPriceMode()) {
            // batchProgressHelper and batchAdvantageHelper are dereferenced without a null check,
            // so both must exist whenever batch-price mode is possible.
            View batchServiceLayout = batchProgressHelper.getBatchServiceLayout();
            if (batchServiceLayout != null) {
                // The batch layout is shown only when there is batch time left and at least one
                // hotel. The same condition decides below whether the service runs.
                batchServiceLayout.setVisibility((listCacheBean.nextHotelBatchRefreshPolicy.allBatchTime > 0
                        && !listCacheBean.hotelList.isEmpty()) ? View.VISIBLE : View.GONE);
            }
            final boolean shouldExecBatchService =
                    (listCacheBean.nextHotelBatchRefreshPolicy.allBatchTime > 0 && !listCacheBean.hotelList
                            .isEmpty());
            if (shouldExecBatchService) {
                // The first page is copied before the batch request goes out. The progress bar
                // starts last, using the first progress and loading time computed from the cache
                // bean.
                BatchPriceUtils.copyFirstPageData(listCacheBean);
                batchProgressHelper.initLoadTipText();
                batchAdvantageHelper.show();
                BatchPriceUtils.sendBatchService(getActivity(), uiHandler, listCacheBean);
                final int firstProgress = BatchPriceUtils.calcFirstProgress(listCacheBean);
                final int loadingTime = BatchPriceUtils.getFirstLoadingTime(listCacheBean);
                batchProgressHelper.upDateProgress(firstProgress, loadingTime);
            }
        }
    }

    @Override
    protected void onSenderSuccess() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 84) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 84).accessFunc(84, new Object[0], this);
            return;
        }
        // Snapshot of the type that produced this response. Later in this method requestType can
        // be overwritten with 6 or 268435459 before requestService() runs, and the insert-module
        // reset below must still see the type this call started with.
        final int currentRequestType = requestType;
        commercialFilterEnabled = true;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (headerAdapter != null) {
            headerAdapter.rebuild();
        }
        refreshBatchPrice();
        if (shouldRefreshHotels()) {
            loadNextPage();
        }
        HotelRoomPriceListPreloadManager.getInstance().preLoadHotels(this.listCacheBean);
        showHotelCountToast();
        showSimilarHotelToast();
        if (priceChangeStayHelper != null) {
            priceChangeStayHelper.sendDelayTask();
        }
        // The base class handling runs only after batch pricing, paging, preloading and toasts
        // have been started.
        super.onSenderSuccess();

        // 渲染性能打点
        if (requestType == 268435456) {
            // A Handler built here binds to this thread's Looper. The posted event runs after the
            // current message finishes, so the render mark is recorded after the list work done in
            // this call.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("6ac7cabee90eae2d21e4aeee51799a83", 1) != null) {
                        ASMUtils.getInterface("6ac7cabee90eae2d21e4aeee51799a83", 1)
                                .accessFunc(1, new Object[0], this);
                        return;
                    }
                    HotelPerformanceStatisticsHelper.getInstance("o_hotel_inquire_to_list")
                            .addEvent("ui_render");
                }
            });
        }
        if (requestType == 268435468) {
            listView.setSelection(0);
        }
        if (requestType == 268435467) {
            // Replays a touch, scroll, idle cycle so scroll-driven logic runs over the rows now on
            // screen without a real gesture. The visible count is last minus first plus one, e.g.
            // rows 3 to 7 give 5.
            listView.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            listView.onScroll(listView, listView.getFirstVisiblePosition(),
                    listView.getLastVisiblePosition() - listView.getFirstVisiblePosition() + 1, listView.getCount());
            listView.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }

        if (listCacheBean.needNearbyListSender) {
            // The flag is cleared before requesting so that the next success callback does not
            // issue the nearby request again.
            listCacheBean.needNearbyListSender = false;
            requestType = 6;
            requestService();
        }

        // The index condition is not reset here. This branch fires again on every success while
        // currentIndex stays below totalIndex, e.g. 1 < 3 requests again and 3 < 3 stops.
        if (listCacheBean.isNeedMoreRecommendHotel || listCacheBean.notUniqueSearchCurrentIndex < listCacheBean.notUniqueSearchTotalIndex) {
            listCacheBean.isNeedMoreRecommendHotel = false;
            requestType = 268435459;
            requestService();
        }

        //流程链路打点
        if (requestType == 268435456
                || requestType == 268435457
                || requestType == 268435463
                || requestType == 268435468
                || requestType == 268435467
                || requestType == 268435467
                || requestType == 268435470
                || requestType == 268435459
        ) {
            // The cast throws ClassCastException if the fragment is hosted by any other activity.
            // Only a null activity is tolerated.
            HotelListActivity activity = (HotelListActivity) getActivity();
            if (activity != null && !StringUtil.emptyOrNull(listCacheBean.businessCodeTraceLog)) {
                // remove() consumes the pending trace values so each is logged only once. Either
                // value is null when nothing was stored under that key.
                String tts = traceParams.remove("tts");
                String type = traceParams.remove("type");
                activity.logListTrace("o_hotel_trace_id",
                        HotelLogUtil.printTraceIDLogforList(listCacheBean.businessCodeTraceLog,
                                listCacheBean.traceIDTraceLog, tts, type));
            }
        }

        // Uses the snapshot, so the insert modules are rebuilt for the response that just arrived
        // even if a follow-up request was queued above.
        if ((currentRequestType == 268435468 || currentRequestType == 268435470
                || currentRequestType == 268435456) && insertModuleHelper != null) {
            insertModuleHelper.reset();
            insertModuleHelper.refresh();
        }

        registerPriceChangePush();
        // These per-search flags are cleared after every successful response, whatever its type.
        listCacheBean.isHasSelectNoInn = false;
        listCacheBean.hasAppendToKeyword = false;
        requestAdultChildLabel();

        // replay a scroll cycle so the helper sees the currently visible items
        if (commercialFilterHelper != null) {
            commercialFilterHelper.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            commercialFilterHelper.onScroll(listView, listView.getFirstVisiblePosition(),
                    listView.getLastVisiblePosition() - listView.getFirstVisiblePosition() + 1, listView.getCount());
            commercialFilterHelper.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }
    }

    private boolean shouldRefreshHotels() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 85) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 85)
                    .accessFunc(85, new Object[0], this);
        }
        // An interested-hotel list never triggers loadNextPage, whatever the request type.
        return !listCacheBean.isInterestedHotel && (requestType == 268435456 ||
                requestType == 268435457 ||
                requestType == 268435463 ||
                requestType == 268435468 ||
                requestType == 268435470 ||
                requestType == 268435472 ||
                requestType == 6 ||
                requestType == 268435459);
    }

    private boolean isBatchPriceMode() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 86) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 86)
                    .accessFunc(86, new Object[0], this);
        }
        // A subset of the types in shouldRefreshHotels. Types 268435457, 6 and 268435459 can load
        // the next page but never start batch pricing.
        return requestType == 268435456 ||
                requestType == 268435463 ||
                requestType == 268435468 ||
                requestType == 268435470 ||
                requestType == 268435472;
    }

}
