/*
 * Holds the six detail-page sections, all created against one shared PoiBaseContext and keyed by
 * class name, then copied into a list in binding order. initHandlers must run before
 * orderHandlers. Otherwise every map lookup returns null and the first non-null assertion throws.
 */
package ctrip.android.hotel.view.UI.list.poi

import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiSection
import ctrip.android.hotel.view.UI.list.poi.section.PoiBottomSection
import ctrip.android.hotel.view.UI.list.poi.section.PoiFooterSection
import ctrip.android.hotel.view.UI.list.poi.section.PoiListSection
import ctrip.android.hotel.view.UI.list.poi.section.PoiMapSection
import ctrip.android.hotel.view.UI.list.poi.section.PoiMiddleSection
import ctrip.android.hotel.view.UI.list.poi.section.PoiTopSection

class PoiHandlerRegistry {
    /**
     * Insertion order is kept, but binding follows the order built in orderHandlers, not this map.
     */
    private val handlersByName = linkedMapOf<String, PoiSection>()
    
    val handlers = mutableListOf<PoiSection>()

    fun initHandlers(poiBaseContext: PoiBaseContext) {
        // Clearing first means a repeat call replaces all six sections rather than mixing old and
        // new contexts.
        handlersByName.clear()
        handlersByName[PoiTopSection::class.java.name] = PoiTopSection(poiBaseContext)
        handlersByName[PoiMiddleSection::class.java.name] = PoiMiddleSection(poiBaseContext)
        handlersByName[PoiBottomSection::class.java.name] = PoiBottomSection(poiBaseContext)
        handlersByName[PoiMapSection::class.java.name] = PoiMapSection(poiBaseContext)
        handlersByName[PoiListSection::class.java.name] = PoiListSection(poiBaseContext)
        handlersByName[PoiFooterSection::class.java.name] = PoiFooterSection(poiBaseContext)
    }

    /**
     * Binding order is middle, bottom, top, map, footer, list, which differs from creation order.
     * Reordering these lines changes the order bindItem runs.
     */
    fun orderHandlers() {
        handlers.clear()
        handlers += handlersByName[PoiMiddleSection::class.java.name]!!
        handlers += handlersByName[PoiBottomSection::class.java.name]!!
        handlers += handlersByName[PoiTopSection::class.java.name]!!
        handlers += handlersByName[PoiMapSection::class.java.name]!!
        handlers += handlersByName[PoiFooterSection::class.java.name]!!
        handlers += handlersByName[PoiListSection::class.java.name]!!
    }
}
