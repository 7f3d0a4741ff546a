/*
 * Request check for the owning sender that accepts all input: checkValue returns true without
 * touching the builder.
 */
package ctrip.android.hotel.sender.order;

import ctrip.sender.Sender;

class HotelOrderDetailSender$20 implements Sender.CheckValueInterface {
    final HotelOrderDetailSender sender;

    HotelOrderDetailSender$20(HotelOrderDetailSender hotelOrderDetailSender) {
        this.sender = hotelOrderDetailSender;
    }

    public boolean checkValue(String str, StringBuilder stringBuilder) {
        return true;
    }
}
