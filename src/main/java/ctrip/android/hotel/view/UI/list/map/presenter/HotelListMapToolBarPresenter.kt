/*
 * Drives the map toolbar of the hotel list map and runs the "search this area" flow against the
 * shared HotelListCacheBean. Construction clears the toolbar items, wires the location button to a
 * permission prompt and registers a listener whose SEARCH_AREA item calls goCurrentSearch. That
 * call turns five screen points into coordinates through the map view. onMapCenterChanged then
 * skips a repeated center, converts to GCJ02 for non-Google maps and builds the rectangle,
 * prepareMapSearch resets filters and flags on the bean, and searchHotelsAtLocation sends the list
 * request. A successful response updates the city, rebuilds the filter root and refreshes map,
 * filter bar and bottom card, while a failure restores the filter root.
 */
package ctrip.android.hotel.view.UI.list.map.presenter

import android.view.View
import android.widget.FrameLayout

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.common.FilterUtils
import ctrip.business.enumclass.BasicCoordinateTypeEnum
import ctrip.android.hotel.contract.model.RectangleCoordinate
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList
import ctrip.android.hotel.framework.monitor.timestat.TimeStat
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.framework.utils.HotelLocationUtils
import ctrip.android.hotel.sender.hotel.HotelListMainSender
import ctrip.android.hotel.sender.hotel.HotelListSender
import ctrip.android.hotel.view.UI.list.HotelFilterPrepositionHelper
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.view.UI.list.map.adapter.HotelListMapAdapter
import ctrip.android.hotel.view.UI.list.map.util.HotelMapApiStats
import ctrip.android.hotel.view.UI.list.map.view.HotelListMapCardListener
import ctrip.android.hotel.view.common.tools.HotelLoadingManger
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelFastFilterRoot
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTGeoAddress
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CMapLocation
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapToolBarView
import ctrip.android.map.OnMapPointConvertedToCoordinateListener
import ctrip.android.map.baidu.CBaiduMapView
import ctrip.android.map.google.CGoogleMapView
import ctrip.android.map.model.MapType
import ctrip.android.map.model.Point
import ctrip.base.ui.dialog.location.ILocationPermissionHandler
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl
import ctrip.business.citylist.CityModel
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.StringUtil

import java.util.ArrayList
import java.util.HashMap

/**
 * 地图控件门面
 * 1.处理底部地图中心point点相关之后续逻辑。
 * 2.处理地图toolbar回调。
 */
class HotelListMapToolBarPresenter(baseActvity: CtripBaseActivity, bean: HotelListCacheBean?, mapToolBarView: CtripMapToolBarView?, iHotelMapToolBarView: HotelListMapCardListener?) : HotelListMapBasePresenter(baseActvity, bean) {

