package ctrip.android.hotel.view.inland.myhotel;

import android.view.View;

import ctrip.android.hotel.model.model.HotelprimaryInformationModel;

/**
 * A tap on a hotel's title above its images opens the hotel's detail. Nothing opens for a title
 * without hotel info.
 */
public class HotelTitleClickListener implements View.OnClickListener {

    private final HotelMyHotelImageListFragment fragment;
    private final HotelprimaryInformationModel hotelInfo;

    public HotelTitleClickListener(HotelMyHotelImageListFragment fragment, HotelprimaryInformationModel hotelInfo) {
        this.fragment = fragment;
        this.hotelInfo = hotelInfo;
    }

    @Override
    public void onClick(View v) {
        if (hotelInfo != null) {
            fragment.openHotelDetail(hotelInfo);
        }
    }
}
