/*
 * Validates the cache bean before the order-change submission. Dates, selected room, its basic
 * info and the price list are checked first; the first gap appends one message and returns false.
 * Once those pass, passengers, room quantity and contact phone are all checked, and each failure
 * appends its own message. The result is true only when the builder is still empty.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

class HotelOrderModifySender$14 implements Sender.CheckValueInterface {
    final HotelOrderModifySender sender;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$14(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
    }

    public boolean checkValue(String hotelOrderSubmitRequestJson, StringBuilder sb) {
        if (this.cacheBean.checkInDate == null || this.cacheBean.checkOutDate == null) {
            sb.append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
        } else if (this.cacheBean.selectRoomModel == null) {
            sb.append("cacheBean.selectRoomModel can't be null!");
        } else if (this.cacheBean.selectRoomModel.roomBasicInfo == null) {
            sb.append("cacheBean.selectRoomModel.roomBasicInfo can't be null!");
        } else if (this.cacheBean.roomPriceList == null || this.cacheBean.roomPriceList.size() <= 0) {
            sb.append("cacheBean.roomPriceList can't be null!");
        } else {
            if (this.cacheBean.selectPassenges == null || this.cacheBean.selectPassenges.size() <= 0) {
                sb.append("cacheBean.selectPassenges can't be Empty!");
            }
            if (this.cacheBean.roomQuantity <= 0) {
                sb.append("cacheBean.roomQuantity can't be 0!");
            }
            if (StringUtil.emptyOrNull(this.cacheBean.contactPhone)) {
                sb.append("contactName or contactPhone can't be Empty!");
            }
            // The builder's length decides the result, so any text the caller put in it beforehand
            // also makes the check fail.
            if (sb.length() <= 0) {
                return true;
            }
            return false;
        }
        return false;
    }
}
