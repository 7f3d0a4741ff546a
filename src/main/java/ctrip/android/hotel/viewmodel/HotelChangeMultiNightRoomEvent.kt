/*
 * Event holder for a room number, -1 until assigned, plus an optional room wrapper.
 */
package ctrip.android.hotel.viewmodel

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper

class HotelChangeMultiNightRoomEvent {
    var changeRoomNumber: Int = -1
    var originalRoomWrapper: HotelRoomInfoWrapper? = null
}
