/*
 * Shows a hotel's location on a Baidu map, with a sliding bottom panel that lists nearby points of
 * interest in six categories (traffic, meals, entertainment, sights, shopping, hotels), coded 19
 * to 24. Setup reads a HotelMapPoiCacheBean from a launch URL, mViewData or intent extras, then
 * wires the map, buttons and list; once the map reports it has loaded, the handler places the
 * hotel pin and replays a tap on any preset category button. A category tap loads that group's
 * data once through NearbyFacilityUtil, highlights or toggles the button, and redraws markers and
 * list from the bean for the current poiType, the value most methods share. List rows and map
 * markers keep the same index order, so tapping either one scrolls the list, swaps the marker icon
 * and can open an info window. The navigation and street-view buttons ask for location permission
 * or a network as needed, then hand off to the navigation dialog or a street-view activity.
 */
package ctrip.android.hotel.view.map;

import ctrip.android.hotel.view.common.tools.CommonUtils;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.SupportMapFragment;
import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.database.repository.CityCalendarRepository;
import ctrip.android.hotel.sender.hotel.HotelMapPoiSender;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.view.common.view.SlidingUpPanelLayout;
import ctrip.android.hotel.view.inland.adapter.PoiListAdapter;
import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.map.MapNavigationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.map.CtripBaiduMapBaseActivity;
import ctrip.business.map.CtripBaiduMapUtil;
import ctrip.business.map.CtripLatLng;
import ctrip.base.logical.util.map.CtripMarker;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HotelDetailBaiduMapActivity extends CtripBaiduMapBaseActivity implements CtripExcuteDialogFragmentCallBack {

    /**
     * Currently selected POI category: -1 means none, and 19 to 24 are the tabs as mapped in
     * getPoiTypeByViewId. Lookups in getFacilityList, getMarkerListForType and the marker-type
     * tagging all key off this value, so changing it switches which list and marker store every
     * later call uses.
     */
    int poiType = -1;
    private SlidingUpPanelLayout slidingPanel;
    private TextView trafficButton, restaurantButton, funButton, viewSpotButton, shoppingButton, hotelButton;
    private TextView mapNavButton;
    private TextView streetViewButton;// 街景按钮
    private View dragView;
    // 坐标
    private String latitude, longitude;

    private ListView poiListView;
    private PoiListAdapter poiListAdapter;
    private View emptyView;
    private View emptyHintLayout;
    private View loadFailLayout;
    SVGImageView openListIcon;

    /**
     * Holds the hotel's coordinates, name and address plus the per-category facility lists that
     * NearbyFacilityUtil fills and reads. It is built in loadPoiCacheBean and dereferenced without
     * null checks everywhere after initObjects.
     */
    private HotelMapPoiCacheBean poiCacheBean;
    /**
     * Handle returned by CTLocationManager.startLocating, kept so the locating dialog's button and
     * onDestroy can cancel that request.
     */
    private Object locationRequest;

    /**
     * hotelCenterMarker is the hotel's own pin, recreated by addHotelCenterMarker; selectedMarker
     * is the POI pin whose icon was last switched to the selected style, so the next selection can
     * restore it.
     */
    private CtripMarker hotelCenterMarker, selectedMarker;
    /**
     * Info-window content shared between builders and showMarkerWindow: showPoiInfoWindow or
     * showHotelInfoWindow must inflate it before showMarkerWindow attaches it to the map.
     */
    private View infoWindowView;

    /**
     * Copied from the bean; when false the category bar is hidden after map load and
     * requestPoiData never fetches anything.
     */
    private boolean showPoiSearch;//是否展示poi搜索

    /**
     * This class never assigns it after initialization; at 0, onPoiTabClick takes its toggle
     * branch and onResume skips the map refresh.
     */
    int mapMode = 0;
    /**
     * Bottom panel state applied by setPanelState: 11 is a fixed 47dp strip with sliding off, 12 a
     * 246dp peek with sliding on, 13 fully expanded.
     */
    int panelState = 11;//底部面板状态

    // 缓存数据
    private ArrayList<CtripMarker> trafficMarkers = new ArrayList<CtripMarker>(), restaurantMarkers = new ArrayList<CtripMarker>();
    /**
     * Markers drawn for each category, filled in list order by addPoiMarkers so index i matches
     * row i of that category's facility list; clearMarkers empties only the store of the current
     * category.
     */
    private ArrayList<CtripMarker> entertainmentMarkers = new ArrayList<CtripMarker>(), shoppingMarkers = new ArrayList<CtripMarker>();
    private ArrayList<CtripMarker> viewSpotMarkers = new ArrayList<CtripMarker>(), hotelMarkers = new ArrayList<CtripMarker>();
    /**
     * Local copies of the bean's lists, refreshed by updatePoiData and updateHotelPoiData after
     * each load; getFacilityList is always passed the bean, not these copies.
     */
    ArrayList<HotelNearbyFacilityInformationViewModel> trafficList = new ArrayList<HotelNearbyFacilityInformationViewModel>(), restaurantList = new ArrayList<HotelNearbyFacilityInformationViewModel>(), entertainmentList = new ArrayList<HotelNearbyFacilityInformationViewModel>(), funList = new ArrayList<HotelNearbyFacilityInformationViewModel>(), shoppingList = new ArrayList<HotelNearbyFacilityInformationViewModel>(), hotelList = new ArrayList<HotelNearbyFacilityInformationViewModel>();
    /**
     * Street-view page address; an empty or null value hides the street-view button in
     * refreshStreetViewButton and updatePoiData.
     */
    private String sosoStreetUrl = "";
    /**
     * The Requested flags make requestPoiData fetch each group (hotels versus the five other
     * categories) at most once; the Shown flags record that a list for that group has been
     * displayed, which refreshPoiList uses to choose between the load-fail and empty-hint layouts.
     */
    private boolean nonHotelPoiShown = false;
    private boolean nonHotelPoiRequested = false;
    private boolean hotelPoiShown = false;
    private boolean hotelPoiRequested = false;
    /**
     * Set when a category was preselected at launch; it lets the replayed click in
     * restorePoiSelection select that tab even though poiType already equals it, instead of
     * toggling it off.
     */
    private boolean poiAnchorPending = false;

    /**
     * Handles the back, navigation and street-view buttons, all bound in bindMapControls.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.hotel_map_back_btn) {
                finish();
            } else if (viewId == R.id.btn_map_nav_info_container) {
                // Before Android 6.0 permissions are granted at install, so only newer devices
                // lacking fine location go through requestLocation's permission prompt; otherwise
                // startLocating2 first checks that location services are on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                } else {
                    startLocating2();
                }
            } else if (viewId == R.id.btn_map_street_view) {
                // Without a network a plain error dialog is shown; with one, a confirm dialog
                // tagged no_wifi_dialog appears, whose positive button leads to openStreetView.
                if (!NetworkStateUtil.checkNetworkState()) {
                    showErrorInfo("net_not_connected_dialog", getResources().getString(R.string.no_network), getString(R.string.hotel_unconnect_net_tip), "", false, false);
                } else {
                    showErrorInfo("no_wifi_dialog", "", getString(R.string.hotel_detail_map_click_street_view), "", true, true);
                }
            }
        }
    };

    /**
     * Created on the UI thread with the no-argument constructor, so messages run on that thread's
     * looper. Message 1 follows map load and message 6 refreshes the list; both are posted, so the
     * work runs after the current callback returns.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The isFinishing guard keeps a late map-load callback from touching the views of
                // an activity that is closing.
                case 1: {//地图加载完成
                    if (!isFinishing()) {
                        restorePoiSelection();
                    }
                    break;
                }
                case 6: {//更新数据
                    refreshPoiList();
                    break;
                }
            }
        }
    };

    /**
     * Called when a fix arrives; the device coordinate becomes the start point of the navigation
     * dialog.
     */
    private CTLocationListener locationListener = new CTLocationListener() {
        @Override
        public void onCoordinateSuccess(CTCoordinate2D coordinate) {
            showNavigationDialog(coordinate);
        }
    };

    /**
     * Shared by all six category buttons. Order matters: the data request uses the tapped type,
     * onPoiButtonSelected then updates poiType and the button tag, and onPoiTabClick reads the tag
     * that step just set.
     */
    private View.OnClickListener poiClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // 0 means the view is not a category button, so the tap is ignored.
            int type = getPoiTypeByViewId(view.getId());
            if (type == 0) {
                return;
            }
            requestPoiData(type);
            onPoiButtonSelected(view, type);
            onPoiTabClick(view, type);
        }
    };

    /**
     * Runs once the map has loaded: draws the hotel pin centred at zoom 15, opens its info window,
     * and shows the category bar only when POI search is enabled. A preset category is replayed
     * with performClick so it follows exactly the path of a user tap; -1 or any value outside 19
     * to 24 selects nothing.
     */
    final void restorePoiSelection() {
        addHotelCenterMarker(1);
        refreshCenterMarker();
        dragView.setVisibility(showPoiSearch ? View.VISIBLE : View.GONE);

        if (poiType != -1) {
            switch (poiType) {
                case 19: {
                    trafficButton.performClick();
                    break;
                }
                case 20: {
                    restaurantButton.performClick();
                    break;
                }
                case 21: {
                    funButton.performClick();
                    break;
                }
                case 22: {
                    viewSpotButton.performClick();
                    break;
                }
                case 23: {
                    shoppingButton.performClick();
                    break;
                }
                case 24: {
                    hotelButton.performClick();
                    break;
                }
            }
        }
    }

    /**
     * Marks the current group as shown, then either switches to the load-fail layout for an empty
     * list or draws markers and fills the adapter. Message 6 then runs refreshPoiList, which
     * re-reads the same list and scrolls it to the top.
     */
    final void showPoiList() {
        if (poiType == 24) {
            hotelPoiShown = true;
        } else if (poiType != -1) {
            nonHotelPoiShown = true;
        }
        ArrayList<HotelNearbyFacilityInformationViewModel> list = NearbyFacilityUtil.getFacilityList(poiCacheBean, poiType);
        if (list == null || list.isEmpty()) {
            setEmptyState(false);
        } else {
            refreshPoiMarkers(poiType);
            poiListAdapter.setData(list);
            handler.sendEmptyMessageDelayed(6, 0);
        }
    }

    /**
     * Acts only when the hotel pin exists and carries its bundle; showPoiInfoWindow must run first
     * because showMarkerWindow attaches the infoWindowView it inflates.
     */
    private void refreshCenterMarker() {
        if (hotelCenterMarker != null && hotelCenterMarker.getExtraInfo() != null) {
            showPoiInfoWindow(hotelCenterMarker);
            showMarkerWindow(hotelCenterMarker);
        }
    }

    /**
     * Implicit view intent restricted to this app's own package, carrying the street-view address
     * under soso_street_url.
     */
    final void openStreetView() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("ctrip/soso_street_view");
        intent.setPackage(getPackageName());
        intent.putExtra("soso_street_url", sosoStreetUrl);
        startActivity(intent);
    }

    /**
     * Maps a button id to its category code and logs the matching tap code; any other id returns
     * 0, which poiClickListener treats as a no-op.
     */
    private int getPoiTypeByViewId(int viewId) {
        int type = 0;
        if (viewId == R.id.hotel_poi_traffic) {
            CtripActionLogUtil.logCode("c_traffic");
            type = 19;
        } else if (viewId == R.id.hotel_poi_dinner) {
            CtripActionLogUtil.logCode("c_meal");
            type = 20;
        } else if (viewId == R.id.hotel_poi_fun) {
            CtripActionLogUtil.logCode("c_entertainment");
            type = 21;
        } else if (viewId == R.id.hotel_poi_viewspot) {
            CtripActionLogUtil.logCode("c_spot");
            type = 22;
        } else if (viewId == R.id.hotel_poi_shopping) {
            CtripActionLogUtil.logCode("c_shopping");
            type = 23;
        } else if (viewId == R.id.hotel_poi_hotel) {
            CtripActionLogUtil.logCode("c_hotel");
            type = 24;
        }
        return type;
    }

    /**
     * Fetches only when POI search is enabled and a network is present. Hotels and the other five
     * categories are two separate loads; the matching flag is set before the call, so repeated
     * taps never refetch, even while the first load is still running.
     */
    private void requestPoiData(int poiDataType) {
        if (showPoiSearch && NetworkStateUtil.checkNetworkState()) {
            if (poiDataType == 24 && !hotelPoiRequested) {
                hotelPoiRequested = true;
                NearbyFacilityUtil.loadPoiData(this, poiCacheBean, new NearbyFacilityUtil.HotelPoiDataHandle() {
                    @Override
                    public void handle(ArrayList<HotelNearbyFacilityInformationViewModel> result) {
                        // Copies the hotel results, then draws them only if the hotel tab is still
                        // selected, so a user who switched tabs during the load keeps the other
                        // view.
                        updateHotelPoiData();
                        if (poiType == 24) {
                            showPoiList();
                        }
                    }
                });
            } else if (poiDataType != 24 && !nonHotelPoiRequested) {
                nonHotelPoiRequested = true;
                NearbyFacilityUtil.loadPoiData(this, poiCacheBean, new NearbyFacilityUtil.PoiDataHandle() {
                    @Override
                    public void handle(ArrayList<HotelNearbyFacilityInformationViewModel> result) {
                        updatePoiData();
                        // One load covers all five non-hotel categories, so any of them is
                        // redrawn, but not the hotel tab or no selection.
                        if (poiType != 24 && poiType != -1) {
                            showPoiList();
                        }
                    }
                });
            }
        }
    }

    /**
     * Second half of a tab tap. In map modes 0 and 2, a button that just became selected redraws
     * its markers, and a button just toggled off clears the category through resetPoiSearch. Mode
     * 3 only reports a missing network.
     */
    private void onPoiTabClick(View v, int poiType) {
        if (mapMode == 2 || mapMode == 0) {
            if ("has_selected_state".equals((String) v.getTag())) {
                refreshPoiMarkers(this.poiType);
            } else {
                resetPoiSearch();
            }
        } else if (mapMode == 3 && !NetworkStateUtil.checkNetworkState()) {
            showErrorInfo("net_not_connected_dialog", getResources().getString(R.string.no_network), getString(R.string.hotel_unconnect_net_tip), "", false, false);
        }
    }

    /**
     * Re-reads the current category's list. For an empty list, the load-fail layout with its
     * no-nearby-info text appears once the group has been displayed, and the empty-hint layout
     * before that. A non-empty list is reloaded and scrolled to the first row.
     */
    final void refreshPoiList() {
        ArrayList<HotelNearbyFacilityInformationViewModel> list = NearbyFacilityUtil.getFacilityList(poiCacheBean, poiType);
        if (list == null || list.isEmpty()) {
            // Example: hotel tab chosen but hotel data not yet returned, so hotelPoiShown is false
            // and the empty hint shows; once showPoiList has set the flag, an empty result shows
            // the load-fail layout instead.
            if (poiType == 24 && hotelPoiShown ||
                    poiType != 24 && nonHotelPoiShown) {
                setEmptyState(false);
            } else {
                setEmptyState(true);
            }
            poiListAdapter.clearData();
        } else {
            poiListAdapter.setData(list);
            poiListView.setSelection(0);
        }
    }

    /**
     * Stores the state first, so that panel callbacks fired by collapsePanel or expandPanel
     * already see the new value; otherwise onPanelCollapsed would still read 13 and re-enter this
     * method. Heights are given in dip and converted for the device.
     */
    private void setPanelState(int state) {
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
            // State 13 keeps the current panel height and only expands.
            slidingPanel.setSlidingEnabled(true);
            if (!slidingPanel.isPanelExpanded()) {
                slidingPanel.expandPanel();
            }
        }
    }

    /**
     * Showing reloads the adapter for the current category and keeps an expanded (13) or peeking
     * (12) panel as it is, raising a collapsed one to 12; hiding always returns to the 47dp strip.
     */
    private void setPoiPanelVisible(boolean visible) {
        if (visible) {
            ArrayList<HotelNearbyFacilityInformationViewModel> list = NearbyFacilityUtil.getFacilityList(poiCacheBean, poiType);
            poiListAdapter.setData(list);
            if (panelState != 11) {
                setPanelState(panelState);
            } else {
                setPanelState(12);
            }
        } else {
            setPanelState(11);
        }
    }

    /**
     * true shows the empty-hint layout; false shows the load-fail layout with its no-nearby-info
     * text. Each visibility is only set when it differs from the target.
     */
    private void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            if (emptyHintLayout.getVisibility() != View.VISIBLE) {
                emptyHintLayout.setVisibility(View.VISIBLE);
            }
            if (loadFailLayout.getVisibility() != View.GONE) {
                loadFailLayout.setVisibility(View.GONE);
            }
        } else {
            if (loadFailLayout.getVisibility() != View.VISIBLE) {
                loadFailLayout.setVisibility(View.VISIBLE);
            }
            if (emptyHintLayout.getVisibility() != View.GONE) {
                emptyHintLayout.setVisibility(View.GONE);
            }
            TextView errorHintTextView = (TextView) loadFailLayout.findViewById(R.id.hotel_map_errorhint_textview);
            if (errorHintTextView != null) {
                errorHintTextView.setText("暂无周边信息");
            }
        }
    }

    /**
     * Resolves the page code, the bean and the state derived from it before any view work, then
     * warns when the hotel coordinates are unusable.
     */
    @Override
    public void initObjects() {
        PageCode = "hotel_inland_detailmap";
        loadPoiCacheBean();
        applyPoiCacheState();
        showInvalidCoordinateDialog();
    }

    /**
     * Bean source priority: a launch URI parsed by HotelMapPoiSender, which also supplies the
     * preset category, else a bean passed as mViewData, else the intent extras. The extras default
     * to showing POI search, city and hotel id 0, and no preset category (-1).
     */
    private void loadPoiCacheBean() {
        Uri uri = HotelUrlHandler.getUriFormActivity(this);
        if (uri != null) {
            poiCacheBean = new HotelMapPoiCacheBean();
            HotelMapPoiSender.getInstance().sendGetHotelDetailMapFromUrl(poiCacheBean, uri);
            poiType = poiCacheBean.poiType;
        } else if (mViewData instanceof HotelMapPoiCacheBean) {
            poiCacheBean = (HotelMapPoiCacheBean) mViewData;
        }
        if (poiCacheBean == null) {
            // 如果从native跳转
            poiCacheBean = new HotelMapPoiCacheBean();
            Intent intent = getIntent();
            poiCacheBean.isShowPoiSearch = intent.getBooleanExtra("showPoiSearch", true);
            poiCacheBean.latitude = intent.getStringExtra("mGeoLatStr");
            poiCacheBean.longitude = intent.getStringExtra("mGeoLongStr");
            poiCacheBean.latitudeGoogle = intent.getStringExtra("mGeoLatStr_google");
            poiCacheBean.longitudeGoogle = intent.getStringExtra("mGeoLongStr_google");
            poiCacheBean.latitudeBaidu = intent.getStringExtra("mGeoLatStr_baidu");
            poiCacheBean.longtitudeBaidu = intent.getStringExtra("mGeoLongStr_baidu");
            poiCacheBean.hotelName = intent.getStringExtra("hotelName");
            poiCacheBean.hotelAddress = intent.getStringExtra("hotelAddress");
            poiCacheBean.hotelAdditionalInfo = intent.getStringExtra("hotelAdditionalInfo");
            poiCacheBean.cityId = intent.getIntExtra("hotel_city_id", 0);
            poiCacheBean.hotelId = intent.getIntExtra("hotel_id", 0);
            poiCacheBean.hotelDataType = intent.getIntExtra("hotel_business_type", 1);//国内业务
            poiCacheBean.hotelPageType = (HotelMapPoiCacheBean.HotelPageType) intent.getSerializableExtra("pageName");
            // Preset category for the tab bar; applyPoiCacheState turns 0 into the hotel tab.
            poiType = intent.getIntExtra("PARAM_POI_LOCATION_ANCHOR", -1);
            sosoStreetUrl = intent.getStringExtra("soso_street_url");
        }
    }

    /**
     * Coordinates fall back to the Google pair when either plain value is empty, e.g. latitude
     * "31.2" with an empty longitude switches both to the Google values rather than mixing the two
     * pairs.
     */
    private void applyPoiCacheState() {
        if (poiCacheBean.hotelPageType == HotelMapPoiCacheBean.HotelPageType.OrderDetailMap) {
            PageCode = "hotel_inland_orderdetail_map";
        }
        latitude = poiCacheBean.latitude;
        longitude = poiCacheBean.longitude;
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            latitude = poiCacheBean.latitudeGoogle;
            longitude = poiCacheBean.longitudeGoogle;
        }
        showPoiSearch = poiCacheBean.isShowPoiSearch;
        // A preset of 0 maps to the hotel tab (24), and -1 means no tab. When the bean comes from
        // mViewData, poiType is never assigned and keeps -1, so no tab is preselected.
        if (poiType != -1) {
            poiAnchorPending = true;
            if (poiType == 0) {
                poiType = 24;
            }
        }
    }

    /**
     * Checks the coordinates chosen in applyPoiCacheState. The dialog cannot be dismissed by back
     * or by an outside tap, and its only button, handled in onSingleBtnClick under
     * invalid_coordinate_dialog, closes the activity.
     */
    private void showInvalidCoordinateDialog() {
        if (!CTLocationUtil.isValidLocation(latitude, longitude)) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "invalid_coordinate_dialog");
            builder.setDialogContext(getString(R.string.hotel_map_cannot_get_hotel_position));
            builder.setBackable(false);
            builder.setSpaceable(false);
            builder.setSingleText(getString(R.string.Nare_got_it));
            CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
        }
    }

    /**
     * Inflates the layout, then wires the map, panel, buttons and list through initMapFragment.
     */
    @Override
    public void initView() {
        setContentView(R.layout.hotel_detail_baidu_map_layout);
        initMapFragment();
    }

    /**
     * Takes the map view and the map from the layout's SupportMapFragment. Panel, button and list
     * setup runs only when the map object is available.
     */
    private void initMapFragment() {
        mMapView = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.hotel_detail_map)).getMapView();
        mBaiduMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.hotel_detail_map)).getBaiduMap();
        if (mBaiduMap != null) {
            showZoomControls(false);
            initSlidingPanel();//初始化滑动窗口
            bindMapControls();
            bindPoiButtons();
            initPoiListView();//地址提示窗
        }

    }


    /**
     * 初始化滑动窗口
     */
    private void initSlidingPanel() {
        // The listener keeps panelState in step with drags: expanding sets 13 and refreshes the
        // list, anchoring sets 12, and collapsing from 13 re-applies state 12 so the 246dp peek
        // height comes back.
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        slidingPanel.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                LogUtil.d("tag ", "slideOffset is: " + slideOffset);
            }

            @Override
            public void onPanelExpanded(View panel) {
                LogUtil.d("tag ", "onPanelExpanded");
                panelState = 13;
                refreshPoiList();
            }

            @Override
            public void onPanelCollapsed(View panel) {
                LogUtil.d("tag ", "onPanelCollapsed");
                // Only a collapse out of the expanded state is redirected; collapses in state 11
                // or 12 are left as they are.
                if (panelState == 13) {
                    setPanelState(12);
                }
            }

            @Override
            public void onPanelAnchored(View panel) {
                LogUtil.d("tag ", "onPanelAnchored");
                panelState = 12;
            }

            @Override
            public void onPanelHidden(View panel) {
                LogUtil.d("tag ", "onPanelHidden");
            }

            @Override
            public void onSmoothScrollStart(View panel) {

            }

            @Override
            public void onSmoothScrollFinish(View panel) {

            }
        });
    }

    /**
     * The zoom buttons use the base class's mZoomChangeListener; dragView is the category-bar
     * container whose visibility restorePoiSelection sets.
     */
    private void bindMapControls() {
        findViewById(R.id.hotel_map_back_btn).setOnClickListener(clickListener);
        mapNavButton = (TextView) findViewById(R.id.btn_map_nav_info_container);
        mapNavButton.setOnClickListener(clickListener);
        streetViewButton = (TextView) findViewById(R.id.btn_map_street_view);
        streetViewButton.setOnClickListener(clickListener);
        mZoomInBtn = findViewById(R.id.hotel_map_zoom_in);
        mZoomOutBtn = findViewById(R.id.hotel_map_zoom_out);
        mZoomInBtn.setOnClickListener(mZoomChangeListener);
        mZoomOutBtn.setOnClickListener(mZoomChangeListener);
        dragView = findViewById(R.id.dragView);
    }

    /**
     * Every category button shares poiClickListener, which tells them apart by view id.
     */
    private void bindPoiButtons() {
        View poiSearchContainer = findViewById(R.id.hotel_map_poi_search_content);
        if (poiSearchContainer != null) {

            trafficButton = (TextView) poiSearchContainer.findViewById(R.id.hotel_poi_traffic);
            trafficButton.setOnClickListener(poiClickListener);

            restaurantButton = (TextView) poiSearchContainer.findViewById(R.id.hotel_poi_dinner);
            restaurantButton.setOnClickListener(poiClickListener);

            funButton = (TextView) poiSearchContainer.findViewById(R.id.hotel_poi_fun);
            funButton.setOnClickListener(poiClickListener);

            viewSpotButton = (TextView) poiSearchContainer.findViewById(R.id.hotel_poi_viewspot);
            viewSpotButton.setOnClickListener(poiClickListener);

            shoppingButton = (TextView) poiSearchContainer.findViewById(R.id.hotel_poi_shopping);
            shoppingButton.setOnClickListener(poiClickListener);

            hotelButton = (TextView) poiSearchContainer.findViewById(R.id.hotel_poi_hotel);
            hotelButton.setOnClickListener(poiClickListener);
        }
    }

    /**
     * The open-list icon re-runs showPoiList for the current category. The footer height comes
     * from NearbyFacilityUtil, and the empty view holds both layouts that setEmptyState switches
     * between.
     */
    private void initPoiListView() {
        openListIcon = (SVGImageView) findViewById(R.id.hotel_map_poi_open_list_im);
        openListIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPoiList();
            }
        });
        poiListView = (ListView) findViewById(R.id.hotel_map_poi_list_view);
        View footerView = LayoutInflater.from(this).inflate(R.layout.hotel_map_footer_view, null);
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NearbyFacilityUtil.getFooterHeight()));

        emptyView = findViewById(R.id.hotel_map_empty_view);
        loadFailLayout = emptyView.findViewById(R.id.load_fail_layout);
        emptyHintLayout = emptyView.findViewById(R.id.empty_hint_layout);
        poiListView.addFooterView(footerView);
        poiListAdapter = new PoiListAdapter(this);
        poiListView.setEmptyView(emptyView);
        poiListView.setAdapter(poiListAdapter);
        poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                onPoiItemClick(position);
            }
        });
        // Starts with the 246dp peek when a category is preset, otherwise with the collapsed
        // strip.
        setPanelState(poiType != -1 ? 12 : 11);
    }

    /**
     * Handles a list row tap. Rows and markers share index order, so the tapped position picks
     * both the model and its marker; a footer tap gives position equal to the list size and is
     * rejected by the bounds checks, as is any tap before markers exist.
     */
    private void onPoiItemClick(int posscession) {
        CtripActionLogUtil.logCode("c_nearby_item");
        ArrayList<HotelNearbyFacilityInformationViewModel> list = NearbyFacilityUtil.getFacilityList(poiCacheBean, poiType);
        if (list == null || list.isEmpty() || posscession < 0 || posscession >= list.size()) {
            return;
        }

        ArrayList<CtripMarker> markers = getMarkerListForType();
        if (markers == null || markers.isEmpty() || posscession < 0 || posscession >= markers.size()) {
            return;
        }

        // An expanded list drops back to the peek so the map shows around the selected pin.
        if (panelState == 13) {
            setPanelState(12);
        }
        scrollToPoi(posscession);
        CtripMarker posMarker = markers.get(posscession);
        HotelNearbyFacilityInformationViewModel selectedModel = list.get(posscession);
        if (posMarker != null && selectedModel != null) {
            updateMarkerIcon(posMarker, selectedModel);
            // Only hotel rows open the rich info window; other categories just swap the icon and
            // recentre.
            if (poiType == 24) {
                showHotelInfoWindow(posMarker, false, null);
                showMarkerWindow(posMarker);
            }
            // Coordinates are strings in the model, so a value that Double.valueOf cannot parse
            // throws here.
            setMapCenter(new CtripLatLng(Double.valueOf(selectedModel.latitude), Double.valueOf(selectedModel.longitude)));
        }
    }

    /**
     * Street-view visibility is re-checked on every resume from sosoStreetUrl.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapMode != 0) {
            CtripBaiduMapUtil.refreshMap(mBaiduMap);
        }
        refreshStreetViewButton();
    }

    /**
     * Shows the button only for a non-empty street-view address.
     */
    private void refreshStreetViewButton() {
        streetViewButton = (TextView) findViewById(R.id.btn_map_street_view);
        if (!TextUtils.isEmpty(sosoStreetUrl)) {
            streetViewButton.setVisibility(View.VISIBLE);
        } else {
            streetViewButton.setVisibility(View.GONE);
        }
    }

    /**
     * 地图状态变化结束时,刷新缩放按钮
     */
    @Override
    public void onMapStatusChangeFinish() {
        super.onMapStatusChangeFinish();
        refreshZoomBtn();
    }

    @Override
    public void onMapLoaded() {
        // Posted through the handler so restorePoiSelection runs after the map's load callback has
        // returned.
        handler.sendEmptyMessageDelayed(1, 0);
    }

    /**
     * Cancels the pending nearby-search session and any location request before the base teardown.
     */
    @Override
    public void onDestroy() {
        // 取消周边搜索请求
        cancelOtherSession("HotelPoiSearch", null);
        if (locationRequest != null) {
            CTLocationManager.getInstance(getApplication()).cancelLocating(locationRequest);
        }
        super.onDestroy();
    }

    /**
     * Negative positions, such as lastIndexOf's -1 for a model not in the list, are ignored.
     * Otherwise the adapter highlights that row and the list jumps to it.
     */
    private void scrollToPoi(int position) {
        if (position >= 0) {
            ArrayList<HotelNearbyFacilityInformationViewModel> list = NearbyFacilityUtil.getFacilityList(poiCacheBean, poiType);
            poiListAdapter.setDataWithSelection(list, position);
            poiListView.setSelection(position);
        }
    }

    @Override
    public void onMarkerClick(CtripMarker marker) {
        super.onMarkerClick(marker);
        dispatchMarkerClick(marker);
    }

    /**
     * Routes by the bundle's markType: the hotel pin shows its title and address window, hotel
     * POIs the rich window, and every other marker is treated as a plain POI. Markers without a
     * bundle are ignored.
     */
    private void dispatchMarkerClick(final CtripMarker marker) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = marker.getExtraInfo();
                if (bundle == null) {
                    return;
                }
                String markerType = bundle.getString("markType");
                if ("hotel_center_marker_type".equals(markerType)) {
                    showPoiInfoWindow(marker);
                    showMarkerWindow(marker);
                } else if ("poi_hotel_type".equals(markerType)) {
                    showHotelInfoWindow(marker, false, null);
                    showMarkerWindow(marker);
                } else {
                    onPoiMarkerSelected(marker);
                }
            }
        });
    }

    /**
     * Swaps the icon to the selected style and scrolls the list to the marker's model; lastIndexOf
     * relies on the model's equality, and a -1 result leaves the list where it is.
     */
    private void onPoiMarkerSelected(CtripMarker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        HotelNearbyFacilityInformationViewModel markObject = null;
        if (extraInfo.getSerializable("markObject") != null) {
            markObject = (HotelNearbyFacilityInformationViewModel) extraInfo.getSerializable("markObject");
        }
        updateMarkerIcon(marker, markObject);
        // 点击地图marker后列表滚动到对应位置
        scrollToPoi(NearbyFacilityUtil.getFacilityList(poiCacheBean, poiType).lastIndexOf(markObject));
    }

    /**
     * Refreshes the map and moves it to the marker, then attaches infoWindowView at the marker
     * with a y offset of -47. For hotel POIs the window click opens that hotel's detail page; the
     * hotel pin's window has an empty click handler. The marker must carry a bundle with markType.
     */
    private void showMarkerWindow(final CtripMarker marker) {
        CtripBaiduMapUtil.refreshMap(mBaiduMap);
        CtripBaiduMapUtil.updateMapStatus(mBaiduMap, marker);
        Bundle extraInfo = marker.getExtraInfo();
        String markerType = extraInfo.getString("markType");
        if (markerType.equals("poi_hotel_type")) {
            HotelNearbyFacilityInformationViewModel markObject = null;
            if (extraInfo.getSerializable("markObject") != null) {
                markObject = (HotelNearbyFacilityInformationViewModel) extraInfo.getSerializable("markObject");
            }
            if (markObject != null) {
                updateMarkerIcon(marker, markObject);
                scrollToPoi(NearbyFacilityUtil.getFacilityList(poiCacheBean, poiType).lastIndexOf(markObject));
                // Only a model whose type resolves to 24 gets the clickable window; other models
                // under poi_hotel_type just scroll the list.
                if (NearbyFacilityUtil.getPoiType(markObject) == 24L) {
                    addInfoWindow(infoWindowView, marker.getPosition(), -47, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openHotelDetail(marker);
                        }
                    });
                }
            }
        } else if (markerType.equals("hotel_center_marker_type")) {
            addInfoWindow(infoWindowView, marker.getPosition(), -47, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Picks the selected icon from the model's cash-return or discount flags, raises the marker
     * above the others, restores the previously selected pin and redraws the map.
     */
    private void updateMarkerIcon(CtripMarker marker, HotelNearbyFacilityInformationViewModel markObject) {
        marker.setIcon(getMarkerIconRes(markObject));
        marker.setToTop();
        updateSelectedMarker(marker, markObject);
        CtripBaiduMapUtil.refreshMap(mBaiduMap);
    }

    /**
     * The previous pin is reset to the normal icon for the type of the newly selected model;
     * selecting the same marker again leaves its icon alone.
     */
    private void updateSelectedMarker(CtripMarker marker, HotelNearbyFacilityInformationViewModel listObject) {
        if (selectedMarker != null && selectedMarker != marker) {
            int poiType = NearbyFacilityUtil.getPoiType(listObject);
            int iconRes = getIconResForPoiType(poiType);
            selectedMarker.setIcon(iconRes);
        }
        selectedMarker = marker;
    }

    /**
     * Cash return wins over discount: a model with both gets the cash-return selected icon, and
     * one with neither gets the plain selected icon.
     */
    private int getMarkerIconRes(HotelNearbyFacilityInformationViewModel markObject) {
        int iconRes;
        if (markObject.hasCashReturn) {
            iconRes = R.drawable.hotel_icon_shopping_select_fan;
        } else if (markObject.hasDiscount) {
            iconRes = R.drawable.hotel_icon_shopping_select_zhe;
        } else {
            iconRes = R.drawable.hotel_icon_poi_selected;
        }
        return iconRes;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * location_info_dialog is the progress dialog shown while locating, so its button cancels the
     * request; the invalid-coordinate dialog's button closes the map.
     */
    @Override
    public void onSingleBtnClick(String strTag) {
        if ("location_info_dialog".equals(strTag)) {
            CTLocationManager.getInstance(getApplication()).cancelLocating(locationRequest);
        } else if ("invalid_coordinate_dialog".equals(strTag)) {
            finish();
        }
        super.onSingleBtnClick(strTag);
    }

    private void openHotelDetail(CtripMarker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        // Only applies on the hotel tab with a hotel POI marker. Check-in comes from the calendar
        // repository for that hotel's city.
        if (poiType == 24 && extraInfo != null && extraInfo.getString("markType").equals("poi_hotel_type")) {
            HotelNearbyFacilityInformationViewModel markObject = (HotelNearbyFacilityInformationViewModel) extraInfo.getSerializable("markObject");
            int hotelId = markObject.poiHotel.hotelBasicInfo.hotelID;
            Calendar checkInCalendar = CityCalendarRepository.getInstance()
                    .getCityCalendar(markObject.poiHotel.hotelBasicInfo.cityID, "", "");
            String checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(checkInCalendar, 6);
            // Check-out is one day after check-in, since field 5 is Calendar.DATE; both dates are
            // formatted the same way.
            String checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkInCalendar,
                    5, 1), 6);
            CtripActionLogUtil.logCode("c_map_hoteltodetail");
            ActivityLifecycleUtil.startHotelDetail(this, null, true, hotelId, checkInDate, checkOutDate,
                    markObject.poiHotel.hotelBasicInfo.hotelDataType, false, true);
        }
    }

    /**
     * Confirming the street-view dialog opens the street-view page.
     */
    @Override
    public void onPositiveBtnClick(String strTag) {// 右边按钮事件
        super.onPositiveBtnClick(strTag);
        if (strTag.equalsIgnoreCase("no_wifi_dialog")) {
            openStreetView();
        }
    }

    @Override
    public void onNegtiveBtnClick(String strTag) {
        super.onNegtiveBtnClick(strTag);
    }

    /**
     * The device position is the start and the hotel the destination. Both Google fields fall back
     * to the plain coordinates when latitudeGoogle is empty.
     */
    private void showNavigationDialog(CTCoordinate2D coord) {
        Bundle bundle = new Bundle();
        bundle.putString("mGeoLatStr", poiCacheBean.latitude);
        bundle.putString("mGeoLongStr", poiCacheBean.longitude);
        bundle.putString("mGeoLatStr_google", TextUtils.isEmpty(poiCacheBean.latitudeGoogle) ? poiCacheBean.latitude : poiCacheBean.latitudeGoogle);
        bundle.putString("mGeoLongStr_google", TextUtils.isEmpty(poiCacheBean.latitudeGoogle) ? poiCacheBean.longitude : poiCacheBean.longitudeGoogle);
        MapNavigationUtil.getInstance(this).popMapNavigationDialog(String.valueOf(coord.longitude), String.valueOf(coord.latitude), HotelUtils.getStringFromId(R.string.hotel_current_position_string), bundle, poiCacheBean.hotelAddress);
    }

    /**
     * Checks that location services are enabled before showing the waiting dialog and starting a
     * request; otherwise only a toast appears.
     */
    final void startLocating2() {
        if (CTLocationUtil.isLocationFeatureEnabled(getApplicationContext())) {
            showProcessDialog("", getString(R.string.hotel_map_wait_locate), "location_info_dialog", false, true, false);
            locationRequest = CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(locationListener);
        } else {
            CommonUtil.showToast(getString(R.string.location_disable));
        }
    }

    /**
     * Places the hotel pin. markType 2 keeps the camera, and any other value recentres on the
     * hotel at zoom 15. The subtitle carries the address plus the distance from the cached device
     * position when that position is valid.
     */
    private void addHotelCenterMarker(int markType) { // 图中心坐标
        CtripLatLng hotelPoint = null;
        try {
            //如果开头有中心点要从百度定，则地图中心点位置也要用百度的坐标。
            if (HotelUtil.isBaiduMapSwitchOn()
                    && !TextUtils.isEmpty(poiCacheBean.latitudeBaidu)
                    && !TextUtils.isEmpty(poiCacheBean.longtitudeBaidu)) {
                // A parse failure is caught below and leaves hotelPoint null, so no pin is drawn.
                hotelPoint = new CtripLatLng(Double.valueOf(poiCacheBean.latitudeBaidu),
                        Double.valueOf(poiCacheBean.longtitudeBaidu), true);
            } else {
                hotelPoint = new CtripLatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (mBaiduMap == null || hotelPoint == null) {
            return;
        }
        if (markType != 2) {
            // 设置地图中心点
            setMapCenter(hotelPoint, 15.0F);
        }

        String markerTitle = "";
        if (!StringUtil.emptyOrNull(poiCacheBean.hotelName)) {
            markerTitle = poiCacheBean.hotelName;
        }
        String subTitle = "";
        if (!StringUtil.emptyOrNull(poiCacheBean.hotelAddress)) {
            subTitle = poiCacheBean.hotelAddress;
        }
        // 当前位置与酒店之间的距离
        String distance = "";
        double startLatitude = CTLocationUtil.getCachedLatitude();
        double startLongitude = CTLocationUtil.getCachedLongitude();
        if (CTLocationUtil.isValidLocation(startLatitude, startLongitude)) {
            // The distance always uses the plain or Google coordinates, even when the pin itself
            // uses the Baidu pair.
            double interval = StringUtil.getDistance(startLatitude, startLongitude, Double.parseDouble(latitude), Double.parseDouble(longitude));
            // One decimal place, e.g. 3.46 becomes "3.5", shown in kilometres by the suffix below.
            distance = new DecimalFormat("0.0").format(interval);
        }
        if (!StringUtil.emptyOrNull(distance)) {
            subTitle += "(距离您" + distance + "公里)";
        }

        // These keys are read back by dispatchMarkerClick, showMarkerWindow and showPoiInfoWindow;
        // markObject here is the whole bean, not a facility model.
        Bundle bundle = new Bundle();
        bundle.putString("markerTitle", markerTitle);
        bundle.putString("markSubTitle", subTitle);
        bundle.putSerializable("markObject", poiCacheBean);
        bundle.putString("markType", "hotel_center_marker_type");
        hotelCenterMarker = addNormalMarker(hotelPoint, R.drawable.hotel_icon_location, bundle);
    }

    /**
     * Runs after the non-hotel load: picks up the street-view address the load may have filled,
     * then copies the category lists from the bean.
     */
    final void updatePoiData() {
        sosoStreetUrl = poiCacheBean.sosoUrl;
        if (!TextUtils.isEmpty(sosoStreetUrl)) {
            streetViewButton.setVisibility(View.VISIBLE);
        } else {
            streetViewButton.setVisibility(View.GONE);
        }
        trafficList.clear();
        trafficList.addAll(poiCacheBean.trafficList);
        restaurantList.clear();
        restaurantList.addAll(poiCacheBean.restaurantList);
        entertainmentList.clear();
        entertainmentList.addAll(poiCacheBean.entertainmentList);
        funList.clear();
        funList.addAll(poiCacheBean.entertainmentList);
        shoppingList.clear();
        shoppingList.addAll(poiCacheBean.shoppingList);
    }

    /**
     * Hotel-load counterpart of updatePoiData.
     */
    final void updateHotelPoiData() {
        hotelList.clear();
        hotelList.addAll(poiCacheBean.hotelList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        // Request code 100 matches requestLocation; on grant it calls requestLocation again, which
        // now finds the permission and starts locating.
        if (!CommonUtils.checkGrantResultsIsEmpty(grantResults) && 100 == requestCode && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        }
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
    }

    /**
     * Asks for fine location on Android 6.0 and later when it is missing, with the answer
     * returning through onRequestPermissionsResult. Otherwise locating starts and the waiting
     * dialog appears.
     */
    public void requestLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            locationRequest = CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(locationListener);
            showProcessDialog("", getString(R.string.hotel_map_wait_locate), "location_info_dialog", false, true, false);
        }
    }

    /**
     * Picks one icon for the whole list: the first non-null model with cash return yields type 6
     * and with discount type 5, checking cash return first within each model. Example: [plain,
     * discount, cash-return] stops at the second item and every marker gets the type 5 icon; with
     * no flagged model the category's own icon is used.
     */
    private int resolveMarkerIcon(int poiType, ArrayList<HotelNearbyFacilityInformationViewModel> list) {
        for (int j = 0; j < list.size(); j++) {
            HotelNearbyFacilityInformationViewModel m = list.get(j);
            if (m != null) {
                if (m.hasCashReturn) {
                    return getIconResForPoiType(6);
                }
                if (m.hasDiscount) {
                    return getIconResForPoiType(5);
                }
            }
        }
        return getIconResForPoiType(poiType);
    }

    /**
     * Unknown types fall through to 0, meaning no drawable.
     */
    private int getIconResForPoiType(int poiType) {
        switch (poiType) {
            case 5:
                return R.drawable.hotel_icon_shopping_zhe;
            case 6:
                return R.drawable.hotel_icon_shopping_fan;
            case 19:
                return R.drawable.hotel_icon_poi_traffic;
            case 20:
                return R.drawable.hotel_icon_poi_food;
            case 21:
                return R.drawable.hotel_icon_poi_entertainment;
            case 22:
                return R.drawable.hotel_icon_poi_view_spot;
            case 23:
                return R.drawable.hotel_icon_poi_shop;
            case 24:
                return R.drawable.hotel_s_map_normal;
        }
        return 0;
    }

    /**
     * Clears the category. poiType becomes -1 first, so clearMarkers only clears the map and finds
     * no per-type store to empty. The list refresh follows 200 ms later.
     */
    private void resetPoiSearch() {
        poiType = -1;
        if (mBaiduMap != null) {
            clearMarkers();
            handler.sendEmptyMessageDelayed(6, 200);
        }
    }

    /**
     * Returns all six buttons to the unselected text colour and background before
     * onPoiButtonSelected highlights one.
     */
    private void resetPoiButtonStyles() {
        trafficButton.setTextColor(Color.parseColor("#59c6f3"));
        restaurantButton.setTextColor(Color.parseColor("#59c6f3"));
        funButton.setTextColor(Color.parseColor("#59c6f3"));
        viewSpotButton.setTextColor(Color.parseColor("#59c6f3"));
        shoppingButton.setTextColor(Color.parseColor("#59c6f3"));
        hotelButton.setTextColor(Color.parseColor("#59c6f3"));
        trafficButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
        restaurantButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
        funButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
        viewSpotButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
        shoppingButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
        hotelButton.setBackgroundResource(R.drawable.hotel_poi_btn_bg);
    }

    /**
     * Tapping the current category flips the button tag between selected and not; tapping another
     * category, or the preset one the first time, makes it current, highlights it and tags it
     * selected. The tag then decides whether the panel shows. Example: tap traffic, it is selected
     * and the panel opens; tap again, the tag clears, the panel collapses and onPoiTabClick resets
     * poiType to -1; a third tap selects it afresh.
     */
    private void onPoiButtonSelected(View poiButton, int type) {
        // 点击兴趣点按钮时,显示poi搜索结果列表,再次点击则列表隐藏
        resetPoiButtonStyles();
        // 再次点击同一按钮时切换选中状态
        if (poiType == type && !poiAnchorPending) {
            if ("has_selected_state".equals((String) poiButton.getTag())) {
                poiButton.setTag("no_selected_state");
            } else {
                poiButton.setTag("has_selected_state");
            }
        } else {
            // Clearing the pending flag here means only the first replayed click bypasses the
            // toggle branch.
            poiAnchorPending = false;
            poiType = type;
            switch (poiType) { // 将选中的按钮改变为高亮背景
                case 19:
                    trafficButton.setTextColor(Color.parseColor("#ffffff"));
                    trafficButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                case 20:
                    restaurantButton.setTextColor(Color.parseColor("#ffffff"));
                    restaurantButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                case 21:
                    funButton.setTextColor(Color.parseColor("#ffffff"));
                    funButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                case 22:
                    viewSpotButton.setTextColor(Color.parseColor("#ffffff"));
                    viewSpotButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                case 23:
                    shoppingButton.setTextColor(Color.parseColor("#ffffff"));
                    shoppingButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                case 24:
                    hotelButton.setTextColor(Color.parseColor("#ffffff"));
                    hotelButton.setBackgroundResource(R.drawable.hotel_poi_btn_hightlight_bg);
                    break;
                default:
                    return;
            }
            poiButton.setTag("has_selected_state");
        }
        // 按钮处于选中状态时显示列表，否则隐藏
        if ("has_selected_state".equals((String) poiButton.getTag())) {
            setPoiPanelVisible(true);
        } else {
            setPoiPanelVisible(false);
        }
    }

    /**
     * Rebuilds the map for the current category: clears it, redraws and recentres the hotel pin,
     * then zooms to fit every POI and adds their markers. iconType feeds resolveMarkerIcon as the
     * fallback icon, while poiType chooses the list and the marker store.
     */
    private void refreshPoiMarkers(int iconType) {
        if (mBaiduMap == null) {
            return;
        }
        clearMarkers();
        addHotelCenterMarker(1);// 地图中心点坐标
        ArrayList<HotelNearbyFacilityInformationViewModel> list = NearbyFacilityUtil.getFacilityList(poiCacheBean, poiType);
        boolean isAddMarker = false;
        if (list != null && list.size() > 0) {
            isAddMarker = true;
            zoomToPoiSpan(list);
        }

        if (isAddMarker && list != null) {
            switch (poiType) {
                case 19:
                    addPoiMarkers(iconType, list, trafficMarkers);
                    break;
                case 20:
                    addPoiMarkers(iconType, list, restaurantMarkers);
                    break;
                case 21:
                    addPoiMarkers(iconType, list, entertainmentMarkers);
                    break;
                case 22:
                    addPoiMarkers(iconType, list, viewSpotMarkers);
                    break;
                case 23:
                    addPoiMarkers(iconType, list, shoppingMarkers);
                    break;
                case 24:
                    addPoiMarkers(iconType, list, hotelMarkers);
                    break;
            }
        }
    }

    /**
     * One marker per model, in list order, tagged poi_hotel_type on the hotel tab and
     * poi_other_type elsewhere so dispatchMarkerClick can route taps. Coordinates are parsed from
     * strings, so a bad value throws.
     */
    private void addPoiMarkers(int iconType, ArrayList<HotelNearbyFacilityInformationViewModel> list,
                               ArrayList<CtripMarker> markersForPoi) {
        for (HotelNearbyFacilityInformationViewModel model : list) {
            Bundle bundle = new Bundle();
            bundle.putString("markerTitle", model.name);
            if (poiType == 24) {
                bundle.putString("markType", "poi_hotel_type");
            } else {
                bundle.putString("markType", "poi_other_type");
            }
            bundle.putSerializable("markObject", model);
            // Gives every model the same icon, since resolveMarkerIcon scans the whole list.
            int markerIconRes = resolveMarkerIcon(iconType, list);
            CtripMarker marker = addNormalMarker(new CtripLatLng(Double.parseDouble(model.latitude),
                    Double.parseDouble(model.longitude)), markerIconRes, bundle);
            markersForPoi.add(marker);
        }
    }

    /**
     * Converts every POI coordinate and lets the base class fit the camera to them.
     */
    private void zoomToPoiSpan(ArrayList<HotelNearbyFacilityInformationViewModel> list) {
        List<CtripLatLng> extras = new ArrayList<CtripLatLng>();
        for (HotelNearbyFacilityInformationViewModel model : list) {
            extras.add(new CtripLatLng(Double.parseDouble(model.latitude), Double.parseDouble(model.longitude)));
        }
        autoZoomToSpan(extras.toArray(new CtripLatLng[list.size()]));
    }

    /**
     * Clears everything drawn on the map, then removes and forgets the markers stored for the
     * current category; other categories' stores keep their entries.
     */
    private void clearMarkers() {
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        ArrayList<CtripMarker> markers = getMarkerListForType();
        if (markers != null && !markers.isEmpty()) {
            for (CtripMarker m : markers) {
                m.removeMarker();
            }
            markers.clear();
        }
    }

    /**
     * Returns null for -1 or any value outside 19 to 24, which the callers check before use.
     */
    private ArrayList<CtripMarker> getMarkerListForType() {
        switch (poiType) {
            case 19:
                return trafficMarkers;
            case 20:
                return restaurantMarkers;
            case 21:
                return entertainmentMarkers;
            case 22:
                return viewSpotMarkers;
            case 23:
                return shoppingMarkers;
            case 24:
                return hotelMarkers;
        }
        return null;
    }

    /**
     * Hides any open window and rebuilds infoWindowView for a hotel POI, with price and star bound
     * through the list adapter. The first call starts an image load; when it finishes for the
     * still-selected marker, this method runs again with the bitmap.
     */
    private void showHotelInfoWindow(CtripMarker marker, boolean canShowBitMap, Bitmap bitmap) {
        mBaiduMap.hideInfoWindow();
        infoWindowView = LayoutInflater.from(this).inflate(
                R.layout.hotel_detail_map_poi_hotel_marker_info_window, null);
        infoWindowView.setMinimumWidth(DeviceInfoUtil.getPixelFromDip(230));
        infoWindowView.setMinimumHeight(DeviceInfoUtil.getPixelFromDip(100));
        ImageView bigPicImage = (ImageView) infoWindowView.findViewById(R.id.hotel_poi_info_window_im);
        TextView text = (TextView) infoWindowView.findViewById(R.id.hotel_poi_info_window_name_tv);
        TextView starText = (TextView) infoWindowView.findViewById(R.id.hotel_poi_info_window_star_tv);
        TextView priceText = (TextView) infoWindowView.findViewById(R.id.hotel_poi_info_window_price_tv);

        if (marker.getExtraInfo() != null && marker.getExtraInfo().getSerializable("markObject") != null) {
            HotelNearbyFacilityInformationViewModel markObject = (HotelNearbyFacilityInformationViewModel) marker.getExtraInfo().getSerializable("markObject");
            poiListAdapter.bindPrice(priceText, markObject);
            poiListAdapter.bindStar(starText, markObject, true);
            text.setText(markObject.name);

            if (!canShowBitMap) {
                // 异步加载酒店图片
                loadInfoWindowImage(marker, bigPicImage, markObject);
            } else {
                // 图片加载成功显示图片
                bigPicImage.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * A placeholder image covers the loading, empty and failed states, and results are cached in
     * memory and on disk as RGB_565. Nothing is loaded when the hotel's basic info is missing.
     */
    private void loadInfoWindowImage(final CtripMarker marker, ImageView bigPicImage, HotelNearbyFacilityInformationViewModel markObject) {
        String url = "";
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.hotel_poi_default)
                // 设置图片Uri为空时显示的图片
                .showImageForEmptyUri(R.drawable.hotel_poi_default)
                // 加载图片过程中出现错误时，显示的图片
                .showImageOnFail(R.drawable.hotel_poi_default)
                // 设置下载的图片是否缓存在内存中
                .cacheInMemory(true)
                // 设置下载的图片是否缓存在sdcard中
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        if (null != markObject.poiHotel.hotelBasicInfo) {
            url = markObject.poiHotel.hotelBasicInfo.hotelURL;
            ImageLoader.getInstance().displayImage(url, bigPicImage, options, new ImageLoadingListener() {

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Loads with no URI or no bitmap leave the placeholder in place.
                    if (imageUri == null || loadedImage == null) {
                        return;
                    }

                    // 必须判断当前点击位置是否一致
                    if (marker.equals(selectedMarker)) {
                        showHotelInfoWindow(marker, true, loadedImage);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }
            });
        }
    }

    /**
     * Builds the simple title and address window from the marker's bundle; both text widths are
     * capped at the screen width minus 100 pixels.
     */
    private void showPoiInfoWindow(CtripMarker marker) {
        infoWindowView = LayoutInflater.from(this).inflate(R.layout.hotel_detail_map_poi_marker_info_window, null);
        TextView titleTv = (TextView) infoWindowView.findViewById(R.id.info_window_poi_title);
        TextView addrTv = (TextView) infoWindowView.findViewById(R.id.info_window_poi_address);
        int maxWidth = getResources().getDisplayMetrics().widthPixels - 100;
        if (titleTv != null) {
            titleTv.setMaxWidth(maxWidth);
            titleTv.setText(marker.getExtraInfo().getString("markerTitle"));
        }
        if (addrTv != null) {
            addrTv.setMaxWidth(maxWidth);
            addrTv.setVisibility(View.VISIBLE);
            addrTv.setText(marker.getExtraInfo().getString("markSubTitle"));
        }
    }

    /**
     * Opens the navigation dialog from the hotel to the given POI; the POI's own coordinates fill
     * both the plain and the Google fields.
     */
    public void navigateToPoi(HotelNearbyFacilityInformationViewModel poi) {
        Bundle bundle = new Bundle();
        bundle.putString("mGeoLatStr", poi.latitude);
        bundle.putString("mGeoLongStr", poi.longitude);
        bundle.putString("mGeoLatStr_google", poi.latitude);
        bundle.putString("mGeoLongStr_google", poi.longitude);
        LogUtil.d("tag", "destinationCoordinateBundlelatitude" + poi.latitude + "longitude" + poi.longitude + "name:" + poi.address);
        MapNavigationUtil.getInstance(this).popMapNavigationDialog(poiCacheBean.longitude, poiCacheBean.latitude, poiCacheBean.hotelAddress, bundle, poi.name);
    }
}
