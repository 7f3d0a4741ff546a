/*
 * Builds a pyramid event tracking request for a brand ad by copying the list search filter, the
 * common search, the detail hotel id and the ad's identifiers into a
 * HotelPyramidEventTrackingRequest. The constructor arguments are captured once into private
 * fields, so every buildRequest call yields a request with the same values, and responses or
 * failures come back through handle and handleFail.
 */
package ctrip.android.hotel.sender.service.business.list

import ctrip.android.hotel.contract.HotelListSearchV2Request
import ctrip.android.hotel.contract.HotelPyramidEventTrackingRequest
import ctrip.android.hotel.contract.HotelPyramidEventTrackingResponse
import ctrip.android.hotel.contract.model.BrandAdInfo
import ctrip.android.hotel.contract.model.HotelCommonSearch
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
import ctrip.business.CtripBusinessBean

class HotelPyramidEventTraceRequestExWrapper(
    mBrandAdInfo: BrandAdInfo,
    index: Int,
    mHotelListSearchV2Request: HotelListSearchV2Request,
    mSearch: HotelCommonSearch,
    mDetailHotelID: Int
) : IHotelLightServiceRequest {
    private val brandAdInfo = mBrandAdInfo
    private val listSearchRequest = mHotelListSearchV2Request
    private val commonSearch = mSearch
    private val detailHotelId = mDetailHotelID
    private var showPositionIndex = index
    /**
     * Only queryFilter is taken from the list search request, not the whole request, while
     * brandAdId and adHotelTrace both come from the same BrandAdInfo.
     */
    override fun buildRequest(): CtripBusinessBean {
        val request = HotelPyramidEventTrackingRequest()
        request.queryItems = listSearchRequest.queryFilter
        request.search = commonSearch
        request.detailHotelId = detailHotelId
        request.homePageHotelId = 3
        request.brandAdId = brandAdInfo.brandAdId
        request.adHotelTrace = brandAdInfo.traceAdContextId
        // The show position is the index passed to the constructor, unchanged, since nothing in
        // this class reassigns it.
        request.showPositionId = showPositionIndex
        return request
    }

    override fun handle(responseBean: CtripBusinessBean?) {
        if (null != responseBean && responseBean is HotelPyramidEventTrackingResponse) {

        }
    }

    override fun handleFail(responseBean: CtripBusinessBean) {

    }
}
