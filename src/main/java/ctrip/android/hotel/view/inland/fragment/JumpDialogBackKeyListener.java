/*
 * Asks the fragment to dismiss the jump dialog when the back key is pressed.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class JumpDialogBackKeyListener implements DialogInterface.OnKeyListener {
	final HotelComparePriceFragment fragment;
	
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			fragment.dismissJumpDialog();
		// Returning false leaves the key event unconsumed, so the dialog's own back handling still
		// runs.
		return false;
	}
	JumpDialogBackKeyListener(HotelComparePriceFragment fragment) {
		this.fragment = fragment;
	}
}
