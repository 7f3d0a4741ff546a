/*
 * A broadcast receiver that only logs a trace for each broadcast it gets; its private constructor
 * leaves Holder.instance as the one shared receiver.
 */
package ctrip.android.hotel.route.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ctrip.android.hotel.framework.utils.HotelActionLogUtil

/**
 * 定位失败广播：记录定位失败，Cookie 中已有的定位值不变
 */
class HotelLocationFailBroadcast private constructor() : BroadcastReceiver() {

    object Holder {
        val instance = HotelLocationFailBroadcast()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        HotelActionLogUtil.logTrace("o_hotel_location_fail", intent?.action ?: "")
    }
}
