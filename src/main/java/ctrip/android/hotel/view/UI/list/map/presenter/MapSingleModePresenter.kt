package ctrip.android.hotel.view.UI.list.map.presenter

import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.view.UI.list.map.HotelMapOverlayRegistry
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelMapOverlayItem
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean

/**
 * Single mode of the list map (opened by intent, without list state): the hotels handed in are
 * put on the map once; a marker click opens the hotel's detail page through the activity.
 */
class MapSingleModePresenter(private val activity: HotelListMapActivity, private val cacheBean: HotelListCacheBean?) {

    init {
        HotelMapOverlayRegistry.clear()
        cacheBean?.hotelList?.forEachIndexed { index, hotel ->
            val item = HotelMapOverlayItem()
            item.setHotelInfo(hotel)
            item.setOrderIndex(index)
            HotelMapOverlayRegistry.putItem(hotel.hotelBasicInfo.hotelID, item)
        }
    }
}
