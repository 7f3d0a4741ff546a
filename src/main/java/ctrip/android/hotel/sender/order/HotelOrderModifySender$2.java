/*
 * Guards a request on the order ID captured at construction: only positive IDs pass, while zero or
 * negative ones append a message and return false.
 */
package ctrip.android.hotel.sender.order;

import ctrip.sender.Sender;

class HotelOrderModifySender$2 implements Sender.CheckValueInterface {
    final HotelOrderModifySender sender;
    final long orderId;

    HotelOrderModifySender$2(HotelOrderModifySender hotelOrderModifySender, long j) {
        this.sender = hotelOrderModifySender;
        this.orderId = j;
    }

    public boolean checkValue(String hotelOrderSubmitRequestJson, StringBuilder sb) {
        if (this.orderId > 0) {
            return true;
        }
        sb.append("orderId can't be <= 0!");
        return false;
    }
}
