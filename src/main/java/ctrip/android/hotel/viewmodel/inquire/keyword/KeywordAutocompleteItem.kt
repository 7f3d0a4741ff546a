/*
 * Describes one autocomplete suggestion. It holds integer category codes in the companion, the
 * shown title and subtitle texts, matched words and identifiers. It can also carry optional city,
 * hotel or filter details. Every field starts empty, zero or null, so readers must check which
 * details were filled.
 */
package ctrip.android.hotel.viewmodel.inquire.keyword

import ctrip.android.hotel.contract.model.AutoCompleteHotelInformation
import ctrip.android.hotel.contract.model.HotelCommonFilterItem
import ctrip.android.hotel.contract.model.MatchCityInformation

class KeywordAutocompleteItem {
    /**
     * The codes skip 10, 20, 21 and 23 to 25. Code 0, unknown, equals the zero that dataType and
     * resultType start with.
     */
    companion object {
        const val unknown:Int = 0
        const val hotel:Int = 1
        const val brand:Int = 2
        const val bussinessDistrict:Int = 3
        const val administrativeDistrict:Int = 4
        const val landmark:Int = 5
        const val subwayLine:Int = 6
        const val subwayStation:Int = 7
        const val airportOrRailwayStation:Int = 8
        const val groupBrand:Int = 9

        const val city:Int = 11
        const val scenicArea:Int = 12

        const val filterStarLevel:Int = 13
        const val filterPayment:Int = 14
        const val filterBreakfast:Int = 15
        const val filterRoomType:Int = 16
        const val filterFacilityService:Int = 17
        const val filterFeature:Int = 18
        const val comment:Int = 19
        const val rawText:Int = 22
        const val post:Int = 26


    }

    var dataType:Int = 0
    var resultType:Int = 0
    var title:String? = ""
    var subtitle:String? = ""
    var accessoryText:String? = ""
    var matchedWords:ArrayList<String> = ArrayList()
    var keyword:String? = ""
    var keywordID:Int = 0
    var dataID:String? = ""
    var medalType:Int = 0
    var baiduUID:String? = ""
    var dataTypeText: String? = ""
    var postURL:String? = ""
    var matchedCity: MatchCityInformation? = null
    var hotelModel: AutoCompleteHotelInformation? = null
    var filterItem: HotelCommonFilterItem? = null

    /**
     * Starts empty. Because it is a var, the whole list can be replaced, not only filled.
     */
    var subitems:ArrayList<HotelCommonFilterItem> = ArrayList()
}
