package ctrip.android.hotel.view.UI.list.bigmap

import android.graphics.Point
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.baidu.mapapi.model.LatLng
import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.BasicCoordinate
import ctrip.business.enumclass.BasicCoordinateTypeEnum
import ctrip.android.hotel.contract.model.HotelCommonFilterItem
import ctrip.android.hotel.contract.model.ZoneMapModel
import ctrip.android.hotel.framework.ab.HotelABTMaping
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter
import ctrip.android.hotel.view.UI.list.filter.animator.MapZoomLogger
import ctrip.android.hotel.view.UI.list.filter.map.HotelListOrientationHelper
import ctrip.android.hotel.view.UI.list.filter.map.MapBubbleHelper
import ctrip.android.hotel.view.UI.list.map.helper.HotelMapUtils2
import ctrip.android.hotel.view.UI.list.map.view.HotelListUnitedMapView
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelMapOverlayItem
import ctrip.android.hotel.view.UI.list.map.viewmodel.PoiMapOverlayItem
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.android.imkit.wiget.refreshv2.util.DensityUtil
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTCoordinateType
import ctrip.android.location.CTLocationListener
import ctrip.android.location.CTLocationManager
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.OnPolygonContainsPointResult
import ctrip.business.imageloader.CtripImageLoader
import ctrip.foundation.util.DeviceUtil
import ctrip.geo.convert.GeoType
import java.util.concurrent.atomic.AtomicBoolean

