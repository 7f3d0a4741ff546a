/*
 * Holds one keyword autocomplete result: two filter-item lists, the search type, city and district
 * ids, an optional flagship entry and a source label.
 */
package ctrip.android.hotel.viewmodel.inquire.keyword

import ctrip.android.hotel.framework.model.FilterSimpleDataModel
import ctrip.android.hotel.framework.model.QuickEntranceItem

class HotelKeywordAutoCompleteModel {
    companion object {
        const val BaiduRecommend:Int = 1
        const val GoogleRecommend:Int = 2
    }

    val keywordList:ArrayList<FilterSimpleDataModel> = ArrayList()
    val extraKeywordList:ArrayList<FilterSimpleDataModel> = ArrayList()
    var searchType:Int = 0
    var hotelCityId:Int = 0
    var hotelDistrictId:Int = 0
    /**
     * This is a nullable Boolean, so null must be handled apart from false.
     */
    var isNeedHideType:Boolean? = false
    var hotelFlagshipViewModel: QuickEntranceItem? = null
    var source:String? = ""
}
