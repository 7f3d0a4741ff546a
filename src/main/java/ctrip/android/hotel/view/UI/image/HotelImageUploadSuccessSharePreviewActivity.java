package ctrip.android.hotel.view.UI.image;

import ctrip.android.hotel.contract.R;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import ctrip.android.hotel.view.UI.list.BaseActivity;

/**
 * Hosts HotelImageUploadSuccessSharePreviewFragment, the share preview of the uploaded images. The
 * fragment reads the chosen paths from this activity's intent ("selected_file_list").
 */
public class HotelImageUploadSuccessSharePreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903180);
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        f.replace(R.id.container, new HotelImageUploadSuccessSharePreviewFragment(),
                "HotelImageUploadSuccessSharePreviewFragment");
        f.commitAllowingStateLoss();
    }
}
