package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Logs the join event, then opens the league URL from promotionState with that hotel's ID.
 */
class HotelDetailFragment2$42 implements View.OnClickListener {
    final HotelDetailFragment2 fragment;
    final HotelDataProvider promotionState;

    HotelDetailFragment2$42(HotelDetailFragment2 hoteldetailfragment2, HotelDataProvider state) {
        this.fragment = hoteldetailfragment2;
        this.promotionState = state;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_join_ctrip");
        int hotelId = this.promotionState.getHotelInfo().hotelID;
        HotelCommonUtil.openLeagueUrl(v.getContext(), this.promotionState.getJoinCtripInfo().leagueUrl, hotelId);
    }
}
