/*
 * Wraps the shared united map view for the hotel list screen and reports its events to one
 * MapEventListener. Each constructor registers the same load, zoom/center and touch callbacks, and
 * then hides the built-in navigation bar and compass. Markers that this class adds are kept in
 * `markers` in insertion order, and their list index is the handle that the select, bring-to-top
 * and replace methods take. Activity lifecycle callbacks are forwarded to the map's own resume,
 * pause and destroy methods. `iHotelMapView` must be assigned before any map event or touch
 * arrives.
 */
package ctrip.android.hotel.view.UI.list.map.view

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.CMapProps
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.CtripUnitedMapView
import ctrip.android.map.OnMapLoadedCallback
import ctrip.android.map.OnMapStatusChangeListener
import ctrip.android.map.OnMapTouchListener
import ctrip.android.map.model.MapType
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.DeviceUtil

/**
 * Registers as a lifecycle listener so that the host activity's resume, pause and destroy reach
 * the map without the screen calling them directly.
 */
class HotelListUnitedMapView : CtripUnitedMapView, BaseActvityLifeCycleListener {
    private var context: Context? = null
    var initialMapOverseaStatus: Boolean = false
    var mapType: MapType? = null
    var lastMapZoom: Float = 0f
    /**
     * Lateinit, and only the five-argument constructor assigns it; every callback and touch
     * dispatch reads it, so reading it unassigned throws.
     */
    lateinit var iHotelMapView: MapEventListener
    var isMapLoaded: Boolean = false
    /**
     * Index order matters: addMarker and addCompositeMarker append, updateMarker reinserts at the
     * same position, and cleanMarkers empties the list.
     */
    val markers: MutableList<CMapMarker> = ArrayList<CMapMarker>()

    constructor(context: Context) : super(context) {
        setupMapLoadedCallback()
        setupMapStatusListener()
        setupMapClickListener()
        hideNavBar()
        disableCompass()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupMapLoadedCallback()
        setupMapStatusListener()
        setupMapClickListener()
        hideNavBar()
        disableCompass()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupMapLoadedCallback()
        setupMapStatusListener()
        setupMapClickListener()
        hideNavBar()
        disableCompass()
    }

    /**
     * The setup calls run before the fields are assigned, which works because the registered
     * callbacks only read iHotelMapView when they fire later.
     */
    constructor(
        context: Context,
        mapType: MapType?,
        mapProps: CMapProps,
        iHotelMapView: MapEventListener,
        initialMapOverseaStatus: Boolean
    ) : super(context, mapType, mapProps) {
        setupMapLoadedCallback()
        setupMapStatusListener()
        setupMapClickListener()
        hideNavBar()
        disableCompass()
        this.mapType = mapType
        this.iHotelMapView = iHotelMapView
        this.context = context
        this.initialMapOverseaStatus = initialMapOverseaStatus
    }

    override fun onBaseActvityCreated() {
    }

    override fun onBaseActvityResumed(activity: Activity) {
        onResume()
    }

    override fun onBaseActvityPaused(activity: Activity) {
        onPause()
    }

    override fun onBaseActvityDestroyed() {
        onDestroy()
    }

    /**
     * The listener's onMapLoaded and the rotation lock run only on the first load, guarded by
     * isMapLoaded, while the scale control is re-enabled and repositioned on every load.
     */
    private fun setupMapLoadedCallback() {
        setMapLoadedCallbackListener(object : OnMapLoadedCallback {
            override fun onMapLoaded() {
                if (!isMapLoaded) {
                    iHotelMapView.onMapLoaded()
                    enableRotate(false)
                    isMapLoaded = true
                }
                enableMapScaleControl(true)
                // Places the scale control 16dp from the corner in both directions, converted to
                // pixels for the current screen density.
                setupScaleControlPoint(
                    Point(
                        DeviceUtil.getPixelFromDip(16f),
                        DeviceUtil.getPixelFromDip(16f)
                    )
                )
            }

            override fun onMapLoadFailed() {
            }
        })
    }

    private fun setupMapStatusListener() {
        setOnMapStatusChangeListener(object : OnMapStatusChangeListener {
            // Zoom arrives as a Double and is forwarded as a Float only when it differs from the
            // last value: 15.0 then 15.0 forwards once, and a later 15.5 forwards again. Because
            // lastMapZoom starts at 0f, a first zoom of exactly 0 is not reported.
            override fun onZoomChange(zoom: Double) {
                val f1 = zoom.toFloat()
                if (lastMapZoom != f1) {
                    lastMapZoom = f1
                    iHotelMapView.onZoomChanged(f1)
                }
            }

            override fun onMapCenterChange(latLng: CtripMapLatLng?) {
                iHotelMapView.onMapCenterChanged(latLng)
            }
        })
    }

