/*
 * Handles the hotel-info-correction options reply. With result 200 the option list replaces
 * mInfoCorrectItemList in the cache bean. Success is reported even when the result is not 200; in
 * that case the previous list stays, and only a call failure returns false.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelInfoCorrectResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$26 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;

    HotelOrderDetailSender$26(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        super();
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        HotelInfoCorrectResponse hotelInfoCorrectResponse = (HotelInfoCorrectResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        if (200 == hotelInfoCorrectResponse.result) {
            this.cacheBean.mInfoCorrectItemList = hotelInfoCorrectResponse.hotelInfoCorrectOptionList;
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
