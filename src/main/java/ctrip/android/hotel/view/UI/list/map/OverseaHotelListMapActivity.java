/*
 * Shows hotel search results as markers on a map page that runs inside a WebView, and lets the
 * user search again inside the visible map area or jump to their own position. Java drives the
 * page by posting javascript: URLs, and the page calls back through MapJsBridge, registered as
 * mapDAO. Those callbacks arrive off the main thread, so they either post work to uiHandler or
 * read hotelItems under the activity's lock. listCacheBean is the shared state: buildMarkerItems
 * turns its three hotel lists into hotelItems, fitMapToItems frames them and updateResultText
 * summarises them in the top bar. An on-screen search saves the filter tree, adds a radius node
 * and calls requestHotelList, whose callbacks either rebuild the map or restore the saved filters.
 */
package ctrip.android.hotel.view.UI.list.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.UI.base.HotelFragmentBackable;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.map.base.HotelListMapBaseActivity;
import ctrip.android.hotel.view.UI.list.map.base.HotelListMapHelper;
import ctrip.android.hotel.view.UI.list.map.base.HotelListMapIntentParser;
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelItemModel;
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelMapLocationModel;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.constant.HotelListV2FlagEnum;
import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.business.map.GoogleJSMapHelper;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the click listener for its own buttons and the dialog event interface, so every
 * dialog it shows reports back to onPositiveBtnClick by tag.
 */
public class OverseaHotelListMapActivity extends HotelListMapBaseActivity implements View.OnClickListener, CtripHandleDialogFragmentEvent {
    protected boolean overseaMode;
    /**
     * Obtained lazily in onResume; it supplies the HTML for the map page.
     */
    private GoogleJSMapHelper mapHelper;
    /**
     * Shared instance used by startLocating; results come back through LocateListener.
     */
    private CTLocationManager locationManager;
    private CtripWebView mapWebView;
    /**
     * Set as soon as the map HTML is handed to the WebView, not when the page reports it has
     * loaded, so later onResume calls never load the page a second time.
     */
    private boolean mapLoaded = false;
    private View inquireButton;
    private View noticeView;
    /**
     * True only while the notice shows the text set by message 4. Message 5 hides the notice only
     * in that state, so other notice texts survive a map reset.
     */
    private boolean noticeShown = false;
    private View locateButton;
    private View inquireOnScreenButton;
    /**
     * Last zoom level reported by onMapZoomChanged; checkVisibleMarkers needs it to be at least 3
     * before it switches to mode 2.
     */
    private int zoomLevel;
    /**
     * Marker data for the page, rebuilt by buildMarkerItems. The bridge getters read it on the
     * WebView's thread, so both the rebuild and those reads hold the activity's monitor.
     */
    private ArrayList<HotelItemModel> hotelItems = new ArrayList();
    /**
     * Device position from the last locate; once set, the locate button recentres on it without
     * locating again.
     */
    private LatLng currentLatLng;
    /**
     * Latest map centre from onMapCenterChanged, already clamped and wrapped.
     */
    private double centerLat;
    private double centerLng;
    /**
     * Double.MAX_VALUE and -1 mean "not captured yet"; the first centre and zoom the page reports
     * after a reset fill them.
     */
    private double initialCenterLat = Double.MAX_VALUE;
    private double initialCenterLng = Double.MAX_VALUE;
    private int initialZoom = -1;
    /**
     * Copy of the initial view taken by resetMapState and put back by restoreSavedState when a
     * redraw leaves no markers.
     */
    private double savedCenterLat;
    private double savedCenterLng;
    private int savedZoom;
    /**
     * -1 until buildMarkerItems or checkVisibleMarkers picks a mode: 2 shows all overlays, 1
     * clears everything and re-adds markers.
     */
    private int markerMode = -1;
    /**
     * Reverse-geocoded centre of the last on-screen search; its formatted address becomes
     * listCacheBean.distanceInfo.
     */
    private CTGeoAddress distanceAddress = null;
    /**
     * Position and label of the star marker, both recomputed by updateCenterInfo from the list's
     * location model.
     */
    private LatLng centerLatLng;
    private String centerTitle;
    /**
     * Read from the session in onCreate without removing it; backToHotelList writes the current
     * search back into it.
     */
    private HotelInquireMainCacheBean inquireCacheBean;
    /**
     * Taken once from the session; it decides whether backToHotelList opens a new list screen or
     * just finishes.
     */
    private boolean fromInquire = false;
    private boolean fromList = false;
    private String keywordName;
    private String keywordSubtitle;
    /**
     * Created on the main thread, so its messages run there, and bridge callbacks send numbered
     * messages here so views are only touched on that thread. Codes: 0 and 1 show or hide the
     * on-screen search button, 2 and 3 rebind the filter bar (2 also rewrites the result text), 4
     * to 7 switch the notice text and visibility, 8 is the first draw after the page loads, 10
     * shows recommendInfo, 4097 asks for the visible area and 4098 re-adds markers.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The on-screen search button is only offered when isFromRecommend is set;
                    // applyListVisibility hides it otherwise.
                    if (isFromRecommend) {
                        inquireOnScreenButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    inquireOnScreenButton.setVisibility(View.GONE);
                    break;
                case 2:
                    filterBarHolder.bindData();
                    updateResultText();
                    break;
                case 3:
                    filterBarHolder.bindData();
                    break;
                case 4:
                    resultTextView.setText(906625317);
                    // Flags this notice so that message 5 can remove it on the next map reset.
                    noticeShown = true;
                    noticeView.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    // Leaves the notice alone unless it still holds the message-4 text.
                    if (noticeShown) {
                        noticeView.setVisibility(View.GONE);
                        noticeShown = false;
                    }
                    break;
                case 6:
                    noticeView.setVisibility(View.GONE);
                    break;
                case 7:
                    resultTextView.setText(906625316);
                    noticeView.setVisibility(View.VISIBLE);
                    // The empty-result text is not flagged, so message 5 from a later reset does
                    // not clear it.
                    noticeShown = false;
                    break;
                case 8:
                    // First draw after the page reports it has loaded: markers are built before
                    // they are framed, and the star is placed only after updateCenterInfo has
                    // computed its position.
                    disablePoiInfoWindow();
                    buildMarkerItems();
                    updateCenterInfo();
                    fitMapToItems(hotelItems, centerLatLng);
                    updateLocationMarker();
                    uiHandler.sendEmptyMessage(3);
                    break;
                case 10:
                    // Same condition as the first branch of updateResultText.
                    if (!StringUtil.emptyOrNull(listCacheBean.recommendInfo) && !listCacheBean.hotelList.isEmpty()) {
                        noticeView.setVisibility(View.VISIBLE);
                        resultTextView.setText(listCacheBean.recommendInfo);
                    }
                    break;
                case 4097:
                    requestVisibleMapRect();
                    break;
                case 4098:
                    mapWebView.loadUrl("javascript:addMarker()");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initObjects() {
        super.initObjects();
    }

    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These are assigned before super.onCreate, so any base-class code in that call already
        // sees them.
        overseaMode = true;
        pageTag = "OverseaHotelListMapActivity";
        setNeedRemoveCacheBean(false);
        super.onCreate(savedInstanceState);
        setContentView(906166543);
        // The cache bean handed over by the base class comes first; readIntent may replace it
        // below when the intent carries a non-empty hotel list.
        if (mViewData != null && mViewData instanceof HotelListCacheBean) {
            listCacheBean = (HotelListCacheBean) mViewData;
        }
        // With neither a cache bean nor an intent there is nothing to show, so the screen closes
        // before any view lookup.
        if (listCacheBean == null && getIntent() == null) {
            finish();
            return;
        }
        initObjects();
        if (getIntent() != null) {
            readIntent();
        }
        mapWebView = (CtripWebView) findViewById(906560508);
        // One of two top bar views is used, chosen by useInlandTopBar given whether the list is a
        // non-overseas one.
        View topbarView = findViewById(useInlandTopBar(listCacheBean != null && !listCacheBean.isOverseasHotel()) ? 906560375 : 906560377);
        // On API 23 and above the status bar is made translucent over the top bar and switched to
        // the light status bar style.
        if (Build.VERSION.SDK_INT >= 23) {
            CtripStatusBarUtil.setTranslucentForImageView(this, 0, topbarView);
            CtripStatusBarUtil.setLightStatuBar(this);
        }
        if (topbarView != null) {
            // The back control inside the top bar; onClick routes it to closeFilterPage or to a
            // synthesised back key.
            topbarView.findViewById(2131624455).setOnClickListener(this);
        }
        resultTextView = (TextView) topbarView.findViewById(906560496);
        noticeView = topbarView.findViewById(906560494);
        noticeView.setVisibility(View.GONE);
        inquireButton = topbarView.findViewById(906560495);
        inquireButton.setOnClickListener(this);
        locateButton = findViewById(906560499);
        inquireOnScreenButton = findViewById(906560500);
        // Shown at first; applyListVisibility at the end of onCreate hides it again when the list
        // did not come from a recommendation.
        inquireOnScreenButton.setVisibility(View.VISIBLE);
        // The filter bar is built from listCacheBean, so the cache bean must already be settled by
        // the lines above.
        filterBarHolder = HotelFilterBarParentHolder.getHolderNewInstance(listCacheBean, filterPageType, true, !isFromRecommend);
        filterBarHolder.onAttach(this, null);
        filterBarHolder.setView(getFilterBarContainer());
        bindSideButtons();
        locationManager = CTLocationManager.getInstance(this);
        if (Session.getSessionInstance().hasAttribute("inquire_cache_bean")) {
            inquireCacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
        }
        if (Session.getSessionInstance().hasAttribute("from_inquire")) {
            // removeAttribute both returns and deletes the flag, so it applies to this entry only;
            // either flag makes the return-to-list button visible.
            fromInquire = ((Boolean) Session.getSessionInstance().removeAttribute("from_inquire")).booleanValue();
            inquireButton.setVisibility(View.VISIBLE);
        } else if (Session.getSessionInstance().hasAttribute("from_list")) {
            fromList = ((Boolean) Session.getSessionInstance().removeAttribute("from_list")).booleanValue();
            inquireButton.setVisibility(View.VISIBLE);
            fromInquire = false;
        } else {
            inquireButton.setVisibility(View.GONE);
        }
        filterBarHolder.bindData();
        // Runs last so its hiding overrides the visibility set above.
        applyListVisibility();
    }

    @Override
    public String generatePageCode() {
        return "hotel_oversea_listmap";
    }

    /**
     * Lets the intent replace the cache bean and keyword texts only when it carries hotels;
     * isFromRecommend is read from the intent either way.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            HotelListMapIntentParser intentParser = new HotelListMapIntentParser(intent);
            ArrayList<WiseHotelInfoViewModel> hotels = intentParser.getHotelList();
            isFromRecommend = intentParser.isFromRecommend();
            if (!HotelUtils.isListEmpty(hotels)) {
                listCacheBean = intentParser.getListCacheBean();
                keywordName = intentParser.getKeywordName();
                keywordSubtitle = intentParser.getKeywordSubtitle();
            }
        }
    }

    /**
     * Without a recommendation source, the notice, the locate and on-screen search buttons and one
     * top bar view are hidden; 8 is View.GONE.
     */
    private void applyListVisibility() {
        if (!isFromRecommend) {
            noticeView.setVisibility(8);
            locateButton.setVisibility(8);
            inquireOnScreenButton.setVisibility(8);
            HotelUtils.setViewVisiblity(findViewById(906560375), false);
        }
    }

