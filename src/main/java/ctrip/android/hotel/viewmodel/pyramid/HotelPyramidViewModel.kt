/*
 * Sends pyramid event-tracking requests over SOTP through HotelClientCommunicationUtils and
 * ignores the outcome. One overload builds the request from a
 * HotelPyramidEventTrackingRequestBuilder; the other sends a CtripBusinessBean that is already
 * built. Both pass the nullable activity through and supply a callback whose start, success and
 * failure handlers are empty.
 */
package ctrip.android.hotel.viewmodel.pyramid

import android.app.Activity
import androidx.lifecycle.ViewModel
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.business.CtripBusinessBean

class HotelPyramidViewModel : ViewModel() {

    fun sendTraceService(activity: Activity?, builder: HotelPyramidEventTrackingRequestBuilder) {
        // buildRequest runs at this moment, so the builder's field values as they stand now go
        // into the request, and the builder's cityID and isOversea may change as a result.
        HotelClientCommunicationUtils.requestSOTPRequest(builder.buildRequest(), object : HotelServiceUICallBack {
            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {}

            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {}

            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {}
        }, activity)
    }

    fun sendTraceService(activity: Activity?, request: CtripBusinessBean) {
        HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {}

            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {}

            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {}
        }, activity)
    }
}
