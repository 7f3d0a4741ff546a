/*
 * List section that at construction sets a SimilarSpotDelegate, built on the shared context, as
 * the item bindItem will add.
 */
package ctrip.android.hotel.view.UI.list.poi.section

import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiSection
import ctrip.android.hotel.view.UI.list.poi.around.SimilarSpotDelegate

class PoiListSection(context: PoiBaseContext) : PoiSection(context) {
    init {
        setItem(SimilarSpotDelegate(context))
    }
}
