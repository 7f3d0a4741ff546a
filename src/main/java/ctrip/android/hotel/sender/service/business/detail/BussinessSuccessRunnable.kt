/*
 * Runnable that unpacks a successful phone-number response and hands its number to the
 * repository's success callback.
 */
package ctrip.android.hotel.sender.service.business.detail

import ctrip.android.hotel.contract.HotelDidPhoneNumberResponse
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.business.CtripBusinessBean

class BussinessSuccessRunnable(private val callBack: DidPhoneNumberServiceCallBack, private val result: HotelSOTPResult<*>?) : Runnable {
    override fun run() {
        val bean: CtripBusinessBean? = result?.responseEntity?.getResponseBean()
        // A null result or any other bean type fires neither callback.
        if (bean is HotelDidPhoneNumberResponse) {
            val bean: HotelDidPhoneNumberResponse = bean
            callBack.repository.callSuccess?.invoke(bean.phoneNumber)
        }
    }
}
