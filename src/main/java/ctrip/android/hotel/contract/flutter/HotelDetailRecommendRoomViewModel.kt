/*
 * Holds stay dates in two text forms each, a night count, price strings and an Int style code, all
 * defaulting to empty or zero.
 */
package ctrip.android.hotel.contract.flutter

class HotelDetailRecommendRoomViewModel {
    var checkInDate: String? = ""
    var checkOutDate: String? = ""
    var days: Int? = 0
    var checkInDateInHumanFormat: String? = ""
    var checkOutDateInHumanFormat: String? = ""
    var prePrice: String? = ""
    /**
     * Prices are kept as text, so any arithmetic needs parsing first.
     */
    var price: String? = ""
    var cashBackPrice: String? = ""
    var taxOrTotalPriceDesc: String? = ""
    var roomName: String? = ""
    var priceUIStyle: Int? = 0
}
