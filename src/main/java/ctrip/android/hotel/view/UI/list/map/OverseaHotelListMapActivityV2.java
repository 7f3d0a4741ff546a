/*
 * Shows an overseas hotel result list on a map, with a swipeable card pager at the bottom and a
 * filter bar on top. onCreate takes the list cache bean from view data or from the launching
 * intent, places the map at the search center, and waits for onMapLoaded; that callback posts
 * message 8, which turns each hotel with a GG coordinate into a HotelItemModel, fits the camera
 * and draws markers. After zoom and center changes, checkMarkerDensity switches markers between
 * point mode (1) and card mode (2). Marker taps, map taps and card swipes all write the
 * isMapMarkSelected flag on the hotel models, and the marker builders read it back to set
 * highlights. Searching the visible area replaces the location filter with a distance node sized
 * from the screen radius and re-requests the list; on failure or cancel the saved filter tree is
 * restored.
 */
package ctrip.android.hotel.view.UI.list.map;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.list.HotelAddtionalServiceTask;
import ctrip.android.hotel.sender.segmentLoad.list.HotelListInsertBannerServiceTask;
import ctrip.android.hotel.view.UI.base.HotelFragmentBackable;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.map.adapter.HotelCardPagerAdapter;
import ctrip.android.hotel.view.UI.list.map.base.HotelListMapBaseActivity;
import ctrip.android.hotel.view.UI.list.map.base.HotelListMapIntentParser;
import ctrip.android.hotel.view.UI.list.map.base.HotelMapLocationHelper;
import ctrip.android.hotel.view.UI.list.map.view.HotelAutoFitViewPager;
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelItemModel;
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelItemModel.HotelState;
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelMapLocationInfo;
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
import ctrip.android.map.CMapLocation;
import ctrip.android.map.CMapMarkerCallback;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.android.map.CtripMapNavBarView;
import ctrip.android.map.google.CGoogleMapProps;
import ctrip.android.map.google.CGoogleMapView;
import ctrip.android.map.google.CGoogleMarker;
import ctrip.android.map.google.OnGMapAttributesCallback;
import ctrip.android.map.google.OnGMapCenterChangeListener;
import ctrip.android.map.google.OnGMapClickListener;
import ctrip.android.map.google.OnGMapLoadedCallback;
import ctrip.android.map.google.OnGMapZoomChangeListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.business.login.CtripLoginManager;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.geo.convert.GeoType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 海外酒店列表地图模式页面
 */

public class OverseaHotelListMapActivityV2 extends HotelListMapBaseActivity implements View.OnClickListener, OnGMapCenterChangeListener, OnGMapClickListener, OnGMapLoadedCallback, OnGMapZoomChangeListener, CtripHandleDialogFragmentEvent {

    private View backView;//返回列表按钮
    private CTLocationManager locationManager;
    private String keywordName;
    private String keywordCode;
    private CGoogleMapView mapView;
    private FrameLayout mapContainer;
    private CtripMapNavBarView mapNavBar;
    private CMapLocation mapLocation;
    private CGoogleMarker titleMarker;
    private CGoogleMarker poiMarker;
    private HotelCardPagerAdapter cardAdapter;
    private HotelAutoFitViewPager cardPager;
    private RelativeLayout maskView;
    private LinearLayout bottomLayout;
    private SharedPreferences preferences;
    /**
     * Set to true only when the insert-banner task started in logPageView succeeds; finish()
     * returns it to the caller under "Insert_Banner_Service_Refreshed".
     */
    private boolean bannerRefreshed;
    /**
     * Copied from the intent parser in syncSessionCookie. When true, a marker tap opens hotel
     * detail for that marker's index instead of panning and selecting the card.
     */
    private boolean detailMode;
    private HotelInquireMainCacheBean inquireCacheBean;
    /**
     * Set to true as the first statement of onCreate, before super.onCreate runs.
     */
    protected boolean mapMode;
    /**
     * Holds the last coordinate received through onLocationSuccess.
     */
    private LatLng userLatLng;
    /**
     * Search-location center refreshed by updateSearchLocation, and null when the location info
     * has no coordinate. It sets the initial camera in createMapView, places the location marker,
     * and is added as an extra point when the map is fitted to the hotels.
     */
    private LatLng centerLatLng;
    /**
     * Title for the location bubble marker; an empty string when the helper returns no title. The
     * literal "我的位置" suppresses the bubble entirely in showLocationMarker.
     */
    private String locationTitle;
    /**
     * Only the value "city_center" changes behaviour: it selects the city-center icon rather than
     * the POI icon for the location marker.
     */
    private String centerType;
    private View tipView;
    private View locateView;
    private View searchView;
    /**
     * Backup of the initial camera state. resetMapState fills it before clearing the initial
     * fields, and restoreInitialState puts it back when a reload produces no map items.
     */
    private double savedLatitude, savedLongitude, savedZoom;
    /**
     * Last camera center reported by gMapCenterChange, already clamped and wrapped;
     * saveCenterState copies it into the initial fields.
     */
    private double centerLatitude, centerLongitude;
    /**
     * Hotels that have a usable coordinate, in marker order with sold-out items moved to the
     * front. Marker bundles store an index into this list, and animateToHotelAt reads it by
     * position.
     */
    private ArrayList<HotelItemModel> mapItemList = new ArrayList<>();
    /**
     * True only while the zoom tip from message 4 is showing. Message 5 hides the tip only when
     * this flag is set, so the no-result tip (message 7) and the title tip from refreshTitle are
     * left alone.
     */
    private boolean tipShown = false;
    /**
     * Double.MAX_VALUE means no camera center has been recorded yet; the first gMapCenterChange
     * after a reset fills it in.
     */
    private double initialLatitude = Double.MAX_VALUE;
    private double initialLongitude = Double.MAX_VALUE;
    /**
     * -1 means no zoom has been recorded yet; the first gMapZoomChange after a reset fills it in.
     */
    private double initialZoom = -1;
    /**
     * -1 means no markers are drawn yet, 1 means point markers and 2 means card markers. Resetting
     * to -1 makes the next switchDisplayMode call clear both marker sets.
     */
    private int markerMode = -1;
    /**
     * Latest zoom from gMapZoomChange. checkMarkerDensity compares it with 3.0 before it allows
     * card mode.
     */
    private double zoomLevel;
    /**
     * Reverse-geocoded address of the center of the last area search; its formatted address
     * becomes listCacheBean.distanceInfo.
     */
    private CTGeoAddress distanceAddress = null;
    /**
     * Markers currently drawn in card mode. Their positions match the order in which
     * addCardMarkers visits mapItemList, skipping null items and items with a null hotel model.
     */
    private List<CGoogleMarker> cardMarkers = new ArrayList<>();
    /**
     * Markers currently drawn in point mode, indexed the same way as cardMarkers.
     */
    private List<CGoogleMarker> pointMarkers = new ArrayList<>();
    /**
     * Sends UI work through numeric message codes so callers such as map callbacks and request
     * results queue it on the main looper. Messages posted together run in the order they were
     * sent.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //显示顶部搜索View
                case 0:
                    // The search view appears only when the field defaultFlag is set, which keeps
                    // it hidden on pages where hideOverlaysWithoutData has already removed it.
                    if (defaultFlag) {
                        searchView.setVisibility(View.VISIBLE);
                    }
                    break;
                //隐藏顶部搜索View
                case 1:
                    searchView.setVisibility(View.GONE);
                    break;
                //更新搜索框和顶部提示view
                case 2:
                    // Message 2 rebinds the filter bar first, then rebuilds the tip text from the
                    // current cache bean and mapItemList.
                    filterBarHolder.bindData();
                    refreshTitle();
                    break;
                case 3:
                    //更新搜索框
                    filterBarHolder.bindData();
                    break;
                case 4:
                    // Shown for zooms of 9 or less. Setting tipShown here is what lets a later
                    // message 5 hide this tip.
                    mainTextView.setText(906625317);
                    tipShown = true;
                    tipView.setVisibility(View.VISIBLE);
                    break;
                //隐藏切图提示
                case 5:
                    // Hides the tip only if it came from message 4; a title or no-result tip stays
                    // visible.
                    if (tipShown) {
                        tipView.setVisibility(View.GONE);
                        tipShown = false;
                    }
                    break;
                case 6:
                    tipView.setVisibility(View.GONE);
                    break;
                case 7:
                    // No-result tip, sent after an area search returns no mappable hotels.
                    // tipShown stays false so message 5 will not hide it.
                    mainTextView.setText(906625316);
                    tipView.setVisibility(View.VISIBLE);
                    tipShown = false;
                    break;
                case 8:
                    // Runs once the map reports loaded. Items must be built before the camera is
                    // fitted. updateSearchLocation refreshes centerLatLng before it is used for
                    // fitting and for the location marker, and buildMapItems also draws the first
                    // marker set through switchDisplayMode.
                    buildMapItems();
                    updateSearchLocation();
                    fitMapToItems(mapItemList, centerLatLng);
                    updateLocationMarker();
                    disableMapPoiWindow();
                    // Queued rather than called directly, so the filter bar rebinds after this
                    // message finishes.
                    uiHandler.sendEmptyMessage(3);
                    break;
                case 9:
                    Toast.makeText(OverseaHotelListMapActivityV2.this, "网络故障，地图加载失败！", Toast.LENGTH_LONG).show();
                    break;
                case 10:
                    // Shows the recommend text only when it is non-empty and the hotel list has
                    // entries; otherwise the tip is left as it is.
                    if (listCacheBean != null
                            && !StringUtil.emptyOrNull(listCacheBean.recommendInfo)
                            && !listCacheBean.hotelList.isEmpty()) {
                        tipView.setVisibility(View.VISIBLE);
                        mainTextView.setText(listCacheBean.recommendInfo);
                    }
                    break;
                //检查屏幕内marker数量
                case 4097:
                    // Sent from gMapZoomChange only when the zoom value actually changes.
                    checkMarkerDensity();
                    break;
                //显示卡片
                case 4101:
                    if (cardPager != null) {
                        cardPager.setVisibility(View.VISIBLE);
                    }
                    break;
                //隐藏卡片
                case 4102:
                    // Hides the card pager and puts the bottom layout margin back to 15dp, undoing
                    // the pager height that the height listener added to it.
                    if (cardPager != null) {
                        cardPager.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
                        if (param != null) {
                            param.bottomMargin = DeviceInfoUtil.getPixelFromDip(15);
                        }
                        bottomLayout.setLayoutParams(param);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Read from the session flag "from_inquire" in onCreate. When true, backToHotelList starts a
     * new list activity for result 11 instead of finishing.
     */
    private boolean fromInquire = false;
    /**
     * Read from the session flag "from_list" in onCreate; the inquire flag takes precedence and
     * forces fromInquire to false.
     */
    private boolean fromList = false;

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mapMode and requestTag are set before super.onCreate. requestTag is the tag that
        // requestHotelList passes to cancelOtherSession.
        mapMode = true;
        this.requestTag = "OverseaHotelListMapActivityV2";
        setNeedRemoveCacheBean(false);
        super.onCreate(savedInstanceState);
        setContentView(906166560);
        // View data is used only when it is a HotelListCacheBean; syncSessionCookie may still
        // replace it with the intent's bean below.
        if (mViewData != null && (mViewData instanceof HotelListCacheBean)) {
            listCacheBean = (HotelListCacheBean) mViewData;
        }

