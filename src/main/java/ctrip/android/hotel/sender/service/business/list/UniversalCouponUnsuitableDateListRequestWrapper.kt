/*
 * Builds a request for the dates on which a universal coupon cannot be used, reading the activity
 * id, product id and stay dates from an optional list cache bean.
 */
package ctrip.android.hotel.sender.service.business.list

import ctrip.android.hotel.contract.UniversalCouponUnsuitableDateListRequest
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.business.CtripBusinessBean

class UniversalCouponUnsuitableDateListRequestWrapper(val cacheBean: HotelListCacheBean?) :
    IHotelLightServiceRequest {
    override fun buildRequest(): CtripBusinessBean {
        var request = UniversalCouponUnsuitableDateListRequest()
        // With a null cacheBean the safe call yields null and toString turns it into the text
        // "null", so activityId is never null while the other three fields stay null.
        request.activityId = cacheBean?.universalCouponActivityId.toString()
        request.productId = cacheBean?.universalCouponProductId
        request.checkInDate = cacheBean?.checkInDate
        request.checkOutDate = cacheBean?.checkOutDate
        return request
    }

    override fun handle(responseBean: CtripBusinessBean?) {

    }

    override fun handleFail(responseBean: CtripBusinessBean?) {

    }
}
