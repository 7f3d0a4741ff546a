/*
 * Builds one PoiHandlerRegistry for a PoiBaseContext at construction, and on notifyHandlers calls
 * bindItem on each section in the registry's ordered list.
 */
package ctrip.android.hotel.view.UI.list.poi

import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext

class PoiDetailDispatcher(poiBaseContext: PoiBaseContext) {
    private val registry = PoiHandlerRegistry()

    init {
        initRegistry(poiBaseContext)
    }

    private fun initRegistry(poiBaseContext: PoiBaseContext) {
        registry.initHandlers(poiBaseContext)
        registry.orderHandlers()
    }

    fun notifyHandlers() {
        registry.handlers.forEach {
            it.bindItem()
        }
    }
}
