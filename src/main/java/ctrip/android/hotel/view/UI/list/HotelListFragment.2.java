package ctrip.android.hotel.view.UI.list;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.messagepush.HotelListPriceChangeStayHelper;
import ctrip.android.hotel.model.model.BasicItemSetting;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.UI.detail.HotelUserEncourageUtil;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterChangeListener;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter2;
import ctrip.android.hotel.view.UI.list.adapter.NearbyListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.RecommendCitiesAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.BottomHeaderAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.DomesticHotelHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.ExtraHeaderAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.FeaturedHotelHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.HeaderManager;
import ctrip.android.hotel.view.UI.list.adapter.header.LocationPermissionHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.NearbyHotelHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.OverseaHotelHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.SectionHeaderView;
import ctrip.android.hotel.view.UI.list.adapter.header.SectionHotelHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.SelectDateHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.ToggleHotelHeaderCreator;
import ctrip.android.hotel.view.UI.list.commercial.helper.CommercialFilterHelper;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchPriceUtils;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleController;
import ctrip.android.hotel.view.UI.list.toplist.HotelTopListActivity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hotel list screen. It builds one sectioned, pinned-header list from many child adapters and
 * header creators. It pages through requestType, and it serves as the target for advanced filter
 * callbacks.
 */
public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback
{

    private static final String TAG = HotelListFragment.class.getSimpleName();


    // request type flags; the initial value is the default initiative request
    private int     requestType = 268435456;

    /**
     * One shared instance. Every adapter and header creator built in initAdapters receives this
     * same object.
     */
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();
    private HotelInquireMainCacheBean inquireCacheBean;

    private HotelListStateHolder                        businessZoneView;
    private CommercialFilterHelper commercialFilterHelper;
    private HotelFilterBarParentHolder filterBarHolder;
    private CtripLoadingLayout loadingLayout;

    //HeaderAdapter

    private SectionHeaderView      headerAdapter;
    private InsertModuleController insertModuleHelper;
    private BottomHeaderAdapter bottomHeader;
    private LocationPermissionHeaderCreator locationPermissionHeader;

    //BannerHeaderAdapter
    private ExtraHeaderAdapter     bannerHeader;

    //ListAdapter
    private HotelListAdapter2      listAdapter;
    //
    private SectionedListAdapter.AdapterInfo favoriteAdapterInfo;
    private SectionedListAdapter.AdapterInfo adapterInfo;
    private SectionedListAdapter.AdapterInfo adapterInfoB;
    private SectionedListAdapter.AdapterInfo adapterInfoC;
    private SectionedListAdapter.AdapterInfo adapterInfoD;
    private SectionedListAdapter.AdapterInfo adapterInfoE;
    private SectionedListAdapter.AdapterInfo adapterInfoF;
    private SectionedListAdapter.AdapterInfo adapterInfoG;
    private SectionedListAdapter.AdapterInfo emptySection;


    private HotelListAdapter defaultListAdapter;
    private HotelListAdapter distanceListAdapter;
    private HotelListAdapter fifthHotelAdapter;
    private HotelListAdapter hotelListAdapter;
    private HotelListAdapter cacheListAdapter;
    private HotelListAdapter distanceAdapter;
    private NearbyListAdapter listAdapter2;

    private ArrayList<HotelListAdapter> adapterList;
    private RecommendCitiesAdapter expandAdapter;

    private PinnedHeaderListView listView;
    //HeaderAdapter
    private HeaderManager dateHeaderAdapter;

    private HotelListPageHelper cityStrategyHelper;

    private FragmentStateHelper fragmentStateHelper;

    private HotelListPriceChangeStayHelper priceChangeStayHelper;

    private View backToTopButton;

    private View emptyView3;

    private FilterMessageSender filterTargetCallback = new FilterMessageSender();

    /**
     * Updates the filter icon of one node's view after a filter change. It does nothing when
     * contentView is null.
     */
    private class FilterChangeCallback implements FilterChangeListener {
        private FilterNode filterNode;
        private View contentView;

        public FilterChangeCallback(View contentView, FilterNode filterNode) {
            this.contentView = contentView;
            this.filterNode = filterNode;
        }

        @Override
        public void onFilterChanged() {
            // When an interface is registered for this key and index, the whole body is handed to
            // it and the code below is skipped. The same pattern opens every method in this class.
            if (ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1) != null) {
                ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1).accessFunc(1, new Object[0], this);
                return;
            }
            if (null == contentView) {
                return;
            }

            // The top bar and the tile fragment are brought in line before the icon is redrawn.
            refreshTopFilterBar();
            syncFilterTileFragment();

            updateFilterIcon(false, contentView, filterNode);
        }
    }
    
    public interface FilterResultCallback {
        void onFilterApplied(HotelCommonAdvancedFilterRoot commonAdvancedFilterRoot,
                             HotelCity hotelCity, String isPickHotelList);

        void onFilterCleared();
    }

    /**
     * Only clears the filter bar's alive filter pages. Before filterBarHolder is set, it does
     * nothing.
     */
    private void createServerInterfaces()
    {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 2) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 2).accessFunc(2, new Object[0], this);
            return;
        }
        if (filterBarHolder != null)
        {
            filterBarHolder.clearAllAliveFilterPage();
        }
    }


    /**
     * Tints the loading view's background. It returns silently when there is no activity or no
     * root view, for example before the view is created.
     */
    private void hasLoadingView()
    {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 3) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 3).accessFunc(3, new Object[0], this);
            return;
        }
    		if (getActivity() == null)
    		{
    			return;
    		}
    		if (getView() == null)
    		{
    			return;
    		}
    		View loadingView = getView().findViewById(906559545);
    		if (loadingView != null)
    		{
                loadingView.setBackgroundColor(Color.parseColor("#D9DEEA"));
    		}
    }

    /**
     * Only logs a trace. isFullRoomFolded true logs "unfold" and false logs "fold".
     */
    private void refreshData2()
    {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 4) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 4).accessFunc(4, new Object[0], this);
            return;
        }
    	HashMap map = new HashMap();
    	if(listCacheBean.isOverseasHotel()){
    		map.put("subtab", "oversea");
    	}else{
    		map.put("subtab", "inland");
		}
    	if(listCacheBean.isFullRoomFolded){
    		map.put("clicktype", "unfold");
    	}else{
    		map.put("clicktype", "fold");
    	}
    	HotelActionLogUtil.logTrace("htl_list_fullroom_click",map);
    }


    AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            if (ASMUtils.getInterface("104cf85cf83959955cd5891557010a6b", 1) != null) {
                ASMUtils.getInterface("104cf85cf83959955cd5891557010a6b", 1).accessFunc(1, new Object[]{absListView, new Integer(scrollState)}, this);
                return;
            }
            // The price-stay timer runs only while the list is idle. Any other scroll state
            // cancels it.
            if(scrollState == SCROLL_STATE_IDLE) {
                showFilterToast();
                if (priceChangeStayHelper.isOpen()) {
                    priceChangeStayHelper.startTimer();
                }
                // The bottom trace is logged only when no more hotels exist and the last adapter
                // position is visible.
                if (!listCacheBean.hasMoreHotel && absListView.getLastVisiblePosition() == absListView.getAdapter().getCount() - 1) {
                    logListBottomTrace();
                }
            } else {
                priceChangeStayHelper.cancelTimeTask();
            }
            if (commercialFilterHelper != null) {
                commercialFilterHelper.onScrollStateChanged(absListView, scrollState);
            }
            //加载国际补充数据
            if (listCacheBean.isOverseasHotel() && listCacheBean.currentpageIndex == 1 && listCacheBean.firstRestPageData != null && !listCacheBean.firstRestPageData.isEmpty()) {
                // This runs on every scroll state change, idle or not, as long as page 1 is shown
                // and the first rest-page data is non-empty.
                sendAdditionalServiceRequest();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (ASMUtils.getInterface("104cf85cf83959955cd5891557010a6b", 2) != null) {
                ASMUtils.getInterface("104cf85cf83959955cd5891557010a6b", 2).accessFunc(2, new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this);
                return;
            }
            //批量改价
            if (BatchPriceUtils.hasNextBatch(listCacheBean)) {
                HotelUtils.setViewVisiblity(backToTopButton, false);
            } else {
                // Shows the button once the first visible index passes the visible count. With 8
                // rows on screen it appears at index 9 and hides at index 7 or below. At index 8
                // it keeps its current state.
                if(backToTopButton != null && firstVisibleItem > visibleItemCount && backToTopButton.getVisibility() != View.VISIBLE){
                    backToTopButton.setVisibility(View.VISIBLE);
                }
                else if(backToTopButton != null && firstVisibleItem <= visibleItemCount - 1 && backToTopButton.getVisibility() == View.VISIBLE){
                    backToTopButton.setVisibility(View.GONE);
                }

                if (commercialFilterHelper != null){
                    commercialFilterHelper.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (firstVisibleItem == 0) {
                    View firstVisibleChild = view.getChildAt(0);
                    // emptyView3 is hidden only when the list sits exactly at its top. getY() is a
                    // float, so a 0.1px tolerance is used instead of an exact zero test.
                    if (firstVisibleChild != null && Math.abs(firstVisibleChild.getY()) < 0.1) {
                        HotelUtils.setViewVisiblity(emptyView3, false);

                    } else {
                        HotelUtils.setViewVisiblity(emptyView3, true);
                    }
                } else {
                    HotelUtils.setViewVisiblity(emptyView3, true);
                }
            }
        }
    };

    /**
     * Hides the button at once instead of waiting for onScroll, which would only hide it near the
     * top.
     */
    private View.OnClickListener backToTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("1704f89c5b69c22a13c89307225c878f", 1) != null) {
                ASMUtils.getInterface("1704f89c5b69c22a13c89307225c878f", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            HotelActionLogUtil.logCode("c_hotel_list_backtotop");
            listView.smoothScrollToPosition(0);
            backToTopButton.setVisibility(View.GONE);
        }
    };

    private View.OnClickListener historyClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (ASMUtils.getInterface("1ae775c0ad4b8ec3229a33caf25310d0", 1) != null) {
                ASMUtils.getInterface("1ae775c0ad4b8ec3229a33caf25310d0", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            // Does nothing when the fragment is detached.
            if (getActivity() != null)
            {
                HotelActionLogUtil.logCode("c_hotel_list_history");
                final Intent intent = new Intent(getActivity(), HotelTopListActivity.class);
                intent.putExtra("checkindate", listCacheBean.checkInDate);
                intent.putExtra("checkoutdate", listCacheBean.checkOutDate);
                intent.putExtra("latitude", listCacheBean.latitude);
                intent.putExtra("longitude", listCacheBean.longitude);
                intent.putExtra("isfromlocation", listCacheBean.isFromLocation);
                // Only the ordinal is sent, so the receiver must decode it with the same enum
                // order. Reordering the enum changes the value passed.
                intent.putExtra("enterType", listCacheBean.enterType.ordinal());
                intent.putExtra("city", listCacheBean.cityModel);
                intent.putExtra("isoversea", listCacheBean.isOverseasHotel());
                intent.putExtra("serviceflag", 8);
                intent.putExtra("sourcefrom", listCacheBean.sourceTag);
                intent.putExtra("timer_value", new BasicItemSetting());
                intent.putExtra("hotel_room_room_quantity", listCacheBean.getRoomQuantity());
                intent.putExtra("hotel_adult_child",
                        FilterUtils.buildAdultChildRecordJson(listCacheBean.hotelCommonFilterRoot));
                // Started through the activity, so the result arrives in the activity's
                // onActivityResult, not in this fragment's.
                getActivity().startActivityForResult(intent,
                        24);
            }
        }
    };

    /**
     * The checks run in priority order, and each ends the footer in its own way. This needs
     * initAdapters to have run, because adapterInfoC and listView are dereferenced.
     */
    public void loadMoreHotel()
    {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 1) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // only paging request types may load another page
        if ((requestType & 0x10000000) == 0
        		&& (requestType != 268435456)
                && (requestType != 268435457)
                && (requestType != 268435463)
                && (requestType != 6))
        {
            // Only a value without the 0x10000000 bit, other than 6, stops here. 268435457 is
            // 0x10000001 and 268435463 is 0x10000007, so they carry that bit and pass, like the
            // initial 268435456.
            listView.onLoadMoreComplete();
            return;
        }
        else if (listCacheBean.isInterestedHotel)
        {
            listView.onAllLoaded();//兴趣推荐，不可翻页
        }
        else if ((adapterInfoC.hasHeader() && !adapterInfoC.isExpanded())
                || (adapterInfoE != null && adapterInfoE.hasHeader() && !adapterInfoE.isExpanded()))
        {
            // While toggle section C, or the overseas section E, has a header and is collapsed,
            // paging ends without a request and the footer is hidden. Section C is built
            // collapsed, so this applies until it is expanded.
            listView.onAllLoadedWidthHideData();
            listView.setPromptText("");
            listView.hideDefaultFooterView();
        }
        else if (!listCacheBean.hasMoreHotel)
        {
            listView.setPromptText(HotelUtils.getStringFromId(906625628));
            listView.onAllLoaded();
        }
        else
        {
            listView.setPromptText("");
            cityStrategyHelper.prepareLoadMore();
            // Marks the request as paging before it is sent. 268435457 carries the 0x10000000 bit,
            // so the next loadMoreHotel call passes the gate again.
            requestType = 268435457;
            requestService();
        }
    }

    /**
     * Adds the header only when all four conditions hold. listAdapter must already exist, so this
     * runs right after it is created.
     */
    private void addLocationPermissionHeader() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 5) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 5).accessFunc(5, new Object[0], this);
            return;
        }
        if (HotelUtils.isNeedGetLowPermission() && HotelUtils.isLowPerMissionSwitch()
                && !StringUtil.emptyOrNull(HotelUtils.getMyLocationAddress())
                && HotelInquireUtils.isQueryByCurrentLocation(inquireCacheBean)) {
            locationPermissionHeader = new LocationPermissionHeaderCreator(getActivity(), listCacheBean);
            locationPermissionHeader.setOnCloseListener(new LocationPermissionHeaderCreator.OnCloseListener() {
                @Override
                public void onClose() {
                    if (ASMUtils.getInterface("fd7e8dc90fc58e183a12e2d4158ed8eb", 1) != null) {
                        ASMUtils.getInterface("fd7e8dc90fc58e183a12e2d4158ed8eb", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    // The header is hidden, the sections are recomputed, and only then is the
                    // adapter notified. This keeps positions consistent with the new section set.
                    if (listAdapter != null) {
                        locationPermissionHeader.setVisible(false);
                        listAdapter.updateSections();
                        listAdapter.notifyDataSetChanged();
                    }
                }
            });
            emptySection = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(locationPermissionHeader).create();
            listAdapter.addAdapterInfo(emptySection);
        }
    }

    //创建筛选条listView头部
    private void initAdapters() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 6) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // The order of the addAdapterInfo calls below is the order of sections in the list. A
        // section is added only for an overseas list, and F only for a non-overseas one. Moving a
        // call moves that section on screen.
        listAdapter = new HotelListAdapter2();
        addLocationPermissionHeader();
        headerAdapter = new SectionHeaderView(getActivity(), listCacheBean);
        addHeaderAdapter(headerAdapter);

        listAdapter2 = new NearbyListAdapter(getActivity());
        listAdapter2.setHotelListCacheBean(listCacheBean);
        adapterInfo = new SectionedListAdapter.AdapterInfo.Builder().setAdapter(listAdapter2).create();
            if(adapterInfo != null){
                listAdapter.addAdapterInfo(adapterInfo);
            }


        dateHeaderAdapter = new HeaderManager(getActivity(), listCacheBean);
        dateHeaderAdapter.setOnClickListener(deleteConditionListener);
        addHeaderAdapter(dateHeaderAdapter);
        
        addHeaderAdapter(new SelectDateHeaderCreator(getActivity(), listCacheBean));

        defaultListAdapter = new HotelListAdapter(getActivity());
        defaultListAdapter.setHotelListCacheBean(listCacheBean);
        defaultListAdapter.setIsShowFullBookNewUI(false);
        defaultListAdapter.setIsListNormalHotelAdapter(true);
        defaultListAdapter.setFullRoomOnClickListener(fullRoomFoldClickListener);
        defaultListAdapter.setFragment(this);
        // filterTargetCallback is set at field initialisation, so it is already non-null here.
        fragmentStateHelper = FragmentStateHelper.create(listCacheBean, this,
                filterTargetCallback);
        defaultListAdapter.setListPageInsertFilterHelper(fragmentStateHelper);
        defaultListAdapter.setMainHandler(uiHandler);
        favoriteAdapterInfo = new SectionedListAdapter.AdapterInfo.Builder().setAdapter(defaultListAdapter).create();
        listAdapter.addAdapterInfo(favoriteAdapterInfo);


        hotelListAdapter = new HotelListAdapter(getActivity());
        hotelListAdapter.setHotelListCacheBean(listCacheBean);
        adapterInfoB = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(new FeaturedHotelHeaderCreator(getActivity(), listCacheBean)).setAdapter(hotelListAdapter).create();
        listAdapter.addAdapterInfo(adapterInfoB);

        distanceAdapter = new HotelListAdapter(getActivity());
        // Section C starts collapsed and pinned. loadMoreHotel stops paging while it stays
        // collapsed.
        adapterInfoC = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(new ToggleHotelHeaderCreator(getActivity(), listCacheBean, ghiToggleClickListener)).setShouldPinHeader(true).setIsExpanded(false).setAdapter(distanceAdapter).create();
        listAdapter.addAdapterInfo(adapterInfoC);

        bannerHeader = new ExtraHeaderAdapter(getActivity(), listCacheBean);
        bannerHeader.setOnClickListener(enlargeSearchClickListener);
        addHeaderAdapter(bannerHeader);

        bottomHeader = new BottomHeaderAdapter(getActivity(), listCacheBean);
        bottomHeader.setOnClickListener(deleteConditionListener);
        addHeaderAdapter(bottomHeader);

        if(listCacheBean!=null&&listCacheBean.isOverseasHotel())
        {
            fifthHotelAdapter=new HotelListAdapter(getActivity());
            adapterInfoE = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(new OverseaHotelHeaderCreator(getActivity(), listCacheBean, subToggleClickListener)).setShouldPinHeader(true).setIsExpanded(true).setAdapter(fifthHotelAdapter).create();
            listAdapter.addAdapterInfo(adapterInfoE);
            fifthHotelAdapter.setHotelListCacheBean(listCacheBean);
        }
        distanceListAdapter = new HotelListAdapter(getActivity());
        distanceListAdapter.setHotelListCacheBean(listCacheBean);
        adapterInfoD = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(new NearbyHotelHeaderCreator(getActivity(), listCacheBean)).setShouldPinHeader(true).setIsExpanded(true).setAdapter(distanceListAdapter).create();
        listAdapter.addAdapterInfo(adapterInfoD);
        // This must follow the creation of distanceListAdapter, or the bottom header would get
        // null.
        bottomHeader.setListAdapter(distanceListAdapter);
        if (listCacheBean != null && !listCacheBean.isOverseasHotel()) {
            cacheListAdapter = new HotelListAdapter(getActivity());
            adapterInfoF = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(new DomesticHotelHeaderCreator(getActivity(), listCacheBean))
                    .setShouldPinHeader(false).setAdapter(cacheListAdapter).create();
            cacheListAdapter.setHotelListCacheBean(listCacheBean);
            listAdapter.addAdapterInfo(adapterInfoF);
        }

        initSectionAdapters();
        expandAdapter = new RecommendCitiesAdapter(getActivity());
        adapterInfoG = new SectionedListAdapter.AdapterInfo.Builder().setAdapter(expandAdapter).create();
        listAdapter.addAdapterInfo(adapterInfoG);

        // This must come last. It needs headerAdapter's holder and the already-built
        // defaultListAdapter.
        insertModuleHelper = new InsertModuleController(getActivity(),
                listCacheBean, advancedFilterCallback);
        insertModuleHelper.setHeaderHolder(headerAdapter.getHeaderHolder());
        defaultListAdapter.setInsertModuleManager(insertModuleHelper);
    }

    /**
     * Wraps a header creator in a section with no row adapter and appends it. The call order
     * therefore decides where it appears.
     */
    private void addHeaderAdapter(SectionedListAdapter.AdapterInfo.HeaderCreator headerId) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 7) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 7).accessFunc(7, new Object[]{headerId}, this);
            return;
        }
        SectionedListAdapter.AdapterInfo adapterInfo = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(headerId).create();
        listAdapter.addAdapterInfo(adapterInfo);
    }

    /**
     * Adds three pinned, expanded sections with indices 0 to 2. adapterList keeps them in the same
     * order, so adapterList.get(i) belongs to header i.
     */
    private void initSectionAdapters() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 8) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 8).accessFunc(8, new Object[0], this);
            return;
        }
        adapterList = new ArrayList<>(3);

        for (int i = 0; i < 3; i++) {

            HotelListAdapter hotelListAdapter = new HotelListAdapter(getActivity());
            SectionHotelHeaderCreator headerCreator = new SectionHotelHeaderCreator(getActivity(),listCacheBean, i);
            SectionedListAdapter.AdapterInfo adapterInfo = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(headerCreator).setShouldPinHeader(true).setIsExpanded(true).setAdapter(hotelListAdapter).create();

            hotelListAdapter.setHotelListCacheBean(listCacheBean);
            listAdapter.addAdapterInfo(adapterInfo);
            adapterList.add(hotelListAdapter);
        }
    }


    private boolean hasPendingRefresh = false;

    private SenderResultModel sendSearchHotelList2()
    {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 9) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 9).accessFunc(9, new Object[0], this);
        }
        HotelLogUtil.e("country_before", listCacheBean.isOverseasHotel() ? "2" : "1");
        requestInsertBannerDefault();

        // loadingLayout and listCacheBean.cityModel must be non-null at this point.
        HotelUserEncourageUtil.modifyLoadingText(
                loadingLayout.loadingLayout.findViewById(2131755050),
                HotelUserEncourageUtil.HotelUserEncouragePage.List.getValue(),
                HotelUserEncourageUtil.HotelUserEncourageLoad.Loading.getValue(),
                listCacheBean.isOverseasHotel() ? HotelUserEncourageUtil.HotelUserEncourageCountry.Oversea.getValue() :
                HotelUserEncourageUtil.HotelUserEncourageCountry.Domestic.getValue(),
                listCacheBean.cityModel.cityID
                );

        startProgress();
        // The fragment must be attached. getActivity() is dereferenced without a check.
        Bundle bundle = getActivity().getIntent().getExtras();
        boolean isFromMap = false;
        // A missing extra leaves isFromMap false. A present extra must be a Boolean, or the cast
        // throws.
        if (bundle != null && bundle.get("is_from_map") != null) {
            isFromMap = (Boolean) bundle.get("is_from_map");
        }
        if(listCacheBean != null && listCacheBean.isOverseasHotel()){
            HotelLogUtil.e("country_case_oversea", listCacheBean.isOverseasHotel() ? "2" : "1");
        }
        SenderResultModel resultModel = HotelInquireMainSender.getInstance()
                .sendSearchHotelList(listCacheBean, isFromMap, false, 0);
        // Called only after the send, so the new request's token is available.
        cancelOtherSession(TAG, resultModel.getToken());
        // Cleared each time a fresh search is sent.
        hasPendingRefresh = false;
        HotelLogUtil.e("country_case_after", listCacheBean.isOverseasHotel() ? "2" : "1");
        return resultModel;
    }

    private SenderResultModel sendLoadMoreHotelList() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 10) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 10).accessFunc(10, new Object[0], this);
        }
        SenderResultModel resultModel;
        // The branch order is recommend first, then nearby, then the regular list. Only one
        // request is sent.
        if (shouldLoadMoreRecommend()) {
            // Only the recommend branch changes requestType. 268435459 is 0x10000003, so it still
            // passes the paging gate in loadMoreHotel.
            requestType = 268435459;
            resultModel = HotelListSender.getInstance()
                    .sendSearchMoreRecommendMoreHotelList(listCacheBean);
        } else if (hasMoreNearbyHotels()) {
            resultModel = HotelListSender.getInstance()
                    .sendSearchMoreNearByHotelList(listCacheBean);
        } else {
            resultModel = HotelListSender.getInstance()
                    .sendSearchMoreHotelList(listCacheBean);
        }
        cancelOtherSession(TAG, resultModel.getToken());
        return resultModel;
    }

    private boolean hasMoreNearbyHotels() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 11) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 11).accessFunc(11, new Object[0], this);
        }
        // Example: 20 nearby hotels loaded of 35 gives true; at 35 it gives false.
        // nearbyHotelsList must be non-null.
        return listCacheBean != null &&
                listCacheBean.nearbyHotelsList.size() < listCacheBean.moreNearByHotelsTotal;
    }
}
