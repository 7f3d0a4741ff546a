package ctrip.android.hotel.view.UI.list.map.presenter

import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean

/**
 * Traces of the list map that are worked out from the list's cache bean.
 */
object HotelMapActionLogger {
    /**
     * The zone bubbles were put on the map: traces how many of them are big bubbles, the first
     * zoneShowNum zones (at most all zones).
     */
    fun logMapCacheBean(mapShowState: Boolean, cacheBean: HotelListCacheBean?) {
        val zoneCount = cacheBean?.zoneInfos?.size ?: 0
        val bigBubbleNum = Math.min(cacheBean?.zoneShowNum ?: 0, zoneCount)
        ListMapTraceLogPresenter.traceBizbubbleShow(mapShowState, cacheBean, bigBubbleNum)
    }
}
