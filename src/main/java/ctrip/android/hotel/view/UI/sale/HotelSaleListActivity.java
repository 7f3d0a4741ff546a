/*
 * Shows the sale hotel list and drives every search from one shared HotelListCacheBean, which
 * holds the city, dates, filter root, sort type, results and paging state. onCreate fills that
 * bean from intent extras or from the SaleCacheHelper snapshot and builds a sectioned
 * pinned-header list. It then either searches the known city or resolves a city from the cached
 * coordinate, a fresh location fix or the default city. Choices from the filter pages, popups, top
 * filter row and city or date pickers update listCache and, when they change something, call
 * searchHotels; that method clears the list and sends a new request, and businessSuccess and
 * businessFail re-render the list and filter bar. Load-more and retry-refresh reuse the same bean
 * through their own callbacks, and the bean is saved on pause so a later launch without dates can
 * restore it.
 */
package ctrip.android.hotel.view.UI.sale;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.list.HotelNavigationEntranceServiceTask;
import ctrip.android.hotel.view.UI.base.HotelFragmentBackable;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarHolder;
import ctrip.android.hotel.view.inland.filter.FilterResultListener;
import ctrip.android.hotel.view.inland.filter.HotelFilterPopup;
import ctrip.android.hotel.view.inland.filter.HotelListFilterFragment;
import ctrip.android.hotel.view.inland.filter.HotelLocationFilterFragment;
import ctrip.android.hotel.view.inland.filter.keyword.KeywordSelectionHelper;
import ctrip.android.hotel.view.inland.sale.SaleCacheHelper;
import ctrip.android.hotel.view.inland.sale.SaleHeaderItem;
import ctrip.android.hotel.view.inland.sale.SaleTipHelper;
import ctrip.android.hotel.view.UI.list.adapter.header.FilterClickAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.FilterTagAdapter;
import ctrip.android.hotel.view.UI.sale.adapter.SaleListAdapter;
import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelLoadingManager;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.view.common.view.HotelSortPopWindow;
import ctrip.android.hotel.view.common.view.HotelSortTypeList;
import ctrip.android.hotel.view.common.widget.HotelCustomizeTimer;
import ctrip.android.hotel.view.common.widget.ObservableHorizontalScrollView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListCommonAdapter;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.viewmodel.HotelAdditionInfoModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.UnlimitedFilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.group.KeywordFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.SelfDefFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.bus.Bus;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 特卖列表页
 */

