/*
 * Applies the same restore check and Flutter container setup as the other hotel CRN activities, on
 * top of CRNBaseActivityChanges.
 */
package ctrip.android.hotel.view.UI.list.rn

import android.os.Bundle
import ctrip.android.reactnative.CRNBaseActivityChanges

class HotelCRNBaseActivityChanges: CRNBaseActivityChanges() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (HotelCRNContainerHelper.finishOnRestore(this, savedInstanceState)) {
            return
        }

        HotelCRNContainerHelper.addFlutterFragmentView(this)
    }
}
