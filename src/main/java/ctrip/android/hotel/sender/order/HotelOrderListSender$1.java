/*
 * Value check that always passes, returning true without writing any message to the builder.
 */
package ctrip.android.hotel.sender.order;

import ctrip.sender.Sender;

class HotelOrderListSender$1 implements Sender.CheckValueInterface {
    final HotelOrderListSender outerSender;

    HotelOrderListSender$1(HotelOrderListSender sender) {
        this.outerSender = sender;
    }

    public boolean checkValue(String s, StringBuilder stringbuilder) {
        return true;
    }
}
