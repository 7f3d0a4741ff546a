/*
 * Requests list incentive data and publishes each successful response in a LiveData field.
 * getHotelAdditionals then reads that response and rewrites each additional's positionShowText
 * into display text. The rewrite is done in place on objects owned by the stored response, so it
 * changes what observers hold as well. It also has to run after the posted value has been applied
 * on the main thread.
 */
package ctrip.android.hotel.viewmodel.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ctrip.android.hotel.contract.HotelListIncentiveResponse
import ctrip.android.hotel.contract.model.HotelAdditional
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.business.CtripBusinessBean
import ctrip.foundation.util.StringUtil

class HotelListIncentiveViewModel : ViewModel() {
    var listIncentiveResponseViewModel: MutableLiveData<HotelListIncentiveResponse>? = MutableLiveData()
    /**
     * Unlike the filter view models, this method accepts a nullable request.
     */
    fun sendService(request: CtripBusinessBean?, activity: FragmentActivity?) {
        HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                if (sotpResult?.responseBean != null) {
                    listIncentiveResponseViewModel?.postValue(sotpResult.responseBean as HotelListIncentiveResponse)
                }
            }

            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {}

            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {}
        }, activity)

    }


    /**
     * Returns the last posted response, or null before any success.
     */
    fun get(): HotelListIncentiveResponse? {
        val value = listIncentiveResponseViewModel?.value ?: return null
        return if (value is HotelListIncentiveResponse) value else null
    }

    /**
     * Holds the list from the last read response; before any response it stays empty, and that
     * empty list is returned.
     */
    private var hotelAdditionalList: ArrayList<HotelAdditional> = ArrayList()
    fun getHotelAdditionals(): List<HotelAdditional> {
        val model = get()
        model?.let {
            // This is the response's own list, not a copy, so the edits below change the stored
            // response.
            hotelAdditionalList = it.hotelAdditionalList
            for (hotelAdditional in hotelAdditionalList) {
                val connectionTextStr = hotelAdditional.positionShowText
                if (!StringUtil.emptyOrNull(connectionTextStr)) {
                    // Splits on a literal pipe and drops trailing empty pieces, so "a|b|" gives
                    // ["a", "b"].
                    val connectionText: Array<String> = connectionTextStr.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Only two-piece text is rewritten: "Save {0} now|20" becomes "Save 20 now". A
                    // second call then finds a single piece and leaves that text as it is.
                    if (connectionText.size == 2) {
                        hotelAdditional.positionShowText = connectionText[0].replace("{0}", connectionText[1])
                    }
                } else {
                    // Null or empty text is normalised to an empty string.
                    hotelAdditional.positionShowText = ""
                }
            }
        }
        return hotelAdditionalList
    }
}
