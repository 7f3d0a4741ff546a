/*
 * Takes the same four Baidu marker events as the callback class beside it, but under its own
 * dispatch key, and routes each override to the matching public handle method. Each handle method
 * looks up ASMUtils.getInterface by key and slot and forwards the marker via accessFunc only when
 * the lookup is not null. With no match the event is dropped, and nothing is stored between
 * events.
 */
package ctrip.android.hotel.view.UI.list.map2.view

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.baidu.CBaiduMarker

/**
 * Marker events are ignored here unless a hotfix patch takes them over.
 */
class BaiduMarkerListener internal constructor() : CMapMarkerCallback<CBaiduMarker> {
    override fun onMarkerClick(marker: CBaiduMarker) {
        handleClick(marker)
    }

    override fun onMarkerDrag(marker: CBaiduMarker) {
        handleDrag(marker)
    }

    override fun onMarkerDragEnd(marker: CBaiduMarker) {
        handleDragEnd(marker)
    }

    override fun onMarkerDragStart(marker: CBaiduMarker) {
        handleDragStart(marker)
    }

    fun handleClick(mapMarker: CBaiduMarker) {
        if (ASMUtils.getInterface("b6ae29952e6ac5c8ab7cc95698ac3d36", 1) != null) {
            ASMUtils.getInterface("b6ae29952e6ac5c8ab7cc95698ac3d36", 1).accessFunc(1, arrayOf<Any?>(mapMarker), this)
        }
    }

    fun handleDrag(mapMarker: CBaiduMarker) {
        if (ASMUtils.getInterface("b6ae29952e6ac5c8ab7cc95698ac3d36", 2) != null) {
            ASMUtils.getInterface("b6ae29952e6ac5c8ab7cc95698ac3d36", 2).accessFunc(2, arrayOf<Any?>(mapMarker), this)
        }
    }

    fun handleDragEnd(mapMarker: CBaiduMarker) {
        if (ASMUtils.getInterface("b6ae29952e6ac5c8ab7cc95698ac3d36", 3) != null) {
            ASMUtils.getInterface("b6ae29952e6ac5c8ab7cc95698ac3d36", 3).accessFunc(3, arrayOf<Any?>(mapMarker), this)
        }
    }

    /**
     * Slots run 1 click, 2 drag, 3 drag end, 4 drag start, which follows the order of the
     * overrides, not the order in which a drag happens.
     */
    fun handleDragStart(mapMarker: CBaiduMarker) {
        if (ASMUtils.getInterface("b6ae29952e6ac5c8ab7cc95698ac3d36", 4) != null) {
            ASMUtils.getInterface("b6ae29952e6ac5c8ab7cc95698ac3d36", 4).accessFunc(4, arrayOf<Any?>(mapMarker), this)
        }
    }
}
