/*
 * Binds a FallsTabDelegate as this module's presenter, passing it the module's ModuleContext and
 * the module itself; no other behaviour is added.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.FallsTabDelegate

class CityModule(context: ModuleContext) : InquireBaseModule(context) {
    init {
        presenter = FallsTabDelegate(context, this)
    }
}
