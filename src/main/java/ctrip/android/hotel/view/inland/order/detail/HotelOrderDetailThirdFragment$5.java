/*
 * Receives the reply to a fragment request. A failure toasts the server's error text. A success
 * builds a dialog through the fragment's showCommonDialog, using the current activity, and keeps
 * it in commonDialog. No activity or model check is made before either step.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderDetailThirdFragment$5
implements BaseServerInterface {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$5(HotelOrderDetailThirdFragment fragment) {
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
        this.fragment.commonDialog = HotelOrderDetailThirdFragment.showCommonDialog(this.fragment, this.fragment.getActivity());
    }
}
