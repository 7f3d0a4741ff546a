/*
 * Handles Google map marker callbacks the same way the Baidu classes do: each override calls the
 * public handle method for its event. That method asks ASMUtils.getInterface for an object under
 * this class's key and a slot. Only when one exists does it hand over the marker through
 * accessFunc; otherwise the call returns with no effect. The class keeps no fields.
 */
package ctrip.android.hotel.view.UI.list.map2.view

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.google.CGoogleMarker

/**
 * Marker events are ignored here unless a hotfix patch takes them over.
 */
class GoogleMarkerCallback internal constructor() : CMapMarkerCallback<CGoogleMarker> {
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

    /**
     * The handle methods are public, so other code can feed in an event directly and get the same
     * lookup as a call from the map; slot 1 here means click.
     */
    fun handleClick(mapMarker: CGoogleMarker) {
        if (ASMUtils.getInterface("6e6c3a5363bfb17983eb8ac05eb6f994", 1) != null) {
            ASMUtils.getInterface("6e6c3a5363bfb17983eb8ac05eb6f994", 1).accessFunc(1, arrayOf<Any?>(mapMarker), this)
        }
    }

    fun handleDrag(mapMarker: CGoogleMarker) {
        if (ASMUtils.getInterface("6e6c3a5363bfb17983eb8ac05eb6f994", 2) != null) {
            ASMUtils.getInterface("6e6c3a5363bfb17983eb8ac05eb6f994", 2).accessFunc(2, arrayOf<Any?>(mapMarker), this)
        }
    }

    fun handleDragEnd(mapMarker: CGoogleMarker) {
        if (ASMUtils.getInterface("6e6c3a5363bfb17983eb8ac05eb6f994", 3) != null) {
            ASMUtils.getInterface("6e6c3a5363bfb17983eb8ac05eb6f994", 3).accessFunc(3, arrayOf<Any?>(mapMarker), this)
        }
    }

    fun handleDragStart(mapMarker: CGoogleMarker) {
        if (ASMUtils.getInterface("6e6c3a5363bfb17983eb8ac05eb6f994", 4) != null) {
            ASMUtils.getInterface("6e6c3a5363bfb17983eb8ac05eb6f994", 4).accessFunc(4, arrayOf<Any?>(mapMarker), this)
        }
    }
}
