package ctrip.android.hotel.view.UI.image.gallery;

import android.app.Activity;

import ctrip.android.hotel.framework.BaseActivity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;

/**
 * The base of the gallery screens: the hooks a screen overrides for its camera button and its
 * back action, and the login that precedes an upload.
 */
public abstract class HotelGalleryBaseActivity extends BaseActivity {

    /**
     * The camera button's action; the base does nothing.
     */
    protected void initViews() {
    }

    /**
     * The back action; the base does nothing.
     */
    protected void initData() {
    }

    /**
     * Opens the login page; the result comes back to onActivityResult with login callback tag 1.
     */
    protected void goToLogin(Activity act) {
        CtripLoginManager.goLogin((new CtripLoginModel.LoginModelBuilder(1, ImageConstants.HOTEL_IMAGE_UPLOAD_TO_LOGIN_PAGE_TAG)).creat(), act);
    }
}