    private fun setupMapClickListener() {
        setOnMapClickListener(object : OnMapTouchListener {
            // The touched coordinate is ignored; any map tap is reported to the listener as
            // onMapIdle.
            override fun onMapTouch(lng: CtripMapLatLng?) {
                iHotelMapView.onMapIdle()
            }
        })
    }

    /**
     * 隐藏自带的导航栏
     */
    private fun hideNavBar() {
        setNavBarVisibility(false)
    }

    /**
     * 禁用指南针
     */
    private fun disableCompass() {
        setCompassEnable(false)
    }

    fun enableMapLocationDirection(enable: Boolean) {
        this.mapLocation.enableLocationDirection(enable)
    }

    fun showCurrentLocationMarkOnMap() {
        // Any exception from showing the current location is caught and dropped, so a failure here
        // leaves the map unchanged rather than crashing the screen.
        try {
            showCurrentLocation()
        } catch (exception: Exception) {

        }
    }

    /**
     * 清除Markers
     */
    fun cleanMarkers() {
        // Each marker's bubble is hidden before the marker is removed, and only then is the list
        // cleared, so no bubble of an old marker stays on screen.
        for (marker in markers) {
            marker?.hideBubble()
            marker?.remove()
        }
        markers.clear()
    }

    /**
     * Adds one marker whose pair supplies the two models for addMarkerWithBubble, first then
     * second; a null pair passes two nulls. The marker is recorded in `markers` once even if the
     * map hands back an instance that is already held.
     */
    fun addCompositeMarker(
        extraInfo: Bundle?,
        markerCompositeParams: Pair<CtripMapMarkerModel?, CtripMapMarkerModel?>?,
        showBubble: Boolean = false,
        isMarkerSelected: Boolean = false,
        canCacheView: Boolean = false,
        addAnimation: Boolean = false,
        updateWithAnimation: Boolean = false,
        bubbleShowTime: Long = 0L,
        clickEnabled: Boolean = true
    ) {
        val marker = this.addMarkerWithBubble(
            markerCompositeParams?.first,
            markerCompositeParams?.second,
            extraInfo,
            canCacheView,
            addAnimation,
            object : CMapMarkerCallback<CMapMarker> {
                override fun onMarkerClick(cMapMarker: CMapMarker?) {
                    // 快速点击之类直接返回
                    if (CheckDoubleClick.isFastDoubleClick()) return
                    if (!clickEnabled) return
                    cMapMarker?.hideBubble()
                    cMapMarker?.showBubble()
                    iHotelMapView.onMarkerClicked(cMapMarker)
                }

                override fun onMarkerDragEnd(marker: CMapMarker?) {}

                override fun onMarkerDragStart(marker: CMapMarker?) {}

                override fun onMarkerDrag(marker: CMapMarker?) {}
            },
            null
        )
        if (showBubble) marker.showBubble(false)
        // 显示选中状态
        if (isMarkerSelected) marker.updateSelectedStatus(isMarkerSelected)

        // The auto-hide needs both showBubble and a positive bubbleShowTime; with 3000 the bubble
        // hides 3 seconds later. The contains check at that time skips markers already dropped by
        // cleanMarkers or updateMarker.
        if (bubbleShowTime > 0L && showBubble) {
            this.postDelayed({
                if (markers.contains(marker)) {
                    marker.hideBubble()
                }
            }, bubbleShowTime)
        }
        if (!markers.contains(marker)) markers.add(marker)
    }

    fun setMarkerToTop(markerIndex: Int) {
        // With an empty list markerEnd is -1 and the range 0..-1 is empty, so any index is
        // ignored.
        val markerEnd = markers.size - 1
        if (markerIndex in 0..markerEnd) {
            val marker = markers[markerIndex]
            this.setToTop(marker)
        }
    }

    /**
     * 地图缩放至包含所有坐标的区域，CtripMapMarkerModel 列表使用animateToRegion()方法
     */
    fun animateToRegion1(
        markerParamModels: List<CtripMapLatLng?>,
        paddingLeft: Int = 0,
        paddingTop: Int = 0,
        paddingRight: Int = 0,
        paddingBottom: Int = 0
    ) {
        // Nothing happens for an empty list. The four paddings are passed as a map keyed "left",
        // "right", "bottom" and "top".
        if (CollectionUtils.isListEmpty(markerParamModels)) return
        val paddingMap = HashMap<String?, Int>()
        paddingMap["left"] = paddingLeft
        paddingMap["right"] = paddingRight
        paddingMap["bottom"] = paddingBottom
        paddingMap["top"] = paddingTop
        this.animateToRegionWithPadding(markerParamModels, paddingMap)
    }

