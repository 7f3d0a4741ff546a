/*
 * Receives the outcome of the cancel request sent by submitCancelOrder. On success it closes the
 * fragment and then notifies the optional listener. On failure it records the error for the
 * loading layout and shows a single-button dialog tagged "cancel_fail_error". When that button is
 * pressed, the fragment's onSingleBtnClick closes it.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class OrderCancelServerListener implements BaseServerInterface {
    final HotelOrderCancelFragment fragment;

    OrderCancelServerListener(HotelOrderCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String requestCode, ResponseModel responseModel, boolean isLastCallBack) {
        fragment.dismissSelf();

        if (fragment.listener != null) {
            fragment.listener.onCancelSuccess();
        }
    }

    @Override
    public void bussinessStar(SenderResultModel starModel) {

    }

    @Override
    public void bussinessFail(String requestCode, ResponseModel responseModel, boolean isLastCallBack) {
        HotelUtils.setLoadingLayoutError(responseModel, fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
        // The error text comes from the response, with a fixed title. As a SINGLE dialog, the
        // button texts passed here are not applied by showDialog.
        fragment.showDialog(CtripDialogType.SINGLE, "cancel_fail_error", fragment.getString(R.string.sure), "", responseModel.getErrorInfo(), CtripBaseApplication.getInstance().getString(R.string.voice_error), true, true);
    }

    @Override
    public void bussinessCancel(String requestCode, ResponseModel responseModel) {
    }
}
