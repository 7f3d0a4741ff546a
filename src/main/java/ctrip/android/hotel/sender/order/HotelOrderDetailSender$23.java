/*
 * Request check that refuses to send unless the cache bean holds an order id above zero. For 0 or
 * a negative id it writes a reason into the builder and returns false.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.sender.Sender;

class HotelOrderDetailSender$23 implements Sender.CheckValueInterface {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;

    HotelOrderDetailSender$23(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
    }

    public boolean checkValue(String str, StringBuilder stringBuilder) {
        if (this.cacheBean.orderInfoViewModel.orderID > 0) {
            return true;
        }
        stringBuilder.append("orderID can't be orderID <= 0");
        return false;
    }
}
