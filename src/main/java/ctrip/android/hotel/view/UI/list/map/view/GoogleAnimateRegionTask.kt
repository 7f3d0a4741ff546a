/*
 * A Runnable that animates a Google map view to a region covering the points in the list. It keeps
 * no state beyond the view and the list handed in at construction.
 */
package ctrip.android.hotel.view.UI.list.map.view

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.google.CGoogleMapView

internal class GoogleAnimateRegionTask(private val view: CGoogleMapView,
                                       private val list: List<CtripMapLatLng>) : Runnable {

    override fun run() {
        if (ASMUtils.getInterface("868ff8d07d9b734cd4bc9a5d4d07cdc3", 1) != null) { ASMUtils.getInterface("868ff8d07d9b734cd4bc9a5d4d07cdc3", 1).accessFunc(1, arrayOf<Any>(), this); return }
        view.animateToRegion(list)
    }
}
