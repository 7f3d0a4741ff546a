/*
 * Decides whether a city is supported by looking its id up in a set of city ids read lazily from
 * the database. isSupportedCity forwards to the inner CityChecker. On the first call, or any call
 * while the map is empty, isSpecialOfferCity fills the shared specialOffers map from the JSON
 * array stored under specialOfferId, then checks the id. A non-null ASMUtils.getInterface handler
 * takes over any method here.
 */
package ctrip.android.hotel.view.UI.list.citycheck

import android.util.Log
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.business.citylist.CityModel
import org.json.JSONArray

class HotelSupportCityConfig {
    private val specialOfferId = 170001
    /**
     * Each key and its value are the same city id, so the map works as a set. Only
     * loadSpecialOffers fills it.
     */
    private val specialOffers: HashMap<Int, Int> = HashMap()

    private val cityChecker = CityChecker()
    inner class CityChecker {
        private fun loadSpecialOffers() {
            if (ASMUtils.getInterface("b802fc12e630b946f1584f1c0a43b453", 1) != null) {
                ASMUtils.getInterface("b802fc12e630b946f1584f1c0a43b453", 1).accessFunc(1, arrayOf<Any>(), this)
                return
            }

            // Malformed JSON or a database error is swallowed, leaving the map empty or partly
            // filled.
            try {
                val remarkSpecialOfferByID = HotelDBUtils.getRemarkSpecialOfferByID(specialOfferId)
                val jsonArray = JSONArray(remarkSpecialOfferByID)
                val jsonArrayLength = jsonArray.length()
                for (i in 0 until jsonArrayLength) {
                    // An entry that is not an integer becomes 0. It is stored, but lookups treat 0
                    // as unsupported.
                    val cityId = jsonArray.optInt(i, 0)
                    specialOffers[cityId] = cityId
                }
            } catch (e: Exception) {
            }
        }

        fun isSpecialOfferCity(cityId: Int): Boolean {
            if (ASMUtils.getInterface("b802fc12e630b946f1584f1c0a43b453", 2) != null) {
                return ASMUtils.getInterface("b802fc12e630b946f1584f1c0a43b453", 2).accessFunc(2, arrayOf<Any>(cityId), this) as Boolean
            }

            // An empty map, including one left by a failed or empty load, triggers a reload. The
            // database is therefore read again on every call until at least one id is stored. The
            // load time in milliseconds is logged.
            if (specialOffers.size == 0) {
                val time1 = System.currentTimeMillis()
                loadSpecialOffers()
                Log.e("HotelSupportCityConfig", (System.currentTimeMillis() - time1).toString());
            }

            val integer = specialOffers[cityId]
            // Example: with [2, 17] loaded, cityId 17 finds 17 and returns true, while cityId 5
            // finds null and returns false. cityId 0 can only map to 0, so it always returns
            // false.
            return when {
                integer == null -> {
                    false
                }
                integer == 0 -> {
                    false
                }
                else -> {
                    cityId == integer
                }
            }
        }
    }

    fun isSupportedCity(cityModel: CityModel): Boolean {
        if (ASMUtils.getInterface("daf0fc1045e39c5ff9aa42e29c4bd0dd", 1) != null)
            return ASMUtils.getInterface("daf0fc1045e39c5ff9aa42e29c4bd0dd", 1).accessFunc(1, arrayOf<Any>(cityModel), this) as Boolean

        return cityChecker.isSpecialOfferCity(cityModel.cityID)
    }
}
