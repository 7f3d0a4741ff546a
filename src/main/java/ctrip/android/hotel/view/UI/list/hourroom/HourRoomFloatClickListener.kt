/*
 * Click listener for the button that opens the hour-room float. It logs the
 * c_hourroom_gotofloatview action code and then asks HotelListHourRoomPresenter to show the
 * hour-room info dialog for its cache bean and hotel model.
 */
package ctrip.android.hotel.view.UI.list.hourroom

import android.content.Context
import android.view.View
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel

/**
 * 钟点房浮层打开按钮的点击事件处理
 */
internal class HourRoomFloatClickListener(private val bean: HotelListCacheBean?,
                                          private val listItemHolder: HotelListAdapter.ListItemHolder?,
                                          private val context: Context?,
                                          private val model: WiseHotelInfoViewModel?,
                                          private val adapter: HotelListAdapter?) : View.OnClickListener {

    override fun onClick(view: View) {
        // When ASMUtils returns an interface for this key and index 1, the click goes to that
        // interface's accessFunc with the view and this, and neither the log nor the dialog runs.
        if (ASMUtils.getInterface("91d4bf6fd6d0ff5a465ff21cf7cd4174", 1) != null) {
            ASMUtils.getInterface("91d4bf6fd6d0ff5a465ff21cf7cd4174", 1).accessFunc(1, arrayOf<Any>(view), this)
            return
        }
        HotelActionLogUtil.logCode("c_hourroom_gotofloatview")
        HotelListHourRoomPresenter.showHourRoomInfoDialog(bean, model)
    }
}
