/*
 * Handles the add-invoice query reply. With result 200 the response is pushed into the cache
 * bean's addInvoiceInfoModel and success is reported. Any other result returns false without
 * storing a message, so the bean keeps its previous invoice data and gets no warning text.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.InvoiceAddResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$15 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;

    HotelOrderDetailSender$15(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        super();
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        boolean z = false;
        InvoiceAddResponse invoiceAddResponse = (InvoiceAddResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        // Only result 200 updates addInvoiceInfoModel.
        if (200 == invoiceAddResponse.result) {
            this.cacheBean.addInvoiceInfoModel.pushAddInvoiceInfoModelData(invoiceAddResponse);
            z = true;
        }
        return z;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
