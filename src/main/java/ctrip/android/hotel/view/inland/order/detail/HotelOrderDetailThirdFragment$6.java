/*
 * Receives the reply to an information-correction submission. A failure toasts the server's error
 * text and leaves the correction dialog open. A success on an attached fragment dismisses the
 * dialog tagged Information_Correction_Dialog, which the picker in $4 shows, and then shows a tip
 * dialog with the submit-ok message.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.R;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderDetailThirdFragment$6
implements BaseServerInterface {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$6(HotelOrderDetailThirdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessCancel(String string, ResponseModel responseModel) {
    }

    @Override
    public void bussinessFail(String string, ResponseModel responseModel, boolean bl) {
        CommonUtil.showToast(responseModel.getErrorInfo());
    }

    @Override
    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    @Override
    public void bussinessSuccess(String string, ResponseModel responseModel, boolean bl) {
        // The activity check guards the tip dialog, which needs the activity and its resources.
        if (this.fragment.getActivity() != null) {
            HotelOrderDetailThirdFragment.dismissDialogByTag(this.fragment, "Information_Correction_Dialog");
            this.fragment.showTipDialog(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.hotel_info_correction_submit_ok_tip));
        }
    }
}
