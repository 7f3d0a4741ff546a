/*
 * Checks the cache bean before a request is sent: both dates must be non-null strings of exactly 8
 * characters, the selected room model and its basic info must exist, and originalOrderInfo must be
 * set. At the first failed rule it appends a message to sb and returns false; the str argument is
 * never read.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.sender.Sender;

class HotelOrderModifySender$6 implements Sender.CheckValueInterface {
    final HotelOrderModifySender sender;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$6(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
    }

    public boolean checkValue(String str, StringBuilder sb) {
        // Dates are tested first, so a bad date reports only the date message even when the room
        // model is also missing.
        if (this.cacheBean.checkInDate != null && this.cacheBean.checkOutDate != null && this.cacheBean.checkInDate.length() == 8 && this.cacheBean.checkOutDate.length() == 8) {
            if (this.cacheBean.selectRoomModel == null || this.cacheBean.selectRoomModel.roomBasicInfo == null) {
                sb.append("selectRoomModel can not empty or null!");
                return false;
            } else if (this.cacheBean.originalOrderInfo != null) {
                return true;
            } else {
                sb.append("originalOrderInfo can not empty or null!");
                return false;
            }
        }
        sb.append("checkInDate and checkOutDate is not correct!");
        return false;
    }
}
