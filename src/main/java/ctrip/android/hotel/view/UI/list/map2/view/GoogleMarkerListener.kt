/*
 * Receives Google marker click and drag events under a dispatch key of its own and passes each
 * override on to its handle method. A handle method does nothing unless ASMUtils.getInterface
 * returns an object for the key and slot. In that case accessFunc gets the slot number, the marker
 * in a one-element array, and this. No state is shared between the four handlers.
 */
package ctrip.android.hotel.view.UI.list.map2.view

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.google.CGoogleMarker

/**
 * Marker events are ignored here unless a hotfix patch takes them over.
 */
class GoogleMarkerListener internal constructor() : CMapMarkerCallback<CGoogleMarker> {
    override fun onMarkerClick(marker: CGoogleMarker) {
        handleClick(marker)
    }

    override fun onMarkerDrag(marker: CGoogleMarker) {
        handleDrag(marker)
    }

    override fun onMarkerDragEnd(marker: CGoogleMarker) {
        handleDragEnd(marker)
    }

    override fun onMarkerDragStart(marker: CGoogleMarker) {
        handleDragStart(marker)
    }

    fun handleClick(mapMarker: CGoogleMarker) {
        if (ASMUtils.getInterface("ac766287dcb543787a62c274822a13df", 1) != null) {
            ASMUtils.getInterface("ac766287dcb543787a62c274822a13df", 1).accessFunc(1, arrayOf<Any?>(mapMarker), this)
        }
    }

    fun handleDrag(mapMarker: CGoogleMarker) {
        if (ASMUtils.getInterface("ac766287dcb543787a62c274822a13df", 2) != null) {
            ASMUtils.getInterface("ac766287dcb543787a62c274822a13df", 2).accessFunc(2, arrayOf<Any?>(mapMarker), this)
        }
    }

    fun handleDragEnd(mapMarker: CGoogleMarker) {
        if (ASMUtils.getInterface("ac766287dcb543787a62c274822a13df", 3) != null) {
            ASMUtils.getInterface("ac766287dcb543787a62c274822a13df", 3).accessFunc(3, arrayOf<Any?>(mapMarker), this)
        }
    }

    /**
     * getInterface is called twice, once for the null check and once for the call, and both calls
     * use slot 4 for drag start.
     */
    fun handleDragStart(mapMarker: CGoogleMarker) {
        if (ASMUtils.getInterface("ac766287dcb543787a62c274822a13df", 4) != null) {
            ASMUtils.getInterface("ac766287dcb543787a62c274822a13df", 4).accessFunc(4, arrayOf<Any?>(mapMarker), this)
        }
    }
}
