/*
 * Fetches city zone map info through a SOTP request and publishes the response into a LiveData
 * that observers read. Both sendService overloads skip the call when no activity is given, and
 * they differ in who builds the request and in what a failure posts.
 */
package ctrip.android.hotel.viewmodel.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ctrip.android.hotel.contract.HotelCityZoneMapInfoRequest
import ctrip.android.hotel.contract.HotelCityZoneMapInfoResponse
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.business.CtripBusinessBean

class HotelCityZoneMapInfoViewModel : ViewModel() {

    /**
     * Filled through postValue, so updates reach observers on the main thread, and only the latest
     * pending value is delivered if several arrive together.
     */
    var cityZoneMapInfoResponse: MutableLiveData<HotelCityZoneMapInfoResponse>? = MutableLiveData()

    /**
     * Sends a request the caller has already built. A failure posts nothing, so observers keep the
     * previous value.
     */
    fun sendService(request: CtripBusinessBean, activity: FragmentActivity?) {
        activity ?: return
        HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
            override fun bussinessStar(result: HotelSOTPResult<*>?) {

            }

            override fun bussinessSuccess(result: HotelSOTPResult<*>?) {
                if (result?.responseBean != null) {
                    cityZoneMapInfoResponse?.postValue(result?.responseBean as HotelCityZoneMapInfoResponse?)
                }
            }

            override fun bussinessFail(result: HotelSOTPResult<*>?) {

            }

        }, activity)
    }

    /**
     * Builds the request from the city id and the overseas flag before sending it.
     */
    fun sendService(cityId: Int, isOverSea: Boolean, activity: FragmentActivity?) {
        activity ?: return
        val request = HotelCityZoneMapInfoRequest()
        request.cityId = cityId
        request.isOverSea = isOverSea
        HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
            override fun bussinessStar(result: HotelSOTPResult<*>?) {

            }

            override fun bussinessSuccess(result: HotelSOTPResult<*>?) {
                if (result?.responseBean != null) {
                    cityZoneMapInfoResponse?.postValue(result?.responseBean as HotelCityZoneMapInfoResponse?)
                }
            }

            override fun bussinessFail(result: HotelSOTPResult<*>?) {
                // Unlike the success path, this posts even a null bean, so observers are notified
                // with null when the failed result carries no bean.
                cityZoneMapInfoResponse?.postValue(result?.responseBean as HotelCityZoneMapInfoResponse?)
            }

        }, activity)
    }

}
