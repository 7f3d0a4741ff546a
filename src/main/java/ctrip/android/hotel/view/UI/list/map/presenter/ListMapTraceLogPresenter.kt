/*
 * Builds trace-log events for the hotel list map: each method fills a map with a subtab of oversea
 * or inland plus its own fields and passes it to HotelActionLogUtil.logTrace, except the bubble
 * method, which forwards to HotelListMapUtil.
 */
package ctrip.android.hotel.view.UI.list.map.presenter

import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.map.util.HotelListMapUtil
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean

object ListMapTraceLogPresenter {
    /**
     * 提示bubble 展示
     */
    fun traceBizbubbleShow(
        mapShowState: Boolean,
        hotelListCacheBean: HotelListCacheBean?,
        bigBubbleNum: Int
    ) {
        HotelListMapUtil.traceBizbubbleShow(hotelListCacheBean, bigBubbleNum)
    }
    /**
     * 大地图 图片轮播
     */
    fun tracePictureSlide(isOverseasHotel: Boolean, hotelId: Int) {
        val map = HashMap<String, String>()
        map["subtab"] = if (isOverseasHotel) "oversea" else "inland"
        // The id is sent as its decimal string, so 12345 becomes "12345".
        map["hotelid"] = hotelId.toString()
        HotelActionLogUtil.logTrace("htl_listmap_picture_slide", map)
    }
    /**
     * 大地图 点击 放大地图按钮
     */
    fun traceMapZoomIn(isOverseasHotel: Boolean) {
        val map = HashMap<String, String>()
        map["subtab"] = if (isOverseasHotel) "oversea" else "inland"
        // Zoom in, zoom out and map move all log the same event name and differ only by zoomstate:
        // 2 here, 1 for zoom out, 3 for move.
        map["zoomstate"] = "2"
        HotelActionLogUtil.logTrace("htl_listmap_zoomsmallmap_click", map)
    }

    /**
     * 大地图 点击 缩小地图按钮
     */
    fun traceMapZoomOut(isOverseasHotel: Boolean) {
        val map = HashMap<String, String>()
        map["subtab"] = if (isOverseasHotel) "oversea" else "inland"
        map["zoomstate"] = "1"
        HotelActionLogUtil.logTrace("htl_listmap_zoomsmallmap_click", map)
    }

    fun traceMapMove(isOverseasHotel: Boolean) {
        val map = HashMap<String, Any>()
        map["subtab"] = if (isOverseasHotel) "oversea" else "inland"
        map["zoomstate"] = "3"
        HotelActionLogUtil.logTrace("htl_listmap_zoomsmallmap_click", map)
    }
}
