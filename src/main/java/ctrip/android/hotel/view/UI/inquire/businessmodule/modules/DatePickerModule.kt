package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.UniversalCouponCityAdapter

/**
 * Binds a UniversalCouponCityAdapter (the home feed presenter) and adds no behaviour of its own.
 */
class DatePickerModule(context: ModuleContext) : InquireBaseModule(context) {
    init {
        presenter = UniversalCouponCityAdapter(context, this)
    }
}
