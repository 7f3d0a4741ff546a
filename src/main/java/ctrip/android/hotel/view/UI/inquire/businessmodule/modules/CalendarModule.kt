/*
 * Binds a HotelHourRoomCouponPresenter, given the same ModuleContext as the base class and this
 * module as its owner, and adds no other behaviour.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.HotelHourRoomCouponPresenter

class CalendarModule(context: ModuleContext) : InquireBaseModule(context) {
    init {
        presenter = HotelHourRoomCouponPresenter(context, this)
    }
}
