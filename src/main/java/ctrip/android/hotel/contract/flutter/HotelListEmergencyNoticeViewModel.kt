/*
 * Holds four text fields for a notice, each defaulting to empty.
 */
package ctrip.android.hotel.contract.flutter

class HotelListEmergencyNoticeViewModel {

    var mainTitle: String? = ""
    var subTitle: String? = ""
    var url: String? = ""
    var icon: String? = ""

}
