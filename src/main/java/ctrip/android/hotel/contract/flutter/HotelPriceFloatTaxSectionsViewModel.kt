/*
 * Has the tax detail model's fields plus a canFold flag that defaults to false.
 */
package ctrip.android.hotel.contract.flutter

import java.util.ArrayList

class HotelPriceFloatTaxSectionsViewModel {
    var price : HotelPriceFloatPriceViewModel? = null
    var roomName: String? = ""
    var payItems : ArrayList<HotelPriceFloatPayItemViewModel>? = ArrayList()
    var canFold: Boolean? = false
}