public class HotelSaleListActivity extends CtripBaseActivityV2 implements AdapterView.OnItemClickListener,
        FilterResultListener, CtripBottomRefreshListView.OnLoadMoreListener,
        CtripLoadingCallBackListener {
    /**
     * Passed with each new request's token to cancelOtherSession, so a new search, load-more or
     * refresh is sent under this one tag.
     */
    private static final String TAG = HotelSaleListActivity.class.getSimpleName();

    /**
     * The single state object for the page: the adapters, senders, SaleCacheHelper, map and detail
     * pages all receive this reference. The adapters built in initAdapters keep it, so only its
     * fields are ever replaced; the field itself must not be reassigned.
     */
    private HotelListCacheBean listCache = new HotelListCacheBean();
    private PinnedHeaderListView hotelListView;
    private SectionedListCommonAdapter sectionedAdapter;
    private SaleHeaderItem hotelCardAdapter;
    private FilterTagAdapter filterTagAdapter;
    private SaleListAdapter saleListAdapter;
    private FilterClickAdapter filterClickAdapter;

    private TopFilterHeader topFilterHeader;
    /**
     * Set to true by resetListState and back to false in businessSuccess or businessFail. It is
     * passed to filterClickAdapter.setLoading and SaleTipHelper.refresh so they can show the
     * loading state; load-more never sets it.
     */
    boolean requestPending = false;

    /**
     * The lastSuccessRequest seen at onStop. onResume compares it by identity: if another request
     * succeeded while the page was away, the list jumps back to the top. It is cleared after each
     * resume, so the comparison only covers one stop/resume pair.
     */
    private HotelListSearchV2Request stoppedRequest = null;
    /**
     * Attached to the list by updateWholeCityView when a distance range is shown. It drops the
     * distance group and searches again without the radius.
     */
    private View.OnClickListener clearDistanceListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            listCache.filterRoot.clearDistanceGroup();
            searchHotels();
        }
    };

    private HotelFilterBarHolder filterBar;
    CtripLoadingLayout loadingLayout;

    /**
     * Matches the clicked view by identity against the four bar views. Each branch opens its page
     * or popup and then rebinds the bar from filterRoot and sortType, so the bar's state follows
     * the cache. Choices made there come back later through onFilterResult or the sort popup
     * callback.
     */
    private View.OnClickListener filterBarClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            if (filterBar.mLocationFilterView == v) {//位置筛选
                CtripActionLogUtil.logCode("c_filter");
                showLocationFilterFragment();
                filterBar.bindData(listCache.filterRoot, listCache.sortType);
            } else if (filterBar.mListFilterView == v) {//列表筛选
                showListFilterFragment();
                filterBar.bindData(listCache.filterRoot, listCache.sortType);
            } else if (filterBar.mPriceFilterView == v) {//列表筛选 - 价格/星级
                showPriceStarPopWindow();
                CtripActionLogUtil.logCode("c_price_star");
                filterBar.bindData(listCache.filterRoot, listCache.sortType);
            } else if (filterBar.mOrderFilterView == v) {//排序
                showSortPopWindow(v);
                CtripActionLogUtil.logCode("c_sort");
                filterBar.bindData(listCache.filterRoot, listCache.sortType);
            }
        }
    };
    /**
     * True only while a location fix or permission answer is awaited after startLocating.
     * LocationCallback and onRequestPermissionsResult act only while it is still true. Any city
     * choice, filter result or onDestroy clears it, so a late fix cannot override what the user
     * picked.
     */
    private boolean locating = false;


    /**
     * Callback used only for load-more requests. Success just re-renders from listCache; unlike
     * businessSuccess it leaves requestPending, the filter bar and the count toast untouched.
     * Failure shows the error in loadingLayout, with the network tip string as the fallback text.
     */
    private CtripServerInterfaceNormal loadMoreCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String action, ResponseModel responseModel, boolean fromCache) {
            refreshListView();
        }

        @Override
        public void bussinessFail(String action, ResponseModel responseModel, boolean fromCache) {
            HotelUtils.setLoadingLayoutError(responseModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), loadingLayout);
        }
    };

    /**
     * Retry button of the loading layout. It resends through refreshHotels rather than starting a
     * fresh searchHotels, so dates and filters are not re-checked.
     */
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshHotels();
        }
    };
    /**
     * Used to post setSelection(0) as a later message, so the scroll runs after the current
     * adapter notify has been handled.
     */
    private Handler uiHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Steps run in this order because readIntentExtras must fill listCache before the adapters
        // that read it are built, and the adapters must exist before the first search renders.
        super.onCreate(savedInstanceState);

        PageCode = "hotel_wise_list";
        readIntentExtras();

        setContentView(R.layout.hotel_activity_sale_list);

        filterBar = new HotelFilterBarHolder();
        filterBar.onAttach(this);
        filterBar.setView((ViewGroup) findViewById(R.id.all_list_sort_button_layout));
        filterBar.setOnClickListener(filterBarClickListener);

        loadingLayout = (CtripLoadingLayout) findViewById(R.id.loadlayout);
        loadingLayout.setRefreashClickListener(refreshClickListener);
        loadingLayout.setCallBackListener(this);
        // Shows progress until the first search result replaces it.
        loadingLayout.showProcess();

        hotelListView = (PinnedHeaderListView) findViewById(R.id.hotel_list);
        hotelListView.setOnLoadMoreListener(this);
        hotelListView.setItemsCanFocus(true);
        hotelListView.setOnItemClickListener(this);
        hotelListView.setLoadingText(getResources().getString(R.string.hotel_loading));
        hotelListView.setFooterViewBackground(2130838791);
        // The helper is given the list and uses the filter bar's view as its bottom bar.
        new HotelTopAndBottomBarListViewHelper(hotelListView)
                .setBottomBarView(filterBar.getView());

        // initAdapters creates sectionedAdapter, so it must run before setAdapter.
        initAdapters();
        hotelListView.setAdapter(sectionedAdapter);

        // A cityID of 0 means neither the intent nor the restored cache gave a city. The cached
        // coordinate then decides the city; a null coordinate falls back to the default city. Both
        // paths end in a search.
        if (listCache.cityModel.cityID == 0) {
            CTCoordinate2D cached = CTLocationUtil.getCachedCoordinate();
            handleCachedCoordinate(cached);
        } else {
            // A known city gets a filter root rebuilt for it. If that root carries a coordinate,
            // the list opens sorted by ascending distance.
            listCache.filterRoot =
                    HotelAdvancedFilterRoot.getNewCityFilterRoot(listCache.filterRoot, listCache.cityModel);
            if (listCache.filterRoot.getLocationCoordinate() != null) {
                applyDistanceSort();
            }
            searchHotels();
        }

        // Runs separately from the hotel search; its result only adds navigation entries to the
        // list sections.
        loadNavigationEntrances();
    }

    /**
     * Sends one segment-load task for the current city without a progress view or cover, and the
     * request can be cancelled. On success the task's entries replace
     * listCache.hotelNavigationInfos. A failure only goes to the base handler, so the list simply
     * keeps its earlier entries.
     */
    private void loadNavigationEntrances() {
        if (listCache != null) {
            final int cityId = listCache.cityModel.cityID;
            // Global cities send 2 and all other cities send 1.
            final int countryType = listCache.cityModel.countryEnum == CityModel.CountryEnum.Global ? 2 : 1;
            final HotelNavigationEntranceServiceTask task = new HotelNavigationEntranceServiceTask(countryType, cityId, 1);
            SenderResultModel srm = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(srm);
            builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
            CtripBussinessExchangeModel exchangeModel = builder.create();
            exchangeModel.addServerInterface(new CtripServerInterfaceNormal() {
                @Override
                public void bussinessSuccess(String s, ResponseModel responseModel, boolean fromCache) {
                    // Clearing before addAll makes a repeated response replace the entries instead
                    // of appending them. updateSections must run before notifyDataSetChanged so
                    // the section counts include the new entries.
                    HotelSaleListActivity.this.listCache.hotelNavigationInfos.clear();
                    HotelSaleListActivity.this.listCache.hotelNavigationInfos.addAll(task.mHotelNavigationInfos);
                    HotelSaleListActivity.this.sectionedAdapter.updateSections();
                    HotelSaleListActivity.this.sectionedAdapter.notifyDataSetChanged();
                }

                @Override
                public void bussinessFail(String s, ResponseModel responseModel, boolean fromCache) {
                    super.bussinessFail(s, responseModel, fromCache);
                }
            });
            CtripServerManager.getTargetNow(exchangeModel, null, this);
        }
    }

    private void initAdapters() {
        // Sections are added in display order: sale list header, pinned top filter row,
        // delete-condition chips, filter tags, then the hotel cards. Only the last section has a
        // data adapter, which is why onItemClick finds hotel models only there.
        sectionedAdapter = new SectionedListCommonAdapter();

        saleListAdapter = new SaleListAdapter(this, listCache);
        addHeaderSection(saleListAdapter);

        topFilterHeader = new TopFilterHeader();
        // The only pinned section, so the top filter row stays at the top while the list scrolls.
        SectionedListAdapter.AdapterInfo topFilterAdapter = new SectionedListAdapter.AdapterInfo.Builder()
                .setHeaderCreator(topFilterHeader).setShouldPinHeader(true).create();
        sectionedAdapter.addAdapterInfo(topFilterAdapter);

        //删除条件
        filterClickAdapter = new FilterClickAdapter(this, listCache);
        filterClickAdapter.setDeleteConditionListener(deleteConditionClickListener);
        addHeaderSection(filterClickAdapter);

        filterTagAdapter = new FilterTagAdapter(this, listCache);
        addHeaderSection(filterTagAdapter);

        hotelCardAdapter = new SaleHeaderItem();
        SectionedListAdapter.AdapterInfo dataAdapter = new SectionedListAdapter.AdapterInfo.Builder()
                .setAdapter(hotelCardAdapter).create();
        sectionedAdapter.addAdapterInfo(dataAdapter);
    }

    /**
     * Wraps a HeaderCreator in a section that has no rows of its own and is not pinned.
     */
    private void addHeaderSection(SectionedListAdapter.AdapterInfo.HeaderCreator creator) {
        SectionedListAdapter.AdapterInfo saleEntranceAdapter = new SectionedListAdapter.AdapterInfo.Builder()
                .setHeaderCreator(creator)
                .create();
        sectionedAdapter.addAdapterInfo(saleEntranceAdapter);
    }

    private void readIntentExtras() {
        // If either date extra is missing, the whole state comes from SaleCacheHelper and the city
        // and filter extras are ignored. Otherwise the dates, the before-dawn flag and the city
        // are read from the intent. The location and keyword filters are added on a filter root
        // freshly built for that city. If HotelCity.from yields null, cityModel and filterRoot
        // stay as the bean already holds them.
        Intent intent = getIntent();

        String checkInDateStr = intent.getStringExtra("check_in_date");
        String checkOutDateStr = intent.getStringExtra("check_out_date");
        if (TextUtils.isEmpty(checkInDateStr) || TextUtils.isEmpty(checkOutDateStr)) {
            SaleCacheHelper.restore(listCache);
        } else {
            listCache.checkInDate = checkInDateStr;
            listCache.checkOutDate = checkOutDateStr;
            listCache.isTodayBeforeDawn = intent.getBooleanExtra("is_before_dawn_order", false);

            HotelCity defaultCity = HotelCity.from((CityModel) intent.getSerializableExtra("city_model"));
            if (defaultCity != null) {
                listCache.cityModel = defaultCity;
                listCache.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(null, defaultCity);

                ArrayList<FilterSimpleDataModel> locationFilter =
                        (ArrayList<FilterSimpleDataModel>) intent.getSerializableExtra("location_filter");
                if (locationFilter != null) {
                    for (FilterSimpleDataModel model : locationFilter) {
                        listCache.filterRoot.addSelectNode(model);
                    }
                }

                FilterSimpleDataModel keywordFilter =
                        (FilterSimpleDataModel) intent.getSerializableExtra("keyword_filter");
                if (keywordFilter != null) {
                    listCache.filterRoot.addKeywordNode(keywordFilter);
                }
            }
        }

        // Set after the restore as well, so the page always searches the sale category even when
        // restored state carried another type.
        listCache.hotelCategoryType = HotelDefine.HotelCategoryType.Sale;
    }

    @Override
    public void onResume() {
        // Re-renders from listCache so the screen matches whatever the cache holds now, including
        // changes made while other pages were on top.
        super.onResume();

        refreshFilterState();
        refreshListView();

        // For example, a stop that stored request A, followed by a search that succeeded with
        // request B while the page was away, gives B != A, so the list scrolls to the top. A stop
        // and resume with no new search keeps A == A and keeps the position.
        if (listCache.lastSuccessRequest != stoppedRequest) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    hotelListView.setSelection(0);
                }
            });
        }
        stoppedRequest = null;
        HotelLoadingManager.getInstance().markStage(2, 1, 3);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved here so a later launch without date extras can restore this state in
        // readIntentExtras.
        SaleCacheHelper.save(listCache);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Snapshot for the identity check in onResume.
        stoppedRequest = listCache.lastSuccessRequest;
    }

    @Override
    public void saveUserRecord() {
        super.saveUserRecord();
        // Also saved on this path, so the snapshot exists even if it runs without a following
        // onPause.
        SaleCacheHelper.save(listCache);
    }

    /**
     * 申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles every request code the same way. A grant on the first result calls startLocating
        // again, which now passes the permission check. A denial falls back to the default city
        // only while a fix is still awaited, so a denial after the user already chose a city
        // changes nothing.
        if (!CommonUtils.checkGrantResultsIsEmpty(grantResults) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocating();
        } else if (locating) {
            locating = false;
            useDefaultCity();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleared first so any location callback that arrives after destruction is ignored.
        locating = false;
        final HotelListSearchV2Request lastSuccessRequest = listCache.lastSuccessRequest;
        final HotelListSearchV2Response response = listCache.lastResponse;
        // History is recorded only when both the last successful request and its response exist,
        // e.g. not when the page closes before any search has succeeded.
        if (lastSuccessRequest != null && response != null) {
            HotelUtil.recordQueryHistory(lastSuccessRequest, response, listCache.enterType,
                    listCache.cityModel, listCache.hotelCommonFilterRoot);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or a result with no intent leaves the state unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 4097://城市列表返回
                HotelModelForCityList model = (HotelModelForCityList) data.getSerializableExtra("key_city_data");
                if (model != null) {
                    onCityChosen(model);
                }
                break;
            case 4113://日期选择返回
                updateDates(data.getStringExtra("hotel_checkinDate"),
                        data.getStringExtra("hotel_checkoutDate"),
                        data.getBooleanExtra("hotel_is_todaybeforedawn", false));
                break;

            case 4352://关键字搜索返回
                FilterSimpleDataModel keyword = (FilterSimpleDataModel) data.getSerializableExtra("keyword");
                if (keyword != null) {
                    applyKeywordFilter(keyword);
                }
                break;
            // The result intent goes to dispatchIntent, which reads picked dates from it.
            case 8197:
                dispatchIntent(data);
                break;
        }
    }

    /**
     * Pushes listCache.hotelList into the card adapter, then recounts sections before notifying so
     * the header sections and rows line up. The footer then takes one of three states: loading
     * more, all loaded with a prompt, or hidden for an empty list. For example, 12 hotels with
     * hasMoreHotel false show the no-more-results prompt and may show the distance-range view.
     */
    private void refreshListView() {
        hotelCardAdapter.update(listCache.hotelList);
        filterClickAdapter.setLoading(requestPending);
        sectionedAdapter.updateSections();
        sectionedAdapter.notifyDataSetChanged();

        // Needed because the empty-list branch hides the footer, and a later render with results
        // must bring it back.
        if (!hotelListView.hasDefaultFooter()) {
            hotelListView.showDefaultFooterView();
        }

        if (listCache.hasMoreHotel) {
            hotelListView.setWholeCityView(View.GONE, "");
            hotelListView.onLoadMoreComplete();
            hotelListView.resetAll();
        } else {
            // An empty list shows no footer at all, so the empty state is left to the loading
            // layout and tips.
            if (listCache.hotelList.isEmpty()) {
                hotelListView.setPromptText("");
                hotelListView.hideDefaultFooterView();
                hotelListView.setWholeCityView(View.GONE, "");
            } else {
                hotelListView.setPromptText(HotelUtils.getStringFromId(R.string.hotel_no_more_results_string));
                hotelListView.onAllLoaded();
                updateWholeCityView(listCache.filterRoot);
            }
        }

        // The sort button is usable only when there are hotels. The divider height set here also
        // decides the top filter row's background in TopFilterHeader.onHeaderCreate.
        if (listCache.hotelList.isEmpty()) {
            hotelListView.setDividerHeight(0);
            filterBar.disableSortView();
        } else {
            hotelListView.setDividerHeight(1);
            filterBar.enableSortView();
        }
    }

    private void refreshFilterState() {
        // Refreshes the tip area and rebinds the filter bar; it is called after every search start
        // and result so both follow requestPending and the current filters.
        SaleTipHelper.refresh(this, listCache, requestPending, loadingLayout);
        filterBar.bindData(listCache.filterRoot, listCache.sortType);
    }

    private void updateWholeCityView(HotelAdvancedFilterRoot filterRoot) {
        // The distance-range view appears only for landmark, current-position or location entries
        // that have a selected distance node. It shows the node's display name in the range text,
        // and a click clears the distance through clearDistanceListener. Every other case hides
        // the view.
        FilterNode anchorHotelDis = HotelAdvancedFilterUtils.getChildGroupSelectNode(filterRoot, "distance");
        if ((listCache.enterType == HotelInquireMainCacheBean.HotelListEnterType.LANDMARK
                || listCache.enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT
                || listCache.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION)
                && anchorHotelDis != null) {

            String distanceStr = anchorHotelDis.getDisplayName();
            hotelListView.setWholeCityView(View.VISIBLE, getString(R.string.hotel_distance_range, distanceStr));
            hotelListView.showWholeBtnView();
            hotelListView.setOnClickListener(clearDistanceListener);
        } else {
            hotelListView.setWholeCityView(View.GONE, "");
        }
    }

    /**
     * 打开地图页面
     */
    void openMapPage() {
        // The current first visible position goes to the map page in the extra bundle. The map
        // activity class comes from the Bus call, and listCache is handed over as the page's
        // cache.
        Bundle bundle = new Bundle();
        bundle.putInt("Key_Hotel_First_Position", hotelListView.getFirstVisiblePosition());
        CtripBussinessExchangeModel.BussinessSendModelBuilder sendMapSessionBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
        sendMapSessionBuilder.setExtraData(bundle);
        CtripBussinessExchangeModel mapSession = sendMapSessionBuilder.create();
        Class mapClass = (Class) Bus.callData(this, "hotel_map/get_map_class", new Object[]{"list_map_tag"});
        CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(mapClass), listCache, mapSession, null, this);
    }

    /**
     * 筛选主页面
     */
    private void showListFilterFragment() {
        // The tag check stops a double tap from stacking a second filter page. The same tag names
        // the back stack entry, which onKeyDown relies on to find this fragment.
        // commitAllowingStateLoss lets the commit run even after the activity state was saved.
        String tag = HotelListFilterFragment.class.getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }

        HotelListFilterFragment hotelFilter = HotelListFilterFragment.newInstance(listCache.filterRoot);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                2130968631,
                2130968632,
                2130968631,
                2130968632
        );
        transaction.add(android.R.id.content, hotelFilter, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 位置筛选页
     */
    private void showLocationFilterFragment() {
        // Same pattern as the list filter page: one instance per tag, added over the content view,
        // with the back stack entry named by the tag.
        String tag = HotelLocationFilterFragment.class.getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }

        HotelLocationFilterFragment locationFilter = HotelLocationFilterFragment.newInstance(listCache.filterRoot);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                2130968631,
                2130968632,
                2130968631,
                2130968632
        );
        transaction.add(android.R.id.content, locationFilter, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 价格/星级弹窗
     */
    private void showPriceStarPopWindow() {
        // This activity is passed as the listener, so the choice comes back through
        // onFilterResult.
        HotelFilterPopup window = new HotelFilterPopup(this, listCache.filterRoot, this);
        window.setAnchor(hotelListView);
        window.show();
    }

    /**
     * 排序弹窗
     *
     * @param anchore 弹窗锚点
     */
    private void showSortPopWindow(View anchore) {
        // The generated sort list is copied into a new list before it goes to the popup, and the
        // current sortType is passed so the popup can mark it.
        List<HotelSortPopWindow.HotelSortModel> list = new ArrayList<HotelSortPopWindow.HotelSortModel>(
                new HotelSortTypeList(3).generateSortListByType(3));

        HotelSortPopWindow popWindow = new HotelSortPopWindow(this, list, true, listCache.sortType);
        popWindow.showHotelSortPopWindow(anchore);
        popWindow.setHotelSortPopWindow(new HotelSortPopWindow.IHotelSortPopWindow() {

            @Override
            public void OnSortListItemClick(HotelSortPopWindow.HotelSortModel model) {
                // Picking the CTRIP sort also sets isSelectSortType; no other choice clears it
                // here.
                if (HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP == model.getSortTypeOfHotel()) {
                    listCache.isSelectSortType = true;
                }
                listCache.sortType = model.getSortTypeOfHotel();

                HotelLogUtil.traceHotelLog("order", listCache);
                filterBar.writeActionCode(model.getSortTypeOfHotel(), false, false);

                // searchHotels calls refreshFilterState, which rebinds the bar with the new sort
                // type, so the popup does not rebind the bar itself.
                searchHotels();
            }
        });
    }

    private void applyKeywordFilter(FilterSimpleDataModel keyword) {
        // The activity is passed to the helper along with the current filter root.
        KeywordSelectionHelper.handleSelection(keyword, listCache.filterRoot, this);
    }

    /**
     * 接收筛选条件变化通知
     *
     * @param filterRoot 筛选条件协议
     * @param cityModel  城市信息
     */
    @Override
    public void onFilterResult(HotelAdvancedFilterRoot filterRoot, CityModel cityModel, String filterSource) {
        // A filter result counts as a user choice, so any pending location fix is dropped.
        locating = false;

        if (filterRoot != null) {
            listCache.filterRoot = filterRoot;
        }

        // Captured here, before the city branch may replace listCache.filterRoot; the keyword and
        // location branches below work on this reference.
        HotelAdvancedFilterRoot hotelInquireFilter = listCache.filterRoot;
        // A city switch clears the stored coordinate strings and sets the entry type to city
        // center. The next search therefore does not use the old position, and
        // handleCachedCoordinate later treats the empty strings as a distance of 1.0.
        if (cityModel != null) {//切换了城市
            HotelModelForCityList tempCity = new HotelModelForCityList();
            tempCity.cityModel = cityModel;
            listCache.cityModelForCityList = tempCity;
            listCache.cityModel = HotelCity.from(cityModel);
            listCache.latitude = "";
            listCache.longitude = "";
            listCache.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            listCache.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(listCache.filterRoot, cityModel);
        }

        // A keyword with a coordinate sorts by ascending distance, and any other keyword sorts by
        // CTRIP. Under a location entry where neither a location node nor a direct-search keyword
        // is selected, the sort is forced back to ascending distance with the default distance
        // turned on.
        if ("keyword".equals(filterSource)) {
            KeywordFilterGroup keywordGroup = hotelInquireFilter.getKeywordFilterGroup();
            if (keywordGroup.getLocationCoordinate() != null) {
                //关键字带经纬度时，按距离升序
                listCache.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
            } else {
                listCache.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
            }

            if (listCache.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION &&
                    !keywordGroup.isLocationNodeSelected() && !hotelInquireFilter.isSelectDirectSearchKeyword()) {
                listCache.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
                hotelInquireFilter.setDefaultDistance(true);
            }
        } else if ("location".equals(filterSource)) {
            // Under a location or current-position entry, clearing every location filter turns the
            // default distance back on, so the search stays near the user.
            if (!hotelInquireFilter.getVirtualFilterRoot("filter_root_location").isSelected()
                    && (listCache.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION
                    || listCache.enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT)) {
                hotelInquireFilter.setDefaultDistance(true);
            }
        }

        // The filter history is discarded before searching, and the trace is logged only when a
        // source is given, e.g. not for chip deletions.
        listCache.filterRoot.discardHistory();
        if (!TextUtils.isEmpty(filterSource)) {
            HotelLogUtil.traceHotelLog(filterSource, listCache);
        }
        searchHotels();
    }

    /**
     * 返回键：交给栈顶的HotelFragmentBackable处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the top back stack entry is checked. Its name equals the fragment tag because both
        // show methods use one tag for add and addToBackStack, so the fragment can be looked up by
        // that name. The super call runs in every case, after the fragment's own handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager manager = getSupportFragmentManager();
            int backCount = manager.getBackStackEntryCount();
            if (backCount > 0) {
                Fragment f = manager.findFragmentByTag(manager.getBackStackEntryAt(backCount - 1).getName());
                if (f instanceof HotelFragmentBackable) {
                    ((HotelFragmentBackable) f).onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void dispatchIntent(Intent intent) {
        // SaleTipHelper.pickedDates returns the pair of new dates or null; the before-dawn flag is
        // always reset to false on this path.
        String[] dates = SaleTipHelper.pickedDates(intent, listCache.checkOutDate);
        if (dates != null) {
            updateDates(dates[0], dates[1], false);
        }
    }

    private void onCityChosen(HotelModelForCityList model) {
        // A city pick counts as a user choice and drops any pending location fix.
        locating = false;

        // The "我的位置" entry asks for the user's position instead of a named city.
        if ("我的位置".equals(model.cityModel.cityName)) {
            resolveMyLocationCity();
        } else {
            CityModel newCityModel = model.cityModel;
            CityModel genCityModel = listCache.cityModelForCityList.cityModel;
            // The entry type becomes city center before the comparison, even when the city then
            // turns out to be unchanged.
            listCache.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;

            // A new city is applied only if its name, id or district differs, or if it is a
            // HotelCityModel with keyword info. For example, picking the same city again with no
            // keyword info changes nothing and starts no search. A null genCityModel also skips
            // the apply.
            if (genCityModel != null && (!newCityModel.cityName.equals(genCityModel.cityName) ||
                    newCityModel.cityID != genCityModel.cityID ||
                    newCityModel.districtID != genCityModel.districtID ||
                    ((newCityModel instanceof HotelCityModel) && (((HotelCityModel) newCityModel).hotelAdditionInfoModel.hasKeywordInfo)))) {
                applyCityModel(model, HotelCity.from(newCityModel));
            }
        }
    }

    private void resolveMyLocationCity() {
        // A null cached city or one with cityID 0 means the cache cannot name a city, so a fresh
        // fix is requested with the progress view shown. Otherwise the cached coordinate is used
        // right away.
        CityModel cachedCity = getCachedCity();
        if (cachedCity == null || (cachedCity != null && cachedCity.cityID == 0)) {
            loadingLayout.showProcess();
            startLocating();
        } else {
            locateFromCache();
        }
    }

    private void locateFromCache() {
        CTCoordinate2D cached = CTLocationUtil.getCachedCoordinate();
        handleCachedCoordinate(cached);
    }

    /**
     * 开始定位
     */
    private void startLocating() {
        // locating is set before the permission check, so a permission answer arriving through
        // onRequestPermissionsResult still sees a pending fix. Below Android M, or when the
        // permission is already granted, the fix starts at once and reports to a new
        // LocationCallback.
        locating = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        } else {
            CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(15000, new LocationCallback(), true);
        }
    }

    private static HotelCity createDefaultCity() {
        // Only the id and name are set; every other field keeps the HotelCity defaults.
        HotelCity cityModel = new HotelCity();
        cityModel.cityID = 2;// 上海
        cityModel.cityName = "上海";
        return cityModel;
    }

    private CityModel getCachedCity() {
        // Returns null when no coordinate is cached. Otherwise it returns a clone of the database
        // city found for the cached geo address and coordinate if that city has a positive id.
        // Failing that, it returns a fresh CityModel, marked Global only when the cached country
        // type is overseas.
        CTCoordinate2D coord = CTLocationUtil.getCachedCoordinate();

        CityModel city;
        if (coord == null) {
            city = null;
        } else {
            CityModel dbCity = null;
            dbCity = HotelDBUtils.getCityModelByGeoAddress(CTLocationUtil.getCachedGeoAddress(), coord.latitude, coord.longitude);
            city = new CityModel();
            if (dbCity != null && dbCity.cityID > 0) {
                city = dbCity.clone();
            } else if (CTLocationUtil.getCachedCountryType() == CTCountryType.OVERSEA) {
                city.countryEnum = CityModel.CountryEnum.Global;
            }
        }
        return city;
    }

    /**
     * Compares the cached coordinate with the stored listCache coordinate. A move of more than
     * 0.2, or any entry type other than location, re-derives the location city and applies it.
     * Otherwise only the filter state is refreshed and no search is sent.
     */
    private void handleCachedCoordinate(CTCoordinate2D coord) {
        if (coord != null) {
            double distanceGap = 0.0;
            try {
                distanceGap = StringUtil.getDistance(coord.latitude, coord.longitude,
                        Double.parseDouble(listCache.latitude),
                        Double.parseDouble(listCache.longitude));
            } catch (NumberFormatException e) {
                // Unparsable stored coordinates, such as the empty strings left by a city switch,
                // count as a gap of 1.0. That is above 0.2, so the location city is re-applied.
                LogUtil.e(e.toString());
                distanceGap = 1.0;
            } finally {
                if (distanceGap > 0.2 || listCache.enterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
                    HotelCity locationCity = CtripCityModelUtil.getLocationCityModel("hotelLocation");
                    applyLocationCity(coord, locationCity);
                } else {
                    refreshFilterState();
                }
            }
        } else {
            useDefaultCity();
        }
    }

    private void useDefaultCity() {
        //加载默认城市（上海）的酒店数据
        HotelCity defaultCity = createDefaultCity();
        HotelModelForCityList genCityModelForCityList = new HotelModelForCityList();
        genCityModelForCityList.cityModel = defaultCity;
        listCache.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        applyCityModel(genCityModelForCityList, defaultCity);
    }

    /**
     * A missing city, a city with id 0, a Global city or a cached country type other than domestic
     * all fall back to the default city. If the list already shows the position-based entry for
     * the same city and district, it only searches again. Otherwise it builds a "我的位置" entry with
     * cityID 0, stores the coordinate, switches to the location entry with distance sort and
     * applies the city.
     */
    private void applyLocationCity(CTCoordinate2D coord, HotelCity locationCity) {
        if (locationCity == null || locationCity.cityID == 0) {
            useDefaultCity();
        } else if (locationCity.countryEnum == CityModel.CountryEnum.Global
                || CTLocationUtil.getCachedCountryType() != CTCountryType.Domestic) {
            useDefaultCity();
        } else {
            HotelModelForCityList genCityModel = listCache.cityModelForCityList;
            if (genCityModel != null && genCityModel.isFromPositionLocation
                    && genCityModel.cityModel.cityID == locationCity.cityID
                    && genCityModel.cityModel.districtID == locationCity.districtID) {
                searchHotels();
            } else {
                HotelModelForCityList cityModelForCityList = new HotelModelForCityList();
                cityModelForCityList.cityModel.countryEnum = locationCity.countryEnum;
                cityModelForCityList.cityModel.cityID = 0;
                cityModelForCityList.isFromPositionLocation = true;
                cityModelForCityList.cityModel.cityName = "我的位置";
                listCache.latitude = String.valueOf(coord.latitude);
                listCache.longitude = String.valueOf(coord.longitude);
                listCache.enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;

                listCache.filterRoot =
                        HotelAdvancedFilterRoot.getNewCityFilterRoot(listCache.filterRoot, locationCity);
                applyDistanceSort();

                applyCityModel(cityModelForCityList, locationCity);
            }
        }
    }

    /**
     * The chosen model is cloned into the cache and given the city's country. The filter root is
     * then rebuilt for the city. A location entry keeps only its selected distance node, which is
     * read before the reset because resetAllFilterRoot would drop it. Every other entry resets to
     * CTRIP sort and may add the city's keyword node. The city is stored last and the search sent.
     */
    private void applyCityModel(HotelModelForCityList model, HotelCity city) {
        listCache.cityModelForCityList = (HotelModelForCityList) model.clone();
        listCache.cityModelForCityList.cityModel.countryEnum = city.countryEnum;

        listCache.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(listCache.filterRoot, city);
        HotelAdvancedFilterRoot filterRoot = listCache.filterRoot;
        if (listCache.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
            FilterNode distanceNode = HotelAdvancedFilterUtils.getChildGroupSelectNode(filterRoot, "distance");
            filterRoot.resetAllFilterRoot();
            if (distanceNode != null) {
                filterRoot.addSelectNode(distanceNode);
            }
            filterRoot.submit();
        } else {
            filterRoot.resetAllFilterRoot();
            applyCtripSort();
            filterRoot.submit();

            HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel(city);
            if (hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo) {
                FilterSimpleDataModel filterSimpleModel = HotelAdditionInfoModel.getFilterDataModel(city);
                if (filterSimpleModel != null) {
                    filterRoot.addKeywordNode(filterSimpleModel);

                    // Keywords of data type "1", "5" or "8" switch the list to ascending distance;
                    // any other type keeps the CTRIP sort set above.
                    String type = filterSimpleModel.dataType;
                    if (type.equals("1")
                            || type.equals("5")
                            || type.equals("8")) {
                        applyDistanceSort();
                    }
                }
            }
        }

        listCache.cityModel = city;
        searchHotels();
    }

    /**
     * Turns on the default distance and sorts by ascending distance in one step, so the two always
     * change together.
     */
    private void applyDistanceSort() {
        listCache.filterRoot.setDefaultDistance(true);
        listCache.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
    }

    /**
     * The counterpart of applyDistanceSort: it clears the distance group together with switching
     * to the CTRIP sort.
     */
    private void applyCtripSort() {
        listCache.filterRoot.clearDistanceGroup();
        listCache.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count across all sections; header rows yield objects that are not
        // WiseHotelInfoViewModel and are ignored.
        Object adapterModel = sectionedAdapter.getItem(position);
        if (adapterModel instanceof WiseHotelInfoViewModel) {
            WiseHotelInfoViewModel model = (WiseHotelInfoViewModel)adapterModel;
            openHotelDetail(model);

            HotelLoadingManager.getInstance().markLeave(2, false);
        }
    }

    private void openHotelDetail(WiseHotelInfoViewModel model) {
        // The chosen model is stored in the cache before the detail page opens with the hotel id
        // and current dates.
        listCache.selectHotelViewModel = model;
        ActivityLifecycleUtil.openHotelDetail(this, listCache,
                false, model.hotelBasicInfo.hotelID, listCache.checkInDate, listCache.checkOutDate, 0,
                false, false);
    }

    void updateDates(String checkin, String checkout, boolean isTodayBeforeDawn) {
        // Searches only when the check-in date, the check-out date or the before-dawn flag
        // differs. For example, the same dates with the flag changing from false to true still
        // start a search.
        String checkIn = listCache.checkInDate;
        String checkOut = listCache.checkOutDate;
        boolean dawn = listCache.isTodayBeforeDawn;

        if (!checkin.equals(checkIn) || !checkout.equals(checkOut) ||
                isTodayBeforeDawn != dawn) {
            listCache.checkInDate = checkin;
            listCache.checkOutDate = checkout;
            listCache.isTodayBeforeDawn = isTodayBeforeDawn;
            searchHotels();
        }
    }

    /**
     * 当前位置搜索到的地标，需要加上距离过滤
     */
    private void addCurrentPositionFilter() {
        // Runs after each successful search on whatever currentPositionModel holds at that moment.
        // It returns early when keywordType is 0, the radius is "50", or either coordinate string
        // is empty. For keyword types 1, 5, 7, 8 and 9 it adds a distance node: radius "3" gives a
        // data value of "3" and a display name of "3" followed by the kilometre string. The node
        // is submitted without sending a new search.
        HotelAdvancedFilterRoot filterRoot = listCache.filterRoot;
        CurrentPosotionEntity currentPosotionModel = listCache.currentPositionModel;
        int keywordType = currentPosotionModel.keywordType;
        BasicCoordinate basicCoordinate = currentPosotionModel.coordinateInfo;

        if (keywordType == 0 ||
                "50".equals(currentPosotionModel.radius) ||
                TextUtils.isEmpty(basicCoordinate.longitude) ||
                TextUtils.isEmpty(basicCoordinate.latitude)) {
            return;
        }

        if (filterRoot != null) {
            if (keywordType == 1 ||
                    keywordType == 5 ||
                    keywordType == 7 ||
                    keywordType == 8 ||
                    keywordType == 9) {
                String radius = currentPosotionModel.radius;
                FilterSimpleDataModel distanceFilter = new FilterSimpleDataModel();
                distanceFilter.dataType = "distance";
                distanceFilter.dataName = radius + getResources().getString(R.string.hotel_kilometre);
                distanceFilter.dataValue = radius;
                filterRoot.addSelectNode(distanceFilter);
                filterRoot.submit();
            }
        }
    }

    @Override
    public void businessSuccess(String action, ResponseModel responseModel, boolean fromCache) {
        // The order matters: the pending flag is cleared first, the position filter is added
        // before refreshFilterState so the bar shows it, and the list renders before the count
        // toast.
        requestPending = false;
        addCurrentPositionFilter();
        refreshListView();
        refreshFilterState();
        showHotelCountToast();
        HotelLoadingManager.getInstance().markStage(2, 2, 3);
    }

    @Override
    public void businessFail(String action, ResponseModel error, boolean fromCache) {
        requestPending = false;
        ((SelfDefFilterGroup) listCache.filterRoot.getChild("list_top")).closeFilterGroup();
        HotelUtils.setLoadingLayoutError(error, getResources().getString(R.string.hotel_net_unconnect_error_tip), loadingLayout);
        HotelLoadingManager.getInstance().markStage(2, 2, 3);
    }

    @Override
    public void businessCancel(String action, ResponseModel responseModel) {
        // Only the loading trace is cancelled; requestPending is left unchanged here.
        HotelLoadingManager.getInstance().cancelTrace();
    }

    @Override
    public void onLoadMore() {
        loadMoreHotels();
    }

    private void searchHotels() {
        // Check-in and check-out dates are first brought up to the city's current hotel date, so
        // an old cached stay is not sent.
        ensureCheckInDate(listCache.cityModel);
        // Reset before every search; businessSuccess then reads whatever this model holds in
        // addCurrentPositionFilter.
        listCache.currentPositionModel = new CurrentPosotionEntity();//重置定位数据
        CityModel selectedDistrict = HotelAdvancedFilterUtils.trimSearchCondition(listCache, listCache.filterRoot);
        // Location entries keep their "我的位置" entry; every other entry re-syncs
        // cityModelForCityList with the current city.
        if (listCache.enterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
            HotelModelForCityList tempCity = new HotelModelForCityList();
            tempCity.cityModel = listCache.cityModel;
            listCache.cityModelForCityList = tempCity;
        }

        CTCountryType countryType = toCountryType(listCache.cityModel);

        SenderResultModel senderResultModel = HotelListSender.getInstance().sendGetHotelList(listCache,
                selectedDistrict, listCache.latitude, listCache.longitude,
                listCache.filterRoot, listCache.sortType,
                listCache.checkInDate, listCache.checkOutDate,
                listCache.isTodayBeforeDawn, 1, countryType, null);

        // Cancels other requests under this page's tag, keeping only the one just sent, so an
        // older response cannot overwrite the new list.
        cancelOtherSession(TAG, senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // The loading layout is attached as a server interface so it follows the request's
        // progress and errors.
        builder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(builder.create(), null, this);
        // The list is cleared and marked pending right after sending, and the filter bar is
        // refreshed with that pending state.
        resetListState();
        refreshFilterState();

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                hotelListView.setSelection(0);
            }
        });
    }

    /**
     * Builds the next-page request from listCache and routes the result to loadMoreCallback. The
     * list is not cleared and requestPending is not set, so the rows already shown stay on screen.
     */
    private void loadMoreHotels() {
        SenderResultModel requestMoreHotels = HotelListSender.getInstance().sendListRequest(listCache,
                HotelListSender.getInstance().sendSearchMoreHotelList(listCache));
        cancelOtherSession(TAG, requestMoreHotels.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(requestMoreHotels);
        builder.addServerInterface(loadMoreCallback);
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    /**
     * Resends the list request in its refresh form with the loading layout attached, then clears
     * the list. Unlike searchHotels it does not check the dates, refresh the filter bar or scroll
     * to the top.
     */
    private void refreshHotels() {
        SenderResultModel requestMoreHotels = HotelListSender.getInstance().sendListRequest(listCache,
                HotelListSender.getInstance().sendRefreshHotelList(listCache));
        cancelOtherSession(TAG, requestMoreHotels.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(requestMoreHotels);
        builder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(builder.create(), null, this);
        resetListState();
    }

    /**
     * Clearing the list and hasMoreHotel before rendering puts refreshListView in its empty
     * branch. The footer is hidden, the sort button disabled and the loading layout made
     * unclickable until a result arrives.
     */
    private void resetListState() {
        requestPending = true;
        loadingLayout.loadingLayout.setClickable(false);
        listCache.hotelList.clear();
        listCache.hasMoreHotel = false;
        refreshListView();
    }

    private void ensureCheckInDate(CityModel city) {
        // The current hotel date depends on the city and the stored coordinate strings.
        Calendar hotelCurDate = HotelCacheableDB.instance().getCurrentDateForHotel(city.cityID, listCache.latitude, listCache.longitude);
        boolean isRefresh = TextUtils.isEmpty(listCache.checkInDate)
                || DateUtil.firstCalendarAfterSecondCalendar(hotelCurDate,
                DateUtil.getCalendarByDateStr(listCache.checkInDate), 2);

        // A missing check-in date, or a current hotel date later than check-in by the DateUtil
        // comparison, resets the stay. The new stay is one night from the current hotel date with
        // the before-dawn flag cleared. For example, a check-in restored from an earlier day
        // becomes today with check-out tomorrow.
        if (isRefresh) {
            listCache.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(hotelCurDate,
                    6);

            Calendar maxCheckOut = DateUtil.calculateCalendar(
                    hotelCurDate, Calendar.DAY_OF_MONTH, 1);
            listCache.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(
                    maxCheckOut, 6);
            listCache.isTodayBeforeDawn = false;
        }
    }

    private static CTCountryType toCountryType(CityModel cityModel) {
        // A null city gives UNKNOWN; otherwise Global maps to OVERSEA and every other country type
        // to DOMESTIC.
        CTCountryType result = CTCountryType.UNKNOWN;
        if (cityModel != null) {
            result = cityModel.countryEnum == CityModel.CountryEnum.Global ? CTCountryType.OVERSEA : CTCountryType.Domestic;
        }
        return result;
    }

    /**
     * 酒店数量提示
     */
    private void showHotelCountToast() {
        // The toast appears only when at least one hotel was found, this activity is the
        // application's current activity, and no filter fragment sits on the back stack. The text
        // is the total followed by the count string, e.g. 128 and then the suffix.
        if (listCache.hotelTotal > 0
                && CtripBaseApplication.getInstance().getCurrentActivity() == this
                && getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            View toastLayout = View.inflate(this, R.layout.hotel_list_showtoast, null);
            TextView textView = (TextView) toastLayout.findViewById(R.id.toast_msg);
            String hotelCount = getString(R.string.hotel_inquire_hotel_count);
            textView.setText(listCache.hotelTotal + hotelCount);
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        }
    }

    /**
     * 定位回调接口，在这里接收定位回调
     */
    private class LocationCallback extends CTLocationListener {
        @Override
        public void onLocationCtripCity(CTCtripCity ctripCity) {
            // Both callbacks act only while locating is still true. A successful fix goes through
            // locateFromCache, so the decision uses the cached coordinate rather than the
            // ctripCity argument.
            super.onLocationCtripCity(ctripCity);
            if (locating) {
                locateFromCache();
                locating = false;
            }
        }

        @Override
        public void onLocationFail(CTLocation.CTLocationFailType failedType) {
            super.onLocationFail(failedType);
            LogUtil.e("init city fail failedType" + failedType);
            // A failed fix falls back to the default city, then clears the flag so no later
            // callback acts again.
            if (locating) {
                useDefaultCity();
                locating = false;
            }
        }
    }

    /**
     * The clicked view's tag carries the FilterNode. After removing it the flow goes through
     * onFilterResult with no city and no source, so it neither changes city nor traces.
     */
    private View.OnClickListener deleteConditionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_delete_condition");
            Object object = v.getTag();
            if (object != null && object instanceof FilterNode) {
                FilterNode dataModel = (FilterNode) object;
                HotelAdvancedFilterRoot fRoot = listCache.filterRoot;
                // The node is removed and the root submitted before the root is handed to
                // onFilterResult, so the search runs on the reduced filter set.
                fRoot.reduceSelectNodeForResultEmpty(dataModel);
                fRoot.submit();
                onFilterResult(fRoot, null, null);
            }
        }
    };

    /**
     * Creates the pinned header row of top filters. It keeps the row's horizontal scroll across
     * rebinds, toggles a filter node and searches on each tap, and keeps the selected nodes in the
     * order they were chosen for SelfDefFilterView. It also redraws the pinned header when its
     * timer ticks or its tip closes.
     */
    private class TopFilterHeader implements View.OnClickListener, SelfDefFilterView.TopFilterCallback,
            HotelCustomizeTimer.HotelCustomizeTimerListener,
            ObservableHorizontalScrollView.OnScrollListener,
            SectionedListAdapter.AdapterInfo.HeaderCreator {
        /**
         * The row's horizontal offset, saved on each scroll and restored whenever the header view
         * is rebound.
         */
        private int scrollX = 0;

        private LinearLayout topFilterLayout;
        private ObservableHorizontalScrollView filterScrollView;

        private TopFilterViewBuilder topFilterViewBuilder = new TopFilterViewBuilder();
        private SelfDefFilterView selfDefFilterView;
        /**
         * Filter nodes in the order they were selected; only onClick changes it, and
         * onHeaderCreate binds it when no special value is set.
         */
        private List<FilterNode> selectedNodes = new ArrayList<>();

        @Override
        public boolean hasHeader() {
            // The row shows only while the "list_top" group is open and has children, so
            // businessFail closing the group hides it.
            FilterGroup topFilterGroup = (FilterGroup) listCache.filterRoot.getChild("list_top");
            return topFilterGroup.hasOpened() && !topFilterGroup.isEmpty(false);
        }

        @Override
        public View onHeaderCreate(View view, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A recycled header view is reused; only a null view is inflated.
            if (view == null) {
                view = inflater.inflate(R.layout.hotel_list_top_bar_layout, hotelListView, false);
            }

            // refreshListView sets the divider to 0 for an empty list. An empty list therefore
            // gets the drawable background, and a list with results gets the solid opaque color.
            if (hotelListView.getDividerHeight() > 0) {
                view.setBackgroundColor(0xfff5f5f5);
            } else {
                view.setBackgroundResource(R.drawable.hotel_list_top_bar_background);
            }

            filterScrollView = (ObservableHorizontalScrollView) view.findViewById(R.id.filter_scroll_view);
            filterScrollView.setOnScrollListener(this);
            // Restores the offset saved by onScroll, so rebinding the header does not jump the row
            // back to its start.
            filterScrollView.setScrollX(scrollX);
            topFilterLayout = (LinearLayout) view.findViewById(R.id.top_filter_layout);
            topFilterViewBuilder.bindFilters(
                    listCache, topFilterLayout, inflater, TopFilterHeader.this);

            if (selfDefFilterView == null) {
                selfDefFilterView = new SelfDefFilterView();
            }
            selfDefFilterView.setCallback(this);

            // A non-empty special value from the self-defined filter settings takes over the view.
            // Otherwise the view is cleared and rebuilt from selectedNodes.
            if (listCache.selfDefFilterSettingModel != null &&
                    !StringUtil.emptyOrNull(listCache.selfDefFilterSettingModel.specialValue)) {
                selfDefFilterView.bindSpecialValue(
                        listCache.selfDefFilterSettingModel.specialValue,
                        view, inflater, TopFilterHeader.this);
            } else {
                selfDefFilterView.clear();
                selfDefFilterView.bindSelectedNodes(selectedNodes, view, inflater);
            }
            return view;
        }

        @Override
        public void onClick(View v) {
            // An unlimited node that is already selected ignores the tap, as the comment inside
            // notes. Any other node has the root saved first, is toggled, and the row redraws its
            // selection. selectedNodes then follows the node's actual state after the request:
            // tapping an unselected node A adds it, and tapping it again removes it. Every toggle
            // starts a new search.
            Object tag = v.getTag();
            if (tag != null && tag instanceof FilterNode) {
                FilterNode unit = (FilterNode) v.getTag();
                if (unit instanceof UnlimitedFilterNode && unit.isSelected()) {
                    //如果是不限，并且是选中的状态，再次点开，无效。
                } else {
                    listCache.filterRoot.save();
                    unit.requestSelect(!unit.isSelected());
                    topFilterViewBuilder.refreshSelection(topFilterLayout);
                    if (unit.isSelected() && !selectedNodes.contains(unit)) {
                        selectedNodes.add(unit);
                    } else if (!unit.isSelected() && selectedNodes.contains(unit)) {
                        selectedNodes.remove(unit);
                    }

                    searchHotels();

                }
            }
        }

        @Override
        public void onScroll(ObservableHorizontalScrollView view, boolean isTouchScroll, int left, int top, int oldLeft, int oldTop) {
            // The list is invalidated so the pinned copy of the row redraws at the new offset, and
            // the offset is kept for the next rebind.
            hotelListView.invalidate();
            scrollX = left;
        }

        @Override
        public void onScrollStateChanged(ObservableHorizontalScrollView view, int scrollState) {
        }

        @SuppressWarnings("deprecation")
        @Override
        public void updateView(HotelCustomizeTimer timer, boolean hasTimeLeft) {
            // Nothing happens while no header is pinned. An ended timer gets the ended title, and
            // only the pinned header's visible rectangle is invalidated.
            if (hotelListView.getPinnedHeader() != null) {
                ViewGroup titleLayout = (ViewGroup) hotelListView.getPinnedHeader();
                // 活动已结束
                if (!hasTimeLeft) {
                    timer.setTimerTitle("活动已结束");
                }
                Rect r = new Rect();
                titleLayout.getLocalVisibleRect(r);
                hotelListView.invalidate(r);
            }
        }

        @Override
        public void onFilterTipClosed() {
            // Returns early when the list or its pinned header is missing.
            if (hotelListView == null || hotelListView.getPinnedHeader() == null) {
                return;
            }

            ViewGroup titleLayout = (ViewGroup) hotelListView.getPinnedHeader();
            // Removes the filter tip text views from the pinned header by their id.
            for (int i = 0; i < titleLayout.getChildCount(); i++) {
                View childView = titleLayout.getChildAt(i);
                if (childView.getId() == R.id.hotel_sale_list_filter_tip_text) {
                    titleLayout.removeView(childView);
                }
            }
            // Feeds the list's own scroll handler the current positions so the pinned header is
            // laid out again without the tip. For example, with first visible 4 and last visible 9
            // it passes 4, 5 and the child count.
            int itemsShown = hotelListView.getLastVisiblePosition() - hotelListView.getFirstVisiblePosition();
            hotelListView.onScroll(hotelListView, hotelListView.getFirstVisiblePosition(), itemsShown, hotelListView.getChildCount());
        }
    }
}
