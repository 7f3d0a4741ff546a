/*
 * Sends a hotel keyword autocomplete request and turns the reply into two view models and a hotel
 * id, each published through LiveData. Builder gathers the search parameters, init copies them
 * into the shared request and caches the city, district and province ids, and
 * sendKeywordAutoCompleteService then sends that request. On success the same response goes
 * through handleIBUResponse, handleHotelResponse and getMatchedLocationHotelId, in that order.
 * handleHotelResponse first lets cacheCityFromResponse fill the cached city when init gave none.
 * It then converts each keyword through toFilterModel, which uses that cached city as each filter
 * model's default city.
 */
package ctrip.android.hotel.viewmodel.inquire

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ctrip.android.hotel.contract.HotelKeywordAutoCompleteRequest
import ctrip.android.hotel.contract.HotelKeywordAutoCompleteResponse
import ctrip.android.hotel.contract.model.AutoCompleteKeyword
import ctrip.android.hotel.contract.model.MatchCityInformation
import ctrip.android.hotel.framework.model.FilterSimpleDataModel
import ctrip.android.hotel.framework.model.QuickEntranceItem
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.viewmodel.inquire.keyword.HotelKeywordAutoCompleteModel
import ctrip.android.hotel.viewmodel.inquire.keyword.HotelKeywordAutocompleteFlagship
import ctrip.android.hotel.viewmodel.inquire.keyword.KeywordAutocompleteItem
import ctrip.android.hotel.viewmodel.inquire.keyword.KeywordAutocompleteModel
import ctrip.foundation.util.StringUtil
import org.jivesoftware.smack.util.StringUtils

class HotelKeywordAutoCompleteViewModel : ViewModel() {
    /**
     * One request object is reused for every send; init overwrites only the fields it copies, so
     * init must run before sendKeywordAutoCompleteService or the request goes out with its
     * defaults.
     */
    var mRequest: HotelKeywordAutoCompleteRequest = HotelKeywordAutoCompleteRequest()
    var keywordAutocompleteModel: MutableLiveData<KeywordAutocompleteModel> = MutableLiveData<KeywordAutocompleteModel>()
    var hotelKeywordAutoCompleteModel: MutableLiveData<HotelKeywordAutoCompleteModel> = MutableLiveData<HotelKeywordAutoCompleteModel>()
    /**
     * Holds a hotel id only when the response has exactly one keyword of type 1 with hotel info;
     * otherwise getMatchedLocationHotelId posts 0.
     */
    var masterHotelId: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Starts from the builder's cityId and may be filled once from a response by
     * cacheCityFromResponse; toFilterModel uses it as the default cityId of every filter model.
     */
    private var hotelCityId = 0
    private var hotelDistrictId = 0
    private var hotelProvinceId = 0
    /**
     * When equal to "1", handleHotelResponse drops the parenthesised country or city suffix from
     * rewritten other-location city names.
     */
    private var remarkSpecialOffer = ""

    /**
     * Fluent setters that each return the same builder; remarkSpecialOfferByID_16099 has no build
     * method and is assigned directly as a property.
     */
    class Builder {
        var countryType = 0
        var cityId = 0
        var districtID = 0
        var provinceID = 0
        var mapType = 0
        var from = 0
        var keyword = ""
        var latitude = ""
        var longitude = ""
        var checkInDate = ""
        var checkOutDate = ""
        var remarkSpecialOfferByID_16099 = ""
        fun buildCountryType(countryType: Int): Builder {
            this.countryType = countryType
            return this
        }

        fun buildCityId(cityId: Int): Builder {
            this.cityId = cityId
            return this
        }

        fun buildProvinceID(provinceID: Int): Builder {
            this.provinceID = provinceID
            return this
        }

        fun buildDistrictID(districtID: Int): Builder {
            this.districtID = districtID
            return this
        }

        fun buildMapType(mapType: Int): Builder {
            this.mapType = mapType
            return this
        }

