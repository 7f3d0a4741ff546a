/*
 * Button handler for the call dialog: the left button dismisses it and the right button dials a
 * number through HotelUtils.makeCall.
 */
package ctrip.android.hotel.sender.service.business.detail

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.view.common.view.HotelCustomDialog

class CallAlterDialogListener(private val activity: CtripBaseActivity,
                              private val didTelephoneNumber: String?,
                              private val phoneRealCall: String?): HotelCustomDialog.HotelDialogBtnClickListener {
    override fun leftBtnClick(dialog: HotelCustomDialog) {
        if (activity == null) {
            return
        }
        dialog.dismiss()
    }

    override fun rightBtnClick(dialog: HotelCustomDialog) {
        if (activity == null) {
            return
        }
        // The one-time number wins when present; a null or empty didTelephoneNumber makes the
        // right button dial phoneRealCall instead.
        if (didTelephoneNumber.isNullOrEmpty()){
            HotelUtils.makeCall(activity, phoneRealCall)
        } else {
            HotelUtils.makeCall(activity, didTelephoneNumber)
        }
    }
}