    @Override
    @SuppressLint({"AddJavascriptInterface"})
    public void onResume() {
        // Both bridges are registered before the HTML is loaded, because a WebView exposes added
        // interfaces only to pages loaded after the call; the page sees them as console and
        // mapDAO.
        super.onResume();
        if (mapHelper == null) {
            mapHelper = GoogleJSMapHelper.getInstance();
        }
        if (mapWebView != null && !mapLoaded) {
            ConsoleLogBridge jsConsoleBridge = ConsoleLogBridge.getInstance();
            mapWebView.addJavascriptInterface(jsConsoleBridge, "console");
            mapWebView.addJavascriptInterface(new MapJsBridge(), "mapDAO");
            // Empty base URL and no history URL; the whole page comes from mapHelper.getMapHTML.
            mapWebView.loadDataWithBaseURL("", mapHelper.getMapHTML(), "text/html", "utf-8", "");
            mapLoaded = true;
        }
        if (filterBarHolder != null) {
            // The filter bar is rebound on every resume, not only the first.
            filterBarHolder.bindData();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks inside the double-click window are ignored. The switch handles the locate,
        // on-screen search and top-bar back views and returns; any other id falls through to the
        // check for the return-to-list button.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            switch (view.getId()) {
                case 906560499:
                    HotelActionLogUtil.logCode("c_location");
                    onLocateClicked();
                    return;
                case 906560500:
                    HotelActionLogUtil.logCode("c_inquire_hotel_on_screen");
                    searchInMapArea();
                    return;
                case 2131624455:
                    HotelActionLogUtil.logCode("c_back");
                    if (filterBarHolder != null && filterBarHolder.isHasAliveFilterPage()) {
                        closeFilterPage();
                    } else {
                        // Synthesises a back press (key code 4 is KEYCODE_BACK) so this button
                        // takes the same path as the hardware key through onKeyDown.
                        onKeyDown(4, new KeyEvent(0, 4));
                    }
                    return;
            }
            if (view.getId() == 906560495) {
                // Any open filter page is closed first, then the current search is handed back to
                // the list.
                closeFilterPage();
                backToHotelList();
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String dialogTag) {
        if ("dialog_locate_failed".equals(dialogTag)) {
            if (CTLocationUtil.isLocationFeatureEnabled(this)) {
                if (NetworkStateUtil.checkNetworkState()) {
                    startLocating();
                } else {
                    showNoNetworkDialog();
                }
            } else {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_error_info");
                builder.setDialogTitle("\u5b9a\u4f4d\u670d\u52a1\u88ab\u7981\u7528");
                builder.setDialogContext(getString(2131231607));
                builder.setBackable(true);
                builder.setSpaceable(true);
                builder.setSingleText("\u77e5\u9053\u4e86");
                CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
            }
        }
    }

    public void onNegtiveBtnClick(String s) {
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped before the base teardown so no queued UI work runs against
        // a destroyed activity.
        releaseHandler();
        super.onDestroy();
    }

    private void releaseHandler() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    private void bindSideButtons() {
        locateButton.setOnClickListener(this);
        inquireOnScreenButton.setOnClickListener(this);
    }

    /**
     * Sends a hotel-list request for the given point and filter tree with a cancellable cover and
     * error display; cancelOtherSession gets pageTag and the new token. The callbacks below decide
     * whether the map is rebuilt or the saved filters are restored.
     */
    private void requestHotelList(HotelCity targetCity, final String latitude, final String longitude, HotelCommonAdvancedFilterRoot filterRoot) {
        String checkInDate = listCacheBean.checkInDate;
        String checkOutDate = listCacheBean.checkOutDate;
        // A valid point is stored in the cache bean and reverse-geocoded; the first nearby POI
        // name, when there is one, overrides the formatted address as destPositionName.
        if (!StringUtil.emptyOrNull(latitude) && !StringUtil.emptyOrNull(longitude) && CTLocationUtil.isValidLocation(latitude, longitude)) {
            listCacheBean.latitude = latitude;
            listCacheBean.longitude = longitude;
            CTGeoAddress addr = CTLocationUtil.getAddrByCoordinate(StringUtil.toDouble(listCacheBean.latitude), StringUtil.toDouble(listCacheBean.longitude));
            if (addr != null) {
                listCacheBean.destPositionName = addr.formattedAddress;
                if (addr.pois != null && addr.pois.size() > 0) {
                    CTGeoAddress.CTNearbyPOI poi = (CTGeoAddress.CTNearbyPOI) addr.pois.get(0);
                    listCacheBean.destPositionName = poi.name;
                }
            }
        }
        // Type 2 makes buildMarkerItems show severalPrice; before a map search it is set back to 1
        // and the total-price node is deselected.
        if (listCacheBean.viewTotalPriceType == 2) {
            listCacheBean.viewTotalPriceType = 1;
        }
        FilterNode totalPriceNode = FilterUtils.createTotalPriceNode(null);
        if (listCacheBean.hotelCommonFilterRoot.findNode(totalPriceNode, false) != null) {
            listCacheBean.hotelCommonFilterRoot.findNode(totalPriceNode, false).requestSelect(false);
        }
        SenderResultModel senderResultModel = HotelListSender.getInstance().sendGetHotelList(listCacheBean, targetCity, latitude, longitude, filterRoot, checkInDate, checkOutDate, false, 3, CTCountryType.OVERSEA, HotelInquireMainCacheBean.HotelListEnterType.CURRENT, true);
        cancelOtherSession(pageTag, senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowCover(true);
        builder.setProcessText(getString(906625083));
        builder.addServerInterface(new BaseServerInterface() {
            public void bussinessStar(SenderResultModel senderResultModel) {
            }

            public void bussinessSuccess(String token, ResponseModel responseModel, boolean isFromCache) {
                // Non-inland results rebuild the map. An inland result instead marks both cache
                // beans as overseas, shows an info dialog and rolls the filters back.
                if (listCacheBean.hotelBusinessTypeEnum != HotelConstant.HotelBusinessTypeEnum.HOTEL_INLAND) {
                    listCacheBean.isNeedRefreshList = true;
                    listCacheBean.latitude = latitude;
                    listCacheBean.longitude = longitude;
                    listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT;
                    // City choice: a complete targetCity first, else the city id from the response
                    // through getCityById; with neither, cityModel keeps its old value.
                    if (targetCity != null && targetCity.cityID > 0 && !StringUtil.emptyOrNull(targetCity.cityName)) {
                        listCacheBean.cityModel = targetCity;
                    } else if (listCacheBean.cityIDFromResponse > 0) {
                        HotelCity city = getCityById(listCacheBean.cityIDFromResponse);
                        if (city.cityID > 0 && !StringUtil.emptyOrNull(city.cityName)) {
                            listCacheBean.cityModel = city;
                        }
                    }
                    // keep the first selected distance node ("14") across the city filter reset
                    FilterNode distanceNode = null;
                    Iterator<FilterNode> iterator = listCacheBean.hotelCommonFilterRoot.getSelectedLeafNodes().iterator();
                    while (iterator.hasNext()) {
                        FilterNode cNode = iterator.next();
                        FilterViewModelData cdata = (FilterViewModelData) cNode.getData();
                        if (cdata != null && cdata.realData != null && "14".equalsIgnoreCase(cdata.realData.data.type)) {
                            distanceNode = cNode;
                            break;
                        }
                    }
                    // getNewCityFilterRoot builds a fresh tree for the city, so the distance node
                    // found above is added back afterwards.
                    listCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.hotelCommonFilterRoot, listCacheBean.cityModel);
                    if (distanceNode != null) {
                        listCacheBean.hotelCommonFilterRoot.addSelectNode(distanceNode);
                    }
                    // The new tree is accepted, so its history is discarded rather than kept for a
                    // later restore.
                    listCacheBean.hotelCommonFilterRoot.discardHistory();
                    // Order matters: resetMapState clears markers and the initial-view fields,
                    // buildMarkerItems refills hotelItems, and captureInitialState then records
                    // the current centre and zoom as the new initial view.
                    resetMapState();
                    buildMarkerItems();
                    captureInitialState();
                    // An empty result shows the notice through message 7 and only rebinds the
                    // filter bar; otherwise the map is framed and message 2 also rewrites the
                    // result text.
                    if (hotelItems.size() == 0) {
                        uiHandler.sendEmptyMessage(7);
                        uiHandler.sendEmptyMessage(3);
                    } else {
                        fitMapToItems(hotelItems, centerLatLng);
                        uiHandler.sendEmptyMessage(2);
                    }
                    updateCenterInfo();
                    updateLocationMarker();
                } else {
                    // mViewData is the cache bean the screen was given; it and the current bean
                    // are both switched to overseas.
                    HotelListCacheBean oldCacheBean = (HotelListCacheBean) mViewData;
                    listCacheBean.hotelBusinessTypeEnum = HotelConstant.HotelBusinessTypeEnum.HOTEL_OVERSEA;
                    oldCacheBean.hotelBusinessTypeEnum = HotelConstant.HotelBusinessTypeEnum.HOTEL_OVERSEA;
                    String string1 = getResources().getString(906625527);
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builderd = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_error_info");
                    builderd.setDialogContext(string1);
                    builderd.setSingleText("\u77e5\u9053\u4e86");
                    CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builderd.creat(), null, OverseaHotelListMapActivity.this);
                    // Undoes the filter changes that searchOnScreenMapBy saved before this
                    // request.
                    listCacheBean.hotelCommonFilterRoot.restore();
                }
            }

            // Failure and cancel both roll the filters back to the saved point; only failure marks
            // the list for refresh and reports the error.
            public void bussinessFail(String token, ResponseModel responseModel, boolean isFromCache) {
                listCacheBean.hotelCommonFilterRoot.restore();
                listCacheBean.isNeedRefreshList = true;
                OverseaHotelListMapActivity.this.handleRequestFail(responseModel);
            }

            public void bussinessCancel(String token, ResponseModel responseModel) {
                listCacheBean.hotelCommonFilterRoot.restore();
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    /**
     * Picks the marker mode from how many items lie inside the visible rectangle. Counting is
     * skipped for 20 items or fewer, leaving inView at 0. Example: 30 items, 12 inside, zoom 5 and
     * mode 1 gives mode 2; 25 inside gives mode 1; 15 items at zoom 2 change nothing.
     */
    private void checkVisibleMarkers(double southLat, double westLng, double northLat, double eastLng) {
        int count = hotelItems.size();
        int inView = 0;
        if (count > 20) {
            for (int i = 0; i < count; i++) {
                LatLng pt = hotelItems.get(i).getPoint();
                if (pt.latitude <= northLat && pt.latitude >= southLat && pt.longitude <= eastLng && pt.longitude >= westLng) {
                    inView++;
                }
            }
        }
        if (markerMode != 2 && inView <= 20 && zoomLevel >= 3) {
            setMarkerMode(2);
        } else if (markerMode != 1 && inView > 20) {
            setMarkerMode(1);
        }
    }

    /**
     * Mode 2 asks the page to show every overlay and hide markers; mode 1 clears overlays and
     * markers and adds markers again. Any other value is only stored.
     */
    private void setMarkerMode(int i) {
        markerMode = i;
        if (i == 2) {
            showAllOverlays();
        } else if (i == 1) {
            clearOverlays2();
            clearMarkers();
            addMarkers();
        }
    }

    /**
     * Falls back to the cache bean's compensate city when the database gives no usable row: null,
     * a non-positive id or an empty name.
     */
    private HotelCity getCityById(int cityId) {
        HotelCity compensate;
        HotelCity city = HotelDBUtils.getCityModelByCityId(cityId);
        if (city == null || city.cityID <= 0 || StringUtil.emptyOrNull(city.cityName)) {
            compensate = listCacheBean.getCompensateCityModel();
        } else {
            compensate = city;
        }
        return compensate;
    }

    /**
     * A network is required before the page is asked to run its on-screen search.
     */
    private void searchInMapArea() {
        if (!NetworkStateUtil.checkNetworkState()) {
            showNoNetworkDialog();
        } else {
            searchOnMap2();
        }
    }

    /**
     * Formats kilometres as a label: at 1 km and above, one decimal with a trailing .0 dropped
     * plus one unit string; below 1 km, whole metres plus another. Example: 2.04 rounds to 2.0 and
     * shows as 2, 2.46 shows 2.5, and 0.456 shows 456.
     */
    private String formatDistance(double distanceKm) {
        String text;
        if (distanceKm >= 1.0d) {
            float rounded = ((float) Math.round(distanceKm * 10.0d)) / 10.0f;
            text = String.format("%.1f", new Object[]{Float.valueOf(rounded)});
            if (text.endsWith(".0")) {
                text = text.substring(0, text.length() - 2);
            }
            text = text + getString(906625321);
        } else {
            text = Math.round(1000.0d * distanceKm) + getString(906625311);
        }
        return text;
    }

    /**
     * Chooses the top bar text: recommendInfo when it and the hotel list are non-empty; else,
     * without a related-city placeholder, a combined summary or a count line; else the POI text
     * with {0} replaced and highlighted plus a count summary. Every path then shows the notice,
     * clears noticeShown and refreshes the filter and top bars.
     */
    private void updateResultText() {
        StringBuilder stringBuilder = new StringBuilder();
        String poiText = getPoiAddressText();
        if (poiText != null) {
            stringBuilder.append(poiText);
        }
        if (!StringUtil.emptyOrNull(this.listCacheBean.recommendInfo) && !this.listCacheBean.hotelList.isEmpty()) {
            this.resultTextView.setText(this.listCacheBean.recommendInfo);
        } else if (this.listCacheBean.relatedCityInfoModel == null || StringUtil.emptyOrNull(this.listCacheBean.relatedCityInfoModel.placeHolder)) {
            if (this.listCacheBean.hotelListMoreRecommend.size() > 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                // The counts appear in this order: hotelTotal plus moreRecommendHotelTotal, then
                // hotelTotal, then moreRecommendHotelTotal.
                stringBuilder2.append("\u5171").append(this.listCacheBean.hotelTotal + this.listCacheBean.moreRecommendHotelTotal).append("\u5bb6\u9152\u5e97\uff0c\u5176\u4e2d\u5f53\u524d\u57ce\u5e02").append(this.listCacheBean.hotelTotal).append("\u5bb6\uff0c\u5468\u8fb9\u57ce\u5e02").append(this.listCacheBean.moreRecommendHotelTotal).append("\u5bb6\u3002");
                this.resultTextView.setText(stringBuilder2);
            } else {
                int totalCount = this.listCacheBean.hotelTotal;
                int displayedCount = this.hotelItems.size();
                // Without a keyword subtitle the line compares the server total with the markers
                // shown: total 50 with 50 markers uses the one-number string, total 50 with 30
                // markers uses the two-number string with 50 then 30.
                if (StringUtil.emptyOrNull(this.keywordSubtitle)) {
                    if (displayedCount >= totalCount) {
                        stringBuilder.append(getResources().getString(906625312, new Object[]{"" + totalCount}));
                    } else {
                        stringBuilder.append(getResources().getString(906625314, new Object[]{Integer.valueOf(totalCount), Integer.valueOf(displayedCount)}));
                    }
                } else {
                    // With a keyword the count is the size of the loaded hotel list, not
                    // hotelTotal.
                    int hotelCount = this.listCacheBean.hotelList.size();
                    if (!TextUtils.isEmpty(this.keywordName)) {
                        stringBuilder.append(getResources().getString(906625313, new Object[]{this.keywordName, this.keywordSubtitle, Integer.valueOf(hotelCount)}));
                    } else {
                        stringBuilder.append(getResources().getString(906625312, new Object[]{"" + hotelCount}));
                    }
                }
                this.resultTextView.setText(stringBuilder);
            }
        } else {
            String text = stringBuilder.toString();
            // The {0} index found in the original text stays valid after replacing, since only
            // characters after it move, so the span covers exactly the inserted placeholder. Flag
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            String placeholder = text.replace("{0}", this.listCacheBean.relatedCityInfoModel.placeHolder);
            StringBuilder stringBuilder2 = new StringBuilder();
            // A comma separates the POI text from the summary only when there is POI text.
            if (!StringUtil.emptyOrNull(placeholder)) {
                stringBuilder2.append(",");
            }
            // This summary uses the loaded list sizes: hotelTotal, then the size of hotelList,
            // then the size of localRelateHotelList.
            stringBuilder2.append("\u5171").append(this.listCacheBean.hotelTotal).append("\u5bb6\u9152\u5e97\uff0c\u5176\u4e2d\u5f53\u524d\u57ce\u5e02").append(this.listCacheBean.hotelList.size()).append("\u5bb6\uff0c\u5468\u8fb9\u57ce\u5e02").append(this.listCacheBean.localRelateHotelList.size()).append("\u5bb6\u3002");
            SpannableString ss = new SpannableString(placeholder + stringBuilder2);
            if (text.indexOf("{0}") >= 0) {
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), text.indexOf("{0}"), text.indexOf("{0}") + this.listCacheBean.relatedCityInfoModel.placeHolder.length(), 33);
            }
            this.resultTextView.setText(ss);
        }
        this.noticeShown = false;
        if (this.noticeView.getVisibility() != 0) {
            this.noticeView.setVisibility(View.VISIBLE);
        }
        refreshFilterBar();
        refreshTopBar();
    }

    /**
     * Splits pOIAddressInfo on "|" and keeps parts by subListType: type 4 needs one part, types 2
     * and 6 need three (2 joins the first two with a comma, 6 keeps the third), and types 1, 3 and
     * 5 need two, joined. Any other shape yields null. Example: type 2 with A|B|C gives A,B.
     */
    private String getPoiAddressText() {
        String poiText;
        if (this.listCacheBean.relatedCityInfoModel == null || this.listCacheBean.relatedCityInfoModel.pOIAddressInfo == null) {
            poiText = null;
        } else {
            String[] parts = this.listCacheBean.relatedCityInfoModel.pOIAddressInfo.split("\\|");
            if (this.listCacheBean.relatedCityInfoModel.subListType == 4 && parts.length == 1) {
                poiText = parts[0];
            } else {
                poiText = null;
            }
            if (this.listCacheBean.relatedCityInfoModel.subListType == 2 && parts.length == 3) {
                poiText = parts[0] + "," + parts[1];
            }
            if (this.listCacheBean.relatedCityInfoModel.subListType == 6 && parts.length == 3) {
                poiText = parts[2];
            }
            if ((this.listCacheBean.relatedCityInfoModel.subListType == 1 || this.listCacheBean.relatedCityInfoModel.subListType == 3 || this.listCacheBean.relatedCityInfoModel.subListType == 5) && parts.length == 2) {
                poiText = parts[0] + "," + parts[1];
            }
        }
        return poiText;
    }

    @Override
    protected void onFilterReset(int filterType) {
        // A type 1 reset clears the distance user action and redraws from the current cache bean
        // without sending a request.
        if (filterType == 1) {
            FilterUtils.clearDistanceUserAction(listCacheBean.hotelCommonFilterRoot);
            reloadHotelList();
        }
    }

    /**
     * Redraws from listCacheBean. When no hotel can be placed, the initial view saved by
     * resetMapState is put back instead of framing, so the remembered view outlives the empty
     * redraw.
     */
    private void reloadHotelList() {
        resetMapState();
        buildMarkerItems();
        updateCenterInfo();
        if (hotelItems.size() == 0) {
            restoreSavedState();
            uiHandler.sendEmptyMessage(2);
        } else {
            fitMapToItems(hotelItems, centerLatLng);
            uiHandler.sendEmptyMessage(2);
        }
        updateLocationMarker();
    }

    /**
     * Locating falls through four sources: the last located position, then the location library's
     * cached coordinate unless either part equals -180, then a fresh locate when the feature is on
     * and a network is present, and finally a dialog about the disabled service.
     */
    private void onLocateClicked() {
        if (currentLatLng != null) {
            setMapCenter2(currentLatLng);
            setMyLocationOnMap(currentLatLng);
        } else if (CTLocationUtil.getCachedCoordinate() != null && CTLocationUtil.getCachedCoordinate().latitude != -180.0d && CTLocationUtil.getCachedCoordinate().longitude != -180.0d) {
            setLocationFromCoordinate(CTLocationUtil.getCachedCoordinate());
        } else if (CTLocationUtil.isLocationFeatureEnabled(this)) {
            if (NetworkStateUtil.checkNetworkState()) {
                startLocating();
            } else {
                showNoNetworkDialog();
            }
        } else {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_error_info");
            builder.setDialogTitle("\u5b9a\u4f4d\u670d\u52a1\u88ab\u7981\u7528");
            builder.setDialogContext(getString(2131231607));
            builder.setSingleText("\u77e5\u9053\u4e86");
            builder.setSpaceable(true);
            builder.setBackable(true);
            CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
        }
    }

    /**
     * Built with backable and spaceable both false, where the info dialogs here set both true.
     */
    private void showNoNetworkDialog() {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_no_network");
        builder.setDialogTitle("\u65e0\u7f51\u7edc\u8fde\u63a5");
        builder.setDialogContext("\u672a\u8fde\u63a5\u5230\u4e92\u8054\u7f51\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u914d\u7f6e\u3002");
        builder.setSingleText("\u77e5\u9053\u4e86");
        builder.setBackable(false);
        builder.setSpaceable(false);
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
    }

    @Override
    public void onRequestPermissionsResult(int permissionId, String[] requestPermissions, int[] grantResults) {
        // Only the first result is checked; 0 is PERMISSION_GRANTED, so a granted location
        // permission resumes the locate that startLocating deferred.
        if (!CommonUtils.checkGrantResultsIsEmpty(grantResults) && grantResults[0] == 0) {
            startLocating();
        }
        super.onRequestPermissionsResult(permissionId, requestPermissions, grantResults);
    }

    private void startLocating() {
        // Below API 23 no runtime check is needed. With permission a progress dialog tagged
        // dialog_locating is shown, and LocateListener removes it by that tag; without it, fine
        // location is requested and onRequestPermissionsResult continues.
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "dialog_locating");
            builder.setBussinessCancleable(true).setSpaceable(false).setBackable(true);
            builder.setDialogContext("\u5b9a\u4f4d\u4e2d...");
            CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
            locationManager.startLocating(new LocateListener());
            return;
        }
        requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
    }

