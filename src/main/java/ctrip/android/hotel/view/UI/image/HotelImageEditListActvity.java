/*
 * Hosts HotelImageEditListFragment in a plain frame layout. It reads hotel, city, data type, start
 * index and the image list from its launching intent, then builds the fragment with those values.
 * The fragment sets the result this activity finishes with. The fragment also reuses this
 * activity's intent when it opens the image source page.
 */
package ctrip.android.hotel.view.UI.image;

import ctrip.android.hotel.contract.R;
import android.content.Intent;
import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.view.common.widget.ImageEditor;

import java.util.ArrayList;

public class HotelImageEditListActvity extends CtripBaseActivity {

    private final String fragmentTag = HotelImageEditListFragment.class.getSimpleName();
    private int hotelId;
    private int cityId;
    private HotelImageEditListFragment editFragment;
    private int hotelDataType;
    int initialIndex;
    ArrayList<ImageEditor.EditResult> editImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        Intent intent = getIntent();
        // Each missing int extra falls back to 0, which the fragment then treats as the first row
        // or as an unset ID.
        hotelId = intent.getIntExtra("hotelIdComment", 0);
        cityId = intent.getIntExtra("cityID", 0);
        // A data type of 2 marks an overseas hotel; any other value, including the default 0, is
        // domestic.
        hotelDataType = intent.getIntExtra("hotelDataType", 0);
        initialIndex = intent.getIntExtra("index", 0);
        // This is an unchecked cast of a Serializable extra. If the extra is absent the result is
        // null, and the builder then leaves the fragment's own empty list in place.
        editImageList = (ArrayList<ImageEditor.EditResult>) intent.getSerializableExtra("imageDataList");

        editFragment = new HotelImageEditListFragment.ImageEditListPageBuilder()
                .setmHotelId(hotelId)
                .setmCityId(cityId)
                .setmIsOversea(hotelDataType == 2)
                .setmImageDataList(editImageList)
                .setInitialImageIndex(initialIndex)
                .create();
        // Installs the fragment under its simple class name in the frame container, using fade
        // animations for all four transitions.
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(),
                editFragment,
                fragmentTag,
                R.id.fragment_container,
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

}
