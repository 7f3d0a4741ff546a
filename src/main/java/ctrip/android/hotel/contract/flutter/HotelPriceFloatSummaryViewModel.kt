/*
 * Gathers the data for a price summary as mutable nullable fields: two nested models, text and
 * color strings, flags, Int codes and three lists of HotelPromotionDetailViewModel. The lists
 * start empty, but the two nested models start null, so readers must check those before use.
 */
package ctrip.android.hotel.contract.flutter

import java.util.ArrayList

class HotelPriceFloatSummaryViewModel {
    var priceFloatViewModelV2: HotelPriceFloatSummaryViewModelV2? = null
    var newPriceFloatTaxGroup: HotelPriceFloatTaxGroupViewModel? = null
    var isBottomBtnVisable: Boolean? = false
    var title: String? = ""
    var subTitle: String? = ""
    var promotionItemList: ArrayList<HotelPromotionDetailViewModel>? = ArrayList()
    var fromType: Int? = 0
    var veilDesc: String? = ""
    var pricePreText: String? = ""
    var currency: String? = ""
    var roomPrice: String? = ""
    var priceAndCurrencyColor: String? = ""
    var taxText: String? = ""
    var taxDesc: String? = ""
    var originPrice: String? = ""
    var roomName: String? = ""
    var encryptedRoomId: String? = ""
    var additionalTaxesList: ArrayList<HotelPromotionDetailViewModel>? = ArrayList()
    var bottomButtonText: String? = ""
    var taxFeeAddInDisplayText: String? = ""
    var taxFeeAddInDisplayPrice: String? = ""
    var taxFeeAddInDisplayPriceCurrency: String? = ""
    var memberShipType: Int? = 0
    var memberShipTitleUrl: String? = ""
    var isShowPrice5Style: Boolean? = false
    var price5StyleTitle: String? = ""
    /**
     * Kept as raw JSON text; nothing in this class parses it.
     */
    var price5StyleJson: String? = ""
    var hourRoomScene: Boolean? = false
    /**
     * Uses the same element type as the promotion and additional tax lists.
     */
    var everyDayDetailItemList: ArrayList<HotelPromotionDetailViewModel>? = ArrayList()
    /**
     * Totals are display strings, one without tax and the next one with tax.
     */
    var allCheckNightTotalPrice: String? = ""
    var allCheckNightTotalPriceIncludeTax: String? = ""
    var hotelDataType: Int? = 0
    var nightCount: Int? = 0
}
