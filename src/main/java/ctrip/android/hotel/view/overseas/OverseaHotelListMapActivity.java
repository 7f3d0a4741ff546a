/*
 * Shows overseas hotel search results as markers on a map page drawn inside a CtripWebView, with a
 * sort and filter bar plus location, reset and search-this-area buttons. Native code drives the
 * page by loading javascript: URLs, and onResume hands the page console and mapDAO bridge objects
 * before its HTML is loaded. Searches go through HotelListSender and CtripServerManager and work
 * on the shared HotelListCacheBean taken from mViewData. On success, buildMapHotels picks up to 50
 * plottable hotels and posts message 4098 to mapHandler, which clears markers, recomputes the
 * destination pin and fits the view. Session attributes decide whether the list button opens the
 * list or just finishes this screen.
 */
package ctrip.android.hotel.view.overseas;

import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.manager.OnGetTargetFinished;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.common.view.HotelSortPopupWindow;
import ctrip.android.hotel.view.common.view.HotelSortTypeItem;
import ctrip.android.hotel.view.common.view.HotelSortTypeList;
import ctrip.android.hotel.view.common.constant.HotelListV2FlagEnum;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.inland.filter.FilterResultListener;
import ctrip.android.hotel.view.inland.filter.HotelFilterBaseFragment;
import ctrip.android.hotel.view.inland.filter.HotelFilterPopup;
import ctrip.android.hotel.view.inland.filter.HotelListFilterFragment;
import ctrip.android.hotel.view.inland.filter.HotelListSortBar;
import ctrip.android.hotel.view.inland.filter.HotelLocationFilterFragment;
import ctrip.android.hotel.view.inland.model.HotelItemModel;
import ctrip.android.hotel.view.inland.model.LatLng;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.group.KeywordFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.util.EnumUtil;
import ctrip.business.citylist.CityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 海外酒店列表的地图模式页面，地图由 WebView 加载的页面绘制。
 */
public class OverseaHotelListMapActivity extends CtripServerActivity implements View.OnClickListener, CtripExcuteDialogFragmentCallBack, FilterResultListener {

    // ==================== 控件 ====================

    /** 底部筛选条 */
    HotelListSortBar filterView;

    /** 定位管理器 */
    private CTLocationManager locationManager;

    /** 酒店查询缓存数据 */
    private HotelInquireMainCacheBean inquireCache;

    /** 地图容器 */
    CtripWebView mapView;

    /** 地图页面加载器 */
    private MapPageLoader mapPage;

    /** 顶部提示文字 */
    TextView noticeText;

    /** 顶部提示栏 */
    View noticeLayout;

    /** 定位按钮 */
    private View locationButton;

    /** 恢复初始状态按钮 */
    View resetButton;

    /** 搜索当前区域按钮 */
    View currentSearchButton;

    /** 放大按钮 */
    View zoomInButton;

    /** 缩小按钮 */
    View zoomOutButton;

    // ==================== 地图与位置状态 ====================

    /** 地图页面是否已加载 */
    private boolean mapLoaded = false;

    /** 用户当前坐标 */
    private LatLng userLatLng;

    /** 目的地标记坐标 */
    LatLng pinLatLng;

    /** 目的地标记名称 */
    private String pinTitle;

    /** 地图上展示的酒店列表（最多50家） */
    ArrayList<HotelItemModel> mapHotels = new ArrayList<>();

    /** 酒店列表缓存数据 */
    HotelListCacheBean listCacheBean;

    // ==================== 地图状态快照 ====================

    /** 临时保存的地图中心纬度 */
    private double stashedLatitude;

    /** 临时保存的地图中心经度 */
    private double stashedLongitude;

    /** 临时保存的缩放级别 */
    private int stashedZoom;

    /** 保存的地图中心纬度 */
    double savedLatitude;

    /** 保存的地图中心经度 */
    double savedLongitude;

    /** 保存的缩放级别 */
    int savedZoom;

    /** 地图刷新待命标志 */
    boolean markerPending = false;

    /** 返回列表按钮 */
    private View gotoListButton;

    // ==================== 地图恢复状态 ====================

    /** 恢复时使用的地图中心纬度 */
    double mapLatitude = Double.MAX_VALUE;

    /** 恢复时使用的地图中心经度 */
    double mapLongitude = Double.MAX_VALUE;

    /** 恢复时使用的缩放级别 */
    int mapZoom = -1;

