/*
 * On success, takes the response bean at the given index and casts it to
 * RecommendProductForBUSearchResponse. It converts the bean with
 * HotelOrderBusinessSender.getRecommendProductList and stores the result in the cache bean's
 * recommendProductList. On failure it returns false and leaves that list unchanged.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.RecommendProductForBUSearchResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$4 extends SenderCallBack {
    final /* synthetic */ HotelOrderDetailCacheBean val$cacheBean;
    final /* synthetic */ HotelOrderDetailSender this$0;

    HotelOrderDetailSender$4(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        this.this$0 = hotelOrderDetailSender;
        this.val$cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int responseIndex) {
        // The cast throws ClassCastException if the bean is of another type. The field is
        // replaced, not merged, so any earlier list is dropped.
        this.val$cacheBean.recommendProductList = HotelOrderBusinessSender.getRecommendProductList((RecommendProductForBUSearchResponse) senderTask.getResponseEntityArr()[responseIndex].getResponseBean());
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int responseIndex) {
        return false;
    }
}
