/*
 * Footer section that sets a SimilarSpotTitleDelegate as its item at construction, sharing the
 * same PoiBaseContext for the later bindItem call.
 */
package ctrip.android.hotel.view.UI.list.poi.section

import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.base.PoiSection
import ctrip.android.hotel.view.UI.list.poi.around.SimilarSpotTitleDelegate

class PoiFooterSection(context: PoiBaseContext) : PoiSection(context) {
    init {
        setItem(SimilarSpotTitleDelegate(context))
    }
}
