/*
 * Wraps one of two third-party map views, Baidu or Google, picked once from the oversea flag and
 * added as the only child of this FrameLayout. Every public call reads that child through
 * coreMapView and branches on its runtime type, so the same API drives either map. Markers that
 * are added are kept in two lists, one per map type, and callers refer to them by their position
 * in the list. Map loads, zoom changes, map taps and marker taps are passed on to iHotelMapView.
 * The owning activity's resume, pause and destroy events are forwarded to the child map view.
 */
package ctrip.android.hotel.view.UI.list.map2.view

import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Projection
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds

import ctrip.android.hotel.view.UI.list.BaseActivity
import ctrip.android.hotel.view.UI.list.BaseActvityLifeCycleListener
import ctrip.android.hotel.view.UI.list.map2.HotelListMapActivity
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.baidu.CBaiduMapView
import ctrip.android.map.baidu.CBaiduMarker
import ctrip.android.map.google.CGoogleMapProps
import ctrip.android.map.google.CGoogleMapView
import ctrip.android.map.google.CGoogleMarker
import ctrip.android.map.google.OnGMapAttributesCallback
import ctrip.android.map.google.OnGMapLoadedCallback
import ctrip.android.map.google.OnGMapZoomChangeListener
import ctrip.business.map.CtripBaiduMapUtil
import ctrip.business.map.CtripLatLng
import ctrip.foundation.util.DeviceUtil
import ctrip.geo.convert.GeoType

import org.json.JSONException
import org.json.JSONObject

/**
 * baseActivity is both the view context and the thread used for Google property queries; isOversea
 * fixes the map type for the life of the view; iHotelMapView receives every load, zoom, click and
 * marker event.
 */
