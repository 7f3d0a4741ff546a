package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.FlowTopicPresenter

/**
 * Binds a FlowTopicPresenter, the flow presenter that HotelInquireActivity and
 * HotelInquireFragment read back from this module, and adds no behaviour of its own.
 */
class FilterModule(context: ModuleContext) : InquireBaseModule(context) {
    init {
        presenter = FlowTopicPresenter(context, this)
    }
}
