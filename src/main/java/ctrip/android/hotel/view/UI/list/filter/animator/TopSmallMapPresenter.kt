/*
 * Runs the top small map above the hotel list: it decides from the cached filters whether the map
 * may show, builds hotel, POI and zone overlays, and keeps the selected marker in step with the
 * list. shouldShowMap creates the map presenter and its helpers lazily on its first true result.
 * onMapLoaded sets needsLoad and posts loadTaskRunnable, which starts HotelOverlayLoadTask. That
 * task calls updateHotelList to build the overlay lists and then reloadMap to redraw markers, the
 * polyline and the camera. Scroll-idle events run scrollRunnable, which maps the pinned list row
 * to its marker. Marker clicks go the other way, scrolling the list. selectedIndex,
 * selectedMarkerIndex, the overlay lists and the load flags are shared between these paths on the
 * main handler.
 */
package ctrip.android.hotel.view.UI.list.filter.animator

import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.BasicCoordinate
import ctrip.business.enumclass.BasicCoordinateTypeEnum
import ctrip.android.hotel.contract.model.ZoneMapModel
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter
import ctrip.android.hotel.view.UI.list.filter.map.HotelListOrientationHelper
import ctrip.android.hotel.view.UI.list.filter.map.MapBubbleHelper
import ctrip.android.hotel.view.UI.list.topsmallmap.TopSmallMapPresenter as SmallMapViewPresenter
import ctrip.android.hotel.view.UI.list.topsmallmap.TopSmallMapListener
import ctrip.android.hotel.view.UI.list.map.helper.HotelMapUtils2
import ctrip.android.hotel.view.UI.list.map.view.HotelListUnitedMapView
import ctrip.android.hotel.view.UI.list.map.view.MapEventListener
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelMapOverlayItem
import ctrip.android.hotel.view.UI.list.map.viewmodel.PoiMapOverlayItem
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTCoordinateType
import ctrip.android.location.CTLocationListener
import ctrip.android.location.CTLocationManager
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.model.OnPointInScreenResultListener
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.LogUtil
import ctrip.geo.convert.GeoType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 负责顶部小地图各种能力逻辑
 */
