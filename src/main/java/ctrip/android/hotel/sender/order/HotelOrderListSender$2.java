/*
 * Value check that fails with a message when the list cache bean or its last successful request is
 * null, and passes otherwise.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.viewmodel.order.HotelOrderListCacheBean;
import ctrip.sender.Sender;

class HotelOrderListSender$2 implements Sender.CheckValueInterface {
    final HotelOrderListSender outerSender;
    final HotelOrderListCacheBean cacheBean;

    HotelOrderListSender$2(HotelOrderListSender sender, HotelOrderListCacheBean hotelorderlistcachebean) {
        this.outerSender = sender;
        this.cacheBean = hotelorderlistcachebean;
    }

    public boolean checkValue(String s, StringBuilder stringbuilder) {
        // The null test on cacheBean comes first, so a null bean reports the same message instead
        // of throwing.
        if (cacheBean == null
                || (cacheBean != null && cacheBean.lastSuccessRequest == null)) {
            stringbuilder.append("lastSuccessHotelOrderSearchRequest can't be null!");
            return false;
        } else {
            return true;
        }
    }
}
