/*
 * Click handler for contacting service: it logs c_contact_service, then opens the activity's
 * self-service picker.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

// 联系我们
class HotelOrderDetailActivityV2$9 implements View.OnClickListener {

    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$9(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The log call runs before the picker opens, so the click is counted even if the user
        // closes the picker.
        CtripActionLogUtil.logCode("c_contact_service");
        activity.showSelfServicePicker();
    }
}
