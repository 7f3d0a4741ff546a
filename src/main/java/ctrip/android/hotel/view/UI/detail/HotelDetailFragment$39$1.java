/*
 * Posted through a Handler once the detail response is bound, it records the "ui_render" event on
 * the "o_hotel_list_to_detail" performance tracker.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;

class HotelDetailFragment$39$1 implements Runnable {
    final HotelDetailFragment$39 this$1;

    HotelDetailFragment$39$1(HotelDetailFragment$39 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("ui_render");
    }
}
