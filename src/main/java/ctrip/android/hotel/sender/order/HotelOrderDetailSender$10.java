/*
 * Handles the payment-info query reply for an order detail. On result 200 it converts the response
 * into the cache bean's payInfoModel and reports success. Any other result keeps the server's
 * resultMessage in warningMsg and reports failure, so the caller can show that text.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelPaymentInfoSearchResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$10 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;

    HotelOrderDetailSender$10(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        super();
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        boolean z = false;
        HotelPaymentInfoSearchResponse hotelPaymentInfoSearchResponse = (HotelPaymentInfoSearchResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        // Only result 200 counts as success; every other code returns false.
        if (hotelPaymentInfoSearchResponse.result == 200) {
            // The conversion reads hotelDataType and orderInfoViewModel.hotelName from the cache
            // bean, so orderInfoViewModel must be non-null when this reply arrives.
            this.cacheBean.payInfoModel = HotelOrderBusinessSender.toPayOrderInfoModel(hotelPaymentInfoSearchResponse, this.cacheBean.hotelDataType, this.cacheBean.orderInfoViewModel.hotelName);
            z = true;
        } else {
            this.cacheBean.warningMsg = hotelPaymentInfoSearchResponse.resultMessage;
        }
        return z;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
