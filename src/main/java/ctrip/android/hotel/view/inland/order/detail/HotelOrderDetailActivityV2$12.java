/*
 * Refund callback given to the payment widget; onRefundCallback is empty, so a refund callback
 * leaves this screen unchanged.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.pay.bus.widget.IOnReundCallback;

class HotelOrderDetailActivityV2$12 implements IOnReundCallback {

    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$12(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }
    public void onRefundCallback() {
    }
}