    private void showLocateFailedDialog() {
        // Tagged dialog_locate_failed so that onPositiveBtnClick treats its positive button as a
        // retry.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "dialog_locate_failed");
        builder.setDialogTitle("");
        builder.setDialogContext("\u5b9a\u4f4d\u5931\u8d25\uff0c\u60a8\u53ef\u4ee5\u901a\u8fc7\u5728\u8bbe\u7f6e\u4e2d\u5f00\u542f\u5b9a\u4f4d\u670d\u52a1\uff0c\u5f00\u542fWIFI\uff0c\u4ee5\u63d0\u9ad8\u5b9a\u4f4d\u6210\u529f\u7387\u548c\u51c6\u786e\u7387\uff1b\u6216\u91cd\u65b0\u5c1d\u8bd5\u5b9a\u4f4d");
        builder.setPostiveText("\u91cd\u8bd5");
        builder.setNegativeText("\u6211\u77e5\u9053\u4e86");
        builder.setBackable(true);
        builder.setSpaceable(true);
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
    }

    private void setLocationFromCoordinate(CTCoordinate2D coord) {
        // The position is stored so later locate clicks reuse it, then the map is centred there
        // and the my-location mark is drawn.
        this.currentLatLng = new LatLng(coord.latitude, coord.longitude);
        if (currentLatLng != null) {
            setMapCenter2(currentLatLng);
            setMyLocationOnMap(currentLatLng);
        } else {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_error_info");
            builder.setDialogContext(getString(906625528));
            builder.setBackable(true);
            builder.setSpaceable(true);
            builder.setSingleText("\u77e5\u9053\u4e86");
            CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
        }
    }

