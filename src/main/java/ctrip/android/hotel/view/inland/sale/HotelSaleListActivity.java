/*
 * Shows a paged hotel list for the sale category, driven by one HotelListCacheBean that holds the
 * city, dates, coordinates, filter tree, sort type and results. Each change of city, location,
 * dates, keyword or filter updates that bean and then calls loadHotelList. loadHotelList corrects
 * stale dates, sends page one through HotelListSender and empties the list; businessSuccess and
 * businessFail then redraw the header adapter, sort bar and loading layout. Location flows from
 * the permission check through startLocation and applyLocation to applyLocationCity and applyCity.
 * The bean is saved on pause and restored on a launch without dates.
 */
package ctrip.android.hotel.view.inland.sale;

import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.database.repository.CityCalendarRepository;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.common.view.HotelSortPopupWindow;
import ctrip.android.hotel.view.common.view.HotelSortTypeItem;
import ctrip.android.hotel.view.common.view.HotelSortTypeList;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderAdapter;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderItem;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderItemBuilder;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListAdapter;
import ctrip.android.hotel.view.inland.HotelListMapActivity;
import ctrip.android.hotel.view.inland.filter.FilterResultListener;
import ctrip.android.hotel.view.inland.filter.HotelFilterBaseFragment;
import ctrip.android.hotel.view.inland.filter.HotelFilterPopup;
import ctrip.android.hotel.view.inland.filter.HotelListFilterFragment;
import ctrip.android.hotel.view.inland.filter.HotelListSortBar;
import ctrip.android.hotel.view.inland.filter.HotelLocationFilterFragment;
import ctrip.android.hotel.view.inland.filter.keyword.KeywordSelectionHelper;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.HotelAdditionInfoModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.group.KeywordFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.SelfDefFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.HotelListEnterType;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.citylist.CityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own listener for list item clicks, filter results, bottom load-more and the loading
 * layout's callbacks; network results arrive through the businessSuccess, businessFail and
 * businessCancel overrides.
 */
