/*
 * Builds a HotelCommonFilterRequest from the builder's public fields and from the location that
 * CTLocationUtil has cached. Callers set the fields first and then call buildRequest. It copies
 * the IDs and dates into a HotelCommonSearch and fills the destination and user coordinates. Those
 * come from the cached coordinate when one exists, and otherwise from the latitude and longitude
 * strings. It then attaches scenarios, A/B results and query items. buildRequest writes back to
 * isOversea and cityID, so a second call on the same builder starts from values left by the first.
 */
package ctrip.android.hotel.viewmodel.repositories

import ctrip.android.hotel.contract.HotelCommonFilterRequest
import ctrip.android.hotel.contract.model.ABExperiment
import ctrip.android.hotel.contract.model.BasicCoordinate
import ctrip.business.enumclass.BasicCoordinateTypeEnum
import ctrip.android.hotel.contract.model.HotelCommonFilterData
import ctrip.android.hotel.contract.model.HotelCommonSearch
import ctrip.android.location.CTCountryType
import ctrip.android.location.CTCtripCity
import ctrip.android.location.CTLocationUtil
import ctrip.foundation.util.StringUtil

import java.util.ArrayList

class HotelFilterRequestBuilder {
    /**
     * The three area IDs are only tested through their sum in buildRequest, where a total of 0 or
     * less counts as no area chosen.
     */
    var cityID = 0
    var districtID = 0
    var provinceID = 0
    var userCityId = 0
    var isOversea = false
    var sceneBitMap: Long = 0
    var isMyPosition = false
    var hasChild = false
    var scenarios = ArrayList<String>(1)
    var checkIn = ""
    var checkOut = ""
    var destCoordinate = BasicCoordinate()
    var userCity = BasicCoordinate()
    var sourceFromTag = ""
    var queryItems = ArrayList<HotelCommonFilterData>()
    var abtResults = ArrayList<ABExperiment>()
    /**
     * Fallback destination coordinates as strings; buildRequest reads them only when
     * CTLocationUtil has no cached coordinate.
     */
    var latitude = ""
    var longitude = ""
    fun buildRequest(): HotelCommonFilterRequest {
        val request = HotelCommonFilterRequest()
        val search = HotelCommonSearch()
        val coordinate = CTLocationUtil.getCachedCoordinate()
        search.cityID = cityID
        val city = cityID
        search.districtID = districtID
        val district = districtID
        search.provinceID = provinceID
        val province = provinceID
        search.checkIn = checkIn
        search.checkOut = checkOut
        // The cached position becomes the destination only when no area is set. For example,
        // cityID 2, districtID 0 and provinceID 0 sum to 2, so this block is skipped and
        // destCoordinate is left as the search object created it.
        if (city + district + province <= 0) {
            if (coordinate != null) {
                // isOversea is overwritten from the cached country type, and the new value then
                // drives the coordinate types, mapType and search.isOversea below.
                isOversea = coordinate.countryType == CTCountryType.OVERSEA
                search.destCoordinate = BasicCoordinate()
                search.destCoordinate.latitude = coordinate.latitude.toString()
                search.destCoordinate.longitude = coordinate.longitude.toString()
                search.destCoordinate.coordinateEType = if (isOversea) BasicCoordinateTypeEnum.GG else BasicCoordinateTypeEnum.GD
            }
        }
        search.userCity = BasicCoordinate()
        var cachedCity: CTCtripCity?
        if (coordinate != null) {
            search.userCity.latitude = coordinate.latitude.toString()
            search.userCity.longitude = coordinate.longitude.toString()
            search.userCity.coordinateEType = if (isOversea) BasicCoordinateTypeEnum.GG else BasicCoordinateTypeEnum.GD
            // mapType is 0 overseas and 2 otherwise, following the same test that picks GG or GD
            // for the coordinate type.
            search.mapType = if (isOversea) 0 else 2
            // The cached city supplies userCityId only when it was resolved with the hotel LBS
            // type and has at least one entity, and the first entity is used. Its ID also replaces
            // the builder's cityID field, although search.cityID was already copied above.
            cachedCity = CTLocationUtil.getCachedCtripCity()
            if (cachedCity != null && cachedCity.LBSType == CTCtripCity.CTLBSType.CTLBSTypeHotel) {
                if (cachedCity.CityEntities != null && cachedCity.CityEntities.size > 0) {
                    val city2 = cachedCity.CityEntities[0] as CTCtripCity.CityEntity
                    cityID = StringUtil.toInt(city2.CityID)
                    search.userCityId = cityID
                }
            }
        }
        search.hasChild = hasChild
        search.isOversea = isOversea
        search.isMyPosition = isMyPosition
        search.sourceFromTag = sourceFromTag
        // With no cached coordinate, the caller's latitude and longitude strings become the
        // destination, and userCityId falls back to the builder's own userCityId field.
        if (coordinate == null) {
            search.destCoordinate = BasicCoordinate()
            search.destCoordinate.latitude = latitude
            search.destCoordinate.longitude = longitude
            search.userCity.coordinateEType = if (isOversea) BasicCoordinateTypeEnum.GG else BasicCoordinateTypeEnum.GD
            search.mapType = if (isOversea) 0 else 2
            search.userCityId = userCityId
        }
        request.scenarios = scenarios
        request.search = search
        request.abtResults = abtResults
        request.queryItems = queryItems
        return request
    }
}
