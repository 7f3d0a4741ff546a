/*
 * Request check for the owning sender that never rejects: checkValue returns true and appends no
 * reason to the builder.
 */
package ctrip.android.hotel.sender.order;

import ctrip.sender.Sender;

class HotelOrderDetailSender$14 implements Sender.CheckValueInterface {
    final HotelOrderDetailSender sender;

    HotelOrderDetailSender$14(HotelOrderDetailSender hotelOrderDetailSender) {
        this.sender = hotelOrderDetailSender;
    }

    public boolean checkValue(String str, StringBuilder stringBuilder) {
        return true;
    }
}
