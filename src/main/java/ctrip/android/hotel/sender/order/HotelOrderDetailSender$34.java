/*
 * Pre-send check that the cache bean's order ID is positive. If it is not, it writes a reason into
 * the builder and returns false.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.sender.Sender;

class HotelOrderDetailSender$34 implements Sender.CheckValueInterface {
    final /* synthetic */ HotelOrderDetailCacheBean val$cacheBean;
    final /* synthetic */ HotelOrderDetailSender this$0;

    HotelOrderDetailSender$34(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        this.this$0 = hotelOrderDetailSender;
        this.val$cacheBean = hotelOrderDetailCacheBean;
    }

    public boolean checkValue(String contrastValue, StringBuilder validVal) {
        // The ID is read at check time through orderInfoViewModel, so that model must be non-null.
        // For example, orderID -5 gives false with the message appended, and 42 gives true.
        if (this.val$cacheBean.orderInfoViewModel.orderID <= 0) {
            validVal.append("orderID can't be <= 0!");
            return false;
        }
        return true;
    }
}
