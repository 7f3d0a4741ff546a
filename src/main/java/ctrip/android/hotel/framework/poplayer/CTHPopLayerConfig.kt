/*
 * Shared constants for the hotel pop layer: a log tag, touch status codes passed to
 * CTHIPopListener.onPopTouch, page keys, the capture size in dip, base page URLs that end in a
 * pagecode query, and page-title texts that mark an error page.
 */
package ctrip.android.hotel.framework.poplayer

object CTHPopLayerConfig {
    const val TAG = "cth_poplayer"
    const val POP_CLOSE = 0
    const val POP_OPEN = 1
    const val POP_JSB = "hotel_pop_layer_jsb"
    const val TOUCHI_NATIVE = 1
    const val TOUCHI_WEB_VIEW = 2
    const val HOTEL_OVERSEA_LIST = "Hotel_oversea_list"
    const val HOTEL_OVERSEA_DETAIL = "hotel_oversea_detail"
    const val HOTEL_OVERSEA_INQUERY = "hotel_oversea_inquire"
    const val HOTEL_INLAND_LIST = "hotel_inland_list"
    const val HOTEL_INLAND_DETAIL = "hotel_inland_detail"
    const val HOTEL_INLAND_INQUERY = "hotel_inland_inquire"

    /**
     * Converted to pixels by CTHPopLayerUtils.captureBitmapFromView, giving a square sample around
     * the touch point.
     */
    const val POP_BITMAP_WIDTH = 50;//dip
    const val POP_BITMAP_HEIGHT = 50;//dip

    const val PRD_URL = " https://m.travel.example/webapp/hotel/hotelgame/activitypage?pagecode="
    const val FAT_URL = "https://m-hotels-game.fat.test.example/webapp/hotel/hotelgame/activitypage?pagecode="

    const val PAGE_ERROR_TEXT = "网页无法打开"
    const val PAGE_ERROR_TEXT_404 = "示例网站"
}
