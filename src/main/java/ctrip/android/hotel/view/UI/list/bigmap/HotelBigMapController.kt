/*
 * Drives the full-screen hotel list map: it decides whether the map shows aggregated zone bubbles
 * or single hotel price markers, builds overlay lists for both, draws them, and turns map gestures
 * into new searches. A touch sets mapTouched and records zoom levels, then onMapIdle debounces
 * through autoSearchHandler into queryMapBounds. That method converts five screen points to
 * coordinates, writes the visible rectangle and center into cacheBean and asks listFragment to
 * reload. runAutoSearch starts a MapSearchTask that rebuilds hotelOverlayItems, poiOverlayItems,
 * cityStrategyOverlayItems and the route lists on a worker thread, then draws them on the main
 * thread through showBigMapData, with searchRunning guarding the shared lists. Each method first
 * asks ASMUtils.getInterface for a handler under its own slot number and, when one exists,
 * forwards its arguments there and skips its own body.
 */
package ctrip.android.hotel.view.UI.list.bigmap

import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.BasicCoordinate
import ctrip.business.enumclass.BasicCoordinateTypeEnum
import ctrip.android.hotel.contract.model.HotelCommonFilterItem
import ctrip.android.hotel.contract.model.HotelScenarioModel
import ctrip.android.hotel.contract.model.RectangleCoordinate
import ctrip.android.hotel.contract.model.ZoneMapModel
import ctrip.android.hotel.framework.ab.HotelABTMaping
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList
import ctrip.android.hotel.framework.monitor.timestat.TimeStatManager
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelLocationUtils
import ctrip.android.hotel.view.UI.list.FilterSelectionTracker
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.HotelListUtils
import ctrip.android.hotel.view.UI.list.filter.map.MapBubbleHelper
import ctrip.android.hotel.view.UI.list.coupon.CouponReceiveInteractInterface
import ctrip.android.hotel.view.UI.list.map.bottomcard.MapLayoutHelper
import ctrip.android.hotel.view.UI.list.map.helper.HotelMapUtils2
import ctrip.android.hotel.view.UI.list.map.helper.MapApiStatsLogger
import ctrip.android.hotel.view.UI.list.map.presenter.HotelMapActionLogger
import ctrip.android.hotel.view.UI.list.map.view.HotelListUnitedMapView
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelMapOverlayItem
import ctrip.android.hotel.view.UI.list.map.viewmodel.PoiMapOverlayItem
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.UI.utils.HotelLogUtil
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelFastFilterRoot
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTGeoAddress
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.OnMapPointConvertedToCoordinateListener
import ctrip.android.map.model.MapType
import ctrip.android.map.model.Point
import ctrip.business.citylist.CityModel
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.StringUtil
import ctrip.geo.convert.GeoType

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Extends HotelListDataManager, which supplies cacheBean, activity, displayedHotels,
 * selectedIndex, selectedHotel and hasValidResult; this class only adds the map behaviour on top
 * of that shared list state.
 */
