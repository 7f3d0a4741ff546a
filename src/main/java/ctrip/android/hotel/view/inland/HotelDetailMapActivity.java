/*
 * Shows a hotel's position on an AMap 2D map and lets the user browse nearby places by category
 * (tab types 19 to 24), as markers and in a sliding list. initObjects fills poiCacheBean from a
 * route URI, passed view data or intent extras and chooses the coordinates; setupChildViews wires
 * the map, panel, tabs and list; onAMapLoaded then adds the hotel marker through handler message
 * 1. A tab click sets poiType, fetches data once through NearbyFacilityUtil, and the request
 * callbacks post handler messages 2 to 5 that build marker options and show the markers and list
 * for poiType. Marker taps and list taps share currentMarker and selectedMarker so that the map
 * and the list highlight the same entry. The locate button gets the user's position and opens a
 * navigation dialog toward the hotel.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.view.common.tools.CommonUtils;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.database.repository.CityCalendarRepository;
import ctrip.android.hotel.sender.hotel.HotelMapPoiSender;
import ctrip.android.hotel.view.bus.BusRouteHelper;
import ctrip.android.hotel.view.common.view.SlidingUpPanelLayout;
import ctrip.android.hotel.view.inland.adapter.PoiListAdapter;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean.HotelPageType;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.map.MapNavigationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.map.AMapUtil;
import ctrip.base.logical.util.map.CtripBaseMapActivity;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the marker-click, info-window-click and dialog-button callbacks, so the map and the
 * dialogs shown here report back to this activity.
 */