    /**
     * 地图工具栏
     */
    val mapToolBarView: CtripMapToolBarView? = mapToolBarView
        get() {
            // The getter first asks ASMUtils.getInterface for this class key with index 33. When
            // that returns a handler, the handler's accessFunc result, cast to
            // CtripMapToolBarView?, is returned instead of the constructor argument. Each accessor
            // and method below opens with the same check under its own index, and its local body
            // runs only when getInterface yields null.
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 33) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 33).accessFunc(33, arrayOf<Any?>(), this) as CtripMapToolBarView?
            }
            return field
        }
    val iHotelMapToolBarView: HotelListMapCardListener? = iHotelMapToolBarView
        get() {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 34) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 34).accessFunc(34, arrayOf<Any?>(), this) as HotelListMapCardListener?
            }
            return field
        }
    /**
     * Created in isSameCityAsZone only when the first child of mapView is a CGoogleMapView or
     * CBaiduMapView. For any other child, or no child, it stays null and every mapLocation?. call
     * here does nothing, including performMyLocation after permission is granted.
     */
    var mapLocation: CMapLocation? = null
        get() {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 3) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 3).accessFunc(3, arrayOf<Any?>(), this) as CMapLocation?
            }
            return field
        }
        set(value) {
            // With a handler present the value goes to accessFunc and the backing field is not
            // written, so the plain getter would still return the earlier value.
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 4) != null) {
                ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 4).accessFunc(4, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    /**
     * Created in initToolBar during construction. Both request callbacks call hideLoading on it,
     * so it has to exist before any search can complete.
     */
    var mLoadingManger: HotelLoadingManger? = null
        get() {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 5) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 5).accessFunc(5, arrayOf<Any?>(), this) as HotelLoadingManger?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 6) != null) {
                ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 6).accessFunc(6, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    /**
     * The item list that onMapZoomChange hands to the toolbar once the zoom reaches the map's
     * minimum. While it is null, the toolbar receives null in both zoom branches.
     */
    var toolBarDates: List<CtripMapToolBarView.ToolBarItemParams>? = null
        get() {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 1) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 1).accessFunc(1, arrayOf<Any?>(), this) as List<CtripMapToolBarView.ToolBarItemParams>?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 2) != null) {
                ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 2).accessFunc(2, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    /**
     * Result handle of the last area search. Whenever it is non-null, goCurrentSearch passes its
     * token to cancelSotpRequest before a new request replaces it.
     */
    private var sotpRequestResult: HotelSOTPResult<Any?>? = null
    /**
     * Center of the last area search, stored before any GCJ02 conversion. onMapCenterChanged
     * returns early when a new raw center matches both values by Double.compareTo, so a second tap
     * on the same view sends no request. Because the pair starts at 0.0, a center of exactly (0.0,
     * 0.0) is also skipped on the first tap.
     */
    var lastCenterLat = 0.0
        get() {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 14) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 14).accessFunc(14, arrayOf<Any?>(), this) as Double
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 15) != null) {
                ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 15).accessFunc(15, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var lastCenterLon = 0.0
        get() {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 16) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 16).accessFunc(16, arrayOf<Any?>(), this) as Double
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 17) != null) {
                ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 17).accessFunc(17, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    /**
     * Screen size in pixels is read once when the presenter is built. goCurrentSearch places its
     * five probe points from these values, so a later change of screen size is not reflected.
     */
    val screenHeight: Int = DeviceUtil.getScreenHeight()
        get() {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 7) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 7).accessFunc(7, arrayOf<Any?>(), this) as Int
            }
            return field
        }
    val screenWidth: Int = DeviceUtil.getScreenWidth()
        get() {
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 8) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 8).accessFunc(8, arrayOf<Any?>(), this) as Int
            }
            return field
        }

    /**
     * Order matters: initToolBar creates the loading manager and empties the toolbar before
     * isSameCityAsZone installs the location button and initToolBarSelectListener attaches the
     * search trigger. Kotlin runs property initializers and init blocks in declaration order.
     * bottomCardHeight, topBarHeight and the two search paddings are declared below, so they would
     * still read 0 if these three calls used them.
     */
    init {
        initToolBar()
        isSameCityAsZone()
        initToolBarSelectListener()
    }

    private fun initToolBar() {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 12) != null) {
            ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 12).accessFunc(12, arrayOf<Any?>(), this)
            return
        }
        // Passing null starts the toolbar with no items. onMapZoomChange puts toolBarDates back
        // once the zoom is high enough.
        if (mapToolBarView != null) {
            mapToolBarView!!.setToolBarDateList(null)
        }
        // 初始化loading
        mLoadingManger = HotelLoadingManger()
    }

    private fun initToolBarSelectListener() {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 13) != null) {
            ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 13).accessFunc(13, arrayOf<Any?>(), this)
            return
        }
        if (mapToolBarView != null) {
            // With a null toolbar no listener is attached, and the area search then starts only
            // when goCurrentSearch is called directly.
            mapToolBarView!!.setToolBarSelectListener(object : CtripMapToolBarView.OnToolbarSelectListener {
                override fun toolBarItemSelect(toolbarItem: CtripMapToolBarView.ToolBarItemParams?) {
                    if (ASMUtils.getInterface("842026409dea50e52749daae974664b5", 1) != null) {
                        ASMUtils.getInterface("842026409dea50e52749daae974664b5", 1).accessFunc(1, arrayOf<Any?>(toolbarItem), this)
                        return
                    }
                    // Only a SEARCH_AREA item starts the area search; a null item or any other
                    // type does nothing.
                    if (toolbarItem != null && toolbarItem.mItemType == CtripMapToolBarView.ToolBarItemType.SEARCH_AREA) {
                        goCurrentSearch()
                    }
                }
            })
        }
    }

    /**
     * 当前底部卡片的高度
     */
    val bottomCardHeight: Int = DeviceUtil.getPixelFromDip(HotelListMapAdapter.Companion.bottomRegionPadding())
        get() {
            // bottomRegionPadding from the adapter companion is a dip value, converted to pixels
            // once here. goCurrentSearch subtracts it from the screen height so the probe
            // rectangle ends above the bottom card region.
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 18) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 18).accessFunc(18, arrayOf<Any?>(), this) as Int
            }
            return field
        }

    /**
     * 顶部占用的高度
     */
    val topBarHeight: Int = DeviceUtil.getPixelFromDip(116f)
        get() {
            // 116 dip in pixels, subtracted from the screen height together with the other
            // margins. The rectangle's top edge is placed at currentSearchVPadding, so this value
            // moves only the bottom edge up.
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 19) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 19).accessFunc(19, arrayOf<Any?>(), this) as Int
            }
            return field
        }

    /**
     * 搜索区域的纵向边距
     */
    val currentSearchVPadding: Int = DeviceUtil.getPixelFromDip(44f)
        get() {
            // 44 dip in pixels, used three ways: as the top edge of the probe rectangle, as an
            // extra subtraction from its height and as the offset added to the center's y.
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 20) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 20).accessFunc(20, arrayOf<Any?>(), this) as Int
            }
            return field
        }

    /**
     * 搜索区域的横向边距
     */
    val currentSearchHPadding: Int = DeviceUtil.getPixelFromDip(40f)
        get() {
            // 40 dip in pixels, the inset of the left and right corners from the screen edges; the
            // center x is the plain screen midpoint.
            if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 21) != null) {
                return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 21).accessFunc(21, arrayOf<Any?>(), this) as Int
            }
            return field
        }

    fun resizeMapToolBarViewBottomMargin(marginSize: Int) {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 9) != null) {
            ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 9).accessFunc(9, arrayOf<Any?>(marginSize), this)
            return
        }
        // If the layout params are of any other type, the cast yields null and the margin stays as
        // it was, while requestLayout still runs. A null toolbar makes the whole method do
        // nothing.
        val llp = mapToolBarView?.layoutParams as? FrameLayout.LayoutParams
        llp?.bottomMargin = marginSize
        mapToolBarView?.requestLayout()
    }

    fun onMapZoomChange(currentZoom: Float) {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 10) != null) {
            ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 10).accessFunc(10, arrayOf<Any?>(currentZoom), this)
            return
        }
        // Only the first child of the map container is inspected, and from here on the local
        // mapView shadows the inherited property. With no map or no child, the toolbar items are
        // left as they are.
        val iMapView = mapView ?: return
        if (iMapView.childCount <= 0) {
            return
        }
        val mapView = iMapView.getChildAt(0)
        // Minimum zoom for showing items is 9 for Google, 10 for Baidu and 0 for any other child
        // type, so other maps show the items at every non-negative zoom. Example: Baidu at 9.5 is
        // below 10 and clears the items, while Google at 9.5 shows them.
        var minZoom = 0f
        if (mapView is CGoogleMapView) {
            minZoom = 9f
        } else if (mapView is CBaiduMapView) {
            minZoom = 10f
        }
        if (currentZoom < minZoom) {
            mapToolBarView?.setToolBarDateList(null)
        } else {
            mapToolBarView?.setToolBarDateList(toolBarDates)
        }
    }

    /**
     * 初始化地图定位及工具栏定位按钮。
     */
    private fun isSameCityAsZone() {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 11) != null) {
            ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 11).accessFunc(11, arrayOf<Any?>(), this)
            return
        }
        // Runs once from init. When mapView is null or has no child it returns before touching the
        // location button, so the button keeps whatever state the toolbar view had.
        val iMapView = mapView ?: return
        if (iMapView.childCount <= 0) {
            return
        }
        val mapView = iMapView.getChildAt(0)
        // The same two calls appear in both branches because each runs on the smart-cast concrete
        // view type.
        if (mapView is CGoogleMapView) {
            mapView.setToolBarVisibility(true)
            mapLocation = CMapLocation(mapView)
        } else if (mapView is CBaiduMapView) {
            mapView.setToolBarVisibility(true)
            mapLocation = CMapLocation(mapView)
        }
        // These run only when one of the two branches above created mapLocation.
        mapLocation?.enableLocationDirection(true)
        mapLocation?.showCurrentLocationMarkOnBaiduMap()
        mapToolBarView?.setLocationButton(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ASMUtils.getInterface("314a6597d0da85743b7de48cd36b0c3e", 1) != null) {
                    ASMUtils.getInterface("314a6597d0da85743b7de48cd36b0c3e", 1).accessFunc(1, arrayOf<Any?>(v), this)
                    return
                }
                // A click asks LocationPermissionHandlerImpl for location permission with the
                // given prompt text. Only onPermissionGranted does any work; onCanceled and
                // onHandled return after their dispatch check.
                LocationPermissionHandlerImpl.getInstance().handleLocationPermission(getBaseActvity(), true,
                        object : ILocationPermissionHandler.OnHandleLocationPermissionListener {
                            override fun onCanceled() {
                                if (ASMUtils.getInterface("2312eb9cc7d822d07970961378d7b5ed", 3) != null) {
                                    ASMUtils.getInterface("2312eb9cc7d822d07970961378d7b5ed", 3).accessFunc(3, arrayOf<Any?>(), this)
                                    return
                                }
                            }

                            override fun onHandled() {
                                if (ASMUtils.getInterface("2312eb9cc7d822d07970961378d7b5ed", 2) != null) {
                                    ASMUtils.getInterface("2312eb9cc7d822d07970961378d7b5ed", 2).accessFunc(2, arrayOf<Any?>(), this)
                                    return
                                }
                            }

                            override fun onPermissionGranted() {
                                if (ASMUtils.getInterface("2312eb9cc7d822d07970961378d7b5ed", 1) != null) {
                                    ASMUtils.getInterface("2312eb9cc7d822d07970961378d7b5ed", 1).accessFunc(1, arrayOf<Any?>(), this)
                                    return
                                }
                                if (getBaseActvity() is HotelListMapActivity) {
                                    // Despite its name, this local holds the core presenter. Its
                                    // last zoom is set from the united map view's lastMapZoom, or
                                    // 0f when the view or the value is missing, and
                                    // search-on-center-change is switched on. Both happen before
                                    // performMyLocation is called, and outside
                                    // HotelListMapActivity this block is skipped.
                                    val hasLastMapZoom = (getBaseActvity() as HotelListMapActivity).getCorePresenter()
                                    hasLastMapZoom?.setMLastZoom((getBaseActvity() as HotelListMapActivity).getCorePresenter()?.getHotelListUnitedMapView()?.lastMapZoom
                                            ?: 0f)
                                    (getBaseActvity() as HotelListMapActivity).getCorePresenter()?.setSearchOnMapCenterChanged(true)
                                }
                                // Runs whatever the activity type, but only when mapLocation was
                                // created above.
                                mapLocation?.performMyLocation()
                            }
                        },
                        "打开定位可以为您展示附近的酒店")
            }
        })
        // Reached only when mapView had at least one child.
        mapToolBarView?.setLocationVisibility(true)
    }

    fun goCurrentSearch() {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 22) != null) {
            ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 22).accessFunc(22, arrayOf<Any?>(), this)
            return
        }
        // The earlier handle is cancelled before the network check, so the earlier request is
        // cancelled even if this tap then stops at the network dialog.
        if (sotpRequestResult != null) {
            //如果仍在进行中 取消请求
            HotelClientCommunicationUtils.cancelSotpRequest(sotpRequestResult?.token)
        }

        // 检测网络
        if (!NetworkStateUtil.checkNetworkState()) {
            // Without network the dialog is shown and nothing else changes. lastCenterLat and
            // lastCenterLon stay as they were, so the same view can be searched again later.
            showErrorInfo(NET_NOT_CONNECTED_DIALOG, "无网络连接", "未连接到互联网，请检查网络配置。", "", false, false)
            return
        }

        // 取可见区域的中心点和四个角换算为经纬度
        mapView?.let { iMap ->
            val regionHeight = screenHeight - bottomCardHeight - topBarHeight - currentSearchVPadding
            // Index 0 is the center, followed by left-up, right-up, right-down and left-down. The
            // listener splits index 0 off, and buildRectangleCoordinate reads indices 0 to 3 of
            // the rest in that order. Example on a 1080x2340 screen with a 600 px bottom card, if
            // the dip values convert to 348, 132 and 120: regionHeight = 2340 - 600 - 348 - 132 =
            // 1260, the center is (540, 630 + 132 = 762), and the corners run from (120, 132) to
            // (960, 1392). regionHeight / 2 is integer division, so an odd height loses half a
            // pixel.
            val rectCoordinate = listOf(
                    Point((screenWidth / 2).toDouble(), (regionHeight / 2).toDouble() + currentSearchVPadding),         // 中间点
                    Point(currentSearchHPadding.toDouble(), currentSearchVPadding.toDouble()),                      // 左上起点
                    Point((screenWidth - currentSearchHPadding).toDouble(), currentSearchVPadding.toDouble()),            // 右上
                    Point((screenWidth - currentSearchHPadding).toDouble(), (currentSearchVPadding + regionHeight).toDouble()),          // 右下
                    Point(currentSearchHPadding.toDouble(), (regionHeight + currentSearchVPadding).toDouble()) // 左下
            )

            // Conversion goes through the map view and answers by callback. This code acts only on
            // the list form of onResult; the single-coordinate overload returns after its dispatch
            // check.
            iMap.convertPointsToLatLngsV2(rectCoordinate, object : OnMapPointConvertedToCoordinateListener {
                override fun onResult(coordinate: CtripMapLatLng?) {
                    if (ASMUtils.getInterface("ce3de424fd344701b6e432c726e4f1b4", 1) != null) {
                        ASMUtils.getInterface("ce3de424fd344701b6e432c726e4f1b4", 1).accessFunc(1, arrayOf<Any?>(coordinate), this)
                        return
                    }
                }

                override fun onResult(coordinates: MutableList<CtripMapLatLng>?) {
                    if (ASMUtils.getInterface("ce3de424fd344701b6e432c726e4f1b4", 2) != null) {
                        ASMUtils.getInterface("ce3de424fd344701b6e432c726e4f1b4", 2).accessFunc(2, arrayOf<Any?>(coordinates), this)
                        return
                    }
                    coordinates?.let {
                        // subList(1, 5) needs at least five results and would throw
                        // IndexOutOfBoundsException on fewer. A null list ends the search here
                        // with no request sent.
                        onMapCenterChanged(it[0], it.subList(1, 5))
                    }
                }
            })
        }
    }

    /**
     * 以地图中心点及可见区域四角坐标发起区域搜索。
     * @param coordinate 中心点
     * @param visibleRegionCoordinate 可见区域四角
     */
    private fun onMapCenterChanged(coordinate: CtripMapLatLng, visibleRegionCoordinate: List<CtripMapLatLng>) {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 23) != null) {
            ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 23).accessFunc(23, arrayOf<Any?>(coordinate, visibleRegionCoordinate), this)
            return
        }
        // If the map view is gone when the conversion callback arrives, the search ends silently.
        val iMapView = mapView ?: return

        var lat = coordinate.latitude
        var lon = coordinate.longitude

        // The comparison uses the raw map coordinates, before conversion. The stored pair is
        // updated before the request is sent and is not touched by either callback, so the next
        // tap compares against this center whatever the response.
        if (lastCenterLat.compareTo(lat) == 0 && lastCenterLon.compareTo(lon) == 0) return
        lastCenterLat = lat
        lastCenterLon = lon

        // 如果地图类型不是 google 就需要进行gcj偏移坐标转换
        if (iMapView.getMapType() != MapType.GOOGLE) {
            // The code re-reads latitude and longitude after convertGCJ02LatLng, relying on the
            // call to change coordinate itself. On Google maps the raw values are sent unchanged.
            coordinate.convertGCJ02LatLng()
            lat = coordinate.latitude
            lon = coordinate.longitude
        }

        // 如果地图类型不是 google 就需要进行gcj偏移坐标转换
        val coordinates = buildRectangleCoordinate(visibleRegionCoordinate, iMapView.getMapType() == MapType.GOOGLE)
        // The search starts before the reverse geocode below, so the list request never waits for
        // the address. The geocode result only updates the destination name afterwards.
        prepareMapSearch(lat.toString(), lon.toString(), coordinates)
        CTLocationUtil.getAddressByCoordinateAsync(lat, lon, object : CTLocationUtil.OnGeoAddressGetListener {
            override fun onResult(ctGeoAddress: CTGeoAddress?) {
                if (ASMUtils.getInterface("5507992e3510795fcab1e97671255409", 1) != null) {
                    ASMUtils.getInterface("5507992e3510795fcab1e97671255409", 1).accessFunc(1, arrayOf<Any?>(ctGeoAddress), this)
                    return
                }
                // The address and destination name are written to the cache bean whenever the
                // geocode returns, even if the list request has already completed. The converted
                // lat/lon are what gets traced.
                getHotelListCacheBean()?.mapCenterGeoAddress = ctGeoAddress
                getHotelListCacheBean()?.updateDestinationName(false)
                HotelMapApiStats.traceGeoAddessApi(lat.toString(), lon.toString(), ctGeoAddress?.formattedAddress
                        ?: "", "list_map")
            }

            override fun onError() {
                if (ASMUtils.getInterface("5507992e3510795fcab1e97671255409", 2) != null) {
                    ASMUtils.getInterface("5507992e3510795fcab1e97671255409", 2).accessFunc(2, arrayOf<Any?>(), this)
                    return
                }
                // A failed lookup leaves mapCenterGeoAddress unchanged and only logs a trace
                // tagged with this source.
                val logMap: MutableMap<String, Any> = HashMap()
                logMap["source"] = "parse_address_big_map_old"
                HotelActionLogUtil.logTrace("134288", logMap)
            }
        })
    }

    /**
     * 构建区域经纬度请求对象。
     */
    private fun buildRectangleCoordinate(polygon: List<CtripMapLatLng>, isGoole: Boolean): RectangleCoordinate {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 24) != null) {
            return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 24).accessFunc(24, arrayOf<Any?>(polygon, if (isGoole) 1.toByte() else 0.toByte()), this) as RectangleCoordinate
        }
        // A null, empty or shorter-than-four list returns the RectangleCoordinate without setting
        // its type or corners. A longer list uses only its first four points.
        val result = RectangleCoordinate()
        if (CollectionUtils.isListEmpty(polygon) || polygon!!.size < 4) {
            return result
        }
        // GG is set for Google maps and GD otherwise. The same flag decides below whether each
        // corner is converted.
        result.coordinateEType = if (isGoole) BasicCoordinateTypeEnum.GG else BasicCoordinateTypeEnum.GD
        var mapPoint = polygon[0]
        if (!isGoole) {
            // The conversion changes the caller's point objects in place, so the list passed from
            // onMapCenterChanged holds converted values afterwards. Each corner is converted
            // exactly once here.
            mapPoint!!.convertGCJ02LatLng()
        }
        // Coordinates are sent as decimal strings from Double.toString; the run blocks only wrap
        // each assignment.
        run { result.leftUpLatitude = mapPoint!!.latitude.toString() }
        run { result.leftUpLongitude = mapPoint!!.longitude.toString() }
        mapPoint = polygon[1]
        if (!isGoole) {
            mapPoint!!.convertGCJ02LatLng()
        }
        run { result.rightUpLatitude = mapPoint!!.latitude.toString() }
        run { result.rightUpLongitude = mapPoint!!.longitude.toString() }
        mapPoint = polygon[2]
        if (!isGoole) {
            mapPoint!!.convertGCJ02LatLng()
        }
        run { result.rightDownLatitude = mapPoint!!.latitude.toString() }
        run { result.rightDownLongitude = mapPoint!!.longitude.toString() }
        mapPoint = polygon.get(3)
        if (!isGoole) {
            mapPoint!!.convertGCJ02LatLng()
        }
        run { result.leftDownLatitude = mapPoint!!.latitude.toString() }
        run { result.leftDownLongitude = mapPoint!!.longitude.toString() }
        return result
    }

    /**
     * 地图中心点改变后的逻辑处理
     *
     * @param lat
     * @param lon
     * @param coordinates
     */
    private fun prepareMapSearch(lat: String, lon: String, coordinates: RectangleCoordinate) {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 25) != null) {
            ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 25).accessFunc(25, arrayOf<Any?>(lat, lon, coordinates), this)
            return
        }
        // Without a map view nothing is reset and no request is sent.
        mapView ?: return
        // These steps run in a fixed order before the request: cookie and session update, removal
        // of the keyword and distance filters, the user-selection flag, clearing of the shown map
        // data and a destination name refresh.
        updateCookie()
        createSession()
        FilterUtils.clearKeywordFilterGroup(getHotelListCacheBean()?.hotelCommonFilterRoot)
        FilterUtils.clearDistanceSelectedFilterNode(getHotelListCacheBean()?.hotelCommonFilterRoot)
        markSelectedByUser()
        clearListMapData()
        getHotelListCacheBean()?.updateDestinationName(true)
        //即此次搜索是点击【搜索此区域】获得的
        getHotelListCacheBean()?.isSearchMapCurrentScreen = true
        // The isSearchMapCurrentScreen flag set just above stays true until a success or failure
        // callback sets it back to false.
        searchHotelsAtLocation(lat, lon, coordinates)
    }

    private fun markSelectedByUser() {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 26) != null) {
            ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 26).accessFunc(26, arrayOf<Any?>(), this)
            return
        }
        // 标记为用户筛选
        getHotelListCacheBean()?.isSelectedByUser = true
    }

    /**
     * 当前位置的海外状态是否与地图初始状态不同
     */
    private fun isOverseaChanged(): Boolean {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 28) != null) {
            return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 28).accessFunc(28, arrayOf<Any?>(), this) as Boolean
        }
        // mapInitialOverseaStatus comes from the base presenter. The current status is computed
        // from the bean's latitude and longitude strings, which searchHotelsAtLocation may have
        // just replaced with the searched center. The expression is an exclusive or: initial false
        // and current true gives true, and equal states give false.
        val initialOverseaStatus = mapInitialOverseaStatus
        val curOverseaStatus = HotelLocationUtils.isOverseaLocation(CTCoordinate2D(StringUtil.toDouble(getHotelListCacheBean()?.longitude), StringUtil.toDouble(getHotelListCacheBean()?.latitude)))
        val isChanged = !initialOverseaStatus && curOverseaStatus || initialOverseaStatus && !curOverseaStatus
        return isChanged
    }

    //搜索区域获取酒店列表
    private fun searchHotelsAtLocation(lat: String, lon: String, rectangleCoordinate: RectangleCoordinate) {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 29) != null) {
            ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 29).accessFunc(29, arrayOf<Any?>(lat, lon, rectangleCoordinate), this)
            return
        }
        // （经纬度发送前验证，无效的经纬度需要过滤）

        if (CTLocationUtil.isValidLocation(lat, lon)) {
            // An invalid pair leaves the bean's previous latitude and longitude in place, and the
            // request is still sent with the rectangle.
            getHotelListCacheBean()?.latitude = lat

            getHotelListCacheBean()?.longitude = lon
        }

        // A viewTotalPriceType of 2 is lowered to 1 before the request; other values are left
        // alone.
        if (getHotelListCacheBean() != null && getHotelListCacheBean()!!.viewTotalPriceType == 2) {
            getHotelListCacheBean()!!.viewTotalPriceType = 1
        }
        // The rectangle is stored on the bean and is also attached to the request below as a
        // one-element list.
        getHotelListCacheBean()?.needChangePageIndexForListMap = true
        getHotelListCacheBean()?.rectangleCoordinate = rectangleCoordinate
        val coordinates: ArrayList<RectangleCoordinate> = ArrayList()
        coordinates.add(rectangleCoordinate)
        if (getHotelListCacheBean() != null) {
            // The request is built from the bean's current state, so every bean update above has
            // to happen before this call.
            val request = HotelListSender.getInstance().sendGetHotelList(getHotelListCacheBean(), 3,
                    HotelInquireMainCacheBean.HotelListEnterType.CURRENT, true)
            request.rectangleCoordinate = coordinates
            // Reference to the page shown before the request. After the response, isSameHotelList
            // compares it with currentPageData to decide whether a refresh is needed.
            val listData: List<WiseHotelInfoViewModel>? = currentPageData
            // The timing stat is closed and restarted under one code here, and under another in
            // the success callback.
            val perform = TimeStat.getStat(getBaseActvity())
            perform.setEnd()
            perform.setInvalidate(false)
            perform.setCode("129179")
            perform.setStart()
            sotpRequestResult = HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
                override fun bussinessSuccess(response: HotelSOTPResult<*>?) {
                    if (ASMUtils.getInterface("e752dcf2fc75c36643bebc460bdfde93", 2) != null) {
                        ASMUtils.getInterface("e752dcf2fc75c36643bebc460bdfde93", 2).accessFunc(2, arrayOf<Any?>(response), this)
                        return
                    }
                    perform.setEnd()
                    perform.setInvalidate(false)
                    perform.setCode("129180")
                    perform.setStart()

                    // Loading is hidden before the null check. An empty response entity still
                    // dismisses it but skips every update below, including
                    // sendHotelListAdditionService.
                    mLoadingManger?.hideLoading()
                    if (response?.responseEntity == null) {
                        return
                    }
                    // handleListResponse receives the cache bean and the response.
                    // getCityFromHotelList below reads the bean's hotelList after this call.
                    HotelListMainSender.getInstance().handleListResponse(getHotelListCacheBean(), response as HotelSOTPResult<Any?>?, HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST, false)
                    getHotelListCacheBean()?.isSearchMapCurrentScreen = false
                    // When the searched center changed oversea status compared with the map's
                    // start, city, enter type and filter root are not rebuilt.
                    if (!isOverseaChanged()) {
                        getHotelListCacheBean()?.isNeedRefreshList = true
                        getHotelListCacheBean()?.latitude = lat
                        getHotelListCacheBean()?.longitude = lon
                        getHotelListCacheBean()?.enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT
                        val cityFromHotelList = getCityFromHotelList()
                        // 判定城市改变使用的数据
                        var cityChanged = false
                        // A city id of 0 or less, as from an empty hotel list, keeps the bean's
                        // city model. Example: with bean city 2 and first hotel city 1, the switch
                        // toast is shown, cityChanged is set and the enter type becomes
                        // CITY_CENTER. Equal ids just reassign the model without a toast.
                        if (cityFromHotelList.cityID > 0) {
                            // Elvis binds tighter than !=, so a missing bean city compares as 0
                            // against the new id.
                            if (getHotelListCacheBean()?.cityModel?.cityID ?: 0 != cityFromHotelList.cityID) {
                                HotelUtils.showToast(String.format("当前已切换至%s市", cityFromHotelList.cityName))
                                cityChanged = true
                                getHotelListCacheBean()?.isFromLocation = false
                                getHotelListCacheBean()?.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER
                            }
                            getHotelListCacheBean()?.cityModel = cityFromHotelList
                        }
                        // The city-list wrapper is rebuilt in both cases and holds whichever city
                        // model the bean now has.
                        val cityModelForCityList = HotelModelForCityList()
                        cityModelForCityList.cityModel = getHotelListCacheBean()?.cityModel
                        getHotelListCacheBean()?.cityModelForCityList = cityModelForCityList
                        // 查找已选中的类型为 "14" 的筛选节点
                        val selectedLeafNodes = getHotelListCacheBean()?.hotelCommonFilterRoot?.selectedLeafNodes
                        // strictNode keeps the first selected leaf whose data type equals "14",
                        // ignoring case, so it can be selected again after the filter root is
                        // regenerated. With no match it stays null.
                        var strictNode: FilterNode? = null
                        var selectedNode: FilterNode? = null
                        for (i in 0 until (selectedLeafNodes?.size ?: 0)) {
                            selectedNode = selectedLeafNodes?.get(i)
                            val filterData = selectedNode?.data as? FilterViewModelData
                            val type = filterData?.realData?.data?.type
                            if ("14".equals(type, ignoreCase = true)) {
                                strictNode = selectedNode
                                break
                            }
                        }
                        //清除HotelCommonAdvancedFilterRoot，重新生成
                        val queryOutFilters = getHotelListCacheBean()?.outFilters
                        // The out filters are read before the root is replaced and are set on the
                        // new root, so they survive regeneration for the bean's current city.
                        getHotelListCacheBean()?.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(getHotelListCacheBean()?.hotelCommonFilterRoot, getHotelListCacheBean()?.cityModel)
                        getHotelListCacheBean()?.hotelCommonFilterRoot?.setOutFilters(queryOutFilters)
                        //筛选根已重新生成，重新打开快筛根
                        val fastFilterGroup = getHotelListCacheBean()?.hotelCommonFilterRoot?.getVirtualFilterRoot("filter_root_fast")
                        // Only a HotelFastFilterRoot is closed and reopened. The preposition
                        // helper is rebuilt only when the city changed and the fast root has this
                        // type.
                        if (fastFilterGroup is HotelFastFilterRoot) {
                            fastFilterGroup.close()
                            fastFilterGroup.open(null)
                            //城市切换后重新创建前置筛选辅助
                            if (cityChanged) {
                                getHotelListCacheBean()?.hotelFilterPrepositionHelper = HotelFilterPrepositionHelper(getHotelListCacheBean()?.hotelCommonFilterRoot)
                            }
                        }
                        // Non-null only in HotelListMapActivity; despite its name, the local holds
                        // the core presenter.
                        val hasLastMapZoom = if (getBaseActvity() is HotelListMapActivity) (getBaseActvity() as HotelListMapActivity).getCorePresenter() else null
                        // 回到聚合模式
                        if (hasLastMapZoom != null && hasLastMapZoom.isBackToGatherMode()) {
                            // Back-to-gather mode drops distance selections, clears the rectangle
                            // stored on the last successful request and always refreshes map,
                            // filter bar and bottom card. strictNode and the collection node are
                            // not re-added on this path.
                            getHotelListCacheBean()?.hotelCommonFilterRoot?.clearDistanceGroup(true)
                            (getBaseActvity() as HotelListMapActivity).backToGatherMode()
                            getHotelListCacheBean()?.lastSuccessRequest?.rectangleCoordinate?.clear()
                            onRefreshMap(false)
                            onRefreshFilterBar()
                            onRefreshMapBottomCard()
                        } else {
                            // The other path re-adds the remembered node and, if the collection
                            // filter was selected before, the collection node, then calls
                            // discardHistory on the filter root.
                            getHotelListCacheBean()?.hotelCommonFilterRoot?.addSelectNode(strictNode)
                            // 之前选中了收藏筛选时重新添加收藏节点
                            if (getBaseActvity() is HotelListMapActivity && (getBaseActvity() as HotelListMapActivity).getCorePresenter()?.isCollectFilterNodeSelected() == true) {
                                (getBaseActvity() as HotelListMapActivity).getCorePresenter()?.addCollectionNode()
                            }
                            getHotelListCacheBean()?.hotelCommonFilterRoot?.discardHistory()
                            // 结果与请求前的列表一致时不刷新
                            if (!isSameHotelList(listData)) {
                                // The refresh runs only when the new page differs from the
                                // snapshot in size or in hotel id order.
                                onRefreshMap(false)
                                onRefreshFilterBar()
                                onRefreshMapBottomCard()
                            }
                        }
                    } else {
                        // A change of oversea status shows a dialog and resets the filter group;
                        // map, filter bar and bottom card are not refreshed.
                        showErrorInfo("oveasea_query_dialog", "", "跑的太远啦！可以在查询页选择城市再进行查询哦。", "", true, true)
                        getHotelListCacheBean()?.hotelCommonFilterRoot?.resetFilterGroup()
                    }
                    // Runs for every response with a non-null entity, whichever branch was taken.
                    sendHotelListAdditionService()
                }

                override fun bussinessStar(response: HotelSOTPResult<*>?) {
                    if (ASMUtils.getInterface("e752dcf2fc75c36643bebc460bdfde93", 1) != null) {
                        ASMUtils.getInterface("e752dcf2fc75c36643bebc460bdfde93", 1).accessFunc(1, arrayOf<Any?>(response), this)
                        return
                    }
                }

                override fun bussinessFail(response: HotelSOTPResult<*>?) {
                    if (ASMUtils.getInterface("e752dcf2fc75c36643bebc460bdfde93", 3) != null) {
                        ASMUtils.getInterface("e752dcf2fc75c36643bebc460bdfde93", 3).accessFunc(3, arrayOf<Any?>(response), this)
                        return
                    }
                    // A failure undoes the filter changes with restore and marks the list for
                    // refresh. The error dialog appears only when the response carries an entity,
                    // so a null response fails silently.
                    mLoadingManger?.hideLoading()
                    getHotelListCacheBean()?.hotelCommonFilterRoot?.restore()
                    getHotelListCacheBean()?.isNeedRefreshList = true
                    getHotelListCacheBean()?.isSearchMapCurrentScreen = false
                    if (response != null && response.responseEntity != null) {
                        showErrorAlertDialog(response.errorInfo)
                    }
                }
            }, getBaseActvity())
        }
    }

    /**
     * 获取此次搜索后城市。
     *
     * @return
     */
    private fun getCityFromHotelList(): HotelCity {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 31) != null) {
            return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 31).accessFunc(31, arrayOf<Any?>(), this) as HotelCity
        }
        // The city is built from the first hotel only. An empty or null list returns a HotelCity
        // with no fields set here.
        val result = HotelCity()
        if (!CollectionUtils.isListEmpty(getHotelListCacheBean()?.hotelList)) {
            result.cityID = getHotelListCacheBean()?.hotelList?.get(0)?.hotelBasicInfo?.cityID ?: 0
            result.cityName = getHotelListCacheBean()?.hotelList?.get(0)?.hotelBasicInfo?.cityName ?: ""
            // A hotelDataType of 2 maps to Global, and anything else, including a missing value,
            // to Domestic.
            result.countryEnum = if (getHotelListCacheBean()?.hotelList?.get(0)?.hotelBasicInfo?.hotelDataType == 2) CityModel.CountryEnum.Global else CityModel.CountryEnum.Domestic
        }
        return result
    }

    /**
     * 比较给定列表与当前页数据的酒店是否一致。
     *
     * @param infoViewModels
     * @return
     */
    private fun isSameHotelList(infoViewModels: List<WiseHotelInfoViewModel?>?): Boolean {
        if (ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 32) != null) {
            return ASMUtils.getInterface("d38b59b521ca77090f90c660496cccf5", 32).accessFunc(32, arrayOf<Any?>(infoViewModels), this) as Boolean
        }
        // At this point currentPageData is the page after handleListResponse, while the argument
        // is the snapshot taken before the request.
        val before = currentPageData as List<WiseHotelInfoViewModel?>?
        val size = infoViewModels?.size ?: 0
        // Null lists count as size 0, so two empty or null lists are equal.
        if (size != (before?.size ?: 0)) {
            return false
        }
        for (i in 0 until size) {
            val infoViewModel = infoViewModels!![i]
            val hotelViewModel = before!![i]
            val previousHotelId = infoViewModel?.hotelBasicInfo?.hotelID
            val lastHotelId = hotelViewModel?.hotelBasicInfo?.hotelID
            // The comparison is by position and hotelID only. A reordered but otherwise identical
            // set counts as different, and two entries with null ids match. Example: before [11,
            // 12] and after [11, 13] returns false at index 1.
            if (previousHotelId != lastHotelId) {
                return false
            }
        }
        return true
    }


}
