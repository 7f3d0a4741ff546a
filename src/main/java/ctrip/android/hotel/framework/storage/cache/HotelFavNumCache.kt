/*
 * In-memory map from hotel id to favorite count, shared process-wide; cache overwrites earlier
 * values and fetchFavNum returns -1 for ids never cached.
 */
package ctrip.android.hotel.framework.storage.cache

object HotelFavNumCache {
    private val favNumMap: MutableMap<Int, Int> = HashMap<Int, Int>()

    val hotelFavNumCache: Map<Int, Int?>
        get() = favNumMap

    fun cache(hotelId: Int, num: Int) {
        favNumMap.put(hotelId, num)
    }

    fun fetchFavNum(hotelId: Int): Int {
        return if (!favNumMap.containsKey(hotelId)) -1 else (favNumMap[hotelId] ?: 0)
    }
}
