/*
 * Handles the continue-payment info reply. On result 200 it pushes the response, together with the
 * bean's payContext, into continuePaymentInfo and reports success. Any other result stores the
 * server message in continuePaymentInfo.mResultMessage and reports failure; both paths need
 * continuePaymentInfo to exist already.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelContinuePaymentInfoSearchResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$13 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;

    HotelOrderDetailSender$13(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        super();
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        boolean z = false;
        HotelContinuePaymentInfoSearchResponse hotelContinuePaymentInfoSearchResponse = (HotelContinuePaymentInfoSearchResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        if (hotelContinuePaymentInfoSearchResponse.result == 200) {
            this.cacheBean.continuePaymentInfo.pushContinuePaymentInfoModelData(hotelContinuePaymentInfoSearchResponse, this.cacheBean.payContext);
            z = true;
        } else {
            // The message goes into continuePaymentInfo rather than the bean's warningMsg, unlike
            // the payment-info reply handler.
            this.cacheBean.continuePaymentInfo.mResultMessage = hotelContinuePaymentInfoSearchResponse.resultMessage;
        }
        return z;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
