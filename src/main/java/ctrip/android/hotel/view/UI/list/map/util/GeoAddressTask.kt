/*
 * Records one reverse-geocoding call as a developer trace under the map API stats key;
 * HotelMapApiStats hands each task to a thread pool to run.
 */
package ctrip.android.hotel.view.UI.list.map.util

import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelLocationUtils
import ctrip.android.location.CTCoordinate2D
import ctrip.foundation.util.StringUtil

internal class GeoAddressTask(
    private val lat: String,
    private val lon: String,
    private val source: String,
    private val description: String
) : Runnable {

    override fun run() {
        val map = hashMapOf<String, String>()
        map["api_scene"] = HotelMapApiStats.GEO_ADDRESS_API
        map["lat"] = lat
        map["lon"] = lon
        map["source"] = source
        map["description"] = description
        // The coordinate is built with lon first and lat second, and the oversea result is stored
        // as the string "true" or "false".
        map["oversea"] = HotelLocationUtils.isOverseaLocation(CTCoordinate2D(StringUtil.toDouble(lon), StringUtil.toDouble(lat))).toString()
        HotelActionLogUtil.logDevTrace(HotelMapApiStats.HOTEL_MAPAPI_STATS_KEY, map)
    }
}
