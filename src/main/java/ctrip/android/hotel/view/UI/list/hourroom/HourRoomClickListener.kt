/*
 * Handles taps on the booking price area that HourRoomLabelHelper.bindHourRoomLabels wires up for
 * status "c". A tap logs an action code and asks HourRoomLabelHelper to open the hour-room dialog
 * for the stored bean and model, unless an ASMUtils.getInterface result takes the call.
 */
package ctrip.android.hotel.view.UI.list.hourroom

import android.view.View

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter.ViewHolder
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel

internal class HourRoomClickListener(
    private val viewHolder: ViewHolder?,
    private val listAdapter: HotelListAdapter?,
    private val model: WiseHotelInfoViewModel?,
    private val bean: HotelListCacheBean?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ASMUtils.getInterface("91d4bf6fd6d0ff5a465ff21cf7cd4174", 1) != null) {
            ASMUtils.getInterface("91d4bf6fd6d0ff5a465ff21cf7cd4174", 1).accessFunc(1, arrayOf(v), this)
            return
        }
        // The log is written even when bean or model is null, because openHourRoomDialog checks
        // for nulls only after this line.
        HotelActionLogUtil.logCode("c_hourroom_gotofloatview")
        HourRoomLabelHelper.openHourRoomDialog(bean, model)
    }
}
