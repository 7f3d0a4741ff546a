/*
 * Closes a dialog through cancel() when the view it is attached to is clicked; showRefundDialog
 * attaches it to the dialog's title bar.
 */
package ctrip.android.hotel.view.inland;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final HotelOrderCancelFragment fragment;
    final Dialog dialog;

    DialogCancelListener(HotelOrderCancelFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
