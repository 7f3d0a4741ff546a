package ctrip.android.hotel.view.common.widget.bottombar

/**
 * What the detail page hands to the bottom bar of its gallery: the hotel and the stay.
 */
class HotelBottomBarData {
    var hotelId: Int = 0
    var hotelCityId: Int = 0
    var checkIn: String? = ""
    var checkOut: String? = ""
    /**
     * True when the hotel is shown in a live-stream room, where the bar hides its favorite.
     */
    var isLiveRoom: Boolean = false
}
