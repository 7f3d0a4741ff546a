/*
 * Logs the confirm tap, copies the refund row the user picked into the cancel view model, then
 * asks the fragment to send the cancel request.
 */
package ctrip.android.hotel.view.inland;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class ConfirmClickListener implements View.OnClickListener {
    final HotelOrderCancelFragment fragment;

    ConfirmClickListener(HotelOrderCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_cancel_order");

        // The choice lives only in the fragment until this tap; the view model comes from the
        // session cache bean that submitCancelOrder passes to the sender.
        fragment.viewModel.selectRefundModel = fragment.selectedRefundModel;
        fragment.submitCancelOrder();
    }
}