class TopSmallMapPresenter(
    private val activity: BaseActivity,
    private val cacheBean: HotelListCacheBean?,
    private val smallMapFilterContainerId: Int,
    private val topSplitShadowView: View?
) : TopSmallMapListener, MapEventListener {
    /**
     * Null until shouldShowMap first returns true; every use goes through a safe call, so calls
     * made before then do nothing.
     */
    private var smallMapPresenter: SmallMapViewPresenter? = null
    private var mapView: HotelListUnitedMapView? = null
    /**
     * Assigned only in initFilterControllers, so reading it before the first eligible
     * shouldShowMap would throw UninitializedPropertyAccessException.
     */
    private lateinit var filterAnimator: OuterFilterAnimatorPresenter
    private var mapLoadingAnimator: MapLoadingAnimator? = null
    private var orientationHelper: HotelListOrientationHelper? = null
    private var smallMapView: View? = null
    /**
     * Set to true only by onCloseMap and never cleared in this class, so after a close both
     * eligibility checks return false for the rest of this presenter's life.
     */
    private var mapClosed = false
    /**
     * Position in cacheBean.hotelList of the hotel the map follows; it sets the window
     * sliceCurrentPage takes and the row scrollRunnable starts from.
     */
    private var selectedIndex = 0
    private var filterDirty = false
    /**
     * needsLoad turns true once the map reports loaded; loadPosted stops refreshMapView from
     * posting again until resetFlags clears it.
     */
    private var needsLoad = false
    private var loadPosted = false
    private var initialized = false
    private val logTag = "HotelTopSmallMapPresenter"
    private val mapOverlayItems = ArrayList<HotelMapOverlayItem>()
    private val mapPoiOverlayItems = ArrayList<PoiMapOverlayItem>()
    private val polylinePoints: MutableList<CtripMapLatLng> = ArrayList()
    /**
     * One 50 ms delay debounces both the overlay load and the scroll-idle marker follow.
     */
    private val loadDelayMs = 50L
    /**
     * Upper zoom limits applied by zoomRunnable after a fit, domestic or overseas.
     */
    private val domesticZoomLevel = 15.5
    private val overseasZoomLevel = 14.0
    /**
     * Index of the highlighted marker, -1 for none; reloadMapView resets it and setSelectedMarker
     * compares against it.
     */
    private var selectedMarkerIndex = -1
    private var searchKey: String = ""
    private val handler = Handler()
    /**
     * animateMapTo clears it after the first camera move, so later reloads keep the user's
     * viewport until resetFlags sets it again.
     */
    private var shouldAnimateMap = true // 控制是否允许地图动画的标志
    /**
     * Shared by HotelOverlayLoadTask runs; only the run that flips it from false to true captures
     * its hotel list.
     */
    private var loadingFlag = AtomicBoolean(false) // 加载标志
    /**
     * Remembers the last business-centre tag so its bubble shows only when that centre changes.
     */
    private var lastBusinessCenterTag: String = ""

    /**
     * Last known user position, used by buildFitPoints when no valid cached location exists;
     * -180.0 is the starting value before any fix is stored.
     */
    private var lastLatitude: Double = -180.0
    private var lastLongitude: Double = -180.0

    /**
     * While true, onPostExecute delays the reload by 200 ms; the first reload sets it false, so
     * later reloads run at once.
     */
    private var mapEnabled: Boolean = true

    /**
     * 获取UI可用上下文
     */
    fun getActivity() = activity

    /**
     * 获取数据源类
     */
    fun getCacheBean() = cacheBean

    fun getSmallMapPresenter() = smallMapPresenter

    fun getMapView() = mapView

    val listHelper get() = orientationHelper

    fun getLoadingFlag(): AtomicBoolean = loadingFlag

    /**
     * Each call builds a new presenter; shouldShowMap's initialized flag keeps this to a single
     * call.
     */
    private fun ensureMapPresenter() {
        createMapPresenter()
    }

    /**
     * This object is passed as both listeners, so map callbacks such as onMapLoaded and onCloseMap
     * come back here. The map starts hidden until refreshMapView or postLoadTask shows it.
     */
    private fun createMapPresenter() {
        smallMapPresenter = SmallMapViewPresenter(
            activity, cacheBean?.isOverseasHotel ?: false, smallMapFilterContainerId, this, this, MapBubbleHelper.getMapCenter(cacheBean)
        )
        smallMapPresenter?.hide()
        mapView = smallMapPresenter?.unitedMapView
        smallMapView = smallMapPresenter?.gradientView
        if (HotelFoldingLayoutHelper.isFlexDeviceEnabled()) {
            // On flex devices a loading state shows at once; the reload runnable in
            // HotelOverlayLoadTask.onPostExecute hides it.
            smallMapPresenter?.showLoading()
        }
    }

    private fun initFilterControllers() {
        filterAnimator = OuterFilterAnimatorPresenter(activity, this, R.id.top_filter_cell_layout)
        orientationHelper = HotelListOrientationHelper(activity)
        mapLoadingAnimator = MapLoadingAnimator(activity, null, R.id.top_map_filter_container, topSplitShadowView)
    }

    fun resetMapState() {
        // -1 clears the top filter highlight, so no list row stays marked while the map is reset.
        highlightTopFilter(-1)
        resetFlags(); resetMapContent(); smallMapPresenter?.hide()
    }

    // 清除所有过滤状态标志
    private fun resetFlags() {
        filterDirty = false
        loadPosted = false
        searchKey = ""
        shouldAnimateMap = true
    }

    /**
     * Called when list data or filters change: it hides and resets everything if the map is not
     * eligible, otherwise shows it, toggles the location direction and posts a load once the map
     * has loaded.
     */
    fun refreshMapView() {
        if (!shouldShowMap()) {
            resetMapState()
            MapZoomLogger.onMapStateChanged(false, cacheBean)
            return
        }
        smallMapPresenter?.show()
        if (isMyPositionSearch()) {
            smallMapPresenter?.enableLocationDirection(true)
            smallMapPresenter?.showCurrentLocation()
        } else {
            smallMapPresenter?.enableLocationDirection(false)
        }
        // A changed selection or map rectangle clears loadPosted and restores shouldAnimateMap, so
        // the next load is posted and the camera refits.
        if (MapBubbleHelper.hasSelectionChanged(cacheBean) || MapBubbleHelper.hasRectangleChanged(cacheBean)) {
            resetFlags()
        }
        // needsLoad is false until onMapLoaded, so nothing is posted before the map can take
        // markers.
        if (needsLoad && !loadPosted) {
            postLoadTask()
        }
        MapZoomLogger.onMapStateChanged(true, cacheBean)
    }

    /**
     * Rechecks eligibility, because the filters can change between the trigger and this call.
     */
    private fun postLoadTask() {
        if (!shouldShowMap()) {
            resetMapState()
            return
        }
        smallMapPresenter?.show()
        loadPosted = true
        // Removing the pending runnable first makes this a debounce: several calls within 50 ms
        // start one load.
        handler.removeCallbacks(loadTaskRunnable)
        handler.postDelayed(loadTaskRunnable, loadDelayMs)
    }

    /**
     * Builds hotel overlays, then POI overlays, then the zone polyline, into the lists that
     * reloadMap reads afterwards.
     */
    fun updateHotelList(list: ArrayList<WiseHotelInfoViewModel>) {
        if (cacheBean == null) return
        buildHotelOverlays(list); buildPoiOverlays(); buildZonePolyline()
    }

    /**
     * Redraws markers with none selected, draws the zone outline, then moves the camera.
     * animateMapTo(0) acts only while shouldAnimateMap is set. The scheduled scroll selects the
     * marker for the current list position.
     */
    fun reloadMap() {
        reloadMapView(-1)
        drawPolylineOverlay()
        animateMapTo(0)
        scheduleListScroll()
    }

    private fun scheduleListScroll() {
        val currentActivity = activity
        if (currentActivity !is HotelListActivity) return
        val listView = currentActivity.getListView() ?: return
        listView.postDelayed(object : Runnable {
            override fun run() {
                // 0 is AbsListView SCROLL_STATE_IDLE, so this runs the same debounce path as a
                // real scroll stop.
                onListScrollStateChanged(listView, 0)
            }
        }, 250L)
    }

    /**
     * Flex devices need only hotel data and an open map; other devices also need the small-map
     * flag and a qualifying filter. The first true result also builds the map presenter and its
     * helpers.
     */
    fun shouldShowMap(): Boolean {
        var eligible = if (HotelFoldingLayoutHelper.isFlexDeviceEnabled()) {
            hasHotelData()
        } else {
            isSmallMapEligible()
        }
        if (eligible && !initialized) {
            ensureMapPresenter()
            initFilterControllers()
            initialized = true
        }
        return eligible
    }

    private fun hasHotelData(): Boolean {
        val hotelList = cacheBean?.hotelList
        return !hotelList.isNullOrEmpty() && !mapClosed
    }

    private fun isSmallMapEligible(): Boolean {
        val hotelList = cacheBean?.hotelList
        val hasList = !hotelList.isNullOrEmpty()
        val enabled = cacheBean?.topSmallMapFlag == true && !mapClosed
        if (!hasList || !enabled) return false
        // More than one type-eight filter selected disqualifies the map, even when another filter
        // would qualify.
        if (MapBubbleHelper.countTypeEightFilters(cacheBean) > 1) return false
        return hasCoordinateFilter() || hasPoiFilter() || hasBusinessFilter() || isMyPositionSearch()
    }

    fun getSmallMapIndex(): Int = smallMapPresenter?.mapHeight ?: 0

    private fun hasCoordinateFilter(): Boolean =
        MapBubbleHelper.hasSingleSelectedFilter(cacheBean)

    private fun hasPoiFilter(): Boolean =
        MapBubbleHelper.hasExactlyOneMapFilter(cacheBean)

    private fun hasBusinessFilter(): Boolean =
        MapBubbleHelper.hasTypeThirtyFilter(cacheBean)

    /**
     * Scans the selected leaf filter nodes for type code "30"; a null cache bean, a null filter
     * root or no selected nodes gives false. The two scans below work the same way for codes
     * "41"/"11" and "31".
     */
    private fun hasCode30Filter(): Boolean {
        if (cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
            return false
        }
        val nodes = cacheBean.hotelCommonFilterRoot.selectedLeafNodes
        if (CollectionUtils.isListEmpty(nodes)) {
            return false
        }
        for (node in nodes) {
            if ("30" == node?.commonFilterDataFilterType) {
                return true
            }
        }
        return false
    }

    private fun hasCode41Or11Filter(): Boolean {
        if (cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
            return false
        }
        val nodes = cacheBean.hotelCommonFilterRoot.selectedLeafNodes
        if (CollectionUtils.isListEmpty(nodes)) {
            return false
        }
        for (node in nodes) {
            if ("41" == node?.commonFilterDataFilterType || "11" == node?.commonFilterDataFilterType) {
                return true
            }
        }
        return false
    }

    private fun hasCode31Filter(): Boolean {
        if (cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
            return false
        }
        val nodes = cacheBean.hotelCommonFilterRoot.selectedLeafNodes
        if (CollectionUtils.isListEmpty(nodes)) {
            return false
        }
        for (node in nodes) {
            if ("31" == node?.commonFilterDataFilterType) {
                return true
            }
        }
        return false
    }


    /**
     * True only for a search started from the user's location with no type-eight, POI, code 30,
     * 41, 11 or 31 filter, and when the AB check for the hotel's region passes.
     */
    private fun isMyPositionSearch(): Boolean {
        return cacheBean != null && cacheBean.isFromLocation
                && MapBubbleHelper.countTypeEightFilters(cacheBean) == 0
                && !hasPoiFilter() && !hasCode30Filter() && !hasCode41Or11Filter() && !hasCode31Filter()
                && HotelUtils.isHitMyPositionSmallMapAB(cacheBean.isOverseasHotel())
    }

    private fun drawPolylineOverlay() {
        // No zone outline clears any earlier route, so a removed zone filter does not leave its
        // outline on the map.
        if (polylinePoints.isEmpty()) { mapView?.clearRouter(); return }
        mapView?.drawPolyline(polylinePoints, Color.parseColor(""), DeviceUtil.getPixelFromDip(2f), false, true)
    }

    /**
     * Keeps only the last two pipe-separated segments before matching: "a|b|c" becomes "b|c",
     * while "b|c" is used as is. The first zone holding an item with that filter id wins, and null
     * means no zone matched.
     */
    private fun findZoneByFilterId(filterId: String): ZoneMapModel? {
        var filterId = filterId
        val parts = filterId.split("|")
        val size = parts.size
        if (size > 2) {
            filterId = parts[size - 2] + "|" + parts[size - 1]
        }
        val zones = cacheBean?.zoneInfos
        for (zone in zones ?: emptyList()) {
            for (item in zone.filterItems) {
                if (filterId == item.data.filterID) {
                    return zone
                }
            }
        }
        return null
    }

    /**
     * Clears the map and re-adds the hotel markers in mapOverlayItems order, then the POI markers,
     * then raises the marker at markerIndex. reloadMap passes -1.
     */
    private fun reloadMapView(markerIndex: Int) {
        this.selectedMarkerIndex = markerIndex; mapView?.cleanMarkers()
        val hotels = mapOverlayItems; val hotelCount = hotels.size
        LogUtil.f(logTag, "---reloadMapView---addMarks $hotelCount")
        for (index in 0 until hotelCount) {
            // The overlay is stored under "overlayItem" so getIndexOfHotel and onMarkerClicked can
            // read the hotel back from a marker.
            val item = hotels[index]; val args = Bundle(); args.putSerializable("overlayItem", item as java.io.Serializable)
            mapView?.addCompositeMarker(args, item.getMarkerCompositeStyleParams(), false, false, true, false, false)
        }
        val pois = mapPoiOverlayItems; val poiCount = pois.size
        for (index in 0 until poiCount) {
            val poi = pois[index]; val args = Bundle()
            args.putSerializable("", poi as java.io.Serializable)
            // A plain POI passes whether it is the only POI. Business-centre and POI overlays pass
            // their own bubble flag, bubble show time and click handling.
            if (!poi.isPoiOrBusinessCenterOverlay) {
                mapView?.addCompositeMarker(args, poi.markerCompositeStyleParams, poiCount == 1, false, false, true)
            } else {
                mapView?.addCompositeMarker(args, poi.markerCompositeStyleParams, poi.needShowBubble, false, false, false, false, poi.bubbleShowTime, poi.needHandleClick)
            }
        }
        mapView?.setMarkerToTop(markerIndex)
    }

    /**
     * Icon half of a business-centre marker pair; buildPoiCardMarker builds the card half shown
     * with it.
     */
    private fun buildPoiIconMarker(item: PoiMapOverlayItem): CtripMapMarkerModel {
        val marker = CtripMapMarkerModel()
        marker.mType = CtripMapMarkerModel.MarkerType.ICON
        marker.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT; marker.mIconType = CtripMapMarkerModel.MarkerIconType.POI
        marker.mCoordinate = item.latlon; marker.isSelected = false; marker.updateViewWhileSelected = false
        marker.countFlag = false
        return marker
    }

    private fun buildPoiCardMarker(item: PoiMapOverlayItem): CtripMapMarkerModel {
        val marker = CtripMapMarkerModel()
        marker.mType = CtripMapMarkerModel.MarkerType.CARD; marker.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT
        marker.mActionBtnBgColor = CtripMapMarkerModel.MarkerActionType.GREY; marker.mTitle = item.title
        marker.mCoordinate = item.latlon; marker.countFlag = false; marker.updateViewWhileSelected = false
        return marker
    }


    /**
     * Returns null when either part is missing or MapBubbleHelper finds no centre for them. The
     * tag code + id is what buildPoiOverlays compares to decide whether to show the bubble again.
     */
    private fun createBusinessCenterItem(code: String?, id: String?): PoiMapOverlayItem? {
        if (code == null || id == null) return null
        val item = PoiMapOverlayItem()
        val center = MapBubbleHelper.findSceneCenter(code, id, cacheBean)
        if (center != null) {
            item.latlon = center; item.title = if ("8" == code) "" else ""
            item.businessCenterTag = code + id; item.needHandleClick = false
            return item
        }
        return null
    }

    /**
     * Fits the camera and then clears shouldAnimateMap. A location search fits the user and the
     * hotel at index, then caps zoom after 200 ms. With includePois, the POIs and that hotel are
     * fitted and zoom is capped after 500 ms. A coordinate filter fits the zone outline. Otherwise
     * all valid hotel and POI markers are fitted.
     */
    private fun animateMapTo(index: Int, includePois: Boolean = false) {
        // includePois = true skips the one-shot gate, so setSelectedMarker can refit even after
        // the first fit.
        if (!includePois && !shouldAnimateMap) return
        if (isMyPositionSearch()) {
            val fitPoints = buildFitPoints(index)
            mapView?.animateToRegion1(fitPoints, 21, 21, 21, 21)
            handler.postDelayed(zoomRunnable, 200L)
        } else if (!includePois && hasCoordinateFilter() && polylinePoints.isNotEmpty()) {
            mapView?.animateToRegion1(polylinePoints)
        } else if (includePois && mapPoiOverlayItems.isNotEmpty()) {
            val fitPoints: MutableList<CtripMapLatLng> = ArrayList()
            for (poi in mapPoiOverlayItems) {
                if (poi.latlon != null) fitPoints.add(poi.latlon!!)
            }
            val hotelCount = mapOverlayItems.size; val hotelIndex = hotelCount - 1
            if (index in 0..hotelIndex) {
                val markers = mapOverlayItems[index].getMarkerCompositeStyleParams()
                val first = markers?.first
                val coord = first?.mCoordinate
                if (coord != null) fitPoints.add(coord)
            }
            mapView?.animateToRegion1(fitPoints, 21, 21, 21, 21)
            handler.postDelayed(zoomRunnable, 500L)
        } else {
            mapView?.animateToRegion(collectMarkers(), 21, 42, 21, 10)
        }
        shouldAnimateMap = false
    }
    /**
     * Builds overlays only for the window that sliceCurrentPage returns. Each overlay records its
     * hotel's position in the full list by hotel id, or -1 when absent. Hotels without
     * coordinates, or with an illegal location, are skipped, so positions in mapOverlayItems need
     * not match positions in the slice.
     */
    private fun buildHotelOverlays(list: ArrayList<WiseHotelInfoViewModel>) {
        mapOverlayItems.clear()
        if (cacheBean == null) return
        val sliced = sliceCurrentPage(list)
        val sliceCount = sliced?.size ?: 0
        for (index in 0 until sliceCount) {
            val item = HotelMapOverlayItem()
            val model = sliced?.get(index)
            var orderIndex = -1
            var position = 0
            for (existing in cacheBean.hotelList) {
                val sameId = existing.hotelBasicInfo.hotelID == model?.hotelBasicInfo?.hotelID
                if (sameId) {
                    orderIndex = position
                    break
                }
                position++
            }
            item.setOrderIndex(orderIndex)
            val active = model?.hotelActiveInfoModel
            if (active?.coordinateItemList?.isNotEmpty() == true) {
                item.setHotelInfo(model)
                item.setLatlon(MapBubbleHelper.convertCoordinateList(model?.hotelActiveInfoModel?.coordinateItemList!!,
                    model!!.isOversea
                ))
                val lon = item.getLatlon()?.longitude?.toString()
                val lat = item.getLatlon()?.latitude.toString()
                if (HotelUtil.isLegalLocation(lon, lat)) {
                    val mainMarker = buildHotelMarker(item)
                    item.setMarkerCompositeStyleParams(Pair(mainMarker, null))
                    mapOverlayItems.add(item)
                }
            }
        }
    }

    /**
     * Resolves a single POI in this order: the first selected node that is a map tag or of type
     * eight or nine, then the direct search keyword. Types eight and nine become a business-centre
     * item with an icon and a card marker; any other result becomes one small POI icon. Nothing is
     * added when no source resolves or the code or id is empty.
     */
    private fun buildPoiOverlays() {
        mapPoiOverlayItems.clear()
        if (cacheBean == null) return
        val poiItem = PoiMapOverlayItem()
        if (!hasPoiFilter()) return
        var code: String? = ""; var id: String? = ""; var name: String? = ""
        var coordinate: BasicCoordinate? = BasicCoordinate()
        var resolved = false
        val nodes = cacheBean.hotelCommonFilterRoot?.selectedLeafNodes
        val nodeCount = nodes?.size ?: 0
        nodes@ for (index in 0 until nodeCount) {
            val node = nodes!![index]
            val filterData = node?.data as FilterViewModelData?
            val hotelFilterItem = filterData?.realData
            val filterData2 = hotelFilterItem?.data
            val dataType = filterData2?.type
            if (MapBubbleHelper.isMapTagType(dataType)) {
                code = node?.commonFilterDataFilterType; id = node?.filterId; name = node?.displayName
                // A node value such as "31.2|121.4|x" gives latitude 31.2 and longitude 121.4; a
                // value with fewer than three parts leaves both empty.
                val parts = FilterUtils.getFilterNodeValue(node).split(Regex("\\|"))
                val lat = if (parts.size >= 3) parts[0] else ""
                val lon = if (parts.size >= 3) parts[1] else ""
                coordinate = BasicCoordinate(); coordinate.latitude = lat; coordinate.longitude = lon
                coordinate.coordinateEType = BasicCoordinateTypeEnum.GD
                resolved = true; break@nodes
            }
            if (MapBubbleHelper.isTypeEightOrNine(dataType)) {
                // Only the last pipe segment of the filter id is kept as the id.
                code = node?.commonFilterDataFilterType; id = node.filterId.split("|").last(); name = ""
                resolved = true; break@nodes
            }
        }
        if (!resolved) {
            val keyword = cacheBean.directSearchKeywordTypeInfo
            if ((keyword != null) && (MapBubbleHelper.isMapTagType(keyword.type) || MapBubbleHelper.isTypeEightOrNine(keyword.type))) {
                code = keyword.type; id = keyword.id; name = keyword.name
                if (keyword.coordinate != null && !keyword.coordinate.isEmpty()) coordinate = keyword.coordinate.first()
                resolved = true
            }
        }
        if (!resolved) return
        if (code.isNullOrEmpty() || id.isNullOrEmpty()) return
        if (MapBubbleHelper.isTypeEightOrNine(code)) {
            val businessItem = createBusinessCenterItem(code, id)
            if (businessItem != null) {
                businessItem.isPoiOrBusinessCenterOverlay = true
                // The bubble shows only when the centre differs from the previous build, so
                // reloading the same centre does not pop it again.
                val needShowBubble = lastBusinessCenterTag != businessItem.businessCenterTag
                lastBusinessCenterTag = businessItem.businessCenterTag ?: ""
                businessItem.needShowBubble = needShowBubble; businessItem.bubbleShowTime = 2000L
                val businessIcon = buildPoiIconMarker(businessItem)
                val businessCard = buildPoiCardMarker(businessItem)
                businessItem.markerCompositeStyleParams = Pair(businessIcon, businessCard)
                mapPoiOverlayItems.add(businessItem)
            }
            return
        }
        if (coordinate == null || name == null) return
        poiItem.latlon = MapBubbleHelper.convertCoordinate(coordinate); poiItem.title = name
        poiItem.needHandleClick = true; poiItem.needShowBubble = true
        val marker = buildSmallPoiMarker(poiItem)
        poiItem.markerCompositeStyleParams = Pair(marker, null)
        mapPoiOverlayItems.add(poiItem)
    }
    /**
     * Builds the zone outline only for a domestic search with a coordinate filter. The zone id
     * comes from the first type-eight node, or else from a type-eight search keyword. Each zone
     * coordinate is converted on its own, and only legal locations are kept.
     */
    private fun buildZonePolyline() {
        polylinePoints.clear()
        if (!hasCoordinateFilter() || cacheBean?.isOverseasHotel == true) return
        val nodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        val nodeCount = nodes?.size ?: 0
        var zoneId = ""
        for (index in 0 until nodeCount) {
            val node = nodes!![index]
            val filterData = node?.data as FilterViewModelData?
            val hotelFilterItem = filterData?.realData
            val filterData2 = hotelFilterItem?.data
            val dataType = filterData2?.type
            if (MapBubbleHelper.isTypeEight(dataType)) {
                zoneId = filterData?.realData?.data?.filterID ?: ""; break
            }
        }
        if (zoneId.isEmpty()) {
            val keyword = cacheBean?.directSearchKeywordTypeInfo
            if ((keyword != null) && (MapBubbleHelper.isTypeEight(keyword.type))) zoneId = "" + keyword.id
        }
        if (zoneId.isEmpty() || CollectionUtils.isListEmpty(cacheBean?.zoneInfos)) return
        val zone = findZoneByFilterId(zoneId)
        if (zone != null && zone.zoneCoordinate != null) {
            for (coordinate in zone.zoneCoordinate) {
                val list = ArrayList<BasicCoordinate>()
                list.add(coordinate)
                val center = MapBubbleHelper.convertCoordinateList(list, cacheBean?.isOverseasHotel == true)
                if (HotelUtil.isLegalLocation(center.longitude.toString(), center.latitude.toString())) polylinePoints.add(center)
            }
        }
    }

    /**
     * Collects the main marker of each hotel and POI overlay with a legal coordinate, hotels
     * first; used for the default camera fit.
     */
    private fun collectMarkers(): List<CtripMapMarkerModel> {
        val markers = ArrayList<CtripMapMarkerModel>()
        val hotels = mapOverlayItems; val hotelCount = hotels.size
        for (index in 0 until hotelCount) {
            val combo = hotels[index].getMarkerCompositeStyleParams(); val first = combo?.first
            val coord = first?.mCoordinate
            if (first != null && coord != null && HotelUtil.isLegalLocation(coord.longitude.toString(), coord.latitude.toString())) markers.add(first)
        }
        val pois = mapPoiOverlayItems; val poiCount = pois.size
        for (index in 0 until poiCount) {
            val combo = pois[index].markerCompositeStyleParams; val first = combo?.first
            val coord = first?.mCoordinate
            if (first != null && coord != null && HotelUtil.isLegalLocation(coord.longitude.toString(), coord.latitude.toString())) markers.add(first)
        }
        return markers
    }

    /**
     * Uses the cached location when valid and remembers it. Otherwise it falls back to the last
     * remembered fix and starts a locate request, whose result only updates the fallback for later
     * calls. In both cases the hotel at index is added when index is inside mapOverlayItems.
     */
    private fun buildFitPoints(index: Int): List<CtripMapLatLng> {
        val points = ArrayList<CtripMapLatLng>()
        val coordinate = CtripMapLatLng()
        val latitude = CTLocationUtil.getCachedLatitude(); val longitude = CTLocationUtil.getCachedLongitude()
        if (CTLocationUtil.isValidLocation(latitude, longitude)) {
            lastLatitude = latitude
            lastLongitude = longitude
            coordinate.setLatLng(CTLocationUtil.getCachedLatitude(), CTLocationUtil.getCachedLongitude())
            val geoType = when (CTLocationUtil.getCachedCoordinateType()) {
                CTCoordinateType.UNKNOWN -> GeoType.UNKNOWN
                CTCoordinateType.GCJ02 -> GeoType.GCJ02
                CTCoordinateType.WGS84 -> GeoType.WGS84
                null -> GeoType.UNKNOWN
            }
            coordinate.setCoordinateType(geoType)
            points.add(coordinate)
        } else {
            if (CTLocationUtil.isValidLocation(lastLatitude, lastLongitude)) {
                coordinate.setLatLng(lastLatitude, lastLongitude)
                // The fallback point still takes the cached coordinate type, not a type stored
                // with the remembered fix.
                val geoType = when (CTLocationUtil.getCachedCoordinateType()) {
                    CTCoordinateType.UNKNOWN -> GeoType.UNKNOWN
                    CTCoordinateType.GCJ02 -> GeoType.GCJ02
                    CTCoordinateType.WGS84 -> GeoType.WGS84
                    null -> GeoType.UNKNOWN
                }
                coordinate.setCoordinateType(geoType)
                points.add(coordinate)
            }
            CTLocationManager.getInstance().startLocating(object : CTLocationListener() {
                override fun onCoordinateSuccess(result: CTCoordinate2D?) {
                    super.onCoordinateSuccess(result)
                    if (result != null) {
                        lastLatitude = result.latitude
                        lastLongitude = result.longitude
                    }
                }
            })
        }
        val hotelCount = mapOverlayItems.size; val hotelIndex = hotelCount - 1
        if (index in 0..hotelIndex) {
            val markers = mapOverlayItems[index].getMarkerCompositeStyleParams()
            val first = markers?.first; val mainCoord = first?.mCoordinate
            if (mainCoord != null) points.add(mainCoord)
        }
        return points
    }
    private fun buildSmallPoiMarker(item: PoiMapOverlayItem): CtripMapMarkerModel {
        val marker = CtripMapMarkerModel()
        marker.mType = CtripMapMarkerModel.MarkerType.ICON; marker.mMarkerSize = CtripMapMarkerModel.MarkerSize.SMALL
        marker.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        marker.mCoordinate = item.latlon; marker.isSelected = false; marker.updateViewWhileSelected = false
        marker.countFlag = false; marker.mIconType = CtripMapMarkerModel.MarkerIconType.POI
        return marker
    }


    /**
     * A domestic hotel's position is converted to BD09 before use, and a failed conversion gives
     * 0.0 for both parts. Overseas hotels, and hotels with no info, keep the overlay's coordinate
     * unchanged.
     */
    private fun buildHotelMarker(item: HotelMapOverlayItem): CtripMapMarkerModel {
        val marker = CtripMapMarkerModel()
        marker.mType = CtripMapMarkerModel.MarkerType.ICON; marker.mIconType = CtripMapMarkerModel.MarkerIconType.HOTEL
        marker.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT; marker.mMarkerSize = CtripMapMarkerModel.MarkerSize.SMALL
        marker.mTitle = HotelMapUtils2.getDisplayName(item.getHotelInfo(), cacheBean?.isOverseasHotel ?: false); marker.mMakerColorType = getHotelMarkerColorType(item)
        val hotel = item.getHotelInfo()
        if (hotel != null && !hotel.isOversea) {
            val baiduLat = item.getLatlon()?.convertBD02LatLng()
            val coordinate = CtripMapLatLng()
            coordinate.longitude = baiduLat?.longitude ?: 0.0; coordinate.latitude = baiduLat?.latitude ?: 0.0
            coordinate.setCoordinateType(GeoType.BD09); marker.mCoordinate = coordinate
        } else {
            marker.mCoordinate = item.getLatlon()
        }
        return marker
    }

    private fun getHotelMarkerColorType(item: HotelMapOverlayItem): CtripMapMarkerModel.MarkerColorType {
        val status = HotelMapUtils2.getHotelStatusType(item.getHotelInfo())
        // Only status types 3 and 4 get WHITE markers; every other status, including an unknown
        // one, gets NORMAL.
        if (status != 3 && status != 4) return CtripMapMarkerModel.MarkerColorType.NORMAL
        return CtripMapMarkerModel.MarkerColorType.WHITE
    }

    /**
     * Takes the page holding the selected index together with the page before it, ten hotels a page.
     */
    fun sliceCurrentPage(originalPageList: ArrayList<WiseHotelInfoViewModel>): List<WiseHotelInfoViewModel>? {
        val result: MutableList<WiseHotelInfoViewModel> = ArrayList()
        try {
            if (CollectionUtils.isListEmpty(originalPageList)) return result
            // Worked example: selectedIndex 25 gives ceil(2.5) = 3, not a multiple of 10, so page
            // 3 and rows 10 to 29. selectedIndex 20 gives page 2, bumped to 3, so rows 10 to 29.
            // selectedIndex 0 gives page 1, so rows 0 to 9.
            var page = Math.ceil(selectedIndex.toDouble() / 10).toInt()
            if (selectedIndex % 10 == 0) page++
            var startIndex = 0
            if (page > 1) startIndex = (page - 2) * 10
            var endIndex = page * 10
            // The end is clamped to the list size, so a short last page returns fewer rows.
            if (endIndex > originalPageList.size) endIndex = originalPageList.size
            if (startIndex < 0 || endIndex < startIndex || endIndex > originalPageList.size) return result
            result.addAll(originalPageList.subList(startIndex, endIndex))
            return result
        } catch (e: Exception) {
            // On an exception the trace is logged and the result is returned as built so far.
            val traceInfo = HashMap<String, Any>()
            traceInfo["source"] = "small_map_old"
            HotelActionLogUtil.logTrace("", traceInfo)
        }
        return result
    }

    /**
     * Flex devices open the map at once. Elsewhere the transition animator opens the map itself
     * 400 ms into its slide.
     */
    override fun onJumpToListMap() {
        if (activity !is HotelListActivity) return
        HotelActionLogUtil.logCode("c_htl_list_enlargemap_click")
        if (HotelFoldingLayoutHelper.isFlexDeviceEnabled()) {
            (activity as HotelListActivity).goMapView()
        } else {
            mapLoadingAnimator?.playTransition(smallMapView)
        }
    }

    override fun onCloseMap() {
        // Setting mapClosed makes every later eligibility check false, so this close is permanent
        // for this presenter.
        mapClosed = true
        resetMapState()
        HotelActionLogUtil.logCode("c_htl_list_closemap_click")
    }

    fun onMapClicked() {
    }

    override fun onMapIdle() { }

    override fun onMapTouched(event: MotionEvent?) {
        handleMapZoomGesture(event)
    }

    /**
     * First trigger of the load chain; when refreshMapView has already posted a load, this only
     * sets needsLoad.
     */
    override fun onMapLoaded() {
        needsLoad = true
        if (!loadPosted) postLoadTask()
    }
    fun onListScrollStateChanged(view: AbsListView, scrollState: Int) {
        if (cacheBean == null) return
        if (!shouldShowMap()) return
        // While more results are loading, a pending marker follow is dropped, so the map does not
        // select a row that is about to shift.
        if (isLoadingMore()) {
            handler.removeCallbacks(scrollRunnable)
            return
        }
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            handler.removeCallbacks(scrollRunnable)
            handler.postDelayed(scrollRunnable, loadDelayMs)
        }
    }

    /**
     * A pull-down on the list drops the pending marker follow: the list is about to be reloaded.
     */
    fun onPullStarted() {
        handler.removeCallbacks(scrollRunnable)
    }

    fun onListScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // Nothing to do while the list scrolls; the marker follows once scrolling stops.
    }

    /**
     * Returns the marker position whose stored overlay has the same hotel id. A null target gives
     * 0, and no match gives -1.
     */
    private fun getIndexOfHotel(target: WiseHotelInfoViewModel?): Int {
        if (target == null) return 0
        val markers = mapView?.markers; val count = markers?.size ?: 0
        val hotelId = target.hotelBasicInfo.hotelID
        for (index in 0 until count) {
            val marker = mapView?.markers!![index]
            val extra = marker?.extraInfo?.getSerializable("overlayItem") as? HotelMapOverlayItem
            val basicInfo = extra?.getHotelInfo()?.hotelBasicInfo
            if (basicInfo != null && hotelId == basicInfo.hotelID) return index
        }
        return -1
    }
    private fun requestLoadIfNeeded() = postLoadTask()

    /**
     * Copies the hotel list so the background task works on a snapshot. A null cache bean throws
     * at the !! and the catch logs it.
     */
    private val loadTaskRunnable = Runnable {
        try {
            val task = HotelOverlayLoadTask()
            val hotels = ArrayList<WiseHotelInfoViewModel>()
            hotels.addAll(getCacheBean()!!.hotelList)
            task.execute(hotels)
        } catch (e: Exception) {
            val traceInfo = HashMap<String, Any>()
            traceInfo["source"] = "small_map_old"
            HotelActionLogUtil.logTrace("", traceInfo)
        }
    }

    /**
     * Only zooms out: for a domestic search at zoom 17 the map drops to 15.5, while zoom 14 is
     * left alone. A missing map gives -1 and changes nothing.
     */
    private val zoomRunnable = Runnable {
        val lastMapZoom = mapView?.lastMapZoom ?: -1.0f
        val targetZoom = if (cacheBean?.isOverseasHotel == true) overseasZoomLevel else domesticZoomLevel
        if (lastMapZoom > targetZoom && mapView != null) {
            mapView?.setZoomLevel(targetZoom)
        }
    }

    /**
     * Runs after the list settles. It picks the pinned row from the scroll direction and makes
     * that row the selectedIndex. If the hotel is not among the current overlays, it requests a
     * load for the new window; otherwise it selects the hotel's marker.
     */
    private val scrollRunnable = object : Runnable {
        override fun run() {
            var listView: PinnedHeaderListView? = null
            val currentActivity = activity
            if (currentActivity is HotelListActivity) {
                listView = currentActivity.getListView()
            }
            try {
                if (listView == null || isLoadingMore()) {
                    return
                } else {
                    // Downward and undirected scrolls use getPinnedSection, the two upward checks
                    // use getPinnedSectionTight, and a missing helper gives 0.
                    val pinned = if (listView.isScrollDown()) orientationHelper?.getPinnedSection(listView, selectedIndex) ?: 0
                    else if (listView.isScrollUp()) orientationHelper?.getPinnedSectionTight(listView, selectedIndex) ?: 0
                    else if (listView.isScrollUpForSmallMap()) orientationHelper?.getPinnedSectionTight(listView, selectedIndex) ?: 0
                    else orientationHelper?.getPinnedSection(listView, selectedIndex) ?: 0
                    selectedIndex = pinned
                    // A pinned position outside hotelList throws here, and the empty catch below
                    // drops that run.
                    val hotel = cacheBean!!.hotelList[pinned]
                    val markers = mapOverlayItems; var markerPos = -1; var pos = 0
                    for (item in markers) {
                        val basicInfo = item.getHotelInfo()?.hotelBasicInfo
                        if (basicInfo != null && basicInfo.hotelID == hotel.hotelBasicInfo.hotelID) {
                            markerPos = pos
                            break
                        }
                        pos++
                    }
                    if (markerPos == -1) {
                        // The hotel is outside the current ten-a-page window, so the overlays are
                        // reloaded around the new selectedIndex.
                        requestLoadIfNeeded()
                        return
                    }
                    val targetIndex = getIndexOfHotel(hotel)
                    // Skipped when the marker is already selected, so the map is not re-centred on
                    // every idle scroll.
                    if (selectedMarkerIndex != targetIndex) applySelection(targetIndex, pinned)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    private fun applySelection(index: Int, pinned: Int) {
        setSelectedMarker(index)
        highlightTopFilter(pinned)
    }

    /**
     * Deselects the previous marker and selects the new one, each only when its index is inside
     * mapOverlayItems. If the new marker is off screen, the camera moves: plain searches centre on
     * the hotel, while location and POI searches refit the POIs together with the hotel.
     */
    private fun setSelectedMarker(markerIndex: Int) {
        if (selectedMarkerIndex == markerIndex) return
        val hotels = mapOverlayItems; val lastIndex = hotels.size - 1
        if (selectedMarkerIndex in 0..lastIndex) mapView?.updateMarkerSelectedStatus(selectedMarkerIndex, false)
        val currentHotels = mapOverlayItems; val currentLastIndex = currentHotels.size - 1
        if (markerIndex in 0..currentLastIndex) {
            mapView?.updateMarkerSelectedStatus(markerIndex, true)
            if (!isMyPositionSearch() && !hasPoiFilter()) {
                val coord = mapOverlayItems[markerIndex].getLatlon()
                if (coord != null) mapView?.isPointInScreen(coord, CoordinateCenterListener(coord, this))
            } else {
                val coord = mapOverlayItems[markerIndex].getLatlon()
                if (coord != null) mapView?.isPointInScreen(coord, object : OnPointInScreenResultListener {
                    override fun onResult(inScreen: Boolean) {
                        if (inScreen) return
                        animateMapTo(markerIndex, true)
                    }
                })
            }
        }
        // Stored even when the index is out of range, so an unmatched -1 still resets the
        // selection.
        selectedMarkerIndex = markerIndex
    }

    /**
     * Sets the highlighted row, then posts the adapter refresh so it runs on a later pass of the
     * main loop rather than during the current layout; failures are ignored.
     */
    private fun highlightTopFilter(pinned: Int) {
        try {
            orientationHelper?.getAdapter()?.setTopMapFilterHightlightPos(pinned)
            val wrapper = orientationHelper?.getSectionAdapterWrapper()
            val currentActivity = activity
            if (currentActivity is HotelListActivity) {
                currentActivity.getListView()?.post(AdapterRefresher(wrapper))
            }
        } catch (ignored: Exception) {
        }
    }

    private fun resetMapContent() {
    }

    /**
     * True while the activity's service query runs, unless the list fragment is in its
     * more-recommend mode.
     */
    fun isLoadingMore(): Boolean {
        val currentActivity = activity
        return currentActivity is HotelListActivity && currentActivity.isServiceQuering()
                && currentActivity.getListFragment()?.isMoreRecommendWork != true
    }

    fun setMapEnabled(enabled: Boolean) { this.mapEnabled = enabled }

    fun getMapEnabled() = mapEnabled

    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    private var zoomAtTouchDown: Float = -1.0f

    /**
     * Records the zoom on ACTION_DOWN and compares it on ACTION_UP: an equal zoom logs type 3, a
     * larger zoom type 1 and a smaller zoom type 2.
     */
    private fun handleMapZoomGesture(event: MotionEvent?) {
        if (!shouldShowMap()) return
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            touchDownX = event.x; touchDownY = event.y; zoomAtTouchDown = mapView?.lastMapZoom ?: -1.0f
        }
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            val current = mapView?.lastMapZoom ?: -1.0f
            if (current == zoomAtTouchDown) MapZoomLogger.logSmallMapZoom3(cacheBean?.isOverseasHotel ?: false)
            else if (current > zoomAtTouchDown) MapZoomLogger.logSmallMapZoom1(cacheBean?.isOverseasHotel ?: false)
            else if (current < zoomAtTouchDown) MapZoomLogger.logSmallMapZoom2(cacheBean?.isOverseasHotel ?: false)
        }
    }

    override fun onZoomChanged(zoom: Float) { }

    override fun onMapCenterChanged(center: CtripMapLatLng?) { }

    /**
     * Markers without a hotel overlay, such as POIs, are ignored. A hotel marker updates both
     * indices, highlights and scrolls the list to that hotel, and checks 250 ms later whether more
     * hotels should load.
     */
    override fun onMarkerClicked(marker: CMapMarker?) {
        val item = marker?.extraInfo?.getSerializable("overlayItem") as? HotelMapOverlayItem ?: return
        val index = item.getOrderIndex()
        val currentActivity = activity
        if (currentActivity is HotelListActivity) {
            selectedIndex = index
            selectedMarkerIndex = getIndexOfHotel(item.getHotelInfo())
            highlightTopFilter(selectedIndex)
            scrollToItem(selectedIndex)
            val listView = currentActivity.getListView()
            if (listView != null) listView.postDelayed(LoadMoreChecker(listView, this, item), 250L)
            val hotelId = item.getHotelInfo()?.hotelBasicInfo?.hotelID ?: 0
            MapBubbleHelper.logHotelIconClick(hotelId, cacheBean?.isOverseasHotel ?: false)
        }
    }
    private fun scrollToItem(position: Int) {
        val currentActivity = activity
        if (currentActivity !is HotelListActivity) return
        // The list position is the section start plus the hotel position, because section headers
        // shift the rows.
        val listView = currentActivity.getListView() ?: return
        val wrapper = orientationHelper?.getSectionAdapterWrapper()
        val adapter = orientationHelper?.getAdapter()
        if (wrapper != null) {
            var start = orientationHelper?.getSectionStartPosition(position, wrapper) ?: 0
            listView.post(ScrollAndRefresh(start + position, adapter, this, position, listView))
        }
    }

    /**
     * Hands the hotel list over through the shared loadingFlag and then reloads the map on the
     * main thread.
     */
    inner class HotelOverlayLoadTask : AsyncTask<ArrayList<WiseHotelInfoViewModel>, Void, Void>() {
        private var pendingList: ArrayList<WiseHotelInfoViewModel>? = null

        override fun onPreExecute() {
        }

        override fun doInBackground(vararg params: ArrayList<WiseHotelInfoViewModel>): Void? {
            // Only the run that flips the flag from false to true captures the list. A run that
            // finds it already true leaves pendingList null and skips the overlay rebuild, but
            // still reloads the map.
            if (getLoadingFlag().compareAndSet(false, true)) {
                pendingList = params[0]
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            pendingList?.let { updateHotelList(it) }
            // The flag stays true until the delayed reload has run, so a task started in between
            // leaves the overlays unchanged.
            getLoadingFlag().set(true)
            val delay = if (getMapEnabled()) 200L else 0L
            getMapView()?.postDelayed(object : Runnable {
                override fun run() {
                    reloadMap()
                    setMapEnabled(false)
                    getLoadingFlag().set(false)
                    getSmallMapPresenter()?.hideLoading()
                }
            }, delay)
        }
    }

 

 

 

// 内部类:Runnable for refreshing adapter data

private class AdapterRefresher(private val adapter: HotelSectionedListAdapter?) : Runnable {

/**
 * Posted by highlightTopFilter so the highlight change is redrawn outside the current layout pass.
 */
override fun run() {

adapter?.notifyDataSetChanged()

}

}

 

// 内部类:Runnable for scrolling to position and refreshing adapter data

private class ScrollAndRefresh(

private val position: Int,

private val adapter: HotelListAdapter?,

private val presenter: TopSmallMapPresenter,

private val index: Int,

private val view: PinnedHeaderListView

) : Runnable {

/**
 * Jumps to the row before refreshing, so the highlighted row is redrawn at its new position.
 */
override fun run() {

view.setSelection(position)

adapter?.notifyDataSetChanged()

}

}

 

// 内部类:坐标居中判断监听器

class CoordinateCenterListener(

private val latLng: CtripMapLatLng,

private val presenter: TopSmallMapPresenter

) : OnPointInScreenResultListener {

/**
 * Moves the camera only when the selected hotel is off screen, so on-screen selections keep the
 * user's viewport.
 */
override fun onResult(isInScreen: Boolean) {

if (isInScreen) {

return

}

presenter.getMapView()?.animateToCoordinate(latLng)

}

}

 

// 内部类:加载更多检查器

private class LoadMoreChecker(

private val view: PinnedHeaderListView,

private val presenter: TopSmallMapPresenter,

private val item: HotelMapOverlayItem

) : Runnable {

override fun run() {

// The activity cast below assumes a HotelListActivity; onMarkerClicked creates this checker only
// after that type check.
val listHelper = presenter.listHelper

var lastSection = listHelper?.getMaxSectionInView(view) ?: 0

val cacheBean = presenter.getCacheBean()

val totalSize = cacheBean?.hotelList?.size ?: 0

// Loads more once the last visible section reaches the final hotel. For example, with 20 hotels,
// section 19 triggers it. An empty list never does.
if (totalSize > 0 && lastSection >= totalSize - 1) {

(presenter.getActivity() as HotelListActivity).loadMoreHotel()

}

}

}

}
