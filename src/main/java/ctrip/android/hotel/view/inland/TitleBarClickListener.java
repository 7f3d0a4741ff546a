/*
 * Reacts to the cancel screen's title bar. A tap on the back logo only logs an action code. Taps
 * on the title and on the button do nothing.
 */
package ctrip.android.hotel.view.inland;

import android.view.View;

import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;

class TitleBarClickListener implements CtripTitleView.OnTitleClickListener {
    final HotelOrderCancelFragment fragment;

    TitleBarClickListener(HotelOrderCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogoClick(View v) {
        CtripActionLogUtil.logCode("c_cancel_back");
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onButtonClick(View v) {

    }
}
