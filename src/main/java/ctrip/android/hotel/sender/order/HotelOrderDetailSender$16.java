/*
 * Request check tied to the owning sender that approves every request: checkValue returns true and
 * writes nothing.
 */
package ctrip.android.hotel.sender.order;

import ctrip.sender.Sender;

class HotelOrderDetailSender$16 implements Sender.CheckValueInterface {
    final HotelOrderDetailSender sender;

    HotelOrderDetailSender$16(HotelOrderDetailSender hotelOrderDetailSender) {
        this.sender = hotelOrderDetailSender;
    }

    public boolean checkValue(String str, StringBuilder stringBuilder) {
        return true;
    }
}
