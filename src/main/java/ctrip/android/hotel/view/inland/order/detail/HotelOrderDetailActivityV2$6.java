/*
 * Drag listener for the top layout: each time the layout finishes opening, the status fragment, if
 * it exists, loads the status for the cached order ID; closing does nothing.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.hotel.view.common.widget.DragTopLayout;
import ctrip.android.hotel.view.common.widget.DragTopLayoutListener;

class HotelOrderDetailActivityV2$6 implements DragTopLayoutListener {

    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$6(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }
    @Override
    public void onOpened(DragTopLayout dragtoplayout) {
        if (activity.statusFragment != null) {
            // Called on every open, not only the first one.
            long orderId = activity.orderDetailCache.orderInfoViewModel.orderID;
            activity.statusFragment.loadOrderStatus(orderId);
        }
    }
    @Override
    public void onClosed(DragTopLayout dragtoplayout) {
    }
}
