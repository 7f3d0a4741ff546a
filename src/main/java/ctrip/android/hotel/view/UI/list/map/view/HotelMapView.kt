/*
 * Hosts exactly one map view as its only child: a Baidu map by default, or a Google map when the
 * hotel is overseas. Map-ready, zoom, click, marker-tap and raw touch events are forwarded to the
 * IHotelMapView listener. Each public operation finds the map through getCoreMapView and branches
 * on its runtime type, so the same call works for both providers. Markers are kept in per-provider
 * lists whose positions act as the marker indexes callers pass back in. Google map queries that
 * read map properties run on the UI thread and answer through callbacks, while most Baidu queries
 * answer synchronously.
 */
package ctrip.android.hotel.view.UI.list.map.view

import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import ctrip.android.hotel.view.UI.list.BaseActivity
import ctrip.android.hotel.view.UI.list.BaseActvityLifeCycleListener
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.android.map.CMapLocation
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.baidu.CBaiduMapView
import ctrip.android.map.baidu.CBaiduMarker
import ctrip.android.map.google.CGoogleMapProps
import ctrip.android.map.google.CGoogleMapView
import ctrip.android.map.google.CGoogleMarker
import ctrip.android.map.google.OnGMapAttributesCallback
import ctrip.android.map.google.OnGMapClickListener
import ctrip.android.map.google.OnGMapLoadedCallback
import ctrip.android.map.google.OnGMapZoomChangeListener
import ctrip.business.map.CtripBaiduMapUtil
import ctrip.business.map.CtripLatLng
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.LogUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity doubles as the layout's Context. isOversea selects the provider once during
 * construction, and initLatLng, when present, becomes the starting position of either map.
 */
class HotelMapView constructor(val baseActivity: BaseActivity?, val isOversea: Boolean, val iHotelMapView: IHotelMapView, val initLatLng: CtripMapLatLng?) : FrameLayout(baseActivity), BaseActvityLifeCycleListener {
    val TAG = "HotelMapView"

    /**
     * Holds HOTEL_MAP_BAIDU_MODEL or HOTEL_MAP_GOOGLE_MODEL. Only addMapView reads it; every other
     * method decides by checking the child view's type.
     */
    var currentMapMode: Int = 0
    /**
     * Last zoom level reported by either provider. It starts at 0. The Baidu status listener uses
     * it to drop repeated zoom values, and setMapCenter reuses it as the zoom for the Baidu center
     * animation.
     */
    var lastMapZoom: Float = 0f
    val HOTEL_MAP_BAIDU_MODEL: Int = 1
    val HOTEL_MAP_GOOGLE_MODEL: Int = 2
    /**
     * A marker's position in googleMarkers or baiduMarkers is the index that updateMarker,
     * setMarkerToTop, moveMapIfNeed and updateMarkerSelectedStatus accept. Only the list for the
     * active provider receives entries.
     */
    val googleMarkers: MutableList<CGoogleMarker?> = mutableListOf()
    val baiduMarkers: MutableList<CBaiduMarker> = mutableListOf<CBaiduMarker>()
    var cMapLocation: CMapLocation? = null
    /**
     * Set on the first onMapLoaded callback, so configMapProperties and onMapReady run only once
     * even if the SDK reports loading again.
     */
    var isMapLoaded: Boolean = false

    /**
     * Order matters. initMapMode must run before addMapView, which reads the mode. addMapView must
     * run before the remaining steps, because they reach the map through getCoreMapView; with no
     * child, that returns null and every type check fails silently.
     */
    init {
        initMapMode()
        addMapView()
        hideMapControls()
        setMapLoadCallbacks()
        setMapStatusListeners()
        setMapClickListeners()
        initLocation()
        initOverlays()
    }

