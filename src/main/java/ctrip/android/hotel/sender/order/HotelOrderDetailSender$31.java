/*
 * Handles the overseas hotel order-info load reply by resetting the cache bean's confirmationOrder
 * and filling it from the response. Every reply reaching senderSuccess reports success; senderFail
 * returns false without touching the bean.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.OutlandHotelOrderInfoLoadResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$31 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;

    HotelOrderDetailSender$31(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        super();
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        OutlandHotelOrderInfoLoadResponse outlandHotelOrderInfoLoadResponse = (OutlandHotelOrderInfoLoadResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        // The same confirmationOrder object is reused. It is cleaned before setConfirmationInfo
        // writes the new response into it.
        this.cacheBean.confirmationOrder.clean();
        this.cacheBean.confirmationOrder.setConfirmationInfo(outlandHotelOrderInfoLoadResponse);
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
