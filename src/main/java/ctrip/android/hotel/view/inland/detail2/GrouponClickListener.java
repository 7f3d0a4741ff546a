/*
 * Handles a tap on a related groupon row by logging the click and then having the fragment open
 * that groupon's H5 page.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class GrouponClickListener implements View.OnClickListener
{
    final HotelDetailFragment2 fragment;
    
    GrouponClickListener(final HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        CtripActionLogUtil.logCode("c_recommend_group");
        // The groupon is read from the tapped view's tag, so each row this listener is set on
        // needs its RelateGrouponViewModel as its tag for the cast to succeed.
        HotelDetailFragment2.openGrouponH5(this.fragment, (RelateGrouponViewModel)view.getTag());
    }
}
