/*
 * Handles the server reply to a rebate request from the order result fragment. On success it hides
 * the apply-rebate button, then either shows a dialog tagged REBATETAG that points the user to
 * commenting, when the order can still be commented on, or shows a success toast. On failure it
 * toasts the server's error text, and start and cancel events do nothing.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;
import android.widget.Toast;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class RebateServerCallback implements BaseServerInterface {
    final HotelOrderResultFragment fragment;

    RebateServerCallback(HotelOrderResultFragment fragment) {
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
        // The button is hidden on every success before either message, so the rebate is not
        // offered again on this screen.
        this.fragment.applyRebateButton.setVisibility(View.GONE);
        if (this.fragment.resultCacheBean.resultViewModel.isCanComment) {
            this.fragment.showCtripDialog(CtripDialogType.EXCUTE, "REBATETAG", this.fragment.getResources().getString(2131300150), HotelUtils.getString(R.string.hotel_go_to_comment_string), this.fragment.getResources().getString(R.string.hotel_rebate_tocomment_tip), "", true, true);
        } else {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.hotel_order_rebate_sucesses_tip), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
        // The toast text is whatever error info the response model carries.
        Toast.makeText(this.fragment.getActivity(), responseModel.getErrorInfo(), Toast.LENGTH_SHORT).show();
    }
}
