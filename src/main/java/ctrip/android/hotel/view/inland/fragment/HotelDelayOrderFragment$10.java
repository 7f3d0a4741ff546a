/*
 * Loading-layout callback that finishes a request for the delay-order screen. Cancel and failure
 * hide popView (setVisibility(8) is View.GONE), and failure also reports the error. Success either
 * runs the room-booking check, when the screen was opened from a URL, or hides popView and reloads
 * the order data.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

class HotelDelayOrderFragment$10 implements CtripLoadingCallBackListener
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$10(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    public void businessCancel(final String s, final ResponseModel responseModel) {
        this.fragment.popView.setVisibility(8);
    }
    
    public void businessFail(final String s, final ResponseModel responseModel, final boolean b) {
        if (this.fragment.popView != null) {
            this.fragment.popView.setVisibility(8);
        }
        // Error handling runs on every failure. The dialog then appears only when an activity is
        // still attached and the response carries error text, so a failure with empty error info
        // shows no dialog.
        HotelCommonUtil.handleErrorResponse(responseModel, this.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
        if (this.fragment.getActivity() != null && !StringUtil.emptyOrNull(responseModel.getErrorInfo())) {
            this.fragment.dialogHelper.showDialog(CtripDialogType.SINGLE, "price_error", this.fragment.getString(2131299410), "", responseModel.getErrorInfo(), this.fragment.getResources().getString(2131299674), true, false);
        }
    }
    
    public void businessSuccess(final String s, final ResponseModel responseModel, final boolean b) {
        // When openedFromUrl is true, popView is left as it is and checkRoomBooking decides what
        // comes next.
        if (this.fragment.openedFromUrl) {
            this.fragment.checkRoomBooking();
        }
        else {
            if (this.fragment.popView != null) {
                this.fragment.popView.setVisibility(8);
            }
            this.fragment.loadOrderData();
        }
    }
}
