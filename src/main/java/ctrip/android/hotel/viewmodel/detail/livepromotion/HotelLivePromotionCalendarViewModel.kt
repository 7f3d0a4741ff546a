/*
 * Loads the bookable date range for a live-promotion product and publishes the result to
 * observers. sendLivePromotionCalendarService reads hotelId, livepromotionid and source_from_tag
 * from a URI, stores them, and sends a StoreProductRoomAvailableDateRequest through
 * HotelClientCommunicationUtils. The success or failure callback fills roomAvailableDateResponse,
 * plus resultMessage on failure. It then posts the view model itself through
 * livePromotionCalendarViewModel, so observers read the fields off the posted instance. With
 * isTestFlag set, both paths substitute the fixed testData.
 */
package ctrip.android.hotel.viewmodel.detail.livepromotion

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ctrip.android.hotel.contract.StoreProductRoomAvailableDateRequest
import ctrip.android.hotel.contract.StoreProductRoomAvailableDateResponse
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.foundation.util.CtripURLUtil
import ctrip.foundation.util.StringUtil

class HotelLivePromotionCalendarViewModel : ViewModel() {
    /**
     * When true, both callbacks ignore the server result and store testData instead.
     */
    var isTestFlag = false
    var source_from_tag = ""
    var hotelId = 0
    var productId = 0
    /**
     * Emits this same instance after each load finishes; observers read roomAvailableDateResponse
     * and resultMessage from it.
     */
    val livePromotionCalendarViewModel: MutableLiveData<HotelLivePromotionCalendarViewModel>? = MutableLiveData<HotelLivePromotionCalendarViewModel>()
    var roomAvailableDateResponse: StoreProductRoomAvailableDateResponse? = null
    /** the server's answer to a failed load */
    var resultMessage: String? = null
    fun sendLivePromotionCalendarService(uri: Uri) {
        val paramMap = CtripURLUtil.getValueMap(uri)
        hotelId = StringUtil.toInt(paramMap["hotelId"] as String?)
        productId = StringUtil.toInt(paramMap["livepromotionid"] as String?)
        // A missing tag becomes an empty string, so the field is never null.
        source_from_tag = if (paramMap["source_from_tag"] as String? == null) "" else paramMap["source_from_tag"] as String
        // The first load always sends isChangLong as false.
        sendLivePromotionCalendarServiceInterval(productId, false)
    }

    /**
     * Can be called directly to reload with another product id or isChangLong value; it does not
     * update the productId field.
     */
    fun sendLivePromotionCalendarServiceInterval(productId: Int, isChangLong: Boolean) {
        val request = StoreProductRoomAvailableDateRequest()
        request.productId = productId
        request.isChangLong = isChangLong
        HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
            override fun bussinessSuccess(hotelSOTPResult: HotelSOTPResult<*>?) {
                // A null result, or a body of another type, is passed on as null, which clears the
                // stored response.
                handleSuccessResponse(if (hotelSOTPResult != null && hotelSOTPResult.responseBean is StoreProductRoomAvailableDateResponse) hotelSOTPResult.responseBean as StoreProductRoomAvailableDateResponse else null)
            }

            override fun bussinessFail(hotelSOTPResult: HotelSOTPResult<*>?) {
                // Stored before handleFailResponse posts, so observers see the message. A later
                // success does not reset it.
                resultMessage = hotelSOTPResult?.resultMessage
                handleFailResponse()
            }

            override fun bussinessStar(hotelSOTPResult: HotelSOTPResult<*>?) {}
        })
    }

    fun handleSuccessResponse(response: StoreProductRoomAvailableDateResponse?) {
        if (isTestFlag) roomAvailableDateResponse = testData else roomAvailableDateResponse = response
        // postValue lets this run from the network callback off the main thread; LiveData delivers
        // to observers on the main thread.
        if (livePromotionCalendarViewModel != null) livePromotionCalendarViewModel.postValue(this)
    }

    fun handleFailResponse() {
        // Failure clears the response, so observers can tell a failure by a null
        // roomAvailableDateResponse.
        if (isTestFlag) roomAvailableDateResponse = testData else roomAvailableDateResponse = null
        if (livePromotionCalendarViewModel != null) livePromotionCalendarViewModel.postValue(this)
    }

    /**
     * Builds a new response on every read: a three-night stay inside a fixed window, with five
     * unsuitable days listed.
     */
    val testData: StoreProductRoomAvailableDateResponse
        get() {
            val response = StoreProductRoomAvailableDateResponse()
            response.startDate = "20200506"
            response.endDate = "20200730"
            response.checkInDate = "20200603"
            response.checkOutDate = "20200606"
            response.nights = 3
            response.unsuitableDateList = ArrayList()
            response.unsuitableDateList.add("20200601")
            response.unsuitableDateList.add("20200602")
            response.unsuitableDateList.add("20200603")
            response.unsuitableDateList.add("20200604")
            response.unsuitableDateList.add("20200605")
            return response
        }
}
