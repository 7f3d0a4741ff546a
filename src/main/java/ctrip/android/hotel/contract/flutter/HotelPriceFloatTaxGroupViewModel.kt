/*
 * Holds one tax group: a title and description strings, three price models for the total,
 * bottom-row sum and under-main amounts, and a list of section models, each carrying its own
 * room-level pay items.
 */
package ctrip.android.hotel.contract.flutter

import java.util.ArrayList

class HotelPriceFloatTaxGroupViewModel {
    // 合计金额,多币种
    var price: HotelPriceFloatPriceViewModel? = null

    // 底行总金额
    var sumPrice: HotelPriceFloatPriceViewModel? = null

    // 底行低于主卖
    var sumUnderMainPrice: HotelPriceFloatPriceViewModel? = null

    var groupTitle: String? = ""
    var prePriceDesc: String? = ""
    var taxDetails: java.util.ArrayList<HotelPriceFloatTaxSectionsViewModel>? = ArrayList()
    var canFold: Boolean? = false
    var sumPrePriceDesc: String? = ""
    var sumUnderMainPriceDesc: String? = ""
    var extraDesc: String? = ""
}
