/*
 * Groups autocomplete results from the current city, from other cities and from a search engine.
 * It also keeps the engine name, search type, city and district ids and an optional flagship.
 */
package ctrip.android.hotel.viewmodel.inquire.keyword

class KeywordAutocompleteModel {
    /**
     * searchEngine is a String, so these integer codes cannot be stored in it directly.
     */
    companion object {
        const val ctrip:Int = 0
        const val baidu:Int = 1
        const val google:Int = 2
    }
    var searchEngine:String? = ""
    var searchType:Int = 0
    var flagship: HotelKeywordAutocompleteFlagship? = null
    var cityID:Int = 0 // current city ID
    var districtID:Int = 0
    var resultList:ArrayList<KeywordAutocompleteItem> = ArrayList()
    var resultListFromOtherCity:ArrayList<KeywordAutocompleteItem> = ArrayList()
    var resultListFromSearchEngine:ArrayList<KeywordAutocompleteItem> = ArrayList()
}