        fun buildFrom(from: Int): Builder {
            this.from = from
            return this
        }

        fun buildKeyword(keyword: String): Builder {
            this.keyword = keyword
            return this
        }

        fun buildLatitude(latitude: String): Builder {
            this.latitude = latitude
            return this
        }

        fun buildLongitude(longitude: String): Builder {
            this.longitude = longitude
            return this
        }

        fun buildCheckInDate(checkInDate: String): Builder {
            this.checkInDate = checkInDate
            return this
        }

        fun buildCheckOutDate(checkOutDate: String): Builder {
            this.checkOutDate = checkOutDate
            return this
        }
    }

    /**
     * Copies the builder into the request and keeps the three ids and the remark in fields,
     * because the response handlers read them after the request has been sent.
     */
    fun init(builder: Builder) {
        mRequest.cityID = builder.cityId
        mRequest.keyword = builder.keyword
        mRequest.districtID = builder.districtID
        mRequest.provinceID = builder.provinceID
        mRequest.countryType = builder.countryType
        mRequest.mapType = builder.mapType
        mRequest.latitude = builder.latitude
        mRequest.longitude = builder.longitude
        mRequest.from = builder.from
        mRequest.checkInDate = builder.checkInDate
        mRequest.checkOutDate = builder.checkOutDate
        hotelCityId = builder.cityId
        hotelDistrictId = builder.districtID
        hotelProvinceId = builder.provinceID
        remarkSpecialOffer = builder.remarkSpecialOfferByID_16099
    }

    @JvmOverloads
    fun sendKeywordAutoCompleteService(activity: Activity? = null) {
        HotelClientCommunicationUtils.requestSOTPRequest(mRequest, object : HotelServiceUICallBack {
            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>) {
                // Without a response entity or bean nothing is posted, so observers keep whatever
                // values they last received.
                if (sotpResult.responseEntity == null) return
                if (sotpResult.responseEntity.responseBean == null) return

                // Each handler has its own try, so an exception in one still lets the other post
                // its LiveData. The exception is printed, and that model is reset to an empty one.
                try {
                    // The safe cast yields null when the bean is of another type, and each handler
                    // then posts a model with empty lists and default values.
                    handleIBUResponse(sotpResult.responseEntity.responseBean as? HotelKeywordAutoCompleteResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    handleIBUResponse(null)
                }
                try {
                    handleHotelResponse(sotpResult.responseEntity.responseBean as? HotelKeywordAutoCompleteResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    handleHotelResponse(null)
                }
                // Runs outside any try, after both models have been posted.
                getMatchedLocationHotelId(sotpResult.responseEntity.responseBean as? HotelKeywordAutoCompleteResponse)
            }

            override fun bussinessStar(sotpResult: HotelSOTPResult<*>) {}
            // A failed request updates no LiveData.
            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
                if (sotpResult == null) return
                if (sotpResult.responseEntity == null) return
            }
        }, activity)
    }

