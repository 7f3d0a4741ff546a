/*
 * Pre-send check that accepts every request. It never appends to the builder and never returns
 * false.
 */
package ctrip.android.hotel.sender.order;

import ctrip.sender.Sender;

class HotelOrderDetailSender$5 implements Sender.CheckValueInterface {
    final /* synthetic */ HotelOrderDetailSender this$0;

    HotelOrderDetailSender$5(HotelOrderDetailSender hotelOrderDetailSender) {
        this.this$0 = hotelOrderDetailSender;
    }

    public boolean checkValue(String contrastValue, StringBuilder validVal) {
        return true;
    }
}
