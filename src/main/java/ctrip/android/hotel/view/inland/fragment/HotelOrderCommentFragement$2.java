/*
 * Title bar button listener that starts the same check-and-submit path as the submit button.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripTitleView;

class HotelOrderCommentFragement$2 extends CtripTitleView.SimpleTitleClickListener {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$2(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void onButtonClick(View view) {
        // Fast repeated taps are dropped, so the check-and-submit path is not started twice in a
        // row.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            this.fragment.checkAndSubmit();
        }
    }
}
