/*
 * Single-method callback that receives a room and a nullable special-room flag to start booking.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper

interface BottomBarBookListener {
    fun startBookProcess(subRoom: HotelRoomInfoWrapper?, isSpecialRoom: Boolean?)
}
