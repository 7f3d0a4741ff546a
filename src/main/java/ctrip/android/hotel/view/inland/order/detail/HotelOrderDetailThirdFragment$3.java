/*
 * Receives the reply to an invoice submission. A failure toasts the server's error text and leaves
 * the invoice form open. A success first refreshes the invoice section of the order detail and
 * only then removes the form fragment tagged HOTEL_INVOICE_FRAG.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderDetailThirdFragment$3
implements BaseServerInterface {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$3(HotelOrderDetailThirdFragment fragment) {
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
        this.fragment.refreshInvoiceInfo();
        HotelOrderDetailThirdFragment.removeFragmentByTag(this.fragment, "HOTEL_INVOICE_FRAG");
    }
}
