/*
 * Handles a title-bar button click on the order result screen by logging an action code and
 * sending the host activity back to its home page.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;

class BackHomeClickListener extends CtripTitleView.SimpleTitleClickListener {
    final HotelOrderResultFragment fragment;

    BackHomeClickListener(HotelOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(View button) {
        CtripActionLogUtil.logCode("c_back_home");
        // The default title handling runs before the home jump, and the cast requires the fragment
        // to be hosted by the base activity type.
        super.onButtonClick(button);
        ((CtripBaseActivityV2) this.fragment.getActivity()).goHome(0);
    }
}
