package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.view.common.tools.HotelUtils;
import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Logs the join event, then opens the league URL from promotionState.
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
        HotelUtils.goHotelH5Page(v.getContext(), this.promotionState.getJoinCtripInfo().leagueUrl);
    }
}
