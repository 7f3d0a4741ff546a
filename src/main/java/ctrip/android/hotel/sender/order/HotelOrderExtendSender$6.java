/*
 * Callback for an order-create request that stores the outcome in the cache bean. A result code of
 * 2 marks a blacklist case and keeps the response's blacklist entries. Any other code refreshes
 * the order status by order ID and check-out date, fills the result view model with the response
 * and the used coupon amount, and sets payment info. Failure changes nothing and returns false.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderCreateResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderResultViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderExtendSender$6 extends SenderCallBack {
    final HotelOrderExtendSender outerSender;
    final HotelOrderExtendCacheBean cacheBean;

    HotelOrderExtendSender$6(HotelOrderExtendSender sender, HotelOrderExtendCacheBean hotelordercachebean) {
        this.outerSender = sender;
        this.cacheBean = hotelordercachebean;
    }

    @Override
    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask sendertask, int i) {
        BusinessResponseEntity businessresponseentity = sendertask.getResponseEntityArr()[i];
        // The cast assumes an order-create response, and any other bean type throws
        // ClassCastException.
        HotelOrderCreateResponse hotelordercreateresponse = (HotelOrderCreateResponse) businessresponseentity.getResponseBean();
        // Reset first, so a blacklist result from an earlier call does not linger when this
        // response is not code 2.
        cacheBean.hasBlackInfo = false;
        if (hotelordercreateresponse.resultCode == 2) {
            cacheBean.hasBlackInfo = true;
            cacheBean.hotelBlackInfoList = hotelordercreateresponse.hotelBlackInfoList;
        } else {
            HotelOrderBusinessSender.refreshOrderStatus(hotelordercreateresponse.orderId, cacheBean.checkOutDate);
            // The result and payment models are created only when missing, so the setters below
            // have a target, and existing instances are reused.
            if (cacheBean.orderResultViewModel == null)
                cacheBean.orderResultViewModel = new HotelOrderResultViewModel();
            cacheBean.orderResultViewModel.setResultInfo(hotelordercreateresponse, cacheBean.usedCouponAmount);
            if (cacheBean.paymentInfoModel == null)
                cacheBean.paymentInfoModel = new HotelPaymentInfoViewModel();
            cacheBean.setHotelPaymentInfo(hotelordercreateresponse);
        }
        return true;
    }
}
