package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

/**
 * Click handler that closes the third-party dialog through the fragment.
 */
class HotelDetailFragment2$43 implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    HotelDetailFragment2$43(HotelDetailFragment2 hoteldetailfragment2) {
        this.fragment = hoteldetailfragment2;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismissThirdPartyDialog();
    }
}