    /**
     * Builds a fresh model on every call; a null response or null keyword list gives empty lists,
     * searchType 0, cityID and districtID 0, and an empty searchEngine.
     */
    fun handleIBUResponse(response: HotelKeywordAutoCompleteResponse?) {
        val keywordAutocompleteModel = KeywordAutocompleteModel()
        val resultAutocompleteItems: ArrayList<KeywordAutocompleteItem> = ArrayList()
        val otherCityResultAutocompleteItems: ArrayList<KeywordAutocompleteItem> = ArrayList()
        val searchEngineAutocompleteItems: ArrayList<KeywordAutocompleteItem> = ArrayList()

        if (response != null && response.keywordList != null) {
            for (autoCompleteKeyword in response.keywordList) {
                val item = KeywordAutocompleteItem()

                // displayTexts positions 0, 1 and 2 become title, subtitle and accessory text; for
                // ["A", "B"] the title is A, the subtitle B and the accessory text stays unset.
                if ((if (autoCompleteKeyword.displayTexts == null) 0 else autoCompleteKeyword.displayTexts.size) > 0) {
                    item.title = autoCompleteKeyword.displayTexts[0]
                }
                if ((if (autoCompleteKeyword.displayTexts == null) 0 else autoCompleteKeyword.displayTexts.size) > 1) {
                    item.subtitle = autoCompleteKeyword.displayTexts[1]
                }
                if ((if (autoCompleteKeyword.displayTexts == null) 0 else autoCompleteKeyword.displayTexts.size) > 2) {
                    item.accessoryText = autoCompleteKeyword.displayTexts[2]
                }
                item.dataType = autoCompleteKeyword.keywordType
                item.dataTypeText = autoCompleteKeyword.keywordTypeText
                item.medalType = autoCompleteKeyword.medalType
                item.resultType = autoCompleteKeyword.resultType
                item.hotelModel = autoCompleteKeyword.hotelInfo

                var words: Array<String>? = null
                // matchedWords is split on the literal "|", so "ab|cd" becomes the two words "ab"
                // and "cd"; a null string leaves the list empty.
                if (null != autoCompleteKeyword.matchedWords) words = autoCompleteKeyword.matchedWords.split("|").toTypedArray()
                if (item.matchedWords.size > 0) {
                    item.matchedWords.clear()
                }
                if (null != words) {
                    for (tempString in words) {
                        item.matchedWords.add(tempString)
                    }
                }
                item.filterItem = autoCompleteKeyword.item
                item.keyword = autoCompleteKeyword.keyword
                item.baiduUID = autoCompleteKeyword.baiduUID
                item.keywordID = autoCompleteKeyword.keywordID
                // dataID defaults to the keyword id as text; for data types 2 and 9 it is replaced
                // just below by keyvalue.
                item.dataID = autoCompleteKeyword.keywordID.toString()
                item.matchedCity = autoCompleteKeyword.matchCityInfo
                val subCount = if (autoCompleteKeyword.item == null || autoCompleteKeyword.item.subItems == null) 0 else autoCompleteKeyword.item.subItems.size
                if (subCount > 0) {
                    item.subitems?.clear()
                }
                if (autoCompleteKeyword.item != null && autoCompleteKeyword.item.subItems != null) {
                    for (filterItem in autoCompleteKeyword.item.subItems) {
                        item.subitems?.add(filterItem)
                    }
                }
                if (item.dataType == 2 || item.dataType == 9) {
                    item.dataID = autoCompleteKeyword.keyvalue
                }
                // For type 26 a keyvalue such as "u|x" sets postURL to "u"; a keyvalue with no "|"
                // leaves postURL unset.
                if (item.dataType == 26 && !StringUtils.isEmpty(autoCompleteKeyword.keyvalue)) {
                    val ids = autoCompleteKeyword.keyvalue.split("|").toTypedArray()
                    if (ids.size > 1) item.postURL = ids[0]
                }
                // When searchType is 2, every item goes to the search-engine list whatever its
                // resultType. Otherwise a flagship entry replaces the model's flagship, so the
                // last one wins, and is not added to any list. Remaining items with resultType 0
                // or 1 go to the current-city or other-city list. Any other resultType is dropped.
                if (response.searchType == 2) {
                    searchEngineAutocompleteItems.add(item)
                } else if (autoCompleteKeyword.flagshipEntrance != null && autoCompleteKeyword.flagshipEntrance.flagShipType > 0) {
                    val flagshipModel = HotelKeywordAutocompleteFlagship()
                    flagshipModel.flagshipInfo = autoCompleteKeyword.flagshipEntrance
                    if (flagshipModel.matchedWords != null && flagshipModel.matchedWords.isNotEmpty()) flagshipModel.matchedWords.clear()
                    var wordsFlagship: Array<String>? = null
                    if (null != autoCompleteKeyword.matchedWords) wordsFlagship = autoCompleteKeyword.matchedWords.split("|").toTypedArray()
                    if (null != wordsFlagship) {
                        for (tempString in wordsFlagship) {
                            flagshipModel.matchedWords.add(tempString)
                        }
                    }
                    keywordAutocompleteModel.flagship = flagshipModel
                } else if (autoCompleteKeyword.resultType == 0) {
                    resultAutocompleteItems.add(item)
                } else if (autoCompleteKeyword.resultType == 1) { // 其他地点
                    otherCityResultAutocompleteItems.add(item)
                }
            }
        }
        keywordAutocompleteModel.resultList = resultAutocompleteItems
        keywordAutocompleteModel.resultListFromOtherCity = otherCityResultAutocompleteItems
        keywordAutocompleteModel.resultListFromSearchEngine = searchEngineAutocompleteItems
        keywordAutocompleteModel.searchType = response?.searchType ?: 0
        keywordAutocompleteModel.searchEngine = response?.source ?: ""
        keywordAutocompleteModel.cityID = response?.cityID ?: 0
        keywordAutocompleteModel.districtID = response?.districtID ?: 0
        // setValue delivers synchronously and, per LiveData, must run on the main thread.
        this.keywordAutocompleteModel.setValue(keywordAutocompleteModel)
    }

