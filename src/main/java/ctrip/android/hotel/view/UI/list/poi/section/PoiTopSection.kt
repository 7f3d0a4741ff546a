/*
 * Top section that sets an AroundDelegate on the shared context as its item when constructed,
 * ready for bindItem.
 */
package ctrip.android.hotel.view.UI.list.poi.section

import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiSection
import ctrip.android.hotel.view.UI.list.poi.around.AroundDelegate

class PoiTopSection(context: PoiBaseContext) : PoiSection(context) {
    init {
        setItem(AroundDelegate(context))
    }
}
