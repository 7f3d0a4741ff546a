/*
 * Bottom section whose item is a PoiGalleryDelegate built on the shared context; it is set at
 * construction, and bindItem adds it.
 */
package ctrip.android.hotel.view.UI.list.poi.section

import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiSection
import ctrip.android.hotel.view.UI.list.poi.around.PoiGalleryDelegate

class PoiBottomSection(context: PoiBaseContext) : PoiSection(context) {
    init {
        setItem(PoiGalleryDelegate(context))
    }
}
