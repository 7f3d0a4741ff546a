/*
 * A Runnable that moves a Baidu map so that the bounds collected in a LatLngBounds.Builder fit
 * inside the view, with the given pixel padding on the left, top, right and bottom.
 */
package ctrip.android.hotel.view.UI.list.map.view

import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLngBounds
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.map.baidu.CBaiduMapView

internal class BaiduFitBoundsTask(private val view: CBaiduMapView,
                                  private val builder: LatLngBounds.Builder,
                                  private val left: Int,
                                  private val top: Int,
                                  private val right: Int,
                                  private val bottom: Int) : Runnable {

    override fun run() {
        if (ASMUtils.getInterface("c4a70d98d8361d30d34cb239ee7bcaa3", 1) != null) { ASMUtils.getInterface("c4a70d98d8361d30d34cb239ee7bcaa3", 1).accessFunc(1, arrayOf<Any>(), this); return }
        // The builder is built only when the task runs, so points added after construction but
        // before run are included. When baiduMap is null, nothing happens.
        view.baiduMap?.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), left, top, right, bottom))
    }
}
