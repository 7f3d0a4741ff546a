/*
 * Shows the image preview screen by inflating a container layout and placing a new preview
 * fragment in it, with fade animations.
 */
package ctrip.android.hotel.view.UI.image;

import ctrip.android.hotel.contract.R;
import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class HotelImagePreviewActivity extends CtripBaseActivity {

    private final String fragmentTag = HotelImagePreviewFragment.class.getSimpleName();
    private HotelImagePreviewFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ih_hotel_travel_detail_base_layout);
        // The saved-state bundle goes to the fragment factory, and it is null on a first launch.
        fragment = HotelImagePreviewFragment.newInstance(savedInstanceState);
        // The container id comes from the layout set just above, so setContentView must run first.
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragmentTag,
                R.id.ih_hotel_travel_detail_layout, android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
