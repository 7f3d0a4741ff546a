/*
 * Event holder with four mutable string fields: action parameter, description, image URL and
 * title.
 */
package ctrip.android.hotel.viewmodel

class HotelSendRoomCardEvent {
    var actionParam: String = ""
    var desc: String = ""
    var imgUrl: String = ""
    var title: String = ""
}
