/*
 * Sends the red packet and coupon filter query over SOTP and keeps the last successful response in
 * a LiveData field. getCouponItemFilter then reads the first filter item from that response. Both
 * sendService overloads share the same callback logic: a non-null response bean is posted with
 * postValue, and the failure and start callbacks are empty, so a failed call leaves the earlier
 * value in place. The class is final and has the same request and lookup flow as
 * HotelCommonFilterViewModel, with its own LiveData instance.
 */
package ctrip.android.hotel.viewmodel.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ctrip.android.hotel.contract.HotelCommonFilterResponse
import ctrip.android.hotel.contract.model.HotelCommonFilterItem
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.viewmodel.repositories.HotelFilterRequestBuilder
import ctrip.business.CtripBusinessBean

class HotelCouponFilterViewModel : ViewModel() {
    var commonFilterResponseViewModel: MutableLiveData<HotelCommonFilterResponse>? = MutableLiveData()//查询, 红包、优惠券筛选项
    fun sendService(requestBuilder: HotelFilterRequestBuilder?, activity: FragmentActivity?) {
        // When the builder is null, the request is null and is still handed to requestSOTPRequest.
        var request = requestBuilder?.buildRequest()
        HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                if (sotpResult?.responseBean != null) {
                    // postValue applies the value on the main thread later, so reading value right
                    // after this may still return the old response.
                    commonFilterResponseViewModel?.postValue(sotpResult.responseBean as HotelCommonFilterResponse)
                }
            }
            // Failures post nothing, so observers keep the last successful response.
            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {}

            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {}
        }, activity)
    }

    fun sendService(request: CtripBusinessBean, activity: FragmentActivity?) {
        HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                if (sotpResult?.responseBean != null) {
                    commonFilterResponseViewModel?.postValue(sotpResult.responseBean as HotelCommonFilterResponse)
                }
            }

            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {}

            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {}
        }, activity)
    }

    fun getCouponItemFilter(): HotelCommonFilterItem? {
        // The result is null before any success; otherwise it is the first filter, e.g. filters
        // [A, B] gives A and an empty list gives null.
        val value = commonFilterResponseViewModel?.value ?: return null
        if (value.filters.size > 0) {
            val queryFilterOptionList = value.filters
            val commonFilterItemModel = queryFilterOptionList[0]
            return commonFilterItemModel
        }
        return null
    }
}