    /**
     * Posts a fresh HotelKeywordAutoCompleteModel each time; with a null response both keyword
     * lists stay empty, searchType is 0, isNeedHideType false and source empty.
     */
    fun handleHotelResponse(response: HotelKeywordAutoCompleteResponse?) {
        val model = HotelKeywordAutoCompleteModel()

        // Must run before the loop so that toFilterModel sees a city taken from this response when
        // init supplied none.
        cacheCityFromResponse(response)
        model.hotelCityId = hotelCityId
        model.hotelDistrictId = hotelDistrictId
        val openKeywordList: ArrayList<FilterSimpleDataModel> = ArrayList()
        val extraKeywordList: ArrayList<FilterSimpleDataModel> = ArrayList()
        if (response != null && response.keywordList != null) {
            for (keyword in response.keywordList) {
                // resultType 1 marks a keyword from another location. A null element still reaches
                // toFilterModel, whose !! throws; the caller's catch then posts an empty model.
                val isOtherLocationCityForChina = keyword != null && keyword.resultType == 1
                val keywordFilterSimpleDataModel = toFilterModel(keyword)

                keywordFilterSimpleDataModel.filterItem = keyword.item
                if (null != keywordFilterSimpleDataModel.filterItem) {
                    // The brand logo is copied only when the keyword has a filter item and that
                    // item has an extra.
                    if (null != keywordFilterSimpleDataModel.filterItem.extra) keywordFilterSimpleDataModel.filterItem.extra.brandLogo = keyword.brandLogo
                }
                keywordFilterSimpleDataModel.displayText = keyword.displayText
                keywordFilterSimpleDataModel.displayTexts = keyword.displayTexts
                keywordFilterSimpleDataModel.keywordTypeText = keyword.keywordTypeText
                keywordFilterSimpleDataModel.medalType = keyword.medalType
                keywordFilterSimpleDataModel.source = response.source
                var cityName: String?
                if (keywordFilterSimpleDataModel.matchCityInfo != null) {
                    cityName = keywordFilterSimpleDataModel.matchCityInfo.cityName
                    keywordFilterSimpleDataModel.realCity = cityName
                    // Only type-12 keywords from another location are renamed, and realCity keeps
                    // the name from before the rewrite. If countryID is above 1, the name becomes
                    // dataName, or "X(Y)" for dataName X and country Y when the remark is not "1".
                    // cityID is then zeroed and districtID set to the keyword id. Otherwise the
                    // name becomes districtName, or "D(C)" with the old city name C.
                    if (isOtherLocationCityForChina && "12" == keywordFilterSimpleDataModel.dataType) {
                        if (keywordFilterSimpleDataModel.matchCityInfo.countryID > 1) {
                            val tag = remarkSpecialOffer == "1"
                            keywordFilterSimpleDataModel.matchCityInfo.cityName = if (tag) keywordFilterSimpleDataModel.dataName else keywordFilterSimpleDataModel.dataName + "(" + keywordFilterSimpleDataModel.matchCityInfo.countryName + ")"
                            keywordFilterSimpleDataModel.matchCityInfo.cityID = 0
                            keywordFilterSimpleDataModel.matchCityInfo.districtID = keywordFilterSimpleDataModel.keywordId
                        } else {
                            val tag = remarkSpecialOffer == "1"
                            keywordFilterSimpleDataModel.matchCityInfo.cityName = if (tag) keywordFilterSimpleDataModel.matchCityInfo.districtName else keywordFilterSimpleDataModel.matchCityInfo.districtName + "(" + keywordFilterSimpleDataModel.matchCityInfo.cityName + ")"
                        }
                    }
                }
                // Other-location keywords always go to the extra list and never become a flagship.
                if (isOtherLocationCityForChina) {
                    extraKeywordList.add(keywordFilterSimpleDataModel)
                } else {
                    // A flagship entry with mgrGroupId above 0 replaces the model's flagship, last
                    // one winning, and is left out of openKeywordList.
                    if (keyword.flagshipEntrance != null && keyword.flagshipEntrance.mgrGroupId > 0) {
                        val flagship = QuickEntranceItem()
                        flagship.entity = keyword.flagshipEntrance
                        flagship.title = keyword.matchedWords
                        flagship.selected = keyword.isSimpleStyle
                        model.hotelFlagshipViewModel = flagship
                    } else {
                        openKeywordList.add(keywordFilterSimpleDataModel)
                    }
                }
            }
        }

        // 注意这里不是直接赋值ArrayList，而是使用clear/add方式，使得ArrayList对象不变
        setkeywordList(openKeywordList, model.keywordList)
        setkeywordList(extraKeywordList, model.extraKeywordList)
        model.searchType = response?.searchType ?: 0
        model.isNeedHideType = response?.isNeedHideType ?: false
        model.source = response?.source ?: ""

        hotelKeywordAutoCompleteModel.value = model
    }

