/*
 * Validates the cached order-change state before a request is sent. checkValue reads only the
 * shared cache bean and ignores the request text. On failure it appends one reason to the supplied
 * builder and returns false. Checks run in a fixed order (stay dates, then selected room, then
 * original order), so the first failing rule decides the message.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.sender.Sender;

class HotelOrderModifySender$1 implements Sender.CheckValueInterface {
    final HotelOrderModifySender sender;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$1(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
    }

    public boolean checkValue(String hotelOrderSubmitRequestJson, StringBuilder sb) {
        HotelOrderModifyCacheBean hotelOrderModifyCacheBean = this.cacheBean;
        // Both dates must be non-null and exactly eight characters long, so a seven-character
        // check-in date fails here before the room is looked at.
        if (hotelOrderModifyCacheBean.checkInDate == null || hotelOrderModifyCacheBean.checkOutDate == null || hotelOrderModifyCacheBean.checkInDate.length() != 8 || this.cacheBean.checkOutDate.length() != 8) {
            sb.append("checkInDate and checkOutDate is not correct!");
            return false;
        }
        HotelOrderModifyCacheBean hotelOrderModifyCacheBean2 = this.cacheBean;
        if (hotelOrderModifyCacheBean2.selectRoomModel == null || hotelOrderModifyCacheBean2.selectRoomModel.roomBasicInfo == null) {
            sb.append("selectRoomModel can not empty or null!");
            return false;
        } else if (this.cacheBean.originalOrderInfo != null) {
            return true;
        } else {
            sb.append("originalOrderInfo can not empty or null!");
            return false;
        }
    }
}
