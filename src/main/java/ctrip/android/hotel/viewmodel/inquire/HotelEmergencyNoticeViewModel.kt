/*
 * Fetches an emergency notice for a location and page over the hotel SOTP service and publishes
 * its main title, subtitle, link and icon through four LiveData fields. sendEmergencyNoticeRequest
 * builds the request with buildRequest and passes it to HotelClientCommunicationUtils. A success
 * callback casts the response and hands it to handleResponse, which writes all four fields in one
 * step.
 */
package ctrip.android.hotel.viewmodel.inquire

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ctrip.android.hotel.contract.EmergencyNoticeServiceRequest
import ctrip.android.hotel.contract.EmergencyNoticeServiceResponse
import ctrip.android.hotel.contract.model.SearchInfo
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.foundation.util.StringUtil

class HotelEmergencyNoticeViewModel : ViewModel() {

    val mMainTitle: MutableLiveData<String?>? = MutableLiveData()
    val mSubTitle: MutableLiveData<String?>? = MutableLiveData()
    val mUrl: MutableLiveData<String?>? = MutableLiveData()
    val mIcon: MutableLiveData<String?>? = MutableLiveData()


    /**
     * Every argument defaults to zero or false, so callers pass only the identifiers they have.
     * Results come back through the callback object, not as a return value.
     */
    fun sendEmergencyNoticeRequest(
        isOverSea: Boolean = false,
        cityId: Int = 0,
        provinceId: Int = 0,
        districtId: Int = 0,
        countryId: Int = 0,
        pageId: Int = 0,
        orderId: Long = 0
    ) {
        HotelClientCommunicationUtils.requestSOTPRequest(
            buildRequest(
                isOverSea,
                cityId,
                provinceId,
                districtId,
                countryId,
                pageId,
                orderId
            ), object : HotelServiceUICallBack {
                override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                    // A missing response, or a response of another type, becomes null through the
                    // safe cast, and handleResponse then leaves the fields unchanged.
                    handleResponse(sotpResult?.responseBean as? EmergencyNoticeServiceResponse)
                }

                override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {

                }

                override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {

                }
            })
    }

    /**
     * Copies each argument unchanged onto a new SearchInfo and attaches it as the request's
     * searchInfo, so zero values are sent as given.
     */
    private fun buildRequest(
        isOversea: Boolean,
        cityId: Int,
        provinceId: Int,
        districtId: Int,
        countryId: Int,
        pageId: Int,
        orderId: Long
    ): EmergencyNoticeServiceRequest {
        val requestBean = EmergencyNoticeServiceRequest()
        val searchInfo = SearchInfo()
        searchInfo.isOversea = isOversea
        searchInfo.cityId = cityId
        searchInfo.provinceId = provinceId
        searchInfo.districtId = districtId
        searchInfo.countryId = countryId
        searchInfo.pageId = pageId
        searchInfo.orderId = orderId
        requestBean.searchInfo = searchInfo
        return requestBean
    }

    /**
     * Does nothing when the response or its emergencyNotice is null, so earlier values stay.
     * Setting value directly like this must happen on the main thread.
     */
    fun handleResponse(response: EmergencyNoticeServiceResponse?) {
        response?.emergencyNotice?.let {
            if (!StringUtil.emptyOrNull(it.mainTitle)) {
                mMainTitle?.value = it.mainTitle
                mSubTitle?.value = it.subTitle
                mUrl?.value = it.url
                mIcon?.value = it.icon
            } else {
                mMainTitle?.value = ""
                mSubTitle?.value = ""
                mUrl?.value = ""
                mIcon?.value = ""
            }
        }
    }
}
