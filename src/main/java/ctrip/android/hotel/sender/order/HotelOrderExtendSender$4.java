/*
 * Callback for a book-check request. On success it hands the response at the task's index to the
 * outer sender, which copies it into the cache bean. On failure it switches off the bean's
 * cash-to-prepay button flag.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelBookCheckResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderExtendSender$4 extends SenderCallBack {
    final HotelOrderExtendSender outerSender;
    final HotelOrderExtendCacheBean cacheBean;

    HotelOrderExtendSender$4(HotelOrderExtendSender sender, HotelOrderExtendCacheBean hotelOrderExtendCacheBean) {
        this.outerSender = sender;
        this.cacheBean = hotelOrderExtendCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask sendertask, int i) {
        BusinessResponseEntity businessresponseentity = sendertask.getResponseEntityArr()[i];
        // The instanceof test skips the copy when the response bean is null or of another type,
        // but the method still returns true in that case.
        if (businessresponseentity.getResponseBean() instanceof HotelBookCheckResponse) {
            HotelBookCheckResponse hotelbookcheckresponse = (HotelBookCheckResponse) businessresponseentity.getResponseBean();
            outerSender.pushDataToCacheBeanFromResponse(cacheBean, hotelbookcheckresponse, false);
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask sendertask, int i) {
        cacheBean.cashToPrepayButtonOn = false;
        return false;
    }
}
