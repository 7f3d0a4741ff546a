/*
 * Validation hook with no preconditions: checkValue accepts any input and never writes to the
 * message builder.
 */
package ctrip.android.hotel.sender.order;

import ctrip.sender.Sender;

class HotelOrderModifySender$11 implements Sender.CheckValueInterface {
    final HotelOrderModifySender sender;

    HotelOrderModifySender$11(HotelOrderModifySender hotelOrderModifySender) {
        this.sender = hotelOrderModifySender;
    }

    public boolean checkValue(String hotelOrderSubmitRequestJson, StringBuilder sb) {
        return true;
    }
}
