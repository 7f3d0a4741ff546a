/*
 * Handles keys on the third-party dialog: Back dismisses it and cancels the fragment's pending
 * dialog task.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ThirdPartyDialogKeyListener implements DialogInterface.OnKeyListener {
    final HotelDetailFragment2 fragment;

    ThirdPartyDialogKeyListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            dialog.dismiss();
            // Removing the callback stops selectedDialogTask from running later if it is still
            // queued on uiHandler.
            this.fragment.uiHandler.removeCallbacks(this.fragment.selectedDialogTask);
        }
        // Returning false leaves every key, Back included, to the default handling as well.
        return false;
    }
}
