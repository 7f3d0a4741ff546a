/*
 * Receives the outcome of a service request. A failure shows the server's error text as a toast,
 * and a success hands control to the fragment's onServiceRequestSuccess. Unlike the delete and
 * room callbacks, it checks neither the activity nor the order model before acting.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderDetailThirdFragment$15
implements BaseServerInterface {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$15(HotelOrderDetailThirdFragment fragment) {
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
        this.fragment.onServiceRequestSuccess();
    }
}
