/*
 * Callback for a request whose reply is not read. senderSuccess reports success and senderFail
 * reports failure, and it keeps no state besides the owning sender.
 */
package ctrip.android.hotel.sender.order;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$28 extends SenderCallBack {
    final HotelOrderDetailSender sender;

    HotelOrderDetailSender$28(HotelOrderDetailSender hotelOrderDetailSender) {
        super();
        this.sender = hotelOrderDetailSender;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
