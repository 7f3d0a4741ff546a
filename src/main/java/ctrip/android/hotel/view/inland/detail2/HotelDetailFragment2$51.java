package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

/**
 * Re-submits the provider's currently selected room as a selection.
 */
class HotelDetailFragment2$51 implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    HotelDetailFragment2$51(HotelDetailFragment2 hoteldetailfragment2) {
        this.fragment = hoteldetailfragment2;
    }

    @Override
    public void onClick(View view) {
        HotelDetailFragment2.access$3600(this.fragment, this.fragment.dataProvider.getSelectedRoom());
    }
}