    /**
     * 地图缩放
     */
    fun animateToRegion(
        markerParamModels: List<CtripMapMarkerModel>,
        paddingLeft: Int = 0,
        paddingTop: Int = 0,
        paddingRight: Int = 0,
        paddingBottom: Int = 0
    ) {
        if (CollectionUtils.isListEmpty(markerParamModels)) return
        // Copies each marker's coordinate and coordinate type into a fresh CtripMapLatLng, then
        // keeps only points that HotelUtil.isLegalLocation accepts in their string form. If every
        // point is rejected, the empty list reaches animateToRegion1's own emptiness check.
        val markerParamModelIterator: List<CtripMapLatLng> = markerParamModels.map {
            CtripMapLatLng().apply {
                this.longitude = it.mCoordinate.longitude
                this.latitude = it.mCoordinate.latitude
                this.coordinateType = it.mCoordinate.coordinateType
            }
        }.filter {
            HotelUtil.isLegalLocation(it.longitude.toString(), it.latitude.toString())
        }
        animateToRegion1(
            markerParamModelIterator,
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom
        )
    }

    /**
     * 设置Marker选中状态
     */
    fun updateMarkerSelectedStatus(markerIndex: Int, selected: Boolean) {
        val size = markers.size
        // Out-of-range indexes are ignored. Selecting also raises the marker above the others,
        // while deselecting leaves its stacking order as it is.
        if (markerIndex in 0 until size) {
            val marker = markers[markerIndex]
            updateSelectedStatus(marker, selected)
            if (selected == true) this.setToTop(marker)
        }
    }

    /**
     * 更新Marker
     */
    fun updateMarker(markerIndex: Int, extraInfo: Bundle?, markerParamModel: CtripMapMarkerModel?) {
        // Replaces the marker at markerIndex in place: the old one leaves both the map and the
        // list, and the new one is inserted at the same index, so the indexes of all other markers
        // stay valid. The new marker gets no second model, no view caching and no add animation.
        val markerEnd = markers.size - 1
        if (markerIndex in 0..markerEnd) {
            removeMarker(markers[markerIndex])
            markers.removeAt(markerIndex)

            val marker = this.addMarkerWithBubble(
                markerParamModel,
                null,
                extraInfo,
                false,
                false,
                object : CMapMarkerCallback<CMapMarker> {
                    // Unlike addCompositeMarker, this click handler has no clickEnabled switch;
                    // only fast repeat clicks are dropped.
                    override fun onMarkerClick(cMapMarker: CMapMarker?) {
                        // 快速点击之类直接返回
                        if (CheckDoubleClick.isFastDoubleClick()) return
                        cMapMarker?.hideBubble()
                        cMapMarker?.showBubble()
                        iHotelMapView.onMarkerClicked(cMapMarker)
                    }

                    override fun onMarkerDragEnd(marker: CMapMarker?) {}

                    override fun onMarkerDragStart(marker: CMapMarker?) {}

                    override fun onMarkerDrag(marker: CMapMarker?) {}
                },
                null
            )

            if (markers.contains(marker).not()) markers.add(markerIndex, marker)
        }
    }

    /**
     * 添加Marker
     */
    fun addMarker(
        extraInfo: Bundle?,
        markerParamModel: CtripMapMarkerModel?,
        addAnimation: Boolean = false,
        updateWithAnimation: Boolean = false
    ) {
        // Calls the map's plain addMarker overload, so this marker has no second model and no view
        // caching; it is appended to `markers` if the list does not already hold it.
        val marker = this.addMarker(
            markerParamModel,
            extraInfo,
            false,
            addAnimation,
            object : CMapMarkerCallback<CMapMarker> {
                override fun onMarkerClick(cMapMarker: CMapMarker?) {
                    // 快速点击之类直接返回
                    if (CheckDoubleClick.isFastDoubleClick()) return
                    cMapMarker?.hideBubble()
                    cMapMarker?.showBubble()
                    iHotelMapView.onMarkerClicked(cMapMarker)
                }

                override fun onMarkerDragEnd(marker: CMapMarker?) {}

                override fun onMarkerDragStart(marker: CMapMarker?) {}

                override fun onMarkerDrag(marker: CMapMarker?) {}
            }
        )

        if (!markers.contains(marker)) markers.add(marker)
    }

    /**
     * Every touch event goes to the listener before normal dispatch, including events that child
     * views later consume, and the result of normal dispatch is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        iHotelMapView.onMapTouched(ev)
        return super.dispatchTouchEvent(ev)
    }
}
