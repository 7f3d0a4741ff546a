/*
 * Holds display strings for a price summary, each amount paired with its own pre-text label; every
 * field is nullable and starts empty.
 */
package ctrip.android.hotel.contract.flutter

class HotelPriceFloatSummaryViewModelV2 {
    var originPrice: String? = ""
    var originPricePreText: String? = ""
    var accessoryOriginPrice: String? = ""
    var accessoryOriginPricePreText: String? = ""
    var discountAvgAmount: String? = ""
    var discountAvgPreText: String? = ""
    var discountTotalAmount: String? = ""
    var discountTotalPreText: String? = ""
}
