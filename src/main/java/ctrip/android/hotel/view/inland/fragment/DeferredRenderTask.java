package ctrip.android.hotel.view.inland.fragment;

import android.os.Message;

/**
 * Posted once the coupon page's view is built: asks the fragment's render handler to bind the
 * coupon list on a later pass of the main looper.
 */
class DeferredRenderTask implements Runnable {
    final HotelOrderCouponUseFragment fragment;

    DeferredRenderTask(HotelOrderCouponUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.renderHandler.sendMessage(new Message());
    }
}
