/*
 * Lazily loads and caches a list of A/B codes that is read once from a comma-separated value in
 * the hotel cache database.
 */
package ctrip.android.hotel.framework.ab

import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB
import ctrip.foundation.util.StringUtil

/*
* ab相关cache工具类
* */

object HotelABTUtils {
    private var list: ArrayList<String>? = null

    fun getFetchABList(): ArrayList<String> {
        list?.let { return it }

        // The list is assigned before it is filled, so an empty stored value still caches an empty
        // list and the database is not read again.
        list = arrayListOf<String>()
        val proKeyHotelAB = HotelCacheableDB.instance().getRemarkSpecialOfferByID(158820)
        if (!StringUtil.emptyOrNull(proKeyHotelAB)) {
            val tmpList = proKeyHotelAB.split(",")
            list?.addAll(tmpList)
        }

        return list!!
    }
}
