/*
 * Handles a click on the back button: it logs the c_back code, then sends a back-key press to the
 * activity so the activity's normal back handling runs.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.view.KeyEvent;
import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

// 点击【返回按钮】
class HotelOrderDetailActivityV2$1 implements View.OnClickListener {

    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$1(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_back");
        // Action 0 and key code 4 are KeyEvent.ACTION_DOWN and KEYCODE_BACK.
        KeyEvent keyevent = new KeyEvent(0, 4);
        activity.dispatchKeyEvent(keyevent);
    }
}