    /**
     * Finds the view model by hotel id in the main, more-recommend and local-related lists.
     * viewModel stays null when the id is in none of them, and it is passed on anyway.
     */
    private void openHotelDetail(int hotelID) {
        WiseHotelInfoViewModel viewModel = null;
        if (this.listCacheBean != null) {
            viewModel = findHotelById(this.listCacheBean.hotelList, hotelID);
            if (viewModel == null) {
                viewModel = findHotelById(this.listCacheBean.hotelListMoreRecommend, hotelID);
            }
            if (viewModel == null) {
                viewModel = findHotelById(this.listCacheBean.localRelateHotelList, hotelID);
            }
        }
        // The whole cache bean goes along with the match.
        HotelListMapHelper.goToHotelDetail(this, this.listCacheBean, viewModel);
    }

    /**
     * Returns the first hotel whose id matches; a null list gives null.
     */
    private static WiseHotelInfoViewModel findHotelById(List<? extends WiseHotelInfoViewModel> hotels, int hotelID) {
        if (hotels != null) {
            for (WiseHotelInfoViewModel model : hotels) {
                if (model.hotelBasicInfo.hotelID == hotelID) {
                    return model;
                }
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK; cancelled results and results without data change nothing.
        if (resultCode == -1 && data != null) {
            boolean roomChange = false;
            boolean dateChange;
            String cin;
            String cout;
            // 4117 returns from the calendar: room count and dates are compared with the cache
            // bean, and a refresh runs only if one of them changed. The room count is stored
            // first, so the cache bean already holds it when refreshByDateChange runs.
            if (requestCode == 4117) {
                handleCalendarResult(data);
                int quantity = data.getIntExtra("HOTEL_ROOM_QUANTITY_KEY", -1);
                // A missing extra gives -1 and is ignored, as is an unchanged count.
                if (quantity > 0 && listCacheBean.getRoomQuantity() != quantity) {
                    listCacheBean.setRoomQuantity(quantity);
                    updateRoomQuantity(quantity);
                    roomChange = true;
                }
                cin = data.getStringExtra("hotel_checkinDate");
                cout = data.getStringExtra("hotel_checkoutDate");
                boolean todayBeforeDawn = data.getBooleanExtra("hotel_is_todaybeforedawn", false);
                dateChange = !cin.equals(listCacheBean.checkInDate) || !cout.equals(listCacheBean.checkOutDate);
                if (dateChange || roomChange) {
                    refreshByDateChange(listCacheBean.hotelCommonFilterRoot, cin, cout, todayBeforeDawn);
                }
            } else if (requestCode == 11 && isListCacheUpdated()) {
                Object oCacheBean = Session.getSessionInstance().removeAttribute("hotel_list_map_cache_bean");
                if (oCacheBean != null && (oCacheBean instanceof HotelListCacheBean)) {
                    listCacheBean = (HotelListCacheBean) oCacheBean;
                    reloadHotelList();
                }
            }
        }
    }

    /**
     * Posted to the view's queue so loadUrl runs on the UI thread even when called from a bridge
     * callback; the other page helpers below follow the same pattern. Coordinates go straight into
     * the javascript: URL.
     */
    private void setMyLocationOnMap(final LatLng latLng) {
        if (mapWebView != null && latLng != null) {
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:setMyLocation(" + latLng.latitude + "," + latLng.longitude + ")");
                }
            });
        }
    }

    /**
     * Makes the current map view the one a later resetMapState saves.
     */
    private void captureInitialState() {
        initialCenterLat = centerLat;
        initialCenterLng = centerLng;
        initialZoom = zoomLevel;
    }

    /**
     * Puts back the view copied by resetMapState.
     */
    private void restoreSavedState() {
        initialCenterLat = savedCenterLat;
        initialCenterLng = savedCenterLng;
        initialZoom = savedZoom;
    }

    /**
     * Moves the initial view into the saved slots and clears it, so the page's next centre and
     * zoom reports become the new initial view. Message 5 hides the zoom notice, and markers and
     * overlays are cleared on the page.
     */
    private void resetMapState() {
        savedCenterLat = initialCenterLat;
        savedCenterLng = initialCenterLng;
        savedZoom = initialZoom;
        initialCenterLat = Double.MAX_VALUE;
        initialCenterLng = Double.MAX_VALUE;
        initialZoom = -1;
        markerMode = -1;
        uiHandler.sendEmptyMessage(5);
        clearMarkers();
        clearOverlays2();
    }

    /**
     * Same page call that mode 2 of setMarkerMode relies on.
     */
    private void showAllOverlays() {
        if (mapWebView != null) {
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:showAllOverlaysAndHideMarkers()");
                }
            });
        }
    }

    /**
     * Same page call as handler message 4098, but posted to the view.
     */
    private void addMarkers() {
        if (mapWebView != null) {
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:addMarker()");
                }
            });
        }
    }

    private void clearMarkers() {
        if (mapWebView != null) {
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:clearMarker()");
                }
            });
        }
    }

    private void clearOverlays2() {
        if (mapWebView != null) {
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:clearOverlays()");
                }
            });
        }
    }

    /**
     * Title and subtitle are escaped for the single-quoted arguments; a title O'Hare becomes
     * O\'Hare. The subtitle passed by updateLocationMarker is an icon asset path.
     */
    private void addStarMarker(final double lat, final double lng, String title, String subtitle) {
        if (mapWebView != null) {
            final String name = escapeJs(title);
            final String sub = escapeJs(subtitle);
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:addStar(" + lat + "," + lng + ",'" + name + "','" + sub + "')");
                }
            });
        }
    }

    private void removeStarMarker() {
        if (mapWebView != null) {
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:removeStar()");
                }
            });
        }
    }

    /**
     * Asks the page for its visible bounds; visibleMapRect in the bridge is the entry that accepts
     * such bounds and hands them to checkVisibleMarkers.
     */
    private void requestVisibleMapRect() {
        mapWebView.post(new Runnable() {
            @Override
            public void run() {
                mapWebView.loadUrl("javascript:getVisibleMapRect()");
            }
        });
    }

    /**
     * Arguments are passed in the order south, west, north, east.
     */
    private void zoomToSpan2(final double southLat, final double westLng, final double northLat, final double eastLng) {
        if (mapWebView != null) {
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:zoomToSpan(" + southLat + "," + westLng + "," + northLat + "," + eastLng + ")");
                }
            });
        }
    }

    /**
     * Null-safe HTML escaping for text placed into marker and tip markup.
     */
    private static String htmlText(String input) {
        return input == null ? null : TextUtils.htmlEncode(input);
    }

    // escapes text for use inside a single-quoted JavaScript string literal
    private static final String escapeJs(String input) {
        // Backslashes are doubled first so the backslashes added for quotes are not escaped a
        // second time.
        return input.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'");
    }

    /**
     * Only asks the page to run its search; no request is sent from here.
     */
    private void searchOnMap2() {
        if (mapWebView != null) {
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:searchOnMap()");
                }
            });
        }
    }

    private void setMapCenter2(final LatLng latLng) {
        if (mapWebView != null) {
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:setMapCenter(" + latLng.latitude + "," + latLng.longitude + ")");
                }
            });
        }
    }

    private void setMapCenterAndZoom2(final LatLng latLng, final int zoom) {
        if (mapWebView != null) {
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:setMapCenterAndZoom(" + latLng.latitude + "," + latLng.longitude + "," + zoom + ")");
                }
            });
        }
    }

    /**
     * Called before markers are built in message 8.
     */
    private void disablePoiInfoWindow() {
        if (mapWebView != null) {
            mapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mapWebView.loadUrl("javascript:disablePOIInfoWindow()");
                }
            });
        }
    }

    /**
     * Rebuilds hotelItems from hotelList, then hotelListMoreRecommend, then localRelateHotelList,
     * in that order, skipping hotels without a valid GG coordinate. It is synchronized like the
     * bridge getters, so the page never reads a half-built list, and the marker mode is set from
     * the final count.
     */
    private synchronized void buildMarkerItems() {
        hotelItems.clear();
        // With all three lists null, hotelItems stays empty and mode 2 is chosen.
        if (listCacheBean != null && (listCacheBean.hotelList != null || listCacheBean.hotelListMoreRecommend != null || listCacheBean.localRelateHotelList != null)) {
            ArrayList<WiseHotelInfoViewModel> allHotels = new ArrayList();
            int hotelListSize = 0;
            if (listCacheBean.hotelList != null) {
                hotelListSize = listCacheBean.hotelList.size();
            }
            int moreRecommendSize = 0;
            if (listCacheBean.hotelListMoreRecommend != null) {
                moreRecommendSize = listCacheBean.hotelListMoreRecommend.size();
            }
            int localRelateSize = 0;
            if (listCacheBean.localRelateHotelList != null) {
                localRelateSize = listCacheBean.localRelateHotelList.size();
            }
            int totalSize = hotelListSize + moreRecommendSize + localRelateSize;
            int i;
            for (i = 0; i < hotelListSize; i++) {
                allHotels.add(listCacheBean.hotelList.get(i));
            }
            for (i = 0; i < moreRecommendSize; i++) {
                allHotels.add(listCacheBean.hotelListMoreRecommend.get(i));
            }
            for (i = 0; i < localRelateSize; i++) {
                allHotels.add(listCacheBean.localRelateHotelList.get(i));
            }
            for (i = 0; i < totalSize; i++) {
                WiseHotelInfoViewModel hotelInfoViewModel = allHotels.get(i);
                LatLng point = null;
                // Only the first valid coordinate of type GG is used; other coordinate types are
                // ignored.
                if (hotelInfoViewModel.hotelActiveInfoModel.coordinateItemList != null) {
                    Iterator<BasicCoordinate> it = hotelInfoViewModel.hotelActiveInfoModel.coordinateItemList.iterator();
                    while (it.hasNext()) {
                        BasicCoordinate itemModel = it.next();
                        double latitude = StringUtil.toDouble(itemModel.latitude);
                        double longitude = StringUtil.toDouble(itemModel.longitude);
                        if (CTLocationUtil.isValidLocation(latitude, longitude) && itemModel.coordinateEType == BasicCoordinateTypeEnum.GG) {
                            point = new LatLng(latitude, longitude);
                            break;
                        }
                    }
                }
                if (point != null) {
                    HotelItemModel.HotelState state;
                    boolean isFavorite;
                    HotelItemModel item;
                    int flags;
                    String title;
                    String rulatedKey;
                    String actName;
                    String priceUnit;
                    String avgPrice;
                    String content;
                    // Sold-out wins over the Hua tag when both apply.
                    if (EnumUtil.isContainEnum(hotelInfoViewModel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom)) {
                        state = HotelItemModel.HotelState.Soldout;
                    } else if (hotelInfoViewModel.isHasHuaTag()) {
                        state = HotelItemModel.HotelState.ChineseHotel;
                    } else {
                        state = HotelItemModel.HotelState.Normal;
                    }
                    isFavorite = EnumUtil.isContainEnum(hotelInfoViewModel.hotelStatusBitMap, HotelListV2FlagEnum.Fav);
                    title = HotelListMapHelper.getDisplayName(hotelInfoViewModel, true);
                    rulatedKey = HotelListMapHelper.getRelatedKey(hotelInfoViewModel);
                    actName = hotelInfoViewModel.hotelBasicInfo.zoneName;
                    // RMB is replaced by a symbol and any other currency code is shown as is; a
                    // zero or negative price blanks both unit and price.
                    priceUnit = hotelInfoViewModel.avgPrice.currency.equals("RMB") ? "\u00a5" : hotelInfoViewModel.avgPrice.currency;
                    if (hotelInfoViewModel.avgPrice.price.priceValue > 0) {
                        avgPrice = hotelInfoViewModel.avgPrice.price.getPriceValueForDisplay();
                    } else {
                        priceUnit = "";
                        avgPrice = "";
                    }
                    // Type 2 replaces the average with severalPrice under the same blanking rule.
                    if (listCacheBean.viewTotalPriceType == 2) {
                        priceUnit = hotelInfoViewModel.severalPrice.currency.equals("RMB") ? "\u00a5" : hotelInfoViewModel.severalPrice.currency;
                        if (hotelInfoViewModel.severalPrice.price.priceValue > 0) {
                            avgPrice = hotelInfoViewModel.severalPrice.price.getPriceValueForDisplay();
                        } else {
                            priceUnit = "";
                            avgPrice = "";
                        }
                    }
                    flags = hotelInfoViewModel.hotelStatusBitMap;
                    // Badge width in rem is the title length capped at 6, plus 1 for the favourite
                    // icon: a favourite with a 4-character title gets 5, a plain 9-character title
                    // 6, and a 9-character favourite 7.
                    content = String.format("<span style=\"width:%srem;background: #1996ee;border:#0070bf 1px solid;display: inline-block;padding:%s;", isFavorite ? title.length() <= 6 ? 1 + title.length() : 7 : title.length() <= 6 ? title.length() + 0 : 6, "0.5rem");
                    // Sold-out badges sit 0.5rem higher and are greyed.
                    if (state == HotelItemModel.HotelState.Soldout) {
                        content = content + "line-height:0.9rem;font-size: 0.6rem;-webkit-border-radius:5px;border-radius:0.25rem;-webkit-box-sizing: border-box;box-sizing: border-box;color:#fff;position: absolute;bottom:0.5rem;left: 50%;-webkit-transform: translateX(-50%);background: #bbb;border-color:#aaa;font-family: -apple-system,Helvetica,Hiragino Sans GB W3,Microsoft YaHei,arial,sans-serif;text-align: center;\">";
                    } else {
                        content = content + "line-height:0.9rem;font-size: 0.6rem;-webkit-border-radius:5px;border-radius:0.25rem;-webkit-box-sizing: border-box;box-sizing: border-box;color:#fff;position: absolute;bottom:0;left: 50%;-webkit-transform: translateX(-50%);font-family: -apple-system,Helvetica,Hiragino Sans GB W3,Microsoft YaHei,arial,sans-serif;text-align: center;\">";
                    }
                    if (state == HotelItemModel.HotelState.ChineseHotel) {
                        content = content + String.format("<i style=\"position: absolute;top: -0.05rem;right: -0.12rem;background-image: url(%s);width: 1.2rem;height: 1.2rem;background-repeat: no-repeat;background-position: center center;background-size: 1.2rem 1.2rem; vertical-align: middle;\"></i>", new Object[]{"file:///android_asset/hotel_icon_maphua.png"});
                    }
                    if (isFavorite) {
                        content = content + String.format("<i style=\"position: absolute;top: 0.3rem;left: 0.1rem;background-image: url(%s);width: 1.0rem;height: 1.0rem;background-repeat: no-repeat;background-position: center center;background-size: 1.0rem 1.0rem; vertical-align: middle;\"></i>", new Object[]{"file:///android_asset/hotel_icon_favor_tag.png"});
                    }
                    content = content + "<span style=\"max-width: 5.75rem;overflow: hidden; text-overflow: ellipsis;\">" + htmlText(title);
                    // Data type 2 puts the related key before the price; all inserted text is
                    // HTML-escaped.
                    if (hotelInfoViewModel.hotelBasicInfo.hotelDataType == 2) {
                        content = content + String.format("<b %s><span style='color:#ffffff'>%s</span><span style='color:#ffd217'> %s%s</span></b>", new Object[]{"style=\"display:block;text-align: center; font-weight:500;\"", htmlText(rulatedKey), htmlText(priceUnit), htmlText(avgPrice)});
                    } else {
                        content = content + String.format("<b %s>%s%s</b>", new Object[]{"style=\"display:block;text-align: center; font-weight:500;\"", htmlText(priceUnit), htmlText(avgPrice)});
                    }
                    if (state == HotelItemModel.HotelState.Soldout) {
                        content = content + "<i style=\"position: absolute;left: 50%;bottom:-0.3rem;margin-left: -0.2rem;width: 0.4rem;height: 0.4rem;background: #1996ee; border-top: 1px solid #0070bf;border-right: 1px solid #0070bf;-webkit-transform: rotate(135deg);background: #bbb;border-color:#aaa;\"></i>";
                    } else {
                        content = content + "<i style=\"position: absolute;left: 50%;bottom:-0.25rem;margin-left: -0.2rem;width: 0.4rem;height: 0.4rem;background: #1996ee; border-top: 1px solid #0070bf;border-right: 1px solid #0070bf;-webkit-transform: rotate(135deg);\"></i>";
                    }
                    content = content + "</span>" + "</span>";
                    item = new HotelItemModel(hotelInfoViewModel.hotelBasicInfo.hotelID, title, point, state, rulatedKey, actName, flags, priceUnit, avgPrice, content, hotelInfoViewModel);
                    // Hotels from the two extra lists are left out of map framing when the main
                    // list has hotels; when it is empty they keep the isScaleLatLng value the
                    // model starts with.
                    if (i >= hotelListSize) {
                        if (hotelListSize != 0) {
                            item.isScaleLatLng = false;
                        }
                    }
                    hotelItems.add(item);
                }
            }
        }
        sortSoldoutLast();
        // More than 20 markers starts in mode 1; checkVisibleMarkers may switch modes later as the
        // view changes.
        setMarkerMode(hotelItems.size() <= 20 ? 2 : 1);
    }

    /**
     * Moves sold-out items to the front and keeps the relative order inside each group; N1, S1, N2
     * becomes S1, N1, N2.
     */
    private void sortSoldoutLast() {
        if (!HotelUtils.isListEmpty(hotelItems)) {
            ArrayList<HotelItemModel> sortedList = new ArrayList();
            Iterator<HotelItemModel> it = hotelItems.iterator();
            while (it.hasNext()) {
                HotelItemModel model = it.next();
                if (model.getState() == HotelItemModel.HotelState.Soldout) {
                    sortedList.add(model);
                }
            }
            it = hotelItems.iterator();
            while (it.hasNext()) {
                HotelItemModel model = it.next();
                if (model.getState() != HotelItemModel.HotelState.Soldout) {
                    sortedList.add(model);
                }
            }
            hotelItems.clear();
            hotelItems.addAll(sortedList);
        }
    }

    private void updateCenterInfo() {
        // The title falls back to an empty string and the position to null when the location model
        // lacks them; with no cache bean both keep their old values.
        if (listCacheBean != null) {
            HotelMapLocationModel LocationModel = HotelListMapHelper.getLocationModel(listCacheBean, true);
            if (LocationModel == null || StringUtil.emptyOrNull(LocationModel.title)) {
                centerTitle = "";
            } else {
                centerTitle = LocationModel.title;
            }
            if (LocationModel == null || LocationModel.coordinate == null) {
                centerLatLng = null;
            } else {
                centerLatLng = new LatLng(LocationModel.coordinate.latitude, LocationModel.coordinate.longitude);
            }
        }
    }

    private void updateLocationMarker() {
        // Draws the star at the centre with centerTitle and a location icon asset, or removes it
        // when there is no legal centre.
        if (centerLatLng == null || !HotelUtil.isLegalLocation(String.valueOf(centerLatLng.longitude), String.valueOf(centerLatLng.latitude))) {
            removeStarMarker();
        } else {
            addStarMarker(centerLatLng.latitude, centerLatLng.longitude, centerTitle, "file:///android_asset/hotel_list_map_location_icon.png");
        }
    }

    /**
     * Frames the map: two or more scalable items, or one plus the star, are fitted with
     * zoomToSpan; a single item alone is centred at zoom 13. With none, it centres on the current
     * position at zoom 10 when a distance node is selected, else on the currentPositionModel
     * point, or on a fixed fallback at zoom 2.
     */
    private void fitMapToItems(ArrayList<HotelItemModel> datas, LatLng starLatlng) {
        ArrayList<HotelItemModel> needScaleItems = new ArrayList();
        Iterator<HotelItemModel> it = datas.iterator();
        while (it.hasNext()) {
            HotelItemModel item = it.next();
            if (item.isScaleLatLng) {
                needScaleItems.add(item);
            }
        }
        if (needScaleItems != null && (needScaleItems.size() > 1 || (needScaleItems.size() == 1 && starLatlng != null))) {
            // Despite the names, maxLat and maxLng start high and keep the smallest values, while
            // minLat and minLng start low and keep the largest, so the call below passes south,
            // west, north, east. Items at (10, 20) and (12, 25) give zoomToSpan(10, 20, 12, 25).
            double maxLat = 1024.0d;
            double minLat = -1024.0d;
            double maxLng = 1024.0d;
            double minLng = -1024.0d;
            for (int i = 0; i < needScaleItems.size(); i++) {
                LatLng pt = needScaleItems.get(i).getPoint();
                double lat = pt.latitude;
                double lng = pt.longitude;
                if (lat > minLat) {
                    minLat = lat;
                }
                if (lat < maxLat) {
                    maxLat = lat;
                }
                if (lng > minLng) {
                    minLng = lng;
                }
                if (lng < maxLng) {
                    maxLng = lng;
                }
            }
            // The star widens the span only when centerLatLng passes the legal-location check.
            if (starLatlng != null && HotelUtil.isLegalLocation(String.valueOf(centerLatLng.longitude), String.valueOf(centerLatLng.latitude))) {
                if (starLatlng.latitude > minLat) {
                    minLat = starLatlng.latitude;
                }
                if (starLatlng.latitude < maxLat) {
                    maxLat = starLatlng.latitude;
                }
                if (starLatlng.longitude > minLng) {
                    minLng = starLatlng.longitude;
                }
                if (starLatlng.longitude < maxLng) {
                    maxLng = starLatlng.longitude;
                }
            }
            zoomToSpan2(maxLat, maxLng, minLat, minLng);
        } else if (needScaleItems != null && needScaleItems.size() == 1 && starLatlng == null) {
            setMapCenterAndZoom2(needScaleItems.get(0).getPoint(), 13);
        } else {
            FilterGroup filterGroup;
            List<FilterNode> selectedNodes;
            FilterNode keywordNode = null;
            if (!(listCacheBean == null || listCacheBean.hotelCommonFilterRoot == null)) {
                filterGroup = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_location");
            } else {
                filterGroup = null;
            }
            // Looks in the location branch for the distance group (type 14) and takes its first
            // selected node.
            filterGroup = FilterUtils.find("14", filterGroup);
            if (filterGroup != null) {
                selectedNodes = filterGroup.getSelectedLeafNodes();
                if (selectedNodes != null && selectedNodes.size() > 0) {
                    keywordNode = selectedNodes.get(0);
                }
            }
            LatLng targetLatLng = null;
            // A selected distance node with a usable current position centres there; otherwise,
            // when a city is set, the coordinate from currentPositionModel is tried.
            if (isCurrentPositionUsable() && keywordNode != null) {
                targetLatLng = getCurrentPositionLatLng();
            } else if (!(listCacheBean == null || listCacheBean.cityModel == null)) {
                double lat = StringUtil.toDouble(listCacheBean.currentPositionModel.coordinateInfo.latitude);
                double lng = StringUtil.toDouble(listCacheBean.currentPositionModel.coordinateInfo.longitude);
                if (CTLocationUtil.isValidLocation(lat, lng)) {
                    targetLatLng = new LatLng(lat, lng);
                } else {
                    targetLatLng = null;
                }
            }
            if (targetLatLng == null || !CTLocationUtil.isValidLocation(targetLatLng.latitude, targetLatLng.longitude)) {
                // Nothing valid to show: a fixed fallback point at the lowest zoom used in this
                // class.
                setMapCenterAndZoom2(new LatLng(21.9d, 110.1d), 2);
            } else {
                setMapCenterAndZoom2(targetLatLng, 10);
            }
        }
    }

    /**
     * A null enterType counts as CITY_CENTER. For that type the position is usable only with both
     * coordinates present and keywordType 1, 5, 7 or 8; any other enter type is always usable.
     */
    private boolean isCurrentPositionUsable() {
        boolean z = false;
        if (listCacheBean != null) {
            HotelInquireMainCacheBean.HotelListEnterType _enterType = listCacheBean.enterType;
            if (_enterType == null) {
                _enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            }
            if (_enterType == HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER) {
                String normalizeLatStr = listCacheBean.currentPositionModel.coordinateInfo.latitude;
                String normalizeLngStr = listCacheBean.currentPositionModel.coordinateInfo.longitude;
                int keywordType = listCacheBean.currentPositionModel.keywordType;
                if (!(StringUtil.emptyOrNull(normalizeLatStr) || StringUtil.emptyOrNull(normalizeLngStr))) {
                    if (keywordType == 1 || keywordType == 5 || keywordType == 7 || keywordType == 8) {
                        z = true;
                    } else {
                        z = false;
                    }
                }
            } else {
                z = true;
            }
        }
        return z;
    }

    private LatLng getCurrentPositionLatLng() {
        // Follows the same rules as isCurrentPositionUsable but also requires the parsed point to
        // be valid; other enter types use the cache bean's own latitude and longitude. Returns
        // null when nothing qualifies.
        HotelInquireMainCacheBean.HotelListEnterType _enterType = listCacheBean.enterType;
        if (_enterType == null) {
            _enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }
        if (_enterType == HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER) {
            String lat = listCacheBean.currentPositionModel.coordinateInfo.latitude;
            String lng = listCacheBean.currentPositionModel.coordinateInfo.longitude;
            int keywordType = listCacheBean.currentPositionModel.keywordType;
            if (!(StringUtil.emptyOrNull(lat) || StringUtil.emptyOrNull(lng))) {
                if (keywordType == 1 || keywordType == 5 || keywordType == 7 || keywordType == 8) {
                    double latitude = StringUtil.toDouble(lat);
                    double longitude = StringUtil.toDouble(lng);
                    if (CTLocationUtil.isValidLocation(latitude, longitude)) {
                        return new LatLng(latitude, longitude);
                    }
                }
            }
        } else {
            double latitude2 = StringUtil.toDouble(listCacheBean.latitude);
            double longitude2 = StringUtil.toDouble(listCacheBean.longitude);
            if (CTLocationUtil.isValidLocation(latitude2, longitude2)) {
                return new LatLng(latitude2, longitude2);
            }
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is offered to the top back-stack fragment when it implements HotelFragmentBackable,
        // and super.onKeyDown runs in every case, so the activity's own back handling still
        // follows.
        if (keyCode == 4) {
            FragmentManager manager = getSupportFragmentManager();
            int backStackCount = manager.getBackStackEntryCount();
            if (backStackCount > 0) {
                Fragment fragment = manager.findFragmentByTag(manager.getBackStackEntryAt(backStackCount - 1).getName());
                if (fragment instanceof HotelFragmentBackable) {
                    ((HotelFragmentBackable) fragment).onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backToHotelList() {
        // Copies the search state into the inquire cache bean and puts it in the session. Coming
        // from the inquire screen it opens HotelListActivity for result 11 with city and
        // coordinates; otherwise it just finishes. Without an inquire cache bean nothing happens.
        if (this.inquireCacheBean != null) {
            CTCountryType countryType = CTCountryType.OVERSEA;
            Intent returnListIntent = new Intent(this, HotelListActivity.class);
            this.inquireCacheBean.hotelCommonFilterRoot = this.listCacheBean.hotelCommonFilterRoot;
            this.inquireCacheBean.cityModel = this.listCacheBean.cityModel;
            this.inquireCacheBean.longitude = this.listCacheBean.longitude;
            this.inquireCacheBean.latitude = this.listCacheBean.latitude;
            this.inquireCacheBean.enterType = this.listCacheBean.enterType;
            this.inquireCacheBean.isTodayBeforeDawn = this.listCacheBean.isTodayBeforeDawn;
            this.inquireCacheBean.setRoomQuantity(this.listCacheBean.getRoomQuantity());
            this.inquireCacheBean.businessType = this.listCacheBean.hotelBusinessTypeEnum;
            this.inquireCacheBean.distanceInfo = this.listCacheBean.distanceInfo;
            Session.getSessionInstance().putAttribute("inquire_cache_bean", this.inquireCacheBean);
            if (this.fromInquire) {
                returnListIntent.putExtra("city_model", this.listCacheBean.cityModel);
                returnListIntent.putExtra("longtitude", this.listCacheBean.longitude);
                returnListIntent.putExtra("latitude", this.listCacheBean.latitude);
                returnListIntent.putExtra("country_value", countryType.getValue());
                startActivityForResult(returnListIntent, 11);
                return;
            }
            finish();
        }
    }

    /**
     * One stateless instance exposed to the page as console; messages go to the debug log.
     */
    public static final class ConsoleLogBridge {
        private static final ConsoleLogBridge INSTANCE = new ConsoleLogBridge();

        public static ConsoleLogBridge getInstance() {
            return INSTANCE;
        }

        private ConsoleLogBridge() {
        }

        @JavascriptInterface
        public void log(String message) {
            LogUtil.d("js_console_list=" + message);
        }
    }

    /**
     * Exposed to the page as mapDAO. Its methods run on a WebView background thread, so reads of
     * hotelItems lock the activity like buildMarkerItems does, and UI work goes through uiHandler.
     */
    public final class MapJsBridge {
        @JavascriptInterface
        public void onMapLoaded() {
            // Message 8 performs the first full draw on the main thread.
            uiHandler.sendEmptyMessage(8);
        }

        @JavascriptInterface
        public void onMapLoadFailed() {
            uiHandler.sendEmptyMessage(9);
        }

        @JavascriptInterface
        public int getDataSize() {
            synchronized (OverseaHotelListMapActivity.this) {
                return hotelItems == null ? 0 : hotelItems.size();
            }
        }

        @JavascriptInterface
        public String getItemName(int position) {
            synchronized (OverseaHotelListMapActivity.this) {
                // Returns the marker HTML built in buildMarkerItems for this index.
                return hotelItems.get(position).getContentJSString();
            }
        }

        @JavascriptInterface
        public double getItemLat(int position) {
            // An out-of-range index or any other failure yields 0.
            double ret = 0.0d;
            try {
                synchronized (OverseaHotelListMapActivity.this) {
                    ret = hotelItems.get(position).getPoint().latitude;
                }
            } catch (Exception e) {
            }
            return ret;
        }

        @JavascriptInterface
        public double getItemLon(int position) {
            double ret = 0.0d;
            try {
                synchronized (OverseaHotelListMapActivity.this) {
                    ret = hotelItems.get(position).getPoint().longitude;
                }
            } catch (Exception e) {
            }
            return ret;
        }

        @JavascriptInterface
        public String getMarkerIcon(int position) {
            // Icon chosen by state; the normal icon is kept when the lookup fails.
            String ret = "file:///android_asset/map_smal_normal.png";
            try {
                HotelItemModel.HotelState state;
                synchronized (OverseaHotelListMapActivity.this) {
                    state = hotelItems.get(position).getState();
                }
                switch (state) {
                    case Soldout:
                        ret = "file:///android_asset/map_smal_full.png";
                        break;
                    case Normal:
                        ret = "file:///android_asset/map_smal_normal.png";
                        break;
                    case ChineseHotel:
                        ret = "file:///android_asset/map_smal_huas.png";
                        break;
                    default:
                        ret = "file:///android_asset/map_smal_normal.png";
                        break;
                }
            } catch (Exception e) {
            }
            return ret;
        }

        @JavascriptInterface
        public void onMarkerClicked(int position) {
        }

        @JavascriptInterface
        public String getStarName() {
            // The title is HTML-escaped before going into the tip markup.
            return String.format("<div class=\"tips_poi multi\"><span class=\"title\">%s</span></div>", new Object[]{htmlText(centerTitle)});
        }

        @JavascriptInterface
        public void onInfoWindowClicked(final int position) {
            // Opens details only when the main hotel list is non-empty; a bad index is swallowed
            // by the catch.
            if (!CheckDoubleClick.isFastDoubleClick()) {
                HotelActionLogUtil.logCode("c_hotel_detail");
                try {
                    if (listCacheBean != null && listCacheBean.hotelList != null && !listCacheBean.hotelList.isEmpty()) {
                        openHotelDetail(hotelItems.get(position).getHotelID());
                    }
                } catch (Exception e) {
                }
            }
        }

        @JavascriptInterface
        public void visibleMapRect(final double southLat, final double westLng, final double northLat, final double eastLng) {
            // checkVisibleMarkers runs on the main thread, where markerMode is otherwise changed.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    checkVisibleMarkers(southLat, westLng, northLat, eastLng);
                }
            });
        }

        @JavascriptInterface
        public void searchOnScreenMapBy(double latitude, double longitude, final double radiusMeters) {
            // Inputs are clamped and wrapped first: latitude 95 becomes 90 and longitude 190
            // becomes -170.
            latitude = OverseaHotelListMapActivity.clampLatitude(latitude);
            longitude = OverseaHotelListMapActivity.normalizeLongitude(longitude);
            final double centerLatitude = latitude;
            final double centerLongitude = longitude;
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The filter tree is saved before it is changed, so the request callbacks can
                    // restore it on cancel, failure or an inland result. The location branch is
                    // reset and keyword filters cleared before the radius node is added.
                    HotelCommonAdvancedFilterRoot newFilterRoot = listCacheBean.hotelCommonFilterRoot;
                    newFilterRoot.save();
                    ((HotelLocationRoot) newFilterRoot.getVirtualFilterRoot("filter_root_location")).resetFilterTree(true);
                    FilterUtils.clearKeywordFilterGroup(newFilterRoot);
                    // The radius arrives in metres: 2500 gives distanceKm 2.5, node id 14|2.5 and
                    // a label from formatDistance.
                    double distanceKm = radiusMeters / 1000.0d;
                    String radius = Double.toString(distanceKm);
                    String distStr = formatDistance(distanceKm);
                    String cnode = "14|" + radius;
                    HotelCommonFilterItem filterItem = FilterUtils.createHotelCommonFilterItem(cnode, "14", distStr, 0, 1);
                    filterItem.data.value = String.valueOf(radius);
                    filterItem.extra.scenarios = new ArrayList();
                    filterItem.extra.scenarios.add("3");
                    filterItem.operation.otherMutexIds.add("Distance");
                    filterItem.operation.selfMutexIds.add("Distance");
                    FilterNode mData = FilterUtils.justMakeFilterNode(filterItem);
                    newFilterRoot.addSelectedSycSameTypeNode(mData);
                    // No address gives an empty distanceInfo rather than keeping the old one.
                    distanceAddress = CTLocationUtil.getAddrByCoordinate(centerLatitude, centerLongitude);
                    if (distanceAddress != null) {
                        listCacheBean.distanceInfo = distanceAddress.formattedAddress;
                    } else {
                        listCacheBean.distanceInfo = "";
                    }
                    onLocationFilterChanged();
                    refreshFilterViews();
                    // targetCity is null here, so the success callback takes the city from the
                    // response id.
                    requestHotelList(null, String.valueOf(centerLatitude), String.valueOf(centerLongitude), listCacheBean.hotelCommonFilterRoot);
                }
            });
        }

        @JavascriptInterface
        public void onMapCenterChanged(double lat, double lng) {
            // Runs on the bridge thread and writes the fields directly; the first centre after a
            // reset also becomes the initial centre.
            lat = OverseaHotelListMapActivity.clampLatitude(lat);
            lng = OverseaHotelListMapActivity.normalizeLongitude(lng);
            centerLat = lat;
            centerLng = lng;
            if (initialCenterLat == Double.MAX_VALUE) {
                initialCenterLat = lat;
                initialCenterLng = lng;
            }
        }

        @JavascriptInterface
        public void onMapZoomChanged(int level) {
            LogUtil.d("onMapZoomChanged maplist=" + level);
            if (zoomLevel != level) {
                zoomLevel = level;
                uiHandler.sendEmptyMessage(4097);
            }
            zoomLevel = level;
            if (initialZoom == -1) {
                initialZoom = level;
            }
            if (zoomLevel <= 9) {
                uiHandler.sendEmptyMessage(4);
                uiHandler.sendEmptyMessage(1);
                return;
            }
            uiHandler.sendEmptyMessage(2);
            uiHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Limits latitude to the range -90 to 90.
     */
    private static double clampLatitude(double latitude) {
        if (latitude < -90.0d) {
            return -90.0d;
        }
        if (latitude > 90.0d) {
            return 90.0d;
        }
        return latitude;
    }

    /**
     * Wraps longitude into [-180, 180): 180 becomes -180 and -190 becomes 170.
     */
    private static double normalizeLongitude(double longitude) {
        while (longitude < -180.0d) {
            longitude += 360.0d;
        }
        while (longitude >= 180.0d) {
            longitude -= 360.0d;
        }
        return longitude;
    }

    /**
     * Callbacks for startLocating; both the success and the failure path first remove the
     * dialog_locating progress dialog.
     */
    private class LocateListener extends CTLocationListener {
        @Override
        public void onCoordinateSuccess(CTCoordinate2D coord) {
            super.onCoordinateSuccess(coord);
            Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("dialog_locating");
            if (dialogFragment != null) {
                CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), dialogFragment);
            }
            if (coord != null) {
                setLocationFromCoordinate(coord);
            }
            // The cookie update runs even when coord is null.
            HotelUtils.updateHotelUserPositionCookie(coord);
        }

        @Override
        public void onGeoAddressSuccess(CTGeoAddress address) {
            super.onGeoAddressSuccess(address);
        }

        @Override
        public void onLocationCtripCity(CTCtripCity city) {
            super.onLocationCtripCity(city);
            HotelUtils.updateHotelLoationTimeZoneCookie(city);
        }

        @Override
        public void onLocationFail(CTLocation.CTLocationFailType failType) {
            super.onLocationFail(failType);
            Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("dialog_locating");
            if (dialogFragment != null) {
                CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), dialogFragment);
            }
            // Only coordinate failures offer the retry dialog; other failure types just close the
            // progress dialog.
            if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate) {
                showLocateFailedDialog();
            }
        }
    }
}