// 列表页小地图控制器
class SmallMapController(
    val activity: HotelListActivity,
    val cacheBean: HotelListCacheBean?,
    val callback: HotelListMapManager?
) {
    /**
     * Assigned from outside this class; every map call here goes through a safe call, so nothing
     * is drawn or fitted while it is still null.
     */
    var mapView: HotelListUnitedMapView? = null
    /**
     * Container found by initViews on the first show(); its layout height follows expandedHeight,
     * and it stays null until then.
     */
    private var smallMapView: View? = null
    /**
     * Entry to a POI detail page, made visible by updateDetailLayout only when a selected filter
     * node matches one of the poiOutFilters items.
     */
    private var detailLayout: FrameLayout? = null
    /**
     * Created at the end of initViews; maps list scroll positions to pinned rows and hands out the
     * list adapters. While null, scroll mapping falls back to row 0.
     */
    private var helper: HotelListOrientationHelper? = null
    /**
     * Computed once in init and read through expandedHeight; the setter is private so callers can
     * only read it.
     */
    var mapHeight = 0
        private set
    /**
     * Row index into cacheBean.hotelList of the hotel the map follows; getHotelPage picks its
     * window of hotels from it, and scrollRunnable starts its pinned-row search from it.
     */
    private var currentPosition = 0
    /**
     * Doubles the strip height through expandedHeight; setting it takes effect only when
     * updateLayoutHeight runs afterwards.
     */
    private var expanded = false
    /**
     * Set when the user taps close, which makes shouldShow false for as long as this controller
     * lives.
     */
    private var suppressed = false
    private var locationPending = false
    /**
     * Selected hotel, -1 for none. It is used both as an index into mapView.markers and into
     * hotelOverlayItems; the two line up because redrawMarkers adds the hotel markers first, in
     * list order.
     */
    private var selectedIndex = -1
    /**
     * True until the first resetMapView run, so only the first load waits 200 ms in finishLoading
     * before drawing.
     */
    private var animated = true
    /**
     * When true, the next non-forced animateMapToRegion fits the camera; each fit clears it, and
     * show, hide, updateLayoutHeight(true) and resetMapView set it again.
     */
    private var needsFit = true
    private var lastKey = ""
    /**
     * Type plus id of the last business-centre overlay, compared in updatePoiOverlays so its
     * bubble appears only when the area changes.
     */
    private var lastBusinessCenterTag = ""
    /**
     * Last user position seen, used by collectRoutePoints when the cached location is not valid;
     * the starting latitude of -180 lies outside the ±90 range, so it cannot be a real position.
     */
    private var userLatitude = -180.0
    private var userLongitude = -180.0
    /**
     * Claimed by HotelLoadTask.doInBackground with compareAndSet and released only inside the
     * delayed runnable of finishLoading, so a load that starts while another is still drawing does
     * not take its list.
     */
    var loading = AtomicBoolean(false)
    /**
     * Debounces refreshRunnable and scrollRunnable; each post first removes the pending copy, so
     * only the last request in a burst runs.
     */
    private val handler = Handler()
    /**
     * With this delay, for example, three refresh requests 20 ms apart collapse into one run 50 ms
     * after the last of them.
     */
    private val refreshDelay = 50L

    /**
     * Hotels of the current window that have legal coordinates, in window order, each carrying its
     * ready-made marker model; rebuilt from scratch by updateHotelOverlays.
     */
    private val hotelOverlayItems = mutableListOf<HotelMapOverlayItem>()
    /**
     * Holds at most one item, the nearby POI or the business centre, because updatePoiOverlays
     * adds a single item before returning.
     */
    private val poiOverlayItems = mutableListOf<PoiMapOverlayItem>()
    /**
     * Up to three poiOutFilters entries that are not already selected, shown as white card
     * markers.
     */
    private val cityStrategyOverlayItems = mutableListOf<PoiMapOverlayItem>()
    /**
     * Converted zone boundary points, drawn as a polyline and used as the fit region when a
     * location filter is set in a domestic list.
     */
    private val routePoints = mutableListOf<CtripMapLatLng>()

    init {
        // Runs at construction so mapHeight is valid before any view exists and before the first
        // show().
        computeMapHeight()
    }

    /**
     * Takes 38.2% of the screen height and subtracts two fixed bars and the activity's top bar,
     * with 8% of the screen as a floor. Example on a 2000 px screen at 3 px per dip with a 200 px
     * top bar: 764 - 150 - 126 - 200 = 288, which beats the 160 px floor, so mapHeight is 288;
     * with a 500 px top bar the result would be negative and the floor of 160 is used.
     */
    private fun computeMapHeight() {
        val pressHeight = DeviceUtil.getScreenHeight() * 0.382f
        val limitHeight = DeviceUtil.getScreenHeight() * 0.08f
        val mapHeight1 =
            (pressHeight - DeviceUtil.getPixelFromDip(50f) - DeviceUtil.getPixelFromDip(42f) - activity.topCommonBarHeight).toInt()
        mapHeight = if (mapHeight1 > limitHeight) mapHeight1 else limitHeight.toInt()
    }

    /**
     * For example, 288 px collapsed and 576 px expanded; the same value sizes the layout, the
     * camera's top padding and the screen polygon.
     */
    val expandedHeight: Int
        get() = if (expanded) mapHeight * 2 else mapHeight
    /**
     * Copies the hotel list into a new ArrayList before handing it to the task, so later changes
     * to the list object itself do not alter the task's input; a null cacheBean throws here and
     * the catch only records a trace.
     */
    private val refreshRunnable: Runnable = Runnable {
        try {
            val task = HotelLoadTask()
            val hotelList = ArrayList<WiseHotelInfoViewModel>()
            hotelList.addAll(cacheBean!!.hotelList)
            task.execute(hotelList)
        } catch (e: Exception) {
            val map = HashMap<String, Any>()
            map["source"] = "small_map_new"
            HotelActionLogUtil.logTrace("", map)
        }
    }
    /**
     * Runs after the list settles and maps the pinned list row back onto the map; any exception,
     * such as a row index past the end of hotelList, is swallowed.
     */
    private val scrollRunnable = Runnable {
        try {
            val listView = activity.listView
            // Nothing is synced while more results are being fetched, since the list is about to
            // change under it.
            if (listView != null && !isLoadingMore) {
                // Scrolling down uses getPinnedSection, scrolling up uses the tight variant, and a
                // still list falls back to getPinnedSection; a null helper yields row 0.
                val newPosition: Int = if (listView.isScrollDown) {
                    helper?.getPinnedSection(listView, currentPosition) ?: 0
                } else if (listView.isScrollUp) {
                    helper?.getPinnedSectionTight(listView, currentPosition) ?: 0
                } else if (listView.isScrollUpForSmallMap) {
                    helper?.getPinnedSectionTight(listView, currentPosition) ?: 0
                } else {
                    helper?.getPinnedSection(listView, currentPosition) ?: 0
                }
                currentPosition = newPosition
                // The pinned row is used directly as an index into hotelList, so list rows and
                // cache rows are assumed to match.
                val hotel = cacheBean!!.hotelList[newPosition]

                // 地图上没有该酒店时重新加载地图数据
                val selectPos = hotelOverlayItems.indexOfFirst {
                    it.getHotelInfo()?.hotelBasicInfo?.hotelID == hotel.hotelBasicInfo.hotelID
                }
                // The hotel is outside the current window, so it is remembered as
                // selectedHotelFromMap for isFirstHotelSelected and the map reloads around it
                // instead of selecting.
                if (selectPos == -1) {
                    activity.listFragment?.selectedHotelFromMap = hotel
                    requestRefresh()
                    return@Runnable
                }

                // Can be -1 when the markers are not drawn yet; updateSelectedMarker then clears
                // the old selection and selects nothing.
                val markerIndex = indexOfHotelMarker(hotel)
                // Skips the marker update, list highlight and possible camera move when the hotel
                // is already selected.
                if (selectedIndex == markerIndex) return@Runnable
                selectMarkerAndScroll(markerIndex, newPosition)
            }
        } catch (e: Exception) {
            //暂时不打印
        }
    }

    /**
     * Stores the flag only; call updateLayoutHeight afterwards to resize the view.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    fun isAnimated(): Boolean {
        return animated
    }

    fun setAnimated(a: Boolean) {
        animated = a
    }

    /**
     * Resizes the strip to expandedHeight; only an explicit true re-arms needsFit and refits from
     * the first hotel, while false or null leave the camera alone.
     */
    fun updateLayoutHeight(reset: Boolean?) {
        smallMapView?.layoutParams?.height = expandedHeight
        smallMapView?.requestLayout()
        if (reset == true) {
            needsFit = true
            animateMapToRegion(selectedIndex = 0, force = false)
        }
    }

    fun show() {
        // The views are looked up lazily on the first show, which also creates the helper.
        if (smallMapView == null) initViews()
        smallMapView?.visibility = View.VISIBLE
        // My-location mode turns on the direction indicator and puts the user's mark on the map;
        // otherwise direction is turned off.
        if (isMyLocationMode()) {
            mapView?.enableMapLocationDirection(true)
            mapView?.showCurrentLocationMarkOnMap()
        } else {
            mapView?.enableMapLocationDirection(false)
        }
        // A changed filter selection since the last check drops the old state and forces the next
        // refresh to refit the camera.
        if (MapBubbleHelper.instance.hasSelectionChanged(cacheBean)) {
            locationPending = false
            lastKey = ""
            needsFit = true
        }
        updateDetailLayout()
        // A refresh is scheduled here only once the map reports itself loaded.
        if (mapView?.isMapLoaded == true) scheduleRefresh()
        // Runs after the visibility change so the entrance can react to the new state of the
        // strip.
        activity.listFragment?.refreshMapEntranceVisible()
        //【记录器】小地图展现状态
        MapZoomLogger.instance.onMapStateChanged(true, cacheBean)
    }

    /**
     * Re-arms needsFit so the next show refits, removes all markers and clears the list highlight
     * by passing -1.
     */
    fun hide() {
        needsFit = true
        mapView?.cleanMarkers()
        smallMapView?.visibility = View.GONE
        // 取消列表高亮
        highlightListItem(-1)
        activity.listFragment?.toggleSmallMapHeight(false)
        activity.listFragment?.refreshMapEntranceVisible()
        //【记录器】小地图展现状态
        MapZoomLogger.instance.onMapStateChanged(false, cacheBean)
    }

    /**
     * All of these must hold: a non-empty hotel list, the top-map flag set, no user close, at most
     * one item counted by countTypeEightFilterItems, and at least one anchor among a location
     * filter, a nearby filter, a type-thirty filter, my-location mode or poiOutFilters. For
     * example, a list with the flag set but no anchor filter and no location origin returns false.
     */
    fun shouldShow(): Boolean {
        return cacheBean != null && !cacheBean.hotelList.isNullOrEmpty() && cacheBean.topSmallMapFlag && !suppressed && MapBubbleHelper.instance.countTypeEightFilterItems(
            cacheBean
        ) <= 1 && (hasLocationFilter() || hasNearbyFilter() || MapBubbleHelper.instance.hasTypeThirtyFilter(
            cacheBean
        ) || isMyLocationMode() || hasPoiOutFilters())
    }

    private fun hasLocationFilter(): Boolean {
        return MapBubbleHelper.instance.hasSingleSelectedFilter(cacheBean)
    }

    private fun hasNearbyFilter(): Boolean {
        return MapBubbleHelper.instance.hasExactlyOneMapFilter(cacheBean)
    }

    /**
     * Scans the selected leaf nodes for filter type "41" or "11"; a null root or an empty
     * selection returns false.
     */
    private fun hasFilterType41Or11(): Boolean {
        if (cacheBean != null && cacheBean.hotelCommonFilterRoot != null) {
            val nodes = cacheBean.hotelCommonFilterRoot?.selectedLeafNodes
            if (CollectionUtils.isListEmpty(nodes)) return false
            for (node in nodes!!) {
                if (node?.commonFilterDataFilterType == "41" || node?.commonFilterDataFilterType == "11") return true
            }
        }
        return false
    }

    /**
     * Same scan as above for filter type "31".
     */
    private fun hasFilterType31(): Boolean {
        if (cacheBean != null && cacheBean.hotelCommonFilterRoot != null) {
            val nodes = cacheBean.hotelCommonFilterRoot?.selectedLeafNodes
            if (CollectionUtils.isListEmpty(nodes)) return false
            for (node in nodes!!) {
                if (node?.commonFilterDataFilterType == "31") return true
            }
        }
        return false
    }

    /**
     * True only for a list opened from the user's location with no type-eight filter, no nearby
     * filter, none of filter types 30, 41, 11 or 31, and a hit on isHitMyPositionSmallMapAB for
     * the domestic or overseas case.
     */
    private fun isMyLocationMode(): Boolean {
        return cacheBean != null && cacheBean.isFromLocation && MapBubbleHelper.instance.countTypeEightFilters(
            cacheBean
        ) == 0 && !hasNearbyFilter() && !hasFilterType30() && !hasFilterType41Or11() && !hasFilterType31() && HotelUtils.isHitMyPositionSmallMapAB(
            cacheBean.isOverseasHotel
        )
    }

    /**
     * Same scan for filter type "30".
     */
    private fun hasFilterType30(): Boolean {
        if (cacheBean != null && cacheBean.hotelCommonFilterRoot != null) {
            val nodes = cacheBean.hotelCommonFilterRoot?.selectedLeafNodes
            if (CollectionUtils.isListEmpty(nodes)) return false
            for (node in nodes!!) {
                if (node?.commonFilterDataFilterType == "30") return true
            }
        }
        return false
    }

    /**
     * True when the list carries at least one poiOutFilters item, which enables the city-strategy
     * layout and fitting.
     */
    private fun hasPoiOutFilters(): Boolean {
        return cacheBean != null && cacheBean.poiOutFilters != null && cacheBean.poiOutFilters.isNotEmpty()
    }

    /**
     * Must run before anything else touches the views; it sizes the strip before wiring the close
     * and enlarge buttons, then creates the helper last.
     */
    private fun initViews() {
        smallMapView = activity.findViewById(R.id.fl_small_map_operate)
        updateLayoutHeight(false)
        smallMapView?.apply {
            findViewById<View>(R.id.close_small_map_im)?.setOnClickListener {
                HotelActionLogUtil.logCode("c_htl_list_closemap_click")
                // 用户主动关闭后不再展示小地图
                suppressed = true
                callback?.restoreMode(false)
            }
            findViewById<TextView>(R.id.jump_list_map_tv)?.apply {
                background = HotelDrawableUtils.build_rectangle_solid_radius("", 14f)
                setOnClickListener {
                    HotelActionLogUtil.logCode("c_htl_list_enlargemap_click")
                    activity.listFragment?.goMapView()
                }
            }
            detailLayout = findViewById(R.id.goto_detail_page_fl)
        }
        helper = HotelListOrientationHelper(activity)
    }

    /**
     * True while a service query runs, unless the fragment exists and its more-recommend work is
     * active; a missing fragment counts as loading.
     */
    private val isLoadingMore: Boolean
        get() {
            val isServiceQuering = activity.isServiceQuering
            return isServiceQuering && (activity.listFragment == null || !activity.listFragment!!.isMoreRecommendWork)
        }

    private fun requestRefresh() {
        scheduleRefresh()
    }

    /**
     * A refresh that is no longer allowed turns into restoreMode(false) on the callback instead of
     * a load.
     */
    private fun scheduleRefresh() {
        if (!shouldShow()) {
            callback?.restoreMode(false)
            return
        }
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, refreshDelay)
    }

    /**
     * Updates the marker selection first and then the list highlight; the list itself is not
     * scrolled here.
     */
    private fun selectMarkerAndScroll(markerIndex: Int, adapterPosition: Int) {
        updateSelectedMarker(markerIndex)
        highlightListItem(adapterPosition)
    }

    /**
     * Linear search over the drawn markers for one whose extras hold a HotelMapOverlayItem under
     * "overlayItem" with the same hotel id; other markers are skipped. Returns -1 when absent and
     * 0 for a null hotel.
     */
    private fun indexOfHotelMarker(hotel: WiseHotelInfoViewModel?): Int {
        if (hotel == null) return 0
        val count = mapView?.markers?.size ?: 0
        val targetHotelId = hotel.hotelBasicInfo.hotelID
        for (i in 0 until count) {
            val marker = mapView?.markers!![i]
            val overlayItem = marker?.extraInfo?.getSerializable("overlayItem") as? HotelMapOverlayItem
                ?: continue
            val overlayHotel = overlayItem.getHotelInfo()
            if (overlayHotel != null && overlayHotel.hotelBasicInfo != null && targetHotelId == overlayHotel.hotelBasicInfo.hotelID) {
                return i
            }
        }
        return -1
    }

    /**
     * Two independent checks on the marker extras: a hotel overlay item selects and scrolls to the
     * list row, and a city-strategy item swaps the selected POI filter and re-runs the list query.
     */
    fun onMarkerClick(marker: CMapMarker?) {
        //点击酒店信息
        marker?.extraInfo?.getSerializable("overlayItem")?.let {
            if (it is HotelMapOverlayItem) {
                HotelActionLogUtil.logCode("c_htl_list_maphtlcircle_click")
                // The order index is the hotel's row in the full hotel list, set when the overlay
                // was built, so it can be used directly for the highlight and the scroll.
                currentPosition = it.getOrderIndex()
                // Assigned directly rather than through updateSelectedMarker, so no marker status
                // change or camera move happens on a tap.
                selectedIndex = indexOfHotelMarker(it.getHotelInfo())
                highlightListItem(currentPosition)
                scrollListToItem(currentPosition)
                val listview = activity.listView
                // Scrolling the list will trigger onListScrolled; if a load has started 250 ms
                // later, the pending scroll sync is dropped so it does not jump the selection.
                listview?.postDelayed({
                    if (isLoadingMore) handler.removeCallbacks(scrollRunnable)
                }, 250)
                // A missing hotel id is logged as 0, and a missing cacheBean as domestic.
                MapBubbleHelper.instance.logHotelIconClick(it.getHotelInfo()?.hotelBasicInfo?.hotelID ?: 0, cacheBean?.isOverseasHotel ?: false)
            }
        }
        //点击城市攻略poi
        marker?.extraInfo?.getSerializable("cityStrategyPoiItem")?.let {
            // Only one city-strategy POI stays selected: every selected location leaf whose id is
            // among poiOutFilters is deselected before the tapped one is added.
            if (it is PoiMapOverlayItem) {
                HotelActionLogUtil.logCode("c_htl_c_app_oversea_citystrategy_hotpoi_click")
                //先取消之前选中的城市攻略poi
                val locationRoot =
                    cacheBean?.hotelCommonFilterRoot?.getVirtualFilterRoot("filter_root_location") as HotelLocationRoot?
                locationRoot?.selectedLeafNodes?.forEach { poiItem ->
                    if (cacheBean?.poiOutFilters?.map { filterItem -> filterItem.data.filterID }?.contains(poiItem.filterId) == true) {
                        poiItem.requestSelect(false)
                    }
                }
                //在virtualFilterRoot中添加要选中的Poi，同时在hotelFilterPrepositionHelper中更新全局状态
                val selectedNode = FilterUtils.makeSingleFilterNode(it.filterItem)
                locationRoot?.addSelectNode(selectedNode)
                cacheBean?.hotelFilterPrepositionHelper?.updateSelection(selectedNode)
                //更新列表
                activity.listFragment?.onSelectFinish(cacheBean?.hotelCommonFilterRoot, cacheBean?.cityModel, "")
            }
        }
    }

    /**
     * The four rebuilds run in this order and each clears its own list first, so after this call
     * the lists describe only the given hotels and the current filters.
     */
    fun updateHotelList(list: ArrayList<WiseHotelInfoViewModel>) {
        if (cacheBean != null) {
            updateHotelOverlays(list)
            updatePoiOverlays()
            updateZoneRoutePoints()
            updateCityStrategyOverlays()
        }
    }

    /**
     * Builds one overlay per hotel in the getHotelPage window. Hotels with no coordinates or
     * illegal converted coordinates are dropped, so overlay indices can differ from window
     * indices.
     */
    private fun updateHotelOverlays(list: ArrayList<WiseHotelInfoViewModel>) {
        hotelOverlayItems.clear()
        if (cacheBean != null) {
            val pageList = getHotelPage(list)
            val count = pageList?.size ?: 0
            val mapUtils = MapBubbleHelper.instance
            for (i in 0 until count) {
                val item = HotelMapOverlayItem()
                val hotel = pageList?.get(i)
                // The row in the full list, or -1 when the hotel is not there; onMarkerClick uses
                // it as the list position.
                val index = cacheBean.hotelList.indexOfFirst { listHotel ->
                    listHotel.hotelBasicInfo.hotelID == hotel?.hotelBasicInfo?.hotelID
                }
                item.setOrderIndex(index)
                val coordinateList = hotel?.hotelActiveInfoModel?.coordinateItemList
                if (CollectionUtils.isListEmpty(coordinateList)) continue
                item.setHotelInfo(hotel)
                // The coordinate list is reduced to one position, with conversion depending on
                // whether the hotel is overseas.
                item.setLatlon(mapUtils.convertCoordinateList(coordinateList!!, hotel!!.isOversea))
                if (HotelUtil.isLegalLocation(
                        item.getLatlon()?.longitude?.toString(),
                        item.getLatlon()?.latitude.toString()
                    )
                ) {
                    val markerModel = createHotelMarkerModel(item)
                    // The marker model is built once here and kept as the first half of the pair;
                    // a null second half means the hotel has no card marker.
                    item.setMarkerCompositeStyleParams(Pair(markerModel, null))
                    hotelOverlayItems.add(item)
                }
            }
        }
    }

    /**
     * Builds the single nearby overlay only when exactly one map filter is active. The source is
     * the first selected leaf whose type is a map tag or type eight or nine, with the
     * direct-search keyword as fallback; type eight or nine becomes a business-centre item,
     * anything else a small POI icon.
     */
    private fun updatePoiOverlays() {
        poiOverlayItems.clear()
        if (cacheBean != null) {
            val poiItem = PoiMapOverlayItem()

            //选中了附近的，以及主要地址 poi
            if (hasNearbyFilter()) {
                val nodes = cacheBean.hotelCommonFilterRoot?.selectedLeafNodes
                val nodeSize = nodes?.size ?: 0
                var nodeType: String? = ""
                var nodeValue: BasicCoordinate? = BasicCoordinate()
                var nodeName: String? = ""
                var nodeLabelID: String? = ""
                var isInValid = false
                var i = 0
                while (i < nodeSize) {
                    val node = nodes!![i]
                    val nodeViewModel = node?.data as FilterViewModelData?
                    val nodeTypeEnum =
                        nodeViewModel?.realData?.data?.type
                    if (MapBubbleHelper.instance.isMapTagType(nodeTypeEnum) == true) {
                        nodeType = node?.commonFilterDataFilterType
                        // The label id is the last segment of the filter id, for example "a|b|123"
                        // gives "123".
                        nodeLabelID = node.filterId.split("|").last()

                        nodeName = node.displayName
                        val filterNodeValue = FilterUtils.getFilterNodeValue(node)
                        // The node value is read as latitude|longitude|…, and at least three parts
                        // are required; "31.2|121.4|x" gives latitude 31.2 and longitude 121.4,
                        // while fewer parts leave both empty.
                        val filterValues = filterNodeValue.split("\\|".toRegex())
                        val latitude = if (filterValues.size >= 3) filterValues[0] else ""
                        val longitude = if (filterValues.size >= 3) filterValues[1] else ""
                        // 中心点坐标
                        val basicCoordinate =
                            BasicCoordinate().apply { this.latitude = latitude ;this.longitude = longitude;this.coordinateEType = BasicCoordinateTypeEnum.GD;}
                        nodeValue = basicCoordinate
                        // isInValid becomes true once a source is found, and the loop stops at the
                        // first match.
                        isInValid = true
                        break


                    } else if (MapBubbleHelper.instance.isTypeEightOrNine(nodeTypeEnum) == true){
                        nodeType = node?.commonFilterDataFilterType
                        nodeLabelID = node.filterId.split("|").last()
                        nodeName = ""
                        isInValid = true
                        break

                    }
                    i++
                }
                // The direct-search keyword is consulted only when no selected node qualified; its
                // first coordinate, if any, replaces the default empty one.
                if (!isInValid) {
                    val keywordTypeInfo = cacheBean.directSearchKeywordTypeInfo
                    if (keywordTypeInfo != null && (MapBubbleHelper.instance.isMapTagType(keywordTypeInfo.type)
                                || MapBubbleHelper.instance.isTypeEightOrNine(keywordTypeInfo.type))
                    ) {
                        nodeType = keywordTypeInfo.type
                        nodeLabelID = keywordTypeInfo.id
                        nodeName = keywordTypeInfo.name

                        if (!keywordTypeInfo.coordinate.isNullOrEmpty()) {
                            nodeValue = keywordTypeInfo.coordinate.first()
                        }
                        isInValid = true
                    }
                }
                // Without any source no POI overlay is built.
                if (!isInValid) return

                if (!nodeType.isNullOrEmpty()) {
                    if (!nodeLabelID.isNullOrEmpty()) {
                        if (MapBubbleHelper.instance.isTypeEightOrNine(nodeType)) {
                            val businessCenterItem =
                                createBusinessCenterItem(nodeType, nodeLabelID)
                            businessCenterItem?.apply {
                                isPoiOrBusinessCenterOverlay = true
                                needShowBubble =
                                    lastBusinessCenterTag != businessCenterTag //切换商圈展现气泡
                                lastBusinessCenterTag = businessCenterTag ?: ""
                                // Milliseconds before the bubble hides again.
                                bubbleShowTime = 2000 // 气泡自动消失时间
                                val businessCenterPOIModel = createPoiMarkerModel(this)
                                val businessCenterModel = createCardMarkerModel(this)
                                // A business centre is drawn as an icon plus a card, unlike the
                                // plain POI, which has no card.
                                markerCompositeStyleParams =
                                    Pair(businessCenterPOIModel, businessCenterModel)
                                poiOverlayItems.add(this)
                            }
                            // The business centre takes the place of the plain POI; when no scene
                            // centre is found nothing at all is added.
                            return
                        }
                        if (nodeValue != null && nodeName != null) {
                            poiItem.latlon = MapBubbleHelper.instance.convertCoordinate(nodeValue)
                            poiItem.title = nodeName
                            poiItem.needHandleClick = true
                            poiItem.needShowBubble = true
                            val poiModel = createSmallPoiMarkerModel(poiItem)
                            poiItem.markerCompositeStyleParams = Pair(poiModel, null)
                            poiOverlayItems.add(poiItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only the last two segments of the id before comparing, for example "x|8|123" becomes
     * "8|123"; ids with two or fewer parts are used as they are. Returns the first zone with a
     * matching filter item, or null.
     */
    private fun findZoneModel(filterId: String): ZoneMapModel? {
        var zoneFilterId = filterId
        val parts = zoneFilterId.split("|")
        val size = parts.size
        if (size > 2) {
            zoneFilterId = parts[size - 2] + "|" + parts[size - 1]
        }
        val zoneInfos = cacheBean?.zoneInfos
        val zoneCount = zoneInfos?.size ?: 0
        for (i in 0 until zoneCount) {
            val zoneModel = zoneInfos!![i]
            for (filterItem in zoneModel.filterItems) {
                if (zoneFilterId == filterItem.data.filterID) {
                    return zoneModel
                }
            }
        }
        return null
    }

    private fun updateZoneRoutePoints() {
        // Cleared first so a change to a non-location or overseas list removes the old boundary.
        routePoints.clear()
        // 仅国内场景绘制区域边界
        if (!hasLocationFilter() || cacheBean?.isOverseasHotel == true) return
        var zoneId = ""
        // The label lets the return leave forEach at the first type-eight node instead of going on
        // through the rest.
        run outloop@{
            cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes?.forEach { node ->
                val nodeData = node?.data as FilterViewModelData?
                if (MapBubbleHelper.instance.isTypeEight(nodeData?.realData?.data?.type)) {
                    zoneId = nodeData?.realData?.data?.filterID ?: ""
                    return@outloop
                }
            }
        }
        // Falls back to the direct-search keyword when no selected node is type eight.
        if (zoneId.isEmpty()) {
            cacheBean?.directSearchKeywordTypeInfo?.let { info ->
                if (MapBubbleHelper.instance.isTypeEight(info.type)) {
                    zoneId = "" + info.id
                }
            }
        }
        if (zoneId.isNotEmpty() && !CollectionUtils.isListEmpty(cacheBean?.zoneInfos)) {
            //找到该行政区并转换其边界坐标
            val zoneModel = findZoneModel(zoneId)
            // Each boundary point is converted on its own through a one-element list, and points
            // that fail the legality check are dropped, so the polyline may have fewer points than
            // the zone.
            zoneModel?.zoneCoordinate?.forEach {
                val zoneCoordinateList = ArrayList<BasicCoordinate>()
                zoneCoordinateList.add(it)
                val converteds =
                    MapBubbleHelper.instance.convertCoordinateList(
                        zoneCoordinateList,
                        cacheBean?.isOverseasHotel == true
                    )
                if (HotelUtil.isLegalLocation(
                        converteds.longitude.toString(),
                        converteds.latitude.toString()
                    )
                ) {
                    routePoints.add(converteds)
                }
            }
        }
    }

    // 城市攻略坑位，最多三个
    private fun updateCityStrategyOverlays() {
        cityStrategyOverlayItems.clear()
        if (cacheBean != null) {
            // Caps the count at three: 5 items give 3, 2 items give 2, and an empty list gives
            // none.
            var maxIndex = cacheBean.poiOutFilters.size
            if (maxIndex < 3) {
                maxIndex = cacheBean.poiOutFilters.size
            } else {
                maxIndex = 3
            }

            val needShowItems =
                cacheBean.poiOutFilters.subList(0, maxIndex)
            for (poiItem in needShowItems) {
                val selectedLeafNodes = cacheBean.hotelCommonFilterRoot?.selectedLeafNodes
                // When the selected leaf list is null nothing is added; otherwise items already
                // selected are skipped.
                if (selectedLeafNodes != null) {
                    val selectedIds = selectedLeafNodes.map { node -> node.filterId }

                    if (!selectedIds.contains(poiItem.data.filterID)) {
                        cityStrategyOverlayItems.add(createFilterItemOverlay(poiItem))
                    }
                }
            }
        }
    }

    /**
     * Parses the item value as latitude|longitude in GD coordinates; with fewer than two parts
     * latlon stays null, and the marker then has no coordinate and is left out of any fit.
     */
    private fun createFilterItemOverlay(poiItem: HotelCommonFilterItem): PoiMapOverlayItem {
        val overlay = PoiMapOverlayItem()
        overlay.title = poiItem.data.title
        val poiLatlon = poiItem.data.value.split("|")
        if (poiLatlon.size >= 2) {
            val basicCoordinate =
                BasicCoordinate().apply { latitude = poiLatlon[0];longitude = poiLatlon[1];coordinateEType = BasicCoordinateTypeEnum.GD; }
            overlay.latlon = MapBubbleHelper.instance.convertCoordinate(basicCoordinate)
        }
        val cityStrategyPoiModel = createFilterMarkerModel(overlay)
        overlay.markerCompositeStyleParams = Pair(cityStrategyPoiModel, null)
        overlay.filterItem = poiItem
        return overlay
    }

    /**
     * White card marker titled with the POI name; domestic lists get the coordinate converted to
     * BD09, with 0.0 used for any missing part, while overseas lists keep the converted position
     * as is.
     */
    private fun createFilterMarkerModel(poiItem: PoiMapOverlayItem): CtripMapMarkerModel {
        val cityStrategyPoiModel = CtripMapMarkerModel()
        cityStrategyPoiModel.mType = CtripMapMarkerModel.MarkerType.CARD
        cityStrategyPoiModel.mCardType = CtripMapMarkerModel.MarkerCardType.WHITE
        cityStrategyPoiModel.mTitle = poiItem.title
        cityStrategyPoiModel.mMakerColorType = CtripMapMarkerModel.MarkerColorType.NORMAL
        if (cacheBean != null && !cacheBean.isOverseasHotel) {
            val latLng: LatLng? = poiItem.latlon?.convertBD02LatLng()
            val cityStrategyCoord = CtripMapLatLng().let {
                it.apply { longitude = latLng?.longitude ?: 0.0;latitude =latLng?.latitude ?: 0.0;coordinateType = GeoType.BD09 }
            }

            cityStrategyPoiModel.mCoordinate = cityStrategyCoord
        } else {
            cityStrategyPoiModel.mCoordinate = poiItem.latlon
        }
        return cityStrategyPoiModel
    }

    /**
     * Gathers the legal hotel marker models and then the legal POI ones. When selectedIndex is
     * below 1 and isFirstHotelSelected holds, the hotel part stops after the fifth item; for
     * example, 10 hotels give 5 hotel models plus the POIs.
     */
    private fun getMarkerModels(selectedIndex: Int): List<CtripMapMarkerModel> {
        val markerModels: MutableList<CtripMapMarkerModel> = ArrayList()
        //酒店坐标加入模型
        val hotelListSize = hotelOverlayItems.size
        for (idx in 0 until hotelListSize) {
            val params = hotelOverlayItems[idx].getMarkerCompositeStyleParams()
            //兜底拦截非法经纬度，防止崩溃
            if (params?.first?.mCoordinate != null && HotelUtil.isLegalLocation(
                    params.first?.mCoordinate?.longitude.toString(),
                    params.first?.mCoordinate?.latitude.toString()
                )
            ) {
                markerModels.add(params!!.first!!)
            }
            // isFirstHotelSelected is evaluated only when idx reaches 4, and since the getter
            // clears selectedHotelFromMap it answers once per pass.
            if (selectedIndex < 1 && idx == 4 && isFirstHotelSelected) {
                break
            }
        }

        //poi 坐标加入模型
        for (i in poiOverlayItems.indices) {
            val params = poiOverlayItems[i].markerCompositeStyleParams
            //兜底拦截非法经纬度，防止崩溃
            if (params?.first?.mCoordinate != null && HotelUtil.isLegalLocation(
                    params.first?.mCoordinate?.longitude.toString(),
                    params.first?.mCoordinate?.latitude.toString()
                )
            ) {
                markerModels.add(params!!.first!!)
            }
        }
        return markerModels
    }

    /**
     * Starts with the user's position and then adds either every hotel (capped at five when
     * selectedIndex is negative and the first hotel is selected) or only the selected one.
     */
    private fun collectRoutePoints(selectedIndex: Int): List<CtripMapLatLng> {
        val routePointList: MutableList<CtripMapLatLng> = ArrayList()
        var hotelModel: CtripMapLatLng
        val myLocation = CtripMapLatLng()

        //主动地点定位
        var latitude = CTLocationUtil.getCachedLatitude()
        var longitude = CTLocationUtil.getCachedLongitude()
        // A valid cached location is stored so later calls have a fallback when the cache is
        // invalid.
        if (CTLocationUtil.isValidLocation(latitude, longitude)) {
            userLatitude = latitude
            userLongitude = longitude
            myLocation.setLatLng(
                CTLocationUtil.getCachedLatitude(),
                CTLocationUtil.getCachedLongitude()
            )
            // Location types map to the matching GeoType; any other value becomes UNKNOWN.
            myLocation.coordinateType = when (CTLocationUtil.getCachedCoordinateType()) {
                CTCoordinateType.UNKNOWN -> GeoType.UNKNOWN
                CTCoordinateType.GCJ02 -> GeoType.GCJ02
                CTCoordinateType.WGS84 -> GeoType.WGS84
                else -> GeoType.UNKNOWN
            }
            routePointList.add(myLocation)
        } else {
            // The stored position is used with the current cached coordinate type.
            if (CTLocationUtil.isValidLocation(userLatitude, userLongitude)) {
                myLocation.setLatLng(userLatitude, userLongitude)
                myLocation.coordinateType = when (CTLocationUtil.getCachedCoordinateType()) {
                    CTCoordinateType.UNKNOWN -> GeoType.UNKNOWN
                    CTCoordinateType.GCJ02 -> GeoType.GCJ02
                    CTCoordinateType.WGS84 -> GeoType.WGS84
                    else -> GeoType.UNKNOWN
                }
                routePointList.add(myLocation)
            }
            // The new fix only updates the stored fields for the next call; it does not refit the
            // map.
            CTLocationManager.getInstance()
                .startLocating(object : CTLocationListener() {
                    override fun onCoordinateSuccess(location: CTCoordinate2D?) {
                        super.onCoordinateSuccess(location)
                        if (location != null) {
                            userLatitude = location.latitude
                            userLongitude = location.longitude
                        }
                    }
                })
        }
        // An index outside hotelOverlayItems, including -1, means the region covers all hotels
        // rather than one.
        if (selectedIndex < 0 || hotelOverlayItems.size <= selectedIndex) {
            for (i in hotelOverlayItems.indices) {
                val params = hotelOverlayItems[i].getMarkerCompositeStyleParams()
                if (params?.first?.mCoordinate != null) {
                    hotelModel = params.first?.mCoordinate!!
                    routePointList.add(hotelModel)
                }
                if (selectedIndex < 0 && i == 4 && isFirstHotelSelected) {
                    break
                }
            }
        } else {
            //single route
            val params = hotelOverlayItems[selectedIndex].getMarkerCompositeStyleParams()
            if (params?.first?.mCoordinate != null) {
                hotelModel = params.first?.mCoordinate!!
                routePointList.add(hotelModel)
            }
        }
        return routePointList
    }

    /**
     * Compares the hotel chosen on the map, or the first overlay when none was chosen, with the
     * first row of the list, and returns the isHitB result of a domestic or overseas experiment
     * when they match. Reading it clears selectedHotelFromMap, and overseas lists with type-eight
     * filters return false.
     */
    private val isFirstHotelSelected: Boolean
        get() {
            if (hotelOverlayItems.isEmpty()) return false
            if (cacheBean?.hotelList?.isEmpty() == true) return false
            if (cacheBean != null && cacheBean.isOverseasHotel && MapBubbleHelper.instance.countTypeEightFilters(cacheBean) > 0) {
                return false
            }
            val selectedHotelId =
                if (activity.listFragment?.selectedHotelFromMap != null) activity.listFragment!!.selectedHotelFromMap?.hotelBasicInfo?.hotelID else hotelOverlayItems[0].getHotelInfo()?.hotelBasicInfo?.hotelID
            activity.listFragment?.selectedHotelFromMap = null
            val firstHotelId = cacheBean?.hotelList?.get(0)?.hotelBasicInfo?.hotelID
            if (firstHotelId == selectedHotelId) {
                val abtestType = if (cacheBean?.isOverseasHotel == true) HotelABTMaping.ABT_HTL_WLSXH
                else HotelABTMaping.ABT_HTL_WLSXG
                return abtestType.isHitB
            }
            return false
        }

    /**
     * Returns null for a null type or id, or when findSceneCenter finds no centre. The tag is type
     * followed by id, for example "8" and "123" give "8123", and clicks on the item are not
     * handled.
     */
    private fun createBusinessCenterItem(type: String?, id: String?): PoiMapOverlayItem? {
        if (type == null || id == null) return null

        val item = PoiMapOverlayItem()
        val basicCoordinate = MapBubbleHelper.instance.findSceneCenter(type, id, cacheBean)
        if (basicCoordinate != null) {
            item.latlon = basicCoordinate
            item.title = if (type == "8") "" else ""
            item.businessCenterTag = type + id
            item.needHandleClick = false
        } else {
            return null
        }
        return item
    }

    /**
     * Icon marker for the business centre, unselected, not counted and not redrawn on selection.
     */
    private fun createPoiMarkerModel(businessCenterItem: PoiMapOverlayItem): CtripMapMarkerModel {
        val poi = CtripMapMarkerModel()
        poi.mType = CtripMapMarkerModel.MarkerType.ICON
        poi.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        poi.mIconType = CtripMapMarkerModel.MarkerIconType.POI
        poi.mCoordinate = businessCenterItem.latlon
        poi.isSelected = false
        poi.updateViewWhileSelected = false
        poi.countFlag = false
        return poi
    }

    /**
     * Card marker paired with the icon above, with a grey action button and the item title.
     */
    private fun createCardMarkerModel(businessCenterItem: PoiMapOverlayItem): CtripMapMarkerModel {
        val card = CtripMapMarkerModel()
        card.mType = CtripMapMarkerModel.MarkerType.CARD
        card.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT
        card.mActionBtnBgColor = CtripMapMarkerModel.MarkerActionType.GREY
        card.mTitle = businessCenterItem.title
        card.mCoordinate = businessCenterItem.latlon
        card.countFlag = false
        card.updateViewWhileSelected = false
        return card
    }

    /**
     * Small POI icon used for the nearby place when it is not a business centre.
     */
    private fun createSmallPoiMarkerModel(businessCenterItem: PoiMapOverlayItem): CtripMapMarkerModel {
        val poi = CtripMapMarkerModel()
        poi.mType = CtripMapMarkerModel.MarkerType.ICON
        poi.mMarkerSize = CtripMapMarkerModel.MarkerSize.SMALL
        poi.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        poi.mCoordinate = businessCenterItem.latlon
        poi.isSelected = false
        poi.countFlag = false
        poi.updateViewWhileSelected = false
        poi.mIconType = CtripMapMarkerModel.MarkerIconType.POI
        return poi
    }

    /**
     * Small hotel icon whose title and colour come from the hotel; domestic hotels are converted
     * to BD09, with 0.0 used for any missing part, and overseas hotels keep the converted
     * position.
     */
    private fun createHotelMarkerModel(item: HotelMapOverlayItem): CtripMapMarkerModel {
        val hotelMarker = CtripMapMarkerModel()
        hotelMarker.mType = CtripMapMarkerModel.MarkerType.ICON
        hotelMarker.mIconType = CtripMapMarkerModel.MarkerIconType.HOTEL
        hotelMarker.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        hotelMarker.mMarkerSize = CtripMapMarkerModel.MarkerSize.SMALL
        hotelMarker.mTitle = HotelMapUtils2.getMarkerTitle(item.getHotelInfo(), cacheBean?.isOverseasHotel == true)
        hotelMarker.mMakerColorType = getMarkerColorType(item)
        val hotelInfo = item.getHotelInfo()
        if (hotelInfo != null && !hotelInfo.isOversea) {
            // 国内酒店坐标转换为BD09
            val latLng: LatLng? = item.getLatlon()?.convertBD02LatLng()
            val hotelCoord = CtripMapLatLng().apply {
                longitude = latLng?.longitude ?: 0.0; latitude = latLng?.latitude ?: 0.0; coordinateType = GeoType.BD09
            }
            hotelMarker.mCoordinate = hotelCoord
        } else {
            hotelMarker.mCoordinate = item.getLatlon()
        }
        return hotelMarker
    }

    /**
     * Style types 3 and 4 give a white marker; every other value gives the normal colour.
     */
    private fun getMarkerColorType(item: HotelMapOverlayItem): CtripMapMarkerModel.MarkerColorType {
        val styleType = HotelMapUtils2.getMarkerStyleType(item.getHotelInfo())
        return if (styleType != 3 && styleType != 4) CtripMapMarkerModel.MarkerColorType.NORMAL
        else CtripMapMarkerModel.MarkerColorType.WHITE
    }

    /**
     * Returns the page before the current one plus the current page, ten rows each, and an empty
     * list on bad bounds or error. Examples: position 0 gives page 1, rows 0 to 9; position 15
     * gives page 2, rows 0 to 19; position 20 counts as page 3, rows 10 to 29; with only 12 rows,
     * position 15 gives rows 0 to 11.
     */
    fun getHotelPage(originalPageList: ArrayList<WiseHotelInfoViewModel>): List<WiseHotelInfoViewModel>? {
        val pageList: MutableList<WiseHotelInfoViewModel> = ArrayList()
        try {
            if (CollectionUtils.isListEmpty(originalPageList)) return pageList
            // 每10条为一页，取当前位置的上一页和当前页
            var pageIndex = Math.ceil(currentPosition / 10.0).toInt()
            if (currentPosition % 10 == 0) {
                pageIndex++
            }
            var startIndex = 0
            if (pageIndex > 1) {
                startIndex = (pageIndex - 2) * 10
            }
            var endIndex = pageIndex * 10
            if (endIndex > originalPageList.size) {
                endIndex = originalPageList.size
            }
            if (startIndex < 0 || endIndex < startIndex || endIndex > originalPageList.size) {
                return pageList
            }
            pageList.addAll(originalPageList.subList(startIndex, endIndex))
            return pageList
        } catch (e: Exception) {
            val map = HashMap<String, Any>()
            map["source"] = "small_map_new"
            HotelActionLogUtil.logTrace("", map)
        }
        return pageList
    }

    /**
     * Clears the old marker and selects the new one when each index is in range, then checks
     * whether the hotel lies inside the visible strip and forces a fit around it when it does not.
     * The new index is stored even when it is out of range, such as -1.
     */
    private fun updateSelectedMarker(selectedIndex: Int) {
        if (this.selectedIndex == selectedIndex) return
        val count = hotelOverlayItems.size
        if (this.selectedIndex in 0..count - 1) {
            mapView?.updateMarkerSelectedStatus(this.selectedIndex, false)
        }
        if (selectedIndex in 0..count - 1) {
            mapView?.updateMarkerSelectedStatus(selectedIndex, true)
            val hotelModel = hotelOverlayItems[selectedIndex].getLatlon()
            if (hotelModel != null) {
                mapView?.isPolygonContainsPointV2(screenPolygon, hotelModel,
                    object : OnPolygonContainsPointResult {
                        override fun onResult(result: Boolean) {
                            // A hotel already inside the strip leaves the camera still; a failed
                            // check does nothing.
                            if (result) return
                            animateMapToRegion(selectedIndex, true)
                        }

                        override fun onFail(msg: String?) {

                        }
                    })
            }

        }
        this.selectedIndex = selectedIndex
    }

    /**
     * Rectangle covering the strip in screen pixels: with a 1080 px screen and expandedHeight 288
     * the corners are (0,0), (1080,0), (1080,288) and (0,288).
     */
    private val screenPolygon: List<Point>
        get() {
            val points: MutableList<Point> = ArrayList(4)
            val screenPosition = IntArray(2)
            val padding = 0
            points.add(Point(screenPosition[0] + padding, screenPosition[1] + padding))
            points.add(
                Point(
                    DeviceUtil.getScreenWidth() - padding,
                    screenPosition[1] + padding
                )
            )
            points.add(
                Point(
                    DeviceUtil.getScreenWidth() - padding,
                    screenPosition[1] + expandedHeight - padding
                )
            )
            points.add(
                Point(
                    screenPosition[0] + padding,
                    screenPosition[1] + expandedHeight - padding
                )
            )
            return points
        }

    /**
     * Non-forced calls act only while needsFit is set; forced calls come from a selection outside
     * the strip. Top padding is the map height above the strip in dp plus 15; for example, a map
     * measured at 1800 px, a strip of 288 px and 3 px per dp give 504 + 15 = 519.
     */
    private fun animateMapToRegion(selectedIndex: Int, force: Boolean) {
        if (!force && !needsFit) return
        val top = DensityUtil.px2dp((mapView?.measuredHeight ?: 0) - expandedHeight).toInt() + 15
        if (isMyLocationMode()) {
            // A forced fit follows the selected hotel, while a non-forced one passes -1 so all
            // hotels are included.
            val points = collectRoutePoints(if (force) selectedIndex else -1)
            mapView?.animateToRegion1(points, 20, 15, 20, top)
        } else if (!force && hasLocationFilter() && routePoints.isNotEmpty()) {
            mapView?.animateToRegion1(
                routePoints,
                20,
                15,
                20,
                top
            )
        } else if (force && poiOverlayItems.isNotEmpty()) {
            val models: MutableList<CtripMapLatLng> = ArrayList()
            for (item in poiOverlayItems) {
                item.latlon?.let {
                    models.add(it)
                }
            }

            val count = hotelOverlayItems.size
            if (selectedIndex in 0..count - 1) {
                val params = hotelOverlayItems[selectedIndex].getMarkerCompositeStyleParams()
                if (params?.first?.mCoordinate != null) {
                    models.add(params.first?.mCoordinate!!)
                }
            }
            mapView?.animateToRegion1(models, 20, 15, 20, top)
        } else if (!force && hasPoiOutFilters()) {
            val models: MutableList<CtripMapLatLng> = ArrayList()
            val count = hotelOverlayItems.size
            if (selectedIndex in 0..count - 1) {
                val params = hotelOverlayItems[selectedIndex].getMarkerCompositeStyleParams()
                if (params?.first?.mCoordinate != null
                    && HotelUtil.isLegalLocation(
                        params?.first?.mCoordinate?.longitude.toString(),
                        params?.first?.mCoordinate?.latitude.toString()
                    )
                ) {
                    models.add(params?.first?.mCoordinate!!)
                }
            }
            // 如果存在地标,地铁,就只包含这些,不包含其它城市攻略的坑位
            if (poiOverlayItems.isNotEmpty()) {
                for (item in poiOverlayItems) {
                    val itemParams = item?.markerCompositeStyleParams
                    if ((itemParams?.first?.mCoordinate != null && HotelUtil.isLegalLocation(
                            itemParams?.first?.mCoordinate?.longitude.toString(),
                            itemParams?.first?.mCoordinate?.latitude.toString()
                        ))
                    ) {
                        models.add(itemParams?.first?.mCoordinate!!)
                    }
                }
                mapView?.animateToRegion1(models, 100, 55, 100, top + 5)
            } else {
                for (item in cityStrategyOverlayItems) {
                    val itemParams = item?.markerCompositeStyleParams
                    if (itemParams?.first?.mCoordinate != null && HotelUtil.isLegalLocation(
                            itemParams?.first?.mCoordinate?.longitude.toString(),
                            itemParams?.first?.mCoordinate?.latitude.toString()
                        )
                    ) {
                        models.add(itemParams?.first?.mCoordinate!!)
                    }
                }
                mapView?.animateToRegion1(models, 100, 55, 100, top + 5)
            }
        } else if (force && hasPoiOutFilters()) {
            val models: MutableList<CtripMapLatLng> = ArrayList()
            val count = hotelOverlayItems.size
            if (selectedIndex in 0..count - 1) {
                val params = hotelOverlayItems[selectedIndex].getMarkerCompositeStyleParams()
                if (params?.first?.mCoordinate != null && HotelUtil.isLegalLocation(
                        params?.first?.mCoordinate?.longitude.toString(),
                        params?.first?.mCoordinate?.latitude.toString()
                    )
                ) {
                    models.add(params?.first?.mCoordinate!!)
                }
            }
            if (models.isNotEmpty()) {
                mapView?.animateToRegion1(models, 100, 55, 100, top + 5)
            }
        } else {
            // Default case: the hotel and POI marker models from getMarkerModels.
            val models: List<CtripMapMarkerModel> = getMarkerModels(selectedIndex)
            mapView?.animateToRegion(models, 20, 15, 20, top)
        }
        // Cleared after every branch, so one fit is used up even when a branch found nothing to
        // frame.
        needsFit = false
    }

    /**
     * Rebuilds every marker from the overlay lists: hotels first, then the nearby POI, then the
     * city-strategy cards, which keeps marker indices equal to hotelOverlayItems indices. The
     * extras keys are what onMarkerClick and indexOfHotelMarker look for.
     */
    private fun redrawMarkers(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        mapView?.cleanMarkers()
        val hotelCount = hotelOverlayItems.size

        //添加酒店气泡
        for (i in 0 until hotelCount) {
            val item: HotelMapOverlayItem = hotelOverlayItems[i]
            val data = Bundle()
            data.putSerializable("overlayItem", item)
            mapView?.addCompositeMarker(
                data, item.getMarkerCompositeStyleParams(), false,
                false, true, false,
                false
            )
        }

        //添加POI气泡
        val poiCount = poiOverlayItems.size
        for (i in 0 until poiCount) {
            val item: PoiMapOverlayItem = poiOverlayItems[i]
            val poiData = Bundle()
            poiData.putSerializable("", item)
            // A business centre uses its own bubble flag, show time and click flag; a plain POI
            // shows its bubble when it is the only POI item.
            if (item.isPoiOrBusinessCenterOverlay) mapView?.addCompositeMarker(
                poiData,
                item.markerCompositeStyleParams,
                item.needShowBubble,
                false,
                false,
                false,
                false,
                item.bubbleShowTime,
                item.needHandleClick
            ) else mapView?.addCompositeMarker(
                poiData,
                item.markerCompositeStyleParams,
                poiCount == 1,
                false,
                false,
                true
            )
        }

        //添加city strategy气泡
        val cityStrategyCount = cityStrategyOverlayItems.size
        for (i in 0 until cityStrategyCount) {
            val item: PoiMapOverlayItem = cityStrategyOverlayItems[i]
            val cityStrategyPOIData = Bundle()
            cityStrategyPOIData.putSerializable("cityStrategyPoiItem", item)
            mapView?.addCompositeMarker(
                cityStrategyPOIData,
                item.markerCompositeStyleParams
            )
        }
        // Brings the selected marker to the front; resetMapView passes -1.
        mapView?.setMarkerToTop(selectedIndex)
    }

    /**
     * Hidden first, then shown for each selected leaf that matches a poiOutFilters item; with
     * several matches the last one sets the logo and the click target.
     */
    private fun updateDetailLayout() {
        detailLayout?.visibility = View.GONE
        val commonFilterRoot = cacheBean?.hotelCommonFilterRoot
        val poiItems = cacheBean?.poiOutFilters
        if (commonFilterRoot == null || commonFilterRoot.selectedLeafNodes == null) return
        for (node in commonFilterRoot.selectedLeafNodes) {
            if (poiItems != null && poiItems.map { it.data.filterID }.contains(node.filterId)) {
                detailLayout?.let {
                    val textView =
                        it.findViewById<TextView?>(R.id.goto_detail_page_tv)
                    if (textView != null) {
                        // The logo loads asynchronously, and RoundedImageLoadListener receives the
                        // text view, node and items to fill it once the bitmap arrives.
                        CtripImageLoader.getInstance().loadBitmap(
                            poiItems.find { item ->
                                item.data.filterID == node.filterId
                            }?.extra?.poiLogo, RoundedImageLoadListener(
                                textView, node, this, poiItems
                            )
                        )
                        textView.text = ""
                    }
                }
                val detailPageLayout = detailLayout?.findViewById<RelativeLayout?>(R.id.goto_detail_page_rl)
                detailPageLayout?.setOnClickListener(
                    PoiDetailClickListener(node, this, poiItems)
                )
                detailLayout?.visibility = View.VISIBLE
                detailPageLayout?.background = HotelDrawableUtils.build_solid_radius("", 12f)
            }
        }
    }

    /**
     * An empty boundary removes any polyline left from an earlier filter; otherwise the boundary
     * is drawn 2 dp wide.
     */
    private fun updateOverlaysDrawRoute() {
        if (routePoints.isEmpty()) {
            mapView?.clearRouter()
        } else {
            mapView?.drawPolyline(
                routePoints,
                HotelColorCompat.parseColor(""),
                DeviceUtil.getPixelFromDip(2.0f),
                false, true
            )
        }
    }

    /**
     * Order matters: markers are redrawn with no selection, the boundary is drawn, the fit is
     * re-armed and run, and only then is the list synced.
     */
    private fun resetMapView() {
        redrawMarkers(-1)
        updateOverlaysDrawRoute()
        needsFit = true
        animateMapToRegion(0, force = false)
        scheduleDelayedScroll()
    }

    /**
     * Fakes an idle scroll 250 ms later so scrollRunnable selects the marker of the row now pinned
     * at the top.
     */
    private fun scheduleDelayedScroll() {
        val listview = activity.listView
        listview?.postDelayed({ onListScrolled(SCROLL_STATE_IDLE) }, 250L)
    }

    /**
     * Only an idle state schedules a sync, and a sync already pending is replaced; while more
     * results load, any pending sync is cancelled.
     */
    fun onListScrolled(scrollState: Int) {
        if (cacheBean == null) return
        if (!shouldShow()) return
        if (isLoadingMore) {
            handler.removeCallbacks(scrollRunnable)
            return
        }
        if (scrollState == SCROLL_STATE_IDLE) {
            handler.removeCallbacks(scrollRunnable)
            handler.postDelayed(scrollRunnable, refreshDelay)
        }
    }

    fun refresh() {
        scheduleRefresh()
    }

    /**
     * Stores the highlighted row in the adapter and posts the notify so it runs after the current
     * frame; -1 clears it, and errors are ignored.
     */
    private fun highlightListItem(adapterPosition: Int) {
        try {
            helper?.getAdapter()?.setTopMapFilterHightlightPos(adapterPosition)
            activity.listView?.post(NotifyAdapterRunnable(helper?.getSectionAdapterWrapper()))
        } catch (e: Exception) {
            //暂不打印
        }
    }

    /**
     * Adds the offset from getSectionStartPosition to the hotel row before scrolling; for example,
     * row 7 with an offset of 2 scrolls to position 9.
     */
    private fun scrollListToItem(position: Int) {
        val listView = activity.listView ?: return
        val sectionAdapterWrapper: HotelSectionedListAdapter?
        val adapter: HotelListAdapter?
        sectionAdapterWrapper = helper?.getSectionAdapterWrapper()
        adapter = helper?.getAdapter()
        if (sectionAdapterWrapper != null) {
            val sectionPosition = helper?.getSectionStartPosition(
                position, sectionAdapterWrapper
            ) ?: 0

            listView.post(ScrollToPositionRunnable(sectionPosition + position, adapter, this, position, listView))
        }
    }

    /**
     * The background step only claims the loading flag; the overlays are built in onPostExecute,
     * and drawing is done in finishLoading.
     */
    inner class HotelLoadTask : AsyncTask<ArrayList<WiseHotelInfoViewModel>, Void, Void>() {
        private var pendingList: ArrayList<WiseHotelInfoViewModel>? = null

        override fun onPreExecute() {
        }

        override fun doInBackground(vararg listViewModels: ArrayList<WiseHotelInfoViewModel>): Void? {
            // If an earlier load still holds the flag, pendingList stays null, so onPostExecute
            // skips the rebuild but still redraws from the existing lists.
            if (loading.compareAndSet(false, true)) {
                pendingList = listViewModels[0]
            }
            return null
        }

        override fun onPostExecute(o: Void?) {
            pendingList?.let { updateHotelList(it) }
            finishLoading(o)
        }

        /**
         * Keeps the flag held until the delayed redraw ends. The first run waits 200 ms because
         * animated starts true, and later runs post with no delay.
         */
        protected fun finishLoading(o: Void?) {
            loading.set(true)
            val delay = if (isAnimated()) 200L else 0L
            mapView?.postDelayed(object : Runnable {
                override fun run() {
                    resetMapView()
                    // From now on loads redraw without the initial wait.
                    animated = false
                    loading.set(false)
                }
            }, delay)
        }
    }
}
