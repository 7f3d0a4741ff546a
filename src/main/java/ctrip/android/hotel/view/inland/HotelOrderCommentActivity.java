/*
 * Hosts the order comment fragment and sends it back presses, activity results and permission
 * results. onCreate creates the fragment and registers it under TAG. onActivityResult looks the
 * fragment up again by that tag, while the other handlers use the commentFragment field directly.
 * Each request code maps to one fragment action.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.view.common.tools.CommonUtils;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.fragment.HotelOrderCommentFragement;
import ctrip.android.hotel.view.common.tools.HotelPermissionUtils;

public class HotelOrderCommentActivity extends CtripServerActivity {

	private HotelOrderCommentFragement commentFragment;
	/**
	 * Holds the comment fragment's class name, not this activity's. It is used both to register
	 * the fragment and to look it up in onActivityResult, so the two must stay the same.
	 */
	private static final String TAG = HotelOrderCommentFragement.class.getName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_home);
		commentFragment = HotelOrderCommentFragement
				.newInstance(savedInstanceState);
		// The fragment is placed in the framelayout container of hotel_detail_home under TAG.
		CtripFragmentExchangeController.initFragment(
				this.getSupportFragmentManager(), commentFragment, TAG,
				R.id.framelayout);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// While the preview is visible every key is handled by default. Otherwise back opens the
		// fragment's leave dialog and is consumed, so the activity does not close directly.
		if(commentFragment.previewFragment != null && commentFragment.previewFragment.isVisible()){
			ret = super.onKeyDown(keyCode, event);
		}else{
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (commentFragment != null)
					commentFragment.showLeaveDialog();
				ret = true;
			} else {
				ret = super.onKeyDown(keyCode, event);
			}
		}
		return ret;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled request 16385 finishes the activity; a successful one passes control to the
		// fragment.
		if(requestCode == 16385 && resultCode == RESULT_CANCELED){
			this.finish();
		}
		if(requestCode == 16385 && resultCode == RESULT_OK && this.getSupportFragmentManager() != null){
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
			if(fragment != null && fragment instanceof HotelOrderCommentFragement){
				((HotelOrderCommentFragement)fragment).processPushMessage();
			}
		}
		// Result code 100 carries a picked image and 1001 an identity choice. Each is forwarded
		// only on RESULT_OK, and the identity choice also needs a non-null intent.
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				if (this.getSupportFragmentManager() != null) {
					Fragment fragment = getSupportFragmentManager()
							.findFragmentByTag(TAG);
					if (fragment != null
							&& fragment instanceof HotelOrderCommentFragement) {
						((HotelOrderCommentFragement) fragment)
								.onImagePicked(data);
					}
				}
			}

		} else if (requestCode == 1001) {
			if (RESULT_OK == resultCode && this.getSupportFragmentManager() != null) {
				Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
				if(fragment != null && fragment instanceof HotelOrderCommentFragement){
					HotelOrderCommentFragement commentFragment =  (HotelOrderCommentFragement)fragment;
					if (data != null)
						commentFragment.onIdentitySelected(data);
				}
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Permission request codes are separate from activity request codes. Here 100 opens the
		// camera and 101 opens the image picker, and only when the results are non-empty and every
		// permission was granted. Unknown codes go to super.
		switch (requestCode){
			case 100: {
				if (commentFragment != null && !CommonUtils.checkGrantResultsIsEmpty(grantResults)) {
					if (HotelPermissionUtils.isAllPermissionGranted(grantResults)) {
						commentFragment.openCamera();
					}
				}
			}
			break;
			case 101: {
				if(commentFragment != null && !CommonUtils.checkGrantResultsIsEmpty(grantResults)) {
					if (HotelPermissionUtils.isAllPermissionGranted(grantResults)) {
						commentFragment.openImagePicker();
					}
				}
			}
			break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
