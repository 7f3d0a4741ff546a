/*
 * Routes Google marker events from the CMapMarkerCallback interface to four public methods, one
 * per event. Each method only gives the marker to the ASMUtils handler registered under this
 * class's key. Click, drag, drag end and drag start map to indices 1 through 4. If getInterface
 * finds nothing, the event is ignored.
 */
package ctrip.android.hotel.view.UI.list.map.view

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.google.CGoogleMarker

/**
 * The internal constructor limits creation to code in the same module.
 */
class GoogleMarkerEventCallback internal constructor() : CMapMarkerCallback<CGoogleMarker> {
    override fun onMarkerClick(marker: CGoogleMarker) {
        markerClick(marker)
    }

    override fun onMarkerDrag(marker: CGoogleMarker) {
        markerDrag(marker)
    }

    override fun onMarkerDragEnd(marker: CGoogleMarker) {
        markerDragEnd(marker)
    }

    override fun onMarkerDragStart(marker: CGoogleMarker) {
        markerDragStart(marker)
    }

    /**
     * A direct call here acts just like a click that arrives through onMarkerClick.
     */
    fun markerClick(marker: CGoogleMarker) {
        if (ASMUtils.getInterface("93fdf1e23e7c362798de482020688abb", 1) != null) { ASMUtils.getInterface("93fdf1e23e7c362798de482020688abb", 1).accessFunc(1, arrayOf<Any>(marker), this); return }
    }

    fun markerDrag(marker: CGoogleMarker) {
        if (ASMUtils.getInterface("93fdf1e23e7c362798de482020688abb", 2) != null) { ASMUtils.getInterface("93fdf1e23e7c362798de482020688abb", 2).accessFunc(2, arrayOf<Any>(marker), this); return }
    }

    fun markerDragEnd(marker: CGoogleMarker) {
        if (ASMUtils.getInterface("93fdf1e23e7c362798de482020688abb", 3) != null) { ASMUtils.getInterface("93fdf1e23e7c362798de482020688abb", 3).accessFunc(3, arrayOf<Any>(marker), this); return }
    }

    fun markerDragStart(marker: CGoogleMarker) {
        if (ASMUtils.getInterface("93fdf1e23e7c362798de482020688abb", 4) != null) { ASMUtils.getInterface("93fdf1e23e7c362798de482020688abb", 4).accessFunc(4, arrayOf<Any>(marker), this); return }
    }
}
