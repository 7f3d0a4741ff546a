/*
 * Lifecycle contract for a pop layer: configure, initialise, show, hide and recycle its view, plus
 * queries for its context, view and visibility.
 */
package ctrip.android.hotel.framework.poplayer

import android.content.Context
import android.view.View

interface CTHLayerLifecycleListener {
    fun onCreateLayerViewConfig()
    fun onInitLayerView()
    fun onHideLayer()
    fun showLayer()
    fun onRecycleLayerView()

    fun getLayerContext(): Context?
    fun getView(): View?
    fun isShowing(): Boolean
}
