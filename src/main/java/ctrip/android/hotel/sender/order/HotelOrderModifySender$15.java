/*
 * Handles the order-creation response for a modified order. The shared base handler first updates
 * the cache bean. Unless that leaves hasBlackInfo set, isCompletePay is then taken from the 2 bit
 * of orderOperateType. A failure leaves the bean untouched.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderCreateResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderModifySender$15 extends SenderCallBack {
    final HotelOrderModifySender sender;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$15(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        HotelOrderCreateResponse hotelOrderCreateResponse = (HotelOrderCreateResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        HotelOrderSenderProtcol.handleBaseHotelOrderResponse(hotelOrderCreateResponse, this.cacheBean);
        if (!this.cacheBean.hasBlackInfo) {
            // An orderOperateType of 3 or 2 has the 2 bit set and gives true; 1 or 0 gives false.
            this.cacheBean.isCompletePay = (hotelOrderCreateResponse.orderOperateType & 2) == 2;
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
