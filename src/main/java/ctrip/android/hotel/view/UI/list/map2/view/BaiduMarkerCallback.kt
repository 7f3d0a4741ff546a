/*
 * Receives Baidu marker click and drag callbacks and forwards each one to the public handle method
 * for that event. A handle method asks ASMUtils.getInterface for an object under this class's key
 * and the event's slot. Only if one is returned does it pass the marker on through accessFunc;
 * otherwise nothing happens. No state is kept, so calls may come in any order.
 */
package ctrip.android.hotel.view.UI.list.map2.view

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.baidu.CBaiduMarker

/**
 * Marker events are ignored here unless a hotfix patch takes them over.
 */
class BaiduMarkerCallback internal constructor() : CMapMarkerCallback<CBaiduMarker> {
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

    /**
     * Slot 1 is click. The same number is also the first accessFunc argument, followed by a
     * one-element array holding the marker and by this as the receiver.
     */
    fun handleClick(mapMarker: CBaiduMarker) {
        if (ASMUtils.getInterface("15494baa3e39d18aad34fe569ef5b2c6", 1) != null) {
            ASMUtils.getInterface("15494baa3e39d18aad34fe569ef5b2c6", 1).accessFunc(1, arrayOf<Any?>(mapMarker), this)
        }
    }

    fun handleDrag(mapMarker: CBaiduMarker) {
        if (ASMUtils.getInterface("15494baa3e39d18aad34fe569ef5b2c6", 2) != null) {
            ASMUtils.getInterface("15494baa3e39d18aad34fe569ef5b2c6", 2).accessFunc(2, arrayOf<Any?>(mapMarker), this)
        }
    }

    fun handleDragEnd(mapMarker: CBaiduMarker) {
        if (ASMUtils.getInterface("15494baa3e39d18aad34fe569ef5b2c6", 3) != null) {
            ASMUtils.getInterface("15494baa3e39d18aad34fe569ef5b2c6", 3).accessFunc(3, arrayOf<Any?>(mapMarker), this)
        }
    }

    fun handleDragStart(mapMarker: CBaiduMarker) {
        if (ASMUtils.getInterface("15494baa3e39d18aad34fe569ef5b2c6", 4) != null) {
            ASMUtils.getInterface("15494baa3e39d18aad34fe569ef5b2c6", 4).accessFunc(4, arrayOf<Any?>(mapMarker), this)
        }
    }
}
