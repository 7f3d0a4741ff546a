/*
 * A marker listener for Baidu map markers. Each of its four interface callbacks forwards to a
 * public method for the same event. Each of those methods only passes the marker to the ASMUtils
 * handler under this class's key: click, drag, drag end and drag start use indices 1 to 4. If no
 * handler is registered, the event is dropped with no effect.
 */
package ctrip.android.hotel.view.UI.list.map.view

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.baidu.CBaiduMarker

/**
 * The constructor is internal, so only code in the same module can create instances.
 */
class BaiduMarkerCallback internal constructor() : CMapMarkerCallback<CBaiduMarker> {
    override fun onMarkerClick(marker: CBaiduMarker) {
        markerClick(marker)
    }

    override fun onMarkerDrag(marker: CBaiduMarker) {
        markerDrag(marker)
    }

    override fun onMarkerDragEnd(marker: CBaiduMarker) {
        markerDragEnd(marker)
    }

    override fun onMarkerDragStart(marker: CBaiduMarker) {
        markerDragStart(marker)
    }

    /**
     * Calling this directly acts the same as a click delivered through onMarkerClick.
     */
    fun markerClick(marker: CBaiduMarker) {
        if (ASMUtils.getInterface("a4adfe6520adae8cab6f77323e2f6490", 1) != null) { ASMUtils.getInterface("a4adfe6520adae8cab6f77323e2f6490", 1).accessFunc(1, arrayOf<Any>(marker), this); return }
    }

    fun markerDrag(marker: CBaiduMarker) {
        if (ASMUtils.getInterface("a4adfe6520adae8cab6f77323e2f6490", 2) != null) { ASMUtils.getInterface("a4adfe6520adae8cab6f77323e2f6490", 2).accessFunc(2, arrayOf<Any>(marker), this); return }
    }

    fun markerDragEnd(marker: CBaiduMarker) {
        if (ASMUtils.getInterface("a4adfe6520adae8cab6f77323e2f6490", 3) != null) { ASMUtils.getInterface("a4adfe6520adae8cab6f77323e2f6490", 3).accessFunc(3, arrayOf<Any>(marker), this); return }
    }

    fun markerDragStart(marker: CBaiduMarker) {
        if (ASMUtils.getInterface("a4adfe6520adae8cab6f77323e2f6490", 4) != null) { ASMUtils.getInterface("a4adfe6520adae8cab6f77323e2f6490", 4).accessFunc(4, arrayOf<Any>(marker), this); return }
    }
}
