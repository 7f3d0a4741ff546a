package ctrip.android.hotel.view.common.tools

import android.os.Build

object HotelToolsHelper {

    /**
     * Whether hotel pages draw under a transparent status bar. That is done from Android M on, the
     * first version that can make the status bar icons dark on a light page (see
     * HotelInquireTitleFragment.applyStatusBarPadding).
     */
    fun isNeedImmersiveStatus(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
}
