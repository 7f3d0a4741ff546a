/*
 * Provides a click listener whose handler does nothing unless an ASMUtils handler exists for it;
 * attaching it marks a view clickable so it consumes taps.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario

import android.view.View

import com.miderel.patchdispatcher.ASMUtils

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ASMUtils.getInterface("95ced4d9a7250d2f44249f3acec9254f", 1) != null) {
            ASMUtils.getInterface("95ced4d9a7250d2f44249f3acec9254f", 1).accessFunc(1, arrayOf(v), this)
            return
        }
    }
}
