/*
 * Keeps one process-wide cache of time zone offsets, held as strings and keyed either by city ID
 * or by one shared lat/lon key. The shared lat/lon entry sits alongside a timestamp of when it was
 * written. Every read and write goes through timeZoneGap, which hands out the same live map under
 * the object's lock. getTimeZone tries the city entry first and falls back to the lat/lon entry.
 * saveTimeZoneMapInDb writes the map as JSON to CTStorage on a pool thread, and
 * restoreTimeZoneMapFromDb merges it back. isTimeZoneServiceCacheValidated judges whether a stored
 * timestamp is still fresh enough.
 */
package ctrip.android.hotel.framework.timezone

import ctrip.android.basebusiness.db.CTStorage
import ctrip.android.basebusiness.sotp.ThreadPool
import ctrip.android.hotel.framework.model.HotelCityModel
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.utils.HotelCityUtil
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.StringUtil
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * 用于计算时区的显示信息
 * 1、通过现有的城市快速查询当地的时区
 * 2、通过经纬度位置查询时区
 */
object HotelTimeZoneManager {
    /**
     * Storage key, in the "hotel" domain of CTStorage, for the JSON copy of the cache; save,
     * restore and clear all use it.
     */
    const val HOTEL_TIME_ZONE_MAP_KEY = "hotel_time_zone_map_key"
    /// <summary>
    /// 上次调用时区服务器获取时区的日期
    /// </summary>
    const val LAST_GET_TIME_ZONE_DATE = "last_get_time_zone_date"
    /// <summary>
    /// 目标所在经纬度的时区偏移
    /// </summary>
    const val TIME_ZONE_GAP_KEY = "latitude｜longitude"
    // 时区缓存，key为城市ID或经纬度标识
    private var timeZoneMap = mutableMapOf<String, String>()

    /// <summary>
    /// 是否已经调用过时区服务
    /// </summary>
    @get:Synchronized
    @set:Synchronized
    var timeZoneServiceSended = false

    /**
     * Stores one offset, choosing the key by the shape of cityModel. A positive cityID, an
     * overseas province or an overseas district point is keyed by cityID. Otherwise a non-empty
     * latitude stores the offset under the single lat/lon key and also records the current time.
     * If no branch matches, nothing is written.
     */
    @Synchronized
    fun setTimeZoneGap(cityModel: HotelCity?, latitude: String?, timeGap: Int) {
        val timeZoneMap = timeZoneGap
        if (cityModel != null && cityModel.cityID > 0) { //国内城市，国际城市，港澳台地区
            HotelCityModel.cityModelToHotelCityModel(cityModel).hotelAdditionInfoModel.timeZone = timeGap
            timeZoneMap[cityModel.cityID.toString()] = timeGap.toString()
        }else if (HotelCityUtil.isOverseaProvince(cityModel)) {
            HotelCityModel.cityModelToHotelCityModel(cityModel).hotelAdditionInfoModel.timeZone = timeGap
            timeZoneMap[cityModel!!.cityID.toString()] = timeGap.toString()
        } else if (HotelCityUtil.isOverseaDistrictPoint(cityModel)) {
            HotelCityModel.cityModelToHotelCityModel(cityModel).hotelAdditionInfoModel.timeZone = timeGap
            timeZoneMap[cityModel!!.cityID.toString()] = timeGap.toString()
        } else if(!StringUtil.emptyOrNull(latitude)) {
            timeZoneMap[TIME_ZONE_GAP_KEY] = timeGap.toString()
            val cTime: String = DateUtil.getCurrentTime()
            timeZoneMap[LAST_GET_TIME_ZONE_DATE] = cTime
        }
    }

    @Synchronized
    fun setTimeZoneWithCityID(cityID: Int, timeGap: Int) {
        val timeZoneMap = timeZoneGap
        if (cityID > 0) {
            timeZoneMap[cityID.toString()] = timeGap.toString()
        }
    }

    /**
     * Merges the given map into the cache, overwriting equal keys; a null or empty map changes
     * nothing.
     */
    @Synchronized
    fun setTimeZoneGap(zoneMap: HashMap<String, String>?) {
        val timeZoneMap = timeZoneGap
        if (zoneMap != null && !zoneMap.isEmpty()) {
            timeZoneMap.putAll(zoneMap)
        }
    }

