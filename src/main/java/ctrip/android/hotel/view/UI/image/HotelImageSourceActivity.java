/*
 * Hosts one ImageSourceFragment, built from two boolean intent extras and registered under its
 * simple class name.
 */
package ctrip.android.hotel.view.UI.image;

import android.os.Bundle;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.view.UI.image.gallery.ImageSourceFragment;

public class HotelImageSourceActivity extends CtripBaseActivity {
    private ImageSourceFragment fragment;
    private final String fragmentTag = ImageSourceFragment.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the dispatcher returns a handler for this key, the handler receives the saved state
        // and this activity, and the default setup below is skipped.
        if (ASMUtils.getInterface("bbcea53fb7c5e5a0c3174cff29ecc6b1", 1) != null) {
            ASMUtils.getInterface("bbcea53fb7c5e5a0c3174cff29ecc6b1", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(906166339);
        // Both extras are false when absent from the launching intent.
        fragment = ImageSourceFragment.newIntance(getIntent().getBooleanExtra("is_directly_finish_activity", false), getIntent().getBooleanExtra("is_ignore_rn_callback", false));
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragmentTag, 906559773);
    }

}
