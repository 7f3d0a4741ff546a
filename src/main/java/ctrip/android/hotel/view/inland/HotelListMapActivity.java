/*
 * Shows hotel search results as price markers on an AMap map, switching between single markers and
 * clusters by how many positions count as on screen, and lets the user re-sort, re-filter, search
 * the visible area or find their own position. Hotel data comes from a HotelListCacheBean, taken
 * from the view data or built from session and intent extras. Each new search goes through
 * searchWithFilter or requestCurrentHotelList to the list sender, and only the success callback
 * writes the new search parameters back into the bean and rebuilds markers through
 * loadHotelMarkers. Shared flags (firstLoad, filterBarShown, lastZoom, clusterMode,
 * infoWindowShown, needsRefresh) tie the camera listener, pause/resume and marker refresh
 * together. setupChildViews reads extras before it sets up the map and loads markers, because the
 * extras can replace the cache bean and the map setup creates the overlays that loading draws
 * into.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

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
import ctrip.android.hotel.view.common.view.HotelSortPopupWindow;
import ctrip.android.hotel.view.common.view.HotelSortTypeItem;
import ctrip.android.hotel.view.common.view.HotelSortTypeList;
import ctrip.android.hotel.view.inland.filter.FilterResultListener;
import ctrip.android.hotel.view.inland.filter.HotelFilterBaseFragment;
import ctrip.android.hotel.view.inland.filter.HotelFilterPopup;
import ctrip.android.hotel.view.inland.filter.HotelListFilterFragment;
import ctrip.android.hotel.view.inland.filter.HotelListSortBar;
import ctrip.android.hotel.view.inland.filter.HotelLocationFilterFragment;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.util.map.HotelClusterOverlay;
import ctrip.android.hotel.view.util.map.HotelMarkerItem;
import ctrip.android.hotel.view.util.map.HotelMarkerListener;
import ctrip.android.hotel.view.util.map.HotelMarkerOverlay;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.group.KeywordFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.SortTypeOfHotel;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.IServerInterface;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.map.AMapUtil;
import ctrip.base.logical.util.map.CtripBaseMapActivity;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.comm.AppError;
import ctrip.business.comm.RequestAndResult;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotelListMapActivity extends CtripBaseMapActivity implements
    View.OnClickListener, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack, FilterResultListener
{

    /**
     * Takes the cache bean from the inherited view data when it is a HotelListCacheBean; otherwise
     * cacheBean stays as it is and readIntentExtras may still build one. The flag tells the base
     * activity to keep the bean when the screen closes.
     */
    public void initObjects()
    {
        this.mNeedRemoveCacheBean = false;
        if (this.mViewData != null && (this.mViewData instanceof HotelListCacheBean))
        {
            this.cacheBean = (HotelListCacheBean) this.mViewData;
        }
    }

    /**
     * The tab bar flag is set before super.onCreate so the base activity sees it during its own
     * setup. The entry flags are read with removeAttribute, so each session flag applies to a
     * single opening of this screen; when neither flag is present the go-to-list button is hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        this.mNeedTabBar = true;
        super.onCreate(savedInstanceState);

        // The inquire bean is only read here, not removed, and goToList later writes the map's
        // search state back into it.
        this.inquireCache = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
        if (Session.getSessionInstance().hasAttribute("from_inquire"))
        {
            this.fromInquire = ((Boolean) Session.getSessionInstance().removeAttribute("from_inquire")).booleanValue();
            this.gotoListButton.setVisibility(View.VISIBLE);
        }
        else if (Session.getSessionInstance().hasAttribute("from_list"))
        {
            this.fromList = ((Boolean) Session.getSessionInstance().removeAttribute("from_list")).booleanValue();
            this.gotoListButton.setVisibility(View.VISIBLE);
            this.fromInquire = false;
        }
        else
        {
            this.gotoListButton.setVisibility(View.GONE);
        }
    }

    /**
     * The 30-second query timeout is posted on the main-thread handler, so it is removed here to
     * keep it from running after the activity is gone.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        handler.removeCallbacks(queryTimeoutRunnable);
    }

    /**
     * Nearby-hotel mode is chosen by the session holding a prepared hotel list; in that case a
     * fresh cache bean is built from the list and the intent dates, replacing any bean from
     * initObjects. The filter bar defaults to shown when the extra is absent.
     */
    private void readIntentExtras()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            if (Session.getSessionInstance().hasAttribute("near_by_hotel_list"))
            {
                this.hotelList = (ArrayList) Session.getSessionInstance().removeAttribute("near_by_hotel_list");
            }
            this.showFilterBar = intent.getBooleanExtra("is_show_filter_bar", true);
            if (hotelList != null)
            {
                this.cacheBean = new HotelListCacheBean();
                this.cacheBean.hotelList = hotelList;
                this.cacheBean.checkInDate = intent.getStringExtra("check_in_date");
                this.cacheBean.checkOutDate = intent.getStringExtra("check_out_date");
                this.hotelName = intent.getStringExtra("hotel_name");
                this.nearByTitle = intent.getStringExtra("hotel_near_by_title");
                // The page code used for logging is picked by comparing the nearby title with two
                // fixed string resources; any other title keeps the code set in initView.
                if (nearByTitle.equals(getString(R.string.same_brand)))
                {
                    PageCode = "hotel_samebrand_hotels_map";
                }
                else if (nearByTitle.equals(getString(R.string.near_hot_saling)))
                {
                    PageCode = "hotel_nearby_hothotelsmap";
                }
            }
        }
    }

    // ------------------------------------- View events -----------------------------------

    @Override
    public void onClick(View v)
    {
        // Fast repeated taps are dropped, and each handled button logs its action code before
        // doing its work.
        if (!CheckDoubleClick.isFastDoubleClick())
        {
            if (v.getId() == R.id.map_location_btn)
            {
                CtripActionLogUtil.logCode("c_location");
                locateMe();
            }
            else if (v.getId() == R.id.btn_map_reset)
            {
                CtripActionLogUtil.logCode("c_recover_initial_state");
                resetMapToHotels();
            }
            else if (v.getId() == R.id.btn_map_current_search)
            {
                CtripActionLogUtil.logCode("c_inquire_hotel_on_screen");
                queryCurrentArea();
            }
            else if (v.getId() == R.id.back_btn)
            {
                CtripActionLogUtil.logCode("c_back");
                onBackClicked();
            }
            else if (v.getId() == R.id.mGotoLsit)
            {
                CtripActionLogUtil.logCode("c_maptolist");
                goToList();
            }

        }
    }

    /**
     * Binds the back, go-to-list, notice, location, reset, zoom and search views. The location,
     * reset and search buttons get their click listener later, in bindClickListeners, once the map
     * and markers are set up.
     */
    public void initView()
    {
        PageCode = "hotel_inland_listmap";
        setContentView(R.layout.hotel_list_map_layout);

        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        gotoListButton = findViewById(R.id.mGotoLsit);
        gotoListButton.setOnClickListener(this);

        noticeText = (TextView) findViewById(R.id.map_top_notice_txt);
        noticeLayout = findViewById(R.id.map_top_notice_linear_layout);
        locationButton = findViewById(R.id.map_location_btn);
        resetButton = findViewById(R.id.btn_map_reset);
        mZoomInBtn = findViewById(R.id.hotel_map_zoom_in);
        mZoomOutBtn = findViewById(R.id.hotel_map_zoom_out);

        mZoomInBtn.setOnClickListener(mZoomChangeListener);
        mZoomOutBtn.setOnClickListener(mZoomChangeListener);

        mZoomInBtn.setVisibility(View.VISIBLE);
        mZoomOutBtn.setVisibility(View.VISIBLE);

        searchButton = findViewById(R.id.btn_map_current_search);
    }

    /**
     * The back-stack count is read before super.onBackPressed, because super pops the top
     * fragment. When a fragment was on top only that fragment closes and the overlays stay;
     * otherwise the screen is leaving and both overlays are destroyed.
     */
    @Override
    public void onBackPressed()
    {
        boolean fragmentOnTop = getSupportFragmentManager().getBackStackEntryCount() > 0;
        super.onBackPressed();
        if (fragmentOnTop)
        {
            return;
        }
        if (markerOverlay != null)
        {
            markerOverlay.destroy();
        }
        if (clusterOverlay != null)
        {
            clusterOverlay.destroy();
        }
    }

    // 初始化排序条
    private void initSortBar()
    {
        // The sort bar builds its buttons inside the sort button layout and reports clicks to
        // sortClickListener, which starts a new search when the sort changes.
        sortBar = new HotelListSortBar();
        sortBar.init(this);
        sortBar.setContainer((ViewGroup) findViewById(R.id.all_list_sort_button_layout));
        sortBar.setOnSortClickListener(sortClickListener);
    }

    /**
     * The order matters: readIntentExtras may replace cacheBean and sets showFilterBar, initMap
     * creates the overlays that loadHotelMarkers draws into, and the sort bar reads the final
     * bean. Markers are loaded without zooming because onAMapLoaded does the first zoom.
     */
    public void setupChildViews()
    {
        readIntentExtras();
        initMap();
        hideNotice();
        if (showFilterBar)
        {
            initSortBar();
            sortBar.refresh(cacheBean.filterRoot, cacheBean.sortType);
            sortBar.setSortText(getResources().getString(R.string.sort), cacheBean.sortType);
        }
        else
        {
            ((ViewGroup) findViewById(R.id.all_list_sort_button_layout)).setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
            resetButton.setVisibility(View.GONE);
            locationButton.setVisibility(View.GONE);
            searchButton.setVisibility(View.GONE);
        }

        loadHotelMarkers(false);
        bindClickListeners();
    }

    /**
     * Everything drawn on the map is cleared on pause, and needsRefresh makes onResume redraw it.
     * Whether the query marker's info window was open is saved first, so the same state can be
     * restored.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        needsRefresh = true;

        if (markerOverlay != null)
        {
            markerOverlay.clear();
        }
        if (clusterOverlay != null)
        {
            clusterOverlay.clear();
        }
        if (infoMarker != null)
        {
            infoWindowShown = infoMarker.isInfoWindowShown();
            infoMarker.hideInfoWindow();
            infoMarker.remove();
        }
        if (mAMap != null)
        {
            mAMap.clear();
        }

    }

    /**
     * Redraws after a pause using the saved markerItems. With 20 or fewer positions counted on the
     * map single markers are drawn, above 20 clusters, and the query marker is re-added with its
     * info window open only if it was open at pause. The sort bar is refreshed on every resume,
     * since another screen may have changed the bean's filters or sort.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (needsRefresh)
        {
            AMapUtil.refreshMap(mAMap);
            needsRefresh = false;
            int count = countMarkerOnMap(getMarkerPositions());
            if (count <= 20)
            {
                showSimpleMarkers(markerItems);
                refreshMarkersAt(infoWindowShown);
            }
            else if (count > 20)
            {
                showClusterMarkers(markerItems);
                refreshMarkersAt(infoWindowShown);
            }
        }
        if (sortBar != null)
        {
            sortBar.refresh(cacheBean.filterRoot, cacheBean.sortType);
            sortBar.setSortText(getResources().getString(R.string.sort), cacheBean.sortType);
        }
    }

    public void delayLoadSuccess(String taskName)
    {
    }

    public void delayLoadFail(String taskName)
    {
    }

    public void recycelData()
    {
    }

    // ------------------------------------- Maps -----------------------------------

    @Override
    public void onAMapLoaded()
    {
        super.onAMapLoaded();
        LogUtil.d("HotelListMapActivity  --- > onMapLoaded");

        if (markerItems != null && !markerItems.isEmpty())
        {
            autoZoomToHotels();
        }
        else
        {
            LatLng latlng = null;
            float radium = 0.0f;

            FilterSimpleDataModel selectModel = HotelAdvancedFilterUtils.getChildGroupSelectModel(cacheBean.filterRoot, "distance");

            if (shouldUseRadius() && selectModel != null)
            {
                latlng = getEnterLatLng();
                // The radius is the distance filter's data value parsed as a float, the same value
                // addDistanceFilter stores.
                radium = StringUtil.toFloat(selectModel.dataValue);
            }
            else if (cacheBean.cityModel != null)
            {
                BasicCoordinate coordinate = cacheBean.currentPositionModel.coordinateInfo;
                if (CTLocationUtil.isRightLocation(coordinate.latitude, coordinate.longitude))
                {
                    latlng = AMapUtil.convertToLatLng(coordinate.latitude, coordinate.longitude);
                }
                radium = 15;
            }

            if (latlng == null || radium <= 0)
            {
                setMapCenter(AMapUtil.convertToLatLng("39.755775", "105.977537"), 4f);
            }
            else
            {
                autoZoomByRadium(latlng, radium);
            }
        }
    }

    /**
     * The map comes from the layout's support map fragment, so the fragment must already be in the
     * content view set by initView. Both overlays share one marker listener, so hotel clicks,
     * price text and cluster clicks behave the same in either mode.
     */
    private void initMap()
    {

        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.hotel_list_map_supportmapfragment);
        mAMap = fragment.getMap();
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener()
        {
            // Three cases. In nearby mode (filterBarShown false) after the first load, only the
            // boundary notice is updated. The first camera change after loading just clears
            // firstLoad, so the initial zoom does not count as a user move. Later changes redraw
            // markers when the zoom level changed, or else only restore the info window's open
            // state after a pan.
            @Override
            public void onCameraChangeFinish(CameraPosition position)
            {
                LogUtil.d("### onCameraChangeFinished().");
                if (!filterBarShown && !firstLoad)
                {
                    checkMapBoundary();
                    return;
                }
                if (firstLoad)
                {
                    firstLoad = false;
                    return;
                }
                boolean zoomChanged = checkZoomChanged();
                if (zoomChanged)
                {
                    onMapChanged();
                }
                else
                {
                    if (infoMarker != null)
                    {
                        infoWindowShown = infoMarker.isInfoWindowShown();
                    }
                    if (markerOverlay != null)
                    {
                        markerOverlay.refreshInfoWindow(infoWindowShown);
                    }
                }
            }

            // Moving the map hides open info windows, except in nearby mode or before the first
            // load has finished.
            @Override
            public void onCameraChange(CameraPosition position)
            {
                LogUtil.d("### onCameraChanged().");
                if (!filterBarShown || firstLoad)
                {
                    return;
                }
                hideInfoWindow();
            }
        });
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener()
        {

            @Override
            public void onMapClick(LatLng clickedLatLng)
            {
                hideInfoWindow();
            }
        });
        // The info window adapter reads the hotel set through
        // HotelMapInfoWindowAdapter.setMapHotelListModel in onMarkerClick.
        mAMap.setInfoWindowAdapter(new HotelMapInfoWindowAdapter(this));

        markerOverlay = new HotelMarkerOverlay(this, mAMap);
        clusterOverlay = new HotelClusterOverlay(this, mAMap);

        markerOverlay.setMarkerListener(markerListener);
        clusterOverlay.setMarkerListener(markerListener);
    }

    private void bindClickListeners()
    {
        this.locationButton.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);
        this.searchButton.setOnClickListener(this);
    }

    private void onBackClicked()
    {
        // using default key back.
        this.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Both branches leave filterBarShown true, so later camera changes take the zoom-check path;
     * the reset and search buttons are shown only when the filter bar is enabled.
     */
    final void updateFilterBarVisibility()
    {
        filterBarShown = showFilterBar ? true : false;
        if (filterBarShown)
        {
            this.resetButton.setVisibility(View.VISIBLE);
            this.searchButton.setVisibility(View.VISIBLE);
        }
        else
        {
            this.resetButton.setVisibility(View.GONE);
            this.searchButton.setVisibility(View.GONE);
            filterBarShown = true;
        }
    }

    final void hideSearchButtons()
    {
        this.resetButton.setVisibility(View.GONE);
        this.searchButton.setVisibility(View.GONE);
    }

    /**
     * With a hotel list the notice shows the result summary. Without one a warning shows above or
     * below zoom 10, and at exactly 10 no new notice is set; in both warning cases the reset and
     * search buttons are hidden.
     */
    final void checkMapBoundary()
    {
        if (hotelList != null && !hotelList.isEmpty())
        {
            showNotice(buildNoticeText(), 1);
        }
        else
        {
            if (getMapZoomLevel() > 10)
            {
                showNotice(getString(R.string.hotel_map_boundary_over_small), 2);
            }
            else if (getMapZoomLevel() < 10)
            {
                showNotice(getString(R.string.hotel_map_boundary_over_large), 2);
            }
            hideSearchButtons();
        }
    }

    /**
     * Type 1 is the plain info style and marks the notice as not a warning; any other type uses
     * the warning background and sets noticeWarm, which onMapChanged uses to decide whether the
     * notice can be hidden.
     */
    private void showNotice(String text, int type)
    {
        this.noticeText.setText(text);
        if (type == 1)
        {
            this.noticeLayout.setBackgroundResource(R.drawable.hotel_pic_tips_notice);
            this.noticeText.setTextAppearance(getApplicationContext(), 2131165718);
            noticeWarm = false;
        }
        else
        {
            this.noticeLayout.setBackgroundResource(R.drawable.hotel_pic_tips_warm);
            this.noticeText.setGravity(Gravity.CENTER);
            this.noticeText.setTextAppearance(getApplicationContext(), 2131165718);
            noticeWarm = true;
        }
        if (this.noticeLayout.getVisibility() != View.VISIBLE)
        {
            this.noticeLayout.setVisibility(View.VISIBLE);
        }
        // The line count is only known after layout, so the alignment is set in a posted runnable:
        // left for text that wraps onto more lines, centred for one line.
        noticeText.post(new Runnable()
        {

            @Override
            public void run()
            {
                int line = noticeText.getLineCount();
                noticeText.setGravity(line > 1 ? Gravity.LEFT : Gravity.CENTER);
            }
        });
    }

    /**
     * Hides the notice only when the filter bar is off; with the filter bar on it stays visible.
     */
    private void hideNotice()
    {
        if (!showFilterBar)
        {
            this.noticeText.setText("");
            this.noticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The total is the server's hotel total, or the local list size in nearby mode. Filter text,
     * when present, comes first. The marker count falls back to 50 when markers are not built yet.
     * For example, with no nearby title, a total of 120 and 50 markers, the third amount text is
     * filled with 120 and 50; with a total of 30 and no hotel name, the second amount text shows
     * 30.
     */
    final String buildNoticeText()
    {
        StringBuilder builder = new StringBuilder();
        int total = cacheBean.hotelTotal;
        if (!showFilterBar)
        {
            total = cacheBean.hotelList.size();
        }

        String filterText = cacheBean.filterRoot.getSelectFilterTextForMap();
        if (!TextUtils.isEmpty(filterText))
        {
            builder.append(getString(R.string.hotel_map_search_info) + filterText);
            builder.append(" ");
        }
        int markerCount = 50;
        if (markerItems != null)
        {
            markerCount = markerItems.size();
        }
        if (nearByTitle == null && total > 50)
        {
            builder.append(getResources().getString(R.string.hotel_map_amount_info_3, total, markerCount));
        }
        else if (!TextUtils.isEmpty(hotelName))
        {
            builder.append(getResources().getString(R.string.hotel_nearby_hotel_count_label, hotelName, nearByTitle, total));
        }
        else
        {
            builder.append(getResources().getString(R.string.hotel_map_amount_info_2, total + ""));
        }

        return builder.toString();
    }

    /**
     * Builds markerItems from the hotel list, trims them to at most 50, draws them as single
     * markers (20 or fewer) or clusters, then places the location and query markers. The zoom flag
     * is true after a new search, so the camera follows the new results; with an empty list the
     * overlays are cleared but the location and query markers are still placed.
     */
    private void loadHotelMarkers(boolean zoomToHotels)
    {
        // For the interested-hotel case the list is empty, so no hotel markers are drawn.
        // Otherwise the main list and the local related list are joined, main list first.
        if (cacheBean.isInterestedHotel)
        {
            this.hotelList = new ArrayList<WiseHotelInfoViewModel>();
        }
        else
        {
            ArrayList<WiseHotelInfoViewModel> arrayList = new ArrayList<WiseHotelInfoViewModel>();
            arrayList.addAll(cacheBean.hotelList);
            arrayList.addAll(cacheBean.localRelateHotelList);
            if (hotelList == null)
            {
                hotelList = new ArrayList<WiseHotelInfoViewModel>();
            }
            hotelList = arrayList;
        }

        markerItems = new ArrayList<HotelMarkerItem>();

        if (hotelList != null && !hotelList.isEmpty())
        {
            int len = hotelList.size();
            for (int i = 0; i < len; i++)
            {
                WiseHotelInfoViewModel hotel = hotelList.get(i);
                LatLng latlng = null;
                // Only the first GD-type coordinate that passes the location check is used; a
                // hotel without one gets no marker, so markerItems can be shorter than hotelList.
                Iterator<BasicCoordinate> iterator = hotel.hotelActiveInfoModel.coordinateItemList.iterator();
                while (iterator.hasNext())
                {
                    BasicCoordinate coordinate = iterator.next();
                    if (coordinate.coordinateEType == BasicCoordinateTypeEnum.GD)
                    {
                        String latitude = coordinate.latitude;
                        String longitude = coordinate.longitude;
                        if (CTLocationUtil.isRightLocation(latitude, longitude))
                        {
                            double lat = StringUtil.toDouble(latitude);
                            double lng = StringUtil.toDouble(longitude);
                            latlng = new LatLng(lat, lng);
                            break;
                        }
                    }
                }
                if (latlng != null) {
                    // The stored index is the hotel's first position in hotelList, looked up by
                    // indexOf.
                    HotelMarkerItem marker = new HotelMarkerItem(latlng,
                            hotel, hotelList.indexOf(hotel));
                    markerItems.add(marker);
                }
            }
            trimHotelList();

            if (markerItems.size() <= 20)
            {
                showSimpleMarkers(markerItems);
            }
            else
            {
                showClusterMarkers(markerItems);
            }
            updateCachedLocation();
            refreshAllMarkers();

            if (zoomToHotels)
            {
                autoZoomToHotels();
            }
        }
        else
        {
            clearOverlays();
            updateCachedLocation();
            refreshAllMarkers();

            if (zoomToHotels)
            {
                autoZoomToHotels();
            }
        }
    }

    /**
     * Trimming keeps 50 consecutive markers around the start position passed in the extra data.
     * For example, with 80 markers and start 30, 80 minus 30 is 50, which is above 25, so the
     * window starts at 6 and takes indices 6 to 55; with 60 markers and start 40 only 20 remain,
     * so the last 50, indices 10 to 59, are kept. A start of 24 or less keeps indices 0 to 49. The
     * start indexes markerItems, not hotelList.
     */
    private void trimHotelList()
    {
        // At most 50 markers are kept, centred on the first visible hotel position.
        if (markerItems != null && markerItems.size() > 50)
        {
            ArrayList<HotelMarkerItem> markers = new ArrayList<HotelMarkerItem>();
            int size = markerItems.size();
            int firstPosition = 0;
            if (mExtraData != null) {
                firstPosition = mExtraData.getInt("Key_Hotel_First_Position", 0);
            }
            if (firstPosition > 24) {
                if (size - firstPosition > 25) {
                    firstPosition = firstPosition - 24;
                    for (int i = 0; i < 50; i++) {
                        markers.add(markerItems.get(firstPosition));
                        firstPosition++;
                    }
                } else {
                    firstPosition = size - 50;
                    for (int i = firstPosition; i < size; i++) {
                        markers.add(markerItems.get(i));
                    }
                }
            } else {
                for (int i = 0; i < 50; i++) {
                    markers.add(markerItems.get(i));
                }
            }
            markerItems = markers;
        }
    }

    /**
     * A cached position is used only once, when no current location is known yet and neither
     * cached coordinate holds the -180 value treated as unset.
     */
    private void updateCachedLocation()
    {
        if (currentLocation == null && -180 != CTLocationUtil.getCachedLongitude()
                && -180 != CTLocationUtil.getCachedLatitude())
        {
            currentLocation = new LatLng(CTLocationUtil.getCachedLatitude(), CTLocationUtil.getCachedLongitude());
            placeLocationMarker(currentLocation);
        }
    }

    /**
     * A full refresh always opens the query marker's info window; refreshMarkersAt with a saved
     * flag restores the earlier state instead.
     */
    private void refreshAllMarkers()
    {
        refreshMarkersAt(true);
    }

    private void refreshMarkersAt(boolean showInfoWindow)
    {
        showQueryMarker(getEnterLatLng(), showInfoWindow);
    }

    /**
     * A selected distance filter is used as a radius around the search point only when
     * shouldUseRadius allows it; otherwise the camera fits all marker positions.
     */
    private void autoZoomToHotels()
    {
        FilterSimpleDataModel selectModel = HotelAdvancedFilterUtils.getChildGroupSelectModel(cacheBean.filterRoot, "distance");
        if (shouldUseRadius() && selectModel != null)
        {
            autoZoomByRadium(getEnterLatLng(), StringUtil.toFloat(selectModel.dataValue));
        }
        else
        {
            autoZoomToSpan(getMarkerPositions());
        }
    }

    /**
     * A missing enter type is treated as city centre. For city centre the point is the
     * current-position coordinate, or null when that coordinate fails the location check; every
     * other enter type uses the bean's own latitude and longitude.
     */
    private LatLng getEnterLatLng()
    {
        LatLng latlng = null;
        HotelInquireMainCacheBean.HotelListEnterType enterType = cacheBean.enterType;
        if (enterType == null)
        {
            enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }
        if (enterType == HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER)
        {
            BasicCoordinate coordinate = cacheBean.currentPositionModel.coordinateInfo;
            if (CTLocationUtil.isRightLocation(coordinate.latitude, coordinate.longitude))
            {
                latlng = AMapUtil.convertToLatLng(coordinate.latitude, coordinate.longitude);
            }
        }
        else
        {
            latlng = AMapUtil.convertToLatLng(cacheBean.latitude, cacheBean.longitude);
        }
        return latlng;
    }

    /**
     * City centre uses a radius only when the current-position coordinate has both parts and its
     * keyword type is 1, 5, 7 or 8; every other enter type always uses a radius.
     */
    private boolean shouldUseRadius()
    {
        HotelInquireMainCacheBean.HotelListEnterType enterType = cacheBean.enterType;
        if (enterType == null)
        {
            enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }
        if (enterType == HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER)
        {
            CurrentPosotionEntity position = cacheBean.currentPositionModel;
            BasicCoordinate coordinate = position.coordinateInfo;
            if (StringUtil.emptyOrNull(coordinate.latitude) || StringUtil.emptyOrNull(coordinate.longitude))
            {
                return false;
            }
            return 1 == position.keywordType || 5 == position.keywordType || 7 == position.keywordType
                    || 8 == position.keywordType;
        }
        return true;
    }

    /**
     * Hides both the query marker's info window and any window opened by the cluster overlay.
     */
    final void hideInfoWindow()
    {
        if (infoMarker != null && infoMarker.isInfoWindowShown())
        {
            infoMarker.hideInfoWindow();
        }
        if (clusterOverlay != null)
        {
            clusterOverlay.hideInfoWindow();
        }
    }

    /**
     * Switches marker mode only across the 20 threshold: cluster mode becomes single markers below
     * 20, single mode becomes clusters above 20, and exactly 20 keeps the current mode. Below zoom
     * 10 the warning notice appears and the search buttons hide; otherwise a warning notice is
     * cleared and the buttons come back.
     */
    final void onMapChanged()
    {
        if (infoMarker != null)
        {
            infoWindowShown = infoMarker.isInfoWindowShown();
        }
        int count = countMarkerOnMap(getMarkerPositions());
        if (clusterMode && count < 20)
        {
            showSimpleMarkers(markerItems);
            refreshMarkersAt(infoWindowShown);
        }
        else if (!clusterMode && count > 20)
        {
            showClusterMarkers(markerItems);
            refreshMarkersAt(infoWindowShown);
        }
        if (lastZoom < 10)
        {
            showNotice(getString(R.string.hotel_map_boundary_over_large), 2);
            hideSearchButtons();
        }
        else
        {
            if (noticeWarm)
            {
                hideNotice();
            }
            filterBarShown = true;
            updateFilterBarVisibility();
        }
    }

    /**
     * lastZoom of 0 means nothing is recorded yet. After that, a change is reported only when the
     * zoom differs from the last one, and the new level is then stored.
     */
    final boolean checkZoomChanged()
    {
        boolean zoomChanged = false;
        // The first call only records the zoom level.
        if (lastZoom == 0)
        {
            lastZoom = getMapZoomLevel();
        }
        else if (lastZoom != getMapZoomLevel())
        {
            zoomChanged = true;
            lastZoom = getMapZoomLevel();
        }
        return zoomChanged;
    }

    private void resetMapToHotels()
    {
        autoZoomToHotels();
    }

    /**
     * Sale-category searches offer 4 sort types, others 2. Picking the sort already in use sends
     * no request.
     */
    private void showSortPopup(View anchorView)
    {
        List<HotelSortTypeItem> sortItems;
        int quantity = cacheBean.hotelCategoryType == HotelCategoryType.Sale ? 4 : 2;
        sortItems = new HotelSortTypeList(quantity).generateSortListByType(quantity);
        HotelSortPopupWindow popup = new HotelSortPopupWindow(this, sortItems, true, cacheBean.sortType);
        popup.showAt(anchorView);
        popup.setOnSortSelectedListener(new HotelSortPopupWindow.OnSortSelectedListener()
        {
            @Override
            public void onSortSelected(Object sortModel)
            {
                SortTypeOfHotel sortType = ((HotelSortTypeItem) sortModel).getSortType();
                if (sortType != cacheBean.sortType)
                {
                    searchWithFilter(cacheBean.filterRoot, sortType, cacheBean.checkInDate, cacheBean.checkOutDate,
                            cacheBean.isTodayBeforeDawn);
                }
            }
        });
    }

    /**
     * Picks where to search. Landmark coordinates from the filter root win, then keyword
     * coordinates, and both switch to the landmark enter type. Current, location and
     * destination-city entries keep their point unless a location, keyword location or direct
     * keyword is selected, which switches to city centre with empty coordinates. Any other entry
     * becomes city centre. The location enter type sends no city.
     */
    private void searchWithFilter(HotelAdvancedFilterRoot filterRoot, SortTypeOfHotel sortType, String checkInDate, String checkOutDate, boolean isTodayBeforeDawn)
    {
        String location = cacheBean.latitude;
        String longitude = cacheBean.longitude;
        HotelInquireMainCacheBean.HotelListEnterType enterType = cacheBean.enterType;
        KeywordFilterGroup keywordGroup = filterRoot.getKeywordFilterGroup();
        String[] coordinateParts = keywordGroup.getLocationCoordinate();
        String[] landmarkLatlng = filterRoot.getLocationCoordinate();
        if (landmarkLatlng != null)
        {
            location = landmarkLatlng[0];
            longitude = landmarkLatlng[1];
            enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
        }
        else if (coordinateParts != null)
        {
            location = coordinateParts[0];
            longitude = coordinateParts[1];
            enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
        }
        else if (enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT
                || enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION
                || enterType == HotelInquireMainCacheBean.HotelListEnterType.DESTINATION_CITY)
        {
            FilterNode locationNode = filterRoot.getVirtualFilterRoot("filter_root_location");
            if (locationNode.isSelected() || keywordGroup.isLocationNodeSelected()
                    || filterRoot.isSelectDirectSearchKeyword())
            {
                location = "";
                longitude = "";
                enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            }
        }
        else
        {
            location = "";
            longitude = "";
            enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }

        CityModel city = cacheBean.cityModel;
        if (enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION)
        {
            city = null;
        }

        requestHotelList(city, location, longitude, filterRoot, sortType, enterType, checkInDate, checkOutDate, isTodayBeforeDawn);

    }

    /**
     * Re-runs the search with the given filters, keeping the bean's sort, dates and before-dawn
     * flag.
     */
    private void reloadWithFilter(HotelAdvancedFilterRoot filterRoot)
    {
        searchWithFilter(filterRoot, cacheBean.sortType, cacheBean.checkInDate, cacheBean.checkOutDate,
                cacheBean.isTodayBeforeDawn);
    }

    /**
     * Searches around the current map centre. queryResultReady and queryDismissed tie together the
     * background task, the 30-second timeout (15 * 2 * 1000 ms) and the dialog's cancel button:
     * whichever finishes first decides, and a result that arrives after a cancel or timeout is
     * ignored.
     */
    private void queryCurrentArea()
    {
        if ((!NetworkStateUtil.checkNetworkState()))
        {
            showErrorInfo("net_connected_dialog",
                    getResources().getString(2131296661),
                    getString(R.string.hotel_unconnect_net_tip), "", false, false);
        }
        else
        {
            final LatLng latlng = getMapCenter();
            if (latlng != null)
            {
                queryResultReady = false;
                queryDismissed = false;
                selectedAddress = null;
                showProcessDialog("", getString(2131296676), "list_map_query_dialog", false,
                        true, false);
                handler.postDelayed(queryTimeoutRunnable, 15 * 2 * 1000);
                // The background task only turns the map centre into string coordinates and hands
                // them back to the UI thread, where the flag check and the search run.
                new Thread(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        final BasicCoordinate coordinate = new BasicCoordinate();
                        coordinate.latitude = String.valueOf(latlng.latitude);
                        coordinate.longitude = String.valueOf(latlng.longitude);
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (!queryDismissed)
                                {
                                    queryResultReady = true;
                                    onQueryResult(coordinate.latitude, coordinate.longitude);
                                }
                            }
                        });
                    }

                }).start();

            }
        }
    }

    /**
     * Closes the progress dialog and discards the filter history before building a new search.
     * With no address, or one whose city has no name, default filters with a distance filter and
     * distance sorting are used. In the same city the current filters are saved, location and
     * keyword choices are cleared and the current sort kept. A different city gets fresh city
     * filters with distance sorting.
     */
    private void onQueryResult(String latitude, String longitude)
    {
        CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), "list_map_query_dialog");
        if (cacheBean.filterRoot != null)
        {
            cacheBean.filterRoot.discardAllHistory();
        }
        if (selectedAddress != null)
        {
            CityModel city = CtripCityModelUtil.getCityModelFromAddress(selectedAddress, "hotelLocation");
            if (city == null || StringUtil.emptyOrNull(city.cityName))
            {
                HotelAdvancedFilterRoot filterRoot = HotelAdvancedFilterRoot
                        .getDefaultFilterRoot();
                addDistanceFilter(filterRoot);
                requestCurrentHotelList(null, latitude, longitude, filterRoot, SortTypeOfHotel.Distance_UP);
            }
            else
            {
                CityModel currentCity = cacheBean.cityModel;
                if (currentCity == null)
                {
                    currentCity = new CityModel();
                }

                if (city.cityName.equals(currentCity.cityName))
                {
                    HotelAdvancedFilterRoot filterRoot = cacheBean.filterRoot;
                    filterRoot.save();
                    filterRoot.getVirtualFilterRoot("filter_root_location").resetFilterTree(true);
                    HotelAdvancedFilterUtils.clearKeywordFilterGroup(filterRoot);
                    addDistanceFilter(filterRoot);
                    requestCurrentHotelList(cacheBean.cityModel, latitude, longitude, filterRoot, cacheBean.sortType);
                }
                else
                {
                    HotelAdvancedFilterRoot filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(null, city);
                    addDistanceFilter(filterRoot);
                    requestCurrentHotelList(city, latitude, longitude, filterRoot,
                            SortTypeOfHotel.Distance_UP);
                }

            }
            cacheBean.distanceInfo = selectedAddress.formattedAddress;
        }
        else
        {
            // With no resolved address the search uses default filters, a distance filter for the
            // visible area and the sort passed here, and the distance text is cleared.
            HotelAdvancedFilterRoot filterRoot = HotelAdvancedFilterRoot
                    .getDefaultFilterRoot();
            addDistanceFilter(filterRoot);
            requestCurrentHotelList(null, latitude, longitude, filterRoot, SortTypeOfHotel.CTRIP);
            cacheBean.distanceInfo = "";
        }
    }

    /**
     * The screen radius is divided by 1000, and formatDistance labels a value of 1 or more with
     * the kilometre text, so a radius of 2500 becomes 2.5. The same value is stored as the
     * filter's data value that onAMapLoaded and autoZoomToHotels later parse back.
     */
    private void addDistanceFilter(HotelAdvancedFilterRoot filterRoot)
    {
        float distance = getMapScreenRadius();
        distance /= 1000;
        FilterSimpleDataModel data = new FilterSimpleDataModel();
        data.dataName = formatDistance(distance);
        data.dataValue = String.valueOf(distance);
        data.dataType = "distance";
        filterRoot.addSelectNode(data);
    }

    /**
     * Values of 1 or more are rounded to one decimal with a trailing ".0" dropped: 2.34 gives
     * "2.3", 3.0 gives "3". Smaller values are shown as whole metres: 0.456 gives "456".
     */
    private String formatDistance(float distance)
    {
        String distanceText = null;
        String unit = "";
        if (distance >= 1)
        {
            distance = Math.round(distance * 10) / 10.0f;
            distanceText = String.format("%.1f", distance);
            if (distanceText.endsWith(".0"))
            {
                distanceText = distanceText.substring(0, distanceText.length() - 2);
            }
            unit = getString(R.string.hotel_kilometre);
            return distanceText + unit;
        }
        else
        {
            distance = 1000 * distance;
            distanceText = Math.round(distance) + "";
            unit = getString(R.string.hotel_metre_inner);
            return distanceText + unit;
        }
    }

    /**
     * Prefers the location already found on this screen, then a cached fix (valid when neither
     * coordinate is -180), and only then a new locating request. That request needs location
     * enabled and a network connection, and otherwise an error dialog is shown.
     */
    private void locateMe()
    {
        if (currentLocation != null)
        {
            placeLocationMarker(currentLocation);
            setMapCenter(currentLocation);
        }
        else if (CTLocationUtil.getCachedCoordinate() != null
                && -180 != CTLocationUtil.getCachedLongitude()
                && -180 != CTLocationUtil.getCachedLatitude())
        {
            onLocated(CTLocationUtil.getCachedCoordinate());
        }
        else
        {
            if (CTLocationUtil.isLocationFeatureEnabled(getApplication()))
            {
                if ((!NetworkStateUtil.checkNetworkState()))
                {
                    showErrorInfo("net_connected_dialog",
                            getResources().getString(2131296661),
                            getString(R.string.hotel_unconnect_net_tip), "", false, false);
                }
                else
                {
                    requestLocation(1);
                }

            }
            else
            {
                showErrorInfo("enable_location_dialog",
                        getString(2131298620),
                        getString(2131298621), getString(2131298170), true, true);
            }

        }
    }

    /**
     * Stores the fix as the current location, moves the location marker and centres the map on it.
     */
    private void onLocated(CTCoordinate2D coordinate)
    {
        currentLocation = new LatLng(coordinate.latitude, coordinate.longitude);
        placeLocationMarker(currentLocation);

        if (currentLocation != null)
        {
            setMapCenter(currentLocation);
        }
        else
        {
            showErrorInfo("location_failure", "",
                    getResources().getString(R.string.hotel_list_map_location_notice), "", true, true);
        }
    }

    /**
     * Request code 1 is the user's locate action: it keeps the token so the dialog's cancel button
     * can stop it, and shows a progress dialog. Code 2 only labels the query marker: it uses a
     * 15-second timeout and adds the marker with an empty title on failure. On Android M and later
     * a missing permission is requested with the same code, and onRequestPermissionsResult resumes
     * the same flow.
     */
    private void requestLocation(int requestCode)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            int check = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (check != PackageManager.PERMISSION_GRANTED)
            {
                requestPermissions(new String[]
                {
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, requestCode);
                return;
            }
        }
        if (requestCode == 1)
        {
            locatingToken = CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(locationListener);
            showProcessDialog("", "正在定位……", "location_dialog", false, true, false);
        }
        else if (requestCode == 2)
        {
            CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(15 * 1000, //
                    new CTLocationListener()
                    {
                        @Override
                        public void onLocationFailed(String errorMessage)
                        {
                            addMarkerAt(pendingShowInfo, "", queryLatLng);
                        }

                        @Override
                        public void onLocationComplete(CTCoordinate2D coordinate, CTGeoAddress address)
                        {
                            addMarkerAt(pendingShowInfo, address == null ? "" : address.formattedAddress, queryLatLng);
                        }
                    });
        }
    }

    /**
     * Shown when locating fails; its positive button calls retryLocation through
     * onPositiveBtnClick.
     */
    final void showGpsFailureDialog()
    {
        showExecuteInfoDialog("", getString(2131298619),
                "gps_failure_handle_dialog", true, true,
                getString(2131299226),
                getString(2131300150));
    }

    /**
     * Only the first grant result is checked, and the request code is passed on so the locate or
     * label flow that asked for permission carries on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (!CommonUtils.checkGrantResultsIsEmpty(grantResults))
        {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                requestLocation(requestCode);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The point and info-window flag are stored in fields so the code-2 locating callback can add
     * the marker later. For non-location entries the title comes from resolveRemark. For location
     * entries it is the position remark, the cached address when the session marks the entry as
     * the current location (or a new locating request when none is cached), and otherwise
     * "longitude,latitude" built off the UI thread.
     */
    private void showQueryMarker(final LatLng latlng, final boolean showInfoWindow)
    {
        queryLatLng = latlng;
        pendingShowInfo = showInfoWindow;
        if (infoMarker != null)
        {
            if (infoMarker.isInfoWindowShown())
            {
                infoMarker.hideInfoWindow();
            }
            infoMarker.remove();
        }

        if (cacheBean.enterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION)
        {
            addMarkerAt(showInfoWindow, resolveRemark(), latlng);
        }
        else
        {
            String positionRemark = cacheBean.currentPositionModel.positionRemark;
            if (TextUtils.isEmpty(positionRemark))
            {
                Object isCurrentLocation = Session.getSessionInstance().getAttribute("is_current_location");
                if (isCurrentLocation != null && (Boolean) isCurrentLocation)
                {
                    String formattedAddress = CTLocationUtil.getCachedFormattedAddress();
                    if (TextUtils.isEmpty(formattedAddress))
                    {
                        requestLocation(2);
                    }
                    else
                    {
                        addMarkerAt(showInfoWindow, formattedAddress, latlng);
                    }
                }
                else
                {
                    new Thread(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            final String title = latlng == null ? "" : latlng.longitude + "," + latlng.latitude;
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    addMarkerAt(showInfoWindow, title, latlng);
                                }
                            });
                        }

                    }).start();
                }
            }
            else
            {
                addMarkerAt(showInfoWindow, positionRemark, latlng);
            }
        }
    }

    /**
     * Nothing is added when the map or point is missing. A marker without a title gets no info
     * window, so the window is only opened when a title exists and showInfoWindow is set.
     */
    private void addMarkerAt(boolean showInfoWindow, String title, LatLng latlng)
    {
        if (mAMap != null && latlng != null)
        {
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.hotel_ico_map_pin);
            if (StringUtil.emptyOrNull(title))
            {
                MarkerOptions options = new MarkerOptions().position(
                        latlng).icon(icon);
                infoMarker = mAMap.addMarker(options);
            }
            else
            {
                MarkerOptions options = new MarkerOptions().position(
                        latlng).icon(icon).title(title);
                infoMarker = mAMap.addMarker(options);
                if (showInfoWindow)
                {
                    infoMarker.showInfoWindow();
                }
            }
        }
    }

    /**
     * Resolve the title shown on the query marker.
     *
     * @return the position remark, or the default destination text when none is known
     */
    private String resolveRemark()
    {
        String resolved = "";
        String title = cacheBean.currentPositionModel.positionRemark;
        HotelInquireMainCacheBean.HotelListEnterType enterType = cacheBean.enterType;
        CityModel city = cacheBean.cityModel;

        if (StringUtil.emptyOrNull(title))
        {
            if (enterType == null)
            {
                enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            }
            // A missing enter type counts as city centre. Each case fills title only when the
            // remark is empty; if it is still empty afterwards, the default destination string is
            // used.
            switch (enterType)
            {
                case CITY_CENTER:
                    if (city != null)
                    {
                        title = city.cityName + "\u5E02(\u5E02\u4E2D\u5FC3)";
                    }
                    break;
                case LOCATION:
                    title = CTLocationUtil.getCachedFormattedAddress();
                    if (title == null)
                    {
                        title = cacheBean.longitude + "," + cacheBean.latitude;
                    }
                    break;
                case LANDMARK:
                    // For a landmark entry the selected location leaf's display name is preferred
                    // over the selected keyword node's name.
                    FilterGroup locationNode = cacheBean.filterRoot.getVirtualFilterRoot("filter_root_location");
                    FilterNode keywordNode = HotelAdvancedFilterUtils.getSelectKeywordNode(cacheBean.filterRoot);
                    FilterNode selectedNode = HotelAdvancedFilterUtils.getSelectLeafNode(locationNode);
                    if (selectedNode != null)
                    {
                        title = HotelAdvancedFilterUtils.getSelectedNodeDisplayName(selectedNode);
                    }
                    else if (keywordNode != null)
                    {
                        title = keywordNode.getDisplayName();
                    }
                    break;
                case CURRENT:
                    title = cacheBean.distanceInfo;
                    break;
                default:
                    break;
            }
        }
        if (StringUtil.emptyOrNull(title))
        {
            resolved = getResources().getString(R.string.hotel_map_search_pop_destination);

        }
        else
        {
            resolved = title;
        }

        return resolved;
    }

    /**
     * Only one location marker is kept: the previous one is removed before adding the new one,
     * which is centred on the point by its 0.5 anchor.
     */
    private void placeLocationMarker(LatLng latlng)
    {
        if (locationMarker != null)
        {
            locationMarker.remove();
        }

        if (mAMap != null)
        {
            MarkerOptions options = new MarkerOptions().position(
                    latlng).icon(
                    BitmapDescriptorFactory.fromResource(2130838450))
                    .anchor(0.5f, 0.5f);
            locationMarker = mAMap.addMarker(options);
        }
    }

    /**
     * Returns null, not an empty list, when markers have not been built yet.
     */
    private List<LatLng> getMarkerPositions()
    {
        if (markerItems == null)
        {
            return null;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        for (HotelMarkerItem item : markerItems)
        {
            points.add(item.position);
        }
        return points;
    }

    /**
     * Only one overlay shows at a time: the cluster overlay is cleared before single markers are
     * drawn, and clusterMode records the mode for onMapChanged.
     */
    private void showSimpleMarkers(ArrayList<HotelMarkerItem> items)
    {
        if (clusterOverlay != null)
        {
            clusterOverlay.clear();
        }
        if (markerOverlay != null)
        {
            markerOverlay.showMarkers(items);
        }
        clusterMode = false;
    }

    /**
     * The reverse of showSimpleMarkers: single markers are cleared, clusters drawn, and
     * clusterMode set.
     */
    private void showClusterMarkers(ArrayList<HotelMarkerItem> items)
    {
        if (markerOverlay != null)
        {
            markerOverlay.clear();
        }
        if (clusterOverlay != null)
        {
            clusterOverlay.showClusters(items);
        }
        clusterMode = true;
    }

    private void clearOverlays()
    {
        if (markerOverlay != null)
        {
            markerOverlay.clear();
        }
        if (clusterOverlay != null)
        {
            clusterOverlay.clear();
        }
    }

    /**
     * The chosen hotel is stored on the list bean and a fresh detail bean is saved under the
     * list-detail-list key before the request, so the detail screen reads it. Request code 4117
     * matches the one checked in onActivityResult.
     */
    private void openHotelDetail(final WiseHotelInfoViewModel hotel)
    {
        HotelDetailCacheBean detailCache = new HotelDetailCacheBean();
        cacheBean.selectHotelViewModel = hotel;
        cacheBean.saveViewData("hotel_inland_list#hotel_inland_detail#hotel_inland_list", detailCache);
        SenderResultModel resultModel = HotelDetailSender.getInstance().sendGetHotelDetail(detailCache,
                hotel.hotelBasicInfo.hotelID,
                cacheBean.checkInDate,
                cacheBean.checkOutDate);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setRequestCode(4117).setJumpCode(ActivityInfoConfig.getInstance()
                .getActivityCode(HotelDetailActivity.class)).setJumpFirst(true).setViewData(detailCache);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        CtripServerManager.getTargetNow(exchangeModel, null, this);
    }

    /**
     * After the detail screen returns, a new search runs only when its check-in or check-out date
     * differs from the bean's, using the returned dates and before-dawn flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK && data != null)
        {
            if (requestCode == 4117)
            {
                String checkIn = data.getStringExtra("hotel_checkinDate");
                String checkOut = data.getStringExtra("hotel_checkoutDate");
                boolean isTodayBeforeDawn = data.getBooleanExtra("hotel_is_todaybeforedawn", false);

                if (!checkIn.equals(cacheBean.checkInDate)
                        || !checkOut.equals(cacheBean.checkOutDate))
                {
                    searchWithFilter(cacheBean.filterRoot, cacheBean.sortType, checkIn, checkOut, isTodayBeforeDawn);
                }
            }
        }
    }

    /**
     * The bean is updated only in onSuccess, so a failed or cancelled request leaves the previous
     * search state and markers as they were. Earlier sessions under this screen's tag are
     * cancelled with the new token, so only the latest search can update the map.
     */
    private void requestHotelList(CityModel city, final String location, final String longitude,
            HotelAdvancedFilterRoot filterRoot, final SortTypeOfHotel sortType,
            final HotelInquireMainCacheBean.HotelListEnterType enterType,
            final String checkInDate, final String checkOutDate, final boolean isTodayBeforeDawn)
    {
        SenderResultModel resultModel = HotelListSender.getInstance().sendGetHotelList(this.cacheBean,
                city, location, longitude, filterRoot,
                sortType, checkInDate, checkOutDate, isTodayBeforeDawn, 2,
                CTCountryType.Domestic, enterType);
        cancelOtherSession("HotelListMapActivity", resultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setJumpFirst(false).
                setbShowCover(true).
                setbIsCancleable(true).
                setbIsShowErrorInfo(true).
                setProcessText("查询中...");
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(new IServerInterface()
        {
            @Override
            public void onError(AppError appError)
            {
            }

            @Override
            public void onError(ResponseModel responseModel)
            {
                showResponseDialog(responseModel);
            }

            @Override
            public void onFailed(RequestAndResult requestAndResult)
            {
            }

            @Override
            public void onFailed(List<RequestAndResult> requestAndResultList)
            {
            }

            // The request parameters are written back before loadHotelMarkers(true), because the
            // markers, the zoom and the sort bar all read them from the bean.
            @Override
            public void onSuccess(RequestAndResult requestAndResult)
            {
                cacheBean.latitude = location;
                cacheBean.longitude = longitude;
                cacheBean.sortType = sortType;
                cacheBean.enterType = enterType;
                cacheBean.checkInDate = checkInDate;
                cacheBean.checkOutDate = checkOutDate;
                cacheBean.isTodayBeforeDawn = isTodayBeforeDawn;
                if (sortBar != null)
                {
                    sortBar.refresh(cacheBean.filterRoot, cacheBean.sortType);
                    sortBar.setSortText(getResources().getString(R.string.sort), cacheBean.sortType);
                }
                loadHotelMarkers(true);
            }

            @Override
            public void onSuccess(List<RequestAndResult> requestAndResultList)
            {

            }
        });
        CtripServerManager.getTargetNow(exchangeModel, null, this);
    }// end requestHotelList

    /**
     * Searches around a point as a current-position entry and sends no city with the request. On
     * success the given city, converted through HotelCity.from, and the filter root replace the
     * bean's values, and the enter type becomes current.
     */
    private void requestCurrentHotelList(final CityModel city, final String location, final String longitude,
            final HotelAdvancedFilterRoot filterRoot, final SortTypeOfHotel sortType)
    {

        SenderResultModel resultModel = HotelListSender.getInstance().sendGetHotelList(this.cacheBean,
                null, location, longitude,
                filterRoot, sortType, cacheBean.checkInDate, this.cacheBean.checkOutDate,
                cacheBean.isTodayBeforeDawn,
                2,
                CTCountryType.Domestic,
                HotelInquireMainCacheBean.HotelListEnterType.CURRENT);
        cancelOtherSession("HotelListMapActivity", resultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setJumpFirst(false).
                setbShowCover(true).
                setbIsCancleable(true).
                setbIsShowErrorInfo(true).
                setProcessText("查询中...");
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(new IServerInterface()
        {
            @Override
            public void onError(AppError appError)
            {
            }

            @Override
            public void onError(ResponseModel responseModel)
            {
                showResponseDialog(responseModel);
            }

            @Override
            public void onFailed(RequestAndResult requestAndResult)
            {
            }

            @Override
            public void onFailed(List<RequestAndResult> requestAndResultList)
            {
            }

            @Override
            public void onSuccess(RequestAndResult requestAndResult)
            {
                cacheBean.cityModel = HotelCity.from(city);
                cacheBean.filterRoot = filterRoot;
                cacheBean.sortType = sortType;
                cacheBean.latitude = location;
                cacheBean.longitude = longitude;
                cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT;
                if (sortBar != null)
                {
                    sortBar.refresh(cacheBean.filterRoot, cacheBean.sortType);
                    sortBar.setSortText(getResources().getString(R.string.sort), cacheBean.sortType);
                }
                loadHotelMarkers(true);
            }

            @Override
            public void onSuccess(List<RequestAndResult> requestAndResultList)
            {

            }
        });
        CtripServerManager.getTargetNow(exchangeModel, null, this);
    }// end requestCurrentHotelList

    /**
     * A city from the database is used only when it has a positive ID and a name; otherwise the
     * bean's fallback city model is returned.
     */
    private CityModel getCityModelById(int cityId)
    {
        CityModel city = HotelDBUtils.getCityById(cityId);
        if (city == null || city.cityID <= 0 || StringUtil.emptyOrNull(city.cityName))
        {
            city = cacheBean.getCompensateCityModel();
        }
        return city;
    }

    /**
     * Cancelling the query dialog sets queryDismissed so a late result and the timeout do nothing;
     * cancelling the location dialog stops the locating run with the stored token.
     */
    @Override
    public void onSingleBtnClick(String tag)
    {
        if (tag.equals("list_map_query_dialog"))
        {
            queryDismissed = true;
        }
        else if (tag.equals("location_dialog"))
        {
            CTLocationManager.getInstance(this.getApplication()).cancelLocating(locatingToken);
        }
        super.onSingleBtnClick(tag);
    }

    @Override
    public void onPositiveBtnClick(String tag)
    {
        if (tag.equals("gps_failure_handle_dialog"))
        {
            retryLocation();
        }
        super.onPositiveBtnClick(tag);
    }

    /**
     * Follows the same checks as the last step of locateMe: location must be enabled and a network
     * present before a code-1 locating request starts.
     */
    private void retryLocation()
    {
        if (CTLocationUtil.isLocationFeatureEnabled(CtripBaseApplication.getInstance()))
        {
            if ((!NetworkStateUtil.checkNetworkState()))
            {
                showErrorInfo("net_connected_dialog",
                        getResources().getString(2131296661),
                        getString(R.string.hotel_unconnect_net_tip),
                        "", false, false);
            }
            else
            {
                requestLocation(1);
            }
        }
        else
        {
            showErrorInfo("enable_location_dialog",
                    getString(2131298620),
                    getString(2131298621), getString(2131298170), true, true);
        }
    }

    private void showResponseDialog(ResponseModel responseModel)
    {
        HotelUtils.showErrorDialog(getSupportFragmentManager(), null, this, responseModel, true, "HotelListMapActivity");
    }

    /**
     * The fragment tag doubles as the back-stack name, and onKeyDown uses it to find the top
     * fragment. The tag check keeps a second copy from being added.
     */
    final void showFilterFragment()
    {
        String className = HotelListFilterFragment.class.getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(className) == null)
        {
            HotelListFilterFragment fragment = HotelListFilterFragment.newInstance(cacheBean.filterRoot);
            FragmentManager fManager = getSupportFragmentManager();
            FragmentTransaction transaction = fManager.beginTransaction();
            transaction.setCustomAnimations(
                    2130968631,
                    2130968632,
                    2130968631,
                    2130968632);
            transaction.add(android.R.id.content, fragment, className);
            transaction.addToBackStack(className);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Built the same way as showFilterFragment, with the location filter fragment and its own tag.
     */
    final void showLocationFragment()
    {
        String className = HotelLocationFilterFragment.class.getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(className) == null)
        {
            HotelLocationFilterFragment fragment = HotelLocationFilterFragment.newInstance(cacheBean.filterRoot);
            FragmentManager fManager = getSupportFragmentManager();
            FragmentTransaction transaction = fManager.beginTransaction();
            transaction.setCustomAnimations(
                    2130968631,
                    2130968632,
                    2130968631,
                    2130968632);
            transaction.add(android.R.id.content, fragment, className);
            transaction.addToBackStack(className);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The popup reports the chosen filters to this activity through onFilterResult.
     */
    private void showFilterMenu(View anchorView)
    {
        HotelFilterPopup popup = new HotelFilterPopup(this, cacheBean.filterRoot, this);
        popup.setAnchor(anchorView);
        popup.show();
    }

    /**
     * A new filter root replaces the bean's root; a city change also resets the coordinates and
     * makes the entry city centre. currentFilterRoot is read before the city change, so the
     * default-distance step for the location action works on that earlier root. The search then
     * reloads with the bean's filter root.
     */
    @Override
    public void onFilterResult(HotelAdvancedFilterRoot filterRoot, CityModel changeCity, String action)
    {
        if (filterRoot != null)
        {
            cacheBean.filterRoot = filterRoot;
        }
        HotelAdvancedFilterRoot currentFilterRoot = cacheBean.filterRoot;
        if (changeCity != null)
        {
            cacheBean.cityModel = HotelCity.from(changeCity);
            // The display name is replaced by cityName_Combine on the bean's city, which is the
            // passed-in model itself when that is a HotelCity.
            cacheBean.cityModel.cityName = cacheBean.cityModel.cityName_Combine;
            cacheBean.filterRoot = HotelAdvancedFilterRoot
                    .getNewCityFilterRoot(cacheBean.filterRoot,
                            changeCity);
            cacheBean.longitude = "";
            cacheBean.latitude = "";
            cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }
        if ("location".equals(action))
        {
            FilterNode locationNode = currentFilterRoot.getVirtualFilterRoot("filter_root_location");
            if ((!locationNode.isSelected())
                    && (cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION
                            || cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT))
            {
                currentFilterRoot.setDefaultDistance(true);
            }
        }
        HotelActionLogUtil.logTrace("o_hotel_list_filter", HotelLogUtil.traceHotelListFilterLog(cacheBean, true));
        reloadWithFilter(cacheBean.filterRoot);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Before the normal back handling, a filter fragment on top of the back stack restores its
        // filters, so leaving it with back does not keep unapplied choices.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int count = fragmentManager.getBackStackEntryCount();
            if (count > 0)
            {
                FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(count - 1);
                Fragment fragment = fragmentManager.findFragmentByTag(entry.getName());
                if (fragment instanceof HotelFilterBaseFragment)
                {
                    ((HotelFilterBaseFragment) fragment).restoreFilters();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the map's current search state into the inquire bean and session for the list screen.
     * When opened from the inquire screen a new list activity is started with the city and
     * coordinates, and current or location entries ask it to ignore the city. Otherwise this
     * screen just finishes. Nothing happens when no inquire bean was in the session.
     */
    private void goToList()
    {
        if (inquireCache != null)
        {
            CTCountryType countryType = CTCountryType.Domestic;
            final Intent intent = new Intent(this, HotelListActivity.class);
            inquireCache.filterRoot = cacheBean.filterRoot;
            inquireCache.cityModel = cacheBean.cityModel;
            inquireCache.longitude = cacheBean.longitude;
            inquireCache.latitude = cacheBean.latitude;
            inquireCache.sortType = cacheBean.sortType;
            inquireCache.enterType = cacheBean.enterType;
            inquireCache.isTodayBeforeDawn = cacheBean.isTodayBeforeDawn;
            inquireCache.setRoomQuantity(cacheBean.getRoomQuantity());
            Session.getSessionInstance().putAttribute("inquire_cache_bean", inquireCache);
            Session.getSessionInstance().putAttribute("start_time", Long.valueOf(System.currentTimeMillis()));
            Session.getSessionInstance().putAttribute("inquire_cache_bean", inquireCache);
            if (fromInquire)
            {
                intent.putExtra("city_model", cacheBean.cityModel);
                intent.putExtra("longtitude", cacheBean.longitude);
                intent.putExtra("latitude", cacheBean.latitude);
                intent.putExtra("country_value", countryType.getValue());
                if (HotelInquireMainCacheBean.HotelListEnterType.CURRENT == cacheBean.enterType
                        || HotelInquireMainCacheBean.HotelListEnterType.LOCATION == cacheBean.enterType)
                {
                    intent.putExtra("ignore_city", true);
                }
                startActivity(intent);
            }
            else
            {
                finish();
            }
        }
    }

    // ----------------------------------------- Variables --------------------------------

    private String hotelName;

    /**
     * Title of the nearby list; in buildNoticeText a null value means this is not a nearby list.
     */
    private String nearByTitle;

    private View backButton; // back button on top.

    private View gotoListButton;

    /**
     * Token returned by startLocating for request code 1, passed to cancelLocating when the
     * location dialog is cancelled.
     */
    private Object locatingToken;

    /**
     * Point of the last query marker, used when the code-2 locating callback adds that marker.
     */
    LatLng queryLatLng;

    boolean pendingShowInfo; // pending to show info on marker if the marker
                             // will be created.

    private HotelInquireMainCacheBean inquireCache;

    TextView noticeText;

    private View noticeLayout;

    private View locationButton;

    private View resetButton;

    private View searchButton;

    /**
     * Hotels shown on the map; loadHotelMarkers replaces it with the joined main and related lists
     * unless the bean is an interested-hotel bean.
     */
    private ArrayList<WiseHotelInfoViewModel> hotelList;

    /**
     * Hotels with a usable coordinate, at most 50 after trimHotelList; it is redrawn after pause
     * and mode changes.
     */
    private ArrayList<HotelMarkerItem> markerItems;

    /**
     * Holds every search parameter and result for this screen; search success callbacks and
     * onFilterResult write to it.
     */
    HotelListCacheBean cacheBean;

    private LatLng currentLocation;

    private HotelMarkerOverlay markerOverlay;

    HotelClusterOverlay clusterOverlay;

    /**
     * The query marker for the search point; showQueryMarker removes it before adding a new one.
     */
    private Marker infoMarker;

    private Marker locationMarker;

    HotelListSortBar sortBar;

    float lastZoom = 0;// stored map zoom level before zoom.

    private boolean needsRefresh = false;

    /**
     * False until updateFilterBarVisibility runs; while false, camera changes only check the map
     * boundary.
     */
    boolean filterBarShown = false;

    private boolean clusterMode = false;

    private boolean noticeWarm = false;

    /**
     * Set when the query dialog is cancelled or the timeout fires, so a late background result is
     * ignored.
     */
    boolean queryDismissed = false;

    /**
     * Set when the background query result reaches the UI thread, so the timeout does not show an
     * error.
     */
    boolean queryResultReady = false;

    /**
     * Whether the query marker's info window was open, saved on pause and camera moves and
     * restored when markers are redrawn.
     */
    private boolean infoWindowShown = true;

    CTGeoAddress selectedAddress = null;

    /**
     * True until the first camera change finishes, which is treated as the initial placement
     * rather than a user move.
     */
    boolean firstLoad = true;

    boolean showFilterBar = true;

    private boolean fromInquire = false;

    private boolean fromList = false;

    /**
     * Runs on the main looper so the query timeout runs on the UI thread; onDestroy removes that
     * callback.
     */
    Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {

        }
    };

    /**
     * The sort button opens the sort popup; a single sort item carries its sort type in the view
     * tag, and a view without a tag is ignored.
     */
    private View.OnClickListener sortClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.all_list_sort_button_textview)
            {
                CtripActionLogUtil.logCode("c_maplist_hotel_sort");
                showSortPopup(v);
            }
            else if (v.getId() == R.id.sort_alone_textview)
            {
                HotelSortTypeItem sortItem = (HotelSortTypeItem) v.getTag();
                if (sortItem == null)
                {
                    return;
                }
                // Choosing the current sort sends no request.
                SortTypeOfHotel sortType = sortItem.getSortType();

                if (sortType != cacheBean.sortType)
                {
                    searchWithFilter(cacheBean.filterRoot, sortType, cacheBean.checkInDate, cacheBean.checkOutDate,
                            cacheBean.isTodayBeforeDawn);
                }
            }
        }
    };

    /**
     * Shared by both overlays: it gives the price text for each marker, opens the detail screen on
     * hotel click, and handles marker and cluster taps.
     */
    private HotelMarkerListener markerListener = new HotelMarkerListener()
    {
        @Override
        public void onHideInfo()
        {
        }

        @Override
        public boolean onHotelClick(WiseHotelInfoViewModel model)
        {
            openHotelDetail(model);

            CtripActionLogUtil.logCode("c_hotel_details");
            return true;
        }

        @Override
        public String getMarkerText(HotelMarkerItem item)
        {
            // The displayed price string is used, behind the HTML entity for the yen sign.
            WiseHotelInfoViewModel hotel = (WiseHotelInfoViewModel) item.getData();
            // With no average price the marker shows the fixed no-room text in place of a price.
            if (hotel.avgPrice != null)
            {
                String price = hotel.avgPriceValueForDisplay;
                return "&yen;" + price;
            }
            else
            {
                return "无房";
            }
        }

        // A single hotel marker sets the hotel for the info window adapter before the overlay
        // opens its window; a cluster hides open windows and zooms in.
        @Override
        public void onMarkerClick(HotelMarkerItem item, View view)
        {
            if (!item.isCluster)
            {
                WiseHotelInfoViewModel hotelInfo = (WiseHotelInfoViewModel) item.getData();
                HotelMapInfoWindowAdapter.setMapHotelListModel(hotelInfo);

                if (markerOverlay != null)
                {
                    markerOverlay.showInfoWindow(item);
                }
                return;
            }
            else
            {
                hideInfoWindow(); // when click cluster markers, hide info
                                  // window.
                zoomIn(20);
            }
        }
    };

    /**
     * Posted 30 seconds after a visible-area query starts. If no result has come and the user has
     * not cancelled, it shows an error dialog and sets queryDismissed so a later result is
     * dropped.
     */
    Runnable queryTimeoutRunnable = new Runnable()
    {

        @Override
        public void run()
        {
            if (!queryResultReady && !queryDismissed)
            {
                showErrorInfo("list_map_query_dialog_error", getString(R.string.location_parse_error_alert),
                        getString(R.string.hotel_list_map_query_notice), "", true, true);
                queryDismissed = true;
            }
        }
    };

    /**
     * Listener for code-1 locating: both outcomes first close the location progress dialog, then
     * failure offers a retry dialog and success centres the map on the fix.
     */
    private CTLocationListener locationListener = new CTLocationListener()
    {
        @Override
        public void onLocationFailed(String s)
        {
            CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), "location_dialog");
            showGpsFailureDialog();
        }

        @Override
        public void onLocationComplete(CTCoordinate2D ctLatlng,
                CTGeoAddress ctGeoAddress)
        {
            CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), "location_dialog");
            onLocated(ctLatlng);
        }
    };
}