class HotelMapView
constructor(
    val baseActivity: BaseActivity?,
    val isOversea: Boolean,
    val iHotelMapView: IHotelMapView
) : FrameLayout(baseActivity), BaseActvityLifeCycleListener {
    val TAG: String = "HotelMapView"
    val HOTEL_MAP_BAIDU_MODEL: Int = 1
    val HOTEL_MAP_GOOGLE_MODEL: Int = 2
    // Holds 0 until initMapMode runs in init; after that it is always HOTEL_MAP_BAIDU_MODEL or
    // HOTEL_MAP_GOOGLE_MODEL.
    var currentMapMode: Int = 0
    // Updated only by the Baidu status listener; setMapCenter reuses it as the Baidu zoom, so a
    // center request made before any zoom change animates with zoom 0.
    var lastMapZoom: Float = 0f
    // Position in this list is the marker index used by updateMarker and setMarkerToTop; it
    // follows add order since the last cleanMarkers.
    val googleMarkers: MutableList<CGoogleMarker?> = mutableListOf()
    // Baidu counterpart of googleMarkers, with the same index rules; each map mode fills only its
    // own list.
    val baiduMarkers: MutableList<CBaiduMarker?> = mutableListOf()

    // Order matters: the mode must be set before addMapView picks a view, and each bind step reads
    // coreMapView, which is null until addMapView has run, so moving a bind call earlier would
    // silently bind nothing.
    init {
        this.initMapMode()
        this.addMapView()
        this.hideToolBars()
        this.bindMapLoadCallback()
        this.bindZoomListener()
        this.bindClickListener()
    }

    private fun initMapMode() {
        // For example, isOversea = true gives mode 2 and a Google view; false gives mode 1 and a
        // Baidu view.
        this.currentMapMode = if (isOversea) HOTEL_MAP_GOOGLE_MODEL else HOTEL_MAP_BAIDU_MODEL
    }

    private fun addMapView() {
        // The map view must be child 0, because coreMapView always reads getChildAt(0); adding any
        // other child first would break every branch below.
        this.addView(
            if (currentMapMode == HOTEL_MAP_GOOGLE_MODEL) CGoogleMapView(context, googleMapProps) else CBaiduMapView(context),
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    // Each read builds a new props object: initial zoom 3, allowed zoom range 3 to 20, and
    // business type "base".
    private val googleMapProps: CGoogleMapProps
        get() {
            val props = CGoogleMapProps()
            props.setInitalZoomLevel(3.0)
            props.setMaxZoomLevel(20)
            props.setMinZoomLevel(3)
            props.setBizType("base")
            return props
        }

    // Hides both the tool bar and the nav bar of whichever map is present; a missing bar is
    // skipped through the safe calls.
    private fun hideToolBars() {
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            coreMapView.getMapToolBarView()?.setVisibility(GONE)
            coreMapView.getMapNavBarView()?.setVisibility(GONE)
        } else if (coreMapView is CBaiduMapView) {
            coreMapView.getMapToolBarView()?.setVisibility(GONE)
            coreMapView.getMapNavBarView()?.setVisibility(GONE)
        }
    }

    // On both maps, configMapProperties runs before iHotelMapView.onMapLoaded, so the listener
    // sees a configured map. A Google load failure only shows a toast and does not notify
    // iHotelMapView.
    private fun bindMapLoadCallback() {
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            coreMapView.setGMapLoadCallback(object : OnGMapLoadedCallback {
                override fun onMapLoaded() {
                    Log.e(TAG, "onMapLoaded")
                    configMapProperties()
                    iHotelMapView.onMapLoaded()
                }

                override fun onMapLoadFailed() {
                    HotelUtils.showToast("网络故障，地图加载失败！")
                }
            })
        } else if (coreMapView is CBaiduMapView) {
            coreMapView.setMapLoadedCallbackListener {
                Log.e(TAG, "onMapLoaded")
                configMapProperties()
                iHotelMapView.onMapLoaded()
            }
        }
    }

    // Google reports every zoom change. Baidu reports only when a status change finishes and its
    // zoom differs from lastMapZoom, so a pure pan is ignored.
    private fun bindZoomListener() {
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            coreMapView.setZoomChangeListener(object : OnGMapZoomChangeListener {
                override fun gMapZoomChange(zoom: Double) {
                    Log.e(TAG, "onMapStatusChange")
                    iHotelMapView.onMapZoomChanged(zoom.toFloat())
                }
            })
        } else if (coreMapView is CBaiduMapView) {
            coreMapView.getBaiduMap()?.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
                override fun onMapStatusChangeStart(mapStatus: MapStatus) {
                }

                override fun onMapStatusChangeStart(mapStatus: MapStatus, reason: Int) {
                }

                override fun onMapStatusChange(mapStatus: MapStatus) {
                }

                override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
                    mapStatus.let {
                        val mapZoom = it.zoom
                        // For example, a pan that ends at zoom 15 while lastMapZoom is 15 returns
                        // here; a later change to 16 stores 16 and notifies with 16.
                        if (lastMapZoom == mapZoom) {
                            return
                        }
                        Log.e(TAG, "onMapStatusChange")
                        lastMapZoom = mapZoom
                        iHotelMapView.onMapZoomChanged(mapZoom)
                    }
                }
            })
        }
    }

    // Map taps reach iHotelMapView.onMapClick on both maps; on Baidu a POI tap returns false and
    // is not forwarded.
    private fun bindClickListener() {
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            coreMapView.setOnMapClickListener { _ ->
                Log.e(TAG, "onMapClick")
                iHotelMapView.onMapClick()
            }
        } else if (coreMapView is CBaiduMapView) {
            coreMapView?.let { mapView ->
                mapView.getBaiduMap()?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                    override fun onMapClick(latLng: LatLng?) {
                        iHotelMapView.onMapClick()
                    }

                    override fun onMapPoiClick(mapPoi: MapPoi?): Boolean {
                        return false
                    }
                })
            }
        }
    }

    // Plain marker with no bubble model, which is not shown open; it is appended to the list for
    // the current map.
    fun addMarker(extraInfo: Bundle?, markerParamModel: CtripMapMarkerModel?) {
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            addGoogleMarker(extraInfo, markerParamModel, null, coreMapView)
        } else if (coreMapView is CBaiduMapView) {
            addBaiduMarker(extraInfo, markerParamModel, null, coreMapView)
        }
    }

    // Replaces the marker at markerIndex in place; an index outside the list is ignored. The new
    // marker gets no bubble model, so any bubble the old marker had is dropped.
    fun updateMarker(markerIndex: Int, extraInfo: Bundle?, markerParamModel: CtripMapMarkerModel?) {
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            updateGoogleMarker(markerIndex, extraInfo, markerParamModel, null, coreMapView)
        } else if (coreMapView is CBaiduMapView) {
            updateBaiduMarker(markerIndex, extraInfo, markerParamModel, null, coreMapView)
        }
    }

    private fun updateBaiduMarker(
        markerIndex: Int,
        extraInfo: Bundle?,
        markerParamModel: CtripMapMarkerModel?,
        subMarkerParamModel: CtripMapMarkerModel?,
        mapView: CBaiduMapView?,
        isShowBubble: Boolean = false
    ) {
        // Valid indexes are 0 to size - 1; anything else leaves the map and the list unchanged.
        if (markerIndex < 0 || markerIndex >= this.baiduMarkers.size) {
            return
        }
        // The old marker is taken off the map and out of the list before the new one is built;
        // insertion later at the same index keeps every other marker's index unchanged, e.g. [A,
        // B, C] with index 1 becomes [A, C] and then [A, B', C].
        val oldBaiduMarker = this.baiduMarkers[markerIndex]
        mapView?.removeMarker(oldBaiduMarker)
        this.baiduMarkers.removeAt(markerIndex)
        val baiduMarker = CBaiduMarker.MarkerBuilder()
            .setBindedMapView(mapView)
            .setMapMarkerModel(markerParamModel)
            .setExtraInfo(extraInfo)
            .setMarkerCallback(object : CMapMarkerCallback<CBaiduMarker> {
                override fun onMarkerClick(mapMarker: CBaiduMarker?) = handleClick(mapMarker)
                override fun onMarkerDrag(mapMarker: CBaiduMarker?) = handleDrag(mapMarker)
                override fun onMarkerDragEnd(mapMarker: CBaiduMarker?) = handleDragEnd(mapMarker)
                override fun onMarkerDragStart(mapMarker: CBaiduMarker?) = handleDragStart(mapMarker)

                // Notifies the listener first, then hides the bubble of every tracked Baidu marker
                // and opens only the tapped one's, so among tracked markers only the tapped bubble
                // stays shown.
                private fun handleClick(marker: CBaiduMarker?) {
                    iHotelMapView.onMarkerClick(marker)
                    this@HotelMapView.baiduMarkers.forEach {
                        it?.hideBubble()
                    }
                    marker?.showBubble()
                }

                // The drag hooks do nothing; dragging has no effect on state or listeners.
                private fun handleDrag(marker: CBaiduMarker?) {

                }

                private fun handleDragEnd(marker: CBaiduMarker?) {

                }

                private fun handleDragStart(marker: CBaiduMarker?) {

                }

            }).build()
        // A non-null sub model becomes the marker's bubble. Its callbacks are empty, so taps on
        // the bubble reach no listener.
        if (subMarkerParamModel != null) {
            val subMarker = CBaiduMarker.MarkerBuilder()
                .setMapMarkerModel(subMarkerParamModel)
                .setBindedMapView(mapView)
                .setMarkerCallback(object : CMapMarkerCallback<CBaiduMarker> {
                    override fun onMarkerClick(mapMarker: CBaiduMarker?) {}
                    override fun onMarkerDrag(mapMarker: CBaiduMarker?) {}
                    override fun onMarkerDragEnd(mapMarker: CBaiduMarker?) {}
                    override fun onMarkerDragStart(mapMarker: CBaiduMarker?) {}
                })
                .build()
            baiduMarker?.setBubble(subMarker)
        }
        // The marker is added to the map before the bubble is shown, because the bubble belongs to
        // the added marker.
        baiduMarker.add()
        if (isShowBubble) baiduMarker?.showBubble(false)
        // The new marker is a fresh instance, so it is normally inserted at markerIndex. That
        // index is at most the list size after the removal above, so the insert stays in range.
        if (!this.baiduMarkers.contains(baiduMarker)) this.baiduMarkers.add(markerIndex, baiduMarker)
    }

    // Google counterpart of updateBaiduMarker with the same index checks, replace-in-place order
    // and bubble handling; the only difference is the no-argument showBubble call.
    private fun updateGoogleMarker(
        markerIndex: Int,
        extraInfo: Bundle?,
        markerParamModel: CtripMapMarkerModel?,
        subMarkerParamModel: CtripMapMarkerModel?,
        mapView: CGoogleMapView?,
        isShowBubble: Boolean = false
    ) {
        if (markerIndex < 0 || markerIndex >= this.googleMarkers.size) {
            return
        }
        val oldGoogleMarker = this.googleMarkers[markerIndex]
        mapView?.removeMarker(oldGoogleMarker)
        this.googleMarkers.removeAt(markerIndex)
        val googleMarker = CGoogleMarker.MarkerBuilder()
            .setBindedMapView(mapView)
            .setMapMarkerModel(markerParamModel)
            .setExtraInfo(extraInfo)
            .setMarkerCallback(object : CMapMarkerCallback<CGoogleMarker> {
                // Each override forwards to a private helper; only the click path has behavior.
                override fun onMarkerClick(mapMarker: CGoogleMarker?) = handleClick(mapMarker)
                override fun onMarkerDrag(mapMarker: CGoogleMarker?) = handleDrag(mapMarker)
                override fun onMarkerDragEnd(mapMarker: CGoogleMarker?) = handleDragEnd(mapMarker)
                override fun onMarkerDragStart(mapMarker: CGoogleMarker?) = handleDragStart(mapMarker)

                // Same single-open-bubble rule as the Baidu click handler, applied to
                // googleMarkers.
                private fun handleClick(marker: CGoogleMarker?) {
                    iHotelMapView.onMarkerClick(marker)
                    this@HotelMapView.googleMarkers.forEach {
                        it?.hideBubble()
                    }
                    marker?.showBubble()
                }

                private fun handleDrag(marker: CGoogleMarker?) {

                }

                private fun handleDragEnd(marker: CGoogleMarker?) {

                }

                private fun handleDragStart(marker: CGoogleMarker?) {

                }

            }).build()
        if (subMarkerParamModel != null) {
            val subMarker = CGoogleMarker.MarkerBuilder()
                .setMapMarkerModel(subMarkerParamModel)
                .setBindedMapView(mapView)
                .setMarkerCallback(object : CMapMarkerCallback<CGoogleMarker> {
                    override fun onMarkerClick(mapMarker: CGoogleMarker?) {}
                    override fun onMarkerDrag(mapMarker: CGoogleMarker?) {}
                    override fun onMarkerDragEnd(mapMarker: CGoogleMarker?) {}
                    override fun onMarkerDragStart(mapMarker: CGoogleMarker?) {}
                })
                .build()
            googleMarker.setBubble(subMarker)
        }
        googleMarker.add()
        if (isShowBubble) googleMarker.showBubble()
        if (!this.googleMarkers.contains(googleMarker)) this.googleMarkers.add(markerIndex, googleMarker)
    }

    // The pair's first model is the marker and its second is the bubble; a null pair gives two
    // null models. showBubble opens the bubble right after the marker is added.
    fun addCompositeMarker(
        extraInfo: Bundle?,
        markerCompositeParams: Pair<CtripMapMarkerModel?, CtripMapMarkerModel?>?,
        showBubble: Boolean = false
    ) {
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            addGoogleMarker(extraInfo, markerCompositeParams?.first, markerCompositeParams?.second, coreMapView, showBubble)
        } else if (coreMapView is CBaiduMapView) {
            addBaiduMarker(extraInfo, markerCompositeParams?.first, markerCompositeParams?.second, coreMapView, showBubble)
        }
    }

    // Raises the z-order of one tracked marker. An index outside the current map's list returns
    // without change; a null entry is skipped.
    fun setMarkerToTop(markerIndex: Int) {
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            if (markerIndex < 0 || markerIndex >= this.googleMarkers.size) {
                return
            }
            val marker: CGoogleMarker? = this.googleMarkers[markerIndex]
            marker?.bringMarkerToFront()
        } else if (coreMapView is CBaiduMapView) {
            if (markerIndex < 0 || markerIndex >= this.baiduMarkers.size) {
                return
            }
            val marker: CBaiduMarker? = this.baiduMarkers[markerIndex]
            marker?.setToTop()
        }
    }

    // Empties the tracked list for the current map. On Baidu each tracked marker is removed first,
    // then the map's clear() drops every overlay, including overlays this class did not add.
    fun cleanMarkers() {
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            coreMapView.clearMarker()
            this.googleMarkers.clear()
        } else if (coreMapView is CBaiduMapView) {
            for (marker in this.baiduMarkers) marker?.remove()
            this.baiduMarkers.clear()
            coreMapView.getBaiduMap().clear()
        }
    }

    /// 设置地图中心点
    fun setMapCenter(centerMarkerParamModels: CtripMapMarkerModel?) {
        // A null model or a null coordinate leaves the map where it is.
        if (centerMarkerParamModels == null ||
            centerMarkerParamModels.mCoordinate == null
        ) {
            return
        }
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            // The coordinate is passed to the Google view unchanged.
            coreMapView.setMapCenter(centerMarkerParamModels.mCoordinate)
        } else if (coreMapView is CBaiduMapView) {
            // The coordinate is tagged as BAIDU before conversion to the Baidu LatLng type.
            val baiduLatLng: LatLng? = CtripBaiduMapUtil.convertCtripLatLngToBaidu(
                CtripLatLng(
                    centerMarkerParamModels.mCoordinate?.getLatitude() ?: 0.0,
                    centerMarkerParamModels.mCoordinate?.getLongitude() ?: 0.0,
                    CtripLatLng.CTLatLngType.BAIDU
                )
            )
            // Animates over 100 ms to the new center and keeps the zoom in lastMapZoom, so the
            // current zoom is held as long as the listener has recorded it.
            coreMapView.getBaiduMap()?.animateMapStatus(
                MapStatusUpdateFactory.newLatLngZoom(
                    baiduLatLng, lastMapZoom
                )
                , 100
            )
        }
    }

    // Fits the camera to all given markers; an empty list does nothing. The Google path needs
    // every element and coordinate to be non-null, while the Baidu path skips entries that fail
    // the location check.
    fun animateToRegion(markerParamModels: List<CtripMapMarkerModel?>) {
        if (HotelUtils.isListEmpty(markerParamModels)) {
            return
        }
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            zoomToGoogleMarkers(markerParamModels, coreMapView)
        } else if (coreMapView is CBaiduMapView) {
            zoomToBaiduMarkers(markerParamModels, coreMapView)
        }
    }

    // An empty list never calls the callback. Every element must be non-null, though its
    // coordinate may be null. Baidu answers synchronously; Google answers later from its property
    // query.
    fun getVisibleMarkersOnMap(
        markerParamModels: List<CtripMapMarkerModel?>,
        visibaleMarkerCountCallBack: VisibleMarkerCountCallback
    ) {
        if (markerParamModels.isNotEmpty()) {
            val coreMapView = coreMapView
            val latlngs: MutableList<CtripMapLatLng?> = mutableListOf<CtripMapLatLng?>()
            for (marker in markerParamModels) {
                // Only coordinates are collected, in list order; the counting helpers below work
                // on these.
                latlngs.add(marker!!.mCoordinate)
            }
            if (coreMapView is CGoogleMapView) {
                zoomToGoogleMarkers(latlngs, coreMapView, visibaleMarkerCountCallBack)
            } else if (coreMapView is CBaiduMapView) {
                visibaleMarkerCountCallBack.onCount(countMarkersOnBaiduMap(latlngs, coreMapView))
            }
        }
    }

    // The Google path is asynchronous: it queries map properties on the UI thread and reads
    // mapCenter from the returned JSON. The Baidu path answers at once with the status target
    // converted by the map util. A null attributes object never calls the callback.
    fun getMapCenter(callback: MapCenterCallback?) {
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            baseActivity?.runOnUiThread {
                coreMapView.getMapPropterties(object : OnGMapAttributesCallback {
                    override fun onMapProperties(attributes: JSONObject?) {
                        attributes?.run {
                            try {
                                // getJSONObject throws when mapCenter is absent. In that case the
                                // callback receives null. A missing lat or lng
                                // yields NaN, and the result is tagged as GPS.
                                val mapCenter = attributes.getJSONObject("mapCenter")
                                val lat = mapCenter?.optDouble("lat") ?: 0.0
                                val lng = mapCenter?.optDouble("lng") ?: 0.0
                                val latLng = CtripLatLng(lat, lng, CtripLatLng.CTLatLngType.GPS)
                                Log.e(TAG, "getMapCenter  $latLng")
                                callback?.onCenter(latLng)
                            } catch (e: JSONException) {
                                callback?.onCenter(null)
                            }
                        }
                    }
                })
            }
        } else if (coreMapView is CBaiduMapView) {
            // A null map or status leaves latlng null, and that null is passed to the conversion.
            val map = coreMapView.getBaiduMap()
            val status = map?.getMapStatus()
            val latlng = map?.run {
                status?.run {
                    target
                }

            }
            callback?.onCenter(CtripBaiduMapUtil.convertBaiduToAmap(latlng))
            Log.e(TAG, "getMapCenter  $latlng")
        }
    }

    // Google reads screenRadius from the property JSON; by org.json rules, a missing key gives NaN
    // rather than an exception. Baidu measures from the map center to the top-middle screen point,
    // which is half the visible height expressed as a distance.
    fun getMapScreenRadius(callback: MapRadiusCallback?) {
        val coreMapView = coreMapView
        if (coreMapView is CGoogleMapView) {
            baseActivity?.runOnUiThread {
                coreMapView.getMapPropterties(object : OnGMapAttributesCallback {
                    override fun onMapProperties(attributes: JSONObject?) {
                        attributes?.run {
                            try {
                                val radius = attributes.optDouble("screenRadius")
                                Log.e(TAG, "getMapCenter  $radius")
                                callback?.onRadius(radius)
                            } catch (e: JSONException) {
                            }
                        }
                    }
                })
            }
        } else if (coreMapView is CBaiduMapView) {
            val map = coreMapView.getBaiduMap()
            val status = map?.getMapStatus()
            val latlng = map?.run {
                status?.run {
                    target
                }

            }
            val center: CtripLatLng? = CtripBaiduMapUtil.convertBaiduToAmap(latlng)
            // Uses the device screen width, not this view's width, to find the horizontal middle;
            // for a 1080 px width the probe point is (540, 0).
            val screenWidth = DeviceUtil.getScreenWidth()
            val left =
                coreMapView.getBaiduMap()?.getProjection()?.fromScreenLocation(Point(screenWidth / 2, 0))
            val map_latlng: CtripLatLng? = CtripBaiduMapUtil.convertBaiduToAmap(left)
            // Any failure in the distance step is printed and the callback is not called.
            try {
                val radius = CtripBaiduMapUtil.getDistance(center, map_latlng)
                Log.e(TAG, "onMapRadius  $radius")
                callback?.onRadius(radius)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    // Projects the view's top-right and bottom-left corners to coordinates, builds bounds from
    // them and counts coordinates that fall inside after conversion to the Baidu type. Example:
    // three coordinates with two inside return 2. An exception, such as a null entry, stops the
    // loop and returns the count reached so far.
    private fun countMarkersOnBaiduMap(list: List<CtripMapLatLng?>, mapView: CBaiduMapView?): Int {
        var count = 0
        if (mapView != null && list.isNotEmpty()) {
            try {
                val projection: Projection? = mapView.getBaiduMap()?.getProjection()
                val topRightBaiduLatLng: LatLng? = projection?.fromScreenLocation(Point(mapView.getRight(), mapView.getTop()))
                val bottomLeftBaiduLatLng: LatLng? =
                    projection?.fromScreenLocation(Point(mapView.getLeft(), mapView.getBottom()))
                val bounds =
                    LatLngBounds.Builder().include(topRightBaiduLatLng).include(bottomLeftBaiduLatLng).build()
                for (ctripMapLatLng in list) {
                    val baiduLatLng =
                        CtripBaiduMapUtil.convertCtripLatLngToBaidu(
                            CtripLatLng(
                                ctripMapLatLng!!.getLatitude(), ctripMapLatLng.getLongitude(),
                                CtripLatLng.CTLatLngType.BAIDU
                            )
                        )
                    if (bounds.contains(baiduLatLng)) {
                        count++
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e(TAG, "countMarkerOnBaiduMap$count")
        }
        return count
    }

    // Reports how many markers lie inside the visible rect of the Google map
    private fun zoomToGoogleMarkers(list: List<CtripMapLatLng?>, mapView: CGoogleMapView?, callback: VisibleMarkerCountCallback) {
        // A null view or an empty list reports 0 at once; otherwise the count arrives from the
        // asynchronous property query.
        if (mapView != null && list.isNotEmpty()) {
            baseActivity?.runOnUiThread {
                mapView.getMapPropterties(object : OnGMapAttributesCallback {
                    override fun onMapProperties(attributes: JSONObject?) {
                        // Null attributes report 0; the run block below is then skipped because
                        // attributes is null.
                        attributes ?: callback.onCount(0)
                        attributes?.run {
                            try {
                                // visibleRect arrives as a JSON string nested in the attributes,
                                // so it is parsed a second time; missing corner keys come back as
                                // NaN.
                                val rect = JSONObject(attributes.optString("visibleRect"))
                                val southwest = mapOf(
                                    "lat" to rect.optDouble("swLat"),
                                    "lng" to rect.optDouble("swLng")
                                )
                                val northeast = mapOf(
                                    "lat" to rect.optDouble("neLat"),
                                    "lng" to rect.optDouble("neLng")
                                )
                                // The count comes from markers on the Google view inside the
                                // southwest/northeast rect; the given list is only checked for
                                // emptiness.
                                val count = mapView.getMarkerCountOnScreen(
                                    southwest["lat"]!!, southwest["lng"]!!,
                                    northeast["lat"]!!, northeast["lng"]!!
                                )
                                Log.e(TAG, "countMarkerOnGoogleMap$count")
                                callback?.onCount(count)
                            } catch (e: JSONException) {
                                callback?.onCount(0)
                            }
                        }
                    }
                })
            }
        } else {
            callback?.onCount(0)
        }
    }

    // Each coordinate is turned into strings for HotelUtil.isLegalLocation; a null element or
    // coordinate yields null strings. Only coordinates that pass are included, uncoverted, in the
    // bounds that the Baidu view animates to.
    private fun zoomToBaiduMarkers(list: List<CtripMapMarkerModel?>, mapView: CBaiduMapView?) {
        val builder = LatLngBounds.Builder()
        for (element in list) {
            val longitude = element?.let {
                element.mCoordinate?.let {
                    it.getLongitude().toString()
                }
            }
            val latitude = element?.let {
                element.mCoordinate?.let {
                    it.getLatitude().toString()
                }
            }
            if (HotelUtil.isLegalLocation(longitude, latitude)) {
                builder.include(LatLng(element!!.mCoordinate!!.getLatitude(), element.mCoordinate!!.getLongitude()))
            }
        }
        mapView?.animateToRegion(builder.build())
    }

    // The Baidu bounds builder serves only to find the enclosing rectangle of all points. Both
    // corners are tagged WGS84 and passed to zoomToSpan. For example, points (31.2, 121.4) and
    // (31.3, 121.5) give southwest (31.2, 121.4) and northeast (31.3, 121.5).
    private fun zoomToGoogleMarkers(list: List<CtripMapMarkerModel?>, mapView: CGoogleMapView?) {
        val builder = LatLngBounds.Builder()
        for (element in list) {
            builder.include(LatLng(element!!.mCoordinate!!.getLatitude(), element.mCoordinate!!.getLongitude()))
        }
        val target = builder.build()
        val southLat = target.southwest.latitude
        val southLng = target.southwest.longitude
        // southAmmmmLatLng carries the southwest corner and southestmmLatLng the northeast corner.
        val southAmmmmLatLng = CtripMapLatLng()
        southAmmmmLatLng.setLatLng(southLat, southLng)
        southAmmmmLatLng.setCoordinateType(GeoType.WGS84)
        val nearLat = target.northeast.latitude
        val nearLng = target.northeast.longitude
        val southestmmLatLng = CtripMapLatLng()
        southestmmLatLng.setLatLng(nearLat, nearLng)
        southestmmLatLng.setCoordinateType(GeoType.WGS84)
        mapView?.zoomToSpan(southAmmmmLatLng, southestmmLatLng)
    }

    // Same build steps as updateBaiduMarker, but the marker is appended, so its index equals the
    // number of Baidu markers added before it since the last cleanMarkers.
    private fun addBaiduMarker(
        extraInfo: Bundle?,
        markerParamModel: CtripMapMarkerModel?,
        subMarkerParamModel: CtripMapMarkerModel?,
        mapView: CBaiduMapView?,
        isShowBubble: Boolean = false
    ) {
        val baiduMarker = CBaiduMarker.MarkerBuilder()
            .setBindedMapView(mapView)
            .setMapMarkerModel(markerParamModel)
            .setExtraInfo(extraInfo)
            .setMarkerCallback(object : CMapMarkerCallback<CBaiduMarker> {
                override fun onMarkerClick(mapMarker: CBaiduMarker?) = handleClick(mapMarker)
                override fun onMarkerDrag(mapMarker: CBaiduMarker?) = handleDrag(mapMarker)
                override fun onMarkerDragEnd(mapMarker: CBaiduMarker?) = handleDragEnd(mapMarker)
                override fun onMarkerDragStart(mapMarker: CBaiduMarker?) = handleDragStart(mapMarker)

                private fun handleClick(marker: CBaiduMarker?) {
                    iHotelMapView.onMarkerClick(marker)
                    this@HotelMapView.baiduMarkers.forEach {
                        it?.hideBubble()
                    }
                    marker?.showBubble()
                }

                private fun handleDrag(marker: CBaiduMarker?) {

                }

                private fun handleDragEnd(marker: CBaiduMarker?) {

                }

                private fun handleDragStart(marker: CBaiduMarker?) {

                }

            }).build()
        if (subMarkerParamModel != null) {
            val subMarker = CBaiduMarker.MarkerBuilder()
                .setMapMarkerModel(subMarkerParamModel)
                .setBindedMapView(mapView)
                .setMarkerCallback(object : CMapMarkerCallback<CBaiduMarker> {
                    override fun onMarkerClick(mapMarker: CBaiduMarker?) {}
                    override fun onMarkerDrag(mapMarker: CBaiduMarker?) {}
                    override fun onMarkerDragEnd(mapMarker: CBaiduMarker?) {}
                    override fun onMarkerDragStart(mapMarker: CBaiduMarker?) {}
                })
                .build()
            baiduMarker.setBubble(subMarker)
        }
        baiduMarker.add()
        if (isShowBubble) baiduMarker.showBubble(false)
        // Guards against listing the same instance twice; a new builder result is normally
        // appended.
        if (!this.baiduMarkers.contains(baiduMarker)) this.baiduMarkers.add(baiduMarker)
    }

    // Google counterpart of addBaiduMarker; the marker is appended to googleMarkers after it is
    // added to the map.
    private fun addGoogleMarker(
        extraInfo: Bundle?,
        markerParamModel: CtripMapMarkerModel?,
        subMarkerParamModel: CtripMapMarkerModel?,
        mapView: CGoogleMapView?,
        isShowBubble: Boolean = false
    ) {
        val googleMarker = CGoogleMarker.MarkerBuilder()
            .setBindedMapView(mapView)
            .setMapMarkerModel(markerParamModel)
            .setExtraInfo(extraInfo)
            .setMarkerCallback(object : CMapMarkerCallback<CGoogleMarker> {
                override fun onMarkerClick(mapMarker: CGoogleMarker?) = handleClick(mapMarker)
                override fun onMarkerDrag(mapMarker: CGoogleMarker?) = handleDrag(mapMarker)
                override fun onMarkerDragEnd(mapMarker: CGoogleMarker?) = handleDragEnd(mapMarker)
                override fun onMarkerDragStart(mapMarker: CGoogleMarker?) = handleDragStart(mapMarker)

                private fun handleClick(marker: CGoogleMarker?) {
                    iHotelMapView.onMarkerClick(marker)
                    this@HotelMapView.googleMarkers.forEach {
                        it?.hideBubble()
                    }
                    marker?.showBubble()
                }

                private fun handleDrag(marker: CGoogleMarker?) {

                }

                private fun handleDragEnd(marker: CGoogleMarker?) {

                }

                private fun handleDragStart(marker: CGoogleMarker?) {

                }

            }).build()
        if (subMarkerParamModel != null) {
            val subMarker = CGoogleMarker.MarkerBuilder()
                .setMapMarkerModel(subMarkerParamModel)
                .setBindedMapView(mapView)
                .setMarkerCallback(object : CMapMarkerCallback<CGoogleMarker> {
                    override fun onMarkerClick(mapMarker: CGoogleMarker?) {}
                    override fun onMarkerDrag(mapMarker: CGoogleMarker?) {}
                    override fun onMarkerDragEnd(mapMarker: CGoogleMarker?) {}
                    override fun onMarkerDragStart(mapMarker: CGoogleMarker?) {}
                })
                .build()
            googleMarker.setBubble(subMarker)
        }
        googleMarker.add()
        if (isShowBubble) googleMarker.showBubble()
        if (!this.googleMarkers.contains(googleMarker)) this.googleMarkers.add(googleMarker)
    }

    // No setup on create; the map view is already built in init.
    override fun onBaseActvityCreated() {

    }

    // Resume, pause and destroy go to whichever map view is child 0; with no child, nothing
    // happens.
    override fun onBaseActvityResumed() {
        coreMapView.let {
            if (it is CGoogleMapView) {
                it.onResume()
            } else if (it is CBaiduMapView) {
                it.onResume()
            }
        }

    }

    override fun onBaseActvityPaused() {
        coreMapView.let {
            if (it is CGoogleMapView) {
                it.onPause()
            } else if (it is CBaiduMapView) {
                it.onPause()
            }
        }
    }

    override fun onBaseActvityDestroyed() {
        coreMapView.let {
            if (it is CGoogleMapView) {
                it.onDestroy()
            } else if (it is CBaiduMapView) {
                it.onDestroy()
            }
        }
    }

    // Returns the first child or null when there are none; every map operation depends on the map
    // view staying at index 0.
    private val coreMapView: View? get() = if (this.getChildCount() <= 0) null else this.getChildAt(0)

    // Runs from both load callbacks before the listener is told. Google disables the POI info
    // window. Baidu shows the scale control and then sets up the compass on the map taken from its
    // inner map view.
    fun configMapProperties() {
        coreMapView?.let {
            if (it is CGoogleMapView) {
                (it as CGoogleMapView).disableGooglePOIInfoWindow()
            } else if (it is CBaiduMapView) {
                (it as CBaiduMapView).getBaiduMapView()?.let {
                    it.showScaleControl(true)
                }
                val map = (it as? CBaiduMapView)?.getBaiduMapView()?.let {
                    it.getMap()
                }
                setMapCompass(map)
            }
        }
    }

    // Does nothing for a null map or when no child view exists.
    private fun setMapCompass(map: BaiduMap?) {
        map?.let {
            val coreView = coreMapView
            coreView?.let {
                val options = BitmapFactory.Options()
                // inScaled = false decodes the icon at its stored pixel size, without density
                // scaling, so the width and height used for positioning are raw pixels.
                options.inScaled = false
                // compass icon drawable resource
                val compass = BitmapFactory.decodeResource(this@HotelMapView.coreMapView?.resources, 2130837665, options)
                map.setCompassIcon(compass)
                val setting = map.uiSettings
                setting?.setCompassEnabled(true)
                // Rotation gestures are turned on alongside the compass; without rotation the map
                // stays north-up.
                setting?.setRotateGesturesEnabled(true)
                // A custom compass position is set only when the host is HotelListMapActivity,
                // computed by that activity from the icon's width and height.
                if (baseActivity is HotelListMapActivity) map.setCompassPosition((baseActivity as HotelListMapActivity).calculatePopupPosition(compass.getWidth(), compass.getHeight()))
            }
        }

    }

    // The Google path may pass NaN when screenRadius is absent.
    interface MapRadiusCallback {
        fun onRadius(radius: Double?)
    }

    // Receives null when the Google properties lack mapCenter; on Baidu it receives whatever the
    // conversion returns.
    interface MapCenterCallback {
        fun onCenter(center: CtripLatLng?)
    }

    // Called synchronously on Baidu and from the property query callback on Google; on the Google
    // path, missing data gives 0.
    interface VisibleMarkerCountCallback {
        fun onCount(count:Int)
    }


}
