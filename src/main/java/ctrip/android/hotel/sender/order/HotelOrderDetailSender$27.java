/*
 * Request check tied to the owning sender that accepts every value: checkValue returns true and
 * writes no reason.
 */
package ctrip.android.hotel.sender.order;

import ctrip.sender.Sender;

class HotelOrderDetailSender$27 implements Sender.CheckValueInterface {
    final HotelOrderDetailSender sender;

    HotelOrderDetailSender$27(HotelOrderDetailSender hotelOrderDetailSender) {
        this.sender = hotelOrderDetailSender;
    }

    public boolean checkValue(String str, StringBuilder stringBuilder) {
        return true;
    }
}