public class HotelDetailMapActivity extends CtripBaseMapActivity implements AMap.OnInfoWindowClickListener,
		AMap.OnMarkerClickListener, CtripExcuteDialogFragmentCallBack {

	/**
	 * Holds the btn_hotel_north_up view. Its clicks go to startLocating2 through tabClickListener;
	 * street view opens from streetViewLink instead.
	 */
	private TextView streetViewButton;

	/**
	 * Empty view of poiListView, shown only while the adapter has no rows; setListEmptyState
	 * switches between its loading and fail children.
	 */
	private View emptyView;

	private View loadingLayout;

	private View loadFailLayout;

	/**
	 * Currently selected tab type: -1 for none, 19 to 24 for the six tabs. An incoming 0 is turned
	 * into 24 in initObjects.
	 */
	int poiType = -1;

	ListView poiListView;

	PoiListAdapter poiAdapter;

	View dragView;

	// 11: 普通态, 12: 可滑动态, 13: 收起态
	int panelState = 11;

	/**
	 * True when poiType came from the intent or URI, so the first click on that tab selects it
	 * instead of toggling it off.
	 */
	private boolean poiTypeFromIntent = false;

	private SlidingUpPanelLayout slidingPanel;

	/**
	 * Visible only while streetViewUrl is non-empty; onResume and preparePoiMarkers both apply
	 * that rule.
	 */
	private TextView streetViewLink;

	/**
	 * This list and the five below hold the markers that addMarkers put on the map for one tab, in
	 * facility-list order, so a list position and a marker index refer to the same place;
	 * getPoiMarkers picks one list by poiType.
	 */
	private ArrayList<Marker> trafficMarkers = new ArrayList<Marker>();

	private ArrayList<Marker> restaurantMarkers = new ArrayList<Marker>();

	private ArrayList<Marker> entertainmentMarkers = new ArrayList<Marker>();

	private ArrayList<Marker> shoppingMarkers = new ArrayList<Marker>();

	private ArrayList<Marker> viewspotMarkers = new ArrayList<Marker>();

	private ArrayList<Marker> hotelMarkers = new ArrayList<Marker>();

	/**
	 * These six lists are copies of the bean's result lists, refilled by preparePoiMarkers and
	 * prepareHotelMarkers before marker options are built from them.
	 */
	ArrayList<HotelNearbyFacilityInformationViewModel> trafficList = new ArrayList<HotelNearbyFacilityInformationViewModel>();

	ArrayList<HotelNearbyFacilityInformationViewModel> restaurantList = new ArrayList<HotelNearbyFacilityInformationViewModel>();

	ArrayList<HotelNearbyFacilityInformationViewModel> entertainmentList = new ArrayList<HotelNearbyFacilityInformationViewModel>();

	ArrayList<HotelNearbyFacilityInformationViewModel> viewspotList = new ArrayList<HotelNearbyFacilityInformationViewModel>();

	ArrayList<HotelNearbyFacilityInformationViewModel> shoppingList = new ArrayList<HotelNearbyFacilityInformationViewModel>();

	ArrayList<HotelNearbyFacilityInformationViewModel> hotelList = new ArrayList<HotelNearbyFacilityInformationViewModel>();

	/**
	 * Single store for the hotel fields and the nearby results; requestNearbyFacilities is handed
	 * this bean and the prepare methods and list lookups read from it.
	 */
	HotelMapPoiCacheBean poiCacheBean;

	/**
	 * Starts from the intent extra and is replaced by the bean's sosoUrl once a nearby load
	 * succeeds.
	 */
	private String streetViewUrl = "";

	// 0: 未加载, 2: POI加载成功, 3: POI加载失败
	int mapMode = 0;

	/**
	 * Zoom recorded after markers are shown; a list tap recenters at this zoom, and camera-finish
	 * events compare against it.
	 */
	private float lastZoom = 0.0F;

	/**
	 * Set when a camera move ends at a different zoom and cleared whenever showPoiMarkers records
	 * a new zoom.
	 */
	private boolean cameraPending = false;

	boolean initialized = true;

	boolean locationRequested = false;

	/**
	 * Blocks a second request for tabs 19 to 23 while one is running or after success; message 3
	 * resets it so a later click can retry.
	 */
	private boolean poiRequested = false;

	boolean hotelRequestPending = false;

	/**
	 * Same guard as poiRequested, for the hotel tab 24 only; message 5 resets it on failure.
	 */
	private boolean hotelPoiRequested = false;

	TextView trafficTab;

	TextView dinnerTab;

	TextView funTab;

	TextView viewspotTab;

	TextView shoppingTab;

	TextView hotelTab;

	/**
	 * Tapping it reopens the list for the current poiType.
	 */
	SVGImageView openListButton;

	/**
	 * One listener serves the hotel anchor, locate and street-view buttons, told apart by view id.
	 */
	private View.OnClickListener tabClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btn_hotel_detail_anchor) {
				// 回到酒店位置
				setMapCenter(toLatLng(latitudeStr, longitudeStr), 15.0F);
			} else if (v.getId() == R.id.btn_hotel_north_up) {
				// Starts locating; a successful fix opens the navigation dialog in
				// navigateToHotel.
				startLocating2();
			} else if (v.getId() == R.id.btn_map_street_view) {
				openStreetView();
			}
		}
	};

	/**
	 * Sends an implicit intent with a custom MIME type, limited to this app's package so only an
	 * activity inside the app can receive it, carrying the street-view URL. Also reached from the
	 * positive button of no_wifi_dialog.
	 */
	final void openStreetView() {
		Intent it = new Intent(Intent.ACTION_VIEW);
		it.setType("ctrip/soso_street_view");
		it.setPackage(getPackageName());
		it.putExtra("soso_street_url", streetViewUrl);
		startActivity(it);
	}

	/**
	 * Runs all map and list work from the request and map-loaded callbacks. Each callback posts
	 * here with zero delay, so the work happens in handleMessage rather than inside the callback.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			// Map has loaded: place the hotel marker with centering, then start fetching a type
			// preselected by the intent.
			case 1:
				// 地图加载完成，添加酒店标记
				addLocationMarker(0);
				if (poiType != -1) {
					loadPoiData(poiType);
				}
				break;
			case 2:
				// 周边POI加载成功
				mapMode = 2;
				// Each load brings the places and the hotels (requestNearbyFacilities), so messages 2
				// and 4 both prepare both marker lists.
				preparePoiMarkers();
				prepareHotelMarkers();
				// Tabs 19 to 23 are shown on message 2; the hotel tab waits for its own message 4.
				if (poiType != -1 && poiType != 24) {
					showPoiMarkers(poiType);
					showPoiList(poiType, true);
				}
				// Switches the empty view to its no-data form; it appears only if the adapter
				// ended up with no rows.
				setListEmptyState(false);
				break;
			case 3:
				// 周边POI加载失败
				mapMode = 3;
				// mapMode 3 also makes onPoiTabClick check the network and warn when offline.
				poiRequested = false;
				setListEmptyState(false);
				break;
			case 4:
				// 周边酒店加载成功
				mapMode = 2;
				preparePoiMarkers();
				prepareHotelMarkers();
				if (poiType == 24) {
					showPoiMarkers(poiType);
					showPoiList(poiType, true);
				}
				setListEmptyState(false);
				break;
			case 5:
				// 周边酒店加载失败
				hotelPoiRequested = false;
				setListEmptyState(false);
				break;
			case 6:
				// 取消POI选择后重新添加酒店标记，不移动地图中心
				addLocationMarker(2);
				break;
			}
		}
	};

	/**
	 * 加载POI数据
	 * 
	 * @param type
	 */
	private void loadPoiData(final int type) {
		// Requests nothing when POI search is off or the network is down, so no handler message
		// follows in that case.
		if (showPoiSearch && NetworkStateUtil.checkNetworkState()) {
			// The hotel tab and the other five use separate flags and separate result messages.
			// Example: clicking traffic then dinner sends one request, since poiRequested is
			// already true by the second click.
			if (type == 24 && !hotelPoiRequested) {
				hotelPoiRequested = true;
				NearbyFacilityUtil.requestNearbyFacilities(this, poiCacheBean, new NearbyFacilityUtil.PoiRequestCallback() {
					@Override
					public void onPoiRequestSucceeded() {
						// Posting with zero delay hands the result to handleMessage instead of
						// acting inside the callback.
						handler.sendEmptyMessageDelayed(4, 0);
					}

					@Override
					public void onPoiRequestFailed() {
						handler.sendEmptyMessageDelayed(5, 0);
					}
				});
			} else if (type != 24 && !poiRequested) {
				poiRequested = true;
				NearbyFacilityUtil.requestNearbyFacilities(this, poiCacheBean, new NearbyFacilityUtil.PoiRequestCallback() {
					@Override
					public void onPoiRequestSucceeded() {
						handler.sendEmptyMessageDelayed(2, 0);
					}

					@Override
					public void onPoiRequestFailed() {
						handler.sendEmptyMessageDelayed(3, 0);
					}
				});
			}
		}
	}

	/**
	 * Runs after loadPoiData. Markers are shown or cleared only once data is loaded (mapMode 2) or
	 * for traffic, whose options list exists from the start; in mapMode 0 it does nothing and the
	 * handler shows the markers when data arrives.
	 */
	private void onPoiTabClick(View v, int type) {
		if (mapMode == 2 || type == 19) {
			// The tag was just set by selectPoiTab: has_selected_state means show, any other value
			// means the tab was toggled off.
			if ("has_selected_state".equals((String) v.getTag())) {
				// show markers and list of the selected type
				showPoiMarkers(poiType);
				showPoiList(poiType, true);
				setListEmptyState(false);
			} else {
				// deselected: clear POI markers
				clearPoiSelection();
			}
		} else if (mapMode == 3) {
			if (!NetworkStateUtil.checkNetworkState()) {
				// Only the offline case gets a dialog; a failed load while online leaves the empty
				// view's no-data text.
				showErrorInfo("net_not_connected_dialog", getResources().getString(2131296661),
						getString(R.string.hotel_unconnect_net_tip), "", false, false);
			}
		}
	}

	/**
	 * Copied from the bean in initObjects; false keeps loadPoiData from ever sending a request.
	 */
	boolean showPoiSearch;

	@Override
	public void initObjects() {
		PageCode = "hotel_inland_detailmap";
		Uri uri = BusRouteHelper.getRouteUri(this);
		if (uri != null) {
			poiCacheBean = new HotelMapPoiCacheBean();
			// The sender parses the URI into the new bean, including its poiType.
			HotelMapPoiSender.getInstance().sendGetHotelDetailMapFromUrl(poiCacheBean, uri);
			poiType = poiCacheBean.poiType;
		} else {
			if (mViewData != null && mViewData instanceof HotelMapPoiCacheBean) {
				poiCacheBean = (HotelMapPoiCacheBean) mViewData;
			}
		}

		// Intent extras are read only when neither the URI nor view data gave a bean;
		// streetViewUrl is set only on this path.
		if (poiCacheBean == null) {
			poiCacheBean = new HotelMapPoiCacheBean();
			Intent mIntent = getIntent();
			poiCacheBean.isShowPoiSearch = mIntent.getBooleanExtra("showPoiSearch", true);
			poiCacheBean.latitude = mIntent.getStringExtra("mGeoLatStr");
			poiCacheBean.longitude = mIntent.getStringExtra("mGeoLongStr");
			poiCacheBean.latitudeGoogle = mIntent.getStringExtra("mGeoLatStr_google");
			poiCacheBean.longitudeGoogle = mIntent.getStringExtra("mGeoLongStr_google");
			poiCacheBean.hotelName = mIntent.getStringExtra("hotelName");
			poiCacheBean.hotelAddress = mIntent.getStringExtra("hotelAddress");
			poiCacheBean.hotelAdditionalInfo = mIntent.getStringExtra("hotelAdditionalInfo");
			poiCacheBean.cityId = mIntent.getIntExtra("hotel_city_id", 0);
			poiCacheBean.hotelId = mIntent.getIntExtra("hotel_id", 0);
			poiCacheBean.hotelDataType = mIntent.getIntExtra("hotel_business_type", 1);
			poiCacheBean.hotelPageType = (HotelPageType) (mIntent.getSerializableExtra("pageName"));
			poiType = mIntent.getIntExtra("PARAM_POI_LOCATION_ANCHOR", -1);
			streetViewUrl = mIntent.getStringExtra("soso_street_url");
		}

		// The order-detail variant of the page uses its own page code.
		if (poiCacheBean.hotelPageType == HotelPageType.OrderDetailMap) {
			PageCode = "hotel_inland_orderdetail_map";
		}

		latitudeStr = poiCacheBean.latitude;
		longitudeStr = poiCacheBean.longitude;
		// Both plain values are replaced by the Google pair if either is empty. Example: latitude
		// "31.2" with an empty longitude uses both Google values.
		if (TextUtils.isEmpty(latitudeStr) || TextUtils.isEmpty(longitudeStr)) {
			latitudeStr = poiCacheBean.latitudeGoogle;
			longitudeStr = poiCacheBean.longitudeGoogle;
		}

		showPoiSearch = poiCacheBean.isShowPoiSearch;

		if (poiType != -1) {
			poiTypeFromIntent = true;
			// 0 selects the hotel tab, 24.
			if (poiType == 0) {
				poiType = 24;
			}
		}

		// On invalid coordinates a single-button dialog is shown; its tag
		// invalid_coordinate_dialog makes onSingleBtnClick finish the activity.
		if (!CTLocationUtil.isRightLocation(latitudeStr, longitudeStr)) {
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.SINGLE, "invalid_coordinate_dialog");
			dialogModelBuilder.setDialogContext(getString(R.string.hotel_map_cannot_get_hotel_position));
			dialogModelBuilder.setBackable(false);
			dialogModelBuilder.setSpaceable(false);
			dialogModelBuilder.setSingleText(getString(R.string.app_btn_ok));
			CtripDialogManager.showDialogFragment(getSupportFragmentManager(), dialogModelBuilder.creat(), null, this);
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.hotel_detail_map_layout);
	}

	@Override
	public void setupChildViews() {

		// The map is looked up from the fragment only the first time, so later calls reuse
		// mMapFragment and mAMap.
		if (mMapFragment == null) {
			mMapFragment = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.hotel_detail_map);
			if (mAMap == null) {
				mAMap = mMapFragment.getMap();
			}
		}
		// Without a map nothing below is wired, including the list, tabs and panel.
		if (mMapFragment == null || mAMap == null) {
			return;
		}

		mAMap.setOnMarkerClickListener(this);
		// The adapter gets this activity twice, as context and as callback target.
		mAMap.setInfoWindowAdapter(new HotelMapInfoWindowAdapter(this, this));
		mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

			@Override
			public void onCameraChange(CameraPosition position) {
			}

			@Override
			public void onCameraChangeFinish(CameraPosition position) {
				// 缩放级别变化后标记为待刷新
				if (position.zoom != lastZoom) {
					cameraPending = true;
				}
			}
		});

		slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);

		slidingPanel.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

			@Override
			public void onPanelSlide(int type, int tag) {
				// A collapsed panel is recorded as state 13; a stop event moves state 11 to 12 and
				// leaves 12 and 13 as they are.
				if (type == SlidingUpPanelLayout.TYPE_PANEL_COLLAPSED) {
					setPanelState(13);
				} else if (type == SlidingUpPanelLayout.TYPE_PANEL_STOP) {
					// 判断从什么状态过来
					if (panelState == 11) {
						// 如果从列表态，则panel状态为可滑动
						setPanelState(12);
					}
				}

			}
		});
		findViewById(R.id.btn_hotel_detail_anchor).setOnClickListener(tabClickListener);
		streetViewButton = (TextView) findViewById(R.id.btn_hotel_north_up);
		streetViewButton.setOnClickListener(tabClickListener);

		streetViewLink = (TextView) findViewById(R.id.btn_map_street_view);
		streetViewLink.setOnClickListener(tabClickListener);

		mZoomInBtn = findViewById(R.id.hotel_map_zoom_in);
		mZoomOutBtn = findViewById(R.id.hotel_map_zoom_out);
		mZoomInBtn.setOnClickListener(mZoomChangeListener);
		mZoomOutBtn.setOnClickListener(mZoomChangeListener);

		dragView = findViewById(R.id.dragView);

		View poiSearchContent = findViewById(R.id.hotel_map_poi_search_content);

		if (poiSearchContent != null) {
			trafficTab = (TextView) poiSearchContent.findViewById(R.id.hotel_poi_traffic);
			trafficTab.setOnClickListener(poiTabClickListener);

			dinnerTab = (TextView) poiSearchContent.findViewById(R.id.hotel_poi_dinner);
			dinnerTab.setOnClickListener(poiTabClickListener);

			funTab = (TextView) poiSearchContent.findViewById(R.id.hotel_poi_fun);
			funTab.setOnClickListener(poiTabClickListener);

			viewspotTab = (TextView) poiSearchContent.findViewById(R.id.hotel_poi_viewspot);
			viewspotTab.setOnClickListener(poiTabClickListener);

			shoppingTab = (TextView) poiSearchContent.findViewById(R.id.hotel_poi_shopping);
			shoppingTab.setOnClickListener(poiTabClickListener);

			hotelTab = (TextView) poiSearchContent.findViewById(R.id.hotel_poi_hotel);
			hotelTab.setOnClickListener(poiTabClickListener);
		}

		openListButton = (SVGImageView) findViewById(R.id.hotel_map_poi_open_list_im);
		openListButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPoiList(poiType, true);
			}
		});

		poiListView = (ListView) findViewById(R.id.hotel_map_poi_list_view);

		// The footer's height comes from NearbyFacilityUtil; it adds blank space below the last
		// row.
		View footerView = LayoutInflater.from(this).inflate(R.layout.hotel_map_footer_view, null);
		footerView
				.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, NearbyFacilityUtil.getFooterHeight()));

		emptyView = findViewById(R.id.hotel_map_empty_view);
		loadFailLayout = emptyView.findViewById(R.id.load_fail_layout);
		loadingLayout = emptyView.findViewById(R.id.loading_layout);

		// Added before setAdapter, which older Android versions require for footers.
		poiListView.addFooterView(footerView);
		poiAdapter = new PoiListAdapter(this);
		poiListView.setEmptyView(emptyView);

		poiListView.setAdapter(poiAdapter);

		poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions count headers and the footer. Example: with no headers, tapping row 3
				// selects marker 3, while tapping the footer gives a position equal to the marker
				// count and is ignored.
				int index = position - poiListView.getHeaderViewsCount();
				ArrayList<Marker> markers = getPoiMarkers();
				if (markers == null || index < 0 || index >= markers.size()) {
					return;
				}
				Marker marker = markers.get(index);
				updateSelectedMarker(marker, (HotelNearbyFacilityInformationViewModel) marker.getObject());
				scrollToPoi(index);
				// Recenters on the tapped place without changing the zoom, using lastZoom.
				setMapCenter(marker.getPosition(), lastZoom);
			}
		});

		// Starts in state 11: a 47dp strip with sliding disabled.
		setPanelState(11);
	}

	/**
	 * State 11 locks the panel at 47dp; 12 unlocks it at 246dp and collapses it if expanded; 13
	 * unlocks and expands it. Any other value is stored but changes nothing.
	 */
	final void setPanelState(int state) {
		panelState = state;
		if (panelState == 11) {
			slidingPanel.setSlidingEnabled(false);
			slidingPanel.setPanelHeight(DeviceInfoUtil.getPixelFromDip(47));
		} else if (panelState == 12) {
			slidingPanel.setSlidingEnabled(true);
			slidingPanel.setPanelHeight(DeviceInfoUtil.getPixelFromDip(246));
			if (slidingPanel.isPanelExpanded()) {
				slidingPanel.collapsePanel();
			}
		} else if (panelState == 13) {
			slidingPanel.setSlidingEnabled(true);
			if (!slidingPanel.isPanelExpanded()) {
				slidingPanel.expandPanel();
			}
		}
	}

	/**
	 * 加载之前查询过的POI数据并展示列表
	 * 
	 * @param type
	 */
	private void showPoiList(int type, boolean shouldLoadData) {
		// The rows come from the poiType field, not the type argument; every caller passes that
		// same field.
		if (shouldLoadData) {

			ArrayList<HotelNearbyFacilityInformationViewModel> list = NearbyFacilityUtil.getFacilityList(poiCacheBean,
					poiType);
			poiAdapter.setData(list);

			// Example: a panel already expanded (13) stays expanded with new data, while one at 11
			// opens to the 246dp state 12.
			if (panelState != 11) {
				// 恢复上次的panel状态
				setPanelState(panelState);
			} else {
				// 展示为可滑动状态
				setPanelState(12);
			}
		} else {
			// Without data the panel drops back to its 47dp strip.
			setPanelState(11);
		}
	}

	/**
	 * true shows the loading layout; false shows the fail layout with the text "暂无周边信息" and lets
	 * HotelUtils react to the empty type.
	 */
	private void setListEmptyState(boolean isLoading) {
		if (isLoading) {
			if (loadingLayout.getVisibility() != View.VISIBLE) {
				loadingLayout.setVisibility(View.VISIBLE);
			}

			if (loadFailLayout.getVisibility() != View.GONE) {
				loadFailLayout.setVisibility(View.GONE);
			}
		} else {
			if (loadFailLayout.getVisibility() != View.VISIBLE) {
				loadFailLayout.setVisibility(View.VISIBLE);
			}

			if (loadingLayout.getVisibility() != View.GONE) {
				loadingLayout.setVisibility(View.GONE);
			}

			HotelUtils.handlePoiEmpty(this, poiType);

			TextView tryAgainTV = (TextView) loadFailLayout.findViewById(R.id.try_again);
			if (tryAgainTV != null) {
				tryAgainTV.setText("暂无周边信息");
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The map is refreshed only after a nearby load has finished, with either result.
		if (mapMode != 0) {
			AMapUtil.refreshMap(mAMap);
		}

		// 有街景地址时才显示入口
		if (!TextUtils.isEmpty(streetViewUrl)) {
			streetViewLink.setVisibility(View.VISIBLE);
		} else {
			streetViewLink.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAMapLoaded() {
		handler.sendEmptyMessageDelayed(1, 0L);
	}

	@Override
	public void onDestroy() {

		// Cancels the session named HotelPoiSearch and any running location request before the
		// base class tears down.
		cancelOtherSession("HotelPoiSearch", null);
		if (locatingSession != null) {
			CTLocationManager.getInstance(getApplication()).cancelLocating(locatingSession);
		}

		super.onDestroy();
	}

	/**
	 * 定位到对应的poi
	 * 
	 * @param position
	 */
	final void scrollToPoi(int position) {
		// A negative index is ignored; indexOf gives -1 for a marker that is not in the current
		// tab's list.
		if (position >= 0) {

			ArrayList<HotelNearbyFacilityInformationViewModel> list = NearbyFacilityUtil.getFacilityList(poiCacheBean,
					poiType);

			// The adapter gets the whole list again with the chosen row, and the list scrolls to
			// that row.
			poiAdapter.setDataWithSelection(list, position);

			poiListView.setSelection(position);
		}
	}

	/**
	 * Returns true so AMap skips its default marker handling; the code below shows the info window
	 * itself.
	 */
	public boolean onMarkerClick(final Marker marker) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Object object = marker.getObject();
				// Only place markers get the selection; the hotel marker carries poiCacheBean, so
				// it just shows its info window.
				if (object instanceof HotelNearbyFacilityInformationViewModel) {
					showSelectedMarker(marker, (HotelNearbyFacilityInformationViewModel) object);
					ArrayList<Marker> markers = getPoiMarkers();
					if (markers != null) {
						scrollToPoi(markers.indexOf(marker));
					}
				}
				marker.showInfoWindow();
			}
		});

		return true;
	}

	/**
	 * Marks a tapped marker by adding a separate overlay marker with the selected icon at the
	 * place's position, removing the previous overlay first, and gives the previously tapped
	 * marker back its plain type icon.
	 */
	private void showSelectedMarker(Marker marker, HotelNearbyFacilityInformationViewModel poiData) {

		// 未选中时的资源
		BitmapDescriptor normalBitmapDes = BitmapDescriptorFactory
				.fromResource(getPoiIconRes(NearbyFacilityUtil.getPoiType(poiData)));

		if (selectedMarker != null) {
			selectedMarker.remove();
			selectedMarker = null;
		}

		selectedMarkerOptions = new MarkerOptions().position(toLatLng(poiData.latitude, poiData.longitude))
				.title(poiData.name);

		// Icon order is cash return, then discount, then the plain selected icon.
		if (poiData.hasCashReturn) {
			selectedMarkerOptions.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.hotel_icon_shopping_select_fan));
		} else if (poiData.hasDiscount) {
			selectedMarkerOptions.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.hotel_icon_shopping_select_zhe));
		} else {
			selectedMarkerOptions.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.hotel_icon_poi_selected));
		}

		selectedMarker = mAMap.addMarker(selectedMarkerOptions);

		// The old marker is reset only when it is a different marker, checked by reference and by
		// id.
		if (currentMarker != null && currentMarker != marker && currentMarker.getId() != marker.getId()) {
			currentMarker.setIcon(normalBitmapDes);
		}
		currentMarker = marker;

		AMapUtil.refreshMap(mAMap);
	}

	/**
	 * Marks a list-tapped marker by changing that marker's own icon instead of adding an overlay;
	 * any overlay left from a map tap is removed first.
	 */
	private void updateSelectedMarker(Marker marker,
			HotelNearbyFacilityInformationViewModel poiData) {
		if (selectedMarker != null) {
			selectedMarker.remove();
			selectedMarker = null;
		}

		// 未选中时的资源
		BitmapDescriptor normalBitmapDes = BitmapDescriptorFactory
				.fromResource(getPoiIconRes(NearbyFacilityUtil.getPoiType(poiData)));
		
		if (poiData.hasCashReturn) {
			marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.hotel_icon_shopping_select_fan));
		} else if (poiData.hasDiscount) {
			marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.hotel_icon_shopping_select_zhe));
		} else {
			marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.hotel_icon_poi_selected));
		}

		if (currentMarker != null && currentMarker != marker && currentMarker.getId() != marker.getId()) {
			currentMarker.setIcon(normalBitmapDes);
		}
		currentMarker = marker;

		AMapUtil.refreshMap(mAMap);
	}

	@Override
	public void finish() {

		super.finish();
	}

	@Override
	public void onSingleBtnClick(String tag) {
		if ("location_info_dialog".equals(tag)) {
			CTLocationManager.getInstance(getApplication()).cancelLocating(locatingSession);
		} else if ("invalid_coordinate_dialog".equals(tag)) {
			finish();
		}
		super.onSingleBtnClick(tag);
	}

	/**
	 * Acts only on the hotel tab: opening a nearby hotel's detail page from its info window. This
	 * listener is registered in showPoiMarkers.
	 */
	public void onInfoWindowClick(Marker marker) {
		Object markerData = marker.getObject();
		if (poiType == 24 && markerData != null
				&& markerData instanceof HotelNearbyFacilityInformationViewModel) {
			HotelNearbyFacilityInformationViewModel data = (HotelNearbyFacilityInformationViewModel) markerData;
			int hotelId = data.poiHotel.hotelBasicInfo.hotelID;

			// The check-in date comes from the city's calendar. Check-out adds one Calendar.DATE,
			// so the detail page opens for one night; for example, 10th to 11th.
			Calendar startCalendar = CityCalendarRepository.getInstance().getCityCalendar(data.poiHotel.hotelBasicInfo.cityID, "", "");
			String startTime = DateUtil.getCalendarStrBySimpleDateFormat(startCalendar, 6);
			String endTime = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(startCalendar, Calendar.DATE, 1), 6);
			CtripActionLogUtil.logCode("c_map_hoteltodetail");
			ActivityLifecycleUtil.startHotelDetail(HotelDetailMapActivity.this, null, true, hotelId, startTime, endTime, data.poiHotel.hotelBasicInfo.hotelDataType, false, true);
		}
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		super.onPositiveBtnClick(tag);
		// Confirming no_wifi_dialog opens street view.
		if (tag.equalsIgnoreCase("no_wifi_dialog")) {
			openStreetView();
		}
	}

	@Override
	public void onNegtiveBtnClick(String msg) {
		super.onNegtiveBtnClick(msg);
	}

	/**
	 * Builds a bundle with the hotel's coordinates and opens the navigation dialog with the
	 * located position, a current-position label and the hotel address. Both Google entries fall
	 * back to the plain values together, decided by latitudeGoogle alone.
	 */
	private void navigateToHotel(CTCoordinate2D gEnd) {
		Bundle bundle = new Bundle();
		bundle.putString("mGeoLatStr", poiCacheBean.latitude);
		bundle.putString("mGeoLongStr", poiCacheBean.longitude);
		bundle.putString("mGeoLatStr_google", TextUtils.isEmpty(poiCacheBean.latitudeGoogle) ? poiCacheBean.latitude : poiCacheBean.latitudeGoogle);
		bundle.putString("mGeoLongStr_google", TextUtils.isEmpty(poiCacheBean.latitudeGoogle) ? poiCacheBean.longitude : poiCacheBean.longitudeGoogle);
		MapNavigationUtil.getInstance(this).popMapNavigationDialog(
				String.valueOf(gEnd.longitude), String.valueOf(gEnd.latitude),
				HotelUtils.getStringFromId(R.string.hotel_current_position_string), bundle,
				poiCacheBean.hotelAddress);
	}

	/**
	 * Both callbacks post to the handler, which removes the location_info_dialog progress dialog
	 * before navigating or showing a toast.
	 */
	private CTLocationListener locationListener = new CTLocationListener() {

		@Override
		public void onCoordinateSuccess(final CTCoordinate2D gLoc) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), "location_info_dialog");
					// A fix with zero latitude or zero longitude is treated like a failure.
					if (gLoc != null && gLoc.longitude != 0 && gLoc.latitude != 0) {
						navigateToHotel(gLoc);
					} else {
						// 定位获取经纬度数据失败，无法确认定位点
						CommonUtil.showToast(getString(R.string.hotel_map_cannot_get_current_position));
					}
				}
			});

		}

		@Override
		public void onLocationFail(CTLocation.CTLocationFailType failType) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), "location_info_dialog");
					CommonUtil.showToast(getString(R.string.hotel_map_cannot_get_current_position));
				}
			});
		}

	};

	/**
	 * Order matters: selectPoiTab sets poiType and the tab tag first, loadPoiData needs that new
	 * poiType, and the spinner is shown before the request so that a handler message later
	 * replaces it.
	 */
	private View.OnClickListener poiTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.hotel_poi_traffic) {
				selectPoiTab(v, 19);
			} else if (v.getId() == R.id.hotel_poi_dinner) {
				selectPoiTab(v, 20);
			} else if (v.getId() == R.id.hotel_poi_fun) {
				selectPoiTab(v, 21);
			} else if (v.getId() == R.id.hotel_poi_viewspot) {
				selectPoiTab(v, 22);
			} else if (v.getId() == R.id.hotel_poi_shopping) {
				selectPoiTab(v, 23);
			} else if (v.getId() == R.id.hotel_poi_hotel) {
				selectPoiTab(v, 24);
			}
			// clear selected state
			if (selectedMarker != null) {
				selectedMarker.remove();
				selectedMarker = null;
			}

			setListEmptyState(true);
			loadPoiData(poiType);
			onPoiTabClick(v, poiType);
		}
	};

	/**
	 * Handle returned by startLocating, used to cancel the request from the dialog button or
	 * onDestroy.
	 */
	private Object locatingSession;

	/**
	 * This field and latitudeStr hold the coordinates chosen in initObjects; the hotel marker and
	 * the anchor button use them.
	 */
	private String longitudeStr;

	private String latitudeStr;

	/**
	 * Checks that the location feature is enabled, shows a progress dialog tagged
	 * location_info_dialog, then starts locating with locationListener.
	 */
	final void startLocating2() {
		if (CTLocationUtil.isLocationFeatureEnabled(getApplicationContext())) {
			LogUtil.d("robin,show process dialog");
			showProcessDialog("", getString(R.string.app_loading), "location_info_dialog",
					false, true, false);
			CTLocationManager manager = CTLocationManager.getInstance(CtripBaseApplication.getInstance());
			locatingSession = manager.startLocating(locationListener);
		} else {
			CommonUtil.showToast(getString(R.string.address_close_local_function));
		}
	}

	private MarkerOptions locationMarkerOptions;

	Marker locationMarker;

	/**
	 * The parameter hides the mapMode field. Message 1 passes 0, which centers the map at zoom 15;
	 * message 6 passes 2, which keeps the camera.
	 */
	final void addLocationMarker(int mapMode) {
		LatLng location = null;
		try {
			// Unparsable coordinates leave location null, and the method returns without adding a
			// marker.
			location = new LatLng(Double.valueOf(latitudeStr), Double.valueOf(longitudeStr));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		if (mAMap == null || location == null) {
			return;
		}
		if (mapMode != 2) {
			// 设置中心点为地图中心，并放大到地图级别至15级
			setMapCenter(location, 15);
		}
		String mapTitle = "";

		if (!StringUtil.emptyOrNull(poiCacheBean.hotelName)) {
			mapTitle = poiCacheBean.hotelName;
		}

		String mapSnippet = "";
		// 酒店地址
		if (!StringUtil.emptyOrNull(poiCacheBean.hotelAddress)) {
			mapSnippet = poiCacheBean.hotelAddress;
		}

		String distance = "";
		// 计算出酒店和当前位置之间的距离

		double lat = CTLocationUtil.getCachedLatitude();
		double lng = CTLocationUtil.getCachedLongitude();

		// A distance is added only when a valid cached position exists. Example: address "X" and a
		// distance of 1.26 give the snippet "X(距离您1.3公里)".
		if (CTLocationUtil.isRightLocation(lat, lng)) {
			double dis = StringUtil.getDistance(lat, lng, Double.parseDouble(latitudeStr),
					Double.parseDouble(longitudeStr));
			distance = new DecimalFormat("0.0").format(dis);
		}

		if (!StringUtil.emptyOrNull(distance)) {
			mapSnippet = mapSnippet + "(距离您" + distance + "公里)";
		}

		locationMarkerOptions = new MarkerOptions().position(location).title(
				mapTitle).snippet(mapSnippet).icon(
				BitmapDescriptorFactory.fromResource(R.drawable.hotel_icon_location));

		// The marker carries poiCacheBean, so it is recognised as the hotel marker and left out of
		// the place-selection logic.
		locationMarker = mAMap.addMarker(locationMarkerOptions);
		locationMarker.setObject(poiCacheBean);
	}

	/**
	 * Called after each successful load; refreshes the street-view link, then copies the five
	 * place lists from the bean and builds a fresh options list for each.
	 */
	final void preparePoiMarkers() {
		streetViewUrl = poiCacheBean.sosoUrl;
		if (!TextUtils.isEmpty(streetViewUrl)) {
			streetViewLink.setVisibility(View.VISIBLE);
		} else {
			streetViewLink.setVisibility(View.GONE);
		}
		trafficList.clear();
		trafficList.addAll(poiCacheBean.trafficList);
		trafficMarkerOptions = new ArrayList<MarkerOptions>();
		buildMarkerOptions(19, trafficList, trafficMarkerOptions);
		restaurantList.clear();
		restaurantList.addAll(poiCacheBean.restaurantList);
		restaurantMarkerOptions = new ArrayList<MarkerOptions>();
		buildMarkerOptions(20, restaurantList, restaurantMarkerOptions);
		entertainmentList.clear();
		entertainmentList.addAll(poiCacheBean.entertainmentList);
		entertainmentMarkerOptions = new ArrayList<MarkerOptions>();
		buildMarkerOptions(21, entertainmentList, entertainmentMarkerOptions);
		viewspotList.clear();
		viewspotList.addAll(poiCacheBean.scenicList);
		viewspotMarkerOptions = new ArrayList<MarkerOptions>();
		buildMarkerOptions(22, viewspotList, viewspotMarkerOptions);
		shoppingList.clear();
		shoppingList.addAll(poiCacheBean.shoppingList);
		shoppingMarkerOptions = new ArrayList<MarkerOptions>();
		buildMarkerOptions(23, shoppingList, shoppingMarkerOptions);
	}

	/**
	 * Same as preparePoiMarkers for the hotel list, tab 24.
	 */
	final void prepareHotelMarkers() {
		hotelList.clear();
		hotelList.addAll(poiCacheBean.hotelList);
		hotelMarkerOptions = new ArrayList<MarkerOptions>();
		buildMarkerOptions(24, hotelList, hotelMarkerOptions);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Code 100 is the one requestLocationWithPermission uses; when the first permission is
		// granted, that method runs again and now starts locating.
		if (!CommonUtils.checkGrantResultsIsEmpty(grantResults) && 100 == requestCode) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				requestLocationWithPermission();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void requestLocationWithPermission() {
		// On Android M and later, fine location must be granted before locating.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					100);
		} else {
			CTLocationManager manager = CTLocationManager.getInstance(CtripBaseApplication.getInstance());
			locatingSession = manager.startLocating(locationListener);
			showProcessDialog("", getString(R.string.app_loading), "location_info_dialog",
					false, true, false);
		}
	}

	/**
	 * Options and marker of the selection overlay from showSelectedMarker; removed on each tab
	 * click and before the next selection.
	 */
	private MarkerOptions selectedMarkerOptions;

	private Marker selectedMarker;

	/**
	 * Last selected place marker; it gets its plain icon back when another marker is selected.
	 */
	private Marker currentMarker;

	/**
	 * Rebuilds optionsList from datas, skipping null entries. The icon is the cash-return one (6),
	 * else the discount one (5), else the icon for the poiType parameter, which hides the field of
	 * the same name.
	 */
	private void buildMarkerOptions(int poiType, ArrayList<HotelNearbyFacilityInformationViewModel> datas,
			ArrayList<MarkerOptions> optionsList) {

		optionsList.clear();
		for (int i = 0; i < datas.size(); i++) {
			HotelNearbyFacilityInformationViewModel data = datas.get(i);
			if (data != null) {
				MarkerOptions markerOptions = new MarkerOptions().position(toLatLng(data.latitude, data.longitude)).title(
						data.name);

				if (data.hasCashReturn) {
					// 返现
					markerOptions.icon(
							BitmapDescriptorFactory.fromResource(
									getPoiIconRes(6)));
				} else if (data.hasDiscount) {
					// 折扣
					markerOptions
							.icon(BitmapDescriptorFactory.fromResource(
									getPoiIconRes(5)));
				} else {
					markerOptions
							.icon(BitmapDescriptorFactory.fromResource(getPoiIconRes(poiType)));
				}

				optionsList.add(markerOptions);
			}
		}
	}

	/**
	 * Maps a type to a drawable; any other type returns 0.
	 */
	private int getPoiIconRes(int type) {
		int res = 0;
		switch (type) {
		case 5: // 折扣
			res = R.drawable.hotel_icon_shopping_zhe;
			break;
		case 6: // 返现
			res = R.drawable.hotel_icon_shopping_fan;
			break;
		case 19: // 交通
			res = R.drawable.hotel_icon_poi_traffic;
			break;
		case 20: // 餐饮
			res = R.drawable.hotel_icon_poi_food;
			break;
		case 21: // 娱乐
			res = R.drawable.hotel_icon_poi_entertainment;
			break;
		case 22: // 景点
			res = R.drawable.hotel_poi_viewspot_normal;
			break;
		case 23: // 购物
			res = R.drawable.hotel_icon_poi_shop;
			break;
		case 24: // 酒店
			res = R.drawable.hotel_s_map_normal;
			break;
		}
		return res;
	}

	/**
	 * Drops the tab selection and clears the map, then message 6 re-adds the hotel marker 200 ms
	 * later without moving the camera.
	 */
	private void clearPoiSelection() {
		poiType = -1;
		if (mAMap != null) {
			clearMap();
			handler.sendEmptyMessageDelayed(6, 200L);
		}
	}

	private void resetPoiTabStyles() {
		trafficTab.setTextColor(Color.parseColor("#59c6f3"));
		dinnerTab.setTextColor(Color.parseColor("#59c6f3"));
		funTab.setTextColor(Color.parseColor("#59c6f3"));
		viewspotTab.setTextColor(Color.parseColor("#59c6f3"));
		shoppingTab.setTextColor(Color.parseColor("#59c6f3"));
		hotelTab.setTextColor(Color.parseColor("#59c6f3"));

		trafficTab.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
		dinnerTab.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
		funTab.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
		viewspotTab.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
		shoppingTab.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
		hotelTab.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
	}

	/**
	 * Clicking the already selected tab (not one preset by the intent) only flips its tag.
	 * Example: traffic selected, click traffic again: the tag becomes no_selected_state, the panel
	 * falls back to 11 and onPoiTabClick then clears the markers. Clicking another tab switches
	 * poiType and highlights it.
	 */
	private void selectPoiTab(View v, int type) {
		resetPoiTabStyles();
		// 判断是否是从Intent里面过来的,如果是，不用判断高亮状态
		if (poiType == type && !poiTypeFromIntent) {

			if ("has_selected_state".equals((String) v.getTag())) {
				v.setTag("no_selected_state");
			} else {
				v.setTag("has_selected_state");
			}

		} else {

			poiTypeFromIntent = false;

			poiType = type;

			switch (poiType) {
			case 19:
				trafficTab.setTextColor(Color.parseColor("#ffffff"));
				trafficTab.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
				break;
			case 20:
				dinnerTab.setTextColor(Color.parseColor("#ffffff"));
				dinnerTab.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
				break;
			case 21:
				funTab.setTextColor(Color.parseColor("#ffffff"));
				funTab.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
				break;
			case 22:
				viewspotTab.setTextColor(Color.parseColor("#ffffff"));
				viewspotTab.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
				break;
			case 23:
				shoppingTab.setTextColor(Color.parseColor("#ffffff"));
				shoppingTab.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
				break;
			case 24:
				hotelTab.setTextColor(Color.parseColor("#ffffff"));
				hotelTab.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
				break;
			default:
				// An unknown type leaves all tabs in plain style and skips the list update.
				return;
			}
			v.setTag("has_selected_state");
		}

		if ("has_selected_state".equals((String) v.getTag())) {
			showPoiList(this.poiType, true);
		} else {
			showPoiList(this.poiType, false);
		}
	}

	/**
	 * 展示当前类型的POI标记
	 * 
	 * @param poiType
	 */
	final void showPoiMarkers(int poiType) {
		if (mAMap == null)
			return;
		// clear previous marker data
		clearMap();

		ArrayList<HotelNearbyFacilityInformationViewModel> dataList = NearbyFacilityUtil.getFacilityList(poiCacheBean, this.poiType);

		if (dataList != null && dataList.size() > 0) {
			zoomToPoiList(dataList);
			switch (this.poiType) {
			case 19:
				buildMarkerOptions(poiType, NearbyFacilityUtil.getFacilityList(poiCacheBean, this.poiType),
						trafficMarkerOptions);
				addMarkers(trafficMarkerOptions, dataList, trafficMarkers);
				break;
			case 20:
				buildMarkerOptions(poiType, NearbyFacilityUtil.getFacilityList(poiCacheBean, this.poiType),
						restaurantMarkerOptions);
				addMarkers(restaurantMarkerOptions, dataList, restaurantMarkers);
				break;
			case 21:
				buildMarkerOptions(poiType, NearbyFacilityUtil.getFacilityList(poiCacheBean, this.poiType),
						entertainmentMarkerOptions);
				addMarkers(entertainmentMarkerOptions, dataList, entertainmentMarkers);
				break;
			case 22:
				buildMarkerOptions(poiType, NearbyFacilityUtil.getFacilityList(poiCacheBean, this.poiType),
						viewspotMarkerOptions);
				addMarkers(viewspotMarkerOptions, dataList, viewspotMarkers);
				break;
			case 23:
				buildMarkerOptions(poiType, NearbyFacilityUtil.getFacilityList(poiCacheBean, this.poiType),
						shoppingMarkerOptions);
				addMarkers(shoppingMarkerOptions, dataList, shoppingMarkers);
				break;
			case 24:
				buildMarkerOptions(poiType, NearbyFacilityUtil.getFacilityList(poiCacheBean, this.poiType),
						hotelMarkerOptions);
				addMarkers(hotelMarkerOptions, dataList, hotelMarkers);
				break;
			default:
				return;
			}

			// The zoom is recorded only when markers were added; an empty list leaves lastZoom
			// unchanged.
			lastZoom = mAMap.getCameraPosition().zoom;
			cameraPending = false;
		}

		mAMap.setOnInfoWindowClickListener(this);
	}

	/**
	 * Marker i gets data entry i as its object; the click handlers read that object back.
	 */
	private void addMarkers(ArrayList<MarkerOptions> markerOptionsList,
			ArrayList<HotelNearbyFacilityInformationViewModel> dataList, ArrayList<Marker> markerList) {
		markerList.clear();
		for (int i = 0; i < markerOptionsList.size(); i++) {
			Marker marker = mAMap.addMarker(markerOptionsList.get(i));
			marker.setObject(dataList.get(i));
			markerList.add(marker);
		}
	}

	// The traffic tab shows its markers before the first load is handled (onPoiTabClick), when
	// the answer may already be in the bean.
	private ArrayList<MarkerOptions> trafficMarkerOptions = new ArrayList<MarkerOptions>();

	/**
	 * This and the options lists below stay null until the first successful load; onPoiTabClick
	 * shows these tabs only in mapMode 2, when they are built.
	 */
	private ArrayList<MarkerOptions> restaurantMarkerOptions;

	private ArrayList<MarkerOptions> entertainmentMarkerOptions;

	private ArrayList<MarkerOptions> shoppingMarkerOptions;

	private ArrayList<MarkerOptions> viewspotMarkerOptions;

	private ArrayList<MarkerOptions> hotelMarkerOptions;

	/**
	 * Needs at least two places; with one place the camera is not moved.
	 */
	private void zoomToPoiList(ArrayList<HotelNearbyFacilityInformationViewModel> dataList) {
		if (dataList != null && dataList.size() > 1) {
			LatLngBounds builder = computePoiBounds(dataList);

			autoZoomToSpan(builder);
		}
	}

	/**
	 * Unparsable coordinates are skipped, so the bounds cover only the points that parse.
	 */
	private LatLngBounds computePoiBounds(List<HotelNearbyFacilityInformationViewModel> dataList) {
		LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
		int count = dataList.size();
		for (int i = 0; i < count; i++) {
			LatLng latlng = null;
			try {
				latlng = new LatLng(Double.valueOf(dataList.get(i).latitude),
						Double.valueOf(dataList.get(i).longitude));
			} catch (Exception e) {
				// 坐标无效时跳过该点
			}

			if (latlng != null) {
				boundsBuilder.include(latlng);
			}
		}

		return boundsBuilder.build();
	}

	/**
	 * Clearing removes every marker, including the hotel marker, so the locationMarker reference
	 * is dropped as well.
	 */
	private void clearMap() {
		if (mAMap != null) {
			mAMap.clear();
			locationMarker = null;
		}
	}

	/**
	 * Unparsable numbers give position 0,0 instead of an exception.
	 */
	private LatLng toLatLng(String latitude, String longitude) {
		LatLng latlng;
		try {
			latlng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			latlng = new LatLng(0.0, 0.0);
		}
		return latlng;
	}

	/**
	 * Returns null when no tab is selected; callers check for null.
	 */
	final ArrayList<Marker> getPoiMarkers() {
		ArrayList<Marker> markers = null;
		switch (poiType) {
		case 19:
			markers = trafficMarkers;
			break;
		case 20:
			markers = restaurantMarkers;
			break;
		case 21:
			markers = entertainmentMarkers;
			break;
		case 22:
			markers = viewspotMarkers;
			break;
		case 23:
			markers = shoppingMarkers;
			break;
		case 24:
			markers = hotelMarkers;
			break;
		}
		return markers;
	}

	/**
	 * Puts the place's coordinates into both pairs of the bundle and opens the navigation dialog
	 * with the hotel's coordinates and address and the place's name as the label.
	 */
	public void openNavigation(HotelNearbyFacilityInformationViewModel poiData) {
		Bundle bundle = new Bundle();
		bundle.putString("mGeoLatStr", poiData.latitude);
		bundle.putString("mGeoLongStr", poiData.longitude);
		bundle.putString("mGeoLatStr_google", poiData.latitude);
		bundle.putString("mGeoLongStr_google", poiData.longitude);

		LogUtil.d("tag", "destinationCoordinateBundle"+"latitude"+poiData.latitude+"longitude"+poiData.longitude+"name:"+poiData.address);
		MapNavigationUtil.getInstance(HotelDetailMapActivity.this).popMapNavigationDialog(
				poiCacheBean.longitude, poiCacheBean.latitude,
				poiCacheBean.hotelAddress, bundle, poiData.name);
	}

}
