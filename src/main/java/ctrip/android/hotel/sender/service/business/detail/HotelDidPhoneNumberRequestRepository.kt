/*
 * Fetches a one-time phone number for a hotel and shows a dialog that dials it, falling back to
 * the hotel's own number. sendGetDidPhoneNumber fires a request whose callback posts a runnable to
 * mHandler, and that runnable later reads callSuccess or callFailure as set by the chained
 * onSuccess and onFailure. The fields are read only when the runnable runs, so callbacks chained
 * after the send still take effect if they are set before it executes.
 */
package ctrip.android.hotel.sender.service.business.detail

import android.os.Handler
import android.os.Looper
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.view.common.view.HotelCustomDialog
import ctrip.business.CtripBusinessBean

class HotelDidPhoneNumberRequestRepository {
    internal var callSuccess: ((String?) -> Unit)? = null
    internal var callFailure: ((String?) -> Unit)? = null
    /**
     * The service callbacks post here; sendGetDidPhoneNumber replaces it only when given a
     * non-null handler.
     */
    internal var mHandler: Handler = Handler(Looper.getMainLooper())

    fun sendDidPhoneNum(activity: CtripBaseActivity, canRequestDidPhoneNum: Boolean?, phoneDisplay: String?, phoneRealAll: String?, hotelMasterId: Int?){
        // Only an explicit false skips the request; null and true both fetch the one-time number.
        if (canRequestDidPhoneNum == false){
            showCallAlterDialog(activity, null, phoneDisplay, phoneRealAll)
        } else {
            // A null hotel id is sent as 0.
            sendGetDidPhoneNumber(hotelMasterId?:0)
                .onSuccess {
                    if (it.isNullOrEmpty()){
                        showCallAlterDialog(activity, null, phoneDisplay, phoneRealAll)
                    } else {
                        showCallAlterDialog(activity, it, null, null)
                    }
                }
                .onFailure {
                    showCallAlterDialog(activity, null, phoneDisplay, phoneRealAll)
                }
        }
    }

    fun showCallAlterDialog(activity: CtripBaseActivity, didTelephoneNumber: String? = null,
                            phoneDisplay: String? = null, phoneRealCall: String? = null){
        // Without a one-time number, the dialog needs both the display number and the real number,
        // or nothing is shown.
        if (didTelephoneNumber.isNullOrEmpty()){
            if (phoneDisplay.isNullOrEmpty()){
                return
            }
            if (phoneRealCall.isNullOrEmpty()){
                return
            }
        }
        // For a didTelephoneNumber of 123, the title is the call prefix followed by 123 and the
        // content is a fixed one-time-number notice.
        val title =
            if (didTelephoneNumber.isNullOrEmpty()) "拨打酒店电话"
            else "拨打 $didTelephoneNumber"
        val content =
            if (didTelephoneNumber.isNullOrEmpty()) phoneDisplay.toString()
            else "本号码为一次性号码，请勿重复拨打"
        HotelCustomDialog()
            .setTitle(title)
            .setContent(content, "取消", "确定")
            .setDialogBtnClick(CallAlterDialogListener(activity, didTelephoneNumber, phoneRealCall))
            .show(activity.supportFragmentManager, "CallAlterDialog")
    }


    fun sendGetDidPhoneNumber(hotelMasterId: Int, handler: Handler? = null): HotelDidPhoneNumberRequestRepository {
        if (handler != null){
            mHandler = handler
        }
        val request: CtripBusinessBean = HotelDidPhoneNumberRequestBuilder()
            .setMasterHotelId(hotelMasterId)
            .build()
        HotelClientCommunicationUtils.requestSOTPRequest(request, DidPhoneNumberServiceCallBack(this))
        return this
    }

    fun onSuccess(s: (String?) -> Unit): HotelDidPhoneNumberRequestRepository {
        callSuccess = s
        return this
    }

    fun onFailure(e: ((String?) -> Unit)?): HotelDidPhoneNumberRequestRepository {
        callFailure = e
        return this
    }

    /**
     * Sets both callbacks at once but returns nothing, so it can only end a chain.
     */
    fun onResult(s: (String?) -> Unit, e: (String?) -> Unit) {
        callSuccess = s
        callFailure = e
    }

}
