package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Header click: logs the event and opens the address map.
 */
class HotelDetailFragment2$5$1 implements View.OnClickListener {
    final HotelDetailFragment2$5 outer;

    HotelDetailFragment2$5$1(HotelDetailFragment2$5 hoteldetailfragment2$5) {
        this.outer = hoteldetailfragment2$5;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_hotel_answer");
        this.outer.fragment.openAddressMap();
    }
}
