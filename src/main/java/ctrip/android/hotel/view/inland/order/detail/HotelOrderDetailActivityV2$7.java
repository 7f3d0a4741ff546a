/*
 * Click handler that logs the o_orderdetail action with the order cache, then asks the activity to
 * refresh the order status.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import ctrip.android.hotel.view.util.HotelActionLogUtil;

class HotelOrderDetailActivityV2$7 implements android.view.View.OnClickListener {

    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$7(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Logging comes first, so the click is recorded before the refresh starts.
        HotelActionLogUtil.logAction("o_orderdetail", activity.orderDetailCache, "", false);
        activity.refreshOrderStatus();
    }
}
