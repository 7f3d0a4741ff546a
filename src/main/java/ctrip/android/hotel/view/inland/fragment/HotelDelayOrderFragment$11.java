/*
 * Loading-layout callback with a single success path. Every outcome hides popView. A failure
 * reports the error and shows a single-button price-error dialog, and a success reloads the order
 * data.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.business.viewmodel.ResponseModel;

class HotelDelayOrderFragment$11 implements CtripLoadingCallBackListener
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$11(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    public void businessCancel(final String s, final ResponseModel responseModel) {
        this.fragment.popView.setVisibility(8);
    }
    
    public void businessFail(final String s, final ResponseModel responseModel, final boolean b) {
        if (this.fragment.popView != null) {
            this.fragment.popView.setVisibility(8);
        }
        HotelCommonUtil.handleErrorResponse(responseModel, this.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
        // Unlike the URL-aware callback, this dialog is shown on every failure, whatever the error
        // text.
        this.fragment.dialogHelper.showDialog(CtripDialogType.SINGLE, "price_error", this.fragment.getString(2131299410), "", responseModel.getErrorInfo(), this.fragment.getResources().getString(2131299674), true, false);
    }
    
    /**
     * The result carried by the response is not read. The screen simply hides the popup and
     * fetches the order data again.
     */
    public void businessSuccess(final String s, final ResponseModel responseModel, final boolean b) {
        if (this.fragment.popView != null) {
            this.fragment.popView.setVisibility(8);
        }
        this.fragment.loadOrderData();
    }
}
