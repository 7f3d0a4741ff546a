/*
 * Binds an AccommodationTypePresenter through setPresenter and then marks the module visible, so
 * it is shown from the moment it is constructed.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.AccommodationTypePresenter

class HotelInquireMainModule(context: ModuleContext) : InquireBaseModule(context) {
    init {
        setPresenter(AccommodationTypePresenter(context, this))
        setVisible(true)
    }
}
