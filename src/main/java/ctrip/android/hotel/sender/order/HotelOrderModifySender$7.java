/*
 * Handles a successful booking-check response. It first picks the matching invoice type, then sets
 * the room count and hands the response to the sender's pushDataToCacheBeanFromResponse with true
 * as the last argument.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelBookCheckResponse;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.Iterator;

class HotelOrderModifySender$7 extends SenderCallBack {
    final HotelOrderModifySender sender;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$7(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        HotelBookCheckResponse hotelBookCheckResponse = (HotelBookCheckResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        // Matching runs only when an invoice is needed; it takes the first non-null type whose
        // invoiceRemark equals invoicebody ignoring case, and keeps the earlier selection when
        // none matches.
        if (this.cacheBean.invoiceModel != null && this.cacheBean.invoiceModel.needInvoice) {
            Iterator<HotelInvoiceTypeModel> it = hotelBookCheckResponse.invoiceTypeList.iterator();
            while (true) {
                if (it.hasNext()) {
                    HotelInvoiceTypeModel next = it.next();
                    if (next != null && next.invoiceRemark.equalsIgnoreCase(this.cacheBean.invoiceModel.invoicebody)) {
                        this.cacheBean.selectInvoicebody = next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Overwrites the quantity taken from the order detail with the check response's count
        // before the bulk copy runs.
        this.cacheBean.roomQuantity = hotelBookCheckResponse.roomCount;
        this.sender.pushDataToCacheBeanFromResponse(this.cacheBean, hotelBookCheckResponse, true);
        return true;
    }

    /**
     * Failure is reported as false and the cache bean is not changed.
     */
    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
