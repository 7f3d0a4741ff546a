/*
 * Hosts HotelDelayOrderFragment and intercepts Back so the user is asked before leaving. onCreate
 * creates the fragment from the saved state and registers it under the fragment's own tag name. On
 * Back, the fragment's homeClicked and userClicked flags decide between a confirm dialog and
 * finishing at once. That dialog is tagged "Hotel_Order_Back", and onPositiveBtnClick finishes the
 * activity only for that tag. A granted permission restarts location lookup on the fragment, and
 * request 1003 forwards the returned index to it.
 */
package ctrip.android.hotel.view.inland;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.fragment.HotelDelayOrderFragment;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

//延住订单
public class HotelDelayOrderActivity extends CtripBaseActivityV2 implements
		CtripExcuteDialogFragmentCallBack {
	/**
	 * Set in onCreate and read by the key, permission and result paths. Inside onKeyDown it is
	 * reached through this.fragment, because a local variable of the same name shadows it there.
	 */
	private HotelDelayOrderFragment fragment;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_order_home);
		fragment  = HotelDelayOrderFragment.newInstance(savedInstanceState);
		if (getSupportFragmentManager() != null) {
			CtripFragmentExchangeController.initFragment( getSupportFragmentManager(), fragment, fragment.getTagName());
		} 
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Only the first grant result is checked, so with several permissions the location starts
		// when the first one was granted. An empty array does nothing.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (fragment != null) {
				fragment.initLocation();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent key) {
		// Starts true, so a Back press on the order fragment is consumed here whichever branch
		// runs.
		boolean handled = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// The top fragment is checked so that Back on any other fragment above it falls
			// through to the base class.
			Fragment fragment = HotelUtils.getTopFragment(getSupportFragmentManager());
			if (fragment instanceof HotelDelayOrderFragment) {
				// Trace: homeClicked false shows the dialog; homeClicked true with userClicked
				// false finishes at once; both true show the dialog.
				if (this.fragment.homeClicked) {
					if (this.fragment.userClicked) {
						showLeaveDialog();
					} else {
						finishCurrentActivity();
					}
				} else {
					showLeaveDialog();
				}
			} else {
				handled = super.onKeyDown(keyCode, key);
			}

		} else {
			handled = super.onKeyDown(keyCode, key);
		}
		return handled;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,data);
		if (resultCode == RESULT_OK && data != null) {
			// The index defaults to 0 when the extra is missing, and it is read before the request
			// code is checked.
			int type = data.getIntExtra("current_index", 0);
			switch (requestCode) {
			case 1003:
				fragment.onPhoneTypeChanged(type);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onPositiveBtnClick(String TAG) {
		// The tag is compared ignoring case. Any other tag leaves the activity open.
		if (TAG.equalsIgnoreCase("Hotel_Order_Back")) {
			this.finishCurrentActivity();
		}

	}

	@Override
	public void onNegtiveBtnClick(String TAG) {

	}

	private void showLeaveDialog() {
		Resources resources = getResources();
		// Confirm-style dialog with the cancel string as the negative button and
		// vacation_ComfirmCommit as the positive one. It has the leave tip as message, an empty
		// title, and both backable and spaceable set true.
		this.showDialog(CtripDialogType.EXCUTE, "Hotel_Order_Back",getString(R.string.cancel), getString(R.string.vacation_ComfirmCommit),resources.getString(R.string.hotelorder_delay_leave_tip), "",true, true);
	}
	// 展示对话框
	private void showDialog(CtripDialogType dialogType, String tag,String negativeStr, String postiveStr, String message, String title,boolean backable, boolean spaceable) {
		// Button texts are set only for EXCUTE dialogs; other types get just message, title and
		// the two flags. Passing this makes this activity receive the button callbacks.
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder b = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, tag);
		if (dialogType == CtripDialogType.EXCUTE) {
			b.setPostiveText(postiveStr).setNegativeText(negativeStr);	
		}
		b.setDialogContext(message);
		b.setDialogTitle(title).setBackable(backable).setSpaceable(spaceable);
		CtripDialogExchangeModel c = b.creat();
		CtripDialogManager.showDialogFragment(getSupportFragmentManager(), c,null, this);
	}

}
