/*
 * Validation hook with no conditions on its request: checkValue returns true for any input and
 * appends nothing to the message builder.
 */
package ctrip.android.hotel.sender.order;

import ctrip.sender.Sender;

class HotelOrderModifySender$4 implements Sender.CheckValueInterface {
    final HotelOrderModifySender sender;

    HotelOrderModifySender$4(HotelOrderModifySender hotelOrderModifySender) {
        this.sender = hotelOrderModifySender;
    }

    public boolean checkValue(String hotelOrderSubmitRequestJson, StringBuilder sb) {
        return true;
    }
}