    /**
     * Hides both wrappers' toolbar and nav bar. The Baidu view also receives its start coordinate
     * here, because its constructor takes no properties, whereas the Google view gets it through
     * getGoogleMapProps.
     */
    private fun hideMapControls() {
        var mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            mMapView.mapToolBarView?.visibility = View.GONE
            mMapView.mapNavBarView?.visibility = View.GONE
        }else if(mMapView is CBaiduMapView){
            mMapView.mapToolBarView?.visibility = View.GONE
            mMapView.mapNavBarView?.visibility = View.GONE

            initLatLng?.let {
                mMapView.initBaiduMapView(initLatLng)
            }

        }

    }

    private fun initMapMode() {
        currentMapMode = if (isOversea) HOTEL_MAP_GOOGLE_MODEL else HOTEL_MAP_BAIDU_MODEL
    }

    private fun addMapView() {
        // For example, isOversea true gives mode 2, so a CGoogleMapView built from
        // getGoogleMapProps is created; otherwise a plain CBaiduMapView is created. The view fills
        // this layout and becomes child 0.
        var mMapView = if (currentMapMode == HOTEL_MAP_GOOGLE_MODEL) CGoogleMapView(context, getGoogleMapProps()) else CBaiduMapView(context)
        var params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(mMapView, params)
    }

    /**
     * Builds the Google start-up settings: initial zoom 12, zoom limited to 3..20, biz type
     * "base". The initial latitude and longitude are set only when initLatLng is non-null.
     */
    private fun getGoogleMapProps(): CGoogleMapProps {
        var mMapProperties = CGoogleMapProps()
        mMapProperties.setInitalZoomLevel(12.0)
        mMapProperties.setMaxZoomLevel(20)
        mMapProperties.setMinZoomLevel(3)
        mMapProperties.setBizType("base")
        initLatLng?.let {
            mMapProperties.setInitalLat(it.latitude)
            mMapProperties.setInitalLng(it.longitude)
        }
        return mMapProperties
    }

    private fun setMapLoadCallbacks() {
        var mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            mMapView.setGMapLoadCallback(object : OnGMapLoadedCallback {
                override fun onMapLoadFailed() {

                }

                // Both providers share the same once-only sequence: configure the map first, then
                // tell the listener it is ready, then set the flag.
                override fun onMapLoaded() {
                    Log.e(TAG, "onMapLoaded")
                    if(!isMapLoaded){
                        configMapProperties()
                        iHotelMapView.onMapReady()
                        isMapLoaded = true
                    }
                }

            })
        }else if(mMapView is CBaiduMapView){
            mMapView.setMapLoadedCallbackListener(
                object : BaiduMap.OnMapLoadedCallback {
                    override fun onMapLoaded() {
                        Log.e(TAG, "onMapLoaded")
                        // Same once-only guard as the Google path, so a second Baidu load callback
                        // does nothing.
                        if(!isMapLoaded){
                            configMapProperties()
                            iHotelMapView.onMapReady()
                            isMapLoaded = true
                        }
                    }

                }
            )
        }
    }

    private fun setMapStatusListeners() {
        var mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            // Every Google zoom callback is forwarded without a duplicate check. The double level
            // is narrowed to Float before being stored and reported.
            mMapView.setZoomChangeListener(object : OnGMapZoomChangeListener{
                override fun gMapZoomChange(zoomLevel: Double) {
                    LogUtil.f(TAG, "onMapStatusChange:" + zoomLevel.toFloat())
                    lastMapZoom = zoomLevel.toFloat()
                    iHotelMapView.onMapZoomChanged(zoomLevel.toFloat())
                }
            })

        }else if(mMapView is CBaiduMapView){
            var mBaiduMap = mMapView.baiduMap
            // Baidu fires status changes for pans and rotations as well as zooms. Each handler
            // therefore compares the zoom with lastMapZoom and reports only real changes. For
            // example, panning at zoom 15 reports nothing; pinching to 15.5 reports once, and the
            // finish callback at 15.5 is then skipped.
            mBaiduMap?.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener{
                override fun onMapStatusChangeStart(mapStatus: MapStatus) {
                }

                override fun onMapStatusChangeStart(mapStatus: MapStatus, p1: Int) {
                }

                override fun onMapStatusChange(mapStatus: MapStatus) {
                    var currentZoomLevel = mapStatus.zoom
                    LogUtil.f(TAG, "onMapStatusChange:" + currentZoomLevel)
                    if(lastMapZoom != currentZoomLevel){
                        lastMapZoom = currentZoomLevel
                        iHotelMapView.onMapZoomChanged(lastMapZoom)
                    }
                }

                // Repeats the comparison at the end of a gesture, so a final zoom that the
                // in-progress callbacks did not deliver is still reported once.
                override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
                    var currentZoomLevel = mapStatus.zoom
                    LogUtil.f(TAG, "onMapStatusChangeFinish " + currentZoomLevel)
                    if(lastMapZoom != currentZoomLevel){
                        lastMapZoom = currentZoomLevel
                        iHotelMapView.onMapZoomChanged(lastMapZoom)
                    }
                }
            })
        }
    }

    private fun setMapClickListeners() {
        var mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView) {
            mMapView.setOnMapClickListener(object : OnGMapClickListener {
                // The tapped coordinate is ignored; the listener only learns that the map was
                // tapped.
                override fun onGMapClick(p0: CtripMapLatLng?) {
                    Log.e(TAG, "onMapClick")
                    iHotelMapView.onMapClicked()
                }


            })
        }else if(mMapView is CBaiduMapView){
            var mBaiduMap = mMapView.baiduMap
            mBaiduMap?.setOnMapClickListener(object :BaiduMap.OnMapClickListener {
                override fun onMapClick(p0: LatLng?) {
                    iHotelMapView.onMapClicked()
                }

                // POI taps return false and are not forwarded to iHotelMapView, so tapping a POI
                // label does not trigger onMapClicked.
                override fun onMapPoiClick(p0: MapPoi?): Boolean {
                    return false
                }

            })
        }
    }

    /**
     * Appends a plain marker with no bubble, no selection state and no auto-hide, with tap
     * handling enabled. The animation flags reach only the Baidu path, because addGoogleMarker
     * takes none.
     */
    fun addMarker(extraInfo: Bundle?, markerParamModel: CtripMapMarkerModel?, addAnimation : Boolean = false ,updateWithAnimation : Boolean = false) {
        var mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            addGoogleMarker(extraInfo ,markerParamModel,null ,mMapView,false,false,0,true)
        }else if(mMapView is CBaiduMapView){
            addBaiduMarker(extraInfo, markerParamModel, null, mMapView,false,false,false,addAnimation,updateWithAnimation,0,true)
        }
    }

    /**
     * Replaces the marker at markerIndex in place without a bubble. An index outside the active
     * list is ignored.
     */
    fun updateMarker(markerIndex: Int, extraInfo: Bundle?, markerParamModel: CtripMapMarkerModel?) {
        var mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            replaceGoogleMarker(markerIndex, extraInfo, markerParamModel, null, mMapView,false)
        }else if(mMapView is CBaiduMapView){
            replaceBaiduMarker(markerIndex, extraInfo, markerParamModel, null, mMapView,false)
        }
    }
    /**
     * Swaps the marker at index for a new one and keeps its slot. For example, [A, B, C] with
     * index 1 removes B from the map and the list, giving [A, C], then inserts the new marker at
     * 1, giving [A, N, C]. Indexes held by callers for the other markers stay valid.
     */
    private fun replaceBaiduMarker(index: Int, extraInfo: Bundle?, markerParamModel: CtripMapMarkerModel?, bubbleModel: CtripMapMarkerModel?, bindedMapView: CBaiduMapView?, showBubble: Boolean = false) {
        if (index < 0 || index >= baiduMarkers.size) {
            return
        }

        val baiduMarker = baiduMarkers.get(index)

        bindedMapView?.removeMarker(baiduMarker)
        baiduMarkers.removeAt(index)

        val newMarker = CBaiduMarker.MarkerBuilder().setBindedMapView(bindedMapView).setMapMarkerModel(markerParamModel)
                .setExtraInfo(extraInfo).setMarkerCallback(object : CMapMarkerCallback<CBaiduMarker> {
                        override fun onMarkerClick(marker: CBaiduMarker?) {
                            // CheckDoubleClick drops rapid repeat taps. The bubble is hidden and
                            // shown again before selection is reported. Only the tapped marker's
                            // bubble is touched here, unlike the Google handlers, which close
                            // every tracked bubble first.
                            if (!CheckDoubleClick.isFastDoubleClick()) {
                                marker?.hideBubble()
                                marker?.showBubble()
                                iHotelMapView.onMarkerSelected(marker)
                            }
                        }

                        override fun onMarkerDrag(marker: CBaiduMarker?) {

                        }
                        override fun onMarkerDragEnd(marker: CBaiduMarker?) {

                        }
                        override fun onMarkerDragStart(marker: CBaiduMarker?) {

                        }
                }).build()
        var bubbleMarker: CBaiduMarker?
        if (bubbleModel != null) {
            // The bubble is a separate marker built from bubbleModel on the same map and attached
            // to the main marker. Without a bubbleModel, showBubble has no bubble marker attached
            // by this method.
            bubbleMarker = CBaiduMarker.MarkerBuilder().setMapMarkerModel(bubbleModel).setBindedMapView(bindedMapView).setMarkerCallback(BaiduMarkerEventCallback()).build()
            newMarker?.setBubble(bubbleMarker)
        }
        // The marker is placed on the map before its bubble is shown or it is recorded in the
        // list.
        newMarker.add()
        /** 默认显示bubble  */
        if (showBubble) {
            newMarker?.showBubble(false)
        }
        // The contains check stops one marker object from being listed twice.
        if (!baiduMarkers.contains(newMarker)) {
            baiduMarkers.add(index, newMarker)
        }
    }

    /**
     * Google counterpart of replaceBaiduMarker with the same slot-preserving removal and
     * reinsertion. Its tap handler hides the bubbles of all tracked Google markers before showing
     * the tapped one, so at most one bubble opened by a tap stays visible.
     */
    private fun replaceGoogleMarker(index: Int, extraInfo: Bundle?, markerParamModel: CtripMapMarkerModel?, bubbleModel: CtripMapMarkerModel?, bindedMapView: CGoogleMapView?, showBubble: Boolean = false) {
        if (index < 0 || index >= googleMarkers.size) {
            return
        }

        val baiduMarker = googleMarkers.get(index)

        bindedMapView?.removeMarker(baiduMarker)
        googleMarkers.removeAt(index)

        val newMarker = CGoogleMarker.MarkerBuilder().setBindedMapView(bindedMapView).setMapMarkerModel(markerParamModel)
                .setExtraInfo(extraInfo).setMarkerCallback(object : CMapMarkerCallback<CGoogleMarker> {
                    override fun onMarkerClick(marker: CGoogleMarker?) {
                        if (!CheckDoubleClick.isFastDoubleClick()) {
                            for (otherMarker in googleMarkers) {
                                otherMarker?.hideBubble()
                            }
                            marker?.showBubble()
                            iHotelMapView.onMarkerSelected(marker)
                        }
                    }

                    override fun onMarkerDrag(marker: CGoogleMarker?) {

                    }

                    override fun onMarkerDragEnd(marker: CGoogleMarker?) {

                    }

                    override fun onMarkerDragStart(marker: CGoogleMarker?) {

                    }
                }).build()
        var bubbleMarker: CGoogleMarker?
        if(bubbleModel != null){
            bubbleMarker = CGoogleMarker.MarkerBuilder().setMapMarkerModel(bubbleModel).setBindedMapView(bindedMapView).setMarkerCallback(GoogleMarkerEventCallback()).build()
            newMarker?.setBubble(bubbleMarker)
        }
        newMarker.add()
        /** 默认显示bubble  */
        if(showBubble){
            newMarker.showBubble()
        }
        if (!googleMarkers.contains(newMarker)) {
            googleMarkers.add(index, newMarker)
        }
    }


    /**
     * The pair's first model is the marker and its second is the bubble; a null pair passes null
     * for both. The Google path uses only showBubble, bubbleShowTime and needHandleClick, and
     * always passes false for isMarkerSelected. Caching and animation flags apply to Baidu only.
     */
    fun addCompositeMarker(extraInfo: Bundle?, markerCompositeParams: Pair<CtripMapMarkerModel, CtripMapMarkerModel>?, showBubble: Boolean = false,isMarkerSelected : Boolean = false, canCacheView : Boolean = false, addAnimation : Boolean = false, updateWithAnimation : Boolean = false ,bubbleShowTime : Long = 0 , needHandleClick : Boolean = true) {
        var mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            addGoogleMarker(extraInfo, markerCompositeParams?.first, markerCompositeParams?.second, mMapView,showBubble,false,bubbleShowTime ,needHandleClick)
        }else if(mMapView is CBaiduMapView){
            addBaiduMarker(extraInfo, markerCompositeParams?.first, markerCompositeParams?.second, mMapView, showBubble,isMarkerSelected,canCacheView,addAnimation,updateWithAnimation,bubbleShowTime,needHandleClick)
        }
    }

    /**
     * Raises the indexed marker above the others, through bringMarkerToFront on Google or setToTop
     * on Baidu. Out-of-range indexes do nothing.
     */
    fun setMarkerToTop(markerIndex : Int){
        var mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            if (markerIndex >= 0 && markerIndex < googleMarkers.size) {
                val googleMarker = googleMarkers[markerIndex]
                googleMarker?.bringMarkerToFront()
            }
        }else if(mMapView is CBaiduMapView){
            if (markerIndex >= 0 && markerIndex < baiduMarkers.size) {
                val baiduMarker = baiduMarkers[markerIndex]
                baiduMarker?.setToTop()
            }
        }
    }

    /**
     * Hides each bubble before removing its marker, then empties the list, so the indexes start
     * again from 0. Only the active provider's list is cleared.
     */
    fun cleanMarkers() {
        var mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            for (marker in googleMarkers) {
                marker?.hideBubble()
                marker?.remove()
            }
            googleMarkers.clear()
        }else if(mMapView is CBaiduMapView){
            for (marker in baiduMarkers) {
                marker?.hideBubble()
                marker?.remove()
            }
            baiduMarkers.clear()
        }
    }

    /**
     * 设置缩放级别
     * @param markerParamModels
     * @param paddingLeft
     * @param paddingTop
     * @param paddingRight
     * @param paddingBottom
     */
    fun animateToRegion(markerParamModels: List<CtripMapMarkerModel>, paddingLeft: Int = 0, paddingTop: Int = 0, paddingRight: Int = 0, paddingBottom: Int = 0) {
        // Copies each model's coordinate, including its coordinate type, into a new CtripMapLatLng
        // and keeps only those that HotelUtil.isLegalLocation accepts from their string forms. If
        // every coordinate is rejected, animateToRegion1 receives an empty list and does nothing.
        if (!HotelUtils.isListEmpty(markerParamModels)) {
            var list = mutableListOf<CtripMapLatLng>()
            var size = markerParamModels.size
            for (i in 0 until size) {
                var markerModel = markerParamModels.get(i)
                var ctripMapLatLng = CtripMapLatLng()
                ctripMapLatLng.longitude = markerModel.mCoordinate.longitude
                ctripMapLatLng.latitude = markerModel.mCoordinate.latitude
                ctripMapLatLng.coordinateType = markerModel.mCoordinate.coordinateType
                if (HotelUtil.isLegalLocation(ctripMapLatLng.longitude.toString(), ctripMapLatLng.latitude.toString())) {
                    list.add(ctripMapLatLng)
                }
            }
            animateToRegion1(list, paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * 设置缩放级别
     * @param markerParamModels
     * @param paddingLeft
     * @param paddingTop
     * @param paddingRight
     * @param paddingBottom
     */
    fun animateToRegion1(markerParamModels: List<CtripMapLatLng>, paddingLeft: Int = 0, paddingTop: Int = 0, paddingRight: Int = 0, paddingBottom: Int = 0) {
        // An empty list does nothing. The paddings are used on Baidu only; the Google fit receives
        // just the coordinates.
        if (!HotelUtils.isListEmpty(markerParamModels)) {

            val mMapView = getCoreMapView()
            if(mMapView is CGoogleMapView){
                fitGoogleBounds(markerParamModels, mMapView)
            }else if(mMapView is CBaiduMapView){
                fitBaiduBounds(markerParamModels, mMapView, paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }
    }

    /**
     * 指定设置地图中心点
     * @param centerMarkerParamModels
     */
    fun setMapCenter(centerMarkerParamModels: CtripMapMarkerModel?) {
        // A null model or null coordinate returns without moving the map.
        if (centerMarkerParamModels == null || centerMarkerParamModels.mCoordinate == null) {
            return
        }
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            // Google receives the coordinate object unchanged.
            mMapView.setMapCenter(centerMarkerParamModels.mCoordinate)
        }else if(mMapView is CBaiduMapView){
            val bdLatlng: LatLng?
            bdLatlng = CtripBaiduMapUtil.convertCtripLatLngToBaidu(CtripLatLng(centerMarkerParamModels?.mCoordinate?.latitude
                    ?: 0.toDouble(), centerMarkerParamModels?.mCoordinate?.longitude
                    ?: 0.toDouble(), CtripLatLng.CTLatLngType.BAIDU))

            // Animates over 100 ms to the converted point while keeping lastMapZoom. That value is
            // still 0 if no zoom callback has arrived yet.
            mMapView.baiduMap?.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(bdLatlng, lastMapZoom), 100)
        }
    }

    /**
     * 计算当前屏幕内可见的覆盖物
     *
     */
    fun getVisibleMarkersOnMap(markerParamModels : List<CtripMapMarkerModel>, visibaleMarkerCountCallBack: VisibleCountCallBack) {

        // An empty list returns without ever calling the callback. Otherwise the Baidu count is
        // delivered synchronously, and the Google count arrives later from the UI thread.
        if (markerParamModels.isNotEmpty()) {
            val mMapView = getCoreMapView()

            val latLngs = mutableListOf<CtripMapLatLng>()

            for (i in markerParamModels.indices) {
                val markerModel = markerParamModels[i]
                latLngs.add(markerModel.mCoordinate)
            }

            when (mMapView) {
                is CGoogleMapView -> countMarkersOnGoogleMap(latLngs, mMapView, visibaleMarkerCountCallBack)
                is CBaiduMapView -> {
                    var visibleNum = countMarkersOnBaiduMap(latLngs, mMapView)
                    visibaleMarkerCountCallBack.onVisibleCount(visibleNum)
                }
            }
        }
    }
    /**
     * Converts screen pixels to map coordinates for the active provider. The result is always
     * delivered through screenToLocationCallBack.
     */
    fun fromScreenLocation(originPoints: List<Point>, screenToLocationCallBack: ScreenLocationCallBack){
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            fromGoogleScreenLocation(originPoints,screenToLocationCallBack,mMapView)
        }else if(mMapView is CBaiduMapView){
            fromBaiduScreenLocation(originPoints,screenToLocationCallBack,mMapView)
        }
    }

    /**
     * Projects each point in order, so the result has the same size and order as originPoints. Any
     * point without a projection becomes a null entry instead of being dropped. The callback runs
     * once, synchronously.
     */
    fun fromBaiduScreenLocation(originPoints: List<Point>, screenToLocationCallBack: ScreenLocationCallBack, mMapView : CBaiduMapView?) {
        val len = originPoints.size
        val list = mutableListOf<LatLng?>()
        for (i in 0 until len) {
            val point = originPoints[i]
            var latLng = mMapView?.baiduMap?.projection?.fromScreenLocation(point)
            list.add(latLng)
        }
        screenToLocationCallBack.onLocationsReceived(list)
    }

    fun fromGoogleScreenLocation(originPoints: List<Point>, screenToLocationCallBack: ScreenLocationCallBack, mMapView : CGoogleMapView?) {
        // The work is queued through the activity. With a null baseActivity nothing runs and the
        // callback is never invoked.
        baseActivity?.runOnUiThread(GoogleVisibleRectPointsTask(mMapView,originPoints,screenToLocationCallBack))
    }

    interface ScreenLocationCallBack {
        fun onLocationsReceived(latLngs: List<LatLng?>?)
    }

    interface VisibleCountCallBack {
        fun onVisibleCount(mapVisibleCount: Int)
    }

    interface MapCenterCallBack {
        fun onMapCenter(centerPoint: CtripLatLng?)
    }


    interface MapRadiusCallBack {
        fun onMapRadius(radius: Double?)
    }

    /**
     * Reports the current map center. Google reads it asynchronously from the map properties on
     * the UI thread. Baidu reads the MapStatus target synchronously and converts it with
     * convertBaiduToAmap before calling back.
     */
    fun getMapCenter(callBack: MapCenterCallBack?) {

        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            baseActivity?.runOnUiThread(object : Runnable {
                override fun run() {
                    mMapView.getMapPropterties(object : OnGMapAttributesCallback{
                        override fun onMapProperties(jsonObject: JSONObject?) {
                            // A null properties object ends the Google path without calling the
                            // callback.
                            if (jsonObject != null) {
                                try {
                                    val mapCenter = jsonObject.getJSONObject("mapCenter")
                                    // optDouble returns NaN for a missing key, not null, so the
                                    // elvis fallback only covers a null mapCenter. A missing
                                    // "mapCenter" makes getJSONObject throw, and then the callback
                                    // receives null.
                                    val lat = mapCenter?.optDouble("lat") ?: 0.toDouble()
                                    val lng = mapCenter?.optDouble("lng") ?: 0.toDouble()

                                    // The parsed values are labelled as the GPS coordinate type.
                                    val centerPoint: CtripLatLng = CtripLatLng(lat, lng, CtripLatLng.CTLatLngType.GPS)
                                    Log.e(TAG, "getMapCenter  $centerPoint")
                                    if (callBack != null) {
                                        callBack.onMapCenter(centerPoint)
                                    }
                                } catch (e: JSONException) {
                                    callBack?.onMapCenter(null)
                                }

                            }
                        }
                    })
                }
            })
        }else if(mMapView is CBaiduMapView){
            // If the Baidu map or its status is unavailable, null is passed into the conversion.
            var mapCenter : LatLng?  = null
            val mBaiduMap = mMapView.baiduMap
            val mapStatus = mBaiduMap?.mapStatus

            if (mBaiduMap != null && mapStatus != null) {
                mapCenter = mapStatus.target
            }
            if (callBack != null) {
                callBack.onMapCenter(CtripBaiduMapUtil.convertBaiduToAmap(mapCenter))
            }
            Log.e(TAG, "getMapCenter  $mapCenter")
        }

    }

    // 获得地图半径长度
    fun getMapScreenRadius(callBack: MapRadiusCallBack?) {
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            baseActivity?.runOnUiThread(object : Runnable {
                override fun run() {
                    mMapView.getMapPropterties(object :
                            OnGMapAttributesCallback {
                        override fun onMapProperties(jsonObject: JSONObject?) {
                            if (jsonObject != null) {
                                try {
                                    val mapRaduis = jsonObject.optDouble("screenRadius")
                                    Log.e(TAG, "getMapCenter  " + mapRaduis)
                                    if (callBack != null) {
                                        callBack.onMapRadius(mapRaduis)
                                    }
                                } catch (e: JSONException) {
                                }

                            }
                        }
                    })
                }
            })
        }else if(mMapView is CBaiduMapView){
            var mapCenter : LatLng? =  null
            val mBaiduMap = mMapView?.baiduMap
            val mapStatus = mBaiduMap?.mapStatus

            if (mBaiduMap != null && mapStatus != null) {
                mapCenter = mapStatus.target
            }
            val mapCenterLatLng: CtripLatLng?
            mapCenterLatLng = CtripBaiduMapUtil.convertBaiduToAmap(mapCenter)

            // The half width comes from DeviceUtil's screen width, not from this view's width.
            val halfScreenWidth = DeviceUtil.getScreenWidth() / 2
            var llNearkyLine : LatLng?  = null
            val mBaiduMap1 = mMapView?.baiduMap
            if (mBaiduMap1 != null) {
                llNearkyLine = mBaiduMap1.projection?.fromScreenLocation(Point(halfScreenWidth, 0))
            }
            val llNearkyLineLatLng = CtripBaiduMapUtil.convertBaiduToAmap(llNearkyLine)

            // If getDistance throws, the stack trace is printed and the callback is not called.
            var meterDistance: Double?
            try {
                meterDistance = CtripBaiduMapUtil.getDistance(mapCenterLatLng, llNearkyLineLatLng)
                Log.e(TAG, "onMapRadius  $meterDistance")
                if (callBack != null) {
                    callBack.onMapRadius(meterDistance)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Degrees of latitude per pixel for the Baidu map. The Google branch leaves the default 1.0
     * unchanged.
     */
    fun getLat2ViewPix(): Double {
        var lat2ViewPix = 1.0
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
        }else if(mMapView is CBaiduMapView){
            lat2ViewPix = calcBaiduLatPerPixel(mMapView)
        }
        return lat2ViewPix
    }


    /**
     * Projects the view's top-right and bottom-left corners and divides their latitude gap by the
     * view height. For example, latitudes 31.30 and 31.20 over a 1000 px high view give 0.0001
     * degrees per pixel.
     */
    private fun calcBaiduLatPerPixel(mMapView: CBaiduMapView?): Double {
        var lat2ViewPix = 1.0
        var lt: LatLng?
        var lb: LatLng?
        try {
            val projection = mMapView?.baiduMap?.projection
            lt = projection?.let { mMapView?.let { it1 -> it.fromScreenLocation(Point(it1.right, mMapView.top)) } }
            lb = projection?.let { mMapView?.let { it1 -> it.fromScreenLocation(Point(mMapView.left, mMapView.bottom)) } }

            // A missing projection makes both latitudes 0, giving 0. The division is
            // floating-point, so a zero height produces NaN or Infinity rather than an exception.
            lat2ViewPix = Math.abs(((lt?.latitude ?: 0.toDouble()) - (lb?.latitude
                    ?: 0.toDouble())) / ((mMapView?.bottom ?: 0) - (mMapView?.top ?: 0)))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "getBaiduLat2ViewPix" + 0)
        }

        return lat2ViewPix
    }

    fun getLon2ViewPix(): Double {
        var lon2ViewPix = 1.0
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
        }else if(mMapView is CBaiduMapView){
            lon2ViewPix = calcBaiduLonPerPixel(mMapView)
        }
        return lon2ViewPix
    }

    /**
     * Same corner projection as calcBaiduLatPerPixel, but the longitude gap is divided by the view
     * width. For example, 121.50 and 121.40 over 1000 px give 0.0001 degrees per pixel.
     */
    private fun calcBaiduLonPerPixel(mMapView: CBaiduMapView?): Double {
        var lon2ViewPix = 1.0
        var rt: LatLng?
        var lb: LatLng?
        try {
            val projection = mMapView?.baiduMap?.getProjection()
            rt = projection?.let { mMapView?.let { it1 -> it.fromScreenLocation(Point(it1.right, mMapView.top)) } }
            lb = projection?.let { mMapView?.let { it1 -> it.fromScreenLocation(Point(mMapView.left, mMapView.bottom)) } }

            lon2ViewPix = Math.abs(((rt?.longitude ?: 0.toDouble()) - (lb?.longitude
                    ?: 0.toDouble())) / ((mMapView?.right ?: 0) - (mMapView?.left ?: 0)))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "getBaiduLat2ViewPix" + 0)
        }

        return lon2ViewPix
    }

    /**
     * Builds bounds from the projected top-right and bottom-left corners and counts the
     * coordinates that fall inside them. Each coordinate is passed through
     * convertCtripLatLngToBaidu labelled as the BAIDU type. If an exception occurs, the count
     * reached so far is returned.
     */
    private fun countMarkersOnBaiduMap(markerParamModels: List<CtripMapLatLng>, mMapView: CBaiduMapView?): Int {
        var count = 0
        var mapAreaLatLngBounds: LatLngBounds? = null
        if (mMapView != null && !markerParamModels.isEmpty()) {
            try {

                var mBaiduMap = mMapView.baiduMap

                var projection = mBaiduMap?.projection
                val rt = if (projection != null) projection?.let { it.fromScreenLocation(Point(mMapView.right, mMapView.top)) } else null
                val lb = if (projection != null) projection?.fromScreenLocation(Point(mMapView.left, mMapView.bottom)) else null
                mapAreaLatLngBounds = LatLngBounds.Builder().include(rt).include(lb).build()

                for (mapMarkerModel in markerParamModels) {
                    // Increments only when contains returns true. For example, five coordinates
                    // with three inside the bounds give 3.
                    count = if (mapAreaLatLngBounds?.contains(CtripBaiduMapUtil.convertCtripLatLngToBaidu(CtripLatLng(mapMarkerModel.getLatitude(), mapMarkerModel.getLongitude(), CtripLatLng.CTLatLngType.BAIDU))) == true) ++count
                    else count
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.e(TAG, "countMarkerOnBaiduMap$count")
        }
        return count
    }

    /**
     * Delivers the count through the callback. A null view or an empty list reports 0 at once, and
     * a null properties object or a parse failure also reports 0. A null baseActivity means the
     * callback never fires.
     */
    private fun countMarkersOnGoogleMap(markerParamModels: List<CtripMapLatLng>, mMapView: CGoogleMapView?, callBack: VisibleCountCallBack) {
        var count = 0
        if (mMapView != null && !markerParamModels.isEmpty()) {
            baseActivity?.runOnUiThread(object : Runnable {
                override fun run() {
                    mMapView.getMapPropterties(object :
                            OnGMapAttributesCallback {
                        override fun onMapProperties(jsonObject: JSONObject?) {
                            if (jsonObject == null) {
                                callBack.onVisibleCount(0)
                                return
                            }
                            try {
                                // visibleRect arrives as a string and is parsed again. A missing
                                // key yields "", whose parse throws JSONException, so 0 is
                                // reported.
                                val jsonObjectRect = JSONObject(jsonObject.optString("visibleRect"))
                                val sinlat = jsonObjectRect.optDouble("swLat")
                                val sinlng = jsonObjectRect.optDouble("swLng")
                                val nelat = jsonObjectRect.optDouble("neLat")
                                val nelng = jsonObjectRect.optDouble("neLng")
                                // The map view counts markers within the south-west and north-east
                                // corners read from visibleRect.
                                count = mMapView.getMarkerCountOnScreen(sinlat, sinlng, nelat, nelng)
                                Log.e(TAG, "countMarkerOnGoogleMap$count")
                                callBack.onVisibleCount(count)
                            } catch (e: JSONException) {
                                callBack.onVisibleCount(0)
                            }

                        }
                    })
                }
            })
        } else {
            callBack.onVisibleCount(0)
        }
    }

    /**
     * Converts each coordinate with convertBD02LatLng and keeps those that isLegalLocation
     * accepts. The bounds builder collects them for BaiduFitBoundsTask, which also receives the
     * four paddings.
     */
    private fun fitBaiduBounds(markerParamModels: List<CtripMapLatLng>, mMapView: CBaiduMapView?, left: Int, top: Int, right: Int, bottom: Int) {
        val builder = LatLngBounds.Builder()
        val len = markerParamModels.size
        for (i in 0 until len) {
            val markerModel = markerParamModels[i]
            val latLngBaidu = markerModel.convertBD02LatLng()

            if (HotelUtil.isLegalLocation(latLngBaidu?.longitude?.toString(), latLngBaidu?.latitude?.toString())) {
                val latLng = LatLng(latLngBaidu.latitude, latLngBaidu.longitude)
                builder.include(latLng)
            }
        }

        // The fit is posted through the map view to run 100 ms later on its handler thread, and it
        // reads the builder then. A null map view posts nothing.
        mMapView?.postDelayed(BaiduFitBoundsTask(mMapView, builder, left, top, right, bottom), 100)
    }

    /**
     * Google fitting gets the unfiltered coordinates and no padding, and it is likewise posted 100
     * ms later.
     */
    private fun fitGoogleBounds(markerParamModels: List<CtripMapLatLng>, mMapView: CGoogleMapView?) {
        mMapView?.postDelayed(GoogleAnimateRegionTask(mMapView, markerParamModels), 100)
    }

    /**
     * 添加复合覆盖物
     *
     * @param markerParamModel 坐标类
     * @param showBubble       是否显示bubble
     */
    private fun addBaiduMarker(extraInfo: Bundle?, markerParamModel: CtripMapMarkerModel?, bubbleModel: CtripMapMarkerModel?, bindedMapView: CBaiduMapView?, showBubble: Boolean = false,isMarkerSelected : Boolean = false, canCacheView : Boolean = false, addAnimation : Boolean = false, updateWithAnimation : Boolean = false ,bubbleShowTime : Long = 0 , needHandleClick : Boolean = true) {
        val newMarker = CBaiduMarker.MarkerBuilder().setBindedMapView(bindedMapView).setMapMarkerModel(markerParamModel)
                .addWithAnimation(addAnimation).updateWithAnimation(updateWithAnimation).canCacheBitmap(canCacheView).setExtraInfo(extraInfo).setMarkerCallback(object : CMapMarkerCallback<CBaiduMarker> {
                    override fun onMarkerClick(marker: CBaiduMarker?) {
                        // With needHandleClick false, taps are ignored completely: no bubble
                        // change and no selection callback.
                        if (!CheckDoubleClick.isFastDoubleClick() && needHandleClick) {
                            marker?.hideBubble()
                            marker?.showBubble()
                            iHotelMapView.onMarkerSelected(marker)
                        }
                    }

                    override fun onMarkerDrag(marker: CBaiduMarker?) {

                    }

                    override fun onMarkerDragEnd(marker: CBaiduMarker?) {

                    }

                    override fun onMarkerDragStart(marker: CBaiduMarker?) {

                    }
                }).build()

        var bubbleMarker: CBaiduMarker?
        if (bubbleModel != null) {
            bubbleMarker = CBaiduMarker.MarkerBuilder().setMapMarkerModel(bubbleModel).setBindedMapView(bindedMapView).setMarkerCallback(BaiduMarkerCallback()).build()
            newMarker?.setBubble(bubbleMarker)
        }
        newMarker.add()

        /** 默认显示bubble  */
        if (showBubble) {
            newMarker.showBubble(false)
        }
        // Only a true value is applied; false leaves the marker's default state untouched.
        if (isMarkerSelected) {
            newMarker.updateSelectedStatus(isMarkerSelected)
        }
        // Auto-hide needs both a positive bubbleShowTime and showBubble. The delayed check skips
        // markers no longer in the list, for example after cleanMarkers or updateMarker. With
        // 3000, the bubble hides after 3 s.
        if (bubbleShowTime > 0 && showBubble) {
            this.postDelayed({
                if (baiduMarkers.contains(newMarker)) {
                    newMarker.hideBubble()
                }
            }, bubbleShowTime)
        }
        // Appended at the end, so the new marker's index equals the list size before the call.
        if (!baiduMarkers.contains(newMarker)) {
            baiduMarkers.add(newMarker)
        }
    }

    /**
     * 添加复合覆物

     */
    private fun addGoogleMarker(extraInfo: Bundle?, markerParamModel: CtripMapMarkerModel?, bubbleModel: CtripMapMarkerModel?, bindedMapView: CGoogleMapView?, showBubble: Boolean, isMarkerSelected: Boolean, bubbleShowTime: Long, needHandleClick: Boolean) {

        val newMarker = CGoogleMarker.MarkerBuilder().setBindedMapView(bindedMapView).setMapMarkerModel(markerParamModel)
                .setExtraInfo(extraInfo).setMarkerCallback(object : CMapMarkerCallback<CGoogleMarker> {
                    override fun onMarkerClick(marker: CGoogleMarker?) {
                        if (!CheckDoubleClick.isFastDoubleClick() && needHandleClick) {
                            for (otherMarker in googleMarkers) {
                                otherMarker?.hideBubble()
                            }
                            marker?.showBubble()
                            iHotelMapView.onMarkerSelected(marker)
                        }
                    }

                    override fun onMarkerDrag(marker: CGoogleMarker?) {

                    }

                    override fun onMarkerDragEnd(marker: CGoogleMarker?) {

                    }

                    override fun onMarkerDragStart(marker: CGoogleMarker?) {

                    }
                }).build()

        var bubbleMarker: CGoogleMarker?
        if (bubbleModel != null) {
            bubbleMarker = CGoogleMarker.MarkerBuilder().setMapMarkerModel(bubbleModel).setBindedMapView(bindedMapView).setMarkerCallback(GoogleMarkerCallback()).build()
            newMarker?.setBubble(bubbleMarker as CGoogleMarker?)
        }
        newMarker.add()

        /** 默认显示bubble  */
        if (showBubble) {
            newMarker.showBubble()
        }

        if (isMarkerSelected) {
            newMarker.updateSelectedStatus(isMarkerSelected)
        }
        if (bubbleShowTime > 0 && showBubble) {
            this.postDelayed({
                if (googleMarkers.contains(newMarker)) {
                    newMarker.hideBubble()
                }
            }, bubbleShowTime)
        }

        if (!googleMarkers.contains(newMarker)) {
            googleMarkers.add(newMarker)
        }
    }

    /**
     * Out-of-range indexes are ignored. Selecting also raises the marker to the top; deselecting
     * does not lower it again.
     */
    fun updateMarkerSelectedStatus(markerIndex: Int, selected: Boolean) {
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            updateGoogleMarkerSelected(markerIndex, selected, mMapView)
        }else if(mMapView is CBaiduMapView){
            updateBaiduMarkerSelected(markerIndex, selected, mMapView)
        }
    }

    fun moveMapIfNeed(markerIndex: Int) {
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            moveGoogleMapIfNeed(markerIndex, mMapView)
        }else if(mMapView is CBaiduMapView){
            moveBaiduMapIfNeed(markerIndex, mMapView)
        }
    }
    /**
     * The allowed area is this view's bounds inset by 20 dp on each side. For example, bounds
     * 0..1080 by 0..1800 at 3x density give the inset rect (60, 60, 1020, 1740). A marker at
     * screen point (30, 900) lies outside it, so the map animates toward that marker over 300.
     */
    fun moveBaiduMapIfNeed(markerIndex: Int, mapView: CBaiduMapView?){
        if (markerIndex < 0 || markerIndex >= baiduMarkers.size) {
            return
        }
        val baiduMarker = baiduMarkers[markerIndex]

        var latLng : LatLng?
        latLng = baiduMarker?.getPosition()
        val projection = mapView?.baiduMap?.projection
        val markerPoint = projection?.toScreenLocation(latLng)
        // Without a projection, the marker is treated as being at (0, 0).
        val markerX = if (markerPoint != null) markerPoint.x else 0
        val markerY = if (markerPoint != null) markerPoint.y else 0

        val mapPadding = 20

        val px = DeviceUtil.getPixelFromDip(mapPadding.toFloat())
        val paddingLeft = px
        val paddingRight = px
        val paddingTop = px

        val paddingBottom = px

        // left, right, top and bottom are this layout's position in its parent, while markerPoint
        // comes from the map projection.
        val width = right - left - paddingLeft - paddingRight
        val height = bottom - top - paddingTop - paddingBottom

        val rectLeft = left + paddingLeft
        val rectRight = rectLeft + width
        val rectTop = top + paddingTop
        val rectBottom = rectTop + height

        val mapRect = Rect(rectLeft, rectTop, rectRight, rectBottom)

        if (!mapRect.contains(markerX, markerY)) {
            baiduMarker?.animateToCoordinate(mapView?.baiduMap,latLng, 300)
        }
    }
    /**
     * No visibility test is done here. The marker's position is handed to
     * GoogleAnimateToCoordinateTask on the UI thread whenever the index is valid.
     */
    fun moveGoogleMapIfNeed(markerIndex: Int, mapView: CGoogleMapView?){
        if (markerIndex < 0 || markerIndex >= googleMarkers.size) {
            return
        }
        val googleMarker = googleMarkers[markerIndex]

        var latLng : CtripMapLatLng?
        latLng = googleMarker?.getPosition()
        baseActivity?.runOnUiThread(GoogleAnimateToCoordinateTask(mapView, latLng))
    }

    private fun updateBaiduMarkerSelected(markerIndex: Int, isMarkerSelected: Boolean, mMapView: CBaiduMapView?) {
        if (markerIndex < 0 || markerIndex >= baiduMarkers.size) {
            return
        }
        val baiduMarker = baiduMarkers[markerIndex]
        baiduMarker?.updateSelectedStatus(isMarkerSelected)
        if (isMarkerSelected) {
            baiduMarker?.setToTop()
        }
    }

    private fun updateGoogleMarkerSelected(markerIndex: Int, isMarkerSelected: Boolean, mMapView: CGoogleMapView?) {
        if (markerIndex < 0 || markerIndex >= googleMarkers.size) {
            return
        }
        val googleMarker = googleMarkers[markerIndex]
        googleMarker?.updateSelectedStatus(isMarkerSelected)
        if (isMarkerSelected) {
            googleMarker?.setToTop()
        }
    }

    /* 生命周期
    ------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------*/
    override fun onBaseActvityDestroyed() {
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            mMapView.onDestroy()
        }else if(mMapView is CBaiduMapView){
            mMapView.onDestroy()
        }
    }

    override fun onBaseActvityPaused() {
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            mMapView.onPause()
        }else if(mMapView is CBaiduMapView){
            mMapView.onPause()
        }
    }


    /**
     * The Baidu map also has its custom style enabled again each time it resumes.
     */
    override fun onBaseActvityResumed() {
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            mMapView.onResume()
        }else if(mMapView is CBaiduMapView){
            mMapView.onResume()
            mMapView.enableMapCustomStyle(true)
        }
    }

    override fun onBaseActvityCreated() {

    }

    /* Util
    ------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------*/
    private fun getCoreMapView(): View? {
        return if(childCount <= 0)  null else getChildAt(0)
    }

    /**
     * Runs once from the first onMapLoaded. Google disables the POI info window; Baidu shows the
     * scale control and sets up the compass.
     */
    fun configMapProperties() {
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView) {
            mMapView.disableGooglePOIInfoWindow()
        }else if(mMapView is CBaiduMapView){
            mMapView.baiduMapView?.showScaleControl(true)
            setMapCompass(mMapView.baiduMapView?.map)
        }
    }

    /**
     * Returns early when there is no BaiduMap or no map child.
     */
    private fun setMapCompass(map: BaiduMap?) {
        val mapView = map ?: return

        val mMapView = getCoreMapView() ?: return
        val resources = mMapView.resources
        val options = BitmapFactory.Options()
        // inScaled false keeps the bitmap at its stored pixel size instead of scaling it to screen
        // density. Its width and height are later used to place the compass.
        options.inScaled = false
        // compass icon drawable
        val compassBitmap = BitmapFactory.decodeResource(resources, 2130837648, options)
        mapView.setCompassIcon(compassBitmap)
        val uiSettings = mapView.uiSettings
        // Rotation gestures are enabled together with the compass.
        uiSettings?.setCompassEnabled(true)
        uiSettings?.setRotateGesturesEnabled(true)

        // Only a HotelListMapActivity decides where the compass goes; any other host keeps the
        // SDK's placement.
        if (baseActivity is HotelListMapActivity) {
            mapView.setCompassPosition(baseActivity.getCompassPosition(compassBitmap.width, compassBitmap.height))
        }

    }

    /**
     * Both providers receive identical arguments. clearPreRoute is passed through to the wrapper.
     */
    fun drawPolyline(polylines: List<CtripMapLatLng>?, color: Int, width: Int, isDash: Boolean, clearPreRoute: Boolean) {
        val mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            mMapView.drawPolyline(polylines ,color ,width, isDash ,clearPreRoute)
        }else if(mMapView is CBaiduMapView){
            mMapView.drawPolyline(polylines ,color ,width, isDash ,clearPreRoute)
        }
    }
    fun clearPolyline(){
        var mMapView = getCoreMapView()
        if(mMapView is CGoogleMapView){
            mMapView.clearRouter()
        }else if(mMapView is CBaiduMapView){
            mMapView.clearRouter()
        }
    }


    /**
     * The listener sees every touch, including those the map child consumes, before normal
     * dispatch. The return value comes from super, so the listener cannot consume the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        iHotelMapView.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun initOverlays() {
    }

    /**
     * Binds location support to whichever map view was created; nothing is bound if there is no
     * child.
     */
    private fun initLocation() {
        val mMapView = getCoreMapView()
        if(mMapView is CBaiduMapView){
            cMapLocation = CMapLocation(mMapView)
        }else if(mMapView is CGoogleMapView){
            cMapLocation = CMapLocation(mMapView)
        }
    }

    /**
     * Does nothing until initLocation has created cMapLocation.
     */
    fun enableMapLocationDirection(isEnable : Boolean){
        cMapLocation?.let {
            it.enableLocationDirection(isEnable)
        }
    }

    /**
     * Only the Baidu map shows a current-location mark; the Google branch is empty.
     */
    fun showCurrentLocationMarkOnMap(){
        var mMapView = getCoreMapView()
        if(mMapView is CBaiduMapView){
            cMapLocation?.let {
                it.showCurrentLocationMarkOnBaiduMap()
            }
        }else if(mMapView is CGoogleMapView){

        }
    }

    /**
     * The provider's zoom callbacks, if they fire, are what update lastMapZoom and notify the
     * listener.
     */
    fun setZoomLevel(zoomLevel: Double) {
        val mMapView = getCoreMapView()
        if(mMapView is CBaiduMapView){
            mMapView.setZoomLevel(zoomLevel)
        }else if(mMapView is CGoogleMapView){
            mMapView.setZoomLevel(zoomLevel)
        }
    }

    /**
     * Applies to the Baidu map only; the Google branch does nothing.
     */
    fun enableRotate(enable : Boolean){
        val mMapView = getCoreMapView()
        if(mMapView is CBaiduMapView){
            mMapView?.enableRotate(enable)
        }else if(mMapView is CGoogleMapView){

        }
    }
}
