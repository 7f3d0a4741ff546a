/*
 * Sender callback that reports every success as handled and every failure as not handled. It reads
 * no response and changes no state.
 */
package ctrip.android.hotel.sender.order;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$33 extends SenderCallBack {
    final /* synthetic */ HotelOrderDetailSender this$0;

    HotelOrderDetailSender$33(HotelOrderDetailSender hotelOrderDetailSender) {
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
