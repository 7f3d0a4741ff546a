/*
 * A marker listener for Google map markers. Its four interface callbacks each hand off to a public
 * method for the same event. Those methods pass the marker to the ASMUtils handler under this
 * class's key, using index 1 for click, 2 for drag, 3 for drag end and 4 for drag start. Without a
 * handler, they return and nothing else happens.
 */
package ctrip.android.hotel.view.UI.list.map.view

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.google.CGoogleMarker

/**
 * Because the constructor is internal, instances can only be made from within this module.
 */
class GoogleMarkerCallback internal constructor() : CMapMarkerCallback<CGoogleMarker> {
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
     * Calling this directly gives the same result as a click routed through onMarkerClick.
     */
    fun markerClick(marker: CGoogleMarker) {
        if (ASMUtils.getInterface("d2efc9d4d663e6bbf1f6136d02bca28a", 1) != null) { ASMUtils.getInterface("d2efc9d4d663e6bbf1f6136d02bca28a", 1).accessFunc(1, arrayOf<Any>(marker), this); return }
    }

    fun markerDrag(marker: CGoogleMarker) {
        if (ASMUtils.getInterface("d2efc9d4d663e6bbf1f6136d02bca28a", 2) != null) { ASMUtils.getInterface("d2efc9d4d663e6bbf1f6136d02bca28a", 2).accessFunc(2, arrayOf<Any>(marker), this); return }
    }

    fun markerDragEnd(marker: CGoogleMarker) {
        if (ASMUtils.getInterface("d2efc9d4d663e6bbf1f6136d02bca28a", 3) != null) { ASMUtils.getInterface("d2efc9d4d663e6bbf1f6136d02bca28a", 3).accessFunc(3, arrayOf<Any>(marker), this); return }
    }

    fun markerDragStart(marker: CGoogleMarker) {
        if (ASMUtils.getInterface("d2efc9d4d663e6bbf1f6136d02bca28a", 4) != null) { ASMUtils.getInterface("d2efc9d4d663e6bbf1f6136d02bca28a", 4).accessFunc(4, arrayOf<Any>(marker), this); return }
    }
}
