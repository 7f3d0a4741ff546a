/*
 * Click listener that opens the hour-room info dialog through HotelListHourRoomPresenter. It
 * passes on the list cache bean and hotel model it was built with unchanged, and either one may be
 * null.
 */
package ctrip.android.hotel.view.UI.list.hourroom

import android.view.View
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel

/**
 * 点击后打开钟点房浮层
 */
internal class HourRoomDialogClickListener(private val bean: HotelListCacheBean?,
                                           private val model: WiseHotelInfoViewModel?) : View.OnClickListener {

    override fun onClick(view: View) {
        if (ASMUtils.getInterface("3c27350bf1b525d8da3ce4bb36acd6eb", 1) != null) {
            ASMUtils.getInterface("3c27350bf1b525d8da3ce4bb36acd6eb", 1).accessFunc(1, arrayOf<Any>(view), this)
            return
        }
        HotelListHourRoomPresenter.showHourRoomInfoDialog(bean, model)
    }
}
