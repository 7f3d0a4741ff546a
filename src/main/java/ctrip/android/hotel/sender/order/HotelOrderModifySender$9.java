/*
 * Checks the cache bean before sending and reports a separate message for each failed rule, in
 * order: check-in date, check-out date, selected room model with basic info, then
 * originalOrderInfo. Both dates must be non-empty and exactly 8 characters long. Only the first
 * failure is appended to sb, and the str argument is ignored.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

class HotelOrderModifySender$9 implements Sender.CheckValueInterface {
    final HotelOrderModifySender sender;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$9(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
    }

    public boolean checkValue(String str, StringBuilder sb) {
        // Empty and wrong-length dates share one message; e.g. a 10-character string fails the
        // length test and reports the same text as a null date.
        if (StringUtil.emptyOrNull(this.cacheBean.checkInDate) || this.cacheBean.checkInDate.length() != 8) {
            sb.append("checkInDate can't be emptyOrNull");
            return false;
        } else if (StringUtil.emptyOrNull(this.cacheBean.checkOutDate) || this.cacheBean.checkOutDate.length() != 8) {
            sb.append("checkOutDate can't be emptyOrNull");
            return false;
        } else if (this.cacheBean.selectRoomModel == null || this.cacheBean.selectRoomModel.roomBasicInfo == null) {
            sb.append("selectRoomModel can't be empty or null");
            return false;
        } else if (this.cacheBean.originalOrderInfo != null) {
            return true;
        } else {
            sb.append("originalOrderInfo can not empty or null!");
            return false;
        }
    }
}