        //校验启动参数合法性
        if (listCacheBean != null || getIntent() != null) {
            this.initObjects();
            if (getIntent() != null) {
                // Besides possibly replacing listCacheBean, this sets the field defaultFlag, which
                // hideOverlaysWithoutData, the filter bar and message 0 read later.
                syncSessionCookie();
            }

            View blackLayout = null;
            boolean hotelInlandMode;
            if (listCacheBean != null) {
                hotelInlandMode = !listCacheBean.isOverseasHotel();
            } else {
                hotelInlandMode = false;
            }
            // This local defaultFlag shadows the field. It only chooses which top layout id is
            // looked up; every other use of defaultFlag in this class reads the field.
            boolean defaultFlag = isDefaultEnabled(hotelInlandMode);
            if (defaultFlag) {
                blackLayout = findViewById(906560426);
            } else {
                blackLayout = findViewById(906560428);
            }
            // On API 23 and above, the chosen top layout is laid out under a translucent status
            // bar that uses dark status icons.
            if (Build.VERSION.SDK_INT >= 23) {
                CtripStatusBarUtil.setTranslucentForImageView(this, 0, blackLayout);
                CtripStatusBarUtil.setLightStatuBar(this);
            }
            if (blackLayout != null) {
                // The close button, tip text, tip container and back-to-list button are all looked
                // up inside the chosen top layout.
                blackLayout.findViewById(2131624473).setOnClickListener(this);
                mainTextView = (TextView) blackLayout.findViewById(906560551);
                tipView = blackLayout.findViewById(906560549);
                backView = blackLayout.findViewById(906560550);
            }
            tipView.setVisibility(View.GONE);
            backView.setOnClickListener(this);
            locateView = findViewById(906560554);
            searchView = findViewById(906560555);
            mapContainer = (FrameLayout) findViewById(906560564);

            // The filter bar holder is built with the field defaultFlag negated, then attached to
            // this activity and bound to the decor view before its first bindData.
            filterBarHolder = HotelFilterBarParentHolder.getHolderNewInstance(listCacheBean, this.filterInteractCallback, true, !this.defaultFlag);
            filterBarHolder.onAttach(this, null);
            filterBarHolder.setView(getRootDecorView());
            this.bindSearchClick();
            locationManager = CTLocationManager.getInstance(this);

            // Kept for backToHotelList, which copies the current search back into this bean.
            if (Session.getSessionInstance().hasAttribute("inquire_cache_bean")) {
                inquireCacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
            }

            if (Session.getSessionInstance().hasAttribute("from_inquire")) {
                // removeAttribute returns the stored value and removes it, so the flag applies to
                // only one page instance. The cast unboxes the stored Boolean.
                fromInquire = (boolean) Session.getSessionInstance().removeAttribute("from_inquire");
                backView.setVisibility(View.VISIBLE);
            } else {
                if (Session.getSessionInstance().hasAttribute("from_list")) {
                    fromList = (boolean) Session.getSessionInstance().removeAttribute("from_list");
                    backView.setVisibility(View.VISIBLE);
                    fromInquire = false;
                } else {
                    backView.setVisibility(View.GONE);
                }
            }
            // Order matters here. updateSearchLocation fills centerLatLng before createMapView
            // uses it as the initial camera. ensureSessionId and CMapLocation need mapView to
            // exist. bindLocateButton must come after mapLocation is assigned, or the locate view
            // would get a null listener.
            filterBarHolder.bindData();
            hideOverlaysWithoutData();
            updateSearchLocation();
            createMapView(centerLatLng);
            ensureSessionId();
            mapLocation = new CMapLocation(mapView);
            createPageviewParams();
            registerBackStackListener();
            bindLocateButton();
        } else
            finish();
    }

    /**
     * Despite its name, this starts two background service tasks rather than registering a
     * listener. On the first page it sends the insert-banner task through logPageView, then always
     * sends the additional-service task. Neither shows progress or a cover, and both can be
     * cancelled. The success callback only refreshes the card adapter so cards pick up the added
     * data. It runs again after every successful list reload.
     */
    public void registerBackStackListener() {
        if (listCacheBean != null) {
            // Only page index 1 triggers the banner request.
            if (listCacheBean != null && listCacheBean.currentpageIndex == 1) {
                logPageView();
            }

            HotelAddtionalServiceTask task = new HotelAddtionalServiceTask(listCacheBean);
            SenderResultModel senderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
            CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            sendModelBuilder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
            CtripBussinessExchangeModel bussinessExchangeModel = sendModelBuilder.create();
            bussinessExchangeModel.addServerInterface(new BaseServerInterface() {
                @Override
                public void bussinessStar(SenderResultModel resultModel) {

                }

                @Override
                public void bussinessSuccess(String keyValue, ResponseModel responseModel, boolean isMock) {
                    if (cardAdapter != null) {
                        cardAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void bussinessFail(String keyValue, ResponseModel responseModel, boolean isMock) {

                }

                @Override
                public void bussinessCancel(String keyValue, ResponseModel responseModel) {

                }

            });
            CtripServerManager.getTargetNow(bussinessExchangeModel, null, this);


        }
    }

    /**
     * Clears the cache bean's scenario, then sends the insert-banner task without progress UI.
     * Success sets bannerRefreshed; failure and cancel leave it false.
     */
    private void logPageView() {
        if (listCacheBean != null) {
            listCacheBean.clearScenario();
        }

        HotelListInsertBannerServiceTask task = new HotelListInsertBannerServiceTask(listCacheBean);
        SenderResultModel senderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        sendModelBuilder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
        CtripBussinessExchangeModel model = sendModelBuilder.create();
        model.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {

            }

            @Override
            public void bussinessSuccess(String key, ResponseModel responseModel, boolean isMock) {
                bannerRefreshed = true;
            }

            @Override
            public void bussinessFail(String key, ResponseModel responseModel, boolean isMock) {

            }

            @Override
            public void bussinessCancel(String key, ResponseModel responseModel) {

            }
        });
        CtripServerManager.getTargetNow(model, null, this);
    }

    @Override
    public void finish() {
        // Every exit returns RESULT_OK, with the banner-refresh flag as an extra.
        Intent resultData = new Intent();
        resultData.putExtra("Insert_Banner_Service_Refreshed", bannerRefreshed);
        setResult(RESULT_OK, resultData);
        super.finish();
    }

    /**
     * Selects exactly one hotel by position and clears the flag on the rest. The counter advances
     * only on non-null entries, so position counts non-null hotels: for [A, null, B], position 1
     * selects B. A position of -1, or one past the end, clears every selection.
     */
    private void selectHotelAt(int position) {
        int i = 0;
        for (WiseHotelInfoViewModel model : listCacheBean.hotelList) {
            if (model != null) {
                if (i == position) {
                    model.isMapMarkSelected = true;
                } else {
                    model.isMapMarkSelected = false;
                }
                i++;
            }
        }
    }

    /**
     * 初始化底部酒店卡片
     */
    private void createPageviewParams() {
        // The "hotelListMapHasMask" preferences file remembers whether the first-selection mask
        // animation has already been shown.
        preferences = FoundationContextHolder.getApplication().getSharedPreferences("hotelListMapHasMask", 0);
        bottomLayout = (LinearLayout) findViewById(906560552);
        cardPager = (HotelAutoFitViewPager) findViewById(906560556);
        cardAdapter = new HotelCardPagerAdapter(this);
        if (listCacheBean != null) {
            cardAdapter.setHotelList(listCacheBean.hotelList);
            cardAdapter.setListCacheBean(listCacheBean);
            cardPager.setAdapter(cardAdapter);
            cardAdapter.notifyDataSetChanged();
            // A swipe marks the card's hotel as selected, pans to the item at that position, and
            // redraws the current marker set so the highlight follows. markerMode -1 falls into
            // the point branch. The location bubble is then removed.
            cardPager.setSelectListener(new HotelAutoFitViewPager.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    selectHotelAt(position);
                    animateToHotelAt(position);
                    if (markerMode != 2) {
                        clearPointMarkers();
                        addPointMarkers();
                    } else {
                        clearCardMarkers();
                        addCardMarkers();
                    }
                    clearMarkerBubbles();
                    cardAdapter.notifyDataSetChanged();
                }
            });
        }
        // Each time the pager height changes, the bottom layout is lifted above it: margin = 15dp
        // + pager height, for example 15dp + 120px.
        cardPager.setViewHeightListener(new HotelAutoFitViewPager.OnViewHeightListener() {
            @Override
            public void onViewHeightChanged(int height) {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
                if (param != null) {
                    param.bottomMargin = DeviceInfoUtil.getPixelFromDip(15) + height;
                }
                bottomLayout.setLayoutParams(param);
            }
        });
        maskView = (RelativeLayout) findViewById(906560558);
    }

    /**
     * 地图移动到指定位置的酒店
     */
    private void animateToHotelAt(int position) {
        // Guards the index against mapItemList. The item's point is sent to the map as a WGS84
        // coordinate.
        if (mapItemList.size() != 0 && position <= mapItemList.size() - 1) {
            HotelItemModel item = mapItemList.get(position);
            if (item != null) {
                CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                ctripMapLatLng.setLatLng(item.getPoint().latitude, item.getPoint().longitude);
                ctripMapLatLng.setCoordinateType(GeoType.WGS84);
                if (mapView != null) {
                    mapView.animateToCoordinate(ctripMapLatLng);
                }
            }
        }
    }

    /**
     * Posting defers the check until the current message is done. The map returns its properties
     * asynchronously. With 10 or fewer markers on screen and zoom at least 3.0 it switches to card
     * mode (for example 8 markers at zoom 12), and with more than 10 it switches to point mode
     * (for example 25 markers). In any other case, including 5 markers at zoom 2.5, the current
     * mode stays.
     */
    private void checkMarkerDensity() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mapView != null) {
                    mapView.getMapPropterties(new OnGMapAttributesCallback() {
                        @Override
                        public void onMapProperties(JSONObject jsonObject) {
                            if (jsonObject != null) {
                                try {
                                    // visibleRect arrives as a JSON string nested inside the
                                    // properties object, so it is parsed a second time before its
                                    // sw/ne corners are read. A parse error leaves the mode
                                    // unchanged.
                                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("visibleRect"));
                                    int visibleMapRectCount = mapView.getMarkerCountOnScreen(jsonObject1.getDouble("swLat"), jsonObject1.getDouble("swLng"), jsonObject1.getDouble("neLat"), jsonObject1.getDouble("neLng"));
                                    Log.e("visibleMapRectCount", "visibleMapRectCount" + visibleMapRectCount);
                                    if (markerMode != 2 && visibleMapRectCount <= 10 && zoomLevel >= 3.0) {
                                        switchDisplayMode(2);
                                    } else if (markerMode != 1 && visibleMapRectCount > 10) {
                                        switchDisplayMode(1);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    private void showLocationMarker(LatLng coordinate) {
        // The bubble is skipped entirely when the title is the literal "我的位置"; otherwise it is
        // drawn only for a valid coordinate.
        if (!StringUtil.emptyOrNull(locationTitle) && "我的位置".equals(locationTitle)) {

        } else {
            if (coordinate != null && CTLocationUtil.isValidLocation(coordinate.latitude, coordinate.longitude)) {

                // Any earlier pair of location markers is removed first, so at most one location
                // pin and bubble are drawn by this method at a time.
                if (poiMarker != null) {
                    poiMarker.remove();
                }

                if (titleMarker != null) {
                    titleMarker.remove();
                }

                // The card model holds only the title text. It has no coordinate and is never
                // added on its own; it is shown as the pin's bubble.
                CtripMapMarkerModel mapMarkerModel = new CtripMapMarkerModel();
                mapMarkerModel.mType = CtripMapMarkerModel.MarkerType.CARD;
                mapMarkerModel.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT;
                mapMarkerModel.mActionBtnBgColor = CtripMapMarkerModel.MarkerActionType.GREY;
                mapMarkerModel.mTitle = locationTitle;
                mapMarkerModel.isHighlight = false;
                mapMarkerModel.countFlag = false;

                titleMarker = new CGoogleMarker.MarkerBuilder().setMapMarkerModel(mapMarkerModel).setBindedMapView(mapView).setMarkerCallback(new CMapMarkerCallback<CGoogleMarker>() {
                    @Override
                    public void onMarkerClick(CGoogleMarker marker) {

                    }

                    @Override
                    public void onMarkerDragStart(CGoogleMarker marker) {

                    }

                    @Override
                    public void onMarkerDrag(CGoogleMarker marker) {

                    }

                    @Override
                    public void onMarkerDragEnd(CGoogleMarker marker) {

                    }
                }).build();

                CtripMapMarkerModel mapMarkerModel2 = new CtripMapMarkerModel();
                mapMarkerModel2.mType = CtripMapMarkerModel.MarkerType.ICON;

                // "city_center" gives the city-center icon; any other type, including an empty
                // string, gives the POI icon.
                if (centerType != null && "city_center".equals(centerType)) {
                    mapMarkerModel2.mIconType = CtripMapMarkerModel.MarkerIconType.CITY_CENTER;
                } else {
                    mapMarkerModel2.mIconType = CtripMapMarkerModel.MarkerIconType.POI;
                }

                mapMarkerModel2.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
                CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                ctripMapLatLng.setLatitude(coordinate.latitude);
                ctripMapLatLng.setLongitude(coordinate.longitude);
                ctripMapLatLng.setCoordinateType(GeoType.WGS84);
                mapMarkerModel2.mCoordinate = ctripMapLatLng;
                mapMarkerModel2.isSelected = true;
                mapMarkerModel2.countFlag = false;

                poiMarker = new CGoogleMarker.MarkerBuilder().setMapMarkerModel(mapMarkerModel2).setBindedMapView(mapView).setMarkerCallback(new CMapMarkerCallback<CGoogleMarker>() {
                    @Override
                    public void onMarkerClick(CGoogleMarker marker) {

                    }

                    @Override
                    public void onMarkerDragStart(CGoogleMarker marker) {

                    }

                    @Override
                    public void onMarkerDrag(CGoogleMarker marker) {

                    }

                    @Override
                    public void onMarkerDragEnd(CGoogleMarker marker) {

                    }
                }).build();
                // The bubble must be attached before add() and showBubble() so the pin appears
                // with its title already open.
                poiMarker.setBubble(titleMarker);
                poiMarker.add();
                poiMarker.showBubble();
            }
        }
    }

    /**
     * Draws the location marker and then sets the zoom. It does not move the camera center itself.
     */
    private void showLocationAtZoom(LatLng coordinate, int level) {
        showLocationMarker(coordinate);
        if (mapView != null) {
            mapView.setZoomLevel(level);
        }
    }

    /**
     * 创建地图实例
     */
    private void createMapView(LatLng centerLatLng) {
        CGoogleMapProps googleMapProps = new CGoogleMapProps();
        // With no search center, -1/-1 is passed as the initial position. The initial zoom is 14,
        // clamped to the 3–20 range.
        Double lat = (centerLatLng != null) ? centerLatLng.latitude : -1;
        Double lon = (centerLatLng != null) ? centerLatLng.longitude : -1;
        googleMapProps.setInitalLat(lat);
        googleMapProps.setInitalLng(lon);
        googleMapProps.setInitalZoomLevel(14);
        googleMapProps.setMaxZoomLevel(20);
        googleMapProps.setMinZoomLevel(3);
        googleMapProps.setBizType("base");

        mapView = new CGoogleMapView(this, googleMapProps);
        mapView.setGMapLoadCallback(this);
        mapView.setZoomChangeListener(this);
        mapView.setCenterChangeListener(this);
        mapView.setOnMapClickListener(this);
        // The map fills the container, and this activity receives its load, zoom, center and tap
        // callbacks.
        mapContainer.addView(mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 隐藏地图导航栏的选择和返回按钮
     */
    private void ensureSessionId() {
        // Requires mapView, so it must run after createMapView. A null nav bar is skipped.
        mapNavBar = mapView.getMapNavBarView();
        if (mapNavBar != null) {
            mapNavBar.hideNavBarChoice();
            mapNavBar.hideNarbarBack();
        }
    }

    /**
     * 页面pageCode
     *
     * @return pageCode
     */
    @Override
    public String generatePageCode() {
        return "hotel_oversea_listmap";
    }

    /**
     * 根据Intent里面的入参初始化页面数据
     */
    private void syncSessionCookie() {
        final Intent intent = getIntent();
        // defaultFlag always comes from the parser. The cache bean, keyword fields and detailMode
        // are replaced only when the parsed hotel list is non-empty; otherwise the view-data bean,
        // if any, is kept.
        if (intent != null) {
            HotelListMapIntentParser parser = new HotelListMapIntentParser(intent);
            ArrayList<WiseHotelInfoViewModel> hotelModel = parser.getHotelList();
            defaultFlag = parser.getDefaultFlag();
            if (!HotelUtils.isListEmpty(hotelModel)) {
                listCacheBean = parser.getListCacheBean();
                keywordName = parser.getKeywordName();
                keywordCode = parser.getKeywordCode();
                detailMode = parser.isDetailMode();
            }
        }
    }

    /**
     * defaultFlag为false时隐藏浮层
     */
    private void hideOverlaysWithoutData() {
        // Only acts when defaultFlag is false. It also hides the layout that onCreate would have
        // used for the default case.
        if (!defaultFlag) {
            tipView.setVisibility(View.GONE);
            locateView.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
            HotelUtils.setViewVisiblity(findViewById(906560426), false);
        }
    }

    /**
     * 地图加载成功
     */
    @Override
    public void onMapLoaded() {
        // The heavy setup is handed to message 8 rather than done inside the map callback.
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(8);
        }
    }

    /**
     * 地图加载失败
     */
    @Override
    public void onMapLoadFailed() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(9);
        }
    }

    /**
     * 回到前台
     */
    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on each resume lets the filter bar reflect edits made while another screen was
        // open.
        if (filterBarHolder != null) {
            filterBarHolder.bindData();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that follow too quickly after the previous one are dropped by CheckDoubleClick.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            int id = v.getId();
            if (id == 906560555) {
                HotelActionLogUtil.logCode("c_inquire_hotel_on_screen");
                // The area search is asynchronous. The location marker is redrawn right away with
                // the centerLatLng from before the search; a successful search redraws it again
                // through updateLocationMarker.
                searchInMapArea();
                showLocationMarker(centerLatLng);
            } else if (id == 2131624473) {
                HotelActionLogUtil.logCode("c_back");
                // Open filter pages are closed first; only when none is open does the button act
                // as a hardware back press, through a synthetic KEYCODE_BACK event.
                if (filterBarHolder != null && filterBarHolder.isHasAliveFilterPage()) {
                    clearFilterPages();
                } else {
                    onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                }
            } else if (v.getId() == 906560550) {
                // Filter pages are cleared before leaving, so no filter page remains open when the
                // list page is started or this page finishes.
                clearFilterPages();
                backToHotelList();
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Retry from the locate-failed dialog. Locating restarts only when location services are
        // on and the network is up; otherwise an explanatory dialog is shown instead.
        if ("dialog_locate_failed".equals(tag)) { //定位失败时点击重试
            if (CTLocationUtil.isLocationFeatureEnabled(this)) {
                if (NetworkStateUtil.checkNetworkState()) {
                    startLocating();
                } else {
                    showNoNetworkDialog();
                }
            } else {
                CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_error_info");
                builder.setDialogTitle("定位服务被禁用");
                builder.setDialogContext(this.getString(2131231607));
                builder.setBackable(true);
                builder.setSpaceable(true);
                builder.setSingleText("知道了");
                CtripDialogExchangeModel model = builder.creat();
                CtripDialogManager.showDialogFragment(getSupportFragmentManager(), model, null, this);
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    private void disableMapPoiWindow() {
        if (mapView != null) {
            // Stops the map's own POI info windows from opening; it is called after the map loads.
            mapView.disableGooglePOIInfoWindow();
        }
    }

    @Override
    public void gMapZoomChange(double zoom) {
        LogUtil.d("onMapZoomChanged maplist=" + zoom);
        // Density is checked only on a real zoom change, and the new value is stored before
        // message 4097 reads it.
        if (zoomLevel != zoom) {
            zoomLevel = zoom;
            uiHandler.sendEmptyMessage(4097);
        }

        zoomLevel = zoom;

        // The first zoom after a reset becomes the initial zoom that resetMapState later backs up.
        if (initialZoom == -1) {
            initialZoom = zoom;
        }

        // At 9 or below the zoom tip is shown and the search button hidden (for example 9.0).
        // Above 9 the title tip is rebuilt and the search button shown (for example 9.5).
        if (zoom <= 9) {
            uiHandler.sendEmptyMessage(4);
            uiHandler.sendEmptyMessage(1);
        } else {
            uiHandler.sendEmptyMessage(2);
            uiHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void gMapCenterChange(CtripMapLatLng mapLatLng) {
        // The center is clamped and wrapped before storing: a latitude of 95 becomes 90 and a
        // longitude of 190 becomes -170. The first center after a reset is kept as the initial
        // center.
        if (mapLatLng != null) {
            centerLatitude = clampLatitude(mapLatLng.getLatitude());
            centerLongitude = normalizeLongitude(mapLatLng.getLongitude());

            if (initialLatitude == Double.MAX_VALUE) {
                initialLatitude = centerLatitude;
                initialLongitude = centerLongitude;
            }

            checkMarkerDensity();
        }
    }

    @Override
    public void onGMapClick(CtripMapLatLng coordinate) {
        if (listCacheBean != null) {
            // Tapping empty map clears every selection and redraws the current marker set without
            // highlights, then hides the cards through message 4102. The work is posted so it runs
            // on the handler after this callback returns.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    clearSelectedMarks();
                    if (markerMode != 2) {
                        clearPointMarkers();
                        addPointMarkers();
                    } else {
                        clearCardMarkers();
                        addCardMarkers();
                    }
                    Message message = uiHandler.obtainMessage(4102);
                    uiHandler.sendMessage(message);
                }
            });
        }
        // The location bubble is removed even when there is no cache bean.
        clearMarkerBubbles();
    }

    /**
     * Removes the location pin and its title bubble but keeps the references, so
     * showLocationMarker can call remove again safely before rebuilding.
     */
    private void clearMarkerBubbles() {
        if (titleMarker != null)
            titleMarker.remove();
        if (poiMarker != null)
            poiMarker.remove();
    }

    private void clearSelectedMarks() {
        // Skips null entries and does nothing for a missing or empty hotel list.
        if (listCacheBean != null && !HotelUtils.isListEmpty(listCacheBean.hotelList)) {
            for (WiseHotelInfoViewModel model : listCacheBean.hotelList) {
                if (model != null) {
                    model.isMapMarkSelected = false;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are dropped first, so no queued map or marker work runs against
        // a destroyed map view.
        removeHandlerCallbacks();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mapLocation != null)
            mapLocation.remove();

        super.onDestroy();
    }

    private void removeHandlerCallbacks() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    private void bindSearchClick() {
        searchView.setOnClickListener(this);
    }

    private void requestHotelList(final HotelCity city, final String latitude, final String longitude,
                                  HotelCommonAdvancedFilterRoot hotelCommonFilterRoot) {
        // Check-in and check-out dates are taken from the cache bean unchanged for the request.
        final String checkInDate = listCacheBean.checkInDate;
        final String checkOutDate = listCacheBean.checkOutDate;

        // A valid coordinate is written into the cache bean before sending. Its reverse-geocoded
        // address becomes destPositionName, and the name of the first nearby POI overrides the
        // formatted address when there is one.
        if (!StringUtil.emptyOrNull(latitude) && !StringUtil.emptyOrNull(longitude)
                && CTLocationUtil.isValidLocation(latitude, longitude)) {
            listCacheBean.latitude = latitude;
            listCacheBean.longitude = longitude;

            CTGeoAddress geoAddress = CTLocationUtil.getAddrByCoordinate(StringUtil.toDouble(listCacheBean.latitude), StringUtil.toDouble(listCacheBean.longitude));
            if (geoAddress != null) {
                listCacheBean.destPositionName = geoAddress.formattedAddress;
                if (geoAddress.pois != null && geoAddress.pois.size() > 0) {
                    CTGeoAddress.CTNearbyPOI poi = (CTGeoAddress.CTNearbyPOI) geoAddress.pois.get(0);
                    listCacheBean.destPositionName = poi.name;
                }
            }
        }
        // Price type 2 is switched to 1, and any selected total-price filter node is deselected
        // before the request is sent.
        if (listCacheBean.viewTotalPriceType == 2) {
            listCacheBean.viewTotalPriceType = 1;
        }
        FilterNode totalPriceNode = FilterUtils.createTotalPriceNode(null);
        if (listCacheBean.hotelCommonFilterRoot.findNode(totalPriceNode, false) != null) {
            listCacheBean.hotelCommonFilterRoot.findNode(totalPriceNode, false).requestSelect(false);
        }

        SenderResultModel senderResultModel = HotelListSender.getInstance().sendGetHotelList(
                listCacheBean, city,
                latitude, longitude, hotelCommonFilterRoot, checkInDate, checkOutDate, false,
                3,
                CTCountryType.OVERSEA, HotelInquireMainCacheBean.HotelListEnterType.CURRENT, true);
        // Earlier requests under this page's requestTag are cancelled, so only the newest area
        // search can deliver results.
        cancelOtherSession(requestTag, senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // Unlike the background tasks, this request shows a cover with progress text, is
        // cancellable, and shows server error info.
        modelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowCover(true);
        modelBuilder.setProcessText(getString(906625083));
        modelBuilder.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {

            }

            @Override
            public void bussinessSuccess(String key, ResponseModel responseModel, boolean isMock) {
                // Results are applied only when the business type is not inland. For inland, the
                // else branch marks both beans as oversea, shows a message dialog and restores the
                // saved filter tree.
                if (listCacheBean.hotelBusinessTypeEnum != HotelConstant.HotelBusinessTypeEnum.HOTEL_INLAND) {
                    listCacheBean.isNeedRefreshList = true;
                    listCacheBean.latitude = latitude;
                    listCacheBean.longitude = longitude;
                    listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT;
                    // A valid passed-in city wins. Otherwise the city id from the response is
                    // looked up, and its model is used only if it has a positive id and a name.
                    if (city != null && city.cityID > 0 && !StringUtil.emptyOrNull(city.cityName)) {
                        listCacheBean.cityModel = city;
                    } else if (listCacheBean.cityIDFromResponse > 0) {
                        HotelCity newCityModel = findCityById(listCacheBean.cityIDFromResponse);
                        if (newCityModel.cityID > 0 && !StringUtil.emptyOrNull(newCityModel.cityName)) {
                            listCacheBean.cityModel = newCityModel;
                        }
                    }
                    // The first selected leaf of type "14", which is the distance node that
                    // searchInMapArea adds, is kept aside so it survives the rebuild of the filter
                    // root for the new city.
                    FilterNode selectedPriceNode = null;
                    List<FilterNode> selectedLeafNodes = listCacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
                    Iterator<FilterNode> iterator = selectedLeafNodes.iterator();
                    while (iterator.hasNext()) {
                        FilterNode filterNode = iterator.next();
                        FilterViewModelData viewModelData = (FilterViewModelData) filterNode.getData();
                        if (viewModelData != null && viewModelData.realData != null) {
                            if ("14".equalsIgnoreCase(viewModelData.realData.data.type)) {
                                selectedPriceNode = filterNode;
                                break;
                            }
                        }
                    }
                    listCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.hotelCommonFilterRoot, listCacheBean.cityModel);
                    if (selectedPriceNode != null) {
                        listCacheBean.hotelCommonFilterRoot.addSelectNode(selectedPriceNode);
                    }
                    listCacheBean.hotelCommonFilterRoot.discardHistory(); // 重构filterRoot后discardHistory，不支持返回

                    // The order is: back up and clear the map state, rebuild items and markers,
                    // record the current camera as the new initial state, then refresh the search
                    // center before fitting.
                    resetMapState();
                    buildMapItems();
                    saveCenterState();
                    updateSearchLocation();
                    // With no mappable hotels the no-result tip is shown and only the filter bar
                    // rebinds; otherwise the camera fits the items and the title tip is rebuilt.
                    if (mapItemList.size() == 0) {
                        uiHandler.sendEmptyMessage(7);
                        uiHandler.sendEmptyMessage(3);
                    } else {
                        fitMapToItems(mapItemList, centerLatLng);
                        uiHandler.sendEmptyMessage(2);
                    }
                    updateLocationMarker();
                    // Cards are hidden after a new search, and the adapter gets the new hotel list
                    // before the background tasks rerun.
                    Message message = uiHandler.obtainMessage(4102);
                    uiHandler.sendMessage(message);
                    if (cardAdapter != null) {
                        cardAdapter.setHotelList(listCacheBean.hotelList);
                        cardAdapter.notifyDataSetChanged();
                    }

                    registerBackStackListener();
                } else {
                    HotelListCacheBean oldCacheBean = (HotelListCacheBean) mViewData;
                    listCacheBean.hotelBusinessTypeEnum = HotelConstant.HotelBusinessTypeEnum.HOTEL_OVERSEA;
                    oldCacheBean.hotelBusinessTypeEnum = HotelConstant.HotelBusinessTypeEnum.HOTEL_OVERSEA;
                    String message = getResources().getString(906625527);
                    CtripDialogExchangeModelBuilder dialogEiModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_error_info");
                    dialogEiModelBuilder.setDialogContext(message);
                    dialogEiModelBuilder.setSingleText("知道了");
                    CtripDialogManager.showDialogFragment(getSupportFragmentManager(), dialogEiModelBuilder.creat(), null, OverseaHotelListMapActivityV2.this);
                    listCacheBean.hotelCommonFilterRoot.restore();
                }
            }

            @Override
            public void bussinessFail(String s, ResponseModel responseModel, boolean b) {
                // searchInMapArea saved the filter tree before changing it, so failure and cancel
                // both put the previous selection back. Failure also flags the list for refresh
                // and shows the error.
                listCacheBean.hotelCommonFilterRoot.restore();
                listCacheBean.isNeedRefreshList = true;
                showRequestError(responseModel);
            }

            @Override
            public void bussinessCancel(String s, ResponseModel responseModel) {
                listCacheBean.hotelCommonFilterRoot.restore();
            }

        });
        CtripBussinessExchangeModel model = modelBuilder.create();
        CtripServerManager.getTargetNow(model, null, this);
    }

    /**
     * 切换marker展示模式：1为点模式，2为卡片模式
     */
    private void switchDisplayMode(int mode) {
        // Markers are cleared only when the mode actually changes. The add step then runs for mode
        // 1 or 2; any other value adds nothing.
        if (markerMode != mode) {
            markerMode = mode;
            clearPointMarkers();
            clearCardMarkers();
        }
        if (mode == 2) {
            addCardMarkers();
        } else if (mode == 1) {
            addPointMarkers();
        }
    }

    private HotelCity findCityById(int cityId) {
        // A database city counts only with a positive id and a non-empty name; otherwise the cache
        // bean's compensate city model is returned.
        HotelCity dbCity = HotelDBUtils.getCityModelByCityId(cityId);
        if (dbCity != null && dbCity.cityID > 0 && !StringUtil.emptyOrNull(dbCity.cityName)) {
            return dbCity;
        } else {
            return listCacheBean.getCompensateCityModel();
        }
    }

    /**
     * 搜索按钮点击后，搜索地图显示区域中的酒店
     */
    private void searchInMapArea() {
        // Without network a dialog is shown and nothing is sent; with network the area comes from
        // the map's asynchronous properties callback.
        if (!NetworkStateUtil.checkNetworkState()) {
            showNoNetworkDialog();
        } else {
            if (mapView != null) {
                mapView.getMapPropterties(new OnGMapAttributesCallback() {
                    @Override
                    public void onMapProperties(JSONObject jsonObject) {
                        if (jsonObject != null) {
                            Log.e("onMapProperties", jsonObject.toString());
                            try {
                                // lat and lon start at 0.0 and are overwritten from mapCenter. The
                                // center is then clamped and wrapped the same way as in
                                // gMapCenterChange.
                                Double lat = 0.0;
                                Double lon = 0.0;
                                JSONObject mapCenter = jsonObject.getJSONObject("mapCenter");
                                if (mapCenter != null) {
                                    lat = mapCenter.getDouble("lat");
                                    lon = mapCenter.getDouble("lng");
                                }
                                Double screenRadius = jsonObject.getDouble("screenRadius");
                                final Double normalizedLatitude = clampLatitude(lat);
                                final Double normalizedLongitude = normalizeLongitude(lon);

                                HotelCommonAdvancedFilterRoot hotelCommonFilterRoot = listCacheBean.hotelCommonFilterRoot;
                                // The filter tree is saved before it is edited; the request's fail
                                // and cancel callbacks restore it.
                                hotelCommonFilterRoot.save();

                                // 清空位置节点
                                HotelLocationRoot locationFilterRoot = (HotelLocationRoot) hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_location");
                                locationFilterRoot.resetFilterTree(true);
                                // 清空关键字选中
                                FilterUtils.clearKeywordFilterGroup(hotelCommonFilterRoot);

                                // The screen radius is divided by 1000. For example, 2500 gives
                                // mapSpan 2.5, the filter value "2.5", the item id "14|2.5" and
                                // the label formatDistance(2.5).
                                double mapSpan = screenRadius / 1000;
                                String distance = Double.toString(mapSpan);
                                String distanceTxt = formatDistance(mapSpan);

                                String value = String.valueOf(distance);
                                HotelCommonFilterItem filterItem = FilterUtils.createHotelCommonFilterItem("14" + "|" + value, "14", distanceTxt, 0, 1);
                                filterItem.data.value = String.valueOf(value);
                                // The node carries scenario "3", and both its self and other mutex
                                // id lists get "Distance" before it is added to the root as a
                                // same-type synced selection.
                                filterItem.extra.scenarios = new ArrayList<>();
                                filterItem.extra.scenarios.add("3");
                                filterItem.operation.otherMutexIds.add("Distance");
                                filterItem.operation.selfMutexIds.add("Distance");
                                FilterNode node = FilterUtils.justMakeFilterNode(filterItem);
                                hotelCommonFilterRoot.addSelectedSycSameTypeNode(node);

                                // The new area's reverse-geocoded address becomes distanceInfo, or
                                // an empty string when no address comes back.
                                distanceAddress = CTLocationUtil.getAddrByCoordinate(normalizedLatitude, normalizedLongitude);
                                if (distanceAddress != null) {
                                    listCacheBean.distanceInfo = distanceAddress.formattedAddress;
                                } else {
                                    listCacheBean.distanceInfo = "";
                                }
                                onSearchAreaChanged();
                                refreshFilterState();
                                // City is null here, so requestHotelList takes the city from the
                                // response, and the coordinate strings come from the normalised
                                // center.
                                requestHotelList(null, String.valueOf(normalizedLatitude), String.valueOf(normalizedLongitude), listCacheBean.hotelCommonFilterRoot);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
            }
        }
    }

    private String formatDistance(double distance) {
        String distanceTxt;
        // From 1.0 upward the value is rounded to one decimal and a trailing ".0" is dropped: 2.46
        // becomes "2.5" and 3.02 becomes "3". Below 1.0 it is multiplied by 1000 and rounded with
        // a different suffix: 0.4567 becomes 457.
        if (distance >= 1.0) {
            // Math.round returns a long, the cast makes it a float, and the division by 10 is
            // float division, which keeps one decimal.
            String distanceText = String.format("%.1f", (float) Math.round(distance * 10) / 10);
            if (distanceText.endsWith(".0")) {
                distanceText = distanceText.substring(0, distanceText.length() - 2);
            }
            distanceTxt = distanceText + getString(906625321);
        } else {
            distanceTxt = Math.round(distance * 1000) + getString(906625311);
        }
        return distanceTxt;
    }

    /**
     * 更新搜索框内容和悬浮框内容
     */
    private void refreshTitle() {
        // The tip text has four sources in priority order: recommend text, related-city text with
        // a placeholder, a more-recommend summary, and plain resource counts. Only the last two
        // ignore the POI prefix.
        StringBuilder prefixTitle = new StringBuilder();
        String poiAddressInfo = getPoiAddressInfo();
        if (poiAddressInfo != null) {
            prefixTitle.append(poiAddressInfo);
        }
        if (!StringUtil.emptyOrNull(listCacheBean.recommendInfo)
                && !listCacheBean.hotelList.isEmpty()) {
            mainTextView.setText(listCacheBean.recommendInfo);
        } else if (listCacheBean.relatedCityInfoModel != null && !StringUtil.emptyOrNull(
                listCacheBean.relatedCityInfoModel.placeHolder)) {
            // "{0}" in the POI prefix is replaced with the related city's placeholder text. The
            // count suffix gets a leading comma only when the prefix is non-empty.
            String json = prefixTitle.toString();
            String city = listCacheBean.relatedCityInfoModel.placeHolder;
            json = json.replace("{0}", city);
            StringBuilder suffixTitle = new StringBuilder();
            if (!StringUtil.emptyOrNull(json)) {
                suffixTitle.append(",");
            }
            // For example, hotelTotal 120, 80 hotels in hotelList and 40 related hotels give
            // "共120家酒店，其中当前城市80家，周边城市40家。"
            suffixTitle.append("共").append(listCacheBean.hotelTotal).append("家酒店，").append(
                    "其中当前城市").append(listCacheBean.hotelList.size()).append("家，").append(
                    "周边城市").append(listCacheBean.localRelateHotelList.size()).append("家。");
            SpannableString span = new SpannableString(json + suffixTitle);
            // The span start is found in the prefix before replacement. The city text is inserted
            // at that same offset, so the colored range covers exactly the inserted city.
            if (prefixTitle.indexOf("{0}") >= 0) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                        prefixTitle.indexOf("{0}"), prefixTitle.indexOf("{0}") + city.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mainTextView.setText(span);

        } else if (listCacheBean.hotelListMoreRecommend.size() > 0) {
            StringBuilder normalSb = new StringBuilder();
            // The total is the sum of both counts: 50 current plus 12 more-recommend hotels gives
            // 62.
            normalSb.append("共").append(listCacheBean.hotelTotal + listCacheBean.moreRecommendHotelTotal).append(
                    "家酒店，").append(
                    "其中当前城市").append(listCacheBean.hotelTotal).append("家，").append(
                    "周边城市").append(listCacheBean.moreRecommendHotelTotal).append("家。");
            mainTextView.setText(normalSb);
        } else {
            int total = listCacheBean.hotelTotal;
            int shown = mapItemList.size();
            // Without a keyword code, the single-count resource is used when every hotel is shown;
            // otherwise the total/shown resource is used, for example total 200 with 25 shown.
            // With a keyword code, the count is the hotel list size.
            if (StringUtil.emptyOrNull(keywordCode)) {
                if (shown >= total) {
                    prefixTitle.append(getResources().getString(906625312, total +
                            ""));
                } else {
                    prefixTitle.append(getResources().getString(906625314, total, shown));
                }
            } else {
                int result = listCacheBean.hotelList.size();
                if (!TextUtils.isEmpty(keywordName)) {
                    prefixTitle.append(getResources().getString(906625313, keywordName,
                            keywordCode, result));
                } else {
                    prefixTitle.append(getResources().getString(906625312, result + ""));
                }
            }
            mainTextView.setText(prefixTitle);
        }
        // The tip is marked as not coming from the zoom tip, so message 5 will not hide this text.
        tipShown = false;
        if (tipView.getVisibility() != View.VISIBLE) {
            tipView.setVisibility(View.VISIBLE);
        }
        applyTextAppearance();
        adjustTextGravity();
    }

    private String getPoiAddressInfo() {
        String poiAddressInfo = null;
        if (listCacheBean.relatedCityInfoModel != null
                && listCacheBean.relatedCityInfoModel.pOIAddressInfo != null) {
            // The address is split on a literal "|" (escaped for the regex). String.split drops
            // trailing empty parts, so "A|B|" yields two parts.
            String path = listCacheBean.relatedCityInfoModel.pOIAddressInfo;
            String split = "\\|";
            String[] tagList = path.split(split);
            // Only set combinations of subListType and part count give a prefix: 4 with one part
            // gives it whole, 2 with three parts gives "A,B" from "A|B|C", 6 with three parts
            // gives the third, and 1, 3 or 5 with two parts gives both joined. Anything else
            // returns null.
            if (listCacheBean.relatedCityInfoModel.subListType == 4 && tagList.length == 1) {
                poiAddressInfo = tagList[0];
            }
            if (listCacheBean.relatedCityInfoModel.subListType == 2 && tagList.length == 3) {
                poiAddressInfo = tagList[0] + "," + tagList[1];
            }
            if (listCacheBean.relatedCityInfoModel.subListType == 6 && tagList.length == 3) {
                poiAddressInfo = tagList[2];
            }
            if ((listCacheBean.relatedCityInfoModel.subListType == 1
                    || listCacheBean.relatedCityInfoModel.subListType == 3
                    || listCacheBean.relatedCityInfoModel.subListType == 5) && tagList.length == 2) {
                poiAddressInfo = tagList[0] + "," + tagList[1];
            }
        }
        return poiAddressInfo;
    }

    @Override
    protected void notifyListState(int type) {
        // Only type 1 reacts. It clears the distance user action, reloads the map from the cache
        // bean, refreshes the cards and reruns the background tasks.
        if (type == 1) {
            FilterUtils.clearDistanceUserAction(listCacheBean.hotelCommonFilterRoot);
            reloadData();
            if (cardAdapter != null) {
                cardAdapter.setHotelList(listCacheBean.hotelList);
                cardAdapter.notifyDataSetChanged();
            }

            registerBackStackListener();
        }
    }

    private void reloadData() {
        resetMapState();
        buildMapItems();
        updateSearchLocation();

        // Unlike the search-success path, an empty result restores the backed-up initial camera
        // state instead of recording the current one.
        if (mapItemList.size() == 0) {
            restoreInitialState();
            uiHandler.sendEmptyMessage(2);
        } else {
            fitMapToItems(mapItemList, centerLatLng);
            uiHandler.sendEmptyMessage(2);
        }
        updateLocationMarker();
    }

    private void showNoNetworkDialog() {
        CtripDialogExchangeModelBuilder dialogEiModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_no_network");
        dialogEiModelBuilder.setDialogTitle("无网络连接");
        dialogEiModelBuilder.setDialogContext("未连接到互联网，请检查网络配置。");
        dialogEiModelBuilder.setSingleText("知道了");
        // Neither back nor an outside tap dismisses this dialog; only its button does.
        dialogEiModelBuilder.setBackable(false);
        dialogEiModelBuilder.setSpaceable(false);
        CtripDialogExchangeModel dialogEiModel = dialogEiModelBuilder.creat();
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), dialogEiModel, null, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, whatever the request code; a grant restarts
        // locating.
        if (!CommonUtils.checkGrantResultsIsEmpty(grantResults) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocating();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startLocating() {
        // On API 23 and above without fine-location permission, this only requests it with code 0,
        // and locating resumes from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        } else {
            CtripDialogExchangeModelBuilder dialogEiModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType
                    .PROGRESS, "dialog_locating");
            dialogEiModelBuilder.setBussinessCancleable(true).setSpaceable(false).setBackable(true);
            dialogEiModelBuilder.setDialogContext("定位中...");
            CtripDialogExchangeModel dialogEiModel = dialogEiModelBuilder.creat();
            CtripDialogManager.showDialogFragment(getSupportFragmentManager(), dialogEiModel, null, this);
            locationManager.startLocating(new OverseaLocationListener());
        }
    }

    private void showLocateFailedDialog() {
        // The "dialog_locate_failed" tag routes the positive button back to onPositiveBtnClick,
        // which retries locating.
        CtripDialogExchangeModelBuilder dialogEiModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "dialog_locate_failed");
        dialogEiModelBuilder.setDialogTitle("");
        dialogEiModelBuilder.setDialogContext("定位失败，您可以通过在设置中开启定位服务，开启WIFI，以提高定位成功率和准确率；或重新尝试定位");
        dialogEiModelBuilder.setPostiveText("重试");
        dialogEiModelBuilder.setNegativeText("我知道了");
        dialogEiModelBuilder.setBackable(true);
        dialogEiModelBuilder.setSpaceable(true);
        CtripDialogExchangeModel dialogEiModel = dialogEiModelBuilder.creat();
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), dialogEiModel, null, this);
    }

    private void onLocationSuccess(CTCoordinate2D coordinate) {
        // Stores the fix and rebinds the locate button to mapLocation.
        userLatLng = new LatLng(coordinate.latitude, coordinate.longitude);
        if (userLatLng != null) {
            bindLocateButton();
        } else {
            CtripDialogExchangeModelBuilder dialogEiModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_error_info");
            dialogEiModelBuilder.setDialogContext(getString(906625528));
            dialogEiModelBuilder.setBackable(true);
            dialogEiModelBuilder.setSpaceable(true);
            dialogEiModelBuilder.setSingleText("知道了");
            CtripDialogExchangeModel dialogEiModel = dialogEiModelBuilder.creat();
            CtripDialogManager.showDialogFragment(getSupportFragmentManager(), dialogEiModel, null, this);
        }
    }

    private void openHotelDetail(int hotelID) {
        WiseHotelInfoViewModel model = null;
        if (listCacheBean != null && listCacheBean.hotelList != null) {

            // Linear search by hotel id. If nothing matches, a null model is passed on to the
            // helper.
            for (WiseHotelInfoViewModel item : listCacheBean.hotelList) {
                if (item.hotelBasicInfo.hotelID == hotelID) {
                    model = item;
                    break;
                }
            }
        }
        HotelMapLocationHelper.openHotelDetail(this, listCacheBean, model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // Code 4117 carries an inquire result, which handleInquireResult handles first. A room
            // quantity of -1 means none was returned. The list is refreshed only when the dates or
            // the room count differ, for example 2 rooms where the bean held 1.
            if (requestCode == 4117) {
                handleInquireResult(data);
                final int roomQuantity = data.getIntExtra("HOTEL_ROOM_QUANTITY_KEY", -1);
                boolean roomQuantityChanged = false;
                if (roomQuantity > 0 && listCacheBean.getRoomQuantity() != roomQuantity) {
                    listCacheBean.setRoomQuantity(roomQuantity);
                    updateRoomQuantity(roomQuantity);
                    roomQuantityChanged = true;
                }
                final String startDate = data.getStringExtra("hotel_checkinDate");
                final String endDate = data.getStringExtra("hotel_checkoutDate");
                final boolean isBeforeDawn = data.getBooleanExtra("hotel_is_todaybeforedawn", false);
                if (!startDate.equals(listCacheBean.checkInDate) || !endDate.equals(listCacheBean.checkOutDate)
                        || roomQuantityChanged) {
                    refreshListWithRoot(listCacheBean.hotelCommonFilterRoot, startDate, endDate, isBeforeDawn);
                }
            } else if (requestCode == 11 && hasMapCacheBean()) {
                // Code 11 is the list page started in backToHotelList. Its bean is taken out of
                // the session, so it is applied once, and the map is rebuilt from it.
                Object queryObject = Session.getSessionInstance().removeAttribute("hotel_list_map_cache_bean");
                if (queryObject != null && queryObject instanceof HotelListCacheBean) {
                    listCacheBean = (HotelListCacheBean) queryObject;
                    reloadData();
                }
            }
        }
    }

    private void bindLocateButton() {
        if (locateView != null) {
            // mapLocation itself is the click listener, so taps on the locate view are handled by
            // CMapLocation.
            locateView.setOnClickListener(this.mapLocation);
        }
    }

    private void resetMapState() {
        // The current initial view is backed up, then the sentinels are reset so the next camera
        // callbacks record a fresh initial view. markerMode -1 forces the next switchDisplayMode
        // to clear.
        savedLatitude = initialLatitude;
        savedLongitude = initialLongitude;
        savedZoom = initialZoom;
        initialLatitude = Double.MAX_VALUE;
        initialLongitude = Double.MAX_VALUE;
        initialZoom = -1;
        markerMode = -1;

        // Hides the zoom tip if it is showing; both marker sets are removed right away.
        uiHandler.sendEmptyMessage(5);
        clearCardMarkers();
        clearPointMarkers();
    }

    private void restoreInitialState() {
        initialLatitude = savedLatitude;
        initialLongitude = savedLongitude;
        initialZoom = savedZoom;
    }

    private void saveCenterState() {
        // Records the current camera center and zoom as the new initial state after a successful
        // area search.
        initialLatitude = centerLatitude;
        initialLongitude = centerLongitude;
        initialZoom = zoomLevel;
    }

    private void addCardMarkers() {
        // The list is emptied without removing markers from the map; callers clear the old markers
        // first through clearCardMarkers or switchDisplayMode.
        cardMarkers.clear();
        int pos = 0;
        for (HotelItemModel item : mapItemList) {
            if (item != null) {
                WiseHotelInfoViewModel hotelInfoViewModel = item.getHotelModel();
                if (hotelInfoViewModel != null) {
                    String tagValue = HotelMapLocationHelper.getMarkerTitle(hotelInfoViewModel);
                    String priceValue = HotelMapLocationHelper.getPriceText(hotelInfoViewModel);
                    String labelValue = HotelMapLocationHelper.getTagText(hotelInfoViewModel);
                    int dataType = HotelMapLocationHelper.getHotelDataType(hotelInfoViewModel);
                    boolean hasMemberActivity = HotelMapLocationHelper.hasMemberBenefit(hotelInfoViewModel);

                    // Each item's own marker params are filled with the title, price and tag text
                    // and reused, so values from a previous build stay unless they are overwritten
                    // here.
                    item.getMarkerParams().mTitle = tagValue;
                    item.getMarkerParams().mType = CtripMapMarkerModel.MarkerType.CARD;
                    item.getMarkerParams().mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT;
                    item.getMarkerParams().mPrice = priceValue;
                    item.getMarkerParams().mTag = labelValue;

                    final CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                    ctripMapLatLng.setLatLng(item.getPoint().latitude, item.getPoint().longitude);
                    ctripMapLatLng.setCoordinateType(GeoType.WGS84);

                    item.getMarkerParams().mCoordinate = ctripMapLatLng;
                    item.getMarkerParams().isHighlight = hotelInfoViewModel.isMapMarkSelected;

                    // The member icon is set only for logged-in members, and to an empty string
                    // when the hotel has no member benefit.
                    if (CtripLoginManager.isMemberLogin()) {
                        item.getMarkerParams().mTitleIcon = hasMemberActivity ? "drawable://906101117" : "";
                    }
                    HotelState state;
                    // A full-room flag wins over the Chinese-hotel tag; only the Chinese-hotel
                    // state gets the extra tag icon.
                    if (EnumUtil.isContainEnum(hotelInfoViewModel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom)) {
                        state = HotelState.Soldout;
                    } else if (hotelInfoViewModel.isHasHuaTag()) {
                        state = HotelState.ChineseHotel;
                    } else {
                        state = HotelState.Normal;
                    }

                    if (state == HotelState.ChineseHotel) {
                        item.getMarkerParams().mTagIcon = "drawable://906101125";
                    }

                    // For data types 3 and 4 the card color follows selection: grey when selected,
                    // white otherwise.
                    if (dataType == 3 || dataType == 4) {
                        if (hotelInfoViewModel.isMapMarkSelected) {
                            item.getMarkerParams().mMakerColorType = CtripMapMarkerModel.MarkerColorType.GREY;
                        } else {
                            item.getMarkerParams().mMakerColorType = CtripMapMarkerModel.MarkerColorType.WHITE;
                        }
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("markObject", hotelInfoViewModel);
                    bundle.putSerializable("markParams", item.getMarkerParams());
                    // pos counts only markers actually built, so this index equals the marker's
                    // position in cardMarkers and in the order that selectMarkedItems walks.
                    bundle.putSerializable("index", pos);

                    final CGoogleMarker googleMarker = new CGoogleMarker.MarkerBuilder().setBindedMapView(mapView).setMapMarkerModel(item.getMarkerParams()).setExtraInfo(bundle).setMarkerCallback(new CMapMarkerCallback<CGoogleMarker>() {
                        @Override
                        public void onMarkerClick(CGoogleMarker marker) {
                            // Fast repeated taps and null markers are ignored.
                            if (CheckDoubleClick.isFastDoubleClick() || marker == null) {
                                return;
                            }
                            Bundle bundle = marker.getExtraInfo();
                            if (bundle != null) {
                                // In detail mode the stored index, or 0 if it is absent, picks the
                                // item in mapItemList, and any exception from the lookup is
                                // swallowed. Otherwise the map pans to the marker, marks it
                                // selected and reports the hotel to onHotelMarkerSelected.
                                if (detailMode) {
                                    //详情模式下点击marker打开酒店详情
                                    Object index = bundle.get("index");
                                    final int position = (index == null) ? 0 : (index instanceof Integer ? ((Integer) index).intValue() : 0);
                                    HotelActionLogUtil.logCode("c_hotel_detail");
                                    try {
                                        if (listCacheBean != null && listCacheBean.hotelList != null && !listCacheBean.hotelList.isEmpty()) {
                                            openHotelDetail(mapItemList.get(position).getHotelID());
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {
                                    mapView.animateToCoordinate(ctripMapLatLng);
                                    marker.updateSelectedStatus(true);
                                    Serializable obj = bundle.getSerializable("markObject");
                                    if (obj != null && obj instanceof WiseHotelInfoViewModel) {
                                        WiseHotelInfoViewModel hotelInfoViewModel = (WiseHotelInfoViewModel) obj;
                                        onHotelMarkerSelected(hotelInfoViewModel);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onMarkerDragStart(CGoogleMarker marker) {
                        }

                        @Override
                        public void onMarkerDrag(CGoogleMarker marker) {
                        }

                        @Override
                        public void onMarkerDragEnd(CGoogleMarker marker) {
                        }
                    }).build();
                    googleMarker.add();
                    cardMarkers.add(googleMarker);
                    pos++;
                }
            }
        }
        // After the whole set is drawn, markers of hotels already flagged as selected are
        // highlighted.
        selectMarkedItems(cardMarkers);
    }

    private void addPointMarkers() {
        pointMarkers.clear();
        int pos = 0;
        for (HotelItemModel item : mapItemList) {
            if (item != null) {
                final WiseHotelInfoViewModel hotelInfoViewModel = item.getHotelModel();
                if (hotelInfoViewModel != null) {
                    // Point markers get a new hotel-icon model on every build, so no state carries
                    // over between builds.
                    CtripMapMarkerModel mapMarkerModel2 = new CtripMapMarkerModel();
                    mapMarkerModel2.mType = CtripMapMarkerModel.MarkerType.ICON;
                    mapMarkerModel2.mIconType = CtripMapMarkerModel.MarkerIconType.HOTEL;
                    mapMarkerModel2.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
                    final CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                    // A null point falls back to -1/-1 for both coordinates.
                    ctripMapLatLng.setLatLng(item.getPoint() != null ? item.getPoint().latitude : -1, item.getPoint() != null ? item.getPoint().longitude : -1);
                    ctripMapLatLng.setCoordinateType(GeoType.WGS84);
                    mapMarkerModel2.mCoordinate = ctripMapLatLng;

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("markObject", hotelInfoViewModel);
                    // The index is stored with putInt here, while card markers use
                    // putSerializable; the click handler accepts either as long as the value is an
                    // Integer.
                    bundle.putInt("index", pos);

                    final CGoogleMarker googleMarker = new CGoogleMarker.MarkerBuilder().setBindedMapView(mapView).setMapMarkerModel(mapMarkerModel2).setExtraInfo(bundle).setMarkerCallback(new CMapMarkerCallback<CGoogleMarker>() {
                        @Override
                        public void onMarkerClick(CGoogleMarker marker) {
                            // Same click rules as card markers: taps are debounced, detail mode
                            // opens the hotel at the stored index, and otherwise the map pans and
                            // the hotel is selected.
                            if (CheckDoubleClick.isFastDoubleClick() || marker == null) {
                                return;
                            }
                            Bundle bundle = marker.getExtraInfo();
                            if (bundle != null) {
                                if (detailMode) {
                                    //详情模式下点击marker打开酒店详情
                                    Object index = bundle.get("index");
                                    final int position = (index == null) ? 0 : (index instanceof Integer ? ((Integer) index).intValue() : 0);
                                    try {
                                        if (listCacheBean != null && listCacheBean.hotelList != null && !listCacheBean.hotelList.isEmpty()) {
                                            openHotelDetail(mapItemList.get(position).getHotelID());
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {
                                    mapView.animateToCoordinate(ctripMapLatLng);
                                    marker.updateSelectedStatus(true);
                                    Serializable obj = bundle.getSerializable("markObject");
                                    if (obj != null && obj instanceof WiseHotelInfoViewModel) {
                                        WiseHotelInfoViewModel hotelInfoViewModel = (WiseHotelInfoViewModel) obj;
                                        onHotelMarkerSelected(hotelInfoViewModel);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onMarkerDragStart(CGoogleMarker marker) {
                        }

                        @Override
                        public void onMarkerDrag(CGoogleMarker marker) {
                        }

                        @Override
                        public void onMarkerDragEnd(CGoogleMarker marker) {
                        }
                    }).build();
                    googleMarker.add();
                    pointMarkers.add(googleMarker);
                    pos++;
                }
            }
        }
        // Highlights the point markers of hotels that are already selected.
        selectMarkedItems(pointMarkers);
    }


    /**
     * Walks mapItemList with the same skip rules as the add methods, so index stays aligned with
     * the marker list; for example, with one null item first, the second item maps to marker 0.
     */
    private void selectMarkedItems(List<CGoogleMarker> markers) {
        int index = 0;
        for (HotelItemModel hotelItemModel : mapItemList) {
            if (hotelItemModel != null) {
                WiseHotelInfoViewModel hotelInfoViewModel = hotelItemModel.getHotelModel();
                if (hotelInfoViewModel != null) {
                    if (hotelInfoViewModel.isMapMarkSelected) {
                        CGoogleMarker selectableMarker = markers.get(index);
                        if (selectableMarker != null) {
                            selectableMarker.updateSelectedStatus(true);
                        }
                    }
                    index++;
                }
            }
        }
    }

    private void clearCardMarkers() {
        // Each marker is taken off the map before the list is emptied, so no stale card markers
        // remain drawn.
        for (CGoogleMarker marker : cardMarkers) {
            if (marker != null) {
                marker.remove();
            }
        }
        cardMarkers.clear();
    }

    private void clearPointMarkers() {
        // Removes every point marker from the map, then empties the list.
        for (CGoogleMarker marker : pointMarkers) {
            if (marker != null) {
                marker.remove();
            }
        }
        pointMarkers.clear();
    }

    private void buildMapItems() {
        // The item list is rebuilt from scratch from listCacheBean.hotelList on every call.
        mapItemList.clear();
        if (listCacheBean != null && listCacheBean.hotelList != null) {
            List<WiseHotelInfoViewModel> hotels = new ArrayList<>();
            int totalHotels = listCacheBean.hotelList != null ? listCacheBean.hotelList.size() : 0;
            for (int i = 0; i < totalHotels; i++) {
                hotels.add(listCacheBean.hotelList.get(i));
            }

            for (int i = 0; i < totalHotels; i++) {
                WiseHotelInfoViewModel hotel = hotels.get(i);

                LatLng coordinate = null;
                // Only the first valid coordinate of type GG is used; hotels without one get no
                // map item or marker.
                if (hotel.hotelActiveInfoModel.coordinateItemList != null) {
                    for (BasicCoordinate basicCoordinate : hotel.hotelActiveInfoModel.coordinateItemList) {
                        double latitude = StringUtil.toDouble(basicCoordinate.latitude);
                        double longitude = StringUtil.toDouble(basicCoordinate.longitude);
                        if (!CTLocationUtil.isValidLocation(latitude, longitude)) {
                            continue;
                        }
                        if (basicCoordinate.coordinateEType == BasicCoordinateTypeEnum.GG) {
                            coordinate = new LatLng(latitude, longitude);
                            break;
                        }
                    }
                }

                if (coordinate != null) {
                    HotelState state;
                    if (EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom)) {
                        state = HotelState.Soldout;
                    } else {
                        if (hotel.isHasHuaTag()) {
                            state = HotelState.ChineseHotel;
                        } else {
                            state = HotelState.Normal;
                        }
                    }
                    boolean isFav = EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.Fav);
                    String hotelName = HotelMapLocationHelper.getHotelName(hotel, true);
                    String hotelTag = HotelMapLocationHelper.getTagText(hotel);
                    String hotelNearbyAreaName = hotel.hotelBasicInfo.zoneName;

                    // RMB is shown as "¥" and any other currency as its code, for example "USD". A
                    // price of 0 or less blanks both the price and the prefix.
                    String currencyPrefix = hotel.avgPrice.currency.equals("RMB") ? "¥" : hotel.avgPrice.currency;
                    String priceValue;
                    if (hotel.avgPrice.price.priceValue > 0) {
                        priceValue = hotel.avgPrice.price.getPriceValueForDisplay();
                    } else {
                        priceValue = "";
                        currencyPrefix = "";
                    }
                    // Price type 2 switches to severalPrice, with the same currency and blanking
                    // rules.
                    if (listCacheBean.viewTotalPriceType == 2) {
                        currencyPrefix = hotel.severalPrice.currency.equals("RMB") ? "¥" : hotel.severalPrice.currency;
                        if (hotel.severalPrice.price.priceValue > 0) {
                            priceValue = hotel.severalPrice.price.getPriceValueForDisplay();
                        } else {
                            priceValue = "";
                            currencyPrefix = "";
                        }
                    }

                    final String disabledLayer = "background: #bbb;border-color:#aaa;";
                    int dataType = hotel.hotelStatusBitMap;

                    StringBuilder mapHuaText = new StringBuilder("");

                    String icon = "file:///android_asset/hotel_icon_maphua.png";
                    String favIcon = "file:///android_asset/hotel_icon_favor_tag.png";
                    int favModifier = isFav ? 1 : 0;
                    int nameLength = hotelName.length();
                    // The label width in rem is the name length capped at 6, plus 1 for a
                    // favourite: a 9-character favourite name gives 7rem.
                    int labelSize = nameLength > 6 ? 6 : nameLength;
                    String labelHTML = String.format("<span style=\"width:%srem;background: #1996ee;border:#0070bf 1px solid;display: inline-block;padding:%s;",
                            (labelSize + favModifier), "0.5rem");
                    String normalLabelStyle = labelHTML +
                            "line-height:0.9rem;font-size: 0.6rem;" +
                            "-webkit-border-radius:5px;border-radius:0.25rem;" +
                            "-webkit-box-sizing: border-box;box-sizing: border-box;" +
                            "color:#fff;position: absolute;bottom:0;left: 50%;-webkit-transform: translateX(-50%);" +
                            "font-family: -apple-system,Helvetica,Hiragino Sans GB W3,Microsoft YaHei,arial,sans-serif;" +
                            "text-align: center;\">";
                    String disabledLabelStyle = labelHTML +
                            "line-height:0.9rem;font-size: 0.6rem;" +
                            "-webkit-border-radius:5px;border-radius:0.25rem;" +
                            "-webkit-box-sizing: border-box;box-sizing: border-box;" +
                            "color:#fff;position: absolute;bottom:0.5rem;left: 50%;-webkit-transform: translateX(-50%);"
                            + disabledLayer +
                            "font-family: -apple-system,Helvetica,Hiragino Sans GB W3,Microsoft YaHei,arial,sans-serif;" +
                            "text-align: center;\">";

                    // StringBuilder.append returns the same builder, so spanBuilder and mapHuaText
                    // are one object and every later append extends the same HTML. Sold-out hotels
                    // start with the disabled style.
                    StringBuilder spanBuilder = (state == HotelState.Soldout) ? mapHuaText.append(disabledLabelStyle) : mapHuaText.append(normalLabelStyle);
                    if (state == HotelState.ChineseHotel) {
                        mapHuaText = spanBuilder.append(String.format("<i style=\"position: absolute;top: -0.05rem;right: -0.12rem;background-image: url(%s);width: 1.2rem;height: 1.2rem;background-repeat: no-repeat;background-position: center center;background-size: 1.2rem 1.2rem; vertical-align: middle;\"></i>", icon));
                    }
                    if (isFav) {
                        mapHuaText = spanBuilder.append(String.format("<i style=\"position: absolute;top: 0.3rem;left: 0.1rem;background-image: url(%s);width: 1.0rem;height: 1.0rem;background-repeat: no-repeat;background-position: center center;background-size: 1.0rem 1.0rem; vertical-align: middle;\"></i>", favIcon));
                    }
                    mapHuaText = spanBuilder.append("<span style=\"max-width: 5.75rem;overflow: hidden; text-overflow: ellipsis;\">").append(hotelName);

                    // Hotel data type 2 shows its tag text in white with the price in yellow;
                    // other types show only the currency prefix and price.
                    if (hotel.hotelBasicInfo.hotelDataType == 2) { //民宿
                        mapHuaText = (spanBuilder.append((String.format("<b %s><span style='color:#ffffff'>%s</span><span style='color:#ffd217'> %s%s</span></b>", "style=\"display:block;text-align: center; font-weight:500;\"", hotelTag, currencyPrefix, priceValue))));
                    } else {
                        mapHuaText = spanBuilder.append((String.format("<b %s>%s%s</b>", "style=\"display:block;text-align: center; font-weight:500;\"", currencyPrefix, priceValue)));
                    }

                    // The pointer triangle uses the grey disabled layer for sold-out hotels and a
                    // slightly different bottom offset.
                    String polygonStyle = (state == HotelState.Soldout) ? "<i style=\"position: absolute;left: 50%;bottom:-0.3rem;margin-left: -0.2rem;width: 0.4rem;height: 0.4rem;background: #1996ee; border-top: 1px solid #0070bf;border-right: 1px solid #0070bf;-webkit-transform: rotate(135deg);" + disabledLayer + "\"></i>" : "<i style=\"position: absolute;left: 50%;bottom:-0.25rem;margin-left: -0.2rem;width: 0.4rem;height: 0.4rem;background: #1996ee; border-top: 1px solid #0070bf;border-right: 1px solid #0070bf;-webkit-transform: rotate(135deg);\"></i>";
                    mapHuaText = spanBuilder.append(polygonStyle);
                    mapHuaText = spanBuilder.append("</span>").append("</span>");
                    // The item stores id, name, coordinate, state, tag, zone, status bitmap, price
                    // parts and the finished HTML, together with the source hotel model.
                    HotelItemModel hotelItem = new HotelItemModel(hotel.hotelBasicInfo.hotelID, hotelName, coordinate, state, hotelTag,
                            hotelNearbyAreaName, dataType, currencyPrefix, priceValue, mapHuaText.toString(), hotel);
                    if (i >= totalHotels && totalHotels != 0) {
                        hotelItem.isScaleLatLng = false;
                    }
                    mapItemList.add(hotelItem);
                }
            }
        }
        // After sorting, more than 10 items start in point mode (for example 12) and 10 or fewer
        // start in card mode; this also draws the markers.
        sortSoldoutLast();
        if (mapItemList.size() > 10) {
            switchDisplayMode(1);
        } else {
            switchDisplayMode(2);
        }
    }

    private void onHotelMarkerSelected(WiseHotelInfoViewModel item) {
        // indexOf looks up the hotel in hotelList, not in mapItemList, and that index drives both
        // the selection and the card pager.
        int position = listCacheBean.hotelList.indexOf(item);
        selectHotelAt(position);
        // The mask fades in only the first time, because showMaskAnimation stores "hasPopMask" in
        // preferences.
        if (!preferences.getBoolean("hasPopMask", false)) {
            showMaskAnimation();
        }
        if (cardPager != null) {
            cardPager.setCurrentItem(position);
        }
        // Message 4101 shows the card pager after its page has been set.
        Message message = uiHandler.obtainMessage(4101);
        uiHandler.sendMessage(message);
    }

    private void showMaskAnimation() {
        maskView.setVisibility(View.VISIBLE);
        maskView.setAlpha(1.0f);

        //创建一个AlphaAnimation动画：从完全不透明到完全透明
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        //动画时间
        alphaAnimation.setDuration(5000);
        //设置动画播放之后的状态
        alphaAnimation.setFillAfter(true);
        alphaAnimation.start();
        maskView.startAnimation(alphaAnimation);
        // apply() writes the flag asynchronously, but the in-memory preferences already return
        // true for later reads.
        preferences.edit().putBoolean("hasPopMask", true).apply();
    }

    private void sortSoldoutLast() {
        // Two stable passes put sold-out items first and keep relative order inside each group:
        // [N1, S1, N2, S2] becomes [S1, S2, N1, N2].
        if (!HotelUtils.isListEmpty(mapItemList)) {
            List<HotelItemModel> soldoutItems = new ArrayList<>();
            for (HotelItemModel hotelItemModel : mapItemList) {
                if (hotelItemModel.getState() == HotelState.Soldout) {
                    soldoutItems.add(hotelItemModel);
                }
            }
            for (HotelItemModel hotelItemModel : mapItemList) {
                if (hotelItemModel.getState() != HotelState.Soldout) {
                    soldoutItems.add(hotelItemModel);
                }
            }
            mapItemList.clear();
            mapItemList.addAll(soldoutItems);
        }
    }

    /**
     * Wraps the longitude into [-180, 180) by steps of 360: 190 gives -170, -200 gives 160 and 180
     * gives -180.
     */
    private static double normalizeLongitude(double longitude) {
        double normalizedLongitude = longitude;
        while (normalizedLongitude < -180D) {
            normalizedLongitude = normalizedLongitude + 360D;
        }
        while (normalizedLongitude >= 180D) {
            normalizedLongitude = normalizedLongitude - 360D;
        }
        return normalizedLongitude;
    }

    private static double clampLatitude(double latitude) {
        // Clamps the latitude to [-90, 90]: 95 gives 90 and -100 gives -90.
        return latitude < -90D ? (-90D) : (latitude > 90D ? 90D : latitude);
    }

    //更新地图定位图层
    private void updateLocationMarker() {
        // HotelUtil.isLegalLocation takes longitude first. An invalid or missing center removes
        // the location pin and bubble; a valid one redraws them.
        if (centerLatLng == null
                || !HotelUtil.isLegalLocation(String.valueOf(centerLatLng.longitude),
                String.valueOf(centerLatLng.latitude))) {
            if (poiMarker != null) {
                poiMarker.remove();
            }
            if (titleMarker != null) {
                titleMarker.remove();
            }
        } else {
            showLocationMarker(new LatLng(centerLatLng.latitude, centerLatLng.longitude));
        }
    }

    private void fitMapToItems(ArrayList<HotelItemModel> items, LatLng locatedCenter) {
        LatLng validCenter = null;
        final List<HotelItemModel> validItems = new ArrayList<>();
        List<CtripMapLatLng> itemsLatLng = new ArrayList<>();
        for (HotelItemModel item : items) {
            // Only items flagged isScaleLatLng take part in fitting the camera.
            if (item.isScaleLatLng) {
                validItems.add(item);
            }
        }

        //如果地图点位大于1个，或者地图只有一个点且地图当前中心位置不为空，缩放地图到包含所有点
        if (validItems != null && (validItems.size() > 1 || (validItems.size() == 1 && locatedCenter != null))) {
            for (int index = 0; index < validItems.size(); index++) {
                LatLng latLng = validItems.get(index).getPoint();
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;
                CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                ctripMapLatLng.setLatLng(latitude, longitude);
                ctripMapLatLng.setCoordinateType(GeoType.WGS84);
                itemsLatLng.add(ctripMapLatLng);
            }
            if (centerLatLng != null && centerLatLng.latitude != -1D && centerLatLng.longitude != -1D) {
                CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
                ctripMapLatLng.setLatLng(centerLatLng.latitude, centerLatLng.longitude);
                ctripMapLatLng.setCoordinateType(GeoType.WGS84);
                itemsLatLng.add(ctripMapLatLng);
            }
            if (mapView != null)
                mapView.animateToRegion(itemsLatLng);

            //只有一个点且没有地图中心位置时，定位到该点
        } else if (validItems != null && validItems.size() == 1 && locatedCenter == null) {
            // A single point with no center is shown at zoom 13.
            showLocationAtZoom(validItems.get(0).getPoint(), 13);
        } else {
            // With no points, the first selected leaf of the location group "14" is checked. With
            // such a selection and a valid position, getPositionLatLng is used. Otherwise, when a
            // city model exists, the current position model's coordinate is used.
            FilterGroup distanceGroup = FilterUtils.find("14", listCacheBean != null && listCacheBean.hotelCommonFilterRoot != null ? listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_location") : null);
            List<FilterNode> selectedNodes = distanceGroup == null ? null : distanceGroup.getSelectedLeafNodes();
            FilterNode fNode = selectedNodes == null || selectedNodes.size() <= 0 ? null : selectedNodes.get(0);
            if (hasValidPosition() && fNode != null) {
                validCenter = getPositionLatLng();
            } else if (listCacheBean != null && listCacheBean.cityModel != null) {
                double lat = StringUtil.toDouble(listCacheBean.currentPositionModel.coordinateInfo.latitude);
                double lng = StringUtil.toDouble(listCacheBean.currentPositionModel.coordinateInfo.longitude);
                if (CTLocationUtil.isValidLocation(lat, lng)) {
                    validCenter = new LatLng(lat, lng);
                }
            }

            if (validCenter != null && CTLocationUtil.isValidLocation(validCenter.latitude, validCenter.longitude)) {
                showLocationAtZoom(validCenter, 10);
            } else {
                // With no valid center, the map falls back to a fixed coordinate at zoom 2.
                showLocationAtZoom(new LatLng(21.9, 110.1), 2);
            }
        }
    }

    private boolean hasValidPosition() {
        if (listCacheBean == null) {
            return false;
        }
        // A null enter type is treated as CITY_CENTER. That mode needs non-empty coordinate
        // strings and keywordType 1, 5, 7 or 8; any other enter type counts as valid.
        HotelInquireMainCacheBean.HotelListEnterType enterType = listCacheBean.enterType == null ? HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER : listCacheBean.enterType;
        if (enterType == HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER) {
            String positionLatitude = listCacheBean.currentPositionModel.coordinateInfo.latitude;
            String positionLongitude = listCacheBean.currentPositionModel.coordinateInfo.longitude;

            int posType = listCacheBean.currentPositionModel.keywordType;

            if (StringUtil.emptyOrNull(positionLatitude) || StringUtil.emptyOrNull(positionLongitude)) {
                return false;
            }

            return posType == 1
                    || posType == 5
                    || posType == 7
                    || posType == 8;
        } else {
            return true;
        }
    }

    private LatLng getPositionLatLng() {
        HotelListCacheBean cacheInfo = listCacheBean;
        // Follows the same rules as hasValidPosition and also parses and validates the coordinate.
        // City-center mode reads the current position model; other enter types read the bean's own
        // latitude and longitude; anything invalid returns null.
        HotelInquireMainCacheBean.HotelListEnterType enterType = cacheInfo.enterType == null ? HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER : cacheInfo.enterType;
        if (enterType == HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER) {
            String positionLatitude = cacheInfo.currentPositionModel.coordinateInfo.latitude;
            String positionLongitude = cacheInfo.currentPositionModel.coordinateInfo.longitude;

            int posType = cacheInfo.currentPositionModel.keywordType;

            if (StringUtil.emptyOrNull(positionLatitude) || StringUtil.emptyOrNull(positionLongitude)) {
                return null;
            }

            if (posType == 1
                    || posType == 5
                    || posType == 7
                    || posType == 8) {
                double lat = StringUtil.toDouble(positionLatitude);
                double lng = StringUtil.toDouble(positionLongitude);
                if (CTLocationUtil.isValidLocation(lat, lng)) {
                    LatLng coordinate = new LatLng(lat, lng);
                    return coordinate;
                }
            }
        } else {
            double lat = StringUtil.toDouble(cacheInfo.latitude);
            double lng = StringUtil.toDouble(cacheInfo.longitude);
            if (CTLocationUtil.isValidLocation(lat, lng)) {
                LatLng coordinate = new LatLng(lat, lng);
                return coordinate;
            }
        }
        return null;
    }

    /**
     * 更新搜索位置的标题、坐标和类型
     */
    private void updateSearchLocation() {
        if (listCacheBean != null) {
            // The helper's location info sets the title (empty if absent). Center and type change
            // together: both are set from a coordinate, or cleared to null and "" without one. A
            // null cache bean leaves all three unchanged.
            HotelMapLocationInfo locationInfo = HotelMapLocationHelper.getLocationInfo(listCacheBean, true);
            if (locationInfo != null && !StringUtil.emptyOrNull(locationInfo.title)) {
                locationTitle = locationInfo.title;
            } else {
                locationTitle = "";
            }

            if (locationInfo != null && locationInfo.coordinate != null) {
                centerLatLng = new LatLng(locationInfo.coordinate.latitude, locationInfo.coordinate.longitude);
            } else {
                centerLatLng = null;
            }

            if (locationInfo != null && locationInfo.coordinate != null) {
                centerType = locationInfo.type;
            } else {
                centerType = "";
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press is first passed to the top back-stack fragment if it implements
            // HotelFragmentBackable; super.onKeyDown then always runs as well.
            FragmentManager fm = getSupportFragmentManager();
            int backStackCount = fm.getBackStackEntryCount();
            if (backStackCount > 0) {
                FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(backStackCount - 1);
                Fragment f = fm.findFragmentByTag(backEntry.getName());
                if (f instanceof HotelFragmentBackable) {
                    ((HotelFragmentBackable) f).onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回列表页
     */
    private void backToHotelList() {
        // Does nothing without an inquire cache bean. Otherwise it copies the filter tree, city,
        // coordinates, enter type, dawn flag, room count, business type and distance info into
        // that bean, and puts the bean back into the session.
        if (inquireCacheBean != null) {
            CTCountryType countryType = CTCountryType.OVERSEA;
            Intent intent = new Intent(this, HotelListActivity.class);
            inquireCacheBean.hotelCommonFilterRoot = listCacheBean.hotelCommonFilterRoot;
            inquireCacheBean.cityModel = listCacheBean.cityModel;
            inquireCacheBean.longitude = listCacheBean.longitude;
            inquireCacheBean.latitude = listCacheBean.latitude;
            inquireCacheBean.enterType = listCacheBean.enterType;
            inquireCacheBean.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
            inquireCacheBean.setRoomQuantity(listCacheBean.getRoomQuantity());
            inquireCacheBean.businessType = listCacheBean.hotelBusinessTypeEnum;
            inquireCacheBean.distanceInfo = listCacheBean.distanceInfo;
            Session.getSessionInstance().putAttribute("inquire_cache_bean", inquireCacheBean);

            // When the page came from the inquire screen, a new HotelListActivity is started for
            // result 11 with city, coordinate and oversea country extras (the key "longtitude" is
            // spelled as the receiver reads it). Otherwise this page simply finishes.
            if (fromInquire) {
                intent.putExtra("city_model", listCacheBean.cityModel);
                intent.putExtra("longtitude", listCacheBean.longitude);
                intent.putExtra("latitude", listCacheBean.latitude);
                intent.putExtra("country_value", countryType.getValue());

                startActivityForResult(intent, 11);
            } else {
                finish();
            }
        }
    }

    /**
     * Receives locating callbacks. Both success and failure remove the "dialog_locating" progress
     * dialog. The user-position cookie update runs even when the coordinate is null, the city
     * callback updates the time-zone cookie, and only a coordinate failure offers the retry
     * dialog.
     */
    private class OverseaLocationListener extends CTLocationListener {

        @Override
        public void onCoordinateSuccess(CTCoordinate2D coordinate) {
            super.onCoordinateSuccess(coordinate);
            Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("dialog_locating");
            if (dialogFragment != null) {
                CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), dialogFragment);
            }
            if (coordinate != null) {
                onLocationSuccess(coordinate);
            }
            HotelUtils.updateHotelUserPositionCookie(coordinate);
        }

        @Override
        public void onGeoAddressSuccess(CTGeoAddress address) {
            super.onGeoAddressSuccess(address);
        }

        @Override
        public void onLocationCtripCity(CTCtripCity ctCtripCity) {
            super.onLocationCtripCity(ctCtripCity);
            HotelUtils.updateHotelLoationTimeZoneCookie(ctCtripCity);
        }

        @Override
        public void onLocationFail(CTLocation.CTLocationFailType type) {
            super.onLocationFail(type);
            Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("dialog_locating");
            if (dialogFragment != null) {
                CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), dialogFragment);
            }
            if (type == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate) {
                showLocateFailedDialog();
            }
        }
    }
}
