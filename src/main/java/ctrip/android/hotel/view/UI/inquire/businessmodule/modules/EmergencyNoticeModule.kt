/*
 * Attaches a HotelEmergencyNoticePresenter to the inherited presenter property during
 * construction, handing it the ModuleContext and this module, and defines nothing further.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.HotelEmergencyNoticePresenter

class EmergencyNoticeModule(context: ModuleContext) : InquireBaseModule(context) {
    init {
        presenter = HotelEmergencyNoticePresenter(context, this)
    }
}
