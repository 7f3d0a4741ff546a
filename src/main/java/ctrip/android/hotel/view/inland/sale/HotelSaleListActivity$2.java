/*
 * Click listener that clears the distance group from the list's filter, then reloads the hotel
 * list with the reduced filter.
 */
package ctrip.android.hotel.view.inland.sale;

import android.view.View;

class HotelSaleListActivity$2 implements View.OnClickListener {
    final /* synthetic */ HotelSaleListActivity activity;

    HotelSaleListActivity$2(HotelSaleListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.cacheBean.filterRoot.clearDistanceGroup();
        this.activity.loadHotelList();
    }
}
