/*
 * Handles the reply to a quick-registration request from the order result fragment. Success hides
 * the quick register view and shows an execute-type dialog tagged Go_ResisterSubmit, while failure
 * shows a single-type dialog tagged book_order_error that carries the server's error text. Start
 * and cancel do nothing.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class RegisterServerCallback implements BaseServerInterface {
    final HotelOrderResultFragment fragment;

    RegisterServerCallback(HotelOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessStar(SenderResultModel result) {
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
        this.fragment.quickRegisterView.setVisibility(View.GONE);
        // Title and labels come from fragment strings, and the last one is read through the
        // application instance.
        this.fragment.showCtripDialog(CtripDialogType.EXCUTE, "Go_ResisterSubmit", this.fragment.getString(2131296519), this.fragment.getString(2131299709), this.fragment.getString(2131299047), CtripBaseApplication.getInstance().getString(2131299674), true, true);
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
        // Uses the same dialog helper as the success path, with the SINGLE type and the response's
        // error info as the message.
        this.fragment.showCtripDialog(CtripDialogType.SINGLE, "book_order_error", this.fragment.getString(2131300150), "", responseModel.getErrorInfo(), CtripBaseApplication.getInstance().getString(2131299674), true, true);
    }
}
