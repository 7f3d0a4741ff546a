/*
 * Closes the jump dialog through the fragment's dismissJumpDialog when its close view is tapped.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

class JumpDialogCloseClickListener implements View.OnClickListener {
	final HotelComparePriceFragment fragment;
	public void onClick(View v) {
		fragment.dismissJumpDialog();
	}
	JumpDialogCloseClickListener(HotelComparePriceFragment fragment) {
		this.fragment = fragment;
	}
}