class HotelBigMapController(baseActivity: HotelListActivity, bean: HotelListCacheBean?) :
    HotelListDataManager(baseActivity, bean) {

    /**
     * Injected through setMapView; almost every drawing and gesture method is a no-op while it is
     * null, and isZoomAboveDefault and isZoomAboveInterest dereference it with !!, so they may
     * only run after onMapIdle has checked it.
     */
    private var mapView: HotelListUnitedMapView? = null
    /**
     * Created lazily in showMapPanel; runAutoSearch returns early until it exists, so the panel
     * must be shown once before any search can run.
     */
    private var smallMapController: MapBottomCardPresenter? = null
    /**
     * Found in initViews; its null state is what tells showMapPanel that the views have not been
     * looked up yet.
     */
    private var operateView: View? = null
    private var tipTextView: TextView? = null
    /**
     * How many combine-zone bubbles keep their title and may get a numbered hot flag; copied from
     * cacheBean in showMapPanel and also used by buildMarkersForFit to pick which bubbles the
     * camera fits.
     */
    private var zoneShowNum = 0

    /**
     * Both are created only by initCouponContainer; a null mapContainer makes the child-count
     * checks in initCouponEntry read as zero.
     */
    private var mapContainer: ViewGroup? = null
    private var couponContainer: LinearLayout? = null
    private var couponTextView: TextView? = null
    /**
     * Refreshed from cacheBean each time initCouponEntry runs; the click listener reads it through
     * getCouponScenarioModel at click time, so a later refresh is what the dialog shows.
     */
    private var couponScenarioModel: HotelScenarioModel? = null

    /**
     * Set to true when the coupon dialog asks the host page to refresh.
     */
    private var refreshing = false

    // ==================== 地图覆盖物 ====================
    private val hotelOverlayItems = arrayListOf<HotelMapOverlayItem>()
    /**
     * Filter, business-center, keyword and combine-zone bubbles; cleared in
     * buildSelectedFilterNodes, so that step must run before buildCombineZoneOverlays appends to
     * it.
     */
    private val poiOverlayItems = arrayListOf<PoiMapOverlayItem>()
    /**
     * Up to three suggested POIs from poiOutFilters that the user has not selected yet; their
     * markers carry the cityStrategyPoiItem key that onOverlayMarkerClick reads.
     */
    private val cityStrategyOverlayItems = arrayListOf<PoiMapOverlayItem>()
    /**
     * One polyline per zone for buildPriceRoutes; kept empty while routeDisabled is true.
     */
    private val routeLines: MutableList<List<CtripMapLatLng>> = ArrayList()
    /**
     * Border of the single selected zone, rebuilt in onPause and drawn by drawRoutes.
     */
    private val routePoints = arrayListOf<CtripMapLatLng>()

    // ==================== 搜索 ====================
    private val searchRunning = AtomicBoolean(false)
    /**
     * Only the latest task is kept; runAutoSearch cancels the previous one before replacing it.
     */
    private var searchTask: MapSearchTask? = null
    /**
     * Minimum zoom at which an idle map in zone mode triggers a hotel search; also the upper cap
     * in isZoomAboveInterest.
     */
    private var defaultZoomLevel = 14.5f

    // ==================== 筛选 ====================
    private val selectedFilterNodes = arrayListOf<FilterNode>()

    // ==================== 商圈 ====================
    private var businessCenterTag = ""
    /**
     * businessCenterTag decides whether a new business-center item wants a bubble while overlays
     * are built; lastBusinessCenterTag suppresses a repeat bubble while markers are drawn in
     * refreshMapMarkers.
     */
    private var lastBusinessCenterTag = ""

    // ==================== [尺寸] ====================
    private val windowHeight = DeviceUtil.getWindowRealSize()[1]
    /**
     * Screen size in pixels, read once at construction; queryMapBounds uses it with the offsets
     * below to find the visible map rectangle between the header and the bottom bar.
     */
    private val windowWidth = DeviceUtil.getWindowRealSize()[0]
    /**
     * Height of the bottom card area, converted from the dip value MapLayoutHelper reports.
     */
    private val headerHeight = DeviceUtil.getPixelFromDip(MapLayoutHelper.getCardHeight().toFloat())
    private val bottomBarHeight = DeviceUtil.getPixelFromDip(116F)
    private val topOffset = DeviceUtil.getPixelFromDip(44F)
    /**
     * Horizontal inset of the rectangle corners, so hotels hidden under the screen edges are not
     * searched.
     */
    private val sideOffset = DeviceUtil.getPixelFromDip(40F)

    // ==================== 自动搜索 Handler ====================
    private val selectMessageWhat = 1
    /**
     * Delay before queryMapBounds runs; each new schedule removes the pending message first, so
     * several idle events within 50 ms collapse into one search.
     */
    private val autoSearchDelay = 50L

    // ==================== 触摸状态 ====================
    private var mapTouched = false
    /**
     * -1 means no zoom has been recorded since the last search; onMapTouch fills it on ACTION_DOWN
     * and onPostExecute resets it.
     */
    private var lastZoomLevel = -1f
    /**
     * Center of the last searched area; handleMapCenter skips a search when the new center equals
     * it exactly.
     */
    private var lastLatitude = 0.0
    private var lastLongitude = 0.0
    /**
     * Zoom level seen at the first touch outside zone mode, kept across later touches until
     * showMapPanel resets it to -1 when the last request had no rectangle; isZoomChangedEnough and
     * isZoomAboveInterest measure zoom changes against it.
     */
    private var zoomBeforeTouch = -1f
    /**
     * Handler() binds to the looper of the thread that constructs this controller, so
     * queryMapBounds runs on that thread after the delay.
     */
    private val autoSearchHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // When ASMUtils returns a handler for this slot, the message goes to it and the local
            // body is skipped; every method below follows the same pattern with its own slot
            // number.
            if (ASMUtils.getInterface("", 1) != null) {
                ASMUtils.getInterface("", 1).accessFunc(
                    1,
                    arrayOf<Any?>(msg),
                    this as Any
                )
                return
            }
            // Only the auto-search message triggers a bounds query; other message codes are
            // ignored.
            if (msg?.what == selectMessageWhat) queryMapBounds()
        }
    }

    // ==================== 地图区域 & 镇域模式 ====================
    private var zoneMapActive = false
    /**
     * Constant true, so buildZoneRoutes always leaves routeLines empty and buildPriceRoutes
     * returns at its first check.
     */
    private val routeDisabled = true

    // ====================================================================
    // Public API
    // ====================================================================

    fun setMapView(mapView: HotelListUnitedMapView?) {
        if (ASMUtils.getInterface("", 2) != null) {
            ASMUtils.getInterface("", 2).accessFunc(
                2,
                arrayOf<Any?>(mapView),
                this as Any
            )
            return
        }
        this.mapView = mapView
    }

    fun getMapView(): HotelListUnitedMapView? {
        if (ASMUtils.getInterface("", 1) != null) return ASMUtils.getInterface(
            "",
            1
        ).accessFunc(1, arrayOf<Any>(), this as Any) as HotelListUnitedMapView?
        return mapView
    }

    fun getCouponScenarioModel(): HotelScenarioModel? {
        if (ASMUtils.getInterface("", 9) != null) return ASMUtils.getInterface(
            "",
            9
        ).accessFunc(9, arrayOf<Any>(), this as Any) as HotelScenarioModel?
        return couponScenarioModel
    }

    /**
     * Public setters let callers outside this class, such as the coupon dialog and MapSearchTask,
     * change state through the same dispatch slots as internal code.
     */
    fun setRefreshing(value: Boolean) {
        if (ASMUtils.getInterface("", 12) != null) {
            ASMUtils.getInterface("", 12).accessFunc(
                12,
                arrayOf<Any>((if (value) 1 else 0).toByte()),
                this as Any
            )
            return
        }
        refreshing = value
    }

    fun setMapTouched(value: Boolean) {
        if (ASMUtils.getInterface("", 20) != null) {
            ASMUtils.getInterface("", 20).accessFunc(
                20,
                arrayOf<Any>((if (value) 1 else 0).toByte()),
                this as Any
            )
            return
        }
        mapTouched = value
    }

    fun setLastZoomLevel(value: Float) {
        if (ASMUtils.getInterface("", 22) != null) {
            ASMUtils.getInterface("", 22).accessFunc(
                22,
                arrayOf<Any>(value),
                this as Any
            )
            return
        }
        lastZoomLevel = value
    }

    // ====================================================================
    // showMapPanel - 入口
    // ====================================================================
    fun showMapPanel() {
        // Entry point each time the map panel appears; the order matters because
        // needLoadMoreHotels may start a list load, and that decides whether the tip text and the
        // auto search run now or later.
        if (ASMUtils.getInterface("", 28) != null) {
            ASMUtils.getInterface("", 28).accessFunc(
                28,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        val needLoadMore = needLoadMoreHotels()
        // Views are looked up only once; later calls reuse operateView.
        if (operateView == null) initViews()
        // While a gesture is still in progress, the panel keeps its current state rather than
        // resetting selection and markers under the user's finger.
        if (mapTouched) return
        handleCityChange()
        zoneShowNum = cacheBean?.zoneShowNum ?: 0
        // Called for its side effect of rebuilding routePoints, the border of a single selected
        // zone, before markers are drawn.
        onPause()
        operateView?.visibility = View.VISIBLE
        val hasNoRectangle =
            (cacheBean?.lastSuccessRequest?.rectangleCoordinate?.size ?: 0) == 0
        val isMapSearch = isMapSearchMode()
        // A zone map or a request without a visible rectangle has no hotel to keep selected, so
        // the card selection is dropped.
        if (isMapSearch || hasNoRectangle) setSelectedHotel(null)
        // Without a rectangle the next touch records a fresh zoomBeforeTouch baseline.
        if (hasNoRectangle) zoomBeforeTouch = -1f
        // Restores the hotel chosen earlier on the map, saved by selectMarker in cacheBean.
        updateDisplayedHotels(cacheBean?.smallMapSelectedHotelInfo)
        if (!needLoadMore) updateTipText()

        val couponABT =
            if (cacheBean?.isOverseasHotel() == true) HotelABTMaping.ABT_HOI_KSCLQ else HotelABTMaping.ABT_HOD_KSCLQ
        // The coupon entry depends on an A/B result chosen by whether the hotel is overseas.
        if (couponABT.isHitB()) initCouponEntry()

        if (smallMapController == null) {
            smallMapController = MapBottomCardPresenter(
                activity,
                cacheBean,
                this,
                R.id.hotel_list_map_container,
                selectedIndex
            )
        }
        // Hook from HotelListDataManager, called after the bottom card presenter exists so it can
        // reach it.
        onMapPanelShown()

        // Searching needs a loaded map for coordinate conversion; when more hotels are loading,
        // that load is left to finish first.
        if (mapView?.isMapLoaded() == true && !needLoadMore) runAutoSearch()
    }

    /**
     * Returns true only after asking the list fragment to load more. Example: hasMoreHotel true,
     * 12 hotels cached and hotelTotal 50, so 12 < 50 and 12 < 20 and a load starts; with 20
     * cached, the 20-hotel cap returns false.
     */
    private fun needLoadMoreHotels(): Boolean {
        if (ASMUtils.getInterface("", 29) != null) return ASMUtils.getInterface(
            "",
            29
        ).accessFunc(29, arrayOf<Any>(), this as Any) as Boolean
        // Zone bubble mode shows no hotel list, so loading more would be wasted.
        if (isMapSearchMode()) return false
        if (cacheBean == null || !cacheBean!!.hasMoreHotel) return false
        if ((cacheBean?.hotelList?.size ?: 0) >= cacheBean!!.hotelTotal ||
            (cacheBean?.hotelList?.size ?: 0) >= 20
        ) return false
        activity.listFragment?.loadMoreWhenFirstToMap()
        return true
    }

    /**
     * Switches the search city to the city of the first hotel when the map has been moved into
     * another city. Example: cityModel has cityID 1, the first hotel has cityID 2 and a rectangle
     * is set, so a toast names the new city and the filter tree is rebuilt for city 2.
     */
    private fun handleCityChange() {
        if (ASMUtils.getInterface("", 30) != null) {
            ASMUtils.getInterface("", 30).accessFunc(
                30,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        val mapCity = buildCityFromHotelList()
        // No city can be read from an empty hotel list, and without a map rectangle the results
        // did not come from panning, so nothing changes.
        if (mapCity.cityID <= 0 || cacheBean?.rectangleCoordinate == null) return
        val currentCityId = cacheBean?.cityModel?.cityID ?: 0
        if (currentCityId == mapCity.cityID) return
        HotelUtils.showToast(String.format("当前已切换至%s市", mapCity.cityName))
        cacheBean?.isFromLocation = false
        cacheBean?.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER
        cacheBean?.cityModel = mapCity
        cacheBean?.cityModelForCityList = HotelModelForCityList().apply {
            cityModel = cacheBean?.cityModel as? CityModel
        }
        // Out filters are saved before the filter root is replaced and reattached afterwards, so
        // they survive the city change.
        val outFilters = cacheBean?.outFilters
        cacheBean?.run {
            hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(
                hotelCommonFilterRoot,
                cacheBean?.cityModel
            )
        }
        cacheBean?.hotelCommonFilterRoot?.outFilters = outFilters
        // The fast filter root is closed and reopened so it rebuilds its state against the new
        // city's tree.
        val fastRoot = cacheBean?.hotelCommonFilterRoot?.getVirtualFilterRoot("filter_root_fast")
        if (fastRoot is HotelFastFilterRoot) {
            fastRoot.close()
            fastRoot.open(null)
        }
        // The tracker is built over the new root; keeping the old one would track nodes from the
        // previous city's tree.
        cacheBean?.hotelFilterPrepositionHelper = FilterSelectionTracker(
            cacheBean?.hotelCommonFilterRoot
        )
        (activity as? HotelListActivity)?.listFragment?.refreshAllFilterBar()
    }

    /**
     * Reads city id, name and region from the first cached hotel only; with an empty list nothing
     * is copied.
     */
    private fun buildCityFromHotelList(): HotelCity {
        if (ASMUtils.getInterface("", 31) != null) return ASMUtils.getInterface(
            "",
            31
        ).accessFunc(31, arrayOf<Any>(), this as Any) as HotelCity
        val city = HotelCity()
        if (!CollectionUtils.isListEmpty(cacheBean?.hotelList)) {
            city.cityID = cacheBean?.hotelList?.get(0)?.hotelBasicInfo?.cityID ?: 0
            city.cityName = cacheBean?.hotelList?.get(0)?.hotelBasicInfo?.cityName ?: ""
            // hotelDataType 2 maps to the Global country enum, any other value to Domestic.
            city.countryEnum =
                if (cacheBean?.hotelList?.get(0)?.hotelBasicInfo?.hotelDataType == 2) CityModel.CountryEnum.Global
                else CityModel.CountryEnum.Domestic
        }
        return city
    }

    /**
     * Chooses between two rules for showing zone bubbles by A/B result; under the new rule the
     * call also updates zoneMapActive, so even a read changes state.
     */
    fun isMapSearchMode(): Boolean {
        if (ASMUtils.getInterface("", 32) != null) return ASMUtils.getInterface(
            "",
            32
        ).accessFunc(32, arrayOf<Any>(), this as Any) as Boolean
        return if (isNewZoneAbtHit()) resolveZoneMapState()
        else shouldShowZoneOnMove()
    }

    /**
     * Overseas and domestic hotels use separate A/B keys for the new zone rule.
     */
    private fun isNewZoneAbtHit(): Boolean {
        if (ASMUtils.getInterface("", 33) != null) return ASMUtils.getInterface(
            "",
            33
        ).accessFunc(33, arrayOf<Any>(), this as Any) as Boolean
        val abt = if (cacheBean?.isOverseasHotel() == true) HotelABTMaping.ABT_HTL_HJHSD
        else HotelABTMaping.ABT_HTL_JHSD
        return abt.isHitB()
    }

    /**
     * Older rule: zone bubbles show when the zone data exist, nothing but type 17 or 29 filters is
     * selected, the search is not location based, there is no valid hotel result and no POI out
     * filter, and either the zoom dropped or no rectangle was searched yet.
     */
    private fun shouldShowZoneOnMove(): Boolean {
        if (ASMUtils.getInterface("", 34) != null) return ASMUtils.getInterface(
            "",
            34
        ).accessFunc(34, arrayOf<Any>(), this as Any) as Boolean
        val currentZoom = mapView?.getLastMapZoom() ?: 0f
        // Example: lastZoomLevel 15 recorded at touch and the map now at 13, with the zoom switch
        // enabled and no touch pending, gives true because 13 < 13.5 and 13 differs from 15.
        val zoomDecreased = !mapTouched
                && lastZoomLevel != -1f
                && currentZoom < 13.5f
                && lastZoomLevel != currentZoom
                && isZoomSwitchEnabled()
        return cacheBean != null
                && cacheBean!!.needShowZoneMap
                && !CollectionUtils.isListEmpty(cacheBean?.zoneInfos)
                && !hasNonDefaultFilter()
                && !cacheBean!!.isFromLocation
                && !hasValidResult
                && !hasPoiOutFilters()
                && (zoomDecreased || !hasRectangleCoordinate(cacheBean))
    }

    /**
     * New rule: after a large enough zoom-out only the looser hasZoneInfosForCard test applies;
     * otherwise checkZoneMapVisible runs with false, so it also needs that no rectangle was
     * searched.
     */
    private fun resolveZoneMapState(): Boolean {
        if (ASMUtils.getInterface("", 35) != null) return ASMUtils.getInterface(
            "",
            35
        ).accessFunc(35, arrayOf<Any>(), this as Any) as Boolean
        val zoomIncreasedEnough = !mapTouched
                && isZoomChangedEnough()
                && isZoomSwitchEnabled()
        zoneMapActive =
            if (zoomIncreasedEnough) hasZoneInfosForCard() else checkZoneMapVisible(
                zoomIncreasedEnough
            )
        return zoneMapActive
    }

    /**
     * True only when the zoom went down since the touch began. Example: zoomBeforeTouch 12.3
     * rounds to 12, plus 0.5 gives 12.5, and a current zoom of 10.4 is 2.1 below, which exceeds 2,
     * so it returns true.
     */
    private fun isZoomChangedEnough(): Boolean {
        if (ASMUtils.getInterface("", 36) != null) return ASMUtils.getInterface(
            "",
            36
        ).accessFunc(36, arrayOf<Any>(), this as Any) as Boolean
        val currentZoom = mapView?.getLastMapZoom() ?: 0f
        if (lastZoomLevel > currentZoom) {
            // From a start above 14.5, only dropping below 13.5 counts, whatever the distance.
            if (zoomBeforeTouch > 14.5) {
                return currentZoom < 13.5
            }
            return zoomBeforeTouch.roundToLong().toDouble() + 0.5 - currentZoom > 2.0
        }
        return false
    }

    /**
     * Same data checks as checkZoneMapVisible, but ignores isFromLocation and the rectangle and
     * also ignores filters tagged with scenario 3.
     */
    private fun hasZoneInfosForCard(): Boolean {
        if (ASMUtils.getInterface("", 37) != null) return ASMUtils.getInterface(
            "",
            37
        ).accessFunc(37, arrayOf<Any>(), this as Any) as Boolean
        return cacheBean != null
                && cacheBean!!.needShowZoneMap
                && !CollectionUtils.isListEmpty(cacheBean?.zoneInfos)
                && !hasNonDefaultFilterInScenario()
                && !hasValidResult
                && !hasPoiOutFilters()
    }

    private fun checkZoneMapVisible(zoomIncreasedEnough: Boolean): Boolean {
        if (ASMUtils.getInterface("", 38) != null) return ASMUtils.getInterface(
            "",
            38
        ).accessFunc(38, arrayOf<Any>((if (zoomIncreasedEnough) 1 else 0).toByte()), this as Any) as Boolean
        return cacheBean != null
                && cacheBean!!.needShowZoneMap
                && !CollectionUtils.isListEmpty(cacheBean?.zoneInfos)
                && !hasNonDefaultFilter()
                && !cacheBean!!.isFromLocation
                && !hasValidResult
                && !hasPoiOutFilters()
                && (zoomIncreasedEnough || !hasRectangleCoordinate(cacheBean))
    }

    /**
     * True when any selected leaf node has a filter type other than 17 or 29; a node without data
     * also counts, because its null type differs from both.
     */
    private fun hasNonDefaultFilter(): Boolean {
        if (ASMUtils.getInterface("", 39) != null) return ASMUtils.getInterface(
            "",
            39
        ).accessFunc(39, arrayOf<Any>(), this as Any) as Boolean
        val nodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        if (nodes.isNullOrEmpty()) return false
        for (node in nodes) {
            val filterType = (node.data as FilterViewModelData?)?.realData?.data?.type
            if (filterType != "17" && filterType != "29") return true
        }
        return false
    }

    /**
     * Like hasNonDefaultFilter, but a node whose scenarios list contains 3 is also ignored.
     */
    private fun hasNonDefaultFilterInScenario(): Boolean {
        if (ASMUtils.getInterface("", 40) != null) return ASMUtils.getInterface(
            "",
            40
        ).accessFunc(40, arrayOf<Any>(), this as Any) as Boolean
        val nodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        if (nodes.isNullOrEmpty()) return false
        for (node in nodes) {
            val filterType = (node.data as FilterViewModelData?)?.realData?.data?.type
            val scenarios = (node.data as FilterViewModelData?)?.realData?.extra?.scenarios
            if (filterType != "17" && filterType != "29" && !(scenarios?.contains("3") ?: false)) return true
        }
        return false
    }

    // ====================================================================
    // Tip 文本 & UI 初始化
    // ====================================================================
    private fun updateTipText() {
        if (ASMUtils.getInterface("", 41) != null) {
            ASMUtils.getInterface("", 41).accessFunc(
                41,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        // The tip is shown on every call, even when its text ends up empty.
        tipTextView?.visibility = View.VISIBLE
        // In zone mode the tip is a fixed hint to zoom in or tap a zone marker instead of a hotel
        // count.
        if (isMapSearchMode()) {
            tipTextView?.text = "放大地图或点击区域标识，展示酒店"
        } else if (CollectionUtils.isListEmpty(displayedHotels)) {
            setTipText("")
        } else {
            setTipText(buildTipText())
        }
    }

    /**
     * Builds an area prefix followed by a count. Example: hotelTotal 120 and 20 displayed gives
     * the total, the phrase for hotels showing the first, then 20; with 20 of 20 only the
     * displayed count is appended.
     */
    private fun buildTipText(): String {
        if (ASMUtils.getInterface("", 42) != null) return ASMUtils.getInterface(
            "",
            42
        ).accessFunc(42, arrayOf<Any>(), this as Any) as String
        val sb = StringBuilder()
        val total = cacheBean?.hotelTotal ?: 0
        val displayed = displayedHotels?.size
        var filterInfo: String? = FilterUtils.getSelectFilterDisPlayInfo(cacheBean?.hotelCommonFilterRoot)
        // For subListType 4 with a current position, the position remark replaces the selected
        // filter text.
        if (cacheBean?.relatedCityInfoModel?.subListType == 4
            && cacheBean?.currentPositionModel != null
        ) {
            filterInfo = cacheBean?.currentPositionModel?.positionRemark
        }
        // A related-city address takes priority over the filter text, and only the filter text
        // gets a trailing space.
        val cityInfo = buildRelatedCityAddress()
        if (cityInfo != null) sb.append(cityInfo)
        else if (!TextUtils.isEmpty(filterInfo)) {
            sb.append("" + filterInfo)
            sb.append(" ")
        }
        // displayed is null when displayedHotels is null; it then counts as 0 in the comparison
        // but is appended as text.
        if ((displayed ?: 0) >= total) {
            sb.append("" + displayed + "")
        } else {
            sb.append("" + total + "家酒店，展示前" + displayed + "")
        }
        return sb.toString()
    }

    /**
     * Splits the address on the pipe character after dropping trailing empty parts, and joins
     * fields according to subListType only when the part count matches. Example: type 2 with A|B|C
     * gives A,B; types 1, 3 or 5 with A|B| drop the empty end to two parts and give A,B; any other
     * count returns null.
     */
    private fun buildRelatedCityAddress(): String? {
        if (ASMUtils.getInterface("", 43) != null) return ASMUtils.getInterface(
            "",
            43
        ).accessFunc(43, arrayOf<Any>(), this as Any) as String?
        if (StringUtil.emptyOrNull(cacheBean?.relatedCityInfoModel?.pOIAddressInfo)) return null
        val parts = cacheBean?.relatedCityInfoModel?.pOIAddressInfo?.split("|")
            ?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        var result: String? = null
        // subListType 决定地址段的拼接方式
        when (cacheBean?.relatedCityInfoModel?.subListType) {
            4 -> if (parts?.size == 1) result = parts[0]
            2 -> if (parts?.size == 3) result = "${parts[0]},${parts[1]}"
            6 -> if (parts?.size == 3) result = parts[2]
            1, 3, 5 -> if (parts?.size == 2) result = "${parts[0]},${parts[1]}"
        }
        return result
    }

    /**
     * Fills the {0} slot of the text with the related city placeholder, if one is set.
     */
    private fun setTipText(text: String) {
        if (ASMUtils.getInterface("", 44) != null) {
            ASMUtils.getInterface("", 44).accessFunc(
                44,
                arrayOf<Any?>(text),
                this as Any
            )
            return
        }
        val placeHolder = cacheBean?.relatedCityInfoModel?.placeHolder ?: ""
        if (StringUtil.emptyOrNull(placeHolder)) {
            tipTextView?.text = text
            return
        }
        tipTextView?.text = text.replace("{0}", placeHolder)
    }

    /**
     * Looked up once from the activity layout and reused by every later showMapPanel call.
     */
    private fun initViews() {
        if (ASMUtils.getInterface("", 45) != null) {
            ASMUtils.getInterface("", 45).accessFunc(
                45,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        operateView = activity.findViewById(R.id.fl_big_map_operate)
        tipTextView = operateView?.findViewById(R.id.tv_big_map_top_tips)
        tipTextView?.background = HotelDrawableUtils.build_solid_radius("", 14f)
    }

    /**
     * Adds the coupon button to the map only once; a missing scenario model instead removes every
     * child of mapContainer.
     */
    private fun initCouponEntry() {
        if (ASMUtils.getInterface("", 46) != null) {
            ASMUtils.getInterface("", 46).accessFunc(
                46,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        couponScenarioModel = cacheBean?.couponScenarioModel
        if (couponScenarioModel == null) {
            if ((mapContainer?.childCount ?: 0) > 0) mapContainer?.removeAllViews()
            return
        }
        // Any child already in the container means the entry exists, so the build and its show log
        // are skipped.
        if ((mapContainer?.childCount ?: 0) > 0) return

        val showCommonLog: MutableMap<String, String> = HashMap()
        HotelActionLogUtil.logTrace(
            if (cacheBean?.isOverseasHotel() == true) "c_htl_app_oversea_listmap_coupons_show" else "c_htl_app_inland_listmap_coupons_show",
            showCommonLog
        )

        // The container is created on first use; it also sets mapContainer, so later child-count
        // checks see real children.
        if (couponContainer == null) initCouponContainer()

        // The label shows the coupon icon above its text, with 4 dip between them.
        couponTextView = TextView(activity)
        couponTextView?.text = ""
        couponTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(10F).toFloat())
        couponTextView?.setTextColor(HotelColorCompat.parseColor(""))
        couponTextView?.gravity = Gravity.CENTER
        val icon = activity.getDrawable(R.drawable.ic_map_top_coupon)
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        couponTextView?.setCompoundDrawables(null, icon, null, null)
        couponTextView?.compoundDrawablePadding = DeviceUtil.getPixelFromDip(4F)

        val entryView = LinearLayout(activity)
        entryView.gravity = Gravity.CENTER
        // Each click logs, then opens the coupon dialog with the latest scenario model read
        // through the getter.
        entryView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ASMUtils.getInterface("", 1) != null) {
                    ASMUtils.getInterface("", 1).accessFunc(
                        1,
                        arrayOf<Any?>(v),
                        this as Any
                    )
                    return
                }
                HotelActionLogUtil.logCode(
                    if (cacheBean?.isOverseasHotel() == true) "c_htl_app_oversea_listmap_coupons_click"
                    else "c_htl_app_inland_listmap_coupons_click"
                )
                HotelListUtils.showCouponReceiveDialog(
                    activity,
                    cacheBean?.isOverseasHotel() == true,
                    getCouponScenarioModel()?.hotelCouponsFlow?.receiveTitle,
                    getCouponScenarioModel()?.hotelCouponsFlow?.hotelCouponList,
                    getCouponScenarioModel()?.hotelCouponsFlow?.rewardReceival,
                    null,
                    object : CouponReceiveInteractInterface {
                        override fun requestRefreshHostPage() {
                            if (ASMUtils.getInterface(
                                    "",
                                    2
                                ) != null
                            ) {
                                ASMUtils.getInterface(
                                    "",
                                    2
                                ).accessFunc(2, arrayOf<Any>(), this as Any)
                                return
                            }
                            // When the dialog asks for a host refresh, the controller only records
                            // it in refreshing.
                            setRefreshing(true)
                        }

                        // Coupon info refresh has no local work beyond the dispatch check.
                        override fun requestRefreshCouponInfo() {
                            if (ASMUtils.getInterface(
                                    "",
                                    1
                                ) != null
                            ) {
                                ASMUtils.getInterface(
                                    "",
                                    1
                                ).accessFunc(1, arrayOf<Any>(), this as Any)
                                return
                            }
                        }
                    },
                    null,
                    null
                )
            }
        })
        entryView.addView(couponTextView, LinearLayout.LayoutParams(-2, -2))
        // Index 0 keeps the coupon entry first in the vertical container; it is 50 dip high and as
        // wide as the container.
        couponContainer?.addView(entryView, 0, LinearLayout.LayoutParams(-1, DeviceUtil.getPixelFromDip(50F)))
    }

    /**
     * Builds a 40 dip wide column pinned to the top right of the map container with 12 dip margins
     * and rounded, clipped corners.
     */
    private fun initCouponContainer() {
        if (ASMUtils.getInterface("", 47) != null) {
            ASMUtils.getInterface("", 47).accessFunc(
                47,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        mapContainer = activity.findViewById<View>(R.id.hotel_list_map_container) as? RelativeLayout
        couponContainer = LinearLayout(activity)
        couponContainer?.orientation = LinearLayout.VERTICAL
        couponContainer?.gravity = Gravity.CENTER_HORIZONTAL
        val containerParams =
            RelativeLayout.LayoutParams(DeviceUtil.getPixelFromDip(40F), -2)
        // Rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT.
        containerParams.addRule(11)
        containerParams.topMargin = DeviceUtil.getPixelFromDip(12F)
        containerParams.rightMargin = DeviceUtil.getPixelFromDip(12F)
        couponContainer?.layoutParams = containerParams
        couponContainer?.background = HotelDrawableUtils.build_solid_radius("", 4.0f)
        couponContainer?.clipToOutline = true
        mapContainer?.addView(couponContainer)
    }

    /**
     * Returns the map to a clean state when it is left: no recorded zoom, no pending touch, no
     * screen-search flag, no selection, markers and routes removed.
     */
    fun resetMapState() {
        if (ASMUtils.getInterface("", 48) != null) {
            ASMUtils.getInterface("", 48).accessFunc(
                48,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        lastZoomLevel = -1f
        mapTouched = false
        cacheBean?.isSearchMapCurrentScreen = false
        operateView?.visibility = View.GONE
        selectHotel(null)
        mapView?.cleanMarkers()
        mapView?.clearRouter()
        // Drops zone data that belong to another city so they are not shown after a city change.
        clearStaleZoneInfos()
    }

    private fun clearStaleZoneInfos() {
        if (ASMUtils.getInterface("", 49) != null) {
            ASMUtils.getInterface("", 49).accessFunc(
                49,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        val cityId = cacheBean?.cityModel?.cityID ?: 0
        // Clears only when the current city id is known and differs from the city the zone data
        // were loaded for.
        if (cityId == 0 || cacheBean == null || cityId == cacheBean!!.zoneInfoCityId) return
        cacheBean?.zoneInfos?.clear()
    }

    // ====================================================================
    // Map callbacks
    // ====================================================================
    fun onMapTouchUp(zoomLevel: Float) {
        // Touch-up only writes a debug log; searching waits for the map to go idle.
        if (ASMUtils.getInterface("", 50) != null) {
            ASMUtils.getInterface("", 50).accessFunc(
                50,
                arrayOf<Any>(zoomLevel),
                this as Any
            )
            return
        }
        HotelLogUtil.debugLog("mapdev", "on map touch up level: $zoomLevel")
    }

    /**
     * Runs when the camera stops; it only acts after a user touch and while no search is drawing,
     * and it clears mapTouched so the same gesture never searches twice.
     */
    fun onMapIdle(center: CtripMapLatLng?) {
        if (ASMUtils.getInterface("", 51) != null) {
            ASMUtils.getInterface("", 51).accessFunc(
                51,
                arrayOf<Any?>(center),
                this as Any
            )
            return
        }
        if (mapView == null || searchRunning.get() || !mapTouched) return
        val isNewZoneAbt = isNewZoneAbtHit()
        // In zone mode a search starts only when the user has zoomed in far enough for hotel
        // markers; outside zone mode any finished gesture searches the new area.
        if (if (isNewZoneAbt) zoneMapActive else isMapSearchMode()) {
            if (if (isNewZoneAbt) isZoomAboveInterest() else isZoomAboveDefault()) {
                scheduleAutoSearch()
            }
        } else {
            scheduleAutoSearch()
        }
        mapTouched = false
    }

    /**
     * Uses the map's last zoom directly, so mapView must be non-null, as onMapIdle checks.
     */
    private fun isZoomAboveDefault(): Boolean {
        if (ASMUtils.getInterface("", 52) != null) return ASMUtils.getInterface(
            "",
            52
        ).accessFunc(52, arrayOf<Any>(), this as Any) as Boolean
        return mapView!!.getLastMapZoom() >= defaultZoomLevel
    }

    /**
     * Threshold for leaving zone mode, derived from the pre-touch zoom. Example: zoomBeforeTouch
     * 16.7 rounds to 17, minus 0.5 gives 16.5, capped at 14.5, so the map must reach 14.5;
     * zoomBeforeTouch 13.2 gives 12.5, raised to the 13.5 floor.
     */
    private fun isZoomAboveInterest(): Boolean {
        if (ASMUtils.getInterface("", 53) != null) return ASMUtils.getInterface(
            "",
            53
        ).accessFunc(53, arrayOf<Any>(), this as Any) as Boolean
        val currentZoom = mapView!!.getLastMapZoom()
        return if (zoomBeforeTouch > 0) {
            currentZoom >= min(
                max(zoomBeforeTouch.roundToLong().toFloat() - 0.5f, 13.5f),
                defaultZoomLevel
            )
        } else {
            currentZoom >= defaultZoomLevel
        }
    }

    /**
     * Dismisses the selected hotel unless the bottom card refuses to close.
     */
    fun clearSelection() {
        if (ASMUtils.getInterface("", 54) != null) {
            ASMUtils.getInterface("", 54).accessFunc(
                54,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        if (smallMapController?.canDismissCard() == false) return
        // -1 selects no marker, so selectMarker only restores the colour of the old one.
        selectMarker(-1)
        selectHotel(null)
    }

    /**
     * Keeps the data manager, the bottom card and the card's visibility in step; a null hotel
     * hides the card.
     */
    private fun selectHotel(hotel: WiseHotelInfoViewModel?) {
        if (ASMUtils.getInterface("", 55) != null) {
            ASMUtils.getInterface("", 55).accessFunc(
                55,
                arrayOf<Any?>(hotel),
                this as Any
            )
            return
        }
        setSelectedHotel(hotel)
        smallMapController?.bindSelectedHotel(hotel)
        if (selectedHotel == null) smallMapController?.hideCard()
    }

    // ====================================================================
    // Map touch
    // ====================================================================
    fun onMapTouch(event: MotionEvent?) {
        // Any touch marks a gesture so that onMapIdle and showMapPanel react to it. On ACTION_DOWN
        // the current zoom is recorded, and zoomBeforeTouch is set only on the first touch outside
        // zone mode.
        if (ASMUtils.getInterface("", 56) != null) {
            ASMUtils.getInterface("", 56).accessFunc(
                56,
                arrayOf<Any?>(event),
                this as Any
            )
            return
        }
        mapTouched = true
        if (event?.action == MotionEvent.ACTION_DOWN) {
            lastZoomLevel = mapView?.getLastMapZoom() ?: -1f
            if (!zoneMapActive && zoomBeforeTouch < 0) {
                zoomBeforeTouch = lastZoomLevel
            }
        }
    }

    // ====================================================================
    // Auto search
    // ====================================================================
    private fun scheduleAutoSearch() {
        // Starts the auto-search timer and replaces any pending search message with a fresh 50 ms
        // one; onPostExecute ends the timer after drawing.
        if (ASMUtils.getInterface("", 57) != null) {
            ASMUtils.getInterface("", 57).accessFunc(
                57,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        val timeStat = TimeStatManager.getStat(TimeStatManager.KEY_LIST_MAP_AUTO_SEARCH)
        timeStat.setCode("")
        timeStat.setStart()
        timeStat.setInvalidate(false)
        timeStat.setReadyToRecord(true)
        autoSearchHandler.removeMessages(selectMessageWhat)
        autoSearchHandler.sendEmptyMessageDelayed(selectMessageWhat, autoSearchDelay)
    }

    /**
     * Returns true, after showing an error and resetting the filter group, when the new center
     * lies on the other side of the overseas boundary from where the map started; the caller then
     * skips the search.
     */
    private fun checkOverseaLocation(latitude: Double, longitude: Double): Boolean {
        if (ASMUtils.getInterface("", 58) != null) return ASMUtils.getInterface(
            "",
            58
        ).accessFunc(
            58,
            arrayOf<Any>(latitude as Any, longitude as Any),
            this as Any
        ) as Boolean
        val wasOversea = mapView?.initialMapOverseaStatus == true
        val isOversea = HotelLocationUtils.isOverseaLocation(CTCoordinate2D(longitude, latitude))
        // Either direction of crossing counts: domestic to overseas or overseas to domestic.
        if (wasOversea && !isOversea || !wasOversea && isOversea) {
            HotelUtils.showErrorDialog(
                activity.supportFragmentManager,
                null,
                activity as CtripBaseActivity,
                "跑的太远啦！可以在查询页选择城市再进行查询哦。",
                "HotelListActivity"
            )
            cacheBean?.hotelCommonFilterRoot?.resetFilterGroup()
            return true
        }
        return false
    }

    /**
     * Replaces any running search task with a new one for the current selectedIndex. After a
     * screen search, which sets isSearchMapCurrentScreen, the task gets currentScreen false, so
     * the camera is not moved to fit the results; the flag is then cleared for the next run.
     */
    fun runAutoSearch() {
        if (ASMUtils.getInterface("", 59) != null) {
            ASMUtils.getInterface("", 59).accessFunc(
                59,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        // No presenter means showMapPanel has not run, and results would have no card to show.
        if (smallMapController == null) return
        searchTask?.cancel(true)
        searchTask = MapSearchTask(selectedIndex)
        searchTask?.setCurrentScreen(cacheBean?.isSearchMapCurrentScreen == false)
        searchTask?.execute()
        cacheBean?.isSearchMapCurrentScreen = false
        mapView?.enableMapLocationDirection(true)
        mapView?.showCurrentLocationMarkOnMap()
    }

    // ====================================================================
    // Marker click
    // ====================================================================
    fun onMarkerClick(marker: CMapMarker?) {
        // Routes a marker tap by mode: in zone mode it opens the tapped zone, otherwise it handles
        // hotel and POI markers.
        if (ASMUtils.getInterface("", 60) != null) {
            ASMUtils.getInterface("", 60).accessFunc(
                60,
                arrayOf<Any?>(marker),
                this as Any
            )
            return
        }
        // A marker tap must not be taken for a map gesture by the next idle event.
        mapTouched = false
        if (if (isNewZoneAbtHit()) zoneMapActive else isMapSearchMode()) onBubbleClick(marker)
        else onOverlayMarkerClick(marker)
    }

    private fun onOverlayMarkerClick(marker: CMapMarker?) {
        if (ASMUtils.getInterface("", 61) != null) {
            ASMUtils.getInterface("", 61).accessFunc(
                61,
                arrayOf<Any?>(marker),
                this as Any
            )
            return
        }
        // Taps on filter or business-center POI markers end here; only hotel and suggested POI
        // markers react.
        if (marker == null) return
        val extraInfo = marker.getExtraInfo()?.getSerializable("") as? PoiMapOverlayItem
        if (extraInfo != null) return

        val hotelItem =
            marker.getExtraInfo()?.getSerializable("overlayItem") as? HotelMapOverlayItem
        // contains is false for a null item, so markers without a hotel overlay fall through to
        // the POI check.
        if (hotelOverlayItems.contains(hotelItem)) {
            val index = hotelOverlayItems.indexOf(hotelItem)
            MapBubbleHelper.onHotelMarkerClick(
                if (hotelItem != null) hotelItem.getHotelInfo()?.hotelBasicInfo?.hotelID ?: 0 else 0
            )
            MapBubbleHelper.logHotelMarkerClick(hotelItem?.getHotelInfo(), index)
            // The marker index is also used as the card position, so card order must follow
            // hotelOverlayItems.
            selectMarker(index)
            smallMapController?.showCard()
            smallMapController?.scrollToPosition(index)
        }

        val poiItem =
            marker.getExtraInfo()?.getSerializable("cityStrategyPoiItem") as? PoiMapOverlayItem
        // Tapping a suggested POI selects it as a location filter and reloads the list with the
        // updated filter tree.
        if (poiItem != null) {
            val locationRoot = cacheBean?.hotelCommonFilterRoot?.getVirtualFilterRoot(
                "filter_root_location"
            ) as HotelLocationRoot?
            locationRoot?.addSelectNode(FilterUtils.makeSingleFilterNode(poiItem.filterItem))
            (activity as? HotelListActivity)?.listFragment?.onSelectFinish(
                cacheBean?.hotelCommonFilterRoot,
                cacheBean?.cityModel,
                ""
            )
        }
    }

    /**
     * Turns a zone bubble tap into location filters: the filter tree is saved, each related zone
     * id in the bubble tag adds that zone's filter items, and the list reloads. If the location
     * root is missing, it returns before the log and the reload.
     */
    private fun onBubbleClick(marker: CMapMarker?) {
        if (ASMUtils.getInterface("", 62) != null) {
            ASMUtils.getInterface("", 62).accessFunc(
                62,
                arrayOf<Any?>(marker),
                this as Any
            )
            return
        }
        MapBubbleHelper.resetSearchKeyword(cacheBean)
        if (marker == null) return
        val root = cacheBean?.hotelCommonFilterRoot
        // Saving the root first keeps a restore point before the zone filters are added.
        root?.save()
        val poiItem = marker.getExtraInfo()?.getSerializable("") as? PoiMapOverlayItem
        // tag holds the relatedZoneId list set in buildCombineZoneOverlays; non-Int entries are
        // skipped.
        val tagList = poiItem?.tag as? ArrayList<*>
        tagList?.let {
            for (tagId in it) {
                if (tagId is Int) {
                    val zoneMapModel = findZoneById(cacheBean?.zoneInfos, tagId)
                    val locationRoot = cacheBean?.hotelCommonFilterRoot?.getVirtualFilterRoot(
                        "filter_root_location"
                    ) as? HotelLocationRoot
                    if (locationRoot != null) {
                        if (!CollectionUtils.isListEmpty(zoneMapModel?.filterItems)) {
                            for (filterItem in zoneMapModel!!.filterItems) {
                                val governRoot = FilterUtils.justMakeFilterNode(filterItem)
                                // Each zone filter is added to the location root and committed
                                // with submit, then mirrored into the common root.
                                locationRoot.addSelectNode(governRoot, true)
                                locationRoot.submit()
                                root?.addSelectNode(governRoot)
                            }
                        }
                    } else {
                        return
                    }
                }
            }
        }

        HotelActionLogUtil.logCode("c_htl_listmap_bizbubble_click")
        deselectMarkerBubble()
        // The list fragment is told to change its page index when it reloads for this map search.
        cacheBean?.needChangePageIndexForListMap = true
        activity.listFragment.onSelectFinish(null, null, "location")
    }

    // ====================================================================
    // Build map overlays
    // ====================================================================
    private fun rebuildMapOverlays() {
        // Runs on the AsyncTask worker thread and fills every overlay list that showBigMapData
        // later draws; selected filter nodes must be built before combine zones because that step
        // clears poiOverlayItems.
        if (ASMUtils.getInterface("", 63) != null) {
            ASMUtils.getInterface("", 63).accessFunc(
                63,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        // A zone map searches no rectangle, so the last rectangle is cleared so later checks treat
        // the request as having none.
        if (isMapSearchMode()) cacheBean?.lastSuccessRequest?.rectangleCoordinate?.clear()
        if (cacheBean == null) return
        buildHotelOverlays()
        buildSelectedFilterNodes()
        buildFilterPoiOverlays()
        buildCombineZoneOverlays()
        buildZoneRoutes()
    }

    /**
     * Suggests at most the first three poiOutFilters, leaving out any the user already selected.
     * Example: five filters with the second already selected add items for the first and third
     * only.
     */
    private fun buildFilterPoiOverlays() {
        if (ASMUtils.getInterface("", 64) != null) {
            ASMUtils.getInterface("", 64).accessFunc(
                64,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        cityStrategyOverlayItems.clear()
        if (cacheBean == null) return
        val filterList = if (cacheBean!!.poiOutFilters.size < 3) {
            cacheBean!!.poiOutFilters.subList(0, cacheBean!!.poiOutFilters.size)
        } else {
            cacheBean!!.poiOutFilters.subList(0, 3)
        }
        for (filterItem in filterList) {
            val locationRoot =
                cacheBean!!.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_location") as HotelLocationRoot?
            if (locationRoot != null && locationRoot.selectedLeafNodes != null) {
                val selectedIds =
                    locationRoot.selectedLeafNodes.map { it.filterId }
                if (!selectedIds.contains(filterItem.data.filterID)) {
                    cityStrategyOverlayItems.add(createFilterPoiItem(filterItem))
                }
            }
        }
    }

    /**
     * Expects the filter value as latitude, longitude and a third field split by pipes; any other
     * shape leaves latlon unset. The pair holds only a first marker model.
     */
    private fun createFilterPoiItem(filterItem: HotelCommonFilterItem): PoiMapOverlayItem {
        if (ASMUtils.getInterface("", 65) != null) return ASMUtils.getInterface(
            "",
            65
        ).accessFunc(
            65,
            arrayOf<Any>(filterItem as Any),
            this as Any
        ) as PoiMapOverlayItem
        val poiItem = PoiMapOverlayItem()
        poiItem.title = filterItem.data.title
        val coords = filterItem.data.value.split("|")
        if (coords.size == 3) {
            val coordinate = BasicCoordinate()
            coordinate.latitude = coords[0]
            coordinate.longitude = coords[1]
            coordinate.coordinateEType = BasicCoordinateTypeEnum.GD
            poiItem.latlon = MapBubbleHelper.toMapLatLng(coordinate)
        }
        poiItem.markerCompositeStyleParams = Pair(buildMarkerModel(poiItem), null as? CtripMapMarkerModel)
        poiItem.filterItem = filterItem
        return poiItem
    }

    /**
     * Overseas POIs keep their coordinate; domestic ones are converted to BD09, and a missing
     * coordinate becomes 0,0.
     */
    private fun buildMarkerModel(poiItem: PoiMapOverlayItem): CtripMapMarkerModel {
        if (ASMUtils.getInterface("", 66) != null) return ASMUtils.getInterface(
            "",
            66
        ).accessFunc(66, arrayOf<Any>(poiItem as Any), this as Any) as CtripMapMarkerModel
        val markerModel = CtripMapMarkerModel()
        markerModel.mType = CtripMapMarkerModel.MarkerType.CARD
        markerModel.mCardType = CtripMapMarkerModel.MarkerCardType.WHITE
        markerModel.mTitle = poiItem.title
        markerModel.mMakerColorType =
            CtripMapMarkerModel.MarkerColorType.NORMAL
        if (cacheBean != null && cacheBean!!.isOverseasHotel()) {
            markerModel.mCoordinate = poiItem.latlon
        } else {
            val bd02 = poiItem.latlon?.convertBD02LatLng()
            val latLng = CtripMapLatLng()
            latLng.setLongitude(bd02?.longitude ?: 0.0)
            latLng.setLatitude(bd02?.latitude ?: 0.0)
            latLng.setCoordinateType(GeoType.BD09)
            markerModel.mCoordinate = latLng
        }
        return markerModel
    }

    /**
     * Rebuilds routePoints, the border of the one selected zone, in the order of its coordinates.
     * It draws nothing for overseas hotels or in zone mode, and nothing when a POI filter is
     * selected or more than one zone filter is active.
     */
    override fun onPause() {
        if (ASMUtils.getInterface("", 67) != null) {
            ASMUtils.getInterface("", 67).accessFunc(
                67,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        routePoints.clear()
        //境外限制
        if (cacheBean?.isOverseasHotel() == true || isMapSearchMode()) return
        var hasNonPoiOrSpeech = false
        val nodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        var index = 0
        val size = nodes?.size ?: 0
        var speechId = ""
        var speechCount = 0
        // Counts zone-type filters and remembers the last one's id; the first POI filter node
        // stops the scan.
        while (index < size) {
            val node = nodes!![index]
            val data = node?.data as FilterViewModelData?
            val filterType = data?.realData?.data?.type
            if (MapBubbleHelper.isZoneFilterType(filterType)) {
                speechId = data?.realData?.data?.filterID ?: ""
                speechCount++
            } else if (FilterUtils.isPoiFilterNode(node)) {
                hasNonPoiOrSpeech = true
                break
            }
            index++
        }
        val keywordType = cacheBean?.directSearchKeywordTypeInfo
        // A direct keyword of zone type counts as one more zone filter. Example: one zone filter
        // plus a zone keyword gives a count of 2, so no border is drawn.
        if (keywordType != null && MapBubbleHelper.isZoneFilterType(keywordType.type)) {
            speechId = "" + keywordType.id
            speechCount++
        }
        // 仅在唯一一个区域筛选且无 POI 筛选时绘制区域边界
        if (speechId.isNotEmpty()
            && !CollectionUtils.isListEmpty(cacheBean?.zoneInfos)
            && !hasNonPoiOrSpeech
            && speechCount == 1
        ) {
            val zoneMap = findZoneByFilterId(speechId)
            if (zoneMap?.zoneCoordinate != null) {
                for (coord in zoneMap.zoneCoordinate) {
                    val list = arrayListOf<BasicCoordinate>()
                    list.add(coord)
                    // Each coordinate is converted on its own and points that fail the legal
                    // location check are skipped, so the border may lose vertices.
                    val pos = MapBubbleHelper.pickLatLng(
                        list, cacheBean?.isOverseasHotel() == true
                    )
                    if (HotelUtil.isLegalLocation(pos.longitude.toString(), pos.latitude.toString())) {
                        routePoints.add(pos)
                    }
                }
            }
        }
    }

    /**
     * Matches on the last two pipe-separated segments of the id. Example: a|b|c|d is compared as
     * c|d; an id with two or fewer segments is compared whole.
     */
    private fun findZoneByFilterId(filterId: String): ZoneMapModel? {
        if (ASMUtils.getInterface("", 68) != null) return ASMUtils.getInterface(
            "",
            68
        ).accessFunc(
            68,
            arrayOf<Any>(filterId as Any),
            this as Any
        ) as ZoneMapModel?
        var id = filterId
        val segments = filterId.split("|")
        val total = segments.size
        if (total > 2) id = segments[total - 2] + "|" + segments[total - 1]
        val zoneInfos = cacheBean?.zoneInfos
        val zoneCount = zoneInfos?.size ?: 0
        for (i in 0 until zoneCount) {
            val zone = zoneInfos!![i]
            for (fi in zone.filterItems) {
                if (id == fi.data.filterID) return zone
            }
        }
        return null
    }

    /**
     * An empty routePoints removes any earlier border instead of leaving it on screen.
     */
    private fun drawRoutes() {
        if (ASMUtils.getInterface("", 69) != null) {
            ASMUtils.getInterface("", 69).accessFunc(
                69,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        if (routePoints.isEmpty()) {
            mapView?.clearRouter()
            return
        }
        mapView?.drawPolyline(
            routePoints,
            Color.parseColor(""),
            DeviceUtil.getPixelFromDip(2F),
            false,
            true
        )
    }

    /**
     * Status 3 or 4 from HotelMapUtils2 gives the white marker style, any other status the normal
     * one.
     */
    private fun getMarkerColorType(
        overlayItem: HotelMapOverlayItem,
        isSelected: Boolean
    ): CtripMapMarkerModel.MarkerColorType {
        if (ASMUtils.getInterface("", 70) != null) return ASMUtils.getInterface(
            "",
            70
        ).accessFunc(
            70,
            arrayOf<Any>(
                overlayItem as Any,
                (if (isSelected) 1 else 0).toByte()
            ),
            this as Any
        ) as CtripMapMarkerModel.MarkerColorType
        val status = HotelMapUtils2.getHotelStatusType(overlayItem.getHotelInfo())
        return if (status == 3 || status == 4)
            CtripMapMarkerModel.MarkerColorType.WHITE
        else
            CtripMapMarkerModel.MarkerColorType.NORMAL
    }

    /**
     * Selected style: status 3 or 4 gives grey, any other status the highlight colour.
     */
    private fun getHighlightColorType(overlayItem: HotelMapOverlayItem): CtripMapMarkerModel.MarkerColorType {
        if (ASMUtils.getInterface("", 71) != null) return ASMUtils.getInterface(
            "",
            71
        ).accessFunc(
            71,
            arrayOf<Any>(overlayItem as Any),
            this as Any
        ) as CtripMapMarkerModel.MarkerColorType
        val status = HotelMapUtils2.getHotelStatusType(overlayItem.getHotelInfo())
        return if (status == 3 || status == 4)
            CtripMapMarkerModel.MarkerColorType.GREY
        else
            CtripMapMarkerModel.MarkerColorType.HIGHLIGHT
    }

    private fun buildPoiCardModel(poiItem: PoiMapOverlayItem): CtripMapMarkerModel {
        if (ASMUtils.getInterface("", 73) != null) return ASMUtils.getInterface(
            "",
            73
        ).accessFunc(
            73,
            arrayOf<Any>(poiItem as Any),
            this as Any
        ) as CtripMapMarkerModel
        val model = CtripMapMarkerModel()
        model.mType = CtripMapMarkerModel.MarkerType.CARD
        model.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT
        model.mActionBtnBgColor = CtripMapMarkerModel.MarkerActionType.GREY
        model.mTitle = poiItem.title
        model.isHighlight = false
        model.countFlag = false
        return model
    }

    /**
     * Only user_current_position gets the current-position icon; city_center and every other type
     * get the POI icon.
     */
    private fun buildIconMarkerModel(poiItem: PoiMapOverlayItem): CtripMapMarkerModel {
        if (ASMUtils.getInterface("", 74) != null) return ASMUtils.getInterface(
            "",
            74
        ).accessFunc(
            74,
            arrayOf<Any>(poiItem as Any),
            this as Any
        ) as CtripMapMarkerModel
        val model = CtripMapMarkerModel()
        model.mType = CtripMapMarkerModel.MarkerType.ICON
        model.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        model.mCoordinate = poiItem.latlon
        model.isSelected = false
        model.countFlag = false
        if (poiItem.poiType == "city_center") {
            model.mIconType = CtripMapMarkerModel.MarkerIconType.POI
        } else if (poiItem.poiType == "user_current_position") {
            model.mIconType = CtripMapMarkerModel.MarkerIconType.CURRENT_POS
        } else {
            model.mIconType = CtripMapMarkerModel.MarkerIconType.POI
        }
        return model
    }

    /**
     * Blue gathering card used for zone bubbles, title and hotel count in the subtitle.
     */
    private fun buildGatheringMarkerModel(poiItem: PoiMapOverlayItem): CtripMapMarkerModel {
        if (ASMUtils.getInterface("", 75) != null) return ASMUtils.getInterface(
            "",
            75
        ).accessFunc(
            75,
            arrayOf<Any>(poiItem as Any),
            this as Any
        ) as CtripMapMarkerModel
        val model = CtripMapMarkerModel()
        model.mType = CtripMapMarkerModel.MarkerType.CARD
        model.mCardType = CtripMapMarkerModel.MarkerCardType.GATHERING_BLUE
        model.mCoordinate = poiItem.latlon
        model.isSelected = false
        model.countFlag = false
        model.mTitle = poiItem.title
        model.mSubTitle = poiItem.subTitle
        model.isHot = false
        return model
    }

    /**
     * Price card for one hotel; the heart mark needs both a collected hotel and the favourites A/B
     * hit. Domestic hotels are converted to BD09, overseas and missing hotel info keep the raw
     * coordinate.
     */
    private fun buildHotelMarkerModel(
        overlayItem: HotelMapOverlayItem
    ): CtripMapMarkerModel {
        if (ASMUtils.getInterface("", 76) != null) return ASMUtils.getInterface(
            "",
            76
        ).accessFunc(
            76,
            arrayOf<Any>(overlayItem as Any),
            this as Any
        ) as CtripMapMarkerModel
        val model = CtripMapMarkerModel()
        model.mType = CtripMapMarkerModel.MarkerType.CARD
        model.mCardType = CtripMapMarkerModel.MarkerCardType.COMPACTONELINE
        model.mTitle = HotelMapUtils2.getPriceText(overlayItem.getHotelInfo())
        model.mMakerColorType = getMarkerColorType(overlayItem, false)
        if (overlayItem.getHotelInfo() != null && overlayItem.getHotelInfo()!!.isHotelCollected &&
            HotelUtils.isHitMap_SCKG_B(cacheBean?.isOverseasHotel() == true)
        ) {
            model.isLiked = true
        }
        if (overlayItem.getHotelInfo() != null && !overlayItem.getHotelInfo()!!.isOversea) {
            val bd02Latlon = overlayItem.getLatlon()?.convertBD02LatLng()
            val latLng = CtripMapLatLng()
            latLng.setLongitude(bd02Latlon?.longitude ?: 0.0)
            latLng.setLatitude(bd02Latlon?.latitude ?: 0.0)
            latLng.setCoordinateType(GeoType.BD09)
            model.mCoordinate = latLng
        } else {
            model.mCoordinate = overlayItem.getLatlon()
        }
        return model
    }

    /**
     * Creates markers only for hotels with coordinates that convert to a valid location, so
     * hotelOverlayItems matches displayedHotels position by position only when no hotel is
     * skipped. Zone mode leaves the list empty.
     */
    private fun buildHotelOverlays() {
        if (ASMUtils.getInterface("", 77) != null) {
            ASMUtils.getInterface("", 77).accessFunc(
                77,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        hotelOverlayItems.clear()
        if (cacheBean == null || isMapSearchMode()) return
        for (i in displayedHotels!!.indices) {
            val hotelInfo = displayedHotels!![i]
            val item = HotelMapOverlayItem()
            if (!CollectionUtils.isListEmpty(hotelInfo?.hotelActiveInfoModel?.coordinateItemList)) {
                item.setHotelInfo(hotelInfo)
                item.setLatlon(MapBubbleHelper.pickLatLng(
                    hotelInfo?.hotelActiveInfoModel?.coordinateItemList!!,
                    hotelInfo?.isOversea == true
                ))
                val lat = item.getLatlon()?.latitude ?: 0.0
                val lng = item.getLatlon()?.longitude ?: 0.0
                if (CTLocationUtil.isValidLocation(lat, lng)) {
                    item.setMarkerIconStyleParams(buildHotelMarkerModel(item))
                    hotelOverlayItems.add(item)
                }
            }
        }
    }

    /**
     * Would build one polyline per zone from its legal coordinates; returns right after clearing
     * while routeDisabled is true.
     */
    private fun buildZoneRoutes() {
        if (ASMUtils.getInterface("", 79) != null) {
            ASMUtils.getInterface("", 79).accessFunc(
                79,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        routeLines.clear()
        if (routeDisabled) return
        val zoneInfos = cacheBean?.zoneInfos
        if (zoneInfos != null && zoneInfos.isEmpty()) return
        val zoneCount = zoneInfos?.size ?: 0
        for (i in 0 until zoneCount) {
            val zone = zoneInfos!![i]
            val points = arrayListOf<CtripMapLatLng>()
            for (coord in zone.zoneCoordinate) {
                val list = arrayListOf<BasicCoordinate>()
                list.add(coord)
                val latLng = MapBubbleHelper.pickLatLng(list, cacheBean?.isOverseasHotel() == true)
                if (HotelUtil.isLegalLocation(latLng.longitude.toString(), latLng.latitude.toString())) {
                    points.add(latLng)
                }
            }
            routeLines.add(points)
        }
    }

    /**
     * Keeps position-type and type 9 filters, and a type 8 filter only when exactly one is
     * selected. Example: two type 8 nodes add neither. The kept nodes become map overlays unless
     * the map is in zone mode.
     */
    private fun buildSelectedFilterNodes() {
        if (ASMUtils.getInterface("", 80) != null) {
            ASMUtils.getInterface("", 80).accessFunc(
                80,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        poiOverlayItems.clear()
        if (cacheBean == null) return
        val result = arrayListOf<FilterNode>()
        var backCount = 0
        var backNode: FilterNode? = null
        val root = cacheBean!!.hotelCommonFilterRoot
        val selectedNodes = root?.selectedLeafNodes
        val totalCount = selectedNodes?.size ?: 0
        for (i in 0 until totalCount) {
            val node = selectedNodes!![i]
            val filterType = (node?.data as FilterViewModelData?)?.realData?.data?.type
            if (MapBubbleHelper.isPositionFilterType(filterType) || filterType == "9") {
                result.add(node)
            } else if (filterType == "8") {
                backCount++
                backNode = node
            }
        }
        if (backCount == 1) result.add(backNode!!)
        selectedFilterNodes.clear()
        if (!result.isEmpty()) selectedFilterNodes.addAll(result)
        if (!isMapSearchMode()) buildFilterOverlays(selectedFilterNodes)
    }

    /**
     * Adds a business-center marker with an icon and a card. Its bubble shows for 2000 ms, and
     * only when its tag differs from the last business center built.
     */
    private fun addBusinessCenterOverlay(type: String?, id: String?) {
        if (ASMUtils.getInterface("", 81) != null) {
            ASMUtils.getInterface("", 81).accessFunc(
                81,
                arrayOf<Any?>(
                    type,
                    id
                ),
                this as Any
            )
            return
        }
        if (type == null || id == null) return
        val item = createBusinessCenterItem(type, id)
        if (item != null) {
            item.isPoiOrBusinessCenterOverlay = true
            val needBubble = businessCenterTag != item.businessCenterTag
            businessCenterTag = item.businessCenterTag ?: ""
            item.needShowBubble = needBubble
            item.bubbleShowTime = 2000L
            val iconModel = buildBusinessCenterIcon(item)
            val cardModel = buildBusinessCenterCard(item)
            item.markerCompositeStyleParams = Pair(iconModel, cardModel)
            poiOverlayItems.add(item)
        }
    }

    /**
     * Returns null when MapBubbleHelper has no coordinate for the center. The tag joins type and
     * id, so type 8 with id 123 gives 8123.
     */
    private fun createBusinessCenterItem(type: String, id: String): PoiMapOverlayItem? {
        if (ASMUtils.getInterface("", 82) != null) return ASMUtils.getInterface(
            "",
            82
        ).accessFunc(
            82,
            arrayOf<Any>(
                type as Any,
                id as Any
            ),
            this as Any
        ) as PoiMapOverlayItem?
        val item = PoiMapOverlayItem()
        val latLng = MapBubbleHelper.getBusinessCenterLatLng(type, id, cacheBean)
        if (latLng != null) {
            item.latlon = latLng
            item.title = if ("8" == type) "" else ""
            item.businessCenterTag = type + id
            item.needHandleClick = false
            return item
        }
        return null
    }

    private fun buildBusinessCenterIcon(item: PoiMapOverlayItem): CtripMapMarkerModel {
        if (ASMUtils.getInterface("", 83) != null) return ASMUtils.getInterface(
            "",
            83
        ).accessFunc(
            83,
            arrayOf<Any>(item as Any),
            this as Any
        ) as CtripMapMarkerModel
        val model = CtripMapMarkerModel()
        model.mType = CtripMapMarkerModel.MarkerType.ICON
        model.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        model.mIconType = CtripMapMarkerModel.MarkerIconType.POI
        model.mCoordinate = item.latlon
        model.isSelected = false
        model.countFlag = false
        return model
    }

    private fun buildBusinessCenterCard(item: PoiMapOverlayItem): CtripMapMarkerModel {
        if (ASMUtils.getInterface("", 84) != null) return ASMUtils.getInterface(
            "",
            84
        ).accessFunc(
            84,
            arrayOf<Any>(item as Any),
            this as Any
        ) as CtripMapMarkerModel
        val model = CtripMapMarkerModel()
        model.mType = CtripMapMarkerModel.MarkerType.CARD
        model.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT
        model.mActionBtnBgColor = CtripMapMarkerModel.MarkerActionType.GREY
        model.mTitle = item.title
        model.mCoordinate = item.latlon
        model.countFlag = false
        return model
    }

    /**
     * Turns selected filter nodes into POI markers, then adds one marker for the direct search
     * keyword. Types 8 and 9 go through addBusinessCenterOverlay using the last segment of the
     * filter id, so a|b|123 passes 123.
     */
    private fun buildFilterOverlays(filterNodes: List<FilterNode>) {
        if (ASMUtils.getInterface("", 85) != null) {
            ASMUtils.getInterface("", 85).accessFunc(
                85,
                arrayOf<Any>(filterNodes as Any),
                this as Any
            )
            return
        }
        if (cacheBean == null) return
        for (i in filterNodes.indices) {
            val poiItem = PoiMapOverlayItem()
            val filterNode = filterNodes[i]
            val filterType = filterNode.commonFilterDataFilterType
            if (filterType == "8" || filterType == "9") {
                val filterId = filterNode.filterId
                val segments = filterId.split("|")
                addBusinessCenterOverlay(filterType, segments[segments.size - 1])
                continue
            }
            val name = filterNode.displayName
            val pos = FilterUtils.getFilterNodeValue(filterNode)
            var lat = ""
            var lng = ""
            val coord = pos.split("|")
            // Node values with fewer than three pipe-separated fields leave lat and lng empty,
            // which fails the legal location check and skips the node.
            if (coord.size >= 3) {
                lat = coord[0]
                lng = coord[1]
            }
            if (!HotelUtil.isLegalLocation(lng, lat)) continue
            val basicCoord = BasicCoordinate()
            basicCoord.latitude = lat
            basicCoord.longitude = lng
            basicCoord.coordinateEType = BasicCoordinateTypeEnum.GD
            poiItem.latlon = MapBubbleHelper.toMapLatLng(basicCoord)
            poiItem.title = name
            val cardModel = buildPoiCardModel(poiItem)
            val iconModel = buildIconMarkerModel(poiItem)
            poiItem.markerCompositeStyleParams = Pair(iconModel, cardModel)
            poiItem.isPoiOrBusinessCenterOverlay = true
            poiItem.needShowBubble = false
            poiItem.needHandleClick = true
            // A plain POI resets the tag, so the next business center built shows its bubble
            // again.
            businessCenterTag = ""
            poiOverlayItems.add(poiItem)
        }
        val keywordOverlay = cacheBean!!.directSearchKeywordTypeInfo ?: return
        // A keyword of type 8 or 9 becomes a business center; other keywords need a first
        // coordinate and a name, or no marker is added.
        if (keywordOverlay.type == "8" || keywordOverlay.type == "9") {
            addBusinessCenterOverlay(
                keywordOverlay.type,
                keywordOverlay.id
            )
            return
        }
        val keywordPoi = PoiMapOverlayItem()
        val keywordCoord =
            if (keywordOverlay.coordinate != null && !keywordOverlay.coordinate.isEmpty()) keywordOverlay.coordinate.first() else null
        if (keywordCoord != null && keywordOverlay.name != null) {
            keywordPoi.latlon = MapBubbleHelper.toMapLatLng(keywordCoord)
            keywordPoi.title = keywordOverlay.name
            keywordPoi.needHandleClick = true
            keywordPoi.needShowBubble = true
            val iconModel = buildIconMarkerModel(keywordPoi)
            keywordPoi.markerCompositeStyleParams = Pair(iconModel, null as? CtripMapMarkerModel)
            poiOverlayItems.add(keywordPoi)
        }
    }

    /**
     * Zone mode only: one gathering bubble per combine zone that has a matching zone, titled with
     * its name and counted with its hotel number. Bubbles past zoneShowNum lose their title, and
     * the first zoneShowNum zones with a sale ratio above zero get hot flags 1, 2, 3 and so on.
     */
    private fun buildCombineZoneOverlays() {
        if (ASMUtils.getInterface("", 86) != null) {
            ASMUtils.getInterface("", 86).accessFunc(
                86,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        if (cacheBean == null || !isMapSearchMode()) return
        val zoneList = cacheBean!!.zoneInfos
        val combineList = cacheBean!!.combineZones
        // An empty zone or combine list stops the build, while a null list passes this check.
        if (zoneList != null && zoneList.isEmpty() || combineList != null && combineList.isEmpty()) return
        var flagCount = 0
        val combineCount = combineList?.size ?: 0
        for (i in 0 until combineCount) {
            val poiItem = PoiMapOverlayItem()
            val combineZone = combineList!![i]
            val zoneMap = findZoneById(zoneList, combineZone.zoneId)
            if (zoneMap == null) continue
            val title = combineZone.zoneName
            val num = combineZone.hotelNum
            val pos = MapBubbleHelper.pickLatLng(
                zoneMap.zoneCenterCoordinate, cacheBean!!.isOverseasHotel()
            )
            poiItem.title = title
            poiItem.subTitle = num.toString() + ""
            poiItem.latlon = pos
            // The related zone ids travel in tag so onBubbleClick can turn them into filters.
            poiItem.tag = combineZone.relatedZoneId
            if (i >= zoneShowNum) {
                poiItem.subTitle = num.toString() + ""
                poiItem.title = ""
            }
            val iconModel = buildGatheringMarkerModel(poiItem)
            val saleRatio = zoneMap.zoneSaleRatios
            // The flag count is independent of the title rule. Example: zoneShowNum 3 and ratios
            // 0, 0.2, 0.5, 0.1 flag indexes 1, 2 and 3 as 1, 2 and 3, so index 3 is flagged
            // without a title.
            if (flagCount < zoneShowNum && saleRatio > 0) {
                flagCount++
                iconModel.isHot = true
                iconModel.flag = flagCount
            }
            poiItem.markerCompositeStyleParams = Pair(iconModel, null as? CtripMapMarkerModel)
            poiOverlayItems.add(poiItem)
        }
        // Reversal puts the first combine zones at the end of the list, where buildMarkersForFit
        // looks for them.
        poiOverlayItems.reverse()
        if (poiOverlayItems.isNotEmpty()) HotelMapActionLogger.logMapCacheBean(true, cacheBean)
    }

    private fun findZoneById(zoneList: List<ZoneMapModel>?, zoneId: Int): ZoneMapModel? {
        if (ASMUtils.getInterface("", 87) != null) return ASMUtils.getInterface(
            "",
            87
        ).accessFunc(
            87,
            arrayOf<Any?>(
                zoneList,
                zoneId
            ),
            this as Any
        ) as ZoneMapModel?
        zoneList?.forEach { if (it.zoneId == zoneId) return it }
        return null
    }

    // ====================================================================
    // Refresh markers on map
    // ====================================================================
    private fun refreshMapMarkers(index: Int) {
        // Redraws every marker from the overlay lists: hotels first, in list order so marker
        // positions match hotelOverlayItems indexes, then POI bubbles, then suggested POIs, then
        // raises the marker at index to the top.
        if (ASMUtils.getInterface("", 88) != null) {
            ASMUtils.getInterface("", 88).accessFunc(
                88,
                arrayOf<Any>(index as Any),
                this as Any
            )
            return
        }
        mapView?.cleanMarkers()
        val hotelCount = hotelOverlayItems.size
        for (i in 0 until hotelCount) {
            val item = hotelOverlayItems[i]
            item.getMarkerIconStyleParams()?.mMakerColorType = getMarkerColorType(item, false)
            // Every hotel is reset to its normal colour first, so only the requested index is
            // highlighted.
            if (i == index) {
                item.getMarkerIconStyleParams()?.mMakerColorType = getHighlightColorType(item)
            }
            var extraInfo = Bundle()
            extraInfo.putSerializable("overlayItem", item)
            mapView?.addMarker(extraInfo, item.getMarkerIconStyleParams())
        }
        // selectMarker runs only for a valid index; setSelectedIndex then stores the index, even
        // -1.
        if (index >= 0 && hotelCount - 1 >= index) {
            selectMarker(index)
        }
        setSelectedIndex(index)
        val poiCount = poiOverlayItems.size
        for (i in 0 until poiCount) {
            val poiItem = poiOverlayItems[i]
            var extraInfo = Bundle()
            extraInfo.putSerializable("", poiItem)
            if (!poiItem.isPoiOrBusinessCenterOverlay) {
                mapView?.addCompositeMarker(
                    extraInfo, poiItem.markerCompositeStyleParams,
                    poiCount == 1, false, false, true
                )
            } else {
                var showBubble = poiItem.needShowBubble
                // 同一商圈已展示过气泡时不再重复展示
                if (lastBusinessCenterTag.isNotEmpty()) {
                    if (!poiItem.businessCenterTag.isNullOrEmpty()) {
                        if (lastBusinessCenterTag == poiItem.businessCenterTag) showBubble = false
                    }
                }
                lastBusinessCenterTag = poiItem.businessCenterTag ?: ""
                mapView?.addCompositeMarker(
                    extraInfo, poiItem.markerCompositeStyleParams,
                    showBubble, false, false, false, false, poiItem.bubbleShowTime,
                    poiItem.needHandleClick
                )
            }
        }
        // With no POI overlays the remembered tag is cleared, so a later business center shows its
        // bubble.
        if (poiCount == 0) lastBusinessCenterTag = ""
        val cityStrategyCount = cityStrategyOverlayItems.size
        for (i in 0 until cityStrategyCount) {
            val poiItem = cityStrategyOverlayItems[i]
            var extraInfo = Bundle()
            extraInfo.putSerializable("cityStrategyPoiItem", poiItem)
            mapView?.addCompositeMarker(extraInfo, poiItem.markerCompositeStyleParams)
        }
        mapView?.setMarkerToTop(index)
    }

    /**
     * Moves the highlight from the old hotel marker to the new one in place through updateMarker,
     * using the same positions refreshMapMarkers added them at. A new hotel is selected as a clone
     * and saved in cacheBean for the next showMapPanel; -1 only clears the old highlight.
     */
    fun selectMarker(markerSelectIndex: Int) {
        if (ASMUtils.getInterface("", 90) != null) {
            ASMUtils.getInterface("", 90).accessFunc(
                90,
                arrayOf<Any>(markerSelectIndex as Any),
                this as Any
            )
            return
        }
        // Out-of-range indexes and an empty marker list are ignored; a repeated index changes
        // nothing.
        if (hotelOverlayItems.size <= 0 || markerSelectIndex >= hotelOverlayItems.size) return
        if (selectedIndex == markerSelectIndex) return
        if (selectedIndex >= 0 && selectedIndex < hotelOverlayItems.size) {
            val oldItem = hotelOverlayItems[selectedIndex]
            oldItem.getMarkerIconStyleParams()?.mMakerColorType = getMarkerColorType(oldItem, true)
            var extraInfo = Bundle()
            extraInfo.putSerializable("overlayItem", oldItem)
            mapView?.updateMarker(selectedIndex, extraInfo, oldItem.getMarkerIconStyleParams())
        }
        if (markerSelectIndex >= 0 && markerSelectIndex < hotelOverlayItems.size) {
            val newItem = hotelOverlayItems[markerSelectIndex]
            newItem.getMarkerIconStyleParams()?.mMakerColorType = getHighlightColorType(newItem)
            var extraInfo = Bundle()
            extraInfo.putSerializable("overlayItem", newItem)
            mapView?.updateMarker(markerSelectIndex, extraInfo, newItem.getMarkerIconStyleParams())
            selectHotel(newItem.getHotelInfo()?.clone() as? WiseHotelInfoViewModel)
            cacheBean?.smallMapSelectedHotelInfo = selectedHotel
        }
        setSelectedIndex(markerSelectIndex)
    }

    /**
     * Draws the zone polylines only in zone mode, after clearing earlier routes; an empty
     * routeLines leaves the map untouched.
     */
    private fun buildPriceRoutes() {
        if (ASMUtils.getInterface("", 91) != null) {
            ASMUtils.getInterface("", 91).accessFunc(
                91,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        if (routeLines.isEmpty()) return
        mapView?.clearRouter()
        if (isMapSearchMode()) {
            for (route in routeLines) {
                val ctx = mapView?.context ?: continue
                mapView?.drawPolyline(
                    route,
                    ContextCompat.getColor(ctx, R.color.hotel_color_0086f6),
                    DeviceUtil.getPixelFromDip(2F),
                    false,
                    true
                )
            }
        }
    }

    /**
     * Collects the first marker model of the last zoneShowNum POI items, which after reversal are
     * the first combine zones. Example: 8 items and zoneShowNum 3 start at 5; zoneShowNum 0 would
     * start at 8, which equals the size, so all 8 are used, as are cases where zoneShowNum exceeds
     * the size.
     */
    private fun buildMarkersForFit(): List<CtripMapMarkerModel> {
        if (ASMUtils.getInterface("", 92) != null) return ASMUtils.getInterface(
            "",
            92
        ).accessFunc(
            92,
            arrayOf<Any>(),
            this as Any
        ) as List<CtripMapMarkerModel>
        val result = arrayListOf<CtripMapMarkerModel>()
        val totalCount = poiOverlayItems.size
        var startIndex = totalCount - zoneShowNum
        if (startIndex < 0 || startIndex == totalCount) startIndex = 0
        if (startIndex > totalCount) startIndex = 0
        val displayItems = poiOverlayItems.subList(startIndex, totalCount)
        for (i in displayItems.indices) {
            val model = displayItems[i].markerCompositeStyleParams?.first
            if (model != null) result.add(model)
        }
        return result
    }

    /**
     * Collects the marker model of every hotel overlay, in list order, skipping items without one.
     */
    private fun getRecentPoiMarkers(): List<CtripMapMarkerModel> {
        if (ASMUtils.getInterface("", 93) != null) return ASMUtils.getInterface(
            "",
            93
        ).accessFunc(
            93,
            arrayOf<Any>(),
            this as Any
        ) as List<CtripMapMarkerModel>
        val result = arrayListOf<CtripMapMarkerModel>()
        val count = hotelOverlayItems.size
        for (i in 0 until count) {
            hotelOverlayItems[i].getMarkerIconStyleParams()?.let { result.add(it) }
        }
        return result
    }

    /**
     * Moves the camera to show the results. Zone mode fits the leading zone bubbles; with POI out
     * filters it fits hotels plus POI markers, or plus suggested POIs when there are none;
     * otherwise it fits the hotels and zooms to 14.5 when only one hotel is shown.
     */
    private fun animateMapToFit() {
        if (ASMUtils.getInterface("", 94) != null) {
            ASMUtils.getInterface("", 94).accessFunc(
                94,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        if (isMapSearchMode()) {
            val markers = buildMarkersForFit()
            mapView?.animateToRegion(markers, 10, 20, 10, 5)
        } else if (hasPoiOutFilters()) {
            val points = arrayListOf<CtripMapLatLng>()
            val markerList = getRecentPoiMarkers()
            for (m in markerList) {
                val latlng = m.mCoordinate
                if (latlng != null && HotelUtil.isLegalLocation(latlng.longitude.toString(), latlng.latitude.toString())) {
                    points.add(latlng)
                }
            }
            if (poiOverlayItems.isNotEmpty()) {
                for (i in 0 until poiOverlayItems.size) {
                    val m = poiOverlayItems[i].markerCompositeStyleParams?.first
                    m?.let { cm ->
                        val latlng = cm.mCoordinate
                        if (latlng != null && HotelUtil.isLegalLocation(latlng.longitude.toString(), latlng.latitude.toString())) {
                            points.add(latlng)
                        }
                    }
                }
            } else {
                for (i in 0 until cityStrategyOverlayItems.size) {
                    val m = cityStrategyOverlayItems[i].markerCompositeStyleParams?.first
                    m?.let { cm ->
                        val latlng = cm.mCoordinate
                        if (latlng != null && HotelUtil.isLegalLocation(latlng.longitude.toString(), latlng.latitude.toString())) {
                            points.add(latlng)
                        }
                    }
                }
            }
            mapView?.animateToRegion1(points, 30, 40, 30, MapLayoutHelper.getCardHeight())
        } else {
            val markers = getRecentPoiMarkers()
            mapView?.animateToRegion(markers, 40, 44, 40, MapLayoutHelper.getCardHeight())
            if (markers.size == 1) {
                mapView?.setZoomLevel(14.5)
            }
        }
    }

    fun updateSmallMapHotels() {
        if (ASMUtils.getInterface("", 95) != null) {
            ASMUtils.getInterface("", 95).accessFunc(
                95,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        smallMapController?.updateHotels(displayedHotels)
    }

    fun refreshSmallMapCards() {
        if (ASMUtils.getInterface("", 96) != null) {
            ASMUtils.getInterface("", 96).accessFunc(
                96,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        smallMapController?.refreshCards()
    }

    /**
     * Main-thread half of a search: markers, zone routes, the selected-zone border, the optional
     * camera fit and the card list, in that order. Any exception is logged as a trace instead of
     * ending the app.
     */
    fun showBigMapData(isCurrentScreen: Boolean, markerSelectIndex: Int) {
        if (ASMUtils.getInterface("", 97) != null) {
            ASMUtils.getInterface("", 97).accessFunc(
                97,
                arrayOf<Any>(
                    (if (isCurrentScreen) 1 else 0).toByte(),
                    markerSelectIndex as Any
                ),
                this as Any
            )
            return
        }
        try {
            refreshMapMarkers(markerSelectIndex)
            buildPriceRoutes()
            drawRoutes()
            if (isCurrentScreen) animateMapToFit()
            updateSmallMapHotels()
        } catch (ex: Exception) {
            val logMap: MutableMap<String, String> = HashMap()
            logMap["source"] = "big_map_new"
            logMap["type"] = ex.message.toString()
            HotelActionLogUtil.logTrace("hotel_list_big_map_exception", logMap)
        }
    }

    /**
     * Works out the visible map area, excluding header, bottom bar and side insets, as five screen
     * points: center, then top-left, top-right, bottom-right and bottom-left. Example: a 1080 by
     * 2000 screen with header 300, bar 350, top 130 and side 120 has a usable height of 1220, a
     * center at 540,740 and corners at x 120 or 960 and y 130 or 1350.
     */
    fun queryMapBounds() {
        if (ASMUtils.getInterface("", 98) != null) {
            ASMUtils.getInterface("", 98).accessFunc(
                98,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        // Without a network the search is replaced by an error dialog.
        if (!NetworkStateUtil.checkNetworkState()) {
            HotelUtils.showErrorDialog(
                activity.supportFragmentManager,
                activity.listFragment,
                activity as CtripBaseActivity,
                "",
                ""
            )
            return
        }
        if (mapView == null) return
        // 屏幕可见区域的中心点和四个角（左上、右上、右下、左下）
        val screenPoints = arrayListOf<Point>()
        val centerX = (windowWidth / 2).toDouble()
        val centerY = ((windowHeight - headerHeight - bottomBarHeight - topOffset) / 2).toDouble()
        val center = Point(centerX, centerY + topOffset)
        val topLeft = Point(sideOffset.toDouble(), topOffset.toDouble())
        val topRight = Point(
            (windowWidth - sideOffset).toDouble(),
            topOffset.toDouble()
        )
        val bottomRight = Point(
            (windowWidth - sideOffset).toDouble(),
            (topOffset + (windowHeight - headerHeight - bottomBarHeight - topOffset)).toDouble()
        )
        val bottomLeft = Point(
            sideOffset.toDouble(),
            ((windowHeight - headerHeight - bottomBarHeight - topOffset) + topOffset).toDouble()
        )
        screenPoints.add(center)
        screenPoints.add(topLeft)
        screenPoints.add(topRight)
        screenPoints.add(bottomRight)
        screenPoints.add(bottomLeft)
        mapView?.convertPointsToLatLngsV2(
            screenPoints,
            object : OnMapPointConvertedToCoordinateListener {
                override fun onResult(bounds: List<CtripMapLatLng>?) {
                    if (ASMUtils.getInterface("", 2) != null) {
                        ASMUtils.getInterface("", 2)
                            .accessFunc(2, arrayOf<Any?>(bounds), this as Any)
                        return
                    }
                    if (bounds == null) return
                    // Index 0 is the center and indexes 1 to 4 are the corners in the order
                    // buildRectangleCoordinate expects; subList needs all five points in the
                    // result.
                    handleMapCenter(bounds[0], bounds.subList(1, 5))
                }

                // The single-point callback is not used by this search.
                override fun onResult(center: CtripMapLatLng?) {
                    if (ASMUtils.getInterface("", 1) != null) {
                        ASMUtils.getInterface("", 1).accessFunc(
                            1,
                            arrayOf<Any?>(center),
                            this as Any
                        )
                        return
                    }
                }
            }
        )
    }

    /**
     * Searches the area around a new map center. An unchanged center returns early, non-Google
     * maps are converted to GCJ-02 first, and a crossing of the overseas boundary blocks the
     * search. The reverse-geocoded address is stored for the destination name either way.
     */
    private fun handleMapCenter(
        mapCenter: CtripMapLatLng,
        bounds: List<CtripMapLatLng>
    ) {
        if (ASMUtils.getInterface("", 99) != null) {
            ASMUtils.getInterface("", 99).accessFunc(
                99,
                arrayOf<Any>(
                    mapCenter as Any,
                    bounds as Any
                ),
                this as Any
            )
            return
        }
        if (mapView == null) return
        var curLat = mapCenter.latitude
        var curLng = mapCenter.longitude
        // The dedupe compares the raw center before conversion, and the raw values are stored.
        if (lastLatitude.compareTo(curLat) == 0 && lastLongitude.compareTo(curLng) == 0) return
        lastLatitude = curLat
        lastLongitude = curLng
        if (mapView?.mapType != MapType.GOOGLE) {
            // The center is converted in place, and the converted values are read back for the
            // search and the geocoding.
            mapCenter.convertGCJ02LatLng()
            curLat = mapCenter.latitude
            curLng = mapCenter.longitude
        }
        val rect =
            buildRectangleCoordinate(bounds, mapView?.mapType == MapType.GOOGLE)
        if (!checkOverseaLocation(curLat, curLng)) {
            searchNearbyArea(curLat.toString(), curLng.toString(), rect)
        }
        CTLocationUtil.getAddressByCoordinateAsync(
            curLat, curLng,
            object : CTLocationUtil.OnGeoAddressGetListener {
                override fun onResult(address: CTGeoAddress?) {
                    if (ASMUtils.getInterface("", 1) != null) {
                        ASMUtils.getInterface("", 1)
                            .accessFunc(1, arrayOf<Any?>(address), this as Any)
                        return
                    }
                    cacheBean?.mapCenterGeoAddress = address
                    cacheBean?.updateDestinationName(false)
                    MapApiStatsLogger.logMapApiCall(
                        "${curLat}",
                        "${curLng}",
                        address?.formattedAddress ?: "",
                        "list_map"
                    )
                }

                override fun onError() {
                    if (ASMUtils.getInterface("", 2) != null) {
                        ASMUtils.getInterface("", 2)
                            .accessFunc(2, arrayOf<Any>(), this as Any)
                        return
                    }
                    val logMap: MutableMap<String, String> = HashMap()
                    logMap["source"] = "parse_address_big_map_new"
                    HotelActionLogUtil.logTrace("", logMap)
                }
            }
        )
    }

    /**
     * Prepares cacheBean for a this-screen search and starts it through the list fragment: new
     * session ids, keyword and distance filters cleared, screen-search flags set, rectangle and
     * valid center stored.
     */
    private fun searchNearbyArea(
        latitude: String?,
        longitude: String?,
        rectangleCoordinate: RectangleCoordinate?
    ) {
        if (ASMUtils.getInterface("", 100) != null) {
            ASMUtils.getInterface("", 100).accessFunc(
                100,
                arrayOf<Any?>(
                    latitude,
                    longitude,
                    rectangleCoordinate
                ),
                this as Any
            )
            return
        }
        if (activity.isFinishing) return
        updatePreSessionId()
        updateSessionId()
        // A remark flag from the local database clears the keyword filter group directly;
        // otherwise the old zone rule also saves the tree and resets the search keyword.
        if ("1" == HotelDBUtils.getRemarkSpecialOfferByID(177067)) {
            FilterUtils.clearKeywordFilterGroup(cacheBean?.hotelCommonFilterRoot)
        } else if (!isNewZoneAbtHit()) {
            clearKeywordFilters()
        }
        FilterUtils.clearDistanceSelectedFilterNode(cacheBean?.hotelCommonFilterRoot)
        markUserSelected()
        cacheBean?.updateDestinationName(true)
        cacheBean?.isSearchMapCurrentScreen = true
        cacheBean?.isSearchNewListMapCurrentScreen = true
        // A total price view type of 2 is switched to 1 for map searches.
        if (cacheBean != null && cacheBean!!.viewTotalPriceType == 2) {
            cacheBean!!.viewTotalPriceType = 1
        }
        cacheBean?.needChangePageIndexForListMap = true
        cacheBean?.rectangleCoordinate = rectangleCoordinate
        if (CTLocationUtil.isValidLocation(latitude, longitude)) {
            cacheBean?.latitude = latitude
            cacheBean?.longitude = longitude
        }
        HotelActionLogUtil.logCode("c_inquire_hotel_on_screen")
        activity.listFragment.onSelectFinish(null, null, "location")
    }

    private fun markUserSelected() {
        if (ASMUtils.getInterface("", 101) != null) {
            ASMUtils.getInterface("", 101).accessFunc(
                101,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        cacheBean?.isSelectedByUser = true
    }

    private fun clearKeywordFilters() {
        if (ASMUtils.getInterface("", 102) != null) {
            ASMUtils.getInterface("", 102).accessFunc(
                102,
                arrayOf<Any>(),
                this as Any
            )
            return
        }
        val root = cacheBean?.hotelCommonFilterRoot
        root?.save()
        MapBubbleHelper.resetSearchKeyword(cacheBean)
        FilterUtils.clearKeywordFilterGroup(root)
    }

    /**
     * Maps four corners, in top-left, top-right, bottom-right and bottom-left order, into the
     * rectangle. Non-Google points are converted to GCJ-02 in place and marked GD, Google points
     * are kept and marked GG. Fewer than four points return an empty rectangle.
     */
    private fun buildRectangleCoordinate(
        bounds: List<CtripMapLatLng>,
        isGoogle: Boolean
    ): RectangleCoordinate {
        if (ASMUtils.getInterface("", 105) != null) return ASMUtils.getInterface(
            "",
            105
        ).accessFunc(
            105,
            arrayOf<Any>(
                bounds as Any,
                (if (isGoogle) 1 else 0).toByte()
            ),
            this as Any
        ) as RectangleCoordinate
        val rect = RectangleCoordinate()
        if (!CollectionUtils.isListEmpty(bounds) && bounds.size >= 4) {
            rect.coordinateEType =
                if (isGoogle) BasicCoordinateTypeEnum.GG else BasicCoordinateTypeEnum.GD
            val leftUp = bounds[0]
            if (!isGoogle) leftUp.convertGCJ02LatLng()
            rect.leftUpLatitude = leftUp.latitude.toString()
            rect.leftUpLongitude = leftUp.longitude.toString()

            val rightUp = bounds[1]
            if (!isGoogle) rightUp.convertGCJ02LatLng()
            rect.rightUpLatitude = rightUp.latitude.toString()
            rect.rightUpLongitude = rightUp.longitude.toString()

            val rightDown = bounds[2]
            if (!isGoogle) rightDown.convertGCJ02LatLng()
            rect.rightDownLatitude = rightDown.latitude.toString()
            rect.rightDownLongitude = rightDown.longitude.toString()

            val leftDown = bounds[3]
            if (!isGoogle) leftDown.convertGCJ02LatLng()
            rect.leftDownLatitude = leftDown.latitude.toString()
            rect.leftDownLongitude = leftDown.longitude.toString()
        }
        return rect
    }

    // ====================================================================
    // MapSearchTask (AsyncTask)
    // ====================================================================

    inner class MapSearchTask(private val selectIndex: Int) : AsyncTask<String, Void, Void>() {
        /**
         * True means showBigMapData may move the camera to fit the results; runAutoSearch sets it
         * before execute.
         */
        private var currentScreen = true

        fun isCurrentScreen(): Boolean {
            if (ASMUtils.getInterface("", 1) != null) return ASMUtils.getInterface(
                "",
                1
            ).accessFunc(1, arrayOf<Any>(), this as Any) as Boolean
            return currentScreen
        }

        fun setCurrentScreen(flag: Boolean) {
            if (ASMUtils.getInterface("", 2) != null) {
                ASMUtils.getInterface("", 2).accessFunc(
                    2,
                    arrayOf<Any>((if (flag) 1 else 0).toByte()),
                    this as Any
                )
                return
            }
            currentScreen = flag
        }

        /**
         * Runs on the AsyncTask worker thread and rebuilds the overlay lists only if it can set
         * searchRunning from false to true; otherwise the lists from the earlier build are drawn
         * unchanged.
         */
        override fun doInBackground(vararg strings: String?): Void? {
            if (ASMUtils.getInterface("", 4) != null) return ASMUtils.getInterface(
                "",
                4
            ).accessFunc(
                4,
                arrayOf<Any>(strings as Any),
                this as Any
            ) as Void?
            if (searchRunning.compareAndSet(false, true)) {
                this@HotelBigMapController.rebuildMapOverlays()
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            if (ASMUtils.getInterface("", 5) != null) {
                ASMUtils.getInterface("", 5).accessFunc(
                    5,
                    arrayOf<Any?>(result),
                    this as Any
                )
                return
            }
            // Keeps searchRunning true until the posted draw finishes, so onMapIdle ignores camera
            // changes caused by drawing and fitting.
            searchRunning.set(true)
            getMapView()?.postDelayed(object : Runnable {
                override fun run() {
                    if (ASMUtils.getInterface("", 1) != null) {
                        ASMUtils.getInterface("", 1).accessFunc(
                            1,
                            arrayOf<Any>(),
                            this as Any
                        )
                        return
                    }
                    // The draw is posted to the map view so it runs after pending view work on the
                    // main thread. Afterwards the flag is released, lastZoomLevel returns to -1
                    // and the auto-search timer is closed.
                    this@HotelBigMapController.showBigMapData(
                        isCurrentScreen(),
                        this@MapSearchTask.selectIndex
                    )
                    searchRunning.set(false)
                    this@HotelBigMapController.setLastZoomLevel(-1f)
                    val timeStat = TimeStatManager.getStat(TimeStatManager.KEY_LIST_MAP_AUTO_SEARCH)
                    timeStat.setEnd()
                    timeStat.setReadyToRecord(false)
                }
            }, 0L)
        }

        override fun onPreExecute() {
            if (ASMUtils.getInterface("", 3) != null) {
                ASMUtils.getInterface("", 3).accessFunc(
                    3,
                    arrayOf<Any>(),
                    this as Any
                )
                return
            }
        }
    }
}
