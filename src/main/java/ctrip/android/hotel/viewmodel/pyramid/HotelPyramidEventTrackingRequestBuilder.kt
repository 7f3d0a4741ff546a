/*
 * Collects event-tracking inputs in mutable fields and turns them into a
 * HotelPyramidEventTrackingRequest. Callers set the fields and then call buildRequest.
 * buildRequest copies the hotel identifiers straight into the request and builds a new
 * HotelCommonSearch from the area IDs, dates, flags and the device's cached coordinate and city.
 * When a cached coordinate exists, it supplies the destination fallback and the user position.
 * When none exists, the latitude, longitude and userCityId fields are used instead.
 */
package ctrip.android.hotel.viewmodel.pyramid

import ctrip.android.hotel.contract.HotelPyramidEventTrackingRequest
import ctrip.android.hotel.contract.model.BasicCoordinate
import ctrip.business.enumclass.BasicCoordinateTypeEnum
import ctrip.android.hotel.contract.model.HotelCommonFilterData
import ctrip.android.hotel.contract.model.HotelCommonSearch
import ctrip.android.location.CTCountryType
import ctrip.android.location.CTCtripCity
import ctrip.android.location.CTLocationUtil
import ctrip.business.CtripBusinessBean
import ctrip.foundation.util.StringUtil
import java.util.ArrayList

class HotelPyramidEventTrackingRequestBuilder {

    var hotelId: Int = 0
    var hotelIndex: Int = 0
    var hotelStatus: Int = 0
    var queryItems: ArrayList<HotelCommonFilterData>? = null
    var search: HotelCommonSearch? = null
    var hotelTrace: String? = null
    var adHotelTrace: String? = null
    var checkIn: String? = ""
    var checkOut: String? = ""
    var cityID = 0
    var districtID = 0
    var provinceID = 0
    var userCityId = 0
    var destCoordinate: BasicCoordinate = BasicCoordinate()
    var userCity: BasicCoordinate = BasicCoordinate()
    /**
     * This is an input, but buildRequest overwrites it from the cached location when the
     * destination fallback runs.
     */
    var isOversea = false
    var sceneBitMap: Long = 0
    var isMyPosition = false
    var hasChild = false
    var sourceFromTag: String = ""
    /**
     * latitude and longitude are read only when no cached coordinate is available.
     */
    var latitude: String = ""
    var longitude: String = ""


    fun buildRequest(): CtripBusinessBean {
        val request = HotelPyramidEventTrackingRequest()

        request.hotelId = hotelId
        request.hotelIndex = hotelIndex
        request.hotelStatus = hotelStatus
        request.queryItems = queryItems
        request.hotelTrace = hotelTrace
        request.adHotelTrace = adHotelTrace

        val search = HotelCommonSearch()

        val location = CTLocationUtil.getCachedCoordinate()

        search.cityID = cityID
        val cityIdPureValue = search.cityID

        search.districtID = districtID
        val districtIdPureValue = search.districtID

        search.provinceID = provinceID
        val provinceIdPureValue = search.provinceID
        search.checkIn = checkIn
        search.checkOut = checkOut

        // Without any destination area, fall back to the cached device location
        if (cityIdPureValue + districtIdPureValue + provinceIdPureValue <= 0 && location != null) {
            // Example: cityID 0, districtID 0 and provinceID 0 sum to 0, so the cached coordinate
            // becomes the destination. cityID 2 on its own sums to 2, and destCoordinate is not
            // assigned here.
            isOversea = location.countryType == CTCountryType.OVERSEA

            search.destCoordinate = BasicCoordinate()
            search.destCoordinate.latitude = "${location.latitude}"
            search.destCoordinate.longitude = "${location.longitude}"
            search.destCoordinate.coordinateEType = if (isOversea) BasicCoordinateTypeEnum.GG else BasicCoordinateTypeEnum.GD
        }

        // userCity is replaced with a new coordinate on every call and is filled from the cached
        // location only when one exists.
        search.userCity = BasicCoordinate()
        if (location != null) {
            search.userCity.latitude = "${location.latitude}"
            search.userCity.longitude = "${location.longitude}"
            search.userCity.coordinateEType = if (isOversea) BasicCoordinateTypeEnum.GG else BasicCoordinateTypeEnum.GD

            search.mapType = if (isOversea) 0 else 2

            val ctCity = CTLocationUtil.getCachedCtripCity()

            // Only a cached city of the hotel LBS type with a non-empty entity list supplies
            // userCityId; the CityID of its first entity is parsed with StringUtil.toInt.
            if (ctCity != null && ctCity.LBSType == CTCtripCity.CTLBSType.CTLBSTypeHotel && ctCity.CityEntities != null && ctCity.CityEntities.size > 0) {
                val cityID = (ctCity.CityEntities[0] as CTCtripCity.CityEntity).CityID
                // This also overwrites the builder's cityID, which search.cityID has already
                // copied above, so only a later buildRequest call sends the new value as the
                // search area.
                this.cityID = StringUtil.toInt(cityID)
                search.userCityId = this.cityID
            }
        }
        search.hasChild = hasChild
        search.isOversea = isOversea
        search.isMyPosition = isMyPosition
        search.sourceFromTag = sourceFromTag

        // With no cached location, the caller's latitude, longitude and userCityId are used, and
        // isOversea keeps the caller's value because the fallback branch did not run.
        if (location == null) {
            search.destCoordinate = BasicCoordinate()
            search.destCoordinate.latitude = latitude
            search.destCoordinate.longitude = longitude
            search.userCity.coordinateEType = if (isOversea) BasicCoordinateTypeEnum.GG else BasicCoordinateTypeEnum.GD
            search.mapType = if (isOversea) 0 else 2
            search.userCityId = userCityId
        }

        request.search = search

        return request
    }
}