    @Synchronized
    fun clearTimeZoneCache(isClearDb: Boolean = false) {
        // Only memory is cleared by default; without isClearDb, a later restoreTimeZoneMapFromDb
        // brings the persisted city entries back.
        timeZoneGap.clear()
        if (isClearDb) {
            CTStorage.getInstance().remove("hotel", HOTEL_TIME_ZONE_MAP_KEY)
        }
    }

    /**
     * 根据城市ID获取时差信息，取不到时使用经纬度对应的时差
     */
    fun getTimeZone(cityID: Int): Int {
        // Example: with {"2"="8", "latitude｜longitude"="9"}, getTimeZone(2) gives 8 and
        // getTimeZone(5) falls back to 9; an empty map gives 0, the same as a real zero offset.
        val timeZoneMap = timeZoneGap
        if (!timeZoneMap.isEmpty()) {
            //优先根据cityID来取时差
            var timeZoneString: String? = timeZoneMap[cityID.toString()]
            //如果没有值，则根据城市经纬度来取时差
            if (StringUtil.emptyOrNull(timeZoneString)) {
                timeZoneString = timeZoneMap[TIME_ZONE_GAP_KEY]
            }

            if (!StringUtil.emptyOrNull(timeZoneString)) {
                return StringUtil.cityIDToInt(timeZoneString)
            }
        }

        return 0
    }

    /**
     * 根据经纬度获取时差信息
     */
    val timeZoneByLatLon: Int
        get() {
            val timeZoneMap = timeZoneGap
            if (!timeZoneMap.isEmpty()) {
                val timeZoneString = timeZoneMap[TIME_ZONE_GAP_KEY]
                if (!StringUtil.emptyOrNull(timeZoneString)) {
                    return StringUtil.cityIDToInt(timeZoneString)
                }
            }

            // -1 marks a missing lat/lon entry here, unlike getTimeZone, which returns 0.
            return -1
        }

    //重要数据异步缓存到DB供下次使用
    fun saveTimeZoneMapInDb() {
        // 非主线程异步保存到DB
        ThreadPool.getInstance().execute(TimeZoneMapSaver)
    }

    /**
     * Returns the backing map itself, not a copy, so callers' writes change the cache directly.
     */
    @get:Synchronized
    val timeZoneGap: MutableMap<String, String>
        get() = timeZoneMap

    fun restoreTimeZoneMapFromDb() {
        val mapString = CTStorage.getInstance().get("hotel", HOTEL_TIME_ZONE_MAP_KEY, "")
        // Only all-numeric keys survive readTimeZoneForList, so the lat/lon entry and its
        // timestamp are never restored, only city entries.
        if (!StringUtil.emptyOrNull(mapString)) {
            setTimeZoneGap(readTimeZoneForList(mapString))
        }
    }

    private fun readTimeZoneForList(jsonString: String?): HashMap<String, String> {
        val cityZoneMap = HashMap<String, String>()
        if (StringUtil.emptyOrNull(jsonString)) {
            return cityZoneMap
        }

        try {
            val json = JSONObject(jsonString)
            for (cityKey in json.keys()) {
                // Keeps a key only when StringUtil.isNumString returns 1 for it.
                if (!StringUtil.emptyOrNull(cityKey) && StringUtil.isNumString(cityKey) == 1) {
                    val timezone = json[cityKey] as String
                    cityZoneMap[cityKey] = timezone
                }
            }
        } catch (e: JSONException) {
            //handles nothing
        }
        return cityZoneMap
    }

    private object TimeZoneMapSaver : Runnable {
        override fun run() {
            val timeZoneMap = timeZoneGap
            if (!timeZoneMap.isEmpty()) {
                // Locks on the same monitor as the @Synchronized methods, so the JSON copy is not
                // taken while another thread writes the map.
                val json = synchronized(HotelTimeZoneManager) { JSONObject(timeZoneMap) }
                val jsonString = json.toString()
                CTStorage.getInstance().set("hotel", HOTEL_TIME_ZONE_MAP_KEY, jsonString, -1)
            }
        }
    }

    /**
     * 返回时区服务的缓存是否仍然有效
     */
    fun isTimeZoneServiceCacheValidated(lastServiceDate: String?): Boolean {
        val date = lastServiceDate
        val cTime: String = DateUtil.getCurrentTime()
        val v = DateUtil.compareDateStringByLevel(cTime, date, 5)
        // v must be non-negative and v/60 below 30 under integer division: 1799 gives 29, which is
        // valid, while 1800 gives 30, which is not.
        return v >= 0L && v / 60 < 30.0f
    }
}
