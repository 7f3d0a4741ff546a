/*
 * Wraps CRNTransparentActivity with the shared hotel onCreate steps: super first, then
 * finishOnRestore, then addFlutterFragmentView only if not finishing.
 */
package ctrip.android.hotel.view.UI.list.rn

import android.os.Bundle
import ctrip.android.reactnative.CRNTransparentActivity

class HotelCRNTransparentActivity: CRNTransparentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (HotelCRNContainerHelper.finishOnRestore(this, savedInstanceState)) {
            return
        }

        HotelCRNContainerHelper.addFlutterFragmentView(this)
    }
}
