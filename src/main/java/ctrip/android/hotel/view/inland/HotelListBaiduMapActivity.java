/*
 * Shows a hotel search result on a Baidu map and lets the user search again by filter, sort, stay
 * dates, the visible map area or their own location. The shared HotelListCacheBean in cacheBean
 * holds the hotel list, filter tree, sort, entry type, coordinates and dates, and every redraw
 * starts from it. refreshMarkers turns its hotels into HotelMapPoint items and trims them to
 * fifty. It then draws them as single points through MapSearchController or as clusters through
 * HotelMapOverlayController, and places a pin at the entry position. Each new search goes through
 * sendHotelListRequest or sendCurrentHotelListRequest; only their success callbacks write the new
 * parameters into cacheBean and redraw. The map-center search hands the center to uiHandler and
 * races it against a thirty second timeout, and the queryStarted and queryDismissed flags decide
 * which of the two may act.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.SupportMapFragment;

import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.map.marker.MapSearchController;
import ctrip.android.hotel.view.common.view.HotelSortTypeList;
import ctrip.android.hotel.view.common.view.HotelSortTypeItem;
import ctrip.android.hotel.view.common.view.HotelSortPopupWindow;
import ctrip.android.hotel.view.inland.filter.HotelFilterBaseFragment;
import ctrip.android.hotel.view.inland.filter.HotelListFilterFragment;
import ctrip.android.hotel.view.inland.filter.HotelLocationFilterFragment;
import ctrip.android.hotel.view.inland.filter.FilterResultListener;
import ctrip.android.hotel.view.inland.filter.HotelListSortBar;
import ctrip.android.hotel.view.inland.filter.HotelFilterPopup;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.hotel.view.tools.HotelCacheSaver;
import ctrip.android.hotel.view.tools.map.HotelDiscountTypes;
import ctrip.android.hotel.view.tools.map.HotelMapOverlayController;
import ctrip.android.hotel.view.tools.map.HotelMapPoint;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.group.KeywordFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation.CTLocationFailType;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.view.svg.SVGImageView;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.map.CtripBaiduMapBaseActivity;
import ctrip.business.map.CtripBaiduMapUtil;
import ctrip.business.map.CtripLatLng;
import ctrip.base.logical.util.map.CtripMarker;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.citylist.CityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.position.CtripCityModelUtil;
import ctrip.sender.SenderResultModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelListBaiduMapActivity extends CtripBaiduMapBaseActivity
        implements View.OnClickListener,
        CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack,
        FilterResultListener {
    /**
     * Fallback center for onMapLoaded when neither a nearby position nor the city coordinate
     * yields a point and a positive radius; it is shown at DEFAULT_ZOOM through setMapCenter
     * instead of autoZoomByRadium.
     */
    private static final String DEFAULT_LATITUDE = "39.755775";
    private static final String DEFAULT_LONGITUDE = "105.977537";
    private static final float DEFAULT_ZOOM = 4.0f;
    /**
     * Zoom threshold for the whole screen: below 10 refreshMapState and onZoomChanged show the
     * boundary-over-large warm tip and hide the reset and current-search buttons; at 10 or more
     * the normal notice and buttons return.
     */
    private static final float DEFAULT_ZOOM_LEVEL = 10.0f;
    /**
     * Used by formatDistance to round a kilometre value to one decimal: 2.345 km becomes
     * round(23.45) = 23, divided by 10 gives 2.3.
     */
    private static final int DISTANCE_SCALE = 10;
    /**
     * Converts between metres and kilometres: addDistanceFilter divides the screen radius in
     * metres by it, and formatDistance multiplies sub-kilometre values back into metres.
     */
    private static final float DISTANCE_WRAPPER = 1000.0f;
    private static final String INQUIRE_CACHE_KEY = "inquire_cache_bean";
    /**
     * Request codes double as permission request codes, so onRequestPermissionsResult can call
     * requestLocation again with the same code once access is granted. Code 1 is the user's locate
     * action with a progress dialog; code 2 only fetches an address for the position pin.
     */
    private static final int LOCATION_REQ_CODE = 1;
    private static final int LOCATION_REQ_CODE_FROM_API = 2;
    /**
     * Passed as the radius to autoZoomByRadium when onMapLoaded centers on the city coordinate
     * with no markers to show.
     */
    private static final int MAP_ZOOM = 15;
    /**
     * Upper bound on markerItems after limitMarkerItems; buildNoticeText also uses it as the shown
     * count while markerItems is still null.
     */
    private static final int MAX_ITEMS_ON_MAP = 50;
    /**
     * Point-versus-cluster threshold, compared with the number returned by countMarkers in
     * onResume and onZoomChanged; refreshMarkers compares the list size against the literal 20
     * instead.
     */
    private static final int MAX_MARKER_ON_MAP = 20;
    /**
     * Notice styles for showNotice: NOTICE_DEFAULT uses the plain notice background and clears
     * tipIsWarm, and any other value uses the warm background and sets it.
     */
    private static final int NOTICE_DEFAULT = 1;
    private static final int NOTICE_WARMTIP = 2;
    /**
     * Delay in milliseconds before timeoutTask gives up on a map-center query.
     */
    private static final int QUERY_POI_TIMEOUT = 30000;
    /**
     * Request code for the hotel detail screen; onActivityResult uses it to pick up changed stay
     * dates.
     */
    private static final int REQUEST_CODE_DETAIL = 4117;
    private View backButton;
    private boolean autoZoom = true;
    /**
     * True after showClusterMarkers and false after showPointMarkers, so onZoomChanged only
     * switches rendering when the current mode no longer matches the marker count.
     */
    private boolean clusterMode;
    /**
     * The user's own position once known, set by onLocationResult or cacheCurrentLocation;
     * locateMe recenters on it without asking for a new fix.
     */
    private CtripLatLng currentLatLng;
    private CtripMarker currentMarker;
    /**
     * searchMapCenter resets this to null before each query, and handleQueryResult chooses the
     * city, filter tree and sort from whether it is set and which city it names.
     */
    CTGeoAddress geoAddress = null;
    private View currentSearchButton;
    /**
     * Both flags come from Session attributes in onCreate; fromInquire makes backToList start the
     * list activity instead of finishing.
     */
    private boolean fromInquire = false;
    private boolean fromList = false;
    /**
     * Working state for the whole screen; it must be set before initContent, since nearly every
     * method reads it without a null check.
     */
    HotelListCacheBean cacheBean;
    private String hotelName;
    /**
     * Map-center query state, reset to false by searchMapCenter. Whichever of the handler message
     * and timeoutTask runs first sets queryStarted, and the other then does nothing;
     * queryDismissed is set when the user closes the query dialog.
     */
    boolean queryDismissed = false;
    boolean queryStarted = false;
    /**
     * refreshMarkers calls cacheCurrentLocation only while this is false.
     */
    private boolean firstSetCenter = true;
    /**
     * Remembered by setCenterPosition so the address callback of a LOCATION_REQ_CODE_FROM_API
     * request can place the pin at the same point with the same info-window choice.
     */
    CtripLatLng lastLatLng;
    boolean pendingInfoWindow;
    private View listButton;
    private View locationButton;
    /**
     * Token returned by startLocating for LOCATION_REQ_CODE, handed to cancelLocating when the
     * user closes the locating dialog.
     */
    private Object locatingToken;
    /**
     * The two overlays take turns: searchOverlay draws single points and hotelOverlay draws
     * clusters, and each show method clears the other. Both are built in initMapFragment, cleared
     * in onPause and released when back finishes the screen.
     */
    private MapSearchController searchOverlay;
    private HotelMapOverlayController hotelOverlay;
    private boolean popupShown = true;
    /**
     * Pin at the search position; setCenterPosition removes the old one before adding the new one,
     * so one pin is on the map at a time.
     */
    private CtripMarker positionMarker;
    private View resetButton;
    /**
     * Set from the intent only when a nearby hotel list came through the Session. It picks the
     * page code and notice wording, and while it is null buildNoticeText may use the "shown N of
     * M" text.
     */
    private String nearByTitle;
    /**
     * Hotels drawn on the map; refreshMarkers rebuilds it from cacheBean on every redraw, so a
     * list loaded by loadIntent lasts only until that first rebuild.
     */
    private ArrayList<WiseHotelInfoViewModel> hotelModels;
    /**
     * Map points of hotels that have a usable coordinate, capped at MAX_ITEMS_ON_MAP; they feed
     * the overlays, the zoom span and countMarkers.
     */
    private ArrayList<HotelMapPoint> markerItems;
    /**
     * Set by onPause, which empties the map, so that onResume redraws the markers and the pin.
     */
    private boolean needRefreshMap = false;
    /**
     * Last zoom level seen by refreshMapState; 0 means not read yet, and isZoomChanged fills it in
     * on its first call.
     */
    private float zoomLevel = 0;
    /**
     * Tells onZoomChanged whether the visible notice is a warm tip, so zooming back in can hide
     * it.
     */
    private boolean tipIsWarm = false;
    private boolean zoomOk = false;
    private HotelInquireMainCacheBean inquireCacheBean;
    /**
     * Created only when showFilterBar is true, which is why later refreshes check it for null.
     */
    HotelListSortBar sortButtonController;
    /**
     * Main-thread handler shared by the map-center query (message and timeout) and by the
     * position-remark work in setCenterPosition, so map and dialog calls all run on the UI thread.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // the map center arrived: search around it unless the query was dismissed or timed out
            if (msg.obj instanceof CtripLatLng && !queryDismissed && !queryStarted) {
                queryStarted = true;
                // The timeout is cancelled once the query proceeds; queryStarted is set first
                // anyway, so a timeout that still fires finds it true and does nothing.
                removeCallbacks(timeoutTask);
                CtripLatLng center = (CtripLatLng) msg.obj;
                handleQueryResult(String.valueOf(center.latitude), String.valueOf(center.longitude));
            }
        }
    };

    /**
     * Routes sort-bar taps: the location tab opens the location filter fragment, the sort tab a
     * sort popup anchored to the tapped view, and any other tag, including a missing one read as
     * 0, the general filter popup.
     */
    private View.OnClickListener sortClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The sort bar tags each button with its HotelListSortBar click type.
            int type = v.getTag() instanceof Integer ? (Integer) v.getTag() : 0;
            if (type == HotelListSortBar.FILTER_CLICK_LOCATION) {
                showLocationFilterFragment();
            } else if (type == HotelListSortBar.FILTER_CLICK_SORT) {
                showSortPopup(v);
            } else {
                showFilterPopup(v);
            }
        }
    };
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // give up on a query that took too long
            if (!queryStarted && !queryDismissed) {
                // Marks the query as handled, so a center message that arrives afterwards is
                // ignored by handleMessage, and closes the progress dialog without searching.
                queryStarted = true;
                CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), "list_map_query_dialog");
            }
        }
    };
    /**
     * Listener for LOCATION_REQ_CODE; both callbacks close the "location_dialog" opened by
     * requestLocation before acting on the result.
     */
    private CTLocationListener locationListener = new CTLocationListener() {
        @Override
        public void onCoordinateSuccess(CTCoordinate2D coordinate) {
            CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), "location_dialog");
            // setCenterPosition reads this flag in LOCATION mode to label the pin with the cached
            // formatted address instead of computing a remark.
            Session.getSessionInstance().putAttribute("is_current_location", true);
            onLocationResult(coordinate);
        }

        @Override
        public void onLocationFail(CTLocationFailType failType) {
            CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), "location_dialog");
            showGpsFailureDialog();
        }
    };

    /**
     * Takes cacheBean from the view data only when it is a HotelListCacheBean; otherwise cacheBean
     * is left unchanged here, and loadIntent may still replace it.
     */
    public void initObjects() {
        mNeedRemoveCacheBean = false;
        if (mViewData != null && mViewData instanceof HotelListCacheBean) {
            cacheBean = (HotelListCacheBean) mViewData;
        }
    }


    /**
     * Reads which screen opened the map from the Session. The list button is shown when either
     * flag is present, whatever its value, and hidden when neither is.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mNeedTabBar = true;
        super.onCreate(savedInstanceState);

        // backToList does nothing while this stays null.
        inquireCacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute(INQUIRE_CACHE_KEY);

        // from_inquire is checked first, so when both attributes exist from_list is ignored and
        // fromList stays false.
        if (Session.getSessionInstance().hasAttribute("from_inquire")) {
            fromInquire = (boolean) Session.getSessionInstance().getAttribute("from_inquire");
            listButton.setVisibility(View.VISIBLE);
        } else if (Session.getSessionInstance().hasAttribute("from_list")) {

            fromList = (boolean) Session.getSessionInstance().getAttribute("from_list");
            listButton.setVisibility(View.VISIBLE);
            fromInquire = false;
        } else {
            listButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending timeoutTask so it cannot reach the fragment manager after the activity
        // is gone.
        uiHandler.removeCallbacks(timeoutTask);
    }

    /**
     * Reads the intent extras that change the map's content; runs from initContent before anything
     * reads cacheBean, because it may replace that bean.
     */
    @SuppressWarnings("unchecked")
    private void loadIntent() {
        Intent i = getIntent();
        if (i != null) {
            if (Session.getSessionInstance().hasAttribute("near_by_hotel_list")) {
                // hotelModels stays null, and cacheBean untouched, unless the Session holds a
                // nearby list.
                hotelModels = (ArrayList<WiseHotelInfoViewModel>) Session.getSessionInstance().getAttribute("near_by_hotel_list");
            }

            // Defaults to true; false hides the sort bar, notice, reset, locate and current-search
            // views in initContent and changes the notice count in buildNoticeText.
            showFilterBar = i.getBooleanExtra("is_show_filter_bar", true);
            // A nearby list passed through the Session replaces cacheBean with a new bean built
            // from it and the intent dates. The page code follows the nearby title.
            if (hotelModels != null) {
                cacheBean = new HotelListCacheBean();
                cacheBean.hotelList = hotelModels;
                cacheBean.checkInDate = i.getStringExtra("check_in_date");
                cacheBean.checkOutDate = i.getStringExtra("check_out_date");
                hotelName = i.getStringExtra("hotel_name");
                nearByTitle = i.getStringExtra("hotel_near_by_title");
                // nearByTitle must not be null when a nearby list is present, as equals is called
                // on it. If it matches neither string, PageCode keeps the value set in initView.
                if (nearByTitle.equals(getString(R.string.same_brand))) {
                    this.PageCode = "hotel_samebrand_hotels_map";
                } else if (nearByTitle.equals(getString(R.string.near_hot_saling))) {
                    this.PageCode = "hotel_nearby_hothotelsmap";
                }
            }
        }
    }

    /**
     * The fast double-click guard runs first, so a second tap in quick succession is dropped
     * before any logging or action.
     */
    @Override
    public void onClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) return;
        if (v.getId() == R.id.map_location_btn) {
            CtripActionLogUtil.logCode("c_location");
            locateMe();
        } else if (v.getId() == R.id.btn_map_reset) {
            CtripActionLogUtil.logCode("c_recover_initial_state");
            zoomToFit();
        } else if (v.getId() == R.id.btn_map_current_search) {
            CtripActionLogUtil.logCode("c_inquire_hotel_on_screen");
            searchMapCenter();
        } else if (v.getId() == R.id.title_back) {
            CtripActionLogUtil.logCode("c_back");
            pressBack();
        } else if (v.getId() == R.id.mGotoLsit) {
            CtripActionLogUtil.logCode("c_maptolist");
            backToList();
        }
    }

    /**
     * Order matters: bindViews must fill the view fields before initContent reads and hides them.
     */
    public void initView() {
        this.PageCode = "hotel_inland_listmap";
        setContentView(R.layout.hotel_list_baidu_map_layout);
        bindViews();
        initContent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Overlays are released after the base handling of back, once back has closed the map; a
        // back that only pops a filter fragment keeps them.
        if (searchOverlay != null && isFinishing())
            searchOverlay.release();
        if (hotelOverlay != null && isFinishing())
            hotelOverlay.recycle();
    }

    /**
     * Builds the sort bar inside its layout container; taps arrive at sortClickListener.
     */
    private void initSortButton() {
        sortButtonController = new HotelListSortBar();
        sortButtonController.init(this);
        sortButtonController.setContainer((ViewGroup) findViewById(R.id.all_list_sort_button_layout));
        sortButtonController.setOnSortClickListener(sortClickListener);
    }

    /**
     * Looks up the title, notice and map control views. The zoom buttons share
     * mZoomChangeListener, while the locate, reset and current-search buttons get their listeners
     * later in bindMapButtons.
     */
    private void bindViews() {
        backButton = findViewById(R.id.title_back);
        backButton.setOnClickListener(this);
        listButton = findViewById(R.id.mGotoLsit);
        listButton.setOnClickListener(this);
        topNoticeText = (TextView) findViewById(R.id.map_top_notice_txt);
        topNoticeLayout = findViewById(R.id.map_top_notice_linear_layout);
        locationButton = findViewById(R.id.map_location_btn);
        resetButton = findViewById(R.id.btn_map_reset);
        mZoomInBtn = findViewById(R.id.hotel_map_zoom_in);
        mZoomOutBtn = findViewById(R.id.hotel_map_zoom_out);
        mZoomInBtn.setOnClickListener(mZoomChangeListener);
        mZoomOutBtn.setOnClickListener(mZoomChangeListener);
        mZoomInBtn.setVisibility(View.VISIBLE);
        mZoomOutBtn.setVisibility(View.VISIBLE);

        currentSearchButton = findViewById(R.id.btn_map_current_search);
    }

    /**
     * Sets up the screen in a fixed order: loadIntent may replace cacheBean, initMapFragment must
     * create the overlays before refreshMarkers draws into them, and the sort bar needs
     * cacheBean's filter tree and sort.
     */
    private void initContent() {
        loadIntent();
        initMapFragment();
        showZoomControls(false);
        hideNoticeIfNeeded();
        if (showFilterBar) {
            initSortButton();
            sortButtonController.refresh(cacheBean.filterRoot, cacheBean.sortType);
            sortButtonController.setSortText(getResources().getString(R.string.sort), cacheBean.sortType);
        } else {
            ((ViewGroup) findViewById(R.id.all_list_sort_button_layout)).setVisibility(View.GONE);
            topNoticeLayout.setVisibility(View.GONE);
            resetButton.setVisibility(View.GONE);
            locationButton.setVisibility(View.GONE);
            currentSearchButton.setVisibility(View.GONE);
        }
        // Draws the markers and zooms to them with the pin's info window shown; the button
        // listeners are attached only after that.
        refreshMarkers(true);
        bindMapButtons();
    }

    /**
     * Empties both overlays, the position pin and the map, and leaves needRefreshMap set so the
     * next onResume draws everything again from markerItems.
     */
    @Override
    public void onPause() {
        super.onPause();
        needRefreshMap = true;
        if (searchOverlay != null)
            searchOverlay.clear();
        if (hotelOverlay != null)
            hotelOverlay.clear();
        if (positionMarker != null)
            positionMarker.removeMarker();
        if (mBaiduMap != null)
            mBaiduMap.clear();
    }


    /**
     * After a pause, redraws from markerItems: a count of 20 or less gives single points and
     * anything above gives clusters, so every count takes one branch, and the pin is placed again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefreshMap) {
            CtripBaiduMapUtil.refreshMap(mBaiduMap);
            needRefreshMap = false;

            final int count = countMarkers();
            if (count <= 20) {
                showPointMarkers(markerItems);
                refreshCenter(autoZoom);
            } else if (count > MAX_MARKER_ON_MAP) {
                showClusterMarkers(markerItems);
                refreshCenter(autoZoom);
            }
        }

        // The sort bar is refreshed on every resume, so sort and filter changes made while the
        // screen was hidden show up.
        if (sortButtonController != null) {
            sortButtonController.refresh(cacheBean.filterRoot, cacheBean.sortType);
            sortButtonController.setSortText(getResources().getString(R.string.sort), cacheBean.sortType);
        }
    }


    /**
     * Sets the first camera once the map is ready. With markers it fits them; without markers it
     * prefers a nearby position with a distance filter, then the city coordinate at MAP_ZOOM, then
     * the fixed default.
     */
    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        LogUtil.d("HotelListMapActivity  --- > onMapLoaded");
        if (markerItems == null || markerItems.isEmpty()) {
            CtripLatLng latlng = null;
            float zoomRadius = 0f;
            FilterSimpleDataModel distanceModel = HotelAdvancedFilterUtils.getChildGroupSelectModel(cacheBean.filterRoot, "distance");
            if (isNearbyLocationValid() && (distanceModel != null)) {
                latlng = getEnterLatLng();
                zoomRadius = StringUtil.toFloat(distanceModel.dataValue);//获取距离
            } else if (cacheBean.cityModel != null) {
                BasicCoordinate coordinateInfo = cacheBean.currentPositionModel.coordinateInfo;
                if (CTLocationUtil.isValidLocation(coordinateInfo.latitude, coordinateInfo.longitude))
                    latlng = CtripBaiduMapUtil.convertStringToLatLng(coordinateInfo.latitude, coordinateInfo.longitude);
                zoomRadius = MAP_ZOOM;
            }
            // Also taken when the distance value does not parse to a positive number, since then
            // zoomRadius stays 0 or less; in that case the default point is used at zoom 4.
            if (latlng == null || zoomRadius <= 0) {
                latlng = CtripBaiduMapUtil.convertStringToLatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE);
                zoomRadius = DEFAULT_ZOOM;
                setMapCenter(latlng, zoomRadius);
            } else {
                autoZoomByRadium(latlng, zoomRadius);
            }
        } else {

            autoZoomToMarkers();
        }

    }

    /**
     * Both the map view and the map come from the SupportMapFragment declared in the layout; the
     * overlays are bound to that map, so this must run before any marker is drawn.
     */
    private void initMapFragment() {
        mMapView = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.hotel_list_map_supportmapfragment)).getMapView();
        mBaiduMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.hotel_list_map_supportmapfragment)).getBaiduMap();
        searchOverlay = new MapSearchController(this, mBaiduMap);
        hotelOverlay = new HotelMapOverlayController(this, mBaiduMap);
    }

    /**
     * Runs after every pan or zoom settles, keeping markers, notice and buttons in line with the
     * new zoom.
     */
    @Override
    public void onMapStatusChangeFinish() {
        super.onMapStatusChangeFinish();
        refreshMapState();
    }

    /**
     * The marker's extra bundle decides the action: a large hotel icon opens the hotel detail, a
     * small one opens an info window, and markers with no bundle or another type, such as the
     * position pin, do nothing.
     */
    @Override
    public void onMarkerClick(CtripMarker marker) {
        super.onMarkerClick(marker);
        Bundle b = marker.getExtraInfo();
        if (b == null)
            return;
        String markerType = b.getString("markType");
        if ("hotel_normal_marker_type_with_no_infowindow".equals(markerType)) {
            //酒店大icon
            Serializable objectSerializable = b.getSerializable("markObject");
            if (objectSerializable != null && objectSerializable instanceof WiseHotelInfoViewModel) {
                WiseHotelInfoViewModel hotelInfo = (WiseHotelInfoViewModel) objectSerializable;
                onHotelMarkerClick(hotelInfo);
            }
        } else if ("hotel_small_marker_type_with_infowindow".equals(markerType)) {
            showMarkerInfoWindow(marker);
        }
    }

    /**
     * A second guard is needed because this path is also reached from the info-window click, which
     * does not pass through onClick.
     */
    private void onHotelMarkerClick(WiseHotelInfoViewModel hotelInfo) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripActionLogUtil.logCode("c_hotel_detail");
            openHotelDetail(hotelInfo);
        }
    }


    /**
     * Tapping empty map closes any open hotel popup.
     */
    @Override
    public void onMapClick(CtripLatLng latLng) {
        super.onMapClick(latLng);
        LogUtil.d("HotelListMapActivity  --- > setOnCameraChangeListener" + latLng.toString());
        clearHotelPopup();
    }

    /**
     * isZoomChanged runs first so zoomLevel is current before the threshold test; when the zoom
     * changed, onZoomChanged may switch between points and clusters.
     */
    private void refreshMapState() {
        if (isZoomChanged()) {
            zoomLevel = getMapZoomLevel();
            onZoomChanged();
        }
        if (zoomLevel >= DEFAULT_ZOOM_LEVEL) {
            zoomOk = true;
            updateNotice();
            updateTopButtons();
        } else {
            String text = getString(R.string.hotel_map_boundary_over_large);
            showNotice(text, NOTICE_WARMTIP);
            hideMapButtons();
        }

        refreshZoomBtn();

        // Runs last, so when the list is not empty a recommendation text replaces whatever notice
        // the zoom checks just set.
        if (!StringUtil.emptyOrNull(cacheBean.recommendInfo) && !cacheBean.hotelList.isEmpty()) {
            showNotice(cacheBean.recommendInfo, NOTICE_DEFAULT);
        }
    }

    private void bindMapButtons() {
        locationButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        currentSearchButton.setOnClickListener(this);
    }

    /**
     * Routes through onKeyDown rather than finish, so an open filter fragment restores its filters
     * and the back stack is honored exactly as with the hardware key.
     */
    private void pressBack() {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        onKeyDown(KeyEvent.KEYCODE_BACK, event);
    }

    /**
     * The reset and current-search buttons follow showFilterBar alone; zoomOk ends true on both
     * paths.
     */
    private void updateTopButtons() {
        if (showFilterBar) {
            zoomOk = true;
        } else {
            zoomOk = false;
        }
        if (zoomOk) {
            resetButton.setVisibility(View.VISIBLE);
            currentSearchButton.setVisibility(View.VISIBLE);
        } else {
            resetButton.setVisibility(View.GONE);
            currentSearchButton.setVisibility(View.GONE);
            zoomOk = true;
        }
    }

    private void hideMapButtons() {
        resetButton.setVisibility(View.GONE);
        currentSearchButton.setVisibility(View.GONE);

    }

    /**
     * With no hotels, the tip depends on zoom: above 10 the area is reported too small, below 10
     * too large, and at exactly 10 the earlier text stays. The buttons are hidden in all three
     * cases.
     */
    final void updateNotice() {
        if (hotelModels == null || hotelModels.isEmpty()) {
            String text;
            if (getMapZoomLevel() > 10f) {
                text = getString(R.string.hotel_map_boundary_over_small);

                showNotice(text, NOTICE_WARMTIP);
            } else if (getMapZoomLevel() < 10f) {
                text = getString(R.string.hotel_map_boundary_over_large);
                showNotice(text, NOTICE_WARMTIP);
            }
            hideMapButtons();

        } else {
            final String text = buildNoticeText();
            showNotice(text, NOTICE_DEFAULT);
        }
    }

    TextView topNoticeText;

    private View topNoticeLayout;

    boolean showFilterBar = true;

    /**
     * Sets the text and style, shows the bar if hidden, and records whether the tip is warm.
     */
    private void showNotice(String text, int type) {
        topNoticeText.setText(text);
        if (type == NOTICE_DEFAULT) {
            topNoticeLayout.setBackgroundResource(R.drawable.hotel_pic_tips_notice);
            topNoticeText.setTextAppearance(getApplicationContext(), 2131165728);
            tipIsWarm = false;
        } else {
            topNoticeLayout.setBackgroundResource(R.drawable.hotel_pic_tips_warm);
            topNoticeText.setGravity(Gravity.CENTER);
            topNoticeText.setTextAppearance(getApplicationContext(), 2131165728);
            tipIsWarm = true;
        }
        // Only the warm style centers the text; the default style leaves the current gravity, so a
        // left alignment set by an earlier long notice stays.
        if (topNoticeLayout.getVisibility() != View.VISIBLE)
            topNoticeLayout.setVisibility(View.VISIBLE);

        // The line count is read after the text view has been laid out; before layout it does not
        // yet reflect the new text.
        topNoticeText.post(new Runnable() {
            @Override
            public void run() {
                // a notice that wraps reads better left aligned
                if (topNoticeText.getLineCount() > 1) {
                    topNoticeText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }
        });
    }

    /**
     * Only clears the notice when the filter bar is hidden; with the bar shown, a warm tip stays
     * until another notice replaces it.
     */
    private void hideNoticeIfNeeded() {
        if (!showFilterBar) {
            topNoticeText.setText("");
            topNoticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the notice from an optional filter summary followed by a count sentence.
     */
    final String buildNoticeText() {
        StringBuilder builder = new StringBuilder();
        int resultTotalCount = cacheBean.hotelTotal;
        // Without a filter bar the count is the hotels actually loaded rather than the server's
        // total.
        if (!showFilterBar)
            resultTotalCount = cacheBean.hotelList.size();
        String filterString = cacheBean.filterRoot.getSelectFilterTextForMap();
        if (!TextUtils.isEmpty(filterString)) {
            builder.append(getString(R.string.hotel_map_search_info) + filterString);
            builder.append(" ");
        }

        // The shown count can be below 50 even when the total is larger, because hotels without a
        // usable coordinate never become map points.
        int count = markerItems != null ? markerItems.size() : MAX_ITEMS_ON_MAP;
        // Example: a plain search with hotelTotal 120 and 50 map points gives the "120, showing
        // 50" style text. A nearby search with a hotel name uses the nearby label, and anything
        // else shows just the total.
        if (nearByTitle == null && resultTotalCount > MAX_ITEMS_ON_MAP) {
            builder.append(getResources().getString(R.string.hotel_map_amount_info_3, resultTotalCount, count));
        } else if (!TextUtils.isEmpty(hotelName)) {
            builder.append(getResources().getString(R.string.hotel_nearby_hotel_count_label, hotelName, nearByTitle, resultTotalCount));
        } else {
            builder.append(getResources().getString(R.string.hotel_map_amount_info_2, "" + resultTotalCount));
        }
        return builder.toString();
    }

    /**
     * Rebuilds hotelModels and markerItems from cacheBean and redraws. An interested-hotel bean
     * shows no hotels; otherwise the list is hotelList followed by localRelateHotelList.
     */
    private void refreshMarkers(boolean showInfoWindowOnPosition) {
        if (cacheBean.isInterestedHotel) {
            hotelModels = new ArrayList<>();
        } else {
            ArrayList<WiseHotelInfoViewModel> tempHotels = new ArrayList<>();
            tempHotels.addAll(cacheBean.hotelList);
            tempHotels.addAll(cacheBean.localRelateHotelList);
            if (hotelModels == null) {
                hotelModels = new ArrayList<>();
            }
            hotelModels = tempHotels;
        }

        markerItems = new ArrayList<>();
        CtripLatLng markerLatLng;

        if (hotelModels == null || hotelModels.isEmpty()) {
            clearMarkers();
            if (!firstSetCenter) {
                cacheCurrentLocation();
                firstSetCenter = false;
            }
            refreshMapView();
            if (showInfoWindowOnPosition) {
                autoZoomToMarkers();
            }
        } else {
            // Each hotel gets at most one point. With the Baidu switch on, a valid BD coordinate
            // wins and ends the scan; otherwise the last GD coordinate in the list is used, and BD
            // entries are skipped.
            for (WiseHotelInfoViewModel hotel : hotelModels) {
                markerLatLng = null;
                for (BasicCoordinate coordinate : hotel.hotelActiveInfoModel.coordinateItemList) {
                    if (HotelUtil.isBaiduMapSwitchOn() && coordinate.coordinateEType == BasicCoordinateTypeEnum.BD) {//百度
                        markerLatLng = toLatLng(coordinate,true);
                        break;
                    }

                    if (coordinate.coordinateEType == BasicCoordinateTypeEnum.GD) {//高德
                        markerLatLng = toLatLng(coordinate,false);
                    }
                }

                // Hotels whose chosen coordinate fails validation get no point. The stored index
                // is the hotel's position in hotelModels, found by indexOf, so it is the first
                // matching entry.
                if (markerLatLng != null) {
                    HotelMapPoint mapMarker = new HotelMapPoint(markerLatLng, hotel, hotelModels.indexOf(hotel));
                    markerItems.add(mapMarker);
                }

            }

            limitMarkerItems();


            // Picks the mode from the list size after trimming, not from countMarkers, so up to 20
            // points are drawn singly here even if fewer are on screen.
            if (markerItems.size() <= 20)
                showPointMarkers(markerItems);
            else
                showClusterMarkers(markerItems);

            if (!firstSetCenter) {
                cacheCurrentLocation();
                firstSetCenter = false;
            }
            refreshMapView();

            updateNotice();

            if (showInfoWindowOnPosition) {
                autoZoomToMarkers();
            }
        }
    }

    /**
     * Returns null when the strings do not form a valid location, so the caller skips that
     * coordinate.
     */
    private CtripLatLng toLatLng(BasicCoordinate coordinateModel,boolean isBaiduMap) {
        String latStr = coordinateModel.latitude;
        String lonStr = coordinateModel.longitude;
        if (!CTLocationUtil.isValidLocation(latStr, lonStr)) {
            return null;
        }

        double latitude = StringUtil.toDouble(latStr);
        double longitude = StringUtil.toDouble(lonStr);

        CtripLatLng latLng = new CtripLatLng(latitude,longitude);

        // BD coordinates are built with the three-argument constructor and true; other coordinates
        // use the two-argument one.
        if (isBaiduMap){
            latLng = new CtripLatLng(latitude,longitude,true);
        }

        return latLng;
    }


    // keeps at most MAX_ITEMS_ON_MAP markers, picked around the first visible hotel of the list
    private void limitMarkerItems() {
        if (markerItems != null && markerItems.size() > MAX_ITEMS_ON_MAP) {
            ArrayList<HotelMapPoint> subList = new ArrayList<>();
            int totalCount = markerItems.size();
            int index = 0;
            if (mExtraData != null)
                index = mExtraData.getInt("Key_Hotel_First_Position", 0);
            // Example with 80 items: index 10 keeps items 0 to 49; index 60 leaves 20 after it, so
            // items 30 to 79 are kept; index 40 keeps items 16 to 65. The middle branch only runs
            // when more than 25 remain, so it stays in bounds.
            if (index <= 24) {
                for (int i = 0; i < MAX_ITEMS_ON_MAP; i++) {
                    subList.add(markerItems.get(i));
                }
            } else if (totalCount - index <= 25) {
                for (int i = totalCount - MAX_ITEMS_ON_MAP; i < totalCount; i++) {
                    subList.add(markerItems.get(i));
                }
            } else {
                for (int i = index - 24, len = i + MAX_ITEMS_ON_MAP; i < len; i++) {
                    subList.add(markerItems.get(i));
                }
            }
            markerItems = subList;
        }
    }

    /**
     * Runs only while currentLatLng is null, so once a position is known later calls leave the
     * marker alone.
     */
    private void cacheCurrentLocation() {
        if (currentLatLng == null && -180d != CTLocationUtil.getCachedLongitude() && -180d != CTLocationUtil.getCachedLatitude()) {
            currentLatLng = new CtripLatLng(CTLocationUtil.getCachedLatitude(), CTLocationUtil.getCachedLongitude());
            showCurrentLocation(currentLatLng);
        }

    }

    /**
     * Always shows the pin's info window, unlike refreshCenter calls that pass autoZoom.
     */
    private void refreshMapView() {
        refreshCenter(true);
    }

    /**
     * When getEnterLatLng returns null, addPositionMarker adds nothing, so the map keeps no pin.
     */
    private void refreshCenter(boolean showInfoWindowOnPosition) {
        CtripLatLng latLng = getEnterLatLng();
        setCenterPosition(latLng, showInfoWindowOnPosition);
    }

    /**
     * Uses the distance radius when a nearby search with a distance filter is active; otherwise it
     * fits the camera to every current map point.
     */
    private void autoZoomToMarkers() {
        FilterSimpleDataModel distanceModel = HotelAdvancedFilterUtils.getChildGroupSelectModel(cacheBean.filterRoot, "distance");
        if (isNearbyLocationValid() && distanceModel != null)
            autoZoomByRadium(getEnterLatLng(), StringUtil.toFloat(distanceModel.dataValue));
        else {
            List<CtripLatLng> latLngs = new ArrayList<>();
            for (HotelMapPoint point : markerItems) {
                latLngs.add(point.getLatLng());
            }
            autoZoomToSpan(latLngs.toArray(new CtripLatLng[latLngs.size()]));
        }

    }

    /**
     * A null enterType is treated as CITY_CENTER. That type uses the current position coordinate
     * when it is valid and returns null otherwise; every other type converts cacheBean's latitude
     * and longitude as stored.
     */
    private CtripLatLng getEnterLatLng() {
        HotelInquireMainCacheBean.HotelListEnterType type = cacheBean.enterType == null ? HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER : cacheBean.enterType;
        CtripLatLng latLng;

        if (type == HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER) {
            BasicCoordinate coordinateInfo = cacheBean.currentPositionModel.coordinateInfo;
            if (CTLocationUtil.isValidLocation(coordinateInfo.latitude, coordinateInfo.longitude)) {
                latLng = CtripBaiduMapUtil.convertStringToLatLng(coordinateInfo.latitude, coordinateInfo.longitude);
            } else {
                latLng = null;
            }
        } else {
            latLng = CtripBaiduMapUtil.convertStringToLatLng(cacheBean.latitude, cacheBean.longitude);
        }
        return latLng;
    }

    /**
     * Every type other than CITY_CENTER passes.
     */
    private boolean isNearbyLocationValid() {
        boolean pass = true;

        HotelInquireMainCacheBean.HotelListEnterType type = cacheBean.enterType == null ? HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER : cacheBean.enterType;
        if (type == HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER) {
            CurrentPosotionEntity currentPositionModel = cacheBean.currentPositionModel;
            final BasicCoordinate coordinateInfo = currentPositionModel.coordinateInfo;
            // For CITY_CENTER both coordinate strings must be non-empty and the keyword type must
            // be 1, 5, 7 or 8.
            pass = !StringUtil.emptyOrNull(coordinateInfo.latitude) &&
                    !StringUtil.emptyOrNull(coordinateInfo.longitude) &&
                    ((1 == currentPositionModel.keywordType) || (5 == currentPositionModel.keywordType) || (7 == currentPositionModel.keywordType) || (8 == currentPositionModel.keywordType));
        }
        return pass;
    }


    private void clearHotelPopup() {
        if (hotelOverlay != null)
            hotelOverlay.clearPopup();
    }

    /**
     * Switches rendering only on a mismatch: clusters turn into points below 20 counted markers,
     * and points into clusters above 20. Exactly 20 keeps the current mode, so the map does not
     * flip back and forth at the edge.
     */
    private void onZoomChanged() {

        final int count = countMarkers();
        if (clusterMode && count < MAX_MARKER_ON_MAP) {
            showPointMarkers(markerItems);
            refreshCenter(autoZoom);
        } else if (!clusterMode && count > MAX_MARKER_ON_MAP) {
            showClusterMarkers(markerItems);
            refreshCenter(autoZoom);
        }


        // Repeats the zoom threshold of refreshMapState; zooming back in hides a warm tip only
        // when the filter bar is off, because hideNoticeIfNeeded clears nothing otherwise.
        if (zoomLevel < DEFAULT_ZOOM_LEVEL) {
            showNotice(getString(R.string.hotel_map_boundary_over_large), NOTICE_WARMTIP);
            hideMapButtons();
        } else {
            if (tipIsWarm) hideNoticeIfNeeded();
            zoomOk = true;

            updateTopButtons();
        }

    }


    /**
     * Passes the positions of all current map points to countMarkerOnMap and returns its count.
     */
    private int countMarkers() {
        List<CtripLatLng> latLngs = new ArrayList<>();
        for (HotelMapPoint point : markerItems) {
            latLngs.add(point.getLatLng());
        }
        return countMarkerOnMap(latLngs);
    }

    /**
     * The first call only records the zoom level and reports no change; later calls compare the
     * stored value with the map's exact float zoom.
     */
    private boolean isZoomChanged() {
        boolean result = false;
        if (zoomLevel == 0)
            zoomLevel = getMapZoomLevel();
        else if (zoomLevel != getMapZoomLevel())
            result = true;
        return result;
    }

    private void zoomToFit() {
        autoZoomToMarkers();
    }

    /**
     * The sale category gets list type 4 and every other category type 2.
     */
    private void showSortPopup(View anchor) {
        int listType = 2;
        if (cacheBean.hotelCategoryType == HotelDefine.HotelCategoryType.Sale) {
            listType = 4;
        }
        HotelSortTypeList list = new HotelSortTypeList(listType);
        List<HotelSortTypeItem> dataList = list.generateSortListByType(listType);
        HotelSortPopupWindow popup = new HotelSortPopupWindow(this,
                dataList, true, cacheBean.sortType);
        popup.showAt(anchor);
        popup.setOnSortSelectedListener(new HotelSortPopupWindow.OnSortSelectedListener() {
            @Override
            public void onSortSelected(Object model) {
                if (model != null) {
                    HotelInquireMainCacheBean.SortTypeOfHotel type = ((HotelSortTypeItem) model).getSortType();
                    // Picking the sort already in use sends nothing. The new sort is stored in
                    // cacheBean only when the request succeeds.
                    if (type != cacheBean.sortType) {
                        searchWithFilter(cacheBean.filterRoot, type, cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.isTodayBeforeDawn);
                    }
                }
            }
        });

    }

    private void searchWithCurrentFilter(HotelAdvancedFilterRoot root) {
        searchWithFilter(root, cacheBean.sortType, cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.isTodayBeforeDawn);
    }

    /**
     * Decides the search center and entry type from the filter tree, then sends the list request
     * with the given sort and dates.
     */
    private void searchWithFilter(HotelAdvancedFilterRoot root, HotelInquireMainCacheBean.SortTypeOfHotel sortType, String checkinDate, String checkoutDate, boolean isTodayBeforeDawn) {
        String lat = cacheBean.latitude;
        String lon = cacheBean.longitude;
        HotelInquireMainCacheBean.HotelListEnterType type = cacheBean.enterType;
        KeywordFilterGroup keywordNode = root.getKeywordFilterGroup();
        String[] coordinate = keywordNode.getLocationCoordinate();
        String[] rootCoordinate = root.getLocationCoordinate();
        // A coordinate on the filter root wins over one on the keyword group; either makes this a
        // LANDMARK search around that point.
        if (rootCoordinate != null) {
            lat = rootCoordinate[0];
            lon = rootCoordinate[1];
            type = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
        } else if (coordinate != null) {
            lat = coordinate[0];
            lon = coordinate[1];
            type = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
        } else if (type == HotelInquireMainCacheBean.HotelListEnterType.CURRENT || type == HotelInquireMainCacheBean.HotelListEnterType.LOCATION
                || type == HotelInquireMainCacheBean.HotelListEnterType.DESTINATION_CITY) {
            // For CURRENT, LOCATION and DESTINATION_CITY the cached coordinates are kept unless a
            // location filter, a located keyword or a direct search keyword is chosen; then the
            // search drops to the city center with empty coordinates. Every other type also falls
            // back to the city center.
            if (root.getVirtualFilterRoot("filter_root_location").isSelected()
                    || keywordNode.isLocationNodeSelected() || root.isSelectDirectSearchKeyword()) {
                lat = "";
                lon = "";
                type = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            }
        } else {
            lat = "";
            lon = "";
            type = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }
        // A LOCATION search is sent with a null city, so only the coordinates place it.
        CityModel cityModel = cacheBean.cityModel;
        if (type == HotelInquireMainCacheBean.HotelListEnterType.LOCATION)
            cityModel = null;
        sendHotelListRequest(cityModel, lat, lon, root, sortType, type, checkinDate, checkoutDate, isTodayBeforeDawn);
    }

    private void showFilterPopup(View anchor) {
        HotelFilterPopup controller = new HotelFilterPopup(HotelListBaiduMapActivity.this, cacheBean.filterRoot, HotelListBaiduMapActivity.this);
        controller.setAnchor(anchor);
        controller.show();
    }

    /**
     * Adds the panel only when no fragment with its tag exists, so repeated taps do not stack
     * copies. The back-stack entry is named with the same tag, which onKeyDown uses to find the
     * fragment.
     */
    final void showFilterFragment() {
        String fragmentTag = HotelListFilterFragment.class.getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            HotelListFilterFragment fragment = HotelListFilterFragment.newInstance(cacheBean.filterRoot);
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.setCustomAnimations(2130968631, 2130968632,
                    2130968631, 2130968632);
            t.add(android.R.id.content, fragment, fragmentTag);
            t.addToBackStack(fragmentTag);
            t.commitAllowingStateLoss();
        }
    }

    /**
     * Works like showFilterFragment but for the location filter panel, using its own tag.
     */
    final void showLocationFilterFragment() {
        String fragmentTag = HotelLocationFilterFragment.class.getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            HotelLocationFilterFragment fragment = HotelLocationFilterFragment.newInstance(cacheBean.filterRoot);
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.setCustomAnimations(2130968631, 2130968632,
                    2130968631, 2130968632);
            t.add(android.R.id.content, fragment, fragmentTag);
            t.addToBackStack(fragmentTag);
            t.commitAllowingStateLoss();
        }
    }

    /**
     * Starts a search around the current map center. Without a network it shows an error dialog
     * instead, and a null center does nothing.
     */
    private void searchMapCenter() {
        if (!NetworkStateUtil.checkNetworkState()) {
            showErrorInfo("net_connected_dialog",
                    getResources().getString(2131296663),
                    getString(R.string.hotel_unconnect_net_tip),
                    "",
                    false, false);
        } else {
            CtripLatLng mapCenter = getMapCenter();
            if (mapCenter == null) return;
            // Both flags and the address are reset before the dialog and timeout start, so state
            // left by the previous query cannot block or misroute this one.
            queryStarted = false;
            queryDismissed = false;
            geoAddress = null;
            showProcessDialog("",
                    getString(2131296678), "list_map_query_dialog", false, true, false);
            uiHandler.postDelayed(timeoutTask, QUERY_POI_TIMEOUT);
            // The center is handed to uiHandler as a message, so handleMessage and timeoutTask
            // both run on the main thread and cannot overlap when they test and set queryStarted.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message message = uiHandler.obtainMessage(0, mapCenter);
                    uiHandler.sendMessage(message);
                }

            }).start();
        }

    }

    /**
     * Closes the query dialog and drops the filter history before sending a CURRENT search around
     * the given point, with a distance filter matching the visible radius.
     */
    private void handleQueryResult(final String lat, final String lon) {
        CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), "list_map_query_dialog");
        if (cacheBean.filterRoot
                != null) {
            cacheBean.filterRoot
                    .discardAllHistory();
        }
        if (geoAddress != null) {
            CityModel city = CtripCityModelUtil.getCityModelFromAddress(geoAddress, "hotelLocation");
            if (city != null && !StringUtil.emptyOrNull(city.cityName)) {
                CityModel originCity = cacheBean.cityModel;
                if (originCity == null) {
                    originCity = new CityModel();
                }
                // Same city: the current filter tree is saved and reused with its location filters
                // and keyword cleared, and the current sort is kept. Another city gets a fresh
                // filter tree for that city sorted by distance.
                if (city.cityName.equals(originCity.cityName)) {
                    // filterRootClone refers to the same object as cacheBean.filterRoot, so the
                    // resets below change the live filter tree directly.
                    HotelAdvancedFilterRoot filterRootClone = cacheBean.filterRoot;
                    filterRootClone.save();

                    filterRootClone.getVirtualFilterRoot("filter_root_location").resetFilterTree(true);
                    HotelAdvancedFilterUtils.clearKeywordFilterGroup(filterRootClone);
                    addDistanceFilter(filterRootClone);
                    sendCurrentHotelListRequest(cacheBean.cityModel, lat, lon, filterRootClone, cacheBean.sortType);
                } else {
                    HotelAdvancedFilterRoot newFilterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(null, city);
                    addDistanceFilter(newFilterRoot);
                    sendCurrentHotelListRequest(city, lat, lon, newFilterRoot, HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP);
                }
            } else {
                // An address without a usable city name searches with default filters, no city and
                // distance sort.
                HotelAdvancedFilterRoot filterRoot = HotelAdvancedFilterRoot.getDefaultFilterRoot();
                addDistanceFilter(filterRoot);
                sendCurrentHotelListRequest(null, lat, lon, filterRoot, HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP);
            }
            // Stored so getPositionRemark can label the pin of a CURRENT search with this address.
            cacheBean.distanceInfo = geoAddress.formattedAddress;
        } else {
            // Without an address the search uses default filters with the CTRIP sort, and the
            // label text is cleared.
            HotelAdvancedFilterRoot filterRoot = HotelAdvancedFilterRoot.getDefaultFilterRoot();
            addDistanceFilter(filterRoot);
            sendCurrentHotelListRequest(null, lat, lon, filterRoot, HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP);
            cacheBean.distanceInfo = "";
        }
    }

    /**
     * Example: a screen radius of 1500 m gives 1.5, shown as "1.5" plus the kilometre suffix and
     * stored as the value "1.5" with data type "distance".
     */
    private void addDistanceFilter(HotelAdvancedFilterRoot filterRoot) {
        float radius = getMapScreenRadius() / DISTANCE_WRAPPER;
        FilterSimpleDataModel model = new FilterSimpleDataModel();
        model.dataName = formatDistance(radius);
        model.dataValue = String.valueOf(radius);
        model.dataType = "distance";
        filterRoot.addSelectNode(model);
    }

    /**
     * Formats a kilometre value for the distance filter label.
     */
    private String formatDistance(float distance) {
        String radiusStr;
        // At one kilometre or more, one decimal is kept and a trailing ".0" dropped: 3.04 rounds
        // to 3.0 and shows as "3" plus the kilometre suffix.
        if (distance >= 1) {
            float format = Math.round(distance * DISTANCE_SCALE) / (float) DISTANCE_SCALE;
            radiusStr = String.format("%.1f", format);
            if (radiusStr.endsWith(".0"))
                radiusStr = radiusStr.substring(0, radiusStr.length() - 2);
            radiusStr = radiusStr + getString(R.string.hotel_kilometre);
        } else {
            // Below one kilometre the value is shown in whole metres: 0.4567 gives round(456.7) =
            // 457.
            radiusStr = Math.round(distance * DISTANCE_WRAPPER) + getString(R.string.hotel_metre_inner);
        }
        return radiusStr;
    }

    /**
     * Prefers the known position, then the cached coordinate, and asks for a new fix only when
     * neither exists; the network and location-service checks apply to that last case only.
     */
    private void locateMe() {
        if (currentLatLng != null) {
            showCurrentLocation(currentLatLng);
            setMapCenter(currentLatLng);
        } else if (CTLocationUtil.getCachedCoordinate() != null
                && -180d != CTLocationUtil.getCachedLongitude()
                && -180d != CTLocationUtil.getCachedLatitude()) {
            onLocationResult(CTLocationUtil.getCachedCoordinate());
        } else {
            if (CTLocationUtil.isLocationFeatureEnabled(getApplication())) {
                if (NetworkStateUtil.checkNetworkState()) {
                    requestLocation(LOCATION_REQ_CODE);
                } else {
                    showErrorInfo("net_connected_dialog",
                            getResources().getString(2131296663),
                            getString(R.string.hotel_unconnect_net_tip),
                            "",
                            false, false);
                }
            } else {
                showErrorInfo("enable_location_dialog",
                        getString(2131298624),
                        getString(2131298625),
                        getString(2131298174),
                        true, true);
            }
        }
    }

    /**
     * Records the fix as the user's position, draws the current-location marker and centers the
     * map on it.
     */
    private void onLocationResult(CTCoordinate2D coordinate) {
        currentLatLng = new CtripLatLng(coordinate.latitude, coordinate.longitude);
        showCurrentLocation(currentLatLng);
        if (currentLatLng != null)
            setMapCenter(currentLatLng);
        else {
            showErrorInfo("location_failure",
                    "",
                    getResources().getString(R.string.hotel_list_map_location_notice),
                    "",
                    true, true);
        }
    }

    /**
     * On Android M and later without fine location permission, this only asks for it, and
     * onRequestPermissionsResult calls back here with the same code.
     */
    private void requestLocation(int reqCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, reqCode);
        } else {
            // The token is kept so that closing the "location_dialog" can cancel this request; the
            // result arrives through locationListener.
            if (reqCode == LOCATION_REQ_CODE) {
                locatingToken = CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(locationListener);
                showProcessDialog("", "正在定位……", "location_dialog", false, true, false);
            } else if (reqCode == LOCATION_REQ_CODE_FROM_API){
                CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(15000, new CTLocationListener() {
                    @Override
                    public void onGeoAddressSuccess(CTGeoAddress address) {
                        addPositionMarker(pendingInfoWindow, address.formattedAddress, lastLatLng);
                    }
                });
            }
        }
    }

    /**
     * Its positive button has the tag that onPositiveBtnClick sends to retryLocation.
     */
    final void showGpsFailureDialog() {
        showExecuteInfoDialog("",
                getString(2131298623),
                "gps_failure_handle_dialog", true, true,
                getString(2131299239),
                getString(2131300163));
    }


    /**
     * Only the first result is checked; 0 is PackageManager.PERMISSION_GRANTED. A denial starts
     * nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!CommonUtils.checkGrantResultsIsEmpty(grantResults) && grantResults[0] == 0) {
            requestLocation(requestCode);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Places the position pin at the search center and, in some cases, opens its info window.
     */
    private void setCenterPosition(final CtripLatLng latLng, final boolean showInfoWindowOnPosition) {
        // Saved before anything else so that an address callback for code 2 can reuse them.
        lastLatLng = latLng;
        pendingInfoWindow = showInfoWindowOnPosition;
        // Removing the old pin first keeps a single position pin even when a new one is added
        // later from a worker thread.
        if (positionMarker != null)
            positionMarker.removeMarker();
        // Every type except LOCATION gets its title from getPositionRemark right away.
        if (cacheBean.enterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
            final String title = getPositionRemark();
            addPositionMarker(showInfoWindowOnPosition, title, latLng);
        } else {

            // In LOCATION mode, a stored remark is used when present. Otherwise a current-location
            // search uses the cached address, or requests one when that is empty, and any other
            // search computes the remark on a worker thread and posts the pin back to the main
            // thread.
            final String positionRemark = cacheBean.currentPositionModel.positionRemark;
            if (TextUtils.isEmpty(positionRemark)) {
                Object isCurrent = Session.getSessionInstance().getAttribute("is_current_location");
                if (isCurrent != null && (boolean) isCurrent) {
                    String addressInfo = CTLocationUtil.getCachedFormattedAddress();
                    if (TextUtils.isEmpty(addressInfo)) {
                        requestLocation(LOCATION_REQ_CODE_FROM_API);
                    } else {
                        addPositionMarker(showInfoWindowOnPosition, addressInfo, latLng);
                    }
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String title = getPositionRemark();
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    addPositionMarker(showInfoWindowOnPosition, title, latLng);
                                }
                            });
                        }
                    }).start();
                }
            } else {
                addPositionMarker(showInfoWindowOnPosition, positionRemark, latLng);
            }
        }
    }

    /**
     * Does nothing while the map or the position is null. A pin without a title gets no bundle, so
     * tapping it is ignored by onMarkerClick.
     */
    private void addPositionMarker(boolean showInfoWindowOnPosition, String title, CtripLatLng latLng) {
        if (mBaiduMap != null && latLng != null) {
            if (StringUtil.emptyOrNull(title)) {
                positionMarker = addNormalMarker(latLng, R.drawable.hotel_ico_map_pin, null);

            } else {
                // The title goes in the "markerTitle" bundle entry, which showMarkerInfoWindow
                // reads back for its label.
                Bundle bundle = new Bundle();
                bundle.putString("markerTitle", title);
                positionMarker = addNormalMarker(latLng, R.drawable.hotel_ico_map_pin, bundle);
                if (showInfoWindowOnPosition) {
                    showMarkerInfoWindow(positionMarker);
                }
            }
        }
    }


    /**
     * Builds the popup for a marker: the title comes from "markerTitle", and the discount and tag
     * icons appear only when the bundle carries a hotel under "markObject".
     */
    private void showMarkerInfoWindow(final CtripMarker marker) {
        View mapMarker = LayoutInflater.from(this).inflate(R.layout.hotel_model_popup_item, null);
        TextView name = (TextView) mapMarker.findViewById(R.id.map_overlay_hotel_name);
        SVGImageView discount = (SVGImageView) mapMarker.findViewById(R.id.map_overlay_hotel_discount);
        ImageView tag = (ImageView) mapMarker.findViewById(R.id.map_overlay_hotel_tag);
        if (marker.getExtraInfo() != null)
            name.setText(marker.getExtraInfo().getString("markerTitle"));
        Bundle bundle = marker.getExtraInfo();
        final WiseHotelInfoViewModel hotelInfo = bundle != null && bundle.getSerializable("markObject") instanceof WiseHotelInfoViewModel ? (WiseHotelInfoViewModel) bundle.getSerializable("markObject") : null;
        if (hotelInfo == null) {
            discount.setVisibility(View.GONE);
            tag.setVisibility(View.GONE);
            if (popupShown) {
                popupShown = false;
            }
        } else {
            // Types 2 and 4 show the same discount icon, with type 4 recolored; any other type
            // hides it.
            int discountType = HotelDiscountTypes.getDiscountType(hotelInfo);
            switch (discountType) {
                case 2:
                    discount.setSvgSrc(R.raw.hotel_s_tag_ios_discout, this);
                    discount.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    discount.setSvgPaintColor(Color.parseColor("#ff6c00"));
                    discount.setSvgSrc(R.raw.hotel_s_tag_ios_discout, this);
                    discount.setVisibility(View.VISIBLE);
                    break;
                default:
                    discount.setVisibility(View.GONE);
            }
            tag.setVisibility(View.VISIBLE);
        }

        // Clicking the window opens the hotel detail only for hotel markers; for the position pin
        // it does nothing.
        addInfoWindow(mapMarker, marker.getPosition(), -47, new InfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null && extraInfo.getSerializable("markObject") instanceof WiseHotelInfoViewModel) {
                    onHotelMarkerClick((WiseHotelInfoViewModel) extraInfo.getSerializable("markObject"));
                }
            }
        });
    }

    /**
     * A stored remark is returned as is. Otherwise the label is derived from the entry type, and
     * the destination string is used when nothing usable results.
     */
    private String getPositionRemark() {
        String positionRemark = cacheBean.currentPositionModel.positionRemark;
        HotelInquireMainCacheBean.HotelListEnterType type = cacheBean.enterType;
        CityModel city = cacheBean.cityModel;
        // A null type counts as CITY_CENTER, which yields nothing when no city is set.
        if (StringUtil.emptyOrNull(positionRemark)) {
            if (type == null) type = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            switch (type) {
                case CITY_CENTER:
                    if (city != null) {
                        positionRemark = city.cityName + "市(市中心)";
                    }
                    break;
                case LOCATION:
                    positionRemark = CTLocationUtil.getCachedFormattedAddress();
                    // Without a cached address the label falls back to the coordinates, longitude
                    // first, as "lon,lat".
                    if (positionRemark == null) positionRemark = cacheBean.longitude + "," + cacheBean.latitude;
                    break;

                case LANDMARK:
                    FilterGroup locationRootFilterNode = cacheBean.filterRoot.getVirtualFilterRoot("filter_root_location");
                    FilterNode locationChildNode = HotelAdvancedFilterUtils.getSelectLeafNode(locationRootFilterNode);
                    FilterNode keywordNode = HotelAdvancedFilterUtils.getSelectKeywordNode(cacheBean.filterRoot);

                    if (locationChildNode != null) {
                        positionRemark = HotelAdvancedFilterUtils.getSelectedNodeDisplayName(locationChildNode);
                    } else if (keywordNode != null) {
                        positionRemark = keywordNode.getDisplayName();
                    }
                    break;
                case CURRENT:
                    // distanceInfo holds the address from the last map-center query, or is empty
                    // when no address was found.
                    positionRemark = cacheBean.distanceInfo;
                    break;
            }
        }
        return StringUtil.emptyOrNull(positionRemark) ? getResources().getString(R.string.hotel_map_search_pop_destination) : positionRemark;
    }

    /**
     * Replaces the previous current-location marker, so only one is shown.
     */
    private void showCurrentLocation(final CtripLatLng latLng) {
        if (currentMarker != null)
            currentMarker.removeMarker();
        if (mBaiduMap != null)
            currentMarker = addNormalMarker(latLng, 2130838469, null);
    }

    /**
     * Clears the cluster overlay before drawing points, so the two modes never show together.
     */
    private void showPointMarkers(ArrayList<HotelMapPoint> items) {
        if (hotelOverlay != null)
            hotelOverlay.clear();
        if (searchOverlay != null)
            searchOverlay.showPoints(items);
        clusterMode = false;
    }

    /**
     * Clears the point overlay before drawing clusters, the mirror of showPointMarkers.
     */
    private void showClusterMarkers(ArrayList<HotelMapPoint> items) {
        if (searchOverlay != null)
            searchOverlay.clear();
        if (hotelOverlay != null)
            hotelOverlay.showClusters(items);
        clusterMode = true;
    }

    private void clearMarkers() {
        if (searchOverlay != null)
            searchOverlay.clear();
        if (hotelOverlay != null)
            hotelOverlay.clear();
    }


    /**
     * Opens the detail screen for a hotel.
     */
    private void openHotelDetail(WiseHotelInfoViewModel hotel) {
        HotelDetailCacheBean detailCacheBean = new HotelDetailCacheBean();
        // The chosen hotel is recorded on the list bean and a fresh detail bean is saved under the
        // list, detail, list key before the request is sent.
        cacheBean.selectHotelViewModel = hotel;
        cacheBean.saveViewData("hotel_inland_list#hotel_inland_detail#hotel_inland_list", detailCacheBean);
        SenderResultModel sendHotelDetailResult = HotelDetailSender.getInstance().sendGetHotelDetail(detailCacheBean, hotel.hotelBasicInfo.hotelID, cacheBean.checkInDate, cacheBean.checkOutDate);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendHotelDetailResult);
        // REQUEST_CODE_DETAIL lets onActivityResult pick up changed dates, and the detail bean
        // goes along as the next screen's view data.
        builder.setRequestCode(REQUEST_CODE_DETAIL).
                setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelDetailActivity.class))
                .setJumpFirst(true)
                .setViewData(detailCacheBean);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        CtripServerManager.getTargetNow(exchangeModel, null, this);
    }


    /**
     * A result counts only with RESULT_OK and data. Both date extras must then be present, as
     * equals is called on them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_DETAIL) {
                String newCheckInDate = data.getStringExtra("hotel_checkinDate");
                String newCheckOutDate = data.getStringExtra("hotel_checkoutDate");
                boolean isTodayBeforeDawn = data.getBooleanExtra("hotel_is_todaybeforedawn", false);
                // A new search runs only when a date differs; the dates are stored in cacheBean
                // only if that search succeeds.
                if (!newCheckInDate.equals(cacheBean.checkInDate) || !newCheckOutDate.equals(cacheBean.checkOutDate)) {
                    searchWithFilter(cacheBean.filterRoot, cacheBean.sortType, newCheckInDate, newCheckOutDate, isTodayBeforeDawn);
                }
            }
        }
    }

    /**
     * Sends a list search for the given city, center, filters, sort, type and dates.
     */
    private void sendHotelListRequest(CityModel cityModel, String lat, String lon, HotelAdvancedFilterRoot filterRoot, HotelInquireMainCacheBean.SortTypeOfHotel sortType, HotelInquireMainCacheBean.HotelListEnterType type, String checkInDate, String checkOutDate, boolean theDawn) {
        SenderResultModel result = HotelListSender.getInstance().sendGetHotelList(cacheBean, cityModel, lat, lon, filterRoot, sortType, checkInDate, checkOutDate, theDawn, 2, CTCountryType.Domestic, type);
        // The new request's token is passed to cancelOtherSession under this page's name, together
        // with the list request it just started.
        cancelOtherSession("HotelListMapActivity", result.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder sender = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        sender.setJumpFirst(false).setbShowCover(true).setbIsCancleable(true).setbIsShowErrorInfo(true).setProcessText("查询中...");
        CtripBussinessExchangeModel m = sender.create();
        m.addServerInterface(new CtripBussinessExchangeModel.ServerInterface() {

            // The parameters are copied into cacheBean only on success, so a failed or cancelled
            // search leaves the map showing the previous state. The filter tree is not copied
            // here, because callers pass cacheBean's own tree.
            @Override
            public void onRequestSuccess(ResponseModel responseModel) {
                cacheBean.latitude = lat;
                cacheBean.longitude = lon;
                cacheBean.sortType = sortType;
                cacheBean.enterType = type;
                cacheBean.checkInDate = checkInDate;
                cacheBean.checkOutDate = checkOutDate;
                cacheBean.isTodayBeforeDawn = theDawn;
                if (sortButtonController != null) {
                    sortButtonController.refresh(cacheBean.filterRoot, cacheBean.sortType);
                    sortButtonController.setSortText(getResources().getString(R.string.sort), cacheBean.sortType);
                }
                refreshMarkers(true);
                showResponseDialog(responseModel);
            }
        });

        CtripServerManager.getTargetNow(m, null, this);
    }

    /**
     * Sends a search around a point for the map-center query.
     */
    private void sendCurrentHotelListRequest(CityModel cityModel, String lat, String lon, HotelAdvancedFilterRoot filterRoot, HotelInquireMainCacheBean.SortTypeOfHotel sortType) {
        // The request is always sent with no city and the CURRENT type, whatever cityModel is; the
        // city is used only on success, to update cacheBean.
        SenderResultModel result = HotelListSender.getInstance().sendGetHotelList(cacheBean, null, lat, lon, filterRoot, sortType, cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.isTodayBeforeDawn, 2, CTCountryType.Domestic, HotelInquireMainCacheBean.HotelListEnterType.CURRENT);
        cancelOtherSession("HotelListMapActivity", result.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder sender = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        sender.setJumpFirst(false).setbShowCover(true).setbIsCancleable(true).setbIsShowErrorInfo(true).setProcessText("查询中...");
        CtripBussinessExchangeModel m = sender.create();
        m.addServerInterface(new CtripBussinessExchangeModel.ServerInterface() {

            @Override
            public void onRequestSuccess(ResponseModel responseModel) {
                cacheBean.latitude = lat;
                cacheBean.longitude = lon;
                cacheBean.sortType = sortType;
                cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT;
                // Unlike sendHotelListRequest, success also replaces the city and the filter tree,
                // because handleQueryResult may have built a new tree for another city.
                cacheBean.cityModel = HotelCity.from(cityModel);
                cacheBean.filterRoot = filterRoot;
                if (sortButtonController != null) {
                    sortButtonController.refresh(cacheBean.filterRoot, cacheBean.sortType);
                    sortButtonController.setSortText(getResources().getString(R.string.sort), cacheBean.sortType);
                }
                refreshMarkers(true);
                showResponseDialog(responseModel);
            }
        });

        CtripServerManager.getTargetNow(m, null, this);
    }

    /**
     * Looks up a city by id and falls back to the bean's compensate city when none is found or the
     * found one has no positive id or no name.
     */
    private CityModel getCityModel(int cityID) {
        CityModel model = HotelDBUtils.getCityById(cityID);
        if (model == null) {
            model = cacheBean.getCompensateCityModel();
        } else {
            if (model.cityID <= 0 || StringUtil.emptyOrNull(model.cityName))
                model = cacheBean.getCompensateCityModel();
        }

        return model;
    }


    /**
     * Closing the query dialog sets queryDismissed, so a late center message or timeout does
     * nothing; closing the locating dialog cancels the fix started with locatingToken.
     */
    @Override
    public void onSingleBtnClick(String tag) {
        if (tag.equals("list_map_query_dialog")) {
            queryDismissed = true;
        } else if (tag.equals("location_dialog")) {
            CTLocationManager.getInstance(getApplication()).cancelLocating(locatingToken);
        }
        super.onSingleBtnClick(tag);
    }

    /**
     * Only the GPS failure dialog gets extra handling here; other tags go straight to the base
     * class.
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        if (tag.equals("gps_failure_handle_dialog")) {
            retryLocation();
        }
        super.onPositiveBtnClick(tag);
    }

    /**
     * Repeats the last branch of locateMe, skipping the cached coordinates, since a retry follows
     * a failed fix.
     */
    private void retryLocation() {
        if (CTLocationUtil.isLocationFeatureEnabled(CtripBaseApplication.getInstance())) {
            if (NetworkStateUtil.checkNetworkState()) {
                requestLocation(LOCATION_REQ_CODE);
            } else {
                showErrorInfo("net_connected_dialog",
                        getResources().getString(2131296663),
                        getString(R.string.hotel_unconnect_net_tip),
                        "",
                        false, false);
            }
        } else {
            showErrorInfo("enable_location_dialog",
                    getString(2131298624),
                    getString(2131298625),
                    getString(2131298174),
                    true, true);
        }
    }

    /**
     * Passes the response to the shared error-dialog helper under this page's name.
     */
    private void showResponseDialog(ResponseModel excuteModel) {
        HotelUtils.showErrorDialog(getSupportFragmentManager(), null, HotelListBaiduMapActivity.this, excuteModel, true, "HotelListMapActivity");
    }

    /**
     * Returns to the list carrying the map's current search. The filters, city, center, sort,
     * entry type, dawn flag and room quantity are copied into the inquiry bean and stored in the
     * Session.
     */
    private void backToList() {
        if (inquireCacheBean != null) {
            CTCountryType countryType = CTCountryType.Domestic;

            Intent intent = new Intent(HotelListBaiduMapActivity.this, HotelListActivity.class);

            inquireCacheBean.filterRoot = cacheBean.filterRoot;
            inquireCacheBean.cityModel = cacheBean.cityModel;
            inquireCacheBean.longitude = cacheBean.longitude;
            inquireCacheBean.latitude = cacheBean.latitude;
            inquireCacheBean.sortType = cacheBean.sortType;
            inquireCacheBean.enterType = cacheBean.enterType;
            inquireCacheBean.isTodayBeforeDawn = cacheBean.isTodayBeforeDawn;
            inquireCacheBean.setRoomQuantity(cacheBean.getRoomQuantity());
            Session.getSessionInstance().putAttribute(INQUIRE_CACHE_KEY, inquireCacheBean);
            Session.getSessionInstance().putAttribute("start_time", System.currentTimeMillis());
            Session.getSessionInstance().putAttribute(INQUIRE_CACHE_KEY, inquireCacheBean);
            // Opened from the inquiry screen, a new list activity is started with the city and
            // coordinates. CURRENT and LOCATION searches also set ignore_city, because their
            // coordinates matter more than the city. Otherwise the map finishes.
            if (fromInquire) {
                intent.putExtra("city_model", cacheBean.cityModel);
                intent.putExtra("longtitude", cacheBean.longitude);
                intent.putExtra("latitude", cacheBean.latitude);
                intent.putExtra("country_value", countryType.getValue());
                if (HotelInquireMainCacheBean.HotelListEnterType.CURRENT == cacheBean.enterType || HotelInquireMainCacheBean.HotelListEnterType.LOCATION == cacheBean.enterType)
                    intent.putExtra("ignore_city", true);
                startActivity(intent);
            } else {
                finish();
            }

        }
    }

    /**
     * Applies a result from a filter panel and searches again with the current sort and dates.
     */
    @Override
    public void onFilterResult(HotelAdvancedFilterRoot root, CityModel cityModel, String showPageInfo) {
        if (root != null) {
            cacheBean.filterRoot = root;
        }

        // The tree is captured before any city change, so the distance check below tests the tree
        // the user just edited, not a fresh city tree.
        HotelAdvancedFilterRoot originFilterRoot = cacheBean.filterRoot;

        // A new city resets the search to that city's center: coordinates cleared, type
        // CITY_CENTER, display name taken from cityName_Combine, and a new filter tree derived
        // from the current one.
        if (cityModel != null) {
            cacheBean.cityModel = HotelCity.from(cityModel);
            cacheBean.cityModel.cityName = cacheBean.cityModel.cityName_Combine;
            cacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(cacheBean.filterRoot, cityModel);
            cacheBean.longitude = "";
            cacheBean.latitude = "";
            cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }

        // After a city change the type is CITY_CENTER, so this default distance is applied only
        // when the location panel closed without a location filter on a LOCATION or CURRENT
        // search.
        if ("location".equals(showPageInfo) && !originFilterRoot.getVirtualFilterRoot("filter_root_location").isSelected() &&
                (cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION || cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT)) {
            originFilterRoot.setDefaultDistance(true);
        }
        // The bean is saved before the new search is sent.
        HotelCacheSaver.save(cacheBean);
        searchWithCurrentFilter(cacheBean.filterRoot);
    }

    /**
     * For the back key, the top back-stack entry's name is used as a fragment tag, matching how
     * the filter fragments are added.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager manager = getSupportFragmentManager();
            int size = manager.getBackStackEntryCount();
            if (size > 0) {
                FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt(size - 1);
                String fragmentTag = entry.getName();
                Fragment fragment = manager.findFragmentByTag(fragmentTag);
                // A filter fragment on top is asked to restoreFilters before the base class
                // handles the key.
                if (fragment instanceof HotelFilterBaseFragment) {
                    ((HotelFilterBaseFragment) fragment).restoreFilters();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }


}
