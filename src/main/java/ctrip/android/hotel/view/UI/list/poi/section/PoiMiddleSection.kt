/*
 * Middle section that sets a PoiBaseInfoDelegate on the shared context as its item when
 * constructed, ready for bindItem.
 */
package ctrip.android.hotel.view.UI.list.poi.section

import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiSection
import ctrip.android.hotel.view.UI.list.poi.around.PoiBaseInfoDelegate

class PoiMiddleSection(context: PoiBaseContext) : PoiSection(context) {
    init {
        setItem(PoiBaseInfoDelegate(context))
    }
}
