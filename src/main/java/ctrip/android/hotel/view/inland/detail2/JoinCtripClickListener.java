/*
 * Click handler built with the fragment and its data provider. On each tap it reads the join info
 * from the provider at that moment and opens its page with the tapped view's context.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.view.common.tools.HotelUtils;
import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Logs the join event, then opens the league URL from provider.
 */
class JoinCtripClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;
    final HotelDataProvider provider;

    JoinCtripClickListener(HotelDetailFragment2 fragment, HotelDataProvider provider) {
        this.fragment = fragment;
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_join_ctrip");
        // leagueUrl is looked up on every click, not at construction, so a join info the provider
        // replaces later is the one used.
        HotelUtils.goHotelH5Page(v.getContext(), this.provider.getJoinCtripInfo().leagueUrl);
    }
}
