/*
 * Runs one device check at most once: the first call asks DeviceUtil and stores whether it
 * returned non-null, and later calls return the stored flag.
 */
package ctrip.android.hotel.framework.utils

import ctrip.foundation.util.DeviceUtil

object CheckAndGetMIUIVersion {
    private var miuiFlag: Boolean = false
    private var miuiChecked: Boolean = false

    fun checkAndGetMIUIVersion(): Boolean {
        if (!miuiChecked) {
            detectMiuiVersion()
        }

        return miuiFlag
    }

    private fun detectMiuiVersion() {
        if (!miuiChecked) {
            miuiFlag = DeviceUtil.checkAndGetMIUIVersion() != null
            miuiChecked = true
        }
    }
}
