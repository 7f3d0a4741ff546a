/*
 * Receives the outcome of the delete-order request. On failure it runs the shared network-error
 * handling and toasts the server's error text. On success it tells ContinueBookingController that
 * the order was deleted, toasts the model's delete result message and closes the host activity.
 * Both paths do nothing when the fragment has no activity or no order model.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.widget.Toast;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderDetailThirdFragment$14
implements BaseServerInterface {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$14(HotelOrderDetailThirdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessCancel(String string, ResponseModel responseModel) {
    }

    @Override
    public void bussinessFail(String string, ResponseModel responseModel, boolean bl) {
        if (this.fragment.getActivity() != null && this.fragment.orderDetailModel != null) {
            HotelCommonUtil.handleNetworkError(responseModel, this.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
            // The literal 0 is Toast.LENGTH_SHORT, so the error shows briefly.
            Toast.makeText(this.fragment.getActivity(), responseModel.getErrorInfo(), 0).show();
        }
    }

    @Override
    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    @Override
    public void bussinessSuccess(String string, ResponseModel responseModel, boolean bl) {
        if (this.fragment.getActivity() != null && this.fragment.orderDetailModel != null) {
            ContinueBookingController.onOrderDeleted(this.fragment.getActivity());
            // The success text comes from orderDetailModel.deleteOrderResultMessage. The cast that
            // follows assumes the host activity is a HotelOrderDetailActivityV2.
            Toast.makeText(this.fragment.getActivity(), this.fragment.orderDetailModel.deleteOrderResultMessage, 0).show();
            ((HotelOrderDetailActivityV2)this.fragment.getActivity()).finishCurrentActivity();
        }
    }
}
