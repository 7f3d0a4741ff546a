/*
 * Checks the cache bean before a room-related request. Stay dates must be non-empty, a room must
 * be selected, and original order info must exist. The first rule that fails appends its message
 * and returns false. Dates need only be non-empty here, and the selected room's basic info is not
 * inspected.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

class HotelOrderModifySender$12 implements Sender.CheckValueInterface {
    final HotelOrderModifySender sender;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$12(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
    }

    public boolean checkValue(String hotelOrderSubmitRequestJson, StringBuilder sb) {
        if (StringUtil.emptyOrNull(this.cacheBean.checkInDate) || StringUtil.emptyOrNull(this.cacheBean.checkOutDate)) {
            sb.append("checkInDate or checkOutDate can't be emptyOrNull");
            return false;
        } else if (this.cacheBean.selectRoomModel == null) {
            sb.append("selectRoomModel can't be null");
            return false;
        } else if (this.cacheBean.originalOrderInfo != null) {
            return true;
        } else {
            sb.append("originalOrderInfo can not empty or null!");
            return false;
        }
    }
}
