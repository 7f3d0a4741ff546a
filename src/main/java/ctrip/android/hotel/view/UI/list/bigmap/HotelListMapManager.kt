/*
 * Coordinates a hotel list's embedded map across three mode values: 1 (neither partial nor full),
 * 2 (reported by isPartialMode and served by SmallMapController) and 3 (reported by isFullMode and
 * served by HotelBigMapController). Both controllers are built at construction, but the map view
 * is inflated lazily on the first entry into mode 2 or 3 and is then handed to both. A mode switch
 * sets the mode field, refreshes the list fragment's top filter bar, and then runs the controller
 * show or hide work in the fragment's top-margin animation callback. As the map's event listener,
 * it routes load, marker, zoom, idle and touch events to the controller that matches the current
 * mode. Each method and getter first asks ASMUtils for a handler at its own index; if one exists,
 * the call is handed over and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.list.bigmap

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.HotelListFragment
import ctrip.android.hotel.view.UI.list.filter.animator.MapZoomLogger
import ctrip.android.hotel.view.UI.list.filter.map.MapBubbleHelper
import ctrip.android.hotel.view.UI.list.map.view.HotelListUnitedMapView
import ctrip.android.hotel.view.UI.list.map.view.MapEventListener
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapProps
import ctrip.android.map.CtripMapLatLng

/**
 * The constructor only stores its arguments and creates the controllers, so no view exists yet and
 * getMapHeight returns 0 until a mode switch calls createMapView.
 */
