/*
 * Holds three Int identifiers and one flag, defaulting to zero or false.
 */
package ctrip.android.hotel.contract.flutter

class HotelDetailScrollRoomModel {
    var baseRoomid: Int? = 0
    var roomid: Int? = 0
    var shadowid: Int? = 0
    var noExpandRoomFloat: Boolean? = false
}
