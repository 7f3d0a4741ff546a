/*
 * Bridges service callbacks to the UI by posting success or failure runnables onto the
 * repository's handler, which defaults to the main looper.
 */
package ctrip.android.hotel.sender.service.business.detail

import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult

class DidPhoneNumberServiceCallBack(val repository: HotelDidPhoneNumberRequestRepository) :
    HotelServiceUICallBack {
    override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>) {
        repository.mHandler.post(BussinessSuccessRunnable(this, sotpResult))
    }

    override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
        repository.mHandler.post(BussinessFailRunnable(this, sotpResult))
    }

    /**
     * Request start needs no UI work, so it does nothing.
     */
    override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {}
}
