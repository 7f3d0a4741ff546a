/*
 * Holds a promotion's text, icon and date strings, plus two integer codes that default to zero.
 */
package ctrip.android.hotel.contract.flutter

class HotelPromotionDetailViewModel {
    var title:String?=""
    var rightPriceDescription: String? = ""
    var shortDesc: String? = ""
    var shortDescTitle: String? = ""
    var type: Int? = 0
    var styleFlag: Int? = 0
    var date: String? = ""
    var icon: String? = ""
}
