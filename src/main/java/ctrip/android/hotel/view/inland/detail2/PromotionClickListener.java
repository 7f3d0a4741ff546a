/*
 * Logs the promotion click code and then has the fragment show its promotion detail; the clicked
 * view itself is not used.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class PromotionClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    PromotionClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        CtripActionLogUtil.logCode("c_open_promotion");
        fragment.showPromotionDetail();
    }
}
