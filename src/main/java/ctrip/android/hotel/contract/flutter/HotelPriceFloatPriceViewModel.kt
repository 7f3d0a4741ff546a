/*
 * Holds a price string together with a color value stored as text.
 */
package ctrip.android.hotel.contract.flutter

class HotelPriceFloatPriceViewModel {
    var priceText: String? = ""
    var priceColor: String? = ""
}
