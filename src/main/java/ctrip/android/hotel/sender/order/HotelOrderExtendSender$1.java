/*
 * Validates a hotel order extension cache bean's dates before a booking-check request is sent,
 * implementing Sender.CheckValueInterface so the sender framework can call checkValue and read any
 * failure text it appends.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.sender.Sender;

class HotelOrderExtendSender$1 implements Sender.CheckValueInterface
{
    final HotelOrderExtendCacheBean hotelOrderCacheBean;
    final HotelOrderExtendSender sender;
    
    HotelOrderExtendSender$1(final HotelOrderExtendSender sender, final HotelOrderExtendCacheBean hotelOrderCacheBean) {
        this.sender = sender;
        this.hotelOrderCacheBean = hotelOrderCacheBean;
    }
    
    @Override
    public boolean checkValue(final String s, final StringBuilder sb) {
        boolean valid;
        // Passes only when both dates are non-null and exactly eight characters long; otherwise
        // the reason is appended to sb and false is returned.
        if (this.hotelOrderCacheBean.checkInDate != null && this.hotelOrderCacheBean.checkOutDate != null
                && this.hotelOrderCacheBean.checkInDate.length() == 8
                && this.hotelOrderCacheBean.checkOutDate.length() == 8) {
            valid = true;
        }
        else {
            sb.append("checkInDate and checkOutDate is not correct!");
            valid = false;
        }
        return valid;
    }
}
