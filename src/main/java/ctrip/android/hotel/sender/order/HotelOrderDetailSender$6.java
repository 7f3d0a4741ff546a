/*
 * Sender callback that returns true on every success and false on every failure. It does not read
 * the task or the response index and changes no state.
 */
package ctrip.android.hotel.sender.order;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$6 extends SenderCallBack {
    final /* synthetic */ HotelOrderDetailSender this$0;

    HotelOrderDetailSender$6(HotelOrderDetailSender hotelOrderDetailSender) {
        this.this$0 = hotelOrderDetailSender;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int responseIndex) {
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int responseIndex) {
        return false;
    }
}
