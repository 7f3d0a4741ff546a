/*
 * Handles the order-detail query reply. The owning sender copies the response into the cache bean,
 * and for overseas hotels a car image link and a car page link are added. Every reply that reaches
 * senderSuccess reports success; senderFail reports failure and leaves the cache bean untouched.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean$HotelDataType;
import ctrip.base.core.util.DroidUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;

class HotelOrderDetailSender$12 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;
    final String orderId;

    HotelOrderDetailSender$12(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean, String str) {
        super();
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
        this.orderId = str;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        HotelOrderDetailSearchResponse hotelOrderDetailSearchResponse = (HotelOrderDetailSearchResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        // The overseas check below reads hotelDataType after this call, so any value this call
        // writes there is the one tested.
        this.sender.pushDataToCacheBeanFromResponse(hotelOrderDetailSearchResponse, this.cacheBean);
        if (HotelOrderDetailCacheBean$HotelDataType.OverseasHotel == this.cacheBean.hotelDataType) {
            // DroidUtil.isTablet() chooses between two image links, and both get the current date
            // from DateUtil appended as the d query parameter.
            if (DroidUtil.isTablet()) {
                this.cacheBean.carImgLink = "http://images.travel-cdn.example/dj/201412/zc/hwtjpad.jpg?d=" + DateUtil.getCurrentDate();
            } else {
                this.cacheBean.carImgLink = "http://images.travel-cdn.example/dj/201412/zc/hwtj.jpg?d=" + DateUtil.getCurrentDate();
            }
            // The order id passed to the constructor is appended as the oid parameter, so the page
            // link differs per order.
            this.cacheBean.carUrl = "http://pages.travel-app.example/commerce/promote/car/app/hwtj/index.html?disable_webview_cache_key=1&oid=" + this.orderId;
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
