/*
 * A Runnable that pans a Google map to a coordinate only when that coordinate is outside the
 * visible area. The visible area is read asynchronously through getMapPropterties. As a result,
 * the check and any animation happen inside that callback, after run has returned.
 */
package ctrip.android.hotel.view.UI.list.map.view

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.google.CGoogleMapView
import ctrip.android.map.google.OnGMapAttributesCallback
import org.json.JSONException
import org.json.JSONObject

internal class GoogleAnimateToCoordinateTask(private val view: CGoogleMapView?,
                                             private val latLng: CtripMapLatLng?) : Runnable {

    override fun run() {
        if (ASMUtils.getInterface("10fa681aad12240267039f8d405a45c5", 1) != null) { ASMUtils.getInterface("10fa681aad12240267039f8d405a45c5", 1).accessFunc(1, arrayOf<Any>(), this); return }

        // A null view ends the task before any map call is made.
        if (view == null) return
        view.getMapPropterties(object : OnGMapAttributesCallback {
            override fun onMapProperties(properties: JSONObject?) {
                if (ASMUtils.getInterface("d26417afb62ff8f0f631c3ca0b2a9ea2", 1) != null) { ASMUtils.getInterface("d26417afb62ff8f0f631c3ca0b2a9ea2", 1).accessFunc(1, arrayOf<Any?>(properties), this); return }

                properties?.let {
                    try {
                        // If visibleRect is missing or is not a JSON object string, this line
                        // throws JSONException. The exception is caught and the task ends without
                        // moving the map.
                        val visibleRect = JSONObject(it.optString("visibleRect"))
                        val swLat = visibleRect.optDouble("swLat")
                        val swLng = visibleRect.optDouble("swLng")
                        val neLat = visibleRect.optDouble("neLat")
                        val neLng = visibleRect.optDouble("neLng")
                        val ltLat = latLng?.latitude ?: 0.0
                        val ltLng = latLng?.longitude ?: 0.0
                        // The bounds are exclusive. Example: with sw (30, 120) and ne (31, 121), a
                        // target at latitude 31 counts as outside and the map animates. A missing
                        // corner key reads as NaN, so every comparison fails and the map animates.
                        if (!(ltLat > swLat && ltLat < neLat && ltLng > swLng && ltLng < neLng)) {
                            view?.animateToCoordinate(latLng)
                        }
                    } catch (e: JSONException) {
                    }
                }
            }
        })
    }
}
