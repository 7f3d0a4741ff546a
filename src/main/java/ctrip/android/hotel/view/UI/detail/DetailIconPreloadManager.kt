package ctrip.android.hotel.view.UI.detail

import ctrip.android.hotel.route.openurl.HotelStaticUrlManager
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.foundation.util.StringUtil

/**
 * Warms the image cache with the static icons of the hotel detail page, so they show at once when
 * the page opens. Keys with no URL are skipped.
 */
object DetailIconPreloadManager {

    private val iconKeys = listOf(
        "hotel_detail_family_before_room_name",
        "hotel_detail_search_room_lost_network",
        "user_encourage_detail",
        "slogan_oversea_detail"
    )

    private val options: DisplayImageOptions =
        DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build()

    fun preLoadDetailIcon() {
        for (key in iconKeys) {
            val url = HotelStaticUrlManager.getInstance().getUrl(key)
            if (StringUtil.emptyOrNull(url)) {
                continue
            }
            CtripImageLoader.getInstance().loadBitmap(url, options, null)
        }
    }
}
