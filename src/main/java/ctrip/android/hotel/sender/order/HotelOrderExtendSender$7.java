/*
 * Value check that accepts every input, returning true and never writing to the message builder.
 */
package ctrip.android.hotel.sender.order;

import ctrip.sender.Sender;

class HotelOrderExtendSender$7 implements Sender.CheckValueInterface {
    final HotelOrderExtendSender outerSender;

    HotelOrderExtendSender$7(HotelOrderExtendSender sender) {
        this.outerSender = sender;
    }

    public boolean checkValue(String s, StringBuilder stringbuilder) {
        return true;
    }
}
