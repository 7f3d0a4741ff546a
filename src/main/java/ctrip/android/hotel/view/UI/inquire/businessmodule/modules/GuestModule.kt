/*
 * Binds a HummingbirdPresenter, built from the ModuleContext and this module, as the presenter;
 * all other behaviour comes from InquireBaseModule.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.HummingbirdPresenter

class GuestModule(context: ModuleContext) : InquireBaseModule(context) {
    init {
        presenter = HummingbirdPresenter(context, this)
    }
}
