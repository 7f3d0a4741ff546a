/*
 * Sends a filter query over SOTP and keeps the last successful response in a LiveData field, so
 * observers are notified and callers can read the first filter item later. Both sendService
 * overloads register the same callback. Only a non-null response bean is posted. The failure and
 * start callbacks do nothing, so the previous value stays in place. postValue is asynchronous, so
 * getCommonFilterItemFilter sees a new response only after the main thread has applied it.
 * HotelFastFilterViewModel inherits all of this unchanged.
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

open class HotelCommonFilterViewModel : ViewModel() {
    var commonFilterResponseViewModel: MutableLiveData<HotelCommonFilterResponse>? = MutableLiveData()//查询筛选项通用入口

    fun sendService(requestBuilder: HotelFilterRequestBuilder?, activity: FragmentActivity?) {
        // A null builder gives a null request, and that null request is still passed to
        // requestSOTPRequest.
        var request = requestBuilder?.buildRequest()
        HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                if (sotpResult?.responseBean != null) {
                    // The bean is cast without a type check to HotelCommonFilterResponse; a bean
                    // of any other type would throw at this cast.
                    commonFilterResponseViewModel?.postValue(sotpResult.responseBean as HotelCommonFilterResponse)
                }
            }

            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
            }

            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {
            }
        }, activity)
    }

    /**
     * This overload takes a prebuilt request and skips the builder; its success handling is the
     * same as the overload above.
     */
    fun sendService(request: CtripBusinessBean, activity: FragmentActivity?) {
        HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                if (sotpResult?.responseBean != null) {
                    commonFilterResponseViewModel?.postValue(sotpResult.responseBean as HotelCommonFilterResponse)
                }
            }

            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
            }

            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {
            }
        }, activity)
    }

    fun getCommonFilterItemFilter(): HotelCommonFilterItem? {
        // Returns null when nothing has been posted yet or the field is null; an empty filters
        // list also ends in null below.
        val value = commonFilterResponseViewModel?.value ?: return null
        if (value.filters.size > 0) {
            val queryFilterOptionList = value.filters
            // Only the first entry is used, so a filters list [A, B] yields A.
            val commonFilterItemModel = queryFilterOptionList[0]
            return commonFilterItemModel
        }
        return null
    }

}
