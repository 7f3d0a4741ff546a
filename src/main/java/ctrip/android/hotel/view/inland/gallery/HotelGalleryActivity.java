/*
 * On create, decides whether to show an upload-source screen or the gallery. Comment-upload mode,
 * or a session bundle that is missing or has no images, leads to showImageSource; otherwise
 * showGallery runs. showImageSource needs a member login and starts the login flow when there is
 * none. onActivityResult reopens the source screen for callback tags 1 and 2 and finishes the
 * activity on cancel. onDestroy takes the image picker out of the session and cleans it up.
 */
package ctrip.android.hotel.view.inland.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ctrip.business.login.CtripLoginManager;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.inland.list2.BaseActivity;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageBundle;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.cache.ApplicationCache;

public class HotelGalleryActivity extends BaseActivity {
	boolean isCommentUpload = false;
	private ImageBundle imageBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isCommentUpload = getIntent().getBooleanExtra("is_comment_upload", false);
		imageBundle = (ImageBundle) Session.getSessionInstance().getAttribute("image_bundle");
		if(isCommentUpload){
			showImageSource();
		}else if(imageBundle == null || imageBundle.getImageCount() == 0){
			showImageSource();
		}else {
			showGallery();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results with this request code and non-null extras are handled; everything else is
		// ignored.
		if(data == null || data.getExtras() == null || 16385 != requestCode) {
			return;
		}
		// Cancelling closes the activity, since no screen has been shown yet.
		if(resultCode == Activity.RESULT_CANCELED) {
			finish();
			return;
		}
		Bundle extras = data.getExtras();
		int tag = extras.getInt("login callback tag", -1);
		// Tags 1 and 2 fall through to the same call; any other value, including the default -1,
		// does nothing.
		switch(tag) {
			case 1:
			case 2:
				showImageSource();
		}
	}

	private static void startLogin(Activity activity) {
		CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(
				1,
				"hotel_image_upload_to_login_page_tag"
		).creat();
		CtripLoginManager.goLogin(model, activity);
	}

	@Override
	protected void onDestroy() {
		// removeAttribute returns the removed picker, so its cleanup runs at most once and its
		// lifetime is tied to this activity.
		ImagePicker imagePicker = (ImagePicker) Session.getSessionInstance().removeAttribute("image_picker");
		if(imagePicker != null){
			imagePicker.cleanUp();
		}
		super.onDestroy();
	}

	private void showImageSource() {
		ApplicationCache.LoginStatusEnum loginStatus = ApplicationCache.getInstance().getLoginStatus();
		// Any status other than member login sends the user to log in instead of showing the
		// source screen.
		if(loginStatus != ApplicationCache.LoginStatusEnum.MemberLogin){
			startLogin(this);
		}else{
			// The extras are written back into the intent with their defaults applied. An intent
			// with no "cityId" gains cityId 0, and "entrancePage" is derived from is_oversea, so
			// every one of these keys is present afterwards.
			boolean isoverSea = getIntent().getBooleanExtra("is_oversea", false);

			int hotelId = getIntent().getIntExtra("hotelId", 0);
			int cityId = getIntent().getIntExtra("cityId", 0);
			int commentId = getIntent().getIntExtra("commentId",0);
			String entrancePage = isoverSea?"hotel_oversea_detail":"hotel_inland_detail";
			getIntent().putExtra("entrancePage", entrancePage);
			getIntent().putExtra("is_comment_upload",isCommentUpload);
			getIntent().putExtra("hotelId", hotelId);
			getIntent().putExtra("cityId", cityId);
			getIntent().putExtra("commentId", commentId);

			ImageSourceFragment fragment = new ImageSourceFragment();
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(android.R.id.content,fragment,"image_source");
			// commitAllowingStateLoss lets this run from onActivityResult after state was saved
			// without throwing, at the cost that the change can be lost if state is later
			// restored.
			transaction.commitAllowingStateLoss();
		}
	}

	private void showGallery() {
		GalleryFragment fragment = new GalleryFragment();
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(android.R.id.content, fragment, "gallery");
		transaction.commitAllowingStateLoss();
	}

}
