package ctrip.android.hotel.view.UI.image.gallery;

import ctrip.android.hotel.view.UI.list.BaseActivity;

/**
 * Declares no members; it only adds an abstract layer over BaseActivity.
 */
public abstract class HotelGalleryBaseActivity extends BaseActivity {
}
