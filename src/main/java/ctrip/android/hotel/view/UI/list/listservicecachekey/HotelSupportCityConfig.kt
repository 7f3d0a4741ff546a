/*
 * Answers whether a city is blacklisted, using two values read through
 * HotelDBUtils.getCompatRemarkSpecialOfferByID. If the flag stored under htl_preload_list_flag is
 * "0", every city counts as blacklisted. Otherwise the inner checker looks the city id up in a map
 * held by the outer instance. That map is filled from a JSON array stored under the config id, on
 * the first lookup that finds it empty.
 */
package ctrip.android.hotel.view.UI.list.listservicecachekey

import android.util.Log
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.business.citylist.CityModel
import org.json.JSONArray
import java.util.HashMap

class HotelSupportCityConfig {

    private val configId = 170001

    private val flagKey = "htl_preload_list_flag"

    private val cityIds : HashMap <Int,Int> = HashMap()

    private val blackListChecker = CityBlackListChecker()

    fun isBlackList(city : CityModel) : Boolean {
        if (ASMUtils.getInterface("daf0fc1045e39c5ff9aa42e29c4bd0dd", 1) != null) {
            return ASMUtils.getInterface("daf0fc1045e39c5ff9aa42e29c4bd0dd", 1)
                .accessFunc(1, arrayOf<Any>(city), this) as Boolean
        }
        val flag = HotelDBUtils.getCompatRemarkSpecialOfferByID(flagKey)
        if("0" == flag){
            return true
        }
        return blackListChecker.isBlackListed(city.cityID)
    }

    private inner class CityBlackListChecker {

        // 从配置中读取城市 ID 列表，存入 cityIds
        private fun loadBlackList() {
            if (ASMUtils.getInterface("b802fc12e630b946f1584f1c0a43b453", 1) != null) {
                ASMUtils.getInterface("b802fc12e630b946f1584f1c0a43b453", 1)
                    .accessFunc(1, arrayOf<Any>(), this)
                return
            }
            try {
                val json = HotelDBUtils.getCompatRemarkSpecialOfferByID(configId.toString() + "")
                val jsonArray = JSONArray(json)
                val len =  jsonArray.length()
                for (i in 0 until len) {
                    val cityId = jsonArray.optInt(i, 0)
                    // Each id maps to itself, and a non-integer entry becomes 0, which the lookup
                    // treats as absent. For "[101, 202]" the map becomes {101=101, 202=202}; if
                    // parsing fails partway, the ids added so far stay.
                    cityIds.put(cityId,cityId)
                }
            } catch (e: Exception) {
            }
        }

        fun isBlackListed(cityId: Int): Boolean {
            if (ASMUtils.getInterface("b802fc12e630b946f1584f1c0a43b453", 2) != null) {
                return ASMUtils.getInterface("b802fc12e630b946f1584f1c0a43b453", 2)
                .accessFunc(2, arrayOf<Any?>(cityId), this) as Boolean
            }
            // The load runs whenever the map is empty, so a missing, unparsable or empty array is
            // read again on every call; the load time in milliseconds is logged.
            if (cityIds.size == 0) {
                val startTime = System.currentTimeMillis()
                loadBlackList()
                val endTime = System.currentTimeMillis()
                Log.e("HotelSupportCityConfig" ,(endTime -startTime).toString() + "")
            }
            val result = cityIds.get(cityId)
            // With the map above, id 202 returns true, and id 303 finds null and returns false.
            if(result == null || result == 0){
                return false
            }else{
                return cityId == result
            }
        }
    }
}
