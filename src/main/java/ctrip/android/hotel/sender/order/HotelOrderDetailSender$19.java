/*
 * Handles the order-and-UID check reply by setting orderDetailStatus on the cache bean. On success
 * a resultCode of 0 marks the order detail Normal. On failure a resultCode of 1 marks it MisMatch
 * and keeps the server message in warningMsg.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderAndUIDCheckResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean$HotelOrderDetailStatus;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$19 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;

    HotelOrderDetailSender$19(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        super();
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        // Success is reported for every reply; a resultCode other than 0 leaves orderDetailStatus
        // unchanged.
        if (((HotelOrderAndUIDCheckResponse) senderTask.getResponseEntityArr()[i].getResponseBean()).resultCode == 0) {
            this.cacheBean.orderDetailStatus = HotelOrderDetailCacheBean$HotelOrderDetailStatus.Normal;
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        // On failure the response bean is still read; only resultCode 1 changes status and
        // message, and false is returned in every case.
        HotelOrderAndUIDCheckResponse hotelOrderAndUIDCheckResponse = (HotelOrderAndUIDCheckResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        if (hotelOrderAndUIDCheckResponse.resultCode == 1) {
            this.cacheBean.orderDetailStatus = HotelOrderDetailCacheBean$HotelOrderDetailStatus.MisMatch;
            this.cacheBean.warningMsg = hotelOrderAndUIDCheckResponse.resultMessage;
        }
        return false;
    }
}
