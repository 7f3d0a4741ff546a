/*
 * Holds one tax entry, a name and a price that starts null.
 */
package ctrip.android.hotel.contract.flutter

class HotelPriceFloatTaxDetailItemViewModel {
    var taxPrice: HotelPriceFloatPriceViewModel? = null
    var taxName : String? = ""
}
