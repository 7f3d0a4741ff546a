/*
 * Entry activity for hotel images: based on intent and session state, it places either a
 * GalleryFragment or an ImageSourceFragment in the content view. A comment upload, or a session
 * bundle that is missing or empty, leads to the source fragment, but only for a member login.
 * Without that login it starts the login flow and resumes in onActivityResult. On destroy it
 * removes any image picker stored in the session and cleans it up.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ctrip.business.login.CtripLoginManager;
import ctrip.android.hotel.view.UI.list.BaseActivity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageBundle;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.cache.ApplicationCache;

public class HotelGalleryActivity extends BaseActivity {
    /**
     * Read from the intent in onCreate and written back into the intent before the source fragment
     * is shown.
     */
    boolean commentUpload = false;
    private ImageBundle imageBundle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentUpload = getIntent().getBooleanExtra("is_comment_upload", false);
        imageBundle = (ImageBundle) Session.getSessionInstance().getAttribute("image_bundle");

        if (commentUpload) {
            checkLoginAndShowSource();

        } else {
            // A missing or empty bundle leaves nothing to browse, so the upload source path is
            // taken.
            if (imageBundle == null || imageBundle.getImageCount() == 0) {
                checkLoginAndShowSource();

            } else {
                showGallery();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with extras and request code 16385 are handled; all others are ignored.
        if (data == null ||
                data.getExtras() == null ||
                16385 != requestCode) {
            return;
        }
        // A cancelled result finishes the activity instead of showing either fragment.
        if (resultCode == Activity.RESULT_CANCELED) {
            finish();
            return;
        }
        Bundle bundle = data.getExtras();
        // The tag defaults to -1 when absent; only 1 and 2 repeat the login check, and any other
        // value leaves the screen unchanged.
        int loginCallBackTag = bundle.getInt("login callback tag", -1);

        switch (loginCallBackTag) {
            case 1:
            case 2:
                checkLoginAndShowSource();
                break;
        }
    }


    private static void goToLogin(Activity act) {
        CtripLoginManager.goLogin((new CtripLoginModel.LoginModelBuilder(1, "hotel_image_upload_to_login_page_tag")).creat(), act);
    }

    @Override
    protected void onDestroy() {
        // The picker is taken out of the session here, and cleaned up when one was present.
        ImagePicker picker = (ImagePicker) Session.getSessionInstance()
                .removeAttribute("image_picker");
        if (picker != null) {
            picker.cleanUp();
        }
        super.onDestroy();
    }

    private void checkLoginAndShowSource() {
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
            goToLogin(this);
        } else {
            // Missing extras default to false or 0.
            boolean isOversea = getIntent().getBooleanExtra("is_oversea", false);
            int hotelId = getIntent().getIntExtra("hotelId", 0);
            int cityId = getIntent().getIntExtra("cityId", 0);
            int commentId = getIntent().getIntExtra("commentId", 0);
            String entrancePage = "";
            if (isOversea) {
                entrancePage = "hotel_oversea_detail";
            } else {
                entrancePage = "hotel_inland_detail";
            }
            // Writing the values back also stores those defaults explicitly in this activity's
            // intent when the extras were missing.
            getIntent().putExtra("entrancePage", entrancePage);
            getIntent().putExtra("is_comment_upload", commentUpload);
            getIntent().putExtra("hotelId", hotelId);
            getIntent().putExtra("cityId", cityId);
            getIntent().putExtra("commentId", commentId);
            ImageSourceFragment fragment = new ImageSourceFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // replace swaps out whatever is in the content view, so repeated login checks do not
            // stack fragments.
            transaction.replace(android.R.id.content, fragment, "image_source");
            // commitAllowingStateLoss lets this run from onActivityResult even after state was
            // saved, at the cost of the transaction being lost if the state is later restored.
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
