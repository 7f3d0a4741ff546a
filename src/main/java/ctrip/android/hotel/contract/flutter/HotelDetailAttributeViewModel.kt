/*
 * Plain mutable holder of room and hotel identifiers plus a few flags; each field is nullable but
 * starts at 0, false or empty text.
 */
package ctrip.android.hotel.contract.flutter

class HotelDetailAttributeViewModel {
    var roomID: Int? = 0
    var shadowID: Int? = 0
    var checkAvID: Int? = 0
    /**
     * Unlike the other identifiers here, this one is a String rather than an Int.
     */
    var ratePlanID: String? = ""
    var baseRoomID: Int? = 0
    var hotelID: Int? = 0
    var hotelDataType: Int? = 0
    var presaleRoom: Boolean? = false
    var uniqueRoomCode: String? = ""
    var cityID: Int? = 0
    var hourRoom: Int? = 0
    var baseRoomName: String? = ""
    var roomHotelID: Int? = 0
}
