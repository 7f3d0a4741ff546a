/*
 * Shared onCreate steps for the hotel CRN activities: finish a restored activity when flagged,
 * else add a full-size Flutter container view.
 */
package ctrip.android.hotel.view.UI.list.rn

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ctrip.android.hotel.contract.R
import ctrip.foundation.util.DeviceUtil

class HotelCRNContainerHelper {
    companion object {

        fun finishOnRestore(activity: FragmentActivity, savedInstanceState: Bundle?): Boolean {
            // Returns true only when the finishFlutterActivityWhenRestore flag is on and saved
            // state exists, so a fresh launch is never finished here.
            if (com.idlefish.flutterboost.a.b().a().finishFlutterActivityWhenRestore() && savedInstanceState != null) {
                activity.finish()
                return true
            }
            return false
        }

        fun addFlutterFragmentView(activity: FragmentActivity) {
            val crnRootView = activity.window.findViewById<FrameLayout>(R.id.crn_content_rl)
            val flutterFragmentView = activity.window.findViewById<FrameLayout>(R.id.flutterFragmentView)
            // Adds nothing if crn_content_rl is missing or the container already exists, so
            // repeated calls add at most one.
            if (crnRootView != null && flutterFragmentView == null) {
                val view = FrameLayout(activity)
                view.id = R.id.flutterFragmentView
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                // The top margin is 128dp converted to device pixels.
                params.topMargin = DeviceUtil.getPixelFromDip(128F)
                crnRootView.addView(view, params)
            }
        }
    }
}
