/*
 * Tracks whether the small map is expanded and sends click-trace events for its zoom states.
 * onMapStateChanged logs a map-show event through MapBubbleHelper only when the state goes from
 * collapsed to expanded, then stores the new state in the object's single shared field. The three
 * zoom loggers send the same trace key with subtab set to oversea or inland and zoomstate set to
 * 1, 2 or 3. Each method first asks ASMUtils for an interface registered at its own index; if one
 * is present, it receives the arguments, with a Boolean passed as byte 1 or 0, and the local body
 * is skipped.
 */
package ctrip.android.hotel.view.UI.list.filter.animator

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.filter.map.MapBubbleHelper
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean

object MapZoomLogger {

    /**
     * Shared by all callers because this is an object. It starts false, so the first expanded=true
     * call after start counts as a transition and logs.
     */
    private var mapExpanded = false

    fun onMapStateChanged(expanded: Boolean, hotelListBean: HotelListCacheBean?) {
        // A non-null interface takes over the call; the return below keeps the local logging from
        // also running.
        if (ASMUtils.getInterface("c3cfe1473043f50ba9a532e249bb772a", 3) != null) {
            ASMUtils.getInterface("c3cfe1473043f50ba9a532e249bb772a", 3)
                .accessFunc(3, arrayOf<Any?>((if (expanded) 1 else 0).toByte(), hotelListBean), this)
            return
        }
        // Only the false-to-true edge logs. For example, the calls true, true, false, true log on
        // the first and fourth calls only.
        if (!mapExpanded && expanded) {
            MapBubbleHelper.instance.logSmallMapShow(hotelListBean)
        }
        // Updated on every local call, including repeated values, so the next call compares
        // against the latest state.
        mapExpanded = expanded
    }

    fun logSmallMapZoom2(oversea: Boolean) {
        if (ASMUtils.getInterface("c3cfe1473043f50ba9a532e249bb772a", 4) != null) {
            ASMUtils.getInterface("c3cfe1473043f50ba9a532e249bb772a", 4)
                .accessFunc(4, arrayOf<Any?>((if (oversea) 1 else 0).toByte()), this)
            return
        }
        // The trace payload differs from logSmallMapZoom1 and logSmallMapZoom3 only in zoomstate.
        val map = HashMap<String, String>()
        map["subtab"] = if (oversea) "oversea" else "inland"
        map["zoomstate"] = "2"
        HotelActionLogUtil.logTrace("htl_list_zoomsmallmap_click", map)
    }

    fun logSmallMapZoom1(oversea: Boolean) {
        if (ASMUtils.getInterface("c3cfe1473043f50ba9a532e249bb772a", 5) != null) {
            ASMUtils.getInterface("c3cfe1473043f50ba9a532e249bb772a", 5)
                .accessFunc(5, arrayOf<Any?>((if (oversea) 1 else 0).toByte()), this)
            return
        }
        val map = HashMap<String, String>()
        map["subtab"] = if (oversea) "oversea" else "inland"
        map["zoomstate"] = "1"
        HotelActionLogUtil.logTrace("htl_list_zoomsmallmap_click", map)
    }

    fun logSmallMapZoom3(oversea: Boolean) {
        if (ASMUtils.getInterface("c3cfe1473043f50ba9a532e249bb772a", 6) != null) {
            ASMUtils.getInterface("c3cfe1473043f50ba9a532e249bb772a", 6)
                .accessFunc(6, arrayOf<Any?>((if (oversea) 1 else 0).toByte()), this)
            return
        }
        val map = HashMap<String, String>()
        map["subtab"] = if (oversea) "oversea" else "inland"
        map["zoomstate"] = "3"
        HotelActionLogUtil.logTrace("htl_list_zoomsmallmap_click", map)
    }
}
