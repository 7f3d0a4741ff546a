/*
 * Close button listener. It logs a close event and pops the room detail layer off the back stack.
 */
package ctrip.android.hotel.view.inland.room;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class RoomDetailFragment$5 implements View.OnClickListener {
    final /* synthetic */ RoomDetailFragment fragment;

    RoomDetailFragment$5(RoomDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_close");
        this.fragment.getFragmentManager().popBackStack();
    }
}
