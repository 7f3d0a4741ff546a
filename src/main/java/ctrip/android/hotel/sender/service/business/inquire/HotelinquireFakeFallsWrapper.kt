/*
 * Builds a portal combination request from stored stay dates, overseas flag, city and child count,
 * then stores the response's entity list in the cache bean and refreshes its falls model. setData
 * must run before buildRequest, or the defaults (empty dates, false, city 0) are sent.
 */
package ctrip.android.hotel.sender.service.business.inquire

import ctrip.android.hotel.contract.HotelPortalCombinationRequest
import ctrip.android.hotel.contract.HotelPortalCombinationResponse
import ctrip.android.hotel.framework.filter.FilterGroup
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.business.CtripBusinessBean

/**Hotel Inquire 使用的入口组合数据请求*/
class HotelinquireFakeFallsWrapper(val cacheBean: HotelInquireMainCacheBean?) : IHotelLightServiceRequest {

    var mCheckIn: String = ""

    var mCheckOut: String = ""
    var mIsOverSea: Boolean = false
    var mCityID = 0

    fun setData(checkIn: String, checkOut: String, isOverSea: Boolean, cityID: Int) {
        this.mCheckIn = checkIn
        this.mCheckOut = checkOut
        this.mIsOverSea = isOverSea
        this.mCityID = cityID
    }

    override fun buildRequest(): CtripBusinessBean {
        val request = HotelPortalCombinationRequest()

        request.abtResults.clear()

        request.cityID = mCityID
        request.isOverSea = mIsOverSea
        request.checkInDate = mCheckIn
        request.checkOutDate = mCheckOut
        // The child count comes from the "filter_child_age" virtual filter. If the cache bean or
        // that filter is missing, or it is not a HotelAdultChildFilterRoot, childNum is 0.
        val virtualFilterRoot: FilterGroup? = cacheBean?.hotelCommonFilterRoot?.getVirtualFilterRoot("filter_child_age")
        val childFilter = virtualFilterRoot as? HotelAdultChildFilterRoot
        request.childNum = childFilter?.childSelectCount() ?: 0

        return request
    }

    override fun handle(responseBean: CtripBusinessBean?) {
        // Responses of any other type are ignored. With a null cacheBean nothing is stored.
        if (responseBean is HotelPortalCombinationResponse) {
            cacheBean?.portalCombinationEntityArrayList = responseBean.portalCombinationEntityList
            cacheBean?.fallsModel?.updateModels(responseBean.portalCombinationEntityList, responseBean.homeStayAndLongShortRentPortal)
        }
    }

    /**
     * On failure the cached entities and falls model are left unchanged.
     */
    override fun handleFail(responseBean: CtripBusinessBean?) {
    }

}
