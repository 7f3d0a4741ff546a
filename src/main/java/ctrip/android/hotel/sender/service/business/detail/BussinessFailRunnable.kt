/*
 * Runnable that reports a failed phone-number request by passing the result's error info, or null,
 * to the repository's failure callback.
 */
package ctrip.android.hotel.sender.service.business.detail

import ctrip.android.hotel.framework.sotp.HotelSOTPResult

class BussinessFailRunnable(private val callBack: DidPhoneNumberServiceCallBack, private val result: HotelSOTPResult<*>?) : Runnable {
    override fun run() {
        callBack.repository.callFailure?.invoke(result?.errorInfo)
    }
}
