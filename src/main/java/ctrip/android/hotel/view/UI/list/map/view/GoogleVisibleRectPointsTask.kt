/*
 * Converts screen pixel points on a Google map into latitude and longitude values and passes them
 * to a ScreenLocationCallBack. The visible rectangle is fetched asynchronously. Each point is then
 * mapped by linear interpolation between the rectangle's corners, scaled by the view's measured
 * size. The callback fires only after the rectangle is parsed; if properties are null or a
 * JSONException is thrown, it is never called.
 */
package ctrip.android.hotel.view.UI.list.map.view

import android.graphics.Point
import com.baidu.mapapi.model.LatLng
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.map.google.CGoogleMapView
import ctrip.android.map.google.OnGMapAttributesCallback
import org.json.JSONException
import org.json.JSONObject

internal class GoogleVisibleRectPointsTask(private val view: CGoogleMapView?,
                                           private val points: List<Point>,
                                           private val callback: HotelMapView.ScreenLocationCallBack) : Runnable {

    override fun run() {
        if (ASMUtils.getInterface("cb75dfe62ac43db26eab82766065f24c", 1) != null) { ASMUtils.getInterface("cb75dfe62ac43db26eab82766065f24c", 1).accessFunc(1, arrayOf<Any>(), this); return }

        if (view == null) return
        view.getMapPropterties(object : OnGMapAttributesCallback {
            override fun onMapProperties(properties: JSONObject?) {
                if (ASMUtils.getInterface("40429a3a688a8e2676bf73bd8ccacaf5", 1) != null) { ASMUtils.getInterface("40429a3a688a8e2676bf73bd8ccacaf5", 1).accessFunc(1, arrayOf<Any?>(properties), this); return }

                properties?.let {
                    try {
                        val visibleRect = JSONObject(it.optString("visibleRect"))
                        val swLat = visibleRect.optDouble("swLat")
                        val swLng = visibleRect.optDouble("swLng")
                        val neLat = visibleRect.optDouble("neLat")
                        val neLng = visibleRect.optDouble("neLng")
                        // The spans use abs, so their size does not depend on which corner is
                        // larger.
                        val latSpan = Math.abs(swLat - neLat)
                        val lngSpan = Math.abs(swLng - neLng)
                        val count = points.size
                        val latLngList = mutableListOf<LatLng>()
                        // An empty points list gives an empty range here, so the callback receives
                        // an empty list.
                        for (i in 0..(count - 1)) {
                            val point = points[i]
                            val latDelta = (point.y * latSpan) / view!!.measuredHeight
                            val lngDelta = (point.x * lngSpan) / view!!.measuredWidth
                            // Screen y grows downward from the top edge, so it is subtracted from
                            // the north latitude, while x is added to the west longitude. Example:
                            // with sw (30, 120), ne (31, 121), a 1000x500 view and the point (250,
                            // 100), lat = 31 − 100·1/500 = 30.8 and lng = 120 + 250·1/1000 =
                            // 120.25.
                            latLngList.add(LatLng(neLat - latDelta, swLng + lngDelta))
                        }
                        callback.onLocationsReady(latLngList)
                    } catch (e: JSONException) {
                    }
                }
            }
        })
    }
}
