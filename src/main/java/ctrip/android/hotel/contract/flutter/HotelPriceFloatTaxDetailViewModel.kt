/*
 * Holds a room name, a price and a pay-item list that starts empty, not null.
 */
package ctrip.android.hotel.contract.flutter

import java.util.ArrayList

class HotelPriceFloatTaxDetailViewModel {
    var price : HotelPriceFloatPriceViewModel? = null
    var roomName: String? = ""
    var payItems : ArrayList<HotelPriceFloatPayItemViewModel>? = ArrayList()
}
