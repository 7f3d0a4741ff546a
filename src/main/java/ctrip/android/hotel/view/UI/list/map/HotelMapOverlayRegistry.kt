/*
 * Keeps one process-wide map from hotel id to overlay item: getItem reads it, putItem writes it,
 * and the public clear empties it through the private clearItems. Each method first asks ASMUtils
 * for a handler under this key and its own index. If one is returned, the method passes its
 * arguments to that handler and skips the local body.
 */
package ctrip.android.hotel.view.UI.list.map

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelMapOverlayItem

object HotelMapOverlayRegistry {
    private val items = mutableMapOf<Int, HotelMapOverlayItem>()

    fun getItem(hotelId: Int): HotelMapOverlayItem? {
        if (ASMUtils.getInterface("d6a730b259c54c6666e52a1ddfcdb3c7", 1) != null)
            return ASMUtils.getInterface("d6a730b259c54c6666e52a1ddfcdb3c7", 1).accessFunc(1, arrayOf(hotelId), this) as HotelMapOverlayItem?
        return if (items.containsKey(hotelId)) {
            items[hotelId]
        } else {
            null
        }
    }

    fun putItem(hotelId: Int, item: HotelMapOverlayItem) {
        if (ASMUtils.getInterface("d6a730b259c54c6666e52a1ddfcdb3c7", 2) != null) {
            ASMUtils.getInterface("d6a730b259c54c6666e52a1ddfcdb3c7", 2).accessFunc(2, arrayOf(hotelId, item), this)
            return
        }
        items[hotelId] = item
    }

    private fun clearItems() {
        if (ASMUtils.getInterface("d6a730b259c54c6666e52a1ddfcdb3c7", 3) != null) {
            ASMUtils.getInterface("d6a730b259c54c6666e52a1ddfcdb3c7", 3).accessFunc(3, arrayOf(), this)
            return
        }
        items.clear()
    }

    fun clear() {
        if (ASMUtils.getInterface("d6a730b259c54c6666e52a1ddfcdb3c7", 4) != null) {
            ASMUtils.getInterface("d6a730b259c54c6666e52a1ddfcdb3c7", 4).accessFunc(4, arrayOf(), this)
            return
        }
        clearItems()
    }

}
