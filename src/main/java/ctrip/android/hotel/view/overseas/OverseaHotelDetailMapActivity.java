/*
 * Shows a hotel's position on a map page that runs as JavaScript inside a web view, with a sliding
 * panel that lists nearby places by category. onCreate reads coordinates and options into
 * poiCacheBean, either from a route URI or from intent extras, and then wires the buttons;
 * onResume loads the map page once and registers its script bridges. A category button leads to
 * onPoiTypeSelected. That method loads the facility data through NearbyFacilityUtil, flips the
 * button's tag between "has_selected_state" and "no_selected_state", and sizes the panel through
 * setPanelMode. It then posts to messageHandler, which rebuilds mapItems and redraws the markers
 * through javascript: URLs. poiType, mapState, panelMode and the load flags are shared state that
 * every path reads and changes.
 */
package ctrip.android.hotel.view.overseas;

import ctrip.android.hotel.view.common.tools.CommonUtils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.hotel.HotelMapPoiSender;
import ctrip.android.hotel.view.common.view.SlidingUpPanelLayout;
import ctrip.android.hotel.view.inland.model.HotelItemModel;
import ctrip.android.hotel.view.inland.model.HotelItemModel.HotelState;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.view.svg.SVGImageView;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.map.MapNavigationUtil;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class OverseaHotelDetailMapActivity extends CtripBaseActivityV2 implements
        View.OnClickListener, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

    /**
     * Every script call below checks this for null first, so a missing view turns map commands
     * into no-ops instead of crashes.
     */
    CtripWebView mapWebView;
    SVGImageView openListButton;
    ListView poiListView;
    TextView streetViewButton;
    View zoomInButton;
    View zoomOutButton;
    /**
     * This is only read in this class: a null value makes the street-view button show a toast
     * instead of opening the viewer.
     */
    String streetViewUrl;

    /**
     * Fetched lazily in onResume; only its getHtml() result is used, as the page content.
     */
    private MapPageLoader mapHtml;
    private TextView hotelButton;
    private TextView shoppingButton;
    private TextView sightseeingButton;
    private TextView funButton;
    private TextView diningButton;
    private TextView trafficButton;
    private TextView locateButton;
    private CTLocationManager locationManager;
    private SlidingUpPanelLayout slidingLayout;
    /**
     * Created in readIntentParams and passed to every NearbyFacilityUtil call. It carries the
     * hotel's raw coordinate strings, name, address and ids, and the fetched facility lists are
     * read back through it.
     */
    HotelMapPoiCacheBean poiCacheBean;
    /**
     * The marker list handed to the map fitting and drawing calls. populateMapItems, reloadMap and
     * restoreSelectedPoi clear it and rebuild it. When the hotel coordinates pass isRightLocation,
     * the hotel is always item 0, ahead of any facilities.
     */
    ArrayList<HotelItemModel> mapItems = new ArrayList<HotelItemModel>();
    ctrip.android.hotel.view.inland.adapter.PoiListAdapter poiAdapter;
    private View dragHandle;

    /**
     * Gates all facility loading in loadPoiList. It is forced true for route-URI launches and
     * otherwise comes from the "showPoiSearch" extra, which defaults to true.
     */
    private boolean showPoiSearch;
    /**
     * Keeps onResume from reloading the map HTML and re-adding the script interfaces on every
     * resume.
     */
    private boolean mapPageLoaded = false;
    int poiIndex = 0;
    /**
     * -1 means no category; 19 to 24 are the categories named by the switch comments (traffic,
     * dining, fun, sights, shopping, hotels). An incoming anchor of 0 is rewritten to 24.
     */
    int poiType = -1;
    /**
     * Set when the launch supplied an anchor category. The first onPoiTypeSelected call then takes
     * the highlight branch even if the tapped type already equals poiType, and clears the flag.
     */
    private boolean hasPoiAnchor = false;

    private double latitude;
    private double longitude;
    private String hotelName;
    /**
     * Compared against 1, 2 and 7: 1 suppresses marker info windows and panel shrinking, 2 lets
     * category taps redraw markers, and 7 leads to the no-network dialog.
     */
    int mapState = 0; // 地图状态
    private int lastState = 0;

    /**
     * 11 is a fixed 47dp strip with sliding off, 12 is a slidable panel collapsed at 246dp, and 13
     * is expanded; see setPanelMode.
     */
    int panelMode = 11;  // 记录SlidingPanel的高度信息
    private String pageTag = "";
    private View emptyView;
    private View loadFailLayout;
    private View resultLayout;
    boolean autoClickPending = false;
    private boolean poiListLoaded = false;
    boolean mapReady = false;
    private boolean hotelPoiLoaded = false;
    /**
     * Set to true in onDestroy after the base class has finished its own teardown.
     */
    boolean destroyed;
    /**
     * Any view other than the zoom-in button is treated as zoom-out; this listener is only
     * attached to the two zoom buttons.
     */
    private View.OnClickListener zoomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.hotel_map_zoom_in) { // zoom in
                if (mapWebView != null) {
                    mapWebView.loadUrl("javascript:zoomInMap()");
                }
            } else { // zoom out
                if (mapWebView != null) {
                    mapWebView.loadUrl("javascript:zoomOutMap()");
                }
            }
        }
    };
    private View.OnClickListener poiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Rapid repeated taps are dropped here, and so are the programmatic performClick calls
            // made by onResume and restoreSelectedPoi if they come too soon after another tap.
            if (!CheckDoubleClick.isFastDoubleClick()) {
                switch (view.getId()) {
                    case R.id.hotel_poi_traffic:
                        onPoiTypeSelected(view, 19);
                        break;
                    case R.id.hotel_poi_dinner:
                        onPoiTypeSelected(view, 20);
                        break;
                    case R.id.hotel_poi_fun:
                        onPoiTypeSelected(view, 21);
                        break;
                    case R.id.hotel_poi_viewspot:
                        onPoiTypeSelected(view, 22);
                        break;
                    case R.id.hotel_poi_shopping:
                        onPoiTypeSelected(view, 23);
                        break;
                    case R.id.hotel_poi_hotel:
                        onPoiTypeSelected(view, 24);
                        break;
                    default:
                        break;
                }
            }
        }
    };
    /**
     * Shared by the locate button and the street-view button, told apart by view id.
     */
    private View.OnClickListener locateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.hotel_map_current_locate: // 我的位置
                    requestLocation();
                    break;
                case R.id.btn_map_street_view: // 查看街景
                    if (streetViewUrl != null) {
                        openStreetView();
                    } else {
                        CommonUtil.showToast("请看地图标注所在位置的街景！");
                    }
                    // After a street-view tap, the panel drops to the 246dp collapsed mode unless
                    // mapState is 1.
                    if (mapState != 1) {
                        setPanelMode(12);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentParams may later replace this page code for order-detail launches.
        PageCode = "hotel_oversea_detailmap";
        mNeedTabBar = true;
        super.onCreate(savedInstanceState);
        // The location manager is fetched before the views exist; requestLocation uses it later.
        locationManager = CTLocationManager.getInstance(this);
        setContentView(R.layout.hotel_detail_oversea_map_layout);
        // Intent data is read before the views are built, so poiCacheBean and poiType are ready
        // when initViews finishes with setPanelMode(11).
        readIntentParams();
        initViews();
    }

    /**
     * Finds and wires every control. The six category buttons are only bound when their container
     * exists, yet resetPoiButtonStyles and onPoiTypeSelected dereference them directly.
     */
    private void initViews() {
        // close按钮
        findViewById(R.id.hotel_detail_map_close).setOnClickListener(this);
        // 地图Webview容器
        mapWebView = (CtripWebView) findViewById(R.id.oversea_map_container);
        // 底部location按钮
        locateButton = (TextView) findViewById(R.id.hotel_map_current_locate);
        locateButton.setOnClickListener(locateClickListener);
        // 放大缩小按钮
        zoomInButton = findViewById(R.id.hotel_map_zoom_in);
        zoomOutButton = findViewById(R.id.hotel_map_zoom_out);
        zoomInButton.setOnClickListener(zoomClickListener);
        zoomOutButton.setOnClickListener(zoomClickListener);
        // 查看街景button
        streetViewButton = (TextView) findViewById(R.id.btn_map_street_view);
        streetViewButton.setOnClickListener(locateClickListener);
        // 滚动控件
        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        // 监听滑动过程中事件变化
        slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            // When collapsed, the list toggle shows again; only in mapState 1 is mode 12 recorded
            // here, because setPanelMode is skipped there.
            @Override
            public void onPanelCollapsed(View panel) {
                openListButton.setVisibility(View.VISIBLE);
                if (mapState == 1) {
                    panelMode = 12;
                }
            }

            @Override
            public void onPanelExpanded(View panel) {
                openListButton.setVisibility(View.INVISIBLE);
                panelMode = 13;
            }
        });
        dragHandle = findViewById(R.id.dragView);
        // poi列表和搜索框部分
        View poiView = findViewById(R.id.hotel_map_poi_search_content);
        if (null != poiView) {
            trafficButton = (TextView) poiView.findViewById(R.id.hotel_poi_traffic);
            trafficButton.setOnClickListener(poiClickListener);
            diningButton = (TextView) poiView.findViewById(R.id.hotel_poi_dinner);
            diningButton.setOnClickListener(poiClickListener);
            funButton = (TextView) poiView.findViewById(R.id.hotel_poi_fun);
            funButton.setOnClickListener(poiClickListener);
            sightseeingButton = (TextView) poiView.findViewById(R.id.hotel_poi_viewspot);
            sightseeingButton.setOnClickListener(poiClickListener);
            shoppingButton = (TextView) poiView.findViewById(R.id.hotel_poi_shopping);
            shoppingButton.setOnClickListener(poiClickListener);
            hotelButton = (TextView) poiView.findViewById(R.id.hotel_poi_hotel);
            hotelButton.setOnClickListener(poiClickListener);
        }
        // 列表开关
        openListButton = (SVGImageView) findViewById(R.id.hotel_map_poi_open_list_im);
        // The toggle sets panelMode first, then animates, so the recorded mode matches the
        // requested state even before the slide listener fires.
        openListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!slidingLayout.isPanelExpanded()) {
                    setPanelMode(13);
                    slidingLayout.expandPanel();
                } else {
                    setPanelMode(12);
                    slidingLayout.collapsePanel();
                }
            }
        });
        // poi列表
        poiListView = (ListView) findViewById(R.id.hotel_map_poi_list_view);
        // Inflated without a parent; its height is set explicitly from
        // NearbyFacilityUtil.getFooterHeight() because layout params from the XML root would not
        // apply.
        View footerView = LayoutInflater.from(this).inflate(R.layout.hotel_map_footer_view, null);
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, NearbyFacilityUtil.getFooterHeight()));
        poiListView.addFooterView(footerView);
        emptyView = findViewById(R.id.hotel_map_empty_view);
        loadFailLayout = emptyView.findViewById(R.id.load_fail_layout);
        resultLayout = emptyView.findViewById(R.id.map_result_layout);
        poiAdapter = new ctrip.android.hotel.view.inland.adapter.PoiListAdapter(this);
        // The ListView shows emptyView whenever the adapter has no rows; showEmptyState chooses
        // which of its two children is visible.
        poiListView.setEmptyView(emptyView);
        poiListView.setAdapter(poiAdapter);
        // Highlights the tapped row and, unless mapState is 1, opens the info window of the marker
        // with the same index.
        poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectListItem(position);
                if (mapState != 1) {
                    showPoiInfoWindow(position);
                }
            }
        });
        setPanelMode(11);
    }

    /**
     * Fills poiCacheBean and the hotel fields from one of two sources. A route URI wins:
     * HotelMapPoiSender parses it into the bean, and the bean's poiType, coordinates and name are
     * copied out. Otherwise each value comes from an intent extra, and the raw coordinate strings
     * are kept in the bean alongside their parsed doubles.
     */
    private void readIntentParams() {
        Intent intent = getIntent();
        Uri uri = ctrip.android.hotel.view.bus.BusRouteHelper.getRouteUri(OverseaHotelDetailMapActivity.this);
        poiCacheBean = new HotelMapPoiCacheBean();
        if (uri != null) {
            HotelMapPoiSender.getInstance().sendGetHotelDetailMapFromUrl(poiCacheBean, uri);
            poiType = poiCacheBean.poiType;
            showPoiSearch = true;
            latitude = StringUtil.toDouble(poiCacheBean.latitude);
            longitude = StringUtil.toDouble(poiCacheBean.longitude);
            hotelName = poiCacheBean.hotelName;
        } else {
            latitude = StringUtil.toDouble(intent.getStringExtra("mGeoLatStr"));
            longitude = StringUtil.toDouble(intent.getStringExtra("mGeoLongStr"));
            hotelName = intent.getStringExtra("hotelName");
            pageTag = intent.getStringExtra("hotel_page_tag");
            poiCacheBean.isShowPoiSearch = intent.getBooleanExtra("showPoiSearch", true);
            poiCacheBean.latitude = intent.getStringExtra("mGeoLatStr");
            poiCacheBean.longitude = intent.getStringExtra("mGeoLongStr");
            poiCacheBean.latitudeGoogle = intent.getStringExtra("mGeoLatStr_google");
            poiCacheBean.longitudeGoogle = intent.getStringExtra("mGeoLongStr_google");
            poiCacheBean.hotelName = intent.getStringExtra("hotelName");
            poiCacheBean.cityId = intent.getIntExtra("hotel_city_id", 0);
            poiCacheBean.hotelId = intent.getIntExtra("hotel_id", 0);
            poiCacheBean.hotelAddress = intent.getStringExtra("hotelAddress");
            // The page type arrives as a Serializable extra and is cast to the bean's enum; it
            // decides the page code just below.
            poiCacheBean.hotelPageType = (HotelMapPoiCacheBean.HotelPageType) intent.getSerializableExtra("pageName");
            poiType = intent.getIntExtra("PARAM_POI_LOCATION_ANCHOR", -1);
            if (poiCacheBean.hotelPageType == HotelMapPoiCacheBean.HotelPageType.OrderDetailMap) {
                PageCode = "hotel_oversea_orderdetail_map";
            }
            // The business type defaults to 2 when the extra is missing.
            poiCacheBean.hotelDataType = intent.getIntExtra("hotel_business_type", 2);
            showPoiSearch = poiCacheBean.isShowPoiSearch;
        }
        // Example: PARAM_POI_LOCATION_ANCHOR=0 gives poiType 24 and hasPoiAnchor true, so the
        // hotel category counts as pre-selected; an absent extra leaves -1 and no anchor.
        if (poiType != -1) {
            hasPoiAnchor = true;
            if (poiType == 0) {
                poiType = 24;
            }
        }
    }

    /**
     * The argument only decides which of the two loads may start; both callbacks read the field
     * poiType when they fire, so a category picked meanwhile decides which list is shown.
     */
    private void loadPoiList(int poiType) {
        if (showPoiSearch && NetworkStateUtil.checkNetworkState()) {
            // The hotel list and the other categories each load only once, guarded by
            // hotelPoiLoaded and poiListLoaded. The hotel callback redraws markers only if the
            // hotel button is currently selected and the data changed or nothing was loaded
            // before. Either answer fills the list with the places of the category now chosen.
            if (poiType == 24 && !hotelPoiLoaded) {
                NearbyFacilityUtil.loadNearbyFacilities(OverseaHotelDetailMapActivity.this, poiCacheBean, new NearbyFacilityUtil.SimpleLoadChangedListener() {
                    @Override
                    public void onPoiListLoaded(boolean success, boolean changed) {
                        // Only a successful hotel load sets the flag, so a failed one is tried
                        // again on the next hotel tap.
                        hotelPoiLoaded = success;
                        showEmptyState(success);
                        if (success) {
                            if ((hotelButton.getTag() != null && "has_selected_state".equals(hotelButton.getTag()))
                                    && (changed || !poiListLoaded)) {
                                populateMapItems(poiType);
                            } else if (hotelButton.getTag() == null) {
                                // Marks the hotel button as not selected when it had no tag yet,
                                // so later toggles compare against a known value.
                                hotelButton.setTag("no_selected_state");
                            }
                            poiListLoaded = true;
                            poiAdapter.setData(NearbyFacilityUtil.getFacilityList(poiCacheBean, OverseaHotelDetailMapActivity.this.poiType));
                        }
                    }
                });
            } else if (poiType != 24 && !poiListLoaded) {
                NearbyFacilityUtil.loadNearbyFacilities(OverseaHotelDetailMapActivity.this, poiCacheBean, new NearbyFacilityUtil.SimpleLoadChangedListener() {
                    @Override
                    public void onPoiListLoaded(boolean success, boolean changed) {
                        // This flag becomes true whatever the outcome, so the non-hotel request is
                        // issued at most once per activity.
                        poiListLoaded = true;
                        showEmptyState(success);
                        poiAdapter.setData(NearbyFacilityUtil.getFacilityList(poiCacheBean, OverseaHotelDetailMapActivity.this.poiType));
                    }
                });
            }
        }
    }

    private void dispatchPoiClick(View view, int poiType) {
        if (mapState == 2 || poiType == 19) {
            if ("has_selected_state".equals((String) view.getTag())) {
                Message message = messageHandler.obtainMessage();
                message.what = 6;
                message.arg1 = this.poiType;
                messageHandler.sendMessage(message);
            } else {
                Message message = messageHandler.obtainMessage();
                message.what = 10;
                messageHandler.sendMessage(message);
            }
        } else if (mapState == 7) {
            showSingleDialog("net_not_connected_dialog", getResources().getString(R.string.hotel_tips_title),
                    getString(R.string.hotel_unconnect_net_tip), "", false, false);
        }
    }

    /**
     * Returns to the hotel-only view: it clears the category, the list and the markers, re-adds
     * the hotel item, redraws the markers and pops the first info window.
     */
    final void reloadMap() {
        poiType = -1;
        mapItems.clear();
        clearMarkers();
        // mapItems has just been cleared, so the size test in fitMapToItemsAndCenter fails and no
        // span is sent; the centring below sets the view instead.
        fitMapToItemsAndCenter(mapItems, new ctrip.android.hotel.view.inland.model.LatLng(latitude, longitude));
        addCurrentLocationItem();
        addHighlightMarker(-1);
        showFirstInfoWindow();
        // Centres on item 0, which is the hotel whenever addCurrentLocationItem accepted its
        // coordinates.
        if (!mapItems.isEmpty()) {
            setMapCenterZoom2(mapItems.get(0).getLocation());
        }
    }

    /**
     * Adds the hotel coordinates read in readIntentParams, labelled with hotelName and an empty
     * distance, only when CTLocationUtil.isRightLocation accepts them.
     */
    private void addCurrentLocationItem() {
        if (CTLocationUtil.isRightLocation(latitude, longitude)) {
            ctrip.android.hotel.view.inland.model.LatLng myLocationLatlng = new ctrip.android.hotel.view.inland.model.LatLng(latitude, longitude);
            HotelItemModel hotelItemModel = new HotelItemModel(myLocationLatlng, hotelName, "");
            mapItems.add(hotelItemModel);
        }
    }

    /**
     * Handles a category tap. It starts the data load, resets every button's style, then either
     * highlights the new type or toggles the same one. The tag decides whether the list fills or
     * the panel shrinks, and for types 19 to 23 markers may be redrawn through messageHandler.
     */
    final void onPoiTypeSelected(final View view, final int type) {
        loadPoiList(type);
        // Every call resets all six buttons first, so only the branch below re-applies a
        // highlight.
        resetPoiButtonStyles();
        // Example: poiType 20 and dining tapped again with its tag "has_selected_state" gives the
        // first else-if, the tag becomes "no_selected_state", and updatePoiList(…, false) shrinks
        // the panel to mode 11.
        if (poiType != type || hasPoiAnchor) {
            hasPoiAnchor = false;
            poiType = type;
            switch (poiType) {
                case 19:    // 交通
                    trafficButton.setTextColor(Color.parseColor("#ffffff"));
                    trafficButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                case 20:    // 餐饮
                    diningButton.setTextColor(Color.parseColor("#ffffff"));
                    diningButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                case 21:    // 娱乐
                    funButton.setTextColor(Color.parseColor("#ffffff"));
                    funButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                case 22:    // 景点
                    sightseeingButton.setTextColor(Color.parseColor("#ffffff"));
                    sightseeingButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                case 23:    // 购物
                    shoppingButton.setTextColor(Color.parseColor("#ffffff"));
                    shoppingButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                case 24:    // 酒店
                    hotelButton.setTextColor(Color.parseColor("#ffffff"));
                    hotelButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                default:
                    // A type outside 19 to 24 leaves here before any tag change, list update or
                    // marker message.
                    return;
            }
            view.setTag("has_selected_state");
        } else if ("has_selected_state".equals((String) view.getTag())) {
            view.setTag("no_selected_state");
        } else {
            view.setTag("has_selected_state");
        }
        // The tag, not the style, decides the outcome: a selected tag fills the list from
        // poiCacheBean and opens the panel; otherwise the panel shrinks to its fixed strip.
        if ("has_selected_state".equals((String) view.getTag())) {
            updatePoiList(poiType, true);
        } else {
            updatePoiList(poiType, false);
        }
        // Hotels (24) are not drawn here; their markers come from the loadPoiList callback once
        // hotel data arrives.
        switch (poiType) {
            case 19:    // 交通
            case 20:    // 餐饮
            case 21:    // 娱乐
            case 22:    // 景点
            case 23:    // 购物
                boolean isFromTraffic = false;
                if (pageTag != null && pageTag.equals("hotel_map_traffic_info")) {
                    isFromTraffic = true;
                }
                // A traffic-info launch draws traffic markers whatever mapState is; other types,
                // or other launches, draw only when mapState is 2.
                if (pageTag != null && isFromTraffic && poiType == 19) {
                    if (isFromTraffic) {
                        Message message = messageHandler.obtainMessage();
                        message.what = 6;
                        message.arg1 = poiType;
                        messageHandler.sendMessage(message);
                    }
                } else if (mapState == 2) { // 地图poi点展示状态
                    Message message = messageHandler.obtainMessage();
                    message.what = 6;
                    message.arg1 = poiType;
                    messageHandler.sendMessage(message);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The poiType parameter is not read; the list always comes from the field this.poiType.
     */
    private void updatePoiList(int poiType, boolean isLoad) {
        if (isLoad) {
            final ArrayList<HotelNearbyFacilityInformationViewModel> facilityList = NearbyFacilityUtil.getFacilityList(poiCacheBean, this.poiType);
            poiAdapter.setData(facilityList);
            // Keeps an expanded (13) or collapsed-slidable (12) panel as it is, re-applying that
            // mode; only the fixed strip (11) is raised to mode 12.
            if (panelMode != 11) {
                setPanelMode(panelMode);
            } else {
                setPanelMode(12);
            }
        } else {
            setPanelMode(11);
        }
    }

    /**
     * Rebuilds the marker list in a fixed order: the hotel first when its coordinates are valid,
     * then each facility of the given type whose coordinates are valid. It then asks the page to
     * draw the markers, pops the first info window and fits the view to all items.
     */
    private void populateMapItems(int poiType) {
        // 清除所有地图Marker
        mapItems.clear();
        clearMarkers();
        final ArrayList<HotelNearbyFacilityInformationViewModel> facilityList = NearbyFacilityUtil.getFacilityList(poiCacheBean, poiType);
        // 当前位置marker
        if (CTLocationUtil.isRightLocation(latitude, longitude)) {
            ctrip.android.hotel.view.inland.model.LatLng myLocationLatlng = new ctrip.android.hotel.view.inland.model.LatLng(latitude, longitude);
            HotelItemModel hotelItemModel = new HotelItemModel(myLocationLatlng, hotelName, "");
            mapItems.add(hotelItemModel);
        }
        for (HotelNearbyFacilityInformationViewModel item : facilityList) {
            if (CTLocationUtil.isRightLocation(item.latitude, item.longitude)) {
                // 附近设施或景点marker
                ctrip.android.hotel.view.inland.model.LatLng mapPoiLatlng = new ctrip.android.hotel.view.inland.model.LatLng(Double.parseDouble(item.latitude), Double.parseDouble(item.longitude));
                HotelItemModel hotelItemModel = new HotelItemModel(mapPoiLatlng, item.name, item.distanceDisplayText);
                HotelItemModel discountPoiItem;
                // 优惠或返现icon
                if (item.hasDiscount) {
                    discountPoiItem = new HotelItemModel(mapPoiLatlng, item.name, item.distanceDisplayText, HotelState.Discount);
                    hotelItemModel = discountPoiItem;
                } else if (item.hasCashReturn) {
                    discountPoiItem = new HotelItemModel(mapPoiLatlng, item.name, item.distanceDisplayText, HotelState.CashReturn);
                    hotelItemModel = discountPoiItem;
                }
                mapItems.add(hotelItemModel);
            }
        }
        // 显示popup
        addHighlightMarker(-1);
        showFirstInfoWindow();
        // 调整地图中心和缩放级别(zoomToSpan)
        fitMapToItems(mapItems);
    }

    /**
     * Builds a bounding box over the items. left and bottom hold the largest and smallest
     * latitude, right and top the largest and smallest longitude; the ±1024 starting values lie
     * outside any real coordinate, so the first item always replaces them. Example: items at (1,
     * 10) and (3, 5) send zoomToSpan(1, 5, 3, 10). A single item centres at zoom 13, and an empty
     * list does nothing.
     */
    private void fitMapToItems(ArrayList<HotelItemModel> mapItems) {
        if (mapItems != null && mapItems.size() > 1) {
            double left = -1024.0;
            double bottom = 1024.0;
            double right = -1024.0;
            double top = 1024.0;
            for (int i = 0; i < mapItems.size(); i++) {
                ctrip.android.hotel.view.inland.model.LatLng poiLatLng = mapItems.get(i).getLocation();
                double x = poiLatLng.latitude;
                double y = poiLatLng.longitude;
                if (x > left) {
                    left = x;
                }
                if (x < bottom) {
                    bottom = x;
                }
                if (y > right) {
                    right = y;
                }
                if (y < top) {
                    top = y;
                }
            }
            zoomToSpan2(bottom, top, left, right);
        } else if (mapItems != null && mapItems.size() == 1) {
            // The single-item case reads the field mapItems, which is the same list that
            // populateMapItems passes in.
            setMapCenterAndZoom2(this.mapItems.get(0).getLocation(), 13);
        }
    }

    /**
     * Doubles are joined into the script text with Java's default formatting, and arguments are
     * passed in bottom-left, top-right order.
     */
    private void zoomToSpan2(double leftBottomLatitude, double leftBottomLongitude, double rightTopLatitude, double rightTopLongitude) {
        if (mapWebView != null) {
            mapWebView.loadUrl("javascript:zoomToSpan(" + leftBottomLatitude + "," + leftBottomLongitude + "," + rightTopLatitude + "," + rightTopLongitude + ")");
        }
    }

    /**
     * Opens the street-view screen through an implicit intent with a custom MIME type, limited to
     * this app's own package, passing streetViewUrl as an extra.
     */
    final void openStreetView() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setType("ctrip/soso_street_view");
        intent.setPackage(getPackageName());
        intent.putExtra("soso_street_url", streetViewUrl);
        startActivity(intent);
    }

    /**
     * The user's coordinates are the origin, labelled "current location", and the hotel is the
     * destination; the hotel's values fill both the plain and the _google keys.
     */
    void showMapNavigationDialog(CTCoordinate2D userLatlng) {
        Bundle destinationCoordinateBundle = new Bundle();
        destinationCoordinateBundle.putString("mGeoLatStr", String.valueOf(this.latitude));
        destinationCoordinateBundle.putString("mGeoLongStr", String.valueOf(this.longitude));
        destinationCoordinateBundle.putString("mGeoLatStr_google", String.valueOf(this.latitude));
        destinationCoordinateBundle.putString("mGeoLongStr_google", String.valueOf(this.longitude));
        MapNavigationUtil.getInstance(this).popMapNavigationDialog(String.valueOf(userLatlng.latitude),
                String.valueOf(userLatlng.longitude), "当前位置", destinationCoordinateBundle, poiCacheBean.hotelAddress, MapNavigationUtil.OverseaNav);
    }

    /**
     * A disabled location feature gets a toast. On Android 6 and later without fine-location
     * permission, the method asks for it and returns; onRequestPermissionsResult calls it again
     * once the permission is granted. Otherwise it shows a progress dialog and starts locating
     * with a LocationCallback bound to this activity.
     */
    final void requestLocation() {
        if (CTLocationUtil.isLocationFeatureEnabled(OverseaHotelDetailMapActivity.this)) {
            LogUtil.d("robin,show process dialog");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                    return;
                }
            }
            showProgressDialog("", getString(R.string.hotel_location_dialog_title),
                    "location_info_dialog", false, true, false);
            locationManager.startLocating(new LocationCallback(this));
        } else {
            CommonUtil.showToast(getString(R.string.hotel_locate_fail_prompt));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, and the request code is ignored; an empty or denied
        // result simply ends the flow.
        if (!CommonUtils.checkGrantResultsIsEmpty(grantResults) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * isRefresh controls whether the back key may dismiss the dialog.
     */
    private void showProgressDialog(final String title, final String message, final String dialogTag, final boolean isRefresh, final boolean bussinesscancelable, final boolean isSpaceable) {
        CtripDialogExchangeModel model;
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS,
                dialogTag);
        builder.setTag(dialogTag);
        builder.setDialogContext(message);
        builder.setBackable(isRefresh);
        builder.setSpaceable(isSpaceable);
        builder.setBussinessCancleable(bussinesscancelable);
        model = builder.creat();
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), model, null, OverseaHotelDetailMapActivity.this);
    }

    /**
     * Returns all six category buttons to the unselected colour and background; onPoiTypeSelected
     * then re-highlights at most one.
     */
    private void resetPoiButtonStyles() {
        trafficButton.setTextColor(Color.parseColor("#59c6f3"));
        diningButton.setTextColor(Color.parseColor("#59c6f3"));
        funButton.setTextColor(Color.parseColor("#59c6f3"));
        sightseeingButton.setTextColor(Color.parseColor("#59c6f3"));
        shoppingButton.setTextColor(Color.parseColor("#59c6f3"));
        hotelButton.setTextColor(Color.parseColor("#59c6f3"));
        trafficButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
        diningButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
        funButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
        sightseeingButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
        shoppingButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
        hotelButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onResume() {
        super.onResume();
        // Without a network a single-button dialog appears that neither back nor an outside tap
        // can dismiss; its button reaches onSingleBtnClick, which closes the page.
        if (!NetworkStateUtil.checkNetworkState()) {
            CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                    "dialog_no_network");
            builder.setDialogTitle(getString(R.string.hotel_tips_title));
            builder.setDialogContext(getString(R.string.hotel_unconnect_net_tip));
            builder.setSingleText(getString(R.string.hotel_dialog_ok));
            builder.setSpaceable(false);
            builder.setBackable(false);
            CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(),
                    null, OverseaHotelDetailMapActivity.this);
        } else {
            if (mapHtml == null) {
                mapHtml = MapPageLoader.getHotelMapInstance();
            }
            if (mapWebView != null && !mapPageLoaded) {
                // The interfaces are added before the page loads so that the loaded page's scripts
                // can reach "console" and "mapDAO".
                mapWebView.addJavascriptInterface(MapConsoleBridge.getInstance(), "console");
                mapWebView.addJavascriptInterface(new MapDAO(this), "mapDAO");
                mapWebView.loadDataWithBaseURL("", mapHtml.getHtml(), "text/html", "utf-8", "");
                mapPageLoaded = true;
            }
            // A resume of a traffic-info page clicks the traffic button unless traffic is already
            // selected; the click passes through the double-click guard and the toggle in
            // onPoiTypeSelected.
            if ("hotel_map_traffic_info".equals(pageTag)
                    && !(poiType == 19 && "has_selected_state".equals(trafficButton.getTag()))) {
                trafficButton.performClick();
            }
        }
    }

    /**
     * Only the close button uses this listener; it logs the back action and then replays a back
     * key press through onKeyDown.
     */
    @Override
    public void onClick(View v) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripActionLogUtil.logCode("c_back");
            onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {

    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Only the no-network dialog closes the page; other single-button dialogs just dismiss.
        if ("dialog_no_network".equals(tag)) {
            finishCurrentActivity();
        }
    }

    // 根据typeId给出与poi marker对应的icon路径
    final String getPoiIconUrl(int type) {
        // Types outside 19 to 24, including -1, fall back to this default asset.
        String iconUrl = "file:///android_asset/map_smal_normal.png";
        switch (type) {
            case 19: // 交通
                iconUrl = "file:///android_asset/hotel_icon_poi_traffic.png";
                break;
            case 20: // 餐饮
                iconUrl = "file:///android_asset/hotel_icon_poi_food.png";
                break;
            case 21: // 娱乐
                iconUrl = "file:///android_asset/hotel_icon_poi_entertainment.png";
                break;
            case 22: // 景点
                iconUrl = "file:///android_asset/common_icon_poi_tourist.png";
                break;
            case 23: // 购物
                iconUrl = "file:///android_asset/hotel_icon_poi_shop.png";
                break;
            case 24: // 酒店
                iconUrl = "file:///android_asset/hotel_s_map_normal.png";
                break;
        }
        return iconUrl;
    }

    private HotelNearbyFacilityInformationViewModel findFacilityByName(
            ArrayList<HotelNearbyFacilityInformationViewModel> list, String name) {
        HotelNearbyFacilityInformationViewModel result = new HotelNearbyFacilityInformationViewModel();
        for (HotelNearbyFacilityInformationViewModel facilityItem : list) {
            if (facilityItem.name.equals(name)) {
                result = facilityItem;
                break;
            }
        }
        return result;
    }

    /**
     * Negative or out-of-range indexes, including the footer row's position, are ignored.
     * Otherwise the adapter is reloaded with that row marked and the list scrolls to it.
     */
    final void selectListItem(int index) {
        if (index >= 0) {
            final ArrayList<HotelNearbyFacilityInformationViewModel> facilityList = NearbyFacilityUtil.getFacilityList(poiCacheBean, poiType);
            if (facilityList != null && !facilityList.isEmpty()) {
                if (index >= 0 && index < facilityList.size()) {
                    poiAdapter.setDataWithSelection(facilityList, index);
                    poiListView.setSelection(index);
                }
            }
        }
    }

    /**
     * Stores the mode and then applies it. Mode 11 disables sliding at a 47dp strip. Mode 12
     * allows sliding at 246dp and collapses an expanded panel. Mode 13 allows sliding and expands,
     * keeping whatever peek height was set before. Any other value is stored but changes nothing.
     */
    final void setPanelMode(int panelMode) {
        this.panelMode = panelMode;
        if (this.panelMode == 11) {
            slidingLayout.setSlidingEnabled(false);
            slidingLayout.setPanelHeight(DeviceInfoUtil.getPixelFromDip(47));
        } else if (this.panelMode == 12) {
            slidingLayout.setSlidingEnabled(true);
            slidingLayout.setPanelHeight(DeviceInfoUtil.getPixelFromDip(246));
            if (slidingLayout.isPanelExpanded()) {
                slidingLayout.collapsePanel();
            }
        } else if (this.panelMode == 13) {
            slidingLayout.setSlidingEnabled(true);
            if (!slidingLayout.isPanelExpanded()) {
                slidingLayout.expandPanel();
            }
        }
    }

    /**
     * Opens the navigation chooser from the hotel to the given facility. The hotel's raw
     * coordinate strings and address form the origin, and the facility's coordinates fill both
     * destination key pairs under its name.
     */
    public void navigateToFacility(HotelNearbyFacilityInformationViewModel hotelNearbyFacilityInformationViewModel) {
        Bundle destinationCoordinateBundle = new Bundle();
        destinationCoordinateBundle.putString("mGeoLatStr", hotelNearbyFacilityInformationViewModel.latitude);
        destinationCoordinateBundle.putString("mGeoLongStr", hotelNearbyFacilityInformationViewModel.longitude);
        destinationCoordinateBundle.putString("mGeoLatStr_google", hotelNearbyFacilityInformationViewModel.latitude);
        destinationCoordinateBundle.putString("mGeoLongStr_google", hotelNearbyFacilityInformationViewModel.longitude);
        LogUtil.d("tag", "destinationCoordinateBundle" + "latitude" + hotelNearbyFacilityInformationViewModel.latitude +
                "longitude" + hotelNearbyFacilityInformationViewModel.longitude + "name:" + hotelNearbyFacilityInformationViewModel.address);
        MapNavigationUtil.getInstance(this).popMapNavigationDialog(poiCacheBean.latitude,
                poiCacheBean.longitude, poiCacheBean.hotelAddress,
                destinationCoordinateBundle, hotelNearbyFacilityInformationViewModel.name, MapNavigationUtil.OverseaNav);
    }

    // 重新显示选中的poi的popup
    final void restoreSelectedPoi() {
        // Starts again from the hotel-only marker, centred at zoom 13, before the remembered
        // category is replayed.
        mapItems.clear();
        addCurrentLocationItem();
        addHighlightMarker(-1);
        if (mapItems != null && !mapItems.isEmpty()) {
            setMapCenterAndZoom2(mapItems.get(0).getLocation(), 13);
            showFirstInfoWindow();
        }
        // Replays the stored category as a button click, which goes through the double-click guard
        // and onPoiTypeSelected. Because poiType already equals that type, the click toggles the
        // button's tag rather than re-highlighting it.
        if (poiType != -1) {
            switch (poiType) {
                case 19:    // 交通
                    trafficButton.performClick();
                    break;
                case 20:    // 餐饮
                    diningButton.performClick();
                    break;
                case 21:    // 娱乐
                    funButton.performClick();
                    break;
                case 22:    // 景点
                    sightseeingButton.performClick();
                    break;
                case 23:    // 购物
                    shoppingButton.performClick();
                    break;
                case 24:    // 酒店
                    hotelButton.performClick();
                default:
                    break;
            }
        }
    }

    /**
     * On success the result area is shown and the failure area hidden. On failure the reverse
     * happens, HotelUtils.handlePoiEmpty is told the current poiType, and the "no nearby info"
     * text is set. Visibility is only changed when it differs.
     */
    private void showEmptyState(boolean hasResult) {
        TextView emptyText;
        if (hasResult) {
            if (resultLayout.getVisibility() != View.VISIBLE) {
                resultLayout.setVisibility(View.VISIBLE);
            }
            if (loadFailLayout.getVisibility() != View.GONE) {
                loadFailLayout.setVisibility(View.GONE);
            }
        } else {
            // 显示loadfail
            if (loadFailLayout.getVisibility() != View.VISIBLE) {
                loadFailLayout.setVisibility(View.VISIBLE);
            }
            if (resultLayout.getVisibility() != View.GONE) {
                resultLayout.setVisibility(View.GONE);
            }
            HotelUtils.handlePoiEmpty(OverseaHotelDetailMapActivity.this, poiType);
            emptyText = (TextView) loadFailLayout.findViewById(R.id.oops_empty_content);
            if (null != emptyText) {
                emptyText.setText("暂无周边信息");
            }
        }
    }

    /**
     * The tag passed here comes back to onSingleBtnClick, which only acts on "dialog_no_network".
     */
    protected void showSingleDialog(final String dialogTag, final String dialogTitle, final String dialogContent, final String singleBtnText, final boolean isSpaceable, final boolean isBackable) {
        CtripDialogExchangeModel model;
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                dialogTag);
        builder.setDialogContext(dialogContent);
        builder.setTag(dialogTag);
        builder.setDialogTitle(dialogTitle);
        builder.setBackable(isBackable);
        builder.setSpaceable(isSpaceable);
        builder.setSingleText(singleBtnText);
        model = builder.creat();
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(),
                model, null, OverseaHotelDetailMapActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Like fitMapToItems, but it also widens the box to include currentLocation, and it accepts
     * one item when a location is given. Example: one item at (2, 8) and location (4, 6) send
     * zoomToSpan(2, 6, 4, 8). An empty list sends nothing.
     */
    private void fitMapToItemsAndCenter(ArrayList<HotelItemModel> mapItems, ctrip.android.hotel.view.inland.model.LatLng currentLocation) {
        if (mapItems != null && (mapItems.size() > 1 || mapItems.size() == 1 && currentLocation != null)) {
            double left = -1024.0;
            double bottom = 1024.0;
            double right = -1024.0;
            double top = 1024.0;
            for (int i = 0; i < mapItems.size(); i++) {
                ctrip.android.hotel.view.inland.model.LatLng poiLatLng = mapItems.get(i).getLocation();
                double x = poiLatLng.latitude;
                double y = poiLatLng.longitude;
                if (x > left) {
                    left = x;
                }
                if (x < bottom) {
                    bottom = x;
                }
                if (y > right) {
                    right = y;
                }
                if (y < top) {
                    top = y;
                }
            }
            if (currentLocation != null) {
                if (currentLocation.latitude > left) {
                    left = currentLocation.latitude;
                }
                if (currentLocation.latitude < bottom) {
                    bottom = currentLocation.latitude;
                }
                if (currentLocation.longitude > right) {
                    right = currentLocation.longitude;
                }
                if (currentLocation.longitude < top) {
                    top = currentLocation.longitude;
                }
            }
            zoomToSpan2(bottom, top, left, right);
        }
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages run on the main looper. what 6 redraws markers for the type in arg1, and what 10
     * calls reloadMap.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 6: {
                    ArrayList<HotelNearbyFacilityInformationViewModel> facilityList = NearbyFacilityUtil.getFacilityList(poiCacheBean, message.arg1);
                    // Markers are redrawn only when that type has facilities and the bean holds a
                    // non-empty hotel name; otherwise the current markers stay.
                    if (facilityList != null && !facilityList.isEmpty() &&
                            !StringUtil.emptyOrNull(poiCacheBean.hotelName)) {
                        populateMapItems(message.arg1);
                    }
                    break;
                }
                case 10: {
                    reloadMap();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Each helper from here on turns one map command into a javascript: URL run in the loaded
     * page, and does nothing when the web view is null.
     */
    private void showFirstInfoWindow() {
        if (mapWebView != null) {
            mapWebView.loadUrl("javascript:firstShowInfoWindow()");
            LogUtil.d("tag", "popHotelName:");
        }
    }

    final void showPoiInfoWindow(int markerIndex) {
        if (mapWebView != null) {
            mapWebView.loadUrl("javascript:showHotelPoiInfoWindow(" + markerIndex + ")");
        }
    }

    private void clearMarkers() {
        if (mapWebView != null) {
            mapWebView.loadUrl("javascript:clearMarker()");
        }
    }

    /**
     * The index is passed through as given; every call in this class passes -1.
     */
    final void addHighlightMarker(int hMarkerIndex) {
        if (mapWebView != null) {
            mapWebView.loadUrl("javascript:addMarkerWithHightLight(" + hMarkerIndex + ")");
        }
    }

    private void setMapCenterAndZoom2(ctrip.android.hotel.view.inland.model.LatLng target, int zoom) {
        if (mapWebView != null) {
            mapWebView.loadUrl("javascript:setMapCenterAndZoom(" + target.latitude + "," + target.longitude + "," + zoom + ")");
        }
    }

    private void setMapCenter2(ctrip.android.hotel.view.inland.model.LatLng target) {
        if (mapWebView != null) {
            mapWebView.loadUrl("javascript:setMapCenter(" + target.latitude + "," + target.longitude + ")");
        }
    }

    /**
     * Sends only the centre point, with no zoom level, unlike setMapCenterAndZoom2.
     */
    private void setMapCenterZoom2(ctrip.android.hotel.view.inland.model.LatLng target) {
        if (mapWebView != null) {
            mapWebView.loadUrl("javascript:setMapCenterZoom(" + target.latitude + "," + target.longitude + ")");
        }
    }
}
