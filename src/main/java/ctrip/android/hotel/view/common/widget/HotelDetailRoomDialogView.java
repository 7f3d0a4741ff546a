/*
 * A LinearLayout shown inside a dialog fragment. The fragment passes itself in through
 * setBaseDialogFragment, and removeFragment dismisses it.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.widget.LinearLayout;

import ctrip.base.component.dialog.CtripBaseDialogFragment;
import ctrip.base.component.dialog.ViewInDialogFragment;

public class HotelDetailRoomDialogView extends LinearLayout implements ViewInDialogFragment{

	private CtripBaseDialogFragment dialogFragment;
	
	public HotelDetailRoomDialogView(Context context) {
		super(context);
	}

	@Override
	public void setBaseDialogFragment(CtripBaseDialogFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}

	@Override
	public void removeFragment() {
		// Does nothing if no fragment has been set.
		if (this.dialogFragment != null) {
			dialogFragment.dismiss();
		}
	}

}
