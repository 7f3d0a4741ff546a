/*
 * Map section whose item, set in init, is a PoiLogoAdapter on the shared context; bindItem
 * registers it later.
 */
package ctrip.android.hotel.view.UI.list.poi.section

import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiSection
import ctrip.android.hotel.view.UI.list.poi.around.PoiLogoAdapter

class PoiMapSection(context: PoiBaseContext) : PoiSection(context) {
    init {
        setItem(PoiLogoAdapter(context))
    }
}
