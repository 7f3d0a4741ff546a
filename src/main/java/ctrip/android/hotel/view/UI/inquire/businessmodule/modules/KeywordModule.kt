/*
 * Binds a BottomNoMoreTipPresenter, constructed with the ModuleContext and this module, as the
 * presenter and adds no behaviour of its own.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.BottomNoMoreTipPresenter

class KeywordModule(context: ModuleContext) : InquireBaseModule(context) {
    init {
        presenter = BottomNoMoreTipPresenter(context, this)
    }
}
