/*
 * Shows a sectioned list of hotels for one city and date range, using extras from the intent to
 * fill a single HotelListCacheBean. That bean is shared by the title bar, both hotel adapters, the
 * four header creators and the TopListRequester. onCreate runs in a fixed order: it reads the
 * extras, finds the views, builds the adapters and headers, registers the list sections, binds the
 * listeners and then requests the first page. The requester and the adapters are given
 * mainHandler. A message with what 33 copies the loaded lists into the adapters and updates the
 * footer and sections, while what 34 only rebuilds the sections. A service flag of 8 selects a
 * layout with one pinned section instead of four.
 */
package ctrip.android.hotel.view.UI.list.toplist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.contract.model.StartPriceRoomInfo;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter.AdapterInfo;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAddInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HotelTopListActivity extends BaseActivity {
    private final String logTag = HotelTopListActivity.class.getSimpleName();

    private CtripLoadingLayout loadingLayout;

    private PinnedHeaderListView listView;
    private HotelListAdapter topHotelAdapter;
    private HotelListAdapter otherHotelAdapter;

    private TopListRequester hotelDataLoader;

    private View titleView;
    private TopListTitleBar titleHelper;

    private OtherHotelHeader otherHeaderCreator;
    private TonightSaleHeader topHeaderCreator;
    private TopHotelHeader pinnedHeaderCreator;
    private ViewedHotelHeader emptyHeaderCreator;

    private HotelSectionedListAdapter sectionedAdapter;
    private AdapterInfo topHotelInfo;
    private AdapterInfo otherHotelInfo;
    /**
     * Holds the request inputs (dates, city, location, flags), the session ids, the loaded hotel
     * lists and the paging state. Every helper built in initAdapters gets this same instance, so a
     * change made through one is seen by all of them.
     */
    private HotelListCacheBean cacheBean = new HotelListCacheBean();
    /**
     * Set in readIntentExtras when serviceflag equals 8. It must be known before
     * setupAdapterInfos, which uses it to choose between the one-section and four-section layouts.
     */
    private boolean isSpecialFlow;
    /**
     * Stays null until addEmptyHeader first adds its section. Once it is set, later loads do not
     * append the section again.
     */
    private AdapterInfo emptyHotelInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_top_list_activity);

        // Each step needs the one before it. initAdapters uses titleView and listView from
        // initViews and the extras already in cacheBean, setupAdapterInfos uses the adapters and
        // header creators that initAdapters makes, and loadFirstPage runs last so replies reach a
        // list that is already wired.
        readIntentExtras();
        initViews();
        initAdapters();
        setupAdapterInfos();
        bindListeners();
        loadFirstPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Generates a new random UUID as the session id and writes it both to the bean and to the
     * htl-sessionId cookie, so the two stay equal.
     */
    private void refreshSession() {
        cacheBean.setSessionId(UUID.randomUUID().toString());
        HotelCookieBusiness.updateCookie("htl-sessionId",
                cacheBean.getSessionId());
    }

    /**
     * Copies the current session id into the pre-session cookie and into the bean. When this runs
     * right after refreshSession, as in sendServiceWhenGlobalDateChange, the pre-session equals
     * the newly generated id.
     */
    public void updatePreSession() {
        HotelCookieBusiness.updateCookie("htl-pressionId", cacheBean.getSessionId());
        cacheBean.setPreSessionId(cacheBean.getSessionId());
        HotelLogUtil.e("Hotel_Session.update", "updateCookie()");
        HotelLogUtil.e("Hotel_Session.update", "PreSession = " + cacheBean.getPreSessionId());
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without a city extra no field is filled and the bean keeps its defaults. A session is
        // still created, and setCurrentPageData still runs below.
        if (intent != null && intent.hasExtra("city")) {
            String checkInDate = intent.getStringExtra("checkindate");
            String checkOutDate = intent.getStringExtra("checkoutdate");
            HotelCity cityEntityModel = (HotelCity) intent.getSerializableExtra("city");
            boolean isOversea = intent.getBooleanExtra("isoversea", false);
            boolean isFromLocation = intent.getBooleanExtra("isfromlocation", false);
            String latitude = intent.getStringExtra("latitude");
            String longitude = intent.getStringExtra("longitude");
            int serviceFlag = intent.getIntExtra("serviceflag", 2);
            String sourceTag = intent.getStringExtra("sourcefrom");
            int adSource = intent.getIntExtra("enterType", 3);
            BasicItemSetting settings = (BasicItemSetting) intent.getSerializableExtra("timer_value");


            cacheBean.checkInDate = checkInDate;
            cacheBean.checkOutDate = checkOutDate;
            cacheBean.latitude = latitude;
            cacheBean.longitude = longitude;
            // The enter type is LOCATION only when isfromlocation is true; otherwise it is
            // CITY_CENTER, which includes the case where the extra is missing.
            cacheBean.enterType = isFromLocation ? HotelInquireMainCacheBean.HotelListEnterType.LOCATION
                    : HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            cacheBean.cityModel = cityEntityModel;
            cacheBean.isFromLocation = isFromLocation;
            cacheBean.sourceTag = sourceTag;
            cacheBean.salesPromotionFlag = serviceFlag;
            cacheBean.additionSettingList.add(settings);
            cacheBean.flag = serviceFlag;

            isSpecialFlow = serviceFlag == 8;
            if (isSpecialFlow) {
                // Room quantity defaults to 1. The adult/child JSON is restored into the filter
                // root only when it is non-empty, so a missing extra leaves the filter defaults
                // untouched.
                int roomQuantity = intent.getIntExtra("hotel_room_room_quantity", 1);
                String adultChildJSONString = intent.getStringExtra("hotel_adult_child");
                cacheBean.setRoomQuantity(roomQuantity);
                if (!StringUtil.isEmpty(adultChildJSONString)) {
                    FilterUtils.restoreAdultChildDataFromRecord(adultChildJSONString,
                            cacheBean.hotelCommonFilterRoot, false);
                }
            }

            // The flag is overwritten only when the extra is present; otherwise the bean's default
            // survives.
            if (intent.hasExtra("is_from_my_hotel")) {
                cacheBean.isFromMyHotel = intent.getBooleanExtra("is_from_my_hotel",
                        false);
            }
        }

        refreshSession();
        setCurrentPageData();

    }

    private void initViews() {
        listView = (PinnedHeaderListView) findViewById(R.id.bottom_refresh_list);
        loadingLayout = (CtripLoadingLayout) findViewById(R.id.mLoadingLayout);
        titleView = findViewById(R.id.mTitleViewRoot);

        listView.setItemsCanFocus(true);
        listView.setLoadingText(getResources().getString(R.string.hotel_loading));
        listView.setFooterViewBackground(R.drawable.common_list_light_gray_bg_state);

        listView.setPadding(0, 0, 0, 0);

        adjustStatusBar(titleView);
    }

    /**
     * From Android 6.0 the window is made transparent behind the status bar, so the title view is
     * made taller by the status bar height and padded down by the same amount. For example, if
     * getPixelFromDip(50) returns 150 and the status bar is 72 px, the height becomes 222 with 72
     * px of top padding. On 5.x only the gray title bar style is applied, and older versions are
     * left unchanged.
     */
    private void adjustStatusBar(View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int statusBarHeight = CtripStatusBarUtil.getStatusBarHeight(rootView.getContext());
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            // If the title view has no layout params, the height and padding change is skipped,
            // but the transparent and light status bar settings still apply.
            if (null != layoutParams) {
                int titleBarHeight = DeviceUtil.getPixelFromDip(50);
                titleBarHeight += statusBarHeight;
                layoutParams.height = titleBarHeight;
                titleView.setLayoutParams(layoutParams);
                titleView.setPadding(0, statusBarHeight, 0, 0);
            }
            CtripStatusBarUtil.setTransparentForWindow(this);
            CtripStatusBarUtil.setLightStatuBar(this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(this);
        }
    }

    /**
     * In the normal flow four sections are added in this order: the TonightSaleHeader section, the
     * top hotels, the OtherHotelHeader section and the other hotels. In the special flow only the
     * top hotel section is added, with TopHotelHeader pinned, and addEmptyHeader may append one
     * more section later.
     */
    private void setupAdapterInfos() {
        if (!isSpecialFlow) {
            // type top token
            AdapterInfo topHeaderInfo = new AdapterInfo.Builder().setHeaderCreator(topHeaderCreator).create();
            sectionedAdapter.addAdapterInfo(topHeaderInfo);
        }
        // type top hotel
        if (topHotelAdapter != null) {
            topHotelInfo = new AdapterInfo.Builder()
                    .setHeaderCreator(isSpecialFlow ? pinnedHeaderCreator : null)
                    .setShouldPinHeader(isSpecialFlow)
                    .setAdapter(topHotelAdapter).create();
            topHotelAdapter.setSourceTag(2);
            sectionedAdapter.addAdapterInfo(topHotelInfo);
        }

        if (!isSpecialFlow) {
            // type other token
            AdapterInfo otherHeaderInfo = new AdapterInfo.Builder().setHeaderCreator(otherHeaderCreator).create();
            sectionedAdapter.addAdapterInfo(otherHeaderInfo);
            // type other hotel
            otherHotelInfo = new AdapterInfo.Builder().setAdapter(otherHotelAdapter).create();
            otherHotelAdapter.setSourceTag(2);
            sectionedAdapter.addAdapterInfo(otherHotelInfo);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg == null) {
                return;
            }

            switch (msg.what) {
                case 33:
                    onDataLoaded();
                    // When arg1 is 2, a requestAdditionalService call is made with the same
                    // handler and bean after the loaded lists have been shown.
                    if (msg.arg1 == 2) {
                        reloadHotels();
                    }
                    break;
                case 34:
                    refreshAdapter();
                    break;
            }
        }
    };

    private void initAdapters() {
        TopListIncrementCache.getInstance().load();
        hotelDataLoader = new TopListRequester();

        titleHelper = new TopListTitleBar(titleView);
        // The title bar is bound to the same bean that the lists and headers read.
        titleHelper.bind(cacheBean);

        sectionedAdapter = new HotelSectionedListAdapter();

        topHotelAdapter = new HotelListAdapter(this);
        topHotelAdapter.setHotelListCacheBean(cacheBean);
        topHotelAdapter.setIsShowFullBookNewUI(false);
        // Both hotel adapters are given mainHandler and the shared bean, just as the requester is.
        topHotelAdapter.setMainHandler(mainHandler);
        // All four header creators are built in both flows, even though each flow adds only some
        // of them. releaseHeader relies on topHeaderCreator always existing.
        topHeaderCreator = new TonightSaleHeader(this, cacheBean);
        otherHeaderCreator = new OtherHotelHeader(this, cacheBean);
        pinnedHeaderCreator = new TopHotelHeader(this, cacheBean);
        emptyHeaderCreator = new ViewedHotelHeader(this, cacheBean);
        otherHotelAdapter = new HotelListAdapter(this);
        otherHotelAdapter.setHotelListCacheBean(cacheBean);
        otherHotelAdapter.setIsShowFullBookNewUI(false);
        otherHotelAdapter.setMainHandler(mainHandler);

        sectionedAdapter.notifyDataSetChanged();
        // The sectioned adapter is attached while it is still empty. Its sections are added by
        // setupAdapterInfos and filled when data arrives.
        listView.setAdapter(sectionedAdapter);

        if (mainHandler == null) {
            mainHandler = new Handler();
        }
    }

    private void bindListeners() {
        listView.setOnItemClickListener(itemClickListener);
        loadingLayout.setRefreashClickListener(retryClickListener);
        listView.setOnLoadMoreListener(loadMoreListener);
    }

    private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener = new CtripBottomRefreshListView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadMore();
        }
    };

    private void openHotelDetail(WiseHotelInfoViewModel selectHotelViewModel, boolean isDirectlyPay) {
        if (selectHotelViewModel.isNormalHotel) {
            selectHotelViewModel.hotelAddInfo.isNormalHotel = true;
        }
        // A click event is recorded on the list-to-detail performance tracker, and the chosen
        // hotel is stored in the bean before the detail request is sent. An isRandom value of 1
        // maps to true.
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("click");
        cacheBean.selectHotelViewModel = selectHotelViewModel;

        sendHotelDetailRequest(selectHotelViewModel.hotelBasicInfo.hotelID,
                selectHotelViewModel.hotelAdditionalModel.isRandom == 1,
                selectHotelViewModel.hotelActiveInfoModel.roomID,
                selectHotelViewModel.isHotelNoPrice,
                HotelListUtils.getStartPriceRoomInfo(selectHotelViewModel),
                selectHotelViewModel.minPriceRoomTraceInfo,
                selectHotelViewModel.minPriceRoomTraceInfo2,
                selectHotelViewModel.hotelAddInfo,
                selectHotelViewModel.nearbyPoiHotelCopyData);
    }

    private void sendHotelDetailRequest(int hotelId, boolean isRandom, int salesPromRoomID, boolean isHotelNoPrice,
                                        StartPriceRoomInfo startPriceRoomInfo, String minPriceRoomTraceInfo,
                                        String minPriceRoomTraceInfo2, HotelAddInfoViewModel addInfoViewModel,
                                        HotelNearbyFacilityInformation nearbyFacilityInformation) {
        UBTLogUtil.logDevTrace("c_hotel_detail", null);
        // Check-in and check-out dates come from the shared bean, not from the selected hotel
        // model.
        HotelBusinessUtils.sendHotelDetailService(this,
                cacheBean,
                false,
                hotelId,
                cacheBean.checkInDate,
                cacheBean.checkOutDate,
                0,
                cacheBean.isTodayBeforeDawn,
                true,
                isRandom,
                salesPromRoomID,
                isHotelNoPrice,
                startPriceRoomInfo,
                minPriceRoomTraceInfo,
                minPriceRoomTraceInfo2,
                addInfoViewModel,
                nearbyFacilityInformation,
                new View(this));
    }

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps inside the fast double-click window are ignored, so one retry cannot send two
            // first-page requests.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            loadFirstPage();
        }
    };

    /**
     * Reached from onCreate, from the retry button and from a global date change. The loading
     * layout shown here stays up until onDataLoaded hides it.
     */
    private void loadFirstPage() {
        showLoading();
        hotelDataLoader.requestList(mainHandler, HotelTopListActivity.this, cacheBean);
    }

    private void loadMore() {
        // When the bean reports no more hotels, reaching the bottom of the list sends no request.
        if (!cacheBean.hasMoreHotel)
            return;
        hotelDataLoader.requestMoreList(mainHandler, HotelTopListActivity.this, cacheBean);
    }

    /**
     * Runs only from a what 33 message whose arg1 is 2.
     */
    private void reloadHotels() {
        hotelDataLoader.requestAdditionalService(mainHandler, HotelTopListActivity.this, cacheBean);
    }

    /**
     * Each load hands setData the bean's whole top and other lists. Sections are recomputed only
     * after the empty header and the footer are settled, so the list positions include any section
     * added on this pass.
     */
    private void onDataLoaded() {
        hideLoading();
        if (topHotelAdapter != null) {
            topHotelAdapter.setData(cacheBean.topHotelList);
        }
        if (otherHotelAdapter != null) {
            otherHotelAdapter.setData(cacheBean.otherHotelList);
        }
        addEmptyHeader();
        updateFooter();
        if (sectionedAdapter != null) {
            sectionedAdapter.updateSections();
            sectionedAdapter.notifyDataSetChanged();
        }
    }

    private void addEmptyHeader() {
        // Applies only in the special flow, only once, and only when the top list is non-null and
        // empty. A null list does not count as empty here.
        if (isSpecialFlow && emptyHotelInfo == null && cacheBean.topHotelList != null && cacheBean.topHotelList.isEmpty()) {
            AdapterInfo emptyInfo = new AdapterInfo.Builder()
                    .setHeaderCreator(emptyHeaderCreator)
                    .create();
            emptyHotelInfo = emptyInfo;
            sectionedAdapter.addAdapterInfo(emptyInfo);
        }
    }

    private void refreshAdapter() {
        if (sectionedAdapter != null) {
            sectionedAdapter.updateSections();
            sectionedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The footer is reset first so state left by a previous load does not carry over. If more
     * pages remain, the list is reset and the loading row hidden so the next scroll can load
     * again. If both lists are empty, there is no prompt and no footer. Otherwise the
     * no-more-results text is shown in the all-loaded state. For example, a null top list with an
     * empty other list gives the hidden footer.
     */
    private void updateFooter() {
        listView.onLoadMoreComplete();
        listView.showDefaultFooterView();

        if (cacheBean.hasMoreHotel) {
            listView.resetAll();
            listView.onLoadMoreComplete(); // 隐藏Loading
        } else if ((cacheBean.topHotelList == null || cacheBean.topHotelList.isEmpty()) && cacheBean.otherHotelList.isEmpty()) {
            listView.setPromptText(""); // 不显示加载完成提示文字
            listView.hideDefaultFooterView();
        } else {
            listView.setPromptText(HotelUtils.getStringFromId(R.string.hotel_no_more_results_string));
            listView.onAllLoaded();
        }
    }

    private void showLoading() {
        HotelUtils.setViewVisiblity(loadingLayout, true);
        loadingLayout.showProcess();
    }

    private void hideLoading() {
        // Only the progress indicator is removed; the visibility set in showLoading is not
        // reverted here.
        loadingLayout.removeProcess();
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }

            // The position goes straight to the sectioned adapter, whose items include header
            // rows. Only WiseHotelInfoViewModel items open the detail page, so taps on headers do
            // nothing.
            Object adapterItem = sectionedAdapter.getItem(position);
            if (adapterItem instanceof WiseHotelInfoViewModel) {
                WiseHotelInfoViewModel hotel = (WiseHotelInfoViewModel) adapterItem;
                openHotelDetail(hotel, false);
            }
        }
    };

    @Override
    protected void onResume() {
        // The page code is set before super.onResume, so the base class's resume logic sees the
        // code that matches the bean's overseas flag.
        setPageCode(getPageCode());
        super.onResume();
    }

    public String getPageCode() {
        // A null bean falls back to the inland code.
        return cacheBean != null && cacheBean.isOverseasHotel() ?
                "hotel_oversea_valuablelist" : "hotel_inland_valuablelist";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After the base teardown, pending handler work is cleared and the field set to null, and
        // then the header countdown is stopped.
        clearHandler();
        releaseHeader();
    }

    private void releaseHeader() {
        if (topHeaderCreator != null) {
            // cancelCountdown runs in both flows because topHeaderCreator is always built, even
            // though only the normal flow shows it.
            topHeaderCreator.cancelCountdown();
        }
    }

    private void clearHandler() {
        if (mainHandler != null) {
            // Passing null removes every pending message and runnable posted to this handler.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

    @Override
    public Map<String, Object> createPageInfo() {
        Map<String, Object> pageInfoName = new HashMap<>();
        // Reports the source tag as subchannel and the bean's city id as hcityid.
        pageInfoName.put("subchannel", cacheBean.sourceTag);
        pageInfoName.put("hcityid", cacheBean.getCityId());
        return pageInfoName;
    }

    @Override
    public String getSubChannel() {
        return cacheBean.sourceTag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key sets result code 25 for the caller before the default back handling
            // runs.
            this.setResult(25);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setCurrentPageData() {
        if (cacheBean != null) {
            // Hands the bean to the base class as mPageCacheBean and copies in the city id from
            // cityModel, which readIntentExtras took from the city extra.
            mPageCacheBean = cacheBean;
            if (mPageCacheBean != null) {
                mPageCacheBean.setCityId(cacheBean.cityModel.cityID);
            }
        }
    }

    @Override
    public void sendServiceWhenGlobalDateChange() {
        if (cacheBean != null) {
            // On a global date change, the dates are updated for the current city and region, a
            // new session is started and also stored as the pre-session, and the list reloads from
            // the first page.
            updateCheckDate(cacheBean.getCityId(), cacheBean.isOverseasHotel());
            refreshSession();
            updatePreSession();
            loadFirstPage();
        }
    }

    @Override
    public void addToken(String accessToken) {
        super.addToken(accessToken);
    }

    @Override
    protected String getCookiePageID() {
        return "toplist";
    }
}