public class HotelSaleListActivity extends CtripBaseActivityV2
        implements
        AdapterView.OnItemClickListener,
        FilterResultListener,
        CtripBottomRefreshListView.OnLoadMoreListener,
        CtripLoadingCallBackListener {
    /**
     * Session key handed to cancelOtherSession together with the new request's token in
     * loadHotelList, loadMoreHotels and refreshHotels.
     */
    private static final String sessionTag = HotelSaleListActivity.class.getSimpleName();  // session标识

    HotelListSortBar sortFilterBar;
    CtripLoadingLayout loadingLayout;
    CtripBottomRefreshListView hotelListView;
    PinnedHeaderAdapter pinnedHeaderAdapter;
    /**
     * Holds the hotel rows; refreshList updates it from cacheBean.hotelList before notifying the
     * adapter.
     */
    SaleHeaderItem headerItem;
    /**
     * Top information row; refreshList clears its recommend text and sets it again only for a
     * non-empty list with non-empty recommendInfo.
     */
    private SaleTopHeaderItem topHeaderItem;

    /**
     * Single state object for the page: handlers write here before reloading, and the bean itself
     * is passed to the map page, the detail page and SaleCacheHelper.
     */
    HotelListCacheBean cacheBean = new HotelListCacheBean();
    /**
     * True from resetListState until businessSuccess or businessFail; restoreViewState passes it
     * to SaleTipHelper.refresh. loadMoreHotels does not set it.
     */
    boolean isLoading = false;
    /**
     * Copy of cacheBean.lastSuccessRequest taken in onStop and compared by reference in onResume,
     * then cleared; a resume with no onStop before it compares against null.
     */
    private HotelListSearchV2Request lastRequest = null;

    // 地图页点击事件
    private View.OnClickListener distanceClickListener = new View.OnClickListener() {
        // Attached by updateDistanceFooter when the footer offers the distance range; a click
        // opens the map page.
        @Override
        public void onClick(View view) {
            goToMap();
        }
    };
    // 过滤项点击事件
    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sort bar buttons carry an Integer tag naming the action; a missing or non-Integer
            // tag is ignored. The advanced action opens the full-screen filter fragment below
            // Lollipop and the popup from Lollipop on.
            Object type = view.getTag();
            if (!(type instanceof Integer)) {
                return;
            }
            switch ((Integer) type) {
                case HotelListSortBar.FILTER_CLICK_SORT:
                    showSortMenu(hotelListView);
                    break;
                case HotelListSortBar.FILTER_CLICK_LOCATION:
                    showLocationFilterFragment();
                    break;
                case HotelListSortBar.FILTER_CLICK_ADVANCE:
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        showListFilterFragment();
                    } else {
                        showAdvancedFilter();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 请求定位
     */
    private final static int REQUEST_PERMISSION_LOCATION_CODE = 0;

    /**
     * Fills cacheBean from the launch intent only when both the check-in and check-out extras are
     * non-empty; otherwise the bean saved by SaleCacheHelper in onPause or saveUserRecord is
     * restored. With dates, a city extra gets a new filter root built for that city, and any
     * location nodes and the keyword node from the intent are then selected on it. Without a city
     * extra, the location and keyword extras are ignored. On both paths the category is set to
     * Sale.
     */
    private void initIntentData(){
        Intent intent = getIntent();

        // 处理时间
        String checkInDate = intent.getStringExtra("check_in_date");
        String checkOutDate = intent.getStringExtra("check_out_date");
        boolean hasDate = !(TextUtils.isEmpty(checkInDate) || TextUtils.isEmpty(checkOutDate));

        if (hasDate) {
            cacheBean.checkInDate = checkInDate;
            cacheBean.checkOutDate = checkOutDate;
            cacheBean.isTodayBeforeDawn = intent.getBooleanExtra("is_before_dawn_order", false);

            // 处理参数
            HotelCity cityModel = HotelCity.from((CityModel) intent.getSerializableExtra("city_model"));
            if (cityModel != null) {
                cacheBean.cityModel = cityModel;
                // A new root is built with no previous root passed in, and the intent's location
                // and keyword selections are then added to it.
                cacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(null, cityModel);
                ArrayList<FilterSimpleDataModel> locationNodes = (ArrayList<FilterSimpleDataModel>) intent.getSerializableExtra("location_filter");
                if (locationNodes != null) {
                    for (FilterSimpleDataModel locationNode : locationNodes) {
                        cacheBean.filterRoot.addSelectNode(locationNode);
                    }
                }

                FilterSimpleDataModel keywordDataModel = (FilterSimpleDataModel) intent.getSerializableExtra("keyword_filter");
                if (keywordDataModel != null) {
                    cacheBean.filterRoot.addKeywordNode(keywordDataModel);
                }

            }
        } else {
            SaleCacheHelper.restore(cacheBean);
        }

        cacheBean.hotelCategoryType = HotelDefine.HotelCategoryType.Sale;

    }

    /**
     * Order matters: intent data is read before the layout so cacheBean.cityModel is ready for the
     * start-up decision at the end, and the adapter must be attached before the first load because
     * loadHotelList reaches refreshList through resetListState, which uses headerItem and
     * pinnedHeaderAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "hotel_wise_list";
        // 读取传入参数
        initIntentData();
        // 渲染UI
        setContentView(R.layout.hotel_activity_sale_list);

        // 初始化底部排序＆过滤工具条
        sortFilterBar = new HotelListSortBar();
        sortFilterBar.init(this);
        sortFilterBar.setContainer((ViewGroup) findViewById(R.id.all_list_sort_button_layout));
        sortFilterBar.setOnSortClickListener(filterClickListener);
        // loading
        loadingLayout = (CtripLoadingLayout) findViewById(R.id.ll_loading_container);
        // The refresh listener resends through refreshHotels; this activity also receives the
        // layout's callbacks as its CtripLoadingCallBackListener.
        loadingLayout.setRefreashClickListener(refreshClickListener);
        loadingLayout.setCallBackListener(this);
        loadingLayout.showProcess();

        // 配置列表
        hotelListView = (CtripBottomRefreshListView) findViewById(R.id.hotel_list);
        hotelListView.setOnLoadMoreListener(this);
        hotelListView.setItemsCanFocus(true);
        hotelListView.setOnItemClickListener(this);
        hotelListView.setLoadingText(getResources().getString(R.string.hotel_loading));
        hotelListView.setFooterViewBackground(R.drawable.color_gray_selector);
        new SalePromotionHelper(hotelListView).attachView(sortFilterBar.getView());

        // 组装列表头
        pinnedHeaderAdapter = new PinnedHeaderListAdapter();
        // Headers are added in this order. Only the last item, the hotel rows, is pinned.
        PinnedHeaderItem distanceHeaderItem =  new PinnedHeaderItemBuilder()
                .setGroupClickListener(new SaleDistanceHeaderItem(this))
                .build();
        pinnedHeaderAdapter.addItem(distanceHeaderItem);

        PinnedHeaderItem filterHeaderItem =  new PinnedHeaderItemBuilder()
                .setGroupClickListener(new SaleFilterHeaderItem(this))
                .build();
        pinnedHeaderAdapter.addItem(filterHeaderItem);

        topHeaderItem = new SaleTopHeaderItem(this);

        PinnedHeaderItem topInfoHeaderItem =  new PinnedHeaderItemBuilder()
                .setGroupClickListener(topHeaderItem)
                .build();
        pinnedHeaderAdapter.addItem(topInfoHeaderItem);

        headerItem = new SaleHeaderItem();
        PinnedHeaderItem headerItemHeaderItem =  new PinnedHeaderItemBuilder()
                .setItem(headerItem)
                .setPinned(true)
                .build();
        pinnedHeaderAdapter.addItem(headerItemHeaderItem);

        hotelListView.setAdapter(pinnedHeaderAdapter);

        // A city ID of 0 means no city was given or restored: the cached device coordinate is
        // used, and applyLocation falls back to the default city when it is null. Otherwise the
        // filter root is rebuilt for the city, distance sort is chosen when the root carries a
        // location coordinate, and the list is loaded directly.
        if (cacheBean.cityModel.cityID == 0) {
            // 如果没指定城市，就使用地理位置
            applyLocation(CTLocationUtil.getCachedCoordinate());
        } else {
            cacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(cacheBean.filterRoot, cacheBean.cityModel);
            if (cacheBean.filterRoot.getLocationCoordinate() != null) {
                setDistanceSort();
            }
            loadHotelList();
        }

    }


    /**
     * 更新视图状态
     */
    @Override
    public void onResume() {
        // Redraws from cacheBean first, then reloads when cacheBean.lastSuccessRequest is no
        // longer the object recorded in onStop. Posting the reload through the handler lets
        // onResume return before the request is sent.
        super.onResume();
        restoreViewState();
        refreshList();
        // 判断是否需要重新搜索
        if (cacheBean.lastSuccessRequest != lastRequest) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadHotelList();
                }
            });
        }
        // Cleared so the next comparison uses only a value recorded by a fresh onStop.
        lastRequest = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved here and in saveUserRecord so a later launch without date extras can restore this
        // state in initIntentData.
        SaleCacheHelper.save(cacheBean);
    }

    /**
     * Records which successful request was current when the page stopped, for the reload check in
     * onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        lastRequest = cacheBean.lastSuccessRequest;
    }

    @Override
    public void saveUserRecord() {
        super.saveUserRecord();
        SaleCacheHelper.save(cacheBean);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        // Only the first result is read because startLocation requests a single permission.
        // requestCode is not checked; a denial while locating falls back to the default city.
        if (!CommonUtils.checkGrantResultsIsEmpty(grantResults)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else if (isLocating) {
            isLocating = false;
            useDefaultCity();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Clears isLocating so a later permission denial does not switch to the default city, and
     * records query history only when both the last successful request and its response are
     * present.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isLocating = false;
        HotelListSearchV2Request request = cacheBean.lastSuccessRequest;
        HotelListSearchV2Response response = cacheBean.lastResponse;
        if (request != null && response != null) {
            HotelUtil.recordQueryHistory(
                    request,
                    response,
                    cacheBean.enterType,
                    cacheBean.cityModel,
                    cacheBean.hotelCommonFilterRoot);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with RESULT_OK and a data intent are handled; a cancelled picker
        // leaves all state as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case 4097: // 切换城市
                HotelModelForCityList cityModelForCityList = (HotelModelForCityList) data.getSerializableExtra("key_city_data");
                if (cityModelForCityList != null) {
                    onCitySelected(cityModelForCityList);
                }
                break;
            case 4113: // 切换日历
                String checkInDate = data.getStringExtra("hotel_checkinDate");
                String checkOutDate = data.getStringExtra("hotel_checkoutDate");
                boolean isTodayBeforeDawn = data.getBooleanExtra("hotel_is_todaybeforedawn", false);
                onDatesChanged(checkInDate, checkOutDate, isTodayBeforeDawn);
                break;
            case 4352: // 搜索框
                FilterSimpleDataModel keyword = (FilterSimpleDataModel) data.getSerializableExtra("keyword");
                if (keyword != null) {
                    applyKeywordFilter(keyword);
                }
                break;
            // Results for this code go unchanged to handleIntentResult.
            case 8197:
                handleIntentResult(data);
                break;
            default:
                break;
        }
    }


    /**
     * Redraws the list from cacheBean without touching the network. With more pages, the footer is
     * reset for further load-more; with none, an empty list hides the footer and prompt, while a
     * non-empty list shows the no-more text and possibly the distance footer. An empty list also
     * hides the sort bar and removes the dividers.
     */
    final void refreshList () {
        headerItem.update(cacheBean.hotelList);
        pinnedHeaderAdapter.notifyDataSetChanged();

        // 设置footerView
        if (!hotelListView.hasDefaultFooter()) {
            // Shown again on each redraw because the empty-list branch below hides it.
            hotelListView.showDefaultFooterView();
        }

        if (cacheBean.hasMoreHotel) {
            hotelListView.setWholeCityView(View.GONE, "");
            hotelListView.onLoadMoreComplete();
            // 重置状态（标识可以使用下拉并重置状态为true）
            hotelListView.resetAll();
        } else {
            if (cacheBean.hotelList.isEmpty()) {
                hotelListView.setPromptText("");
                hotelListView.hideDefaultFooterView();
                hotelListView.setWholeCityView(View.GONE, "");
            } else {
                hotelListView.setPromptText(HotelUtils.getString(R.string.hotel_no_more_results_string));
                hotelListView.onAllLoaded();
                // 设置显示全城和地图模式的footerView
                updateDistanceFooter(cacheBean.filterRoot);
            }
        }

        // 视图状态
        topHeaderItem.setRecommend(null);
        if (cacheBean.hotelList.isEmpty()) {
            hotelListView.setDividerHeight(0);
            sortFilterBar.hideSortBar();
        } else {
            hotelListView.setDividerHeight(DeviceInfoUtil.getPixelFromDip(1.0F));
            sortFilterBar.showSortBar();
            if (!TextUtils.isEmpty(cacheBean.recommendInfo)) {
                topHeaderItem.setRecommend(cacheBean.recommendInfo);
            }
        }
    }

    /**
     * Syncs the tip and loading layout and the sort bar with the current bean and loading flag;
     * call it after any change to filterRoot or sortType so the bar matches.
     */
    private void restoreViewState() {
        SaleTipHelper.refresh(this, cacheBean, isLoading, loadingLayout);
        sortFilterBar.refresh(cacheBean.filterRoot, cacheBean.sortType);
    }

    // 根据切换城市&启动方式，设置显示全城和地图模式的footerView
    private void updateDistanceFooter(HotelAdvancedFilterRoot filterRoot) {
        // The footer appears only for LANDMARK, CURRENT or LOCATION entry with a node selected in
        // the distance group; that node's display name is formatted into the hotel_distance_range
        // string.
        FilterNode selectNode = HotelAdvancedFilterUtils.getChildGroupSelectNode(filterRoot, "distance");
        if ((cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LANDMARK ||
                cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT ||
                cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION)
                && selectNode != null) {
            String displayName = selectNode.getDisplayName();
            hotelListView.setWholeCityView(View.VISIBLE, getString(R.string.hotel_distance_range, displayName));
            hotelListView.showWholeBtnView();
            hotelListView.setOnClickListener(distanceClickListener);
        } else {
            hotelListView.setWholeCityView(View.GONE, "");
        }
    }

    /**
     * Hands the whole cacheBean to the map page and passes the first visible row position in the
     * extras under Key_Hotel_First_Position.
     */
    void goToMap(){
        Bundle extra = new Bundle();
        extra.putInt("Key_Hotel_First_Position", hotelListView.getFirstVisiblePosition());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
        builder.setExtraData(extra);

        CtripServerManager.goNext(
                ActivityInfoConfig.getInstance().getActivityCode(HotelListMapActivity.class),
                cacheBean,
                builder.create(),
                null,
                this);

    }

    // 过滤项点击事件
    final void showListFilterFragment() {
        // The fragment's class name is both the transaction tag and the back-stack name; the
        // lookup skips a second add while one is already present, and onKeyDown relies on the
        // matching name to find it again.
        String tag = HotelListFilterFragment.class.getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            HotelListFilterFragment fragment = HotelListFilterFragment.newInstance(cacheBean.filterRoot);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(
                    R.anim.slide_right_in,
                    R.anim.slide_fade_out,
                    R.anim.slide_right_in,
                    R.anim.slide_fade_out);
            transaction.add(android.R.id.content, fragment, tag);
            transaction.addToBackStack(tag);
            // commitAllowingStateLoss lets the transaction run even after the activity state has
            // been saved, in which case it is not kept across a state restore.
            transaction.commitAllowingStateLoss();
        }
    }

    // 位置过滤变化
    final void showLocationFilterFragment() {
        // Same tag and back-stack scheme as showListFilterFragment, so onKeyDown can find this
        // fragment too.
        String tag = HotelLocationFilterFragment.class.getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            HotelLocationFilterFragment fragment = HotelLocationFilterFragment.newInstance(cacheBean.filterRoot);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(
                    R.anim.slide_right_in,
                    R.anim.slide_fade_out,
                    R.anim.slide_right_in,
                    R.anim.slide_fade_out);
            transaction.add(android.R.id.content, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commitAllowingStateLoss();
        }
    }

    // 显示多选框
    final void showAdvancedFilter() {
        // This activity is passed as the FilterResultListener, so the popup's results come back
        // through onFilterResult.
        HotelFilterPopup popup = new HotelFilterPopup(this, cacheBean.filterRoot, this);
        popup.setAnchor(hotelListView);
        popup.show();
    }

    private void showSortMenu(View parentView) {
        final List<HotelSortTypeItem> sortItems = new HotelSortTypeList(3).generateSortListByType(3);
        HotelSortPopupWindow sortPopupWindow = new HotelSortPopupWindow(this, sortItems, true, cacheBean.sortType);
        sortPopupWindow.showAt(parentView);
        sortPopupWindow.setOnSortSelectedListener(new HotelSortPopupWindow.OnSortSelectedListener() {
            @Override
            public void onSortSelected(Object sortModel) {
                HotelSortTypeItem sortTypeItem = (HotelSortTypeItem) sortModel;
                // Choosing the current sort again does nothing. A new sort empties the list and
                // fetches through loadMoreHotels rather than loadHotelList, so dates, coordinates
                // and keyword trimming are not redone.
                if (sortTypeItem != null && sortTypeItem.getSortType() != cacheBean.sortType) {
                    cacheBean.sortType = sortTypeItem.getSortType();
                    cacheBean.hotelList.clear();
                    restoreViewState();
                    loadMoreHotels();
                }
            }
        });
    }

    private void applyKeywordFilter(FilterSimpleDataModel data) {
        KeywordSelectionHelper.handleSelection(data, cacheBean.filterRoot, this);
    }

    /**
     * A non-null root replaces the bean's root. A non-null destCity switches to that city with
     * CITY_CENTER entry and empty coordinates, which applyLocation later treats as moved, and
     * rebuilds the root for it. The sort then depends on the shortcut type, history is discarded,
     * a trace is logged when a type is given, and the list reloads.
     */
    @Override
    public void onFilterResult(HotelAdvancedFilterRoot filterRoot, CityModel destCity, String shortCutFilterType) {
        // 关闭定位
        isLocating = false;

        if (null != filterRoot) {
            cacheBean.filterRoot = filterRoot;
        }
        // Captured before a city change may replace cacheBean.filterRoot, so the rules below act
        // on the root the filter returned. For the location shortcut, when nothing is selected
        // under filter_root_location and entry is LOCATION or CURRENT, only a default distance is
        // set and the sort type is kept.
        HotelAdvancedFilterRoot originalFilterRoot = cacheBean.filterRoot;

        if (null != destCity) {
            HotelModelForCityList destCityModelForCityList = new HotelModelForCityList();
            destCityModelForCityList.cityModel = destCity;
            cacheBean.cityModelForCityList = destCityModelForCityList;
            cacheBean.cityModel = HotelCity.from(destCity);
            cacheBean.latitude = "";
            cacheBean.longitude = "";
            cacheBean.enterType = HotelListEnterType.CITY_CENTER;
            cacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(cacheBean.filterRoot, destCity);
        }

        // 根据不同的过滤项，更新筛选状态
        if ("keyword".equals(shortCutFilterType)) {
            // Keyword shortcut: distance sort when the keyword carries a coordinate, CTRIP sort
            // otherwise. For LOCATION entry with neither a location keyword nor a direct-search
            // keyword, distance sort and a default distance are forced.
            KeywordFilterGroup locationGroup = originalFilterRoot.getKeywordFilterGroup();
            if (locationGroup.getLocationCoordinate() != null) {
                cacheBean.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
            } else {
                cacheBean.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
            }
            // 定位进入时，未选中位置关键字且不是直搜关键字，设置为距离排序
            if (cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION &&
                    !locationGroup.isLocationNodeSelected() &&
                    !originalFilterRoot.isSelectDirectSearchKeyword()) {
                cacheBean.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
                originalFilterRoot.setDefaultDistance(true);
            }
        } else if ("location".equals(shortCutFilterType)
                && !originalFilterRoot.getVirtualFilterRoot("filter_root_location").isSelected()
                && (cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION ||
                        cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT)) {
            // 位置筛选未选中时，定位进入默认按距离筛选
            originalFilterRoot.setDefaultDistance(true);
        }

        cacheBean.filterRoot.discardHistory();
        // 日志
        if (!TextUtils.isEmpty(shortCutFilterType)) {
            HotelActionLogUtil.logTrace("o_hotel_list_filter_" + shortCutFilterType, HotelLogUtil.traceHotelListFilterLog(cacheBean, true));
        }

        loadHotelList();

    }

    /**
     * Before a back press, the top back-stack entry's name is used as a tag lookup, and a filter
     * fragment found that way restores its filters; the key event is always passed on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int count = fragmentManager.getBackStackEntryCount();
            if (count > 0) {
                String name = fragmentManager.getBackStackEntryAt(count - 1).getName();
                Fragment destFragment = fragmentManager.findFragmentByTag(name);
                if (destFragment instanceof HotelFilterBaseFragment) {
                    ((HotelFilterBaseFragment) destFragment).restoreFilters();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * SaleTipHelper.pickedDates reads the dates from the result, given the current check-out date;
     * a null result leaves the dates alone. The before-dawn flag is always passed as false here.
     */
    private void handleIntentResult(Intent intent) {
        String[] dates = SaleTipHelper.pickedDates(intent, cacheBean.checkOutDate);
        if (dates != null) {
            onDatesChanged(dates[0], dates[1], false);
        }
    }

    /**
     * Picking the entry whose name equals the literal that applyLocationCity writes for position
     * lists starts locating. Any other city sets CITY_CENTER entry and reloads only if it differs
     * from the current one by name, ID or district, or carries keyword info; when the current list
     * entry has no city model, nothing reloads.
     */
    private void onCitySelected(HotelModelForCityList destCityModelForCityList) {
        // 关闭位置定位
        isLocating = false;
        if ("我的位置".equals(destCityModelForCityList.cityModel.cityName)) {
            locateCurrentCity();
        } else {
            // 如果在周边排除城市选择城市中心的情况
            CityModel originCity = cacheBean.cityModelForCityList.cityModel;
            cacheBean.enterType = HotelListEnterType.CITY_CENTER;

            if (originCity != null) {
                boolean isSameCity = destCityModelForCityList.cityModel.cityName.equals(originCity.cityName);
                isSameCity = isSameCity && destCityModelForCityList.cityModel.cityID == originCity.cityID;
                isSameCity = isSameCity && destCityModelForCityList.cityModel.districtID == originCity.districtID;
                if (destCityModelForCityList.cityModel instanceof HotelCityModel &&
                        ((HotelCityModel) destCityModelForCityList.cityModel).hotelAdditionInfoModel.hasKeywordInfo == true) {
                    isSameCity = false;// 在同城切换地标或商圈，进入后直接展示该商圈的数据
                }
                if (isSameCity == true) {
                    // 如果是同一个城市，则不重新加载列表
                } else {
                    applyCity(destCityModelForCityList, HotelCity.from(destCityModelForCityList.cityModel));
                }
            }
        }
    }

    /**
     * When cachedCity gives ID 0, a fresh fix is requested with the spinner shown; otherwise the
     * cached coordinate is reused, and a null one leads to the default city through applyLocation.
     */
    private void locateCurrentCity() {
        CityModel cityModel = cachedCity();
        if (cityModel.cityID == 0) {
            loadingLayout.showProcess();
            startLocation();
        } else {
            applyLocation(CTLocationUtil.getCachedCoordinate());
        }
    }

    /**
     * isLocating is set before the permission prompt so that a denial in
     * onRequestPermissionsResult falls back to the default city, while a grant calls this method
     * again to start locating. Below Android M no runtime check is made.
     */
    private void startLocation() {
        isLocating = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION_CODE);
        } else {
            CTLocationManager.getInstance(CtripBaseApplication.getInstance())
                    .startLocating(15000, new SaleLocationCallback(HotelSaleListActivity.this), true);
        }
    }

    /**
     * Fallback for unavailable, denied or non-domestic location: a new HotelCity with a fixed ID
     * and name on each call.
     */
    private static HotelCity defaultCity() {
        HotelCity city = new HotelCity();
        city.cityID = 2;
        city.cityName = "上海";
        return city;
    }

    /**
     * Never returns null: a clone of the database match for the cached address and coordinates
     * when its ID is positive, else a new CityModel, marked Global when the cached country type is
     * OVERSEA.
     */
    private CityModel cachedCity(){
        CityModel cachedCity = HotelDBUtils.getCityByAddress(
                CTLocationUtil.getCachedGeoAddress(),
                CTLocationUtil.getCachedLatitude(),
                CTLocationUtil.getCachedLongitude());
        CityModel city = new CityModel();
        if (cachedCity != null && cachedCity.cityID > 0) {
            city = cachedCity.clone();
        } else {
            if (CTLocationUtil.getCachedCountryType() == CTCountryType.OVERSEA) {
                city.countryEnum = CityModel.CountryEnum.Global;
            }
        }
        return city;
    }

    /**
     * A null coordinate means the default city. Otherwise the StringUtil.getDistance result
     * against the bean's stored coordinate decides: above 0.2, or any entry type but LOCATION,
     * re-resolves the location city; 0.2 or less on a LOCATION list only refreshes the view.
     * Unparsable stored values count as moved: an empty latitude, as set by onFilterResult, throws
     * NumberFormatException, fDistance becomes 1.0 and applyLocationCity runs.
     */
    void applyLocation(CTCoordinate2D coordinate) {
        if (coordinate != null) {
            double fDistance = 0;
            try {
                fDistance = StringUtil.getDistance(coordinate.latitude, coordinate.longitude, Double.parseDouble(cacheBean.latitude), Double.parseDouble(cacheBean.longitude));
            } catch (NumberFormatException e) {
                LogUtil.e(e.toString());
                // 原坐标无效时按位置已变化处理
                fDistance = 1.0;
            } finally {
                // Inside finally so the decision also runs after the catch has set 1.0.
                if (fDistance > 0.2 || cacheBean.enterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
                    applyLocationCity(coordinate, CtripCityModelUtil.getLocationCityModel("hotelLocation"));
                } else {
                    restoreViewState();
                }
            }
        } else {
            useDefaultCity();
        }
    }

    /**
     * CITY_CENTER entry is set before applyCity so it takes the reset-to-CTRIP-sort branch rather
     * than the distance branch.
     */
    final void useDefaultCity() {
        HotelCity mCityModel = defaultCity();
        HotelModelForCityList mCityModelForCityList = new HotelModelForCityList();
        mCityModelForCityList.cityModel = mCityModel;
        cacheBean.enterType = HotelListEnterType.CITY_CENTER;
        applyCity(mCityModelForCityList, mCityModel);
    }

    /**
     * Falls back to the default city when the location city is missing, has ID 0 or is Global, or
     * when the cached country is not Domestic. If the list already came from position location in
     * the same city and district, it only reloads. Otherwise it builds a position-list entry,
     * stores the coordinate as strings, switches to LOCATION entry with distance sort and applies
     * the resolved city.
     */
    private void applyLocationCity(CTCoordinate2D coordinate, HotelCity destCityModel) {
        if (null == destCityModel || destCityModel.cityID == 0 ||
                destCityModel.countryEnum == CityModel.CountryEnum.Global ||
                CTLocationUtil.getCachedCountryType() != CTCountryType.Domestic) {
            useDefaultCity();
        } else {
            HotelModelForCityList originModel = cacheBean.cityModelForCityList;

            if (originModel != null && originModel.isFromPositionLocation &&
                    (originModel.cityModel.cityID == destCityModel.cityID) &&
                    (originModel.cityModel.districtID == destCityModel.districtID)) {
                loadHotelList();
            } else {
                HotelModelForCityList mCityModelForCityList = new HotelModelForCityList();
                // The entry takes the resolved city's country, ID 0, the fixed name and
                // isFromPositionLocation, which the same-city check above reads on the next fix;
                // the resolved city itself goes to cacheBean.cityModel through applyCity.
                mCityModelForCityList.cityModel.countryEnum = destCityModel.countryEnum;
                mCityModelForCityList.cityModel.cityID = 0;
                mCityModelForCityList.isFromPositionLocation = true;
                mCityModelForCityList.cityModel.cityName = "我的位置";
                cacheBean.latitude = String.valueOf(coordinate.latitude);
                cacheBean.longitude = String.valueOf(coordinate.longitude);
                cacheBean.enterType = HotelListEnterType.LOCATION;
                cacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(cacheBean.filterRoot, destCityModel);
                setDistanceSort();
                applyCity(mCityModelForCityList, destCityModel);
            }
        }
    }

    /**
     * Installs a city and reloads. For LOCATION entry the selected distance node is read before
     * resetAllFilterRoot and added back, so the distance survives the reset. Other entry types
     * reset to CTRIP sort, then add the city's keyword when it carries one, switching to distance
     * sort when the keyword data type is 1, 5 or 8.
     */
    private void applyCity(HotelModelForCityList destCityModelForCityList, HotelCity destCityModel) {
        // Stores a clone of the entry and copies the destination's country onto that stored entry.
        cacheBean.cityModelForCityList = (HotelModelForCityList) destCityModelForCityList.clone();
        cacheBean.cityModelForCityList.cityModel.countryEnum = destCityModel.countryEnum;

        cacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(cacheBean.filterRoot, destCityModel);
        HotelAdvancedFilterRoot filterRoot = cacheBean.filterRoot;
        if (cacheBean.enterType == HotelListEnterType.LOCATION) {
            FilterNode destNode = HotelAdvancedFilterUtils.getChildGroupSelectNode(filterRoot, "distance");
            filterRoot.resetAllFilterRoot();
            if (null != destNode) {
                filterRoot.addSelectNode(destNode);
            }
            filterRoot.submit();
        } else {
            // 切换城市需要重新设置，设置为默认排序
            filterRoot.resetAllFilterRoot();
            // Sort is reset before the keyword check so that a keyword of the listed data types
            // can still switch to distance sort below.
            setCtripSort();
            filterRoot.submit();
            HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel(destCityModel);
            if (hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo == true) {
                //设置关键字等
                FilterSimpleDataModel filterSimpleDataModel = HotelAdditionInfoModel.getFilterDataModel(destCityModel);
                if (filterSimpleDataModel != null) {
                    filterRoot.addKeywordNode(filterSimpleDataModel);
                    if (filterSimpleDataModel.dataType.equals("1") ||
                            filterSimpleDataModel.dataType.equals("5") ||
                            filterSimpleDataModel.dataType.equals("8")) {
                        setDistanceSort();
                    }
                }
            }
        }
        // cityModel is set only after the root and sort are ready, just before loadHotelList reads
        // it for dates and country.
        cacheBean.cityModel = destCityModel;
        loadHotelList();
    }
    /**
     * Distance sort pairs a default distance selection on the root with ascending distance order;
     * setCtripSort clears the distance group and returns to CTRIP order.
     */
    private void setDistanceSort() {
        cacheBean.filterRoot.setDefaultDistance(true);
        cacheBean.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
    }
    private void setCtripSort() {
        cacheBean.filterRoot.clearDistanceGroup();
        cacheBean.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
    }
    /**
     * Only positions whose adapter item is a WiseHotelInfoViewModel open the detail page; other
     * rows are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = pinnedHeaderAdapter.getItem(position);
        if (item instanceof WiseHotelInfoViewModel) {
            openHotelDetail((WiseHotelInfoViewModel) item);
        }
    }

    private void openHotelDetail(WiseHotelInfoViewModel hotelInfoViewModel) {
        // The selection is stored in cacheBean, which is then passed with the hotel ID and the
        // current dates to the detail page.
        cacheBean.selectHotelViewModel = hotelInfoViewModel;
        ActivityLifecycleUtil.openHotelDetail(
                this,
                cacheBean,
                false,
                hotelInfoViewModel.hotelBasicInfo.hotelID,
                cacheBean.checkInDate,
                cacheBean.checkOutDate,
                0,
                false,
                false);
    }

    /**
     * Reloads only when check-in, check-out or the before-dawn flag differs; for example the same
     * dates with the flag turning true still reload, while identical values do nothing.
     */
    void onDatesChanged(String checkInDate, String checkOutDate, boolean isTodayBeforeDawn) {
        if (checkInDate.equals(cacheBean.checkInDate) == false ||
                checkOutDate.equals(cacheBean.checkOutDate) == false ||
                isTodayBeforeDawn != cacheBean.isTodayBeforeDawn) {
            cacheBean.checkInDate = checkInDate;
            cacheBean.checkOutDate = checkOutDate;
            cacheBean.isTodayBeforeDawn = isTodayBeforeDawn;
            loadHotelList();
        }
    }

    // 设置距离过滤项
    private void addDistanceFilter() {
        // After a successful load, turns the bean's position entity into a selected distance node.
        // This needs keyword type 1, 5, 7, 8 or 9, a radius string other than "50", both
        // coordinates non-empty and a root. For example, radius "3" yields a node named "3" plus
        // the kilometre string with value "3", submitted to the root. loadHotelList replaces the
        // entity with a new one before each request.
        HotelAdvancedFilterRoot filterRoot = cacheBean.filterRoot;
        CurrentPosotionEntity currentPositionEntityModel = cacheBean.currentPositionModel;
        int keywordType = currentPositionEntityModel.keywordType;
        BasicCoordinate coordinateInfoModel = currentPositionEntityModel.coordinateInfo;
        if (keywordType != 0 && !"50".equals((currentPositionEntityModel.radius))) {
            if (!TextUtils.isEmpty(coordinateInfoModel.longitude) && !TextUtils.isEmpty(coordinateInfoModel.latitude)) {
                if (filterRoot != null) {
                    // 仅对部分关键字类型设置距离过滤项
                    if (keywordType == 1 ||
                            keywordType == 5 ||
                            keywordType == 7 ||
                            keywordType == 8 ||
                            keywordType == 9){
                        String radius = currentPositionEntityModel.radius;
                        FilterSimpleDataModel distanceModel = new FilterSimpleDataModel();
                        distanceModel.dataType = "distance";
                        distanceModel.dataName = radius + getResources().getString(R.string.hotel_kilometre);
                        // dataValue为公里数
                        distanceModel.dataValue = radius;
                        filterRoot.addSelectNode(distanceModel);
                        filterRoot.submit();
                    }
                }
            }
        }
    }

    /**
     * The distance node is added before restoreViewState so that the sort bar is refreshed with
     * it; the count toast comes last.
     */
    @Override
    public void businessSuccess(String businessTag, ResponseModel responseModel, boolean isCache) {
        isLoading = false;
        //重新设置距离过滤项,如果请求成功后的当前候选词筛选
        addDistanceFilter();
        refreshList();
        restoreViewState();
        showResultToast();
    }

    /**
     * Clears the loading flag, closes the list_top group on the root and lets HotelUtils put the
     * error, with the network tip string, onto the loading layout, whose refresh click resends
     * through refreshHotels.
     */
    @Override
    public void businessFail(String businessTag, ResponseModel responseModel, boolean isCache) {
        isLoading = false;
        SelfDefFilterGroup topGroupBarGroup = (SelfDefFilterGroup)cacheBean.filterRoot.getChild("list_top");
        topGroupBarGroup.closeFilterGroup();
        HotelUtils.setLoadingLayoutError(responseModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), loadingLayout);
    }

    @Override
    public void businessCancel(String businessTag, ResponseModel responseModel) {

    }

    /**
     * Bottom load-more from the list view goes straight to loadMoreHotels.
     */
    @Override
    public void onLoadMore() {
        loadMoreHotels();
    }

    /**
     * Full reload of page one. Dates are corrected first, the old position entity is dropped,
     * keyword coordinates are trimmed into destCity2, and for non-LOCATION entry the city-list
     * entry is rebuilt from cityModel, while a LOCATION list keeps its position entry. The request
     * carries the bean's coordinates, root, sort, dates and country and is tied to loadingLayout.
     * The list is then emptied, the view refreshed and a scroll to top posted so it runs after the
     * adapter change.
     */
    final void loadHotelList () {
        // 如果入住时间为空或早于当前城市日期，设置默认值
        updateDefaultDates(cacheBean.cityModel);

        //这里要把坐标信息清理掉
        cacheBean.currentPositionModel = new CurrentPosotionEntity();
        //清除关键字中的坐标信息;
        CityModel destCity2 =  HotelAdvancedFilterUtils.trimSearchCondition(cacheBean, cacheBean.filterRoot);
        if(cacheBean.enterType != HotelListEnterType.LOCATION) {
            HotelModelForCityList destCityModelForCityList = new HotelModelForCityList();
            destCityModelForCityList.cityModel = cacheBean.cityModel;
            cacheBean.cityModelForCityList = destCityModelForCityList;
        }

        CTCountryType destCountry = toCountryType(cacheBean.cityModel);
        SenderResultModel senderResultModel = HotelListSender.getInstance().sendGetHotelList(
                cacheBean,
                destCity2,
                cacheBean.latitude,
                cacheBean.longitude,
                cacheBean.filterRoot,
                cacheBean.sortType,
                cacheBean.checkInDate,
                cacheBean.checkOutDate,
                cacheBean.isTodayBeforeDawn,
                1,
                destCountry,
                null);

        cancelOtherSession(sessionTag, senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(builder.create(), null, this);
        resetListState();
        restoreViewState();
        // 向上滚动
        handler.post(new Runnable() {
            @Override
            public void run() {
                hotelListView.setSelection(0);
            }
        });
    }

    /**
     * Fetches the next page from the sender's search-more request built from cacheBean, without
     * emptying the list, setting isLoading or scrolling.
     */
    private void loadMoreHotels() {
        SenderResultModel senderResultModel = HotelListSender.getInstance().sendListRequest(cacheBean,
                HotelListSender.getInstance().sendSearchMoreHotelList(cacheBean));
        cancelOtherSession(sessionTag, senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // Load-more responses go to loadMoreCallback instead of the loading layout.
        builder.addServerInterface(loadMoreCallback);
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    /**
     * Reload path of the loading layout's refresh click: resends through the sender's refresh
     * request and empties the list, but unlike loadHotelList does not correct dates, trim keyword
     * coordinates or scroll to top.
     */
    final void refreshHotels() {
        SenderResultModel senderResultModel = HotelListSender.getInstance().sendListRequest(cacheBean,
                HotelListSender.getInstance().sendRefreshHotelList(cacheBean));
        cancelOtherSession(sessionTag, senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(builder.create(), null, this);
        resetListState();
    }
    /**
     * Marks loading and makes the inner loading layout unclickable while the request runs. It
     * empties the list and sets hasMoreHotel false, so refreshList hides the footer and the sort
     * bar until results arrive.
     */
    private void resetListState() {
        isLoading = true;
        loadingLayout.loadingLayout.setClickable(false);

        cacheBean.hotelList.clear();
        cacheBean.hasMoreHotel = false;
        refreshList();
    }

    /**
     * Set by startLocation and cleared by onFilterResult, onCitySelected, onDestroy and
     * onRequestPermissionsResult (on denial).
     */
    boolean isLocating = false;
    /**
     * Only bussinessCancel is overridden, with an empty body.
     */
    private CtripServerInterfaceNormal loadMoreCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessCancel(String tag, ResponseModel pResponseModel) {
        }
    };
    /**
     * Registered on the loading layout in onCreate; redraws the tips and sort bar, then resends
     * through refreshHotels.
     */
    private View.OnClickListener refreshClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            restoreViewState();
            refreshHotels();
        }
    };
    /**
     * Created at construction, so it posts to the looper of the thread that built the activity;
     * used to defer the onResume reload and the scroll to top.
     */
    private Handler handler = new Handler();


    /**
     * Uses the city's local calendar from CityCalendarRepository, looked up by city ID and the
     * bean's coordinates. When check-in is empty or that calendar is after check-in by DateUtil's
     * comparison, check-in becomes the city's today, check-out the next day, and before-dawn is
     * cleared; an empty check-in thus yields today and tomorrow.
     */
    private void updateDefaultDates(CityModel cityModel) {
        CityCalendarRepository calendarRepository = CityCalendarRepository.getInstance();
        Calendar cityNow = calendarRepository.getCityCalendar(cityModel.cityID, cacheBean.latitude, cacheBean.longitude);

        // 如果入住时间早于当前城市的时间，则重置入住和离店时间
        if (TextUtils.isEmpty(cacheBean.checkInDate) ||
                DateUtil.firstCalendarAfterSecondCalendar(cityNow, DateUtil.getCalendarByDateStr(cacheBean.checkInDate), 2)){
            cacheBean.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(cityNow, 6);
            Calendar checkOut = DateUtil.calculateCalendar(cityNow, Calendar.DAY_OF_MONTH, 1);
            cacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(checkOut, 6);
            cacheBean.isTodayBeforeDawn = false;
        }
    }

    /**
     * Maps the city to a country type for the request: null gives UNKNOWN, Global gives OVERSEA,
     * anything else Domestic.
     */
    private static CTCountryType toCountryType(CityModel cityModel) {
        CTCountryType type = CTCountryType.UNKNOWN;
        if (cityModel != null) {
            type = cityModel.countryEnum == CityModel.CountryEnum.Global ? CTCountryType.OVERSEA : CTCountryType.Domestic;
        }
        return type;
    }

    /**
     * Shows the count toast only when the total is positive, this activity is the application's
     * current one and no fragment is on the back stack; the text is the total followed by the
     * count string.
     */
    private void showResultToast() {
        if (cacheBean.hotelTotal > 0 && CtripBaseApplication.getInstance().getCurrentActivity() == this &&
                getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            View toastView = View.inflate(this, R.layout.hotel_list_showtoast, null);
            TextView tv_toast_msg = (TextView) toastView
                    .findViewById(R.id.toast_msg);
            String totalStr = getString(R.string.hotel_inquire_hotel_count);
            tv_toast_msg.setText(cacheBean.hotelTotal + totalStr);
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.show();
        }
    }
}
