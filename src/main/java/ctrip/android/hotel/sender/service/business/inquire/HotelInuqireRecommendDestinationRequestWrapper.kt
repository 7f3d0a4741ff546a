/*
 * Fetches a recommended destination city and exposes the result through public fields that callers
 * read after the callback. buildRequest creates the request lazily and reuses any request already
 * assigned. On success the city ID and stay start time are copied from the response and the city
 * model is looked up by that ID; on failure they are reset to -1 and "".
 */
package ctrip.android.hotel.sender.service.business.inquire

import ctrip.android.hotel.contract.HotelFrontPageCityRecommendationRequest
import ctrip.android.hotel.contract.HotelFrontPageCityRecommendationResponse
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
import ctrip.business.CtripBusinessBean

/**
 * 推荐目的地请求包装
 * - cityID/hotelCityModel/startTimeStay 从 response 回填
 * - 失败时将 cityID=-1,startTimeStay="" 并按 cityID 查 city
 */
class HotelInuqireRecommendDestinationRequestWrapper : IHotelLightServiceRequest {

    /**
     * If a caller assigns a request before buildRequest runs, that instance is sent unchanged.
     */
    var destinationRequest: HotelFrontPageCityRecommendationRequest? = null
    /**
     * -1 is both the initial value and the value after a failure.
     */
    var cityID: Int = -1
    var startTimeStay: String = ""
    var hotelCityModel: HotelCity? = null

    override fun buildRequest(): CtripBusinessBean {
        if (destinationRequest == null) {
            destinationRequest = HotelFrontPageCityRecommendationRequest()
        }
        return destinationRequest!!
    }

    override fun handle(responseBean: CtripBusinessBean?) {
        // A null or differently typed response leaves all three fields as they were, unlike
        // handleFail, which resets them.
        if (responseBean != null && responseBean is HotelFrontPageCityRecommendationResponse) {
            cityID = responseBean.cityID
            startTimeStay = responseBean.starttimeStay
            hotelCityModel = HotelDBUtils.getCityModelByCityId(cityID)
        }
    }

    override fun handleFail(responseBean: CtripBusinessBean?) {
        cityID = -1
        startTimeStay = ""
        // The lookup is still made with -1, so hotelCityModel holds whatever HotelDBUtils returns
        // for that ID.
        hotelCityModel = HotelDBUtils.getCityModelByCityId(cityID)
    }
}
