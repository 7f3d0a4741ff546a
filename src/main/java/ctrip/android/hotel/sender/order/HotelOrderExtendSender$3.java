/*
 * Checks a hotel order extension cache bean's check-in and check-out dates before a request is
 * sent, reporting the first problem through the StringBuilder that the sender framework supplies.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

class HotelOrderExtendSender$3 implements Sender.CheckValueInterface
{
    final HotelOrderExtendCacheBean hotelOrderCacheBean;
    final HotelOrderExtendSender sender;
    
    HotelOrderExtendSender$3(final HotelOrderExtendSender sender, final HotelOrderExtendCacheBean hotelOrderCacheBean) {
        this.sender = sender;
        this.hotelOrderCacheBean = hotelOrderCacheBean;
    }
    
    @Override
    public boolean checkValue(final String s, final StringBuilder sb) {
        boolean valid = false;
        // Check-in is tested first, so when both dates are bad only the check-in message is
        // appended. A date passes only if it is non-empty and exactly eight characters.
        if (StringUtil.emptyOrNull(this.hotelOrderCacheBean.checkInDate) || this.hotelOrderCacheBean.checkInDate.length() != 8) {
            sb.append("checkInDate can't be emptyOrNull");
        }
        else if (StringUtil.emptyOrNull(this.hotelOrderCacheBean.checkOutDate) || this.hotelOrderCacheBean.checkOutDate.length() != 8) {
            sb.append("checkOutDate can't be emptyOrNull");
        }
        else {
            valid = true;
        }
        return valid;
    }
}
