/*
 * Records a ui_render event on the list-to-detail performance tracker; the detail callback posts
 * it so that it runs after the bind and refresh calls finish.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;

class RenderTimingRunnable implements Runnable {
    final DetailRequestCallback listener;

    RenderTimingRunnable(DetailRequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("ui_render");
    }
}
