/*
 * Callback for a booking-check request. On success it copies the reply's coupon amount into the
 * shared cache bean, then hands the reply to the sender's pushDataToCacheBeanFromResponse with
 * audit-room refresh on, so the bean is rebuilt from the server data.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelBookCheckResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderExtendSender$2 extends SenderCallBack
{
    final HotelOrderExtendCacheBean hotelOrderCacheBean;
    final HotelOrderExtendSender sender;
    
    HotelOrderExtendSender$2(final HotelOrderExtendSender sender, final HotelOrderExtendCacheBean hotelOrderCacheBean) {
        this.sender = sender;
        this.hotelOrderCacheBean = hotelOrderCacheBean;
    }
    
    @Override
    public boolean senderFail(final SenderTask senderTask, final int index) {
        // A failure leaves the cache bean untouched and returns false.
        return false;
    }
    
    @Override
    public boolean senderSuccess(final SenderTask senderTask, final int index) {
        final BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[index];
        // A response bean of any other type is ignored, yet the method still returns true.
        if (businessResponseEntity.getResponseBean() instanceof HotelBookCheckResponse) {
            final HotelBookCheckResponse hotelBookCheckResponse = (HotelBookCheckResponse)businessResponseEntity.getResponseBean();
            this.hotelOrderCacheBean.couponAmount = hotelBookCheckResponse.couponAmount;
            this.sender.pushDataToCacheBeanFromResponse(this.hotelOrderCacheBean, hotelBookCheckResponse, true);
        }
        return true;
    }
}
