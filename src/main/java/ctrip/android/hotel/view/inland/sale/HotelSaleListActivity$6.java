/*
 * Retry or refresh click listener that asks the activity to refresh its hotels.
 */
package ctrip.android.hotel.view.inland.sale;

import android.view.View;

class HotelSaleListActivity$6 implements View.OnClickListener {
    final /* synthetic */ HotelSaleListActivity activity;

    HotelSaleListActivity$6(HotelSaleListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.refreshHotels();
    }
}
