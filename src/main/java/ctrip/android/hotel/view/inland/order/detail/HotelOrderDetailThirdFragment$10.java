/*
 * Receives the outcome of the room-detail request. Both outcomes record the result in the
 * fragment's serverStatus, which the room-detail button click in $9 reads to choose between
 * showing details, showing loading, or requesting again. pendingRoomDetail, set by that click,
 * tells this callback whether the user is waiting, and so whether the details or an error dialog
 * must appear.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderDetailThirdFragment$10
implements BaseServerInterface {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$10(HotelOrderDetailThirdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessCancel(String string, ResponseModel responseModel) {
    }

    @Override
    public void bussinessFail(String string, ResponseModel responseModel, boolean bl) {
        // Both outcomes do nothing when the fragment has lost its activity or has no order model,
        // because the steps below need its resources and views.
        if (this.fragment.getActivity() != null && this.fragment.orderDetailModel != null) {
            HotelOrderDetailThirdFragment.setServerStatus(this.fragment, HotelOrderDetailThirdFragment$ServerStatus.Failed);
            // The retry dialog appears only when the user asked for the details; a failure nobody
            // is waiting on only changes the status.
            if (this.fragment.pendingRoomDetail) {
                HotelCommonUtil.handleNetworkError(responseModel, this.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                this.fragment.showCustomDialog(CtripDialogType.EXCUTE, "ROOM_DETAIL_TAG", this.fragment.getResources().getString(2131300150), this.fragment.getString(R.string.hotel_please_retry_tip), responseModel.getErrorInfo(), "", true, true);
            }
        }
    }

    @Override
    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    @Override
    public void bussinessSuccess(String string, ResponseModel responseModel, boolean bl) {
        if (this.fragment.getActivity() != null && this.fragment.orderDetailModel != null) {
            HotelOrderDetailThirdFragment.setServerStatus(this.fragment, HotelOrderDetailThirdFragment$ServerStatus.Sucess);
            if (this.fragment.pendingRoomDetail) {
                this.fragment.showRoomDetail();
            }
            this.fragment.updateRoomView();
            // Clearing the flag after the details are shown stops a later success from opening
            // them unasked. The 9437185 message then reaches the handler in $1, which calls
            // onRoomInfoLoaded.
            this.fragment.pendingRoomDetail = false;
            this.fragment.handler.sendEmptyMessage(9437185);
        }
    }
}
