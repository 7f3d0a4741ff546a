/*
 * Validates the order cache bean through the message builder, and the check passes only when the
 * builder is still empty afterwards.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.sender.Sender;

class HotelOrderExtendSender$5 implements Sender.CheckValueInterface {
    final HotelOrderExtendSender outerSender;
    final HotelOrderExtendCacheBean cacheBean;
    HotelOrderExtendSender$5(HotelOrderExtendSender sender, HotelOrderExtendCacheBean hotelordercachebean)
    {
        this.outerSender = sender;
        this.cacheBean = hotelordercachebean;
    }

    public boolean checkValue(String s, StringBuilder stringbuilder)
    {
        // When either date is null, the room checks are skipped and only the date message is
        // reported.
        if(this.cacheBean.checkInDate != null && this.cacheBean.checkOutDate != null)
        {
            if(this.cacheBean.roomQuantity <= 0)
                stringbuilder.append("cacheBean.roomQuantity can't be 0!");
            if(this.cacheBean.auditRoomList == null || this.cacheBean.auditRoomList.size() <= 0)
                stringbuilder.append("cacheBean.auditRoomList can't be Empty!");
        } else
        {
            stringbuilder.append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
        }
        // The result depends on the builder's whole length, so any text already in it before the
        // call also makes the check fail.
        return stringbuilder.length() <= 0;
    }
}
