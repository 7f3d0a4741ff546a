/*
 * Hotel version of CRNBaseActivity that runs the base onCreate, then finishes on a flagged restore
 * or else adds the Flutter container.
 */
package ctrip.android.hotel.view.UI.list.rn

import android.os.Bundle
import ctrip.android.reactnative.CRNBaseActivity

class HotelCRNBaseActivity: CRNBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (HotelCRNContainerHelper.finishOnRestore(this, savedInstanceState)) {
            return
        }

        HotelCRNContainerHelper.addFlutterFragmentView(this)
    }
}
