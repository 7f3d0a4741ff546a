/*
 * Handles the delete-order reply by storing the server's resultMessage in
 * deleteOrderResultMessage. Every reply that reaches senderSuccess reports success. The result
 * code is not checked, so that message is the only outcome the cache bean gets, and a failed call
 * writes nothing.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderActionResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$2 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;

    HotelOrderDetailSender$2(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        super();
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        this.cacheBean.deleteOrderResultMessage = ((HotelOrderActionResponse) senderTask.getResponseEntityArr()[i].getResponseBean()).resultMessage;
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