    /** 地图缩放按钮点击 */
    private View.OnClickListener zoomClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Message 5 hides the top notice bar before zooming. The zoom itself is done by the
            // page's zoomIn or zoomOut function, so the native side keeps no zoom level of its
            // own.
            mapHandler.sendEmptyMessage(5);
            if (v.getId() == R.id.hotel_map_zoom_in) {
                String script = "javascript:zoomIn()";
                mapView.loadUrl(script);
            } else if (v.getId() == R.id.hotel_map_zoom_out) {
                String script = "javascript:zoomOut()";
                mapView.loadUrl(script);
            }
        }
    };

    /** 筛选条按钮点击：第一个按钮为排序，其余打开筛选菜单 */
    private View.OnClickListener filterClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The sort button is told apart by position, not by id. The view that is child 0 of
            // its parent opens the sort popup; any other child, or a view with no parent, opens
            // the filter popup.
            ViewGroup buttonLayout = (ViewGroup) view.getParent();
            if (buttonLayout != null && buttonLayout.indexOfChild(view) == 0) {
                showSortPopup(view);
            } else {
                showFilterMenu(view);
            }
        }
    };

    /** 地图消息处理：5 隐藏提示栏，4098 刷新标记，4099 清除标记 */
    Handler mapHandler = new Handler() {

        // The no-argument Handler binds to the looper of the thread that creates the activity, so
        // these steps run on the UI thread after the posting call returns. For 4098 the markers
        // are cleared before pinLatLng is recomputed from the bean and the pin is re-added, and
        // then the view is fitted around mapHotels and the new pin.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    noticeLayout.setVisibility(View.GONE);
                    break;
                case 4098:
                    clearMarkers();
                    updatePinLocation();
                    showPinMarker();
                    fitMapToHotels(mapHotels, pinLatLng);
                    break;
                case 4099:
                    clearMarkers();
                    break;
                default:
                    break;
            }
        }
    };

    /** 是否从查询页进入 */
    private boolean fromInquire = false;
    /** 是否从列表页进入 */
    private boolean fromList = false;

    /**
     * Tag of the retry dialog built by showLocateFailedDialog. onPositiveBtnClick matches on it to
     * try locating again.
     */
    private static final String DIALOG_LOCATE_FAILED = "dialog_locate_failed";
    /**
     * Tag of the no-network dialog. The positive-button handler takes no action for this tag.
     */
    private static final String DIALOG_NO_NETWORK = "dialog_no_network";

    @Override
    public void onCreate(Bundle bundle) {
        PageCode = "hotel_oversea_listmap";
        mNeedTabBar = true;
        super.onCreate(bundle);
        mNeedRemoveCacheBean = false;

        setContentView(R.layout.hotel_list_oversea_map_layout);
        // Many later methods dereference listCacheBean without a null check, starting with
        // filterView.refresh at the end of onCreate, so this screen expects its view data to be a
        // HotelListCacheBean.
        if (mViewData != null && mViewData instanceof HotelListCacheBean) {
            listCacheBean = (HotelListCacheBean) mViewData;
        }
        findViewById(R.id.back_btn).setOnClickListener(this);
        mapView = (CtripWebView) findViewById(R.id.oversea_map_container);
        noticeText = (TextView) findViewById(R.id.map_top_notice_txt);
        noticeLayout = findViewById(R.id.map_top_notice_linear_layout);
        noticeLayout.setVisibility(View.GONE);
        locationButton = findViewById(R.id.map_location_btn);
        resetButton = findViewById(R.id.btn_map_reset);
        resetButton.setVisibility(View.VISIBLE);
        currentSearchButton = findViewById(R.id.btn_map_current_search);
        currentSearchButton.setVisibility(View.VISIBLE);
        // The sort bar is first initialised with this activity, then given its button container,
        // then the listener that routes child 0 to sorting.
        filterView = new HotelListSortBar();
        filterView.init(this);
        filterView.setContainer((ViewGroup) findViewById(R.id.all_list_sort_button_layout));
        filterView.setOnSortClickListener(filterClickListener);
        zoomInButton = findViewById(R.id.hotel_map_zoom_in);
        zoomOutButton = findViewById(R.id.hotel_map_zoom_out);
        zoomInButton.setOnClickListener(zoomClickListener);
        zoomOutButton.setOnClickListener(zoomClickListener);
        bindButtons();

        locationManager = CTLocationManager.getInstance(this);
        gotoListButton = findViewById(R.id.mGotoLsit);
        gotoListButton.setOnClickListener(this);

        // inquireCache comes from the session here and is written back in switchToList. When it is
        // absent, the list button does nothing.
        inquireCache = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
        // Entry flags are removed as they are read, so each flag is consumed by one map screen.
        // from_inquire wins if both are present, from_list forces fromInquire to false, and with
        // neither flag the list button is hidden.
        if (Session.getSessionInstance().hasAttribute("from_inquire")) {
            fromInquire = ((Boolean) Session.getSessionInstance().removeAttribute("from_inquire")).booleanValue();
            gotoListButton.setVisibility(View.VISIBLE);
        } else if (Session.getSessionInstance().hasAttribute("from_list")) {
            fromList = ((Boolean) Session.getSessionInstance().removeAttribute("from_list")).booleanValue();
            gotoListButton.setVisibility(View.VISIBLE);
            fromInquire = false;
        } else {
            gotoListButton.setVisibility(View.GONE);
        }

        // The sort bar starts from the bean's filter root and sort type. onResume repeats this
        // step, so changes made on other screens show up when the user returns.
        filterView.refresh(listCacheBean.filterRoot, listCacheBean.sortType);
        filterView.setSortText(getResources().getString(R.string.sort), listCacheBean.sortType);
    }

    private void bindButtons() {
        locationButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        currentSearchButton.setOnClickListener(this);
    }

    /** 暂存当前恢复状态并清空，随后清理地图 */
    final void stashMapState() {
        stashedLatitude = mapLatitude;
        stashedLongitude = mapLongitude;
        stashedZoom = mapZoom;
        mapLatitude = Double.MAX_VALUE;
        mapLongitude = Double.MAX_VALUE;
        mapZoom = -1;
        mapHandler.sendEmptyMessage(5);
        mapHandler.sendEmptyMessage(4099);
    }

    final void restoreStashedMapState() {
        mapLatitude = stashedLatitude;
        mapLongitude = stashedLongitude;
        mapZoom = stashedZoom;
    }

    final void restoreSavedMapState() {
        mapLatitude = savedLatitude;
        mapLongitude = savedLongitude;
        mapZoom = savedZoom;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onResume() {
        super.onResume();
        if (mapPage == null) {
            mapPage = MapPageLoader.getInstance();
        }
        // mapLoaded keeps the bridges and HTML from being attached again on every resume. The flag
        // lives on this instance, so a recreated activity loads the page afresh. Both bridges are
        // added before loadDataWithBaseURL so the page's scripts can reach console and mapDAO as
        // soon as they run.
        if (mapView != null && !mapLoaded) {
            mapView.addJavascriptInterface(MapConsoleBridge.getInstance(), "console");
            mapView.addJavascriptInterface(new MapDataBridge(this), "mapDAO");
            mapView.loadDataWithBaseURL("", mapPage.getHtml(), "text/html", "utf-8", "");
            mapLoaded = true;
        }
        if (filterView != null) {
            filterView.refresh(listCacheBean.filterRoot, listCacheBean.sortType);
            filterView.setSortText(getResources().getString(R.string.sort), listCacheBean.sortType);
        }
    }

    @Override
    public void onClick(View view) {
        // For every button handled here, a tap that follows the previous one too quickly is
        // dropped.
        if (CheckDoubleClick.isFastDoubleClick())
            return;
        int viewId = view.getId();
        if (viewId == R.id.map_location_btn) {
            CtripActionLogUtil.logCode("c_location");
            locateCurrentPosition();
        } else if (viewId == R.id.btn_map_reset) {
            CtripActionLogUtil.logCode("c_recover_initial_state");
            resetMap();
        } else if (viewId == R.id.btn_map_current_search) {
            CtripActionLogUtil.logCode("c_inquire_hotel_on_screen");
            searchCurrentArea();
        } else if (viewId == R.id.back_btn) {
            CtripActionLogUtil.logCode("c_back");
            // The back button goes through onKeyDown with key code 4 (KEYCODE_BACK). That way an
            // open filter fragment gets restoreFilters() exactly as it does for the hardware back
            // key.
            onKeyDown(4, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else if (view.getId() == R.id.mGotoLsit) {
            switchToList();
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // The retry path repeats the last three checks of locateCurrentPosition. If system
        // location is off, the GPS dialog is shown; with a network connection, requestLocation
        // runs; with no connection, the no-network dialog is shown.
        if (DIALOG_LOCATE_FAILED.equals(tag)) {
            if (!CTLocationUtil.isLocationFeatureEnabled(this)) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                        new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                                "dialog_error_info");
                builder.setDialogTitle(getString(R.string.c_sender_error_dialog_title_gps));
                builder.setDialogContext(getString(R.string.c_sender_error_dialog_msg_gps));
                builder.setBackable(true);
                builder.setSpaceable(true);
                builder.setSingleText(getString(R.string.c_app_manager_confirm));
                CtripDialogManager.showDialogFragment(this.getSupportFragmentManager(), builder.creat(),
                        null, this);
            } else if (NetworkStateUtil.checkNetworkState()) {
                requestLocation();
            } else {
                showNoNetworkDialog();
            }
        }
    }

    /**
     * Negative buttons, such as cancel on the retry dialog, need no action.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    /** 以地图中心坐标查询酒店 */
    void searchHotelsAroundCenter(CityModel cityModel, String latitude, String longitude, HotelAdvancedFilterRoot root,
                                 HotelInquireMainCacheBean.SortTypeOfHotel sortType) {
        // This search always sends the bean's stored dates, false for the before-dawn flag and the
        // CURRENT entry type, whatever entry type the bean holds. Unlike sendHotelListRequest,
        // success here writes no coordinates, sort or entry type back into listCacheBean; it only
        // rebuilds the markers and the notice.
        String cachedCheckInDate = listCacheBean.checkInDate;
        String cachedCheckOutDate = listCacheBean.checkOutDate;
        SenderResultModel result = HotelListSender.getInstance().sendGetHotelList(listCacheBean, cityModel,
                latitude, longitude, root, sortType, cachedCheckInDate, cachedCheckOutDate, false, 2,
                CTCountryType.OVERSEA, HotelInquireMainCacheBean.HotelListEnterType.CURRENT);
        cancelOtherSession("OverseaHotelListMapActivity", result.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        // The request can be cancelled, shows server errors and a cover with the querying text,
        // and stays on this screen instead of jumping first.
        builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowCover(true);
        builder.setProcessText(getString(R.string.hotel_common_querying));
        builder.addServerInterface(new OnGetTargetFinished() {

            @Override
            public void onGetTargetSuccess(CtripBussinessExchangeModel exchangeModel) {
                buildMapHotels();
                showNoticeInfo();
            }

            @Override
            public void onGetTargetFailed(ResponseModel responseModel) {
                showResponseError(responseModel);
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    private void showResponseError(ResponseModel err) {
        // Failures go to HotelUtils.showErrorDialog, with this activity as the dialog callback and
        // its class name as the tag.
        HotelUtils.showErrorDialog(getSupportFragmentManager(), null, this, err, true, "OverseaHotelListMapActivity");
    }

    private CityModel getCityModel(int cityID) {
        // The bean's compensating city is used in three cases: the database has no city for the
        // id, the found city has a non-positive id, or its name is empty.
        CityModel model = HotelDBUtils.getCityById(cityID);
        if (model == null || model.cityID <= 0 || StringUtil.emptyOrNull(model.cityName)) {
            model = listCacheBean.getCompensateCityModel();
        }
        return model;
    }

    private void searchCurrentArea() {
        // Only the network is checked here. The area search itself is started by the page's
        // searchOnMap function.
        if (!NetworkStateUtil.checkNetworkState())
            showNoNetworkDialog();
        else {
            triggerMapSearch();
        }
    }

    /** 距离单位为公里，不足1公里时以米显示 */
    final String formatDistance(double distance) {
        // Distances of 1 or more are rounded to one decimal in kilometres, and a trailing ".0" is
        // dropped. Smaller values become whole metres. For example, 2.34 gives round(23.4)=23, so
        // "2.3"; 3.0 formats as "3.0" and is trimmed to "3"; 0.4567 gives 456.7 m, rounded to 457.
        if (distance >= 1) {
            double rounded = Math.round(distance * 10) / 10F;
            String distanceText = String.format("%.1f", rounded);
            if (distanceText.endsWith(".0")) {
                distanceText = distanceText.substring(0, distanceText.length() - 2);
            }
            return distanceText + getString(R.string.hotel_kilometre);
        } else {
            double meters = distance * 1000;
            return Math.round(meters) + getString(R.string.hotel_metre_inner);
        }
    }

    /** 更新顶部提示栏 */
    final void showNoticeInfo() {
        StringBuilder noticeContent = new StringBuilder();
        // The notice starts with the map text of the selected filters, if any are selected, and
        // that sentence is closed with '。'.
        String treeNodesDisplayName = listCacheBean.filterRoot.getSelectFilterTextForMap();
        if (!TextUtils.isEmpty(treeNodesDisplayName)) {
            noticeContent.append(getString(R.string.hotel_map_search_info) + treeNodesDisplayName);
            noticeContent.append('。');
        }
        int hitCount = listCacheBean.hotelTotal;
        // With more than 50 hits, the notice gives both the total and the number drawn; for
        // example, 120 hits gives 120 and 50, since mapHotels holds at most 50. Otherwise only the
        // total is shown, passed as a string.
        if (hitCount > 50) {
            noticeContent.append(getResources().getString(R.string.hotel_map_amount_info_3, hitCount, mapHotels.size()));
        } else {
            noticeContent.append(getResources().getString(R.string.hotel_map_amount_info_2, String.valueOf(hitCount)));
        }
        // When recommendInfo is non-empty and the hotel list has entries, recommendInfo replaces
        // the built text and the text switches to the white normal style. In the other branch, the
        // text appearance is left as it was.
        if (!StringUtil.emptyOrNull(listCacheBean.recommendInfo) && !listCacheBean.hotelList.isEmpty()) {
            noticeLayout.setBackgroundResource(R.drawable.hotel_pic_tips_notice);
            noticeText.setTextAppearance(this.getApplicationContext(), R.style.Hotel_Text_Normal_white);
            noticeText.setText(listCacheBean.recommendInfo);
        } else {
            noticeLayout.setBackgroundResource(R.drawable.hotel_pic_tips_notice);
            noticeText.setText(noticeContent);
        }
        // markerPending is cleared each time the notice is shown. The bar is only made visible
        // when it is not already visible.
        markerPending = false;
        if (noticeLayout.getVisibility() != View.VISIBLE) {
            noticeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showSortPopup(View sortAnchor) {
        // Sort options come from HotelSortTypeList with type 2, and the current sort type is
        // passed in so the popup can mark it. Picking an option runs searchHotels with the current
        // filters and dates. listCacheBean.sortType changes only when that search succeeds.
        List<HotelSortTypeItem> sorts = new HotelSortTypeList(2).generateSortListByType(2);
        HotelSortPopupWindow sortPopup = new HotelSortPopupWindow(this, sorts, true, listCacheBean.sortType);
        sortPopup.showAt(sortAnchor);
        sortPopup.setOnSortSelectedListener(new HotelSortPopupWindow.OnSortSelectedListener() {
            @Override
            public void onSortSelected(Object sortModel) {
                HotelInquireMainCacheBean.SortTypeOfHotel sortType = ((HotelSortTypeItem) sortModel).getSortType();
                searchHotels(listCacheBean.filterRoot, sortType, listCacheBean.checkInDate,
                        listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn);
            }
        });
    }

    /** 根据筛选条件确定查询坐标与入口类型后查询酒店 */
    private void searchHotels(HotelAdvancedFilterRoot root,
                                  HotelInquireMainCacheBean.SortTypeOfHotel sortType,  String checkInDate,
                                  String checkOutDate,  boolean isTodayBeforeDawn) {
        // Coordinates are chosen in this order. Coordinates on the filter root come first, then
        // those stored on the keyword group, and either one is searched as LANDMARK. Otherwise,
        // CURRENT, LOCATION and DESTINATION_CITY keep the bean's coordinates unless a location
        // filter, a location keyword or a direct-search keyword is selected; in that case the
        // search switches to CITY_CENTER with empty coordinates. Any other entry type also becomes
        // CITY_CENTER. Example: with LOCATION, no filter coordinates and a location filter
        // selected, the result is empty coordinates and CITY_CENTER.
        String latitude = listCacheBean.latitude;
        String longitude = listCacheBean.longitude;
        HotelInquireMainCacheBean.HotelListEnterType enterType = listCacheBean.enterType;
        KeywordFilterGroup keywordGroup = root.getKeywordFilterGroup();
        String[] storedCoords = keywordGroup.getLocationCoordinate();
        String[] targetCoords = root.getLocationCoordinate();
        if (targetCoords != null) {
            latitude = targetCoords[0];
            longitude = targetCoords[1];
            enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
        } else if (storedCoords != null) {
            latitude = storedCoords[0];
            longitude = storedCoords[1];
            enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
        } else if (enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT
                || enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION
                || enterType == HotelInquireMainCacheBean.HotelListEnterType.DESTINATION_CITY) {
            if (root.getVirtualFilterRoot("filter_root_location").isSelected() || keywordGroup.isLocationNodeSelected()
                    || root.isSelectDirectSearchKeyword()) {
                latitude = "";
                longitude = "";
                enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            }
        } else {
            latitude = "";
            longitude = "";
            enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }
        CityModel cityModel = listCacheBean.cityModel;
        // Only a LOCATION search is sent with a null city model. Every other entry type keeps the
        // bean's city.
        if (enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
            cityModel = null;
        }
        sendHotelListRequest(cityModel, latitude, longitude, root, sortType, enterType, checkInDate, checkOutDate, isTodayBeforeDawn);
    }

    private void sendHotelListRequest(CityModel cityModel, final String latitude, final String longitude, HotelAdvancedFilterRoot root,
                               final HotelInquireMainCacheBean.SortTypeOfHotel sortType, final HotelInquireMainCacheBean.HotelListEnterType enterType,
                               final String checkInDate, final String checkOutDate, final boolean isTodayBeforeDawn) {
        SenderResultModel result = HotelListSender.getInstance().sendGetHotelList(listCacheBean, cityModel,
                latitude, longitude, root, sortType, checkInDate, checkOutDate, isTodayBeforeDawn, 2,
                CTCountryType.OVERSEA, enterType);
        cancelOtherSession("OverseaHotelListMapActivity", result.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setJumpFirst(false).setbShowCover(true).setbIsCancleable(true).setbIsShowErrorInfo(true)
                .setProcessText("查询中...");
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(new OnGetTargetFinished() {

            @Override
            public void onGetTargetSuccess(CtripBussinessExchangeModel exchangeModel) {
                // The chosen coordinates, sort, entry type, dates and before-dawn flag reach
                // listCacheBean only here, so a failed request leaves the bean's search state
                // unchanged. They are written before updatePinLocation and showNoticeInfo, which
                // both read them.
                listCacheBean.latitude = latitude;
                listCacheBean.longitude = longitude;
                listCacheBean.sortType = sortType;
                listCacheBean.enterType = enterType;
                listCacheBean.checkInDate = checkInDate;
                listCacheBean.checkOutDate = checkOutDate;
                listCacheBean.isTodayBeforeDawn = isTodayBeforeDawn;
                filterView.refresh(listCacheBean.filterRoot, sortType);
                updatePinLocation();
                buildMapHotels();
                showNoticeInfo();
            }

            @Override
            public void onGetTargetFailed(ResponseModel responseModel) {
                showResponseError(responseModel);
            }
        });
        CtripServerManager.getTargetNow(model, null, this);
    }

    private void locateCurrentPosition() {
        // Four sources are tried in turn: the position this screen has already found, then the
        // cached coordinate when neither part equals -180, then a GPS-off dialog if system
        // location is disabled, and finally a fresh locate request if a network is available. With
        // no network, the no-network dialog is shown instead.
        if (userLatLng != null) {
            moveMapCenter(userLatLng);
            showMyLocation(userLatLng);
        } else if (CTLocationUtil.getCachedCoordinate() != null && CTLocationUtil.getCachedCoordinate().latitude != -180D && CTLocationUtil.getCachedCoordinate().longitude != -180D) {
            centerOnCoordinate(CTLocationUtil.getCachedCoordinate());
        } else if (!CTLocationUtil.isLocationFeatureEnabled(this)) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder( CtripDialogType.SINGLE,
                    "dialog_error_info");
            builder.setDialogTitle(getString(R.string.c_sender_error_dialog_title_gps));
            builder.setDialogContext(getString(R.string.c_sender_error_dialog_msg_gps));
            builder.setSingleText(getString(R.string.c_app_manager_confirm));
            builder.setSpaceable(true);
            builder.setBackable(true);
            CtripDialogManager.showDialogFragment(this.getSupportFragmentManager(), builder.creat(),
                    null, this);
        } else if (NetworkStateUtil.checkNetworkState()) {
            requestLocation();
        } else {
            showNoNetworkDialog();
        }
    }

    private void showNoNetworkDialog() {
        // This dialog has backable and spaceable both set to false, unlike the GPS and retry
        // dialogs, and its only button shows the confirm text.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.SINGLE, DIALOG_NO_NETWORK);
        builder.setDialogTitle(getString(R.string.c_network_error));
        builder.setDialogContext(getString(R.string.hotel_unconnect_net_tip));
        builder.setSingleText(getString(R.string.c_app_manager_confirm));
        builder.setBackable(false);
        builder.setSpaceable(false);
        CtripDialogManager.showDialogFragment(this.getSupportFragmentManager(), builder.creat(),
                null, this);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        // Only the first grant result is checked; 0 is PackageManager.PERMISSION_GRANTED. The
        // request code is not compared, and empty results are ignored. On a grant, requestLocation
        // runs again; this time it passes the permission check and starts locating.
        if (!CommonUtils.checkGrantResultsIsEmpty(ints)) {
            if (ints[0] == 0) {
                requestLocation();
            }
        }
        super.onRequestPermissionsResult(i, strings, ints);
    }

    private void requestLocation() {
        // Below Android M, or when fine location is already granted, locating starts at once
        // behind a cancellable "dialog_locating" progress dialog. Otherwise the permission is
        // requested with code 0, and onRequestPermissionsResult carries on from there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
            this.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
        } else {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "dialog_locating");
            builder.setBussinessCancleable(true).setSpaceable(false).setBackable(true);
            builder.setDialogContext(this.getString(R.string.c_loccation_locating));
            CtripDialogManager.showDialogFragment(this.getSupportFragmentManager(), builder.creat(), null, this);
            this.locationManager.startLocating(new LocationCallback(this));
        }
    }

    final void showLocateFailedDialog() {
        // This EXCUTE-type dialog has a retry button and a cancel button. Its tag routes retry to
        // onPositiveBtnClick, while cancel does nothing.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, DIALOG_LOCATE_FAILED);
        builder.setDialogTitle("");
        builder.setDialogContext(getString(R.string.c_link_network_tip_failed));
        builder.setPostiveText(getString(R.string.c_try_again));
        builder.setNegativeText(getString(R.string.c_common_text_cancel));
        builder.setBackable(true);
        builder.setSpaceable(true);
        CtripDialogManager.showDialogFragment(this.getSupportFragmentManager(), builder.creat(),
                null, this);
    }

    void centerOnCoordinate(CTCoordinate2D coordinate) {
        // The coordinate is kept in userLatLng, so later taps on the location button recentre
        // straight from it without locating again.
        userLatLng = new LatLng(coordinate.latitude, coordinate.longitude);
        if (userLatLng != null) {
            moveMapCenter(userLatLng);
            showMyLocation(userLatLng);
        } else {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.SINGLE, "dialog_error_info");
            builder.setDialogContext(getString(R.string.hotel_list_map_location_notice));
            builder.setBackable(true);
            builder.setSpaceable(true);
            builder.setSingleText(getString(R.string.c_app_manager_confirm));
            CtripDialogManager.showDialogFragment(this.getSupportFragmentManager(), builder.creat(),
                    null, this);
        }
    }

    /** 查询所选酒店详情并跳转到详情页 */
    void openHotelDetail(int hotelId) {
        // The hotel is found by id in listCacheBean.hotelList. If nothing matches, no request is
        // made.
        WiseHotelInfoViewModel selectedHotel = null;
        if (listCacheBean != null && listCacheBean.hotelList != null) {
            for (WiseHotelInfoViewModel hotel : listCacheBean.hotelList) {
                if (hotel.hotelBasicInfo.hotelID == hotelId) {
                    selectedHotel = hotel;
                    break;
                }
            }
        }
        if (selectedHotel != null) {
            listCacheBean.selectHotelViewModel = selectedHotel;
            HotelDetailCacheBean detailCacheBean = new HotelDetailCacheBean();
            // The new detail bean is saved under the list/detail key and also passed as view data.
            // Request code 4117 is the one onActivityResult checks for when the detail screen
            // returns.
            listCacheBean.saveViewData("hotel_inland_list#hotel_inland_detail#hotel_inland_list", detailCacheBean);
            String checkInDate = listCacheBean.checkInDate;
            String checkOutDate = listCacheBean.checkOutDate;
            SenderResultModel result = HotelDetailSender.getInstance().sendGetHotelDetail(detailCacheBean,
                    selectedHotel.hotelBasicInfo.hotelID, checkInDate, checkOutDate);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                    new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
            builder.setRequestCode(4117)
                    .setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelDetailActivity.class));
            // Unlike the list searches, this request jumps first and shows no cover.
            builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(true).setbShowCover(false)
                    .setViewData(detailCacheBean);
            CtripServerManager.getTargetNow(builder.create(), null, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the detail screen started with request code 4117, with
        // data, is handled.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 4117) {
            int nights = data.getIntExtra("hotel_room_num", 1);
            String newCheckIn = data.getStringExtra("hotel_checkinDate");
            String newCheckOut = data.getStringExtra("hotel_checkoutDate");
            boolean fromHotelCard = data.getBooleanExtra("hotel_is_todaybeforedawn", false);
            // A new search runs only when the returned check-in date, check-out date or room
            // quantity differs from the bean's. For example, same dates with 2 rooms instead of 1
            // stores 2 and searches again with the current filters and sort. The room quantity is
            // stored before the search, while the new dates reach the bean only through
            // sendHotelListRequest's success callback.
            if (!newCheckIn.equals(listCacheBean.checkInDate)
                    || !newCheckOut.equals(listCacheBean.checkOutDate)
                    || listCacheBean.getRoomQuantity() != nights) {
                listCacheBean.setRoomQuantity(nights);
                searchHotels(listCacheBean.filterRoot, listCacheBean.sortType, newCheckIn, newCheckOut, fromHotelCard);
            }
        }
    }

    @Override
    public void onFilterResult(HotelAdvancedFilterRoot filterGroups, CityModel targetCity, String trigger) {
        // A null filter root from the caller keeps the current one.
        if (filterGroups != null) {
            listCacheBean.filterRoot = filterGroups;
        }
        // previousRoot is the root before any city change. A city change sets the entry type to
        // CITY_CENTER, so the default-distance step below only runs when the city stayed the same.
        // That step needs the "location" trigger, no selected location filter, and a LOCATION or
        // CURRENT search.
        HotelAdvancedFilterRoot previousRoot = listCacheBean.filterRoot;
        if (targetCity != null) {
            // Changing city rebuilds the filter root for that city and drops the coordinates, so
            // the next search runs at the city centre. cityName is overwritten on the bean's city,
            // which is the passed city model itself when that is a HotelCity.
            listCacheBean.cityModel = HotelCity.from(targetCity);
            CityModel cityCopy = listCacheBean.cityModel;
            cityCopy.cityName = cityCopy.cityName_Combine;
            listCacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.filterRoot, targetCity);
            listCacheBean.longitude = "";
            listCacheBean.latitude = "";
            listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }
        if ("location".equals(trigger) && !previousRoot.getVirtualFilterRoot("filter_root_location").isSelected()
                && (listCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION
                || listCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT)) {
            previousRoot.setDefaultDistance(true);
        }
        // A filter trace is logged before the reload, and the reload keeps the current sort and
        // dates.
        HotelActionLogUtil.logTrace("o_hotel_list_filter", HotelLogUtil.traceHotelListFilterLog(listCacheBean, true));
        reloadWithFilter(listCacheBean.filterRoot);
    }

    final void showListFilter() {
        // The fragment is added only when none with its tag exists, so repeated taps do not stack
        // copies. It goes into android.R.id.content and onto the back stack under that same tag,
        // which lets onKeyDown find it from the top entry's name. commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        String tag = HotelListFilterFragment.class.getSimpleName();
        if (this.getSupportFragmentManager().findFragmentByTag(tag) == null) {
            HotelListFilterFragment newFragment = HotelListFilterFragment.newInstance(listCacheBean.filterRoot);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.hotel_slide_in_from_bottom, R.anim.hotel_no_slide,
                    R.anim.hotel_slide_in_from_bottom, R.anim.hotel_no_slide);
            transaction.add(android.R.id.content, newFragment, tag);
            transaction.addToBackStack(tag);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 展开位置筛选面板
     */
    final void showLocationFilter() {
        // Same tag, animation and back-stack handling as showListFilter, applied to
        // HotelLocationFilterFragment.
        String tag = HotelLocationFilterFragment.class.getSimpleName();
        if (this.getSupportFragmentManager().findFragmentByTag(tag) == null) {
            HotelLocationFilterFragment newFragment = HotelLocationFilterFragment.newInstance(listCacheBean.filterRoot);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.hotel_slide_in_from_bottom, R.anim.hotel_no_slide,
                    R.anim.hotel_slide_in_from_bottom, R.anim.hotel_no_slide);
            transaction.add(android.R.id.content, newFragment, tag);
            transaction.addToBackStack(tag);
            transaction.commitAllowingStateLoss();
        }
    }

    private void showFilterMenu(View anchorView) {
        // The popup reports changes back to onFilterResult through this activity.
        HotelFilterPopup popup = new HotelFilterPopup(this, listCacheBean.filterRoot, this);
        popup.setAnchor(anchorView);
        popup.show();
    }

    private void reloadWithFilter(HotelAdvancedFilterRoot filterRoot) {
        // Only the filter root changes here; the sort type, dates and before-dawn flag are taken
        // from the bean as they are.
        searchHotels(filterRoot, listCacheBean.sortType, listCacheBean.checkInDate,
                listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn);
    }

    private void showMyLocation(LatLng coordinate) {
        // Coordinates are concatenated through Double.toString, which always uses a point as the
        // decimal separator. The script is loaded directly rather than posted.
        if (mapView != null && coordinate != null) {
            mapView.loadUrl("javascript:setMyLocation(" + coordinate.latitude + "," + coordinate.longitude + ")");
        }
    }

    private void resetMap() {
        // Reset hides the notice and animates to mapLatitude, mapLongitude and mapZoom, the values
        // the restore methods write. Their initial values are Double.MAX_VALUE and -1.
        mapHandler.sendEmptyMessage(5);
        animateTo(new LatLng(mapLatitude, mapLongitude), mapZoom);
    }

    private void sendMapRefresh() {
        // The marker refresh goes through mapHandler as message 4098, so it runs after the current
        // call returns. Nothing is posted when there is no map view.
        if (mapView != null) {
            mapHandler.sendEmptyMessage(4098);
        }
    }

    final void clearMarkers() {
        if (mapView != null) {
            mapView.loadUrl("javascript:clearMarker()");
        }
    }

    private void addPinMarker(final double latitude, final double longitude, String title, String iconName) {
        if (mapView != null) {
            // Title and icon are escaped before posting, so the Runnable only formats the script.
            // Locale.US keeps %f using a point separator; for example, 35.6895 formats as
            // 35.689500.
            final String safeTitle = escapeJs(title);
            final String safeIcon = escapeJs(iconName);
            mapView.post(new Runnable() {
                @SuppressLint({"NewApi", "DefaultLocale"})
                @Override
                public void run() {
                    String script = String.format(Locale.US, "javascript:addPinMarker(%f,%f,\"%s\",\"%s\")",
                            latitude, longitude, safeTitle, safeIcon);
                    mapView.loadUrl(script);
                }
            });
        }
    }

    private void fitBounds(final double south, final double west, final double north, final double east) {
        if (mapView != null) {
            mapView.post(new Runnable() {
                @SuppressLint({"NewApi", "DefaultLocale"})
                @Override
                public void run() {
                    // Before KITKAT this Runnable does nothing, so fitBounds has no effect there.
                    // The evaluateJavascript result is ignored.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        String script = String.format(Locale.US, "javascript:fitBounds(%f,%f,%f,%f)",
                                south, west, north, east);
                        mapView.evaluateJavascript(script, null);
                    }
                }
            });
        }
    }

    /** 转义后可安全放入 JS 字符串 */
    private static final String escapeJs(String raw) {
        // Backslashes are doubled first, because doing it after the quote replacements would
        // double the backslashes just added. Example: a"b\c becomes a\"b\\c. A null input throws
        // NullPointerException.
        return raw.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'");
    }

    private void triggerMapSearch() {
        if (mapView != null) {
            mapView.loadUrl("javascript:searchOnMap()");
        }
    }

    private void moveMapCenter(LatLng coordinate) {
        if (mapView != null) {
            // Like showMyLocation, this builds the setMapCenter call by concatenation and loads it
            // without posting.
            mapView.loadUrl("javascript:setMapCenter(" + coordinate.latitude + "," + coordinate.longitude + ")");
        }
    }

    private void animateTo(final LatLng center, final int zoom) {
        if (mapView != null) {
            mapView.post(new Runnable() {
                @SuppressLint({"NewApi", "DefaultLocale"})
                @Override
                public void run() {
                    // As in fitBounds, nothing happens before KITKAT. The zoom is formatted with
                    // %d and the centre with Locale.US %f.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        String script = String.format(Locale.US, "javascript:animateTo(%f,%f,%d)",
                                center.latitude, center.longitude, zoom);
                        mapView.evaluateJavascript(script, null);
                    }
                }
            });
        }
    }

    /** 从列表数据中取出有有效坐标的酒店（最多50家）并刷新地图 */
    final void buildMapHotels() {
        // mapHotels is cleared first, so a result with no plottable hotels still ends with an
        // empty list. The refresh is sent anyway, which clears the old markers and falls back to
        // the no-hotel view.
        mapHotels.clear();
        if (listCacheBean != null && listCacheBean.hotelList != null) {
            for (WiseHotelInfoViewModel hotel : listCacheBean.hotelList) {
                LatLng location = null;
                // Each hotel uses its first coordinate that passes CTLocationUtil.isRightLocation
                // and is of type GG. A hotel without such a coordinate gets no map entry.
                if (hotel.hotelActiveInfoModel.coordinateItemList != null) {
                    for (BasicCoordinate coord : hotel.hotelActiveInfoModel.coordinateItemList) {
                        double lat = StringUtil.toDouble(coord.latitude);
                        double lng = StringUtil.toDouble(coord.longitude);
                        if (CTLocationUtil.isRightLocation(lat, lng)
                                && coord.coordinateEType == BasicCoordinateTypeEnum.GG) {
                            location = new LatLng(lat, lng);
                            break;
                        }
                    }
                }
                if (location != null) {
                    HotelItemModel.HotelState state = HotelItemModel.HotelState.Normal;
                    // FullRoom status takes priority over the Chinese-hotel tag, so a full hotel
                    // that also has the tag is marked Soldout.
                    if (EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom)) {
                        state = HotelItemModel.HotelState.Soldout;
                    } else if (hotel.isHasHuaTag()) {
                        state = HotelItemModel.HotelState.ChineseHotel;
                    }
                    HotelItemModel item = new HotelItemModel(hotel.hotelBasicInfo.hotelID,
                            hotel.hotelBasicInfo.hotelName,
                            location,
                            state,
                            hotel.hotelAddInfo.customerPoint,
                            hotel.hotelBasicInfo.zoneName,
                            hotel.hotelStatusBitMap);
                    mapHotels.add(item);
                }
                // The count is checked after every hotel, so collection stops as soon as 50
                // entries have been added and any later hotels are left off the map.
                if (mapHotels.size() >= 50) {
                    break;
                }
            }
        }
        sendMapRefresh();
    }

    /** 计算目的地标记的坐标和名称 */
    final void updatePinLocation() {
        if (listCacheBean != null) {
            // A null entry type counts as CITY_CENTER. In other searches the pin sits at the
            // bean's search coordinates; in CITY_CENTER searches it sits at currentPositionModel's
            // coordinates. Missing coordinates, or coordinates that fail isRightLocation, set
            // pinLatLng to null, so showPinMarker draws nothing; pinTitle is left as it was.
            HotelInquireMainCacheBean.HotelListEnterType cityCenter = listCacheBean.enterType;
            if (cityCenter == null)
                cityCenter = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            if (HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER != cityCenter) {
                double cityLat = StringUtil.toDouble(listCacheBean.latitude);
                double cityLng = StringUtil.toDouble(listCacheBean.longitude);
                if (CTLocationUtil.isRightLocation(cityLat, cityLng)) {
                    pinLatLng = new LatLng(cityLat, cityLng);
                    pinTitle = resolvePinTitle();
                } else {
                    pinLatLng = null;
                }
            } else {
                if (!StringUtil.emptyOrNull(listCacheBean.currentPositionModel.coordinateInfo.latitude)
                        && !StringUtil.emptyOrNull(listCacheBean.currentPositionModel.coordinateInfo.longitude)) {
                    double lat = StringUtil.toDouble(listCacheBean.currentPositionModel.coordinateInfo.latitude);
                    double lng = StringUtil.toDouble(listCacheBean.currentPositionModel.coordinateInfo.longitude);
                    if (CTLocationUtil.isRightLocation(lat, lng)) {
                        pinLatLng = new LatLng(lat, lng);
                        pinTitle = StringUtil.emptyOrNull(listCacheBean.currentPositionModel.positionRemark)
                                ? getString(R.string.hotel_map_destination)
                                : listCacheBean.currentPositionModel.positionRemark;
                        pinTitle = resolvePinTitle();
                    } else {
                        pinLatLng = null;
                    }
                } else {
                    pinLatLng = null;
                }
            }
        }
    }

    final void showPinMarker() {
        if (pinLatLng != null) {
            addPinMarker(pinLatLng.latitude, pinLatLng.longitude, pinTitle,
                    "file:///android_asset/ico_map_pin_small.png");
        }
    }

    private String resolvePinTitle() {
        // The title is chosen in this order: a non-empty positionRemark, then a text picked by
        // entry type, then the generic destination text. CITY_CENTER appends "市(市中心)" to the city
        // name, so "Paris" gives "Paris市(市中心)". LOCATION uses the cached formatted address.
        // LANDMARK prefers the selected location leaf node over the selected keyword node.
        // CURRENT, and every type not listed, ends up with the destination text.
        String title = listCacheBean.currentPositionModel.positionRemark;
        HotelInquireMainCacheBean.HotelListEnterType enterType = listCacheBean.enterType;
        CityModel city = listCacheBean.cityModel;
        if (StringUtil.emptyOrNull(title)) {
            if (enterType == null) {
                enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            }
            switch (enterType) {
                case CITY_CENTER:
                    if (city != null) {
                        title = city.cityName + "市(市中心)";
                    }
                    break;
                case LOCATION:
                    title = CTLocationUtil.getCachedFormattedAddress();
                    if (TextUtils.isEmpty(title)) {
                        title = getResources().getString(R.string.hotel_map_search_pop_destination);
                    }
                    break;
                case LANDMARK:
                    FilterNode selectedNode = HotelAdvancedFilterUtils.getSelectLeafNode(
                            listCacheBean.filterRoot.getVirtualFilterRoot("filter_root_location"));
                    FilterNode keywordNode = HotelAdvancedFilterUtils.getSelectKeywordNode(listCacheBean.filterRoot);
                    if (selectedNode != null) {
                        title = HotelAdvancedFilterUtils.getSelectedNodeDisplayName(selectedNode);
                    } else if (keywordNode != null) {
                        title = keywordNode.getDisplayName();
                    }
                    break;
                case CURRENT:
                    title = getResources().getString(R.string.hotel_map_search_pop_destination);
                    break;
                default:
                    break;
            }
        }
        if (StringUtil.emptyOrNull(title)) {
            title = getResources().getString(R.string.hotel_map_search_pop_destination);
        }
        return title;
    }

    /** 调整地图视野以包含所有酒店和目的地，无酒店时定位到目的地或默认位置 */
    private void fitMapToHotels(ArrayList<HotelItemModel> hotels, LatLng destination) {
        // There are three cases. With two or more hotels, or one hotel plus a destination, the
        // bounding box of all of them is fitted. With one hotel and no destination, the map
        // animates to that hotel at zoom 13. Otherwise, including a null list, a centre is looked
        // for: the keyword or search position when a distance filter is selected, or else
        // currentPositionModel's coordinate when a city is set. A valid centre uses zoom 10;
        // without one, the map goes to (21.9, 110.1) at zoom 2.
        if (hotels != null &&
                (hotels.size() > 1
                        || hotels.size() == 1 && destination != null)) {
            // The starting values of ±1024 lie outside every valid latitude and longitude, so the
            // first point always replaces them. Example: hotels at (35.6, 139.7) and (35.7, 139.8)
            // plus a destination at (35.65, 139.9) give south 35.6, west 139.7, north 35.7 and
            // east 139.9.
            double maxLat = -1024D, minLat = 1024D, maxLng = -1024D, minLng = 1024D;
            for (int i = 0; i < hotels.size(); i++) {
                LatLng loc = hotels.get(i).getLocation();
                double lat = loc.latitude;
                double lng = loc.longitude;
                if (lat > maxLat) {
                    maxLat = lat;
                }
                if (lat < minLat) {
                    minLat = lat;
                }
                if (lng > maxLng) {
                    maxLng = lng;
                }
                if (lng < minLng) {
                    minLng = lng;
                }
            }
            if (destination != null) {
                if (destination.latitude > maxLat) {
                    maxLat = destination.latitude;
                }
                if (destination.latitude < minLat) {
                    minLat = destination.latitude;
                }
                if (destination.longitude > maxLng) {
                    maxLng = destination.longitude;
                }
                if (destination.longitude < minLng) {
                    minLng = destination.longitude;
                }
            }
            // fitBounds takes its arguments as south, west, north, east.
            fitBounds(minLat, minLng, maxLat, maxLng);
        } else if (hotels != null
                && hotels.size() == 1
                && destination == null) {
            animateTo(mapHotels.get(0).getLocation(), 13);
        } else {
            LatLng center = null;
            FilterSimpleDataModel distanceFilter = HotelAdvancedFilterUtils
                    .getChildGroupSelectModel(listCacheBean.filterRoot, "distance");
            if (isKeywordPosition() && distanceFilter != null) {
                center = getCurrentLatLng();
            } else if (listCacheBean.cityModel != null) {
                double cLat = StringUtil.toDouble(
                        listCacheBean.currentPositionModel.coordinateInfo.latitude);
                double cLng = StringUtil.toDouble(
                        listCacheBean.currentPositionModel.coordinateInfo.longitude);
                if (CTLocationUtil.isRightLocation(cLat, cLng)) {
                    center = new LatLng(cLat, cLng);
                }
            }
            if (center == null || !CTLocationUtil.isRightLocation(center.latitude, center.longitude)) {
                animateTo(new LatLng(21.9, 110.1), 2);
            } else {
                animateTo(center, 10);
            }
        }
    }

    private boolean isKeywordPosition() {
        // A null entry type counts as CITY_CENTER. Any other entry type returns true. For
        // CITY_CENTER, the result is true only when currentPositionModel has both coordinate
        // strings and keywordType is 1, 5, 7 or 8.
        HotelInquireMainCacheBean.HotelListEnterType enterType = listCacheBean.enterType;
        if (enterType == null)
            enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        if (HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER != enterType) {
            return true;
        }
        String latStr = listCacheBean.currentPositionModel.coordinateInfo.latitude;
        String lngStr = listCacheBean.currentPositionModel.coordinateInfo.longitude;
        int keywordType = listCacheBean.currentPositionModel.keywordType;
        if (StringUtil.emptyOrNull(latStr) || StringUtil.emptyOrNull(lngStr)) {
            return false;
        }
        return keywordType == 1 || keywordType == 5
                || keywordType == 7 || keywordType == 8;
    }

    private LatLng getCurrentLatLng() {
        // This follows isKeywordPosition but returns the coordinate itself: the bean's coordinates
        // for non-city-center searches, or currentPositionModel's for the listed keyword types. It
        // returns null when coordinates are missing or fail isRightLocation. So isKeywordPosition
        // can be true while this returns null, and fitMapToHotels then falls back to (21.9, 110.1)
        // at zoom 2.
        HotelInquireMainCacheBean.HotelListEnterType enterType = listCacheBean.enterType;
        if (enterType == null)
            enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        if (HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER != enterType) {
            double lat = StringUtil.toDouble(listCacheBean.latitude);
            double lng = StringUtil.toDouble(listCacheBean.longitude);
            if (CTLocationUtil.isRightLocation(lat, lng))
                return new LatLng(lat, lng);
            return null;
        }
        String latStr = listCacheBean.currentPositionModel.coordinateInfo.latitude;
        String lngStr = listCacheBean.currentPositionModel.coordinateInfo.longitude;
        int keywordType = listCacheBean.currentPositionModel.keywordType;
        if (StringUtil.emptyOrNull(latStr) || StringUtil.emptyOrNull(lngStr)) {
            return null;
        }
        if (keywordType == 1 || keywordType == 5
                || keywordType == 7 || keywordType == 8) {
            double lat = StringUtil.toDouble(latStr);
            double lng = StringUtil.toDouble(lngStr);
            if (CTLocationUtil.isRightLocation(lat, lng)) {
                return new LatLng(lat, lng);
            }
        }
        return null;
    }

    static double normalizeLongitude(double longitude) {
        // Wraps the value into [-180, 180) by whole turns. For example, 190 becomes -170, 180
        // becomes -180 and -540 becomes -180. NaN fails both loop tests and is returned unchanged.
        while (longitude < -180D) {
            longitude += 360;
        }
        while (longitude >= 180D) {
            longitude -= 360;
        }
        return longitude;
    }

    static double clampLatitude(double latitude) {
        // Clamps the value to [-90, 90], so 95 becomes 90 and -100 becomes -90. NaN fails both
        // comparisons and is returned unchanged.
        if (latitude < -90D) {
            return -90D;
        } else if (latitude > 90D) {
            return 90D;
        }
        return latitude;
    }

    final boolean isMemberLogin() {
        // True only when the application cache reports MemberLogin.
        return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key, if a HotelFilterBaseFragment is on top of the back stack, it
        // gets restoreFilters() before the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int stackCount = fragmentManager.getBackStackEntryCount();
            if (stackCount > 0) {
                FragmentManager.BackStackEntry entry = fragmentManager
                        .getBackStackEntryAt(stackCount - 1);
                // The top back-stack entry's name is looked up as a fragment tag, matching the
                // tags that showListFilter and showLocationFilter use.
                Fragment fragment = fragmentManager.findFragmentByTag(entry.getName());
                if (fragment instanceof HotelFilterBaseFragment) {
                    HotelFilterBaseFragment baseFragment = (HotelFilterBaseFragment) fragment;
                    baseFragment.restoreFilters();
                }
            }
        }
        // Any key, including back after restoreFilters(), is then handed to the base class, and
        // its result is returned.
        return super.onKeyDown(keyCode, event);
    }

    private void switchToList() {
        // Nothing happens without an inquire bean from the session. The map's current filters,
        // city, coordinates, sort, entry type, before-dawn flag and room quantity are copied into
        // it before it goes back into the session. When entered from the inquire page, a new
        // HotelListActivity is started with city, coordinate and country extras; otherwise this
        // screen finishes.
        if (inquireCache != null) {
            final CTCountryType countryType = CTCountryType.OVERSEA;
            final Intent intent = new Intent(this, HotelListActivity.class);
            inquireCache.filterRoot = listCacheBean.filterRoot;
            inquireCache.cityModel = listCacheBean.cityModel;
            inquireCache.longitude = listCacheBean.longitude;
            inquireCache.latitude = listCacheBean.latitude;
            inquireCache.sortType = listCacheBean.sortType;
            inquireCache.enterType = listCacheBean.enterType;
            inquireCache.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
            inquireCache.setRoomQuantity(listCacheBean.getRoomQuantity());
            Session.getSessionInstance().putAttribute("inquire_cache_bean", inquireCache);
            // start_time holds the current time in milliseconds.
            Session.getSessionInstance().putAttribute("start_time", System
                    .currentTimeMillis());
            Session.getSessionInstance().putAttribute("inquire_cache_bean", inquireCache);
            if (fromInquire) {
                intent.putExtra("city_model", listCacheBean.cityModel);
                intent.putExtra("longtitude", listCacheBean.longitude);
                intent.putExtra("latitude", listCacheBean.latitude);
                intent.putExtra("country_value", countryType.getValue());
                startActivity(intent);
            } else {
                finish();
            }
        }
    }
}
