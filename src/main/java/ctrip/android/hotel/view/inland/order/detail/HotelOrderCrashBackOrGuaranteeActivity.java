/*
 * An activity with no behaviour of its own: onCreate only passes the saved state to the base
 * activity.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;

public class HotelOrderCrashBackOrGuaranteeActivity extends CtripBaseActivityV2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
