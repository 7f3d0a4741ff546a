/*
 * Request check for the owning sender that never blocks a request: checkValue returns true and
 * appends nothing.
 */
package ctrip.android.hotel.sender.order;

import ctrip.sender.Sender;

class HotelOrderDetailSender$25 implements Sender.CheckValueInterface {
    final HotelOrderDetailSender sender;

    HotelOrderDetailSender$25(HotelOrderDetailSender hotelOrderDetailSender) {
        this.sender = hotelOrderDetailSender;
    }

    public boolean checkValue(String str, StringBuilder stringBuilder) {
        return true;
    }
}
