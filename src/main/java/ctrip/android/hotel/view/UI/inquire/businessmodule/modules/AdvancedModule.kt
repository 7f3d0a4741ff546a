/*
 * Binds a HotelInquireAdvancedPresenter, built from the same ModuleContext given to the base class
 * and from this module, and adds nothing else.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import ctrip.android.hotel.sellingpoint.HotelInquireAdvancedPresenter
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext

class AdvancedModule(context: ModuleContext) : InquireBaseModule(context) {
    init {
        presenter = HotelInquireAdvancedPresenter(context, this)
    }
}