    /**
     * Copies in order and keeps duplicates; passing the same list as source and target would leave
     * it empty, since the clear runs before the copy.
     */
    fun setkeywordList(sourceList: ArrayList<FilterSimpleDataModel>, targetList: ArrayList<FilterSimpleDataModel>) {
        if (targetList.size > 0) {
            targetList.clear()
        }
        for (model in sourceList) {
            targetList.add(model)
        }
    }

    private fun cacheCityFromResponse(response: HotelKeywordAutoCompleteResponse?) {
        // Fills the cache only when init gave no positive city, district or province id and the
        // response has a positive cityID. For example, init ids all 0 and a response with city 2
        // and district 5 give 2 and 5. After that, hotelCityId is positive and later responses
        // leave the cache alone.
        if (hotelCityId <= 0 && (response?.cityID ?: 0) > 0 && hotelDistrictId <= 0 && hotelProvinceId <= 0) {
            hotelCityId = response?.cityID ?: 0
            hotelDistrictId = response?.districtID ?: 0
        }
    }

    /**
     * Throws on a null keyword because of the !!. dataType is the keyword type as text and is
     * rewritten below.
     */
    private fun toFilterModel(keyword: AutoCompleteKeyword?): FilterSimpleDataModel {
        val opOption = FilterSimpleDataModel()
        opOption.dataType = keyword!!.keywordType.toString()
        opOption.dataName = keyword.keyword
        opOption.keywordId = keyword.keywordID
        opOption.keywordPrimaryKey = keyword.keywordPrimaryKey
        opOption.baiduUID = keyword.baiduUID
        opOption.rangeText = keyword.matchedWords
        // Types 2 and 9 are merged into "2" with keyvalue as dataID, and type 9 is marked with
        // groupBrandType 3. For example, keywordType 9 with keyvalue "k" gives dataType "2",
        // dataID "k" and groupBrandType 3.
        if ("2" == opOption.dataType || keyword.keywordType == 9) {
            opOption.dataID = keyword.keyvalue
            opOption.groupBrandType = if (keyword.keywordType == 9) 3 else 0
            opOption.dataType = "2"
        } else {
            opOption.dataID = keyword.keywordID.toString()
        }
        // For these types a trailing empty part is dropped before counting, so "a,b," still swaps
        // to "b|a". A value with three parts is stored unchanged, and an empty keyvalue leaves
        // dataValue unset.
        if ("1" == opOption.dataType || "5" == opOption.dataType || "7" == opOption.dataType || "8" == opOption.dataType) {
            val keyValue: String? = keyword.keyvalue
            if (!StringUtil.isEmpty(keyValue)) {
                // "a,b" 形式的值改写为 "b|a"
                val locationSplit = keyValue!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (locationSplit.size == 2) {
                    opOption.dataValue = locationSplit[1] + "|" + locationSplit[0]
                } else {
                    opOption.dataValue = keyValue
                }
            }
        } else {
            opOption.dataValue = keyword.keyvalue
        }
        if ("1" == opOption.dataType) {
            opOption.hotelInfoModel = keyword.hotelInfo
        } else if ("6" == opOption.dataType) {
            // Type 6 parses its landmark id from dataValue with StringUtil.cityIDToInt, and type 7
            // takes the metro line id instead.
            opOption.landmarkId = StringUtil.cityIDToInt(opOption.dataValue)
        } else if ("7" == opOption.dataType) {
            opOption.landmarkId = keyword.metroLineID
        }
        // Starts from the cached city and district 0; a matched city further down may replace the
        // city.
        opOption.cityId = hotelCityId
        opOption.districtId = 0
        // A non-empty baiduUID drops the matched city, so such keywords keep the cached city id.
        if ((if (keyword.baiduUID == null) 0 else keyword.baiduUID.length) > 0) {
            opOption.matchCityInfo = null
        } else {
            opOption.matchCityInfo = keyword.matchCityInfo
        }

        // For example, a cached city 1 and a matched cityID 3 give cityId 3; a matched cityID of 0
        // or less keeps the cached value.
        if (opOption.matchCityInfo != null && opOption.matchCityInfo.cityID > 0 && opOption.cityId != opOption.matchCityInfo.cityID) {
            opOption.cityId = opOption.matchCityInfo.cityID
        }
        // For resultType 2, matchCityInfo is created if missing and its cityID is set to cityId,
        // so callers can rely on it being non-null.
        if (keyword.resultType == 2) {
            if (opOption.matchCityInfo == null) {
                opOption.matchCityInfo = MatchCityInformation()
            }
            opOption.matchCityInfo.cityID = opOption.cityId
        }
        opOption.keywordFromService = true
        // Called once dataType has been normalised and the ids, value and city fields are set.
        opOption.setCompareField()

        opOption.isSimpleStyle = keyword.isSimpleStyle
        opOption.suggestionTags = keyword.suggestionTags
        return opOption
    }

    /**
     * Counts keywords whose type is 1 and remembers the last one; with two such hotels the count
     * is 2 and the posted id stays 0.
     */
    fun getMatchedLocationHotelId(response: HotelKeywordAutoCompleteResponse?) {
        var count = 0
        var resultKeyword: AutoCompleteKeyword? = null
        if (response != null && response.keywordList != null) {
            for (keyword in response.keywordList) {
                if (keyword != null && keyword.keywordType == 1.toString().toInt()) {
                    count++
                    resultKeyword = keyword
                }
            }
        }
        var id = 0
        if (count == 1 && resultKeyword != null && resultKeyword.hotelInfo != null) {
            id = resultKeyword.hotelInfo.hotelID
        }
        // A value is set on every call, 0 included, so observers are told when no single hotel
        // matches.
        masterHotelId.value = id
    }
}
