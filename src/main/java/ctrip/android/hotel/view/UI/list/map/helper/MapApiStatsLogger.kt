/*
 * Records map coordinate lookups as trace events. logMapApiCall passes the call to the handler
 * ASMUtils.getInterface returns for its key, if there is one; otherwise it queues a LogMapApiTask
 * on the shared ThreadPool. The task puts the fixed scene, the raw lat and lon strings, the
 * source, the description and an overseas flag for the point into a HashMap. It then sends the map
 * through HotelActionLogUtil.logTrace under logTraceCode.
 */
package ctrip.android.hotel.view.UI.list.map.helper

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.basebusiness.sotp.ThreadPool
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelLocationUtils
import ctrip.android.location.CTCoordinate2D
import ctrip.foundation.util.StringUtil

import java.util.HashMap

object MapApiStatsLogger {
    private const val MAP_LOADED_API = "MAP_LOADED_API"
    private var logTraceCode = "o_map_api_stats"
    private var apiScene = "geocoding"

    fun logMapApiCall(lat: String, lon: String, description: String, source: String) {
        if (ASMUtils.getInterface("3b6e8de68b115d68a504fcfb798c5e58", 1) != null) {
            ASMUtils.getInterface("3b6e8de68b115d68a504fcfb798c5e58", 1)
                .accessFunc(1, arrayOf<Any>(lat, lon, description, source), this)
        } else {
            // The task takes source before description, the reverse of this method's order, and
            // the arguments here follow that order, so keep them matched when you edit either
            // signature.
            ThreadPool.getInstance().execute(LogMapApiTask(lat, lon, source, description))
        }
    }

    private class LogMapApiTask(
        private val lat: String,
        private val lon: String,
        private val source: String,
        private val description: String
    ) :
        Runnable {
        override fun run() {
            var props: MutableMap<String, Any>? = null
            var result: MutableMap<String, Any>?
            if (ASMUtils.getInterface("969f7e255f3e64ccf6cab8779a1f3ff0", 1) != null) {
                ASMUtils.getInterface("969f7e255f3e64ccf6cab8779a1f3ff0", 1)
                    .accessFunc(1, arrayOf<Any>(), this)
                return
            } else {
                result = HashMap<String, Any>()
                props = result
                props!!["api_scene"] = apiScene
                props!!["lat"] = lat
                props!!["lon"] = lon
                props!!["source"] = source
                props!!["description"] = description
                props!!["oversea"] =
                    HotelLocationUtils.isOverseaLocation(
                        CTCoordinate2D(
                            StringUtil.toDouble(lon),
                            StringUtil.toDouble(lat)
                        )
                    )
                result = props
            }
            // A registered handler returns before this line, so only the branch that builds the
            // map logs anything.
            HotelActionLogUtil.logTrace(logTraceCode, result)
        }
    }
}
