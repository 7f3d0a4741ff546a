/*
 * Holds the log key and scene name for map API statistics and queues a GeoAddressTask on the
 * shared ThreadPool for each geocoding call.
 */
package ctrip.android.hotel.view.UI.list.map.util

import ctrip.android.basebusiness.sotp.ThreadPool

object HotelMapApiStats {
    internal const val HOTEL_MAPAPI_STATS_KEY = "o_map_api_stats"
    /**
     * 逆解析调用数据统计
     */
    internal const val GEO_ADDRESS_API = "geocoding"
    fun traceGeoAddessApi(lat: String, lon: String, description: String, source: String) {
        ThreadPool.getInstance().execute(GeoAddressTask(lat, lon, source, description))
    }
}