class HotelListMapManager(
    baseActivity: HotelListActivity,
    hotelListCacheBean: HotelListCacheBean?,
    containerLayoutId: Int,
    topSplitShadowView: View?
) : MapEventListener {
    
    private val activity = baseActivity
    private val cacheBean = hotelListCacheBean
    private val containerLayoutId = containerLayoutId
    private val topSplitShadowView = topSplitShadowView
    
    /**
     * Starts at 1; enterPartialMode sets 2, enterFullMode sets 3 and restoreMode resets it to 1,
     * and every event handler below branches on it.
     */
    private var mode = 1
    
    private var mapPanel: HotelBigMapController? = null
    private var mapLogic: SmallMapController? = null
    
    /**
     * Stays null until createMapView finds a container, and enterPartialMode and enterFullMode
     * treat null as the signal to inflate the map.
     */
    private var mapContainer: ViewGroup? = null
    
    private var mapView: HotelListUnitedMapView? = null

    // Map zoom level recorded when a touch gesture starts
    private var zoomStart = -1f
    
    /**
     * Returns mapPanel unless an ASMUtils handler exists for index 1, in which case that handler's
     * result is returned instead; the animation callbacks reach the panel through this getter.
     */
    val mapPanelController: HotelBigMapController?
        get() {
            // getInterface is queried twice, once to test for a handler and once to invoke it, and
            // the same check-then-delegate step opens each member below with its own index and
            // arguments.
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 1) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 1).accessFunc(1, arrayOf(), this) as HotelBigMapController?
            }
            return mapPanel
        }

    /**
     * The controllers exist before any view does and receive the map view later through setMapView
     * in createMapView.
     */
    init {
        mapLogic = SmallMapController(baseActivity, hotelListCacheBean, this)
        mapPanel = HotelBigMapController(baseActivity, hotelListCacheBean)
    }

    /**
     * Builds the map by finding the container, inflating the layout into it, creating the map view
     * and handing that view to both controllers; both callers run it only while mapContainer is
     * null.
     */
    private fun createMapView() {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 7) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 7).accessFunc(7, arrayOf(), this)
            return
        }
        // If the window is null or the found view is not a ViewGroup, mapContainer stays null, the
        // layout below is inflated without a parent, and the map view is never added to the
        // screen.
        mapContainer = activity.window?.decorView?.findViewById<View>(containerLayoutId) as? ViewGroup
        
        // Inflate the new map layout
        val inflater = LayoutInflater.from(activity)
        // With a non-null root, inflate attaches the layout to mapContainer, which is why the
        // inner container can then be found inside mapContainer.
        inflater.inflate(R.layout.hotel_list_map_layout_new, mapContainer)
        
        // Create Map View and add to container
        val mapProps = CMapProps().apply {
            // The starting centre comes from the cache bean through MapBubbleHelper, with a
            // starting zoom of 12 and zoom bounds of 3 and 20.
            mapLatLng = MapBubbleHelper.getMapCenter(cacheBean)
            setInitalZoomLevel(12.0)
            setMaxZoomLevel(20)
            setMinZoomLevel(3)
            setBizType("hotel")
        }
        // The last argument is true only when cacheBean is non-null and isOverseasHotel is true,
        // and a null bean counts as false; the view is added only when both mapContainer and its
        // inner container child exist.
        mapView = HotelListUnitedMapView(activity, null, mapProps, this, cacheBean?.isOverseasHotel == true).apply {
            mapContainer?.let {
                val innerContainer = it.findViewById<ViewGroup>(R.id.hotel_list_map_inner_container_layout)
                innerContainer?.addView(this)
            }
        }
        
        // Both controllers get the same view instance, after it has been added to the container
        // when one was found.
        mapLogic?.setMapView(mapView)
        mapPanel?.setMapView(mapView)
    }

    val isPartialMode: Boolean
        get() {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 8) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 8).accessFunc(8, arrayOf(), this) as Boolean
            }
            return mode == 2
        }

    val isFullMode: Boolean
        get() {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 9) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 9).accessFunc(9, arrayOf(), this) as Boolean
            }
            return mode == 3
        }

    /**
     * listPosition and listCount read the partial controller's current and expanded heights, and
     * both fall back to 0 when mapLogic is null.
     */
    val listPosition: Int
        get() {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 10) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 10).accessFunc(10, arrayOf(), this) as Int
            }
            return mapLogic?.getMapHeight() ?: 0
        }

    val listCount: Int
        get() {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 11) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 11).accessFunc(11, arrayOf(), this) as Int
            }
            return mapLogic?.getExpandedHeight() ?: 0
        }

    /**
     * True only when the partial controller reports that it is expanded; setLogicFlag writes that
     * same state.
     */
    val isLogicAvailable: Boolean
        get() {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 12) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 12).accessFunc(12, arrayOf(), this) as Boolean
            }
            return mapLogic?.isExpanded() ?: false
        }

    fun setLogicFlag(z: Boolean) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 13) != null) {
            // The handler receives the flag as a byte, 1 for true and 0 for false, rather than as
            // a Boolean.
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 13).accessFunc(13, arrayOf<Any>(if (z) 1.toByte() else 0.toByte()), this)
            return
        }
        mapLogic?.setExpanded(z)
    }

    fun notifyLogicState() {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 14) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 14).accessFunc(14, arrayOf(), this)
            return
        }
        // Passes true only in mode 2, so in modes 1 and 3 updateLayoutHeight receives false.
        mapLogic?.updateLayoutHeight(isPartialMode)
    }

    fun refreshMode() {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 15) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 15).accessFunc(15, arrayOf(), this)
            return
        }
        // Priority order: mode 3 re-enters full mode, which then only re-shows the panel;
        // otherwise partial mode is entered again if the small map should show; otherwise a map
        // left in mode 2 drops back to mode 1. In mode 1 with shouldShow false, nothing happens.
        if (isFullMode) {
            enterFullMode()
        } else if (isLogicAvailableOrShown()) {
            enterPartialMode()
        } else if (isPartialMode) {
            restoreMode(false)
        }
    }

    fun isLogicAvailableOrShown(): Boolean {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 16) != null) {
            return com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 16).accessFunc(16, arrayOf(), this) as Boolean
        }
        // == true makes both a null mapLogic and a false result return false.
        return mapLogic?.shouldShow() == true
    }

    private fun enterPartialMode() {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 17) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 17).accessFunc(17, arrayOf(), this)
            return
        }
        if (mapContainer == null) {
            createMapView()
        }
        // The mode is set before the animation starts, so map events arriving during the animation
        // already see mode 2.
        mode = 2
        activity.listFragment?.refreshTopFilterBar()
        // The show step waits for the callback, and if listFragment is null neither the filter
        // refresh nor the callback runs, leaving mode at 2 without the small map being shown.
        activity.listFragment?.startHotelListTopMarginAnimation(object : HotelListFragment.ActionCallback {
            override fun onAction() {
                if (com.miderel.patchdispatcher.ASMUtils.getInterface("71b7292bc74a727125a964a8a25370d8", 1) != null) {
                    com.miderel.patchdispatcher.ASMUtils.getInterface("71b7292bc74a727125a964a8a25370d8", 1).accessFunc(1, arrayOf(), this)
                    return
                }
                // The full panel's state is reset before the small map appears.
                mapPanelController?.resetMapState()
                mapLogic?.show()
            }
        })
    }

    fun restoreMode(b: Boolean?) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 18) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 18).accessFunc(18, arrayOf(b), this)
            return
        }
        // A null or false b always drops to mode 1, and only b == true together with shouldShow
        // true returns to partial mode; for example, restoreMode(true) while shouldShow() is false
        // still sets mode 1 and hides the map.
        if (b != true || !isLogicAvailableOrShown()) {
            mode = 1
            activity.listFragment?.refreshTopFilterBar()
            activity.listFragment?.startHotelListTopMarginAnimation(object : HotelListFragment.ActionCallback {
                override fun onAction() {
                    if (com.miderel.patchdispatcher.ASMUtils.getInterface("c58f6ea088cb40b25ef1b404c00307e6", 1) != null) {
                        com.miderel.patchdispatcher.ASMUtils.getInterface("c58f6ea088cb40b25ef1b404c00307e6", 1).accessFunc(1, arrayOf(), this)
                        return
                    }
                    // The order is reversed from enterPartialMode's callback: the small map is
                    // hidden first, then the panel is reset.
                    mapLogic?.hide()
                    mapPanelController?.resetMapState()
                }
            })
        } else {
            enterPartialMode()
        }
    }

    fun enterFullMode() {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 19) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 19).accessFunc(19, arrayOf(), this)
            return
        }
        if (mapContainer == null) {
            createMapView()
        }
        // When the mode is already 3, no animation or filter refresh runs and the panel is shown
        // again directly.
        if (isFullMode) {
            mapPanel?.showMapPanel()
        } else {
            mode = 3
            activity.listFragment?.refreshTopFilterBar()
            activity.listFragment?.startHotelListTopMarginAnimation(object : HotelListFragment.ActionCallback {
                override fun onAction() {
                    if (com.miderel.patchdispatcher.ASMUtils.getInterface("14c60949fa973179933255e5e83ffad6", 1) != null) {
                        com.miderel.patchdispatcher.ASMUtils.getInterface("14c60949fa973179933255e5e83ffad6", 1).accessFunc(1, arrayOf(), this)
                        return
                    }
                    // Once the margin animation completes, the small map is hidden before the full
                    // panel is shown.
                    mapLogic?.hide()
                    mapPanelController?.showMapPanel()
                }
            })
        }
    }

    fun getMapHeight(): Int {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 20) != null) {
            return com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 20).accessFunc(20, arrayOf(), this) as Int
        }
        // measuredHeight is 0 before the container's first measure pass, and the result is also 0
        // when no container was found.
        return mapContainer?.measuredHeight ?: 0
    }

    fun setLogicIndex(i: Int) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 21) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 21).accessFunc(21, arrayOf(i), this)
            return
        }
        // The list scroll index is forwarded unchanged in every mode, not only in mode 2.
        mapLogic?.onListScrolled(i)
    }

    override fun onMapLoaded() {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 22) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 22).accessFunc(22, arrayOf(), this)
            return
        }
        // These are separate ifs, but mode holds one value, so at most one branch runs, and a load
        // event in mode 1 is ignored.
        if (isPartialMode) {
            mapLogic?.refresh()
        }
        if (isFullMode) {
            mapPanel?.runAutoSearch()
        }
    }

    override fun onMarkerClicked(marker: CMapMarker?) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 23) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 23).accessFunc(23, arrayOf(marker), this)
            return
        }
        if (isPartialMode) {
            mapLogic?.onMarkerClick(marker)
        }
        if (isFullMode) {
            mapPanel?.onMarkerClick(marker)
        }
    }

    override fun onZoomChanged(f: Float) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 24) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 24).accessFunc(24, arrayOf(f), this)
            return
        }
        // Only mode 3 reacts, passing the new zoom level to onMapTouchUp.
        if (isFullMode) {
            mapPanel?.onMapTouchUp(f)
        }
    }

    override fun onMapIdle() {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 25) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 25).accessFunc(25, arrayOf(), this)
            return
        }
        // In modes 1 and 2 the idle event is dropped.
        if (isFullMode) {
            mapPanel?.clearSelection()
        }
    }

    override fun onMapTouched(motionEvent: MotionEvent?) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 26) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 26).accessFunc(26, arrayOf(motionEvent), this)
            return
        }
        // The panel sees the touch only in mode 3, but handleZoomChange runs in every mode, so
        // gestures are logged whenever the map is touched.
        if (isFullMode) {
            mapPanel?.onMapTouch(motionEvent)
        }
        handleZoomChange(motionEvent)
    }

    // Compares the zoom level at touch down and touch up to log the kind of gesture
    private fun handleZoomChange(motionEvent: MotionEvent?) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 27) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 27).accessFunc(27, arrayOf(motionEvent), this)
            return
        }
        // ACTION_DOWN stores the starting zoom, and a null mapView stores -1; other actions such
        // as ACTION_MOVE are ignored.
        if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_DOWN) {
            zoomStart = mapView?.lastMapZoom ?: -1f
        }
        // For example, with a start of 12.0, an end of 12.0 logs a drag, 13.5 logs a zoom in and
        // 11.0 logs a zoom out. If mapView is null at both ends, both values are -1 and a drag is
        // logged. An UP with no earlier DOWN compares against the last stored value, initially -1.
        // A NaN zoom fails all three comparisons, so nothing is logged.
        if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP) {
            val zoom_end = mapView?.lastMapZoom ?: -1f
            if (zoom_end == zoomStart) {
                MapZoomLogger.logMapDrag(cacheBean?.isOverseasHotel == true)
            } else if (zoom_end > zoomStart) {
                MapZoomLogger.logZoomIn(cacheBean?.isOverseasHotel == true)
            } else if (zoom_end < zoomStart) {
                MapZoomLogger.logZoomOut(cacheBean?.isOverseasHotel == true)
            }
        }
    }

    fun resumePanel() {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 28) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 28).accessFunc(28, arrayOf(), this)
            return
        }
        // The panel cards are refreshed whatever the current mode is.
        mapPanel?.refreshSmallMapCards()
    }

    fun pausePanel() {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 29) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 29).accessFunc(29, arrayOf(), this)
            return
        }
        // The panel's loading state is shown whatever the current mode is.
        mapPanel?.showLoading()
    }

    /**
     * This overload receives a coordinate instead of a marker; in mode 3 it is forwarded to
     * mapPanel.onMapIdle, and in other modes it is ignored.
     */
    override fun onMarkerClick(mapLatLng: CtripMapLatLng?) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 31) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("2765fa395f53e7dedeffea66d9b6c0d2", 31).accessFunc(31, arrayOf(mapLatLng), this)
            return
        }
        if (isFullMode) {
            mapPanel?.onMapIdle(mapLatLng)
        }
    }

    companion object
}
