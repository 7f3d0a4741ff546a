/*
 * Runnable that, when it runs, records a ui_render event on the o_hotel_detail_to_order
 * performance tracker, marking the moment it is executed.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;

class UiRenderTraceTask
    implements Runnable
{

    final HotelOrderFragmentV2 fragment;

    UiRenderTraceTask(HotelOrderFragmentV2 orderFragment)
    {
    	fragment = orderFragment;
    }

    @Override
    public void run()
    {
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_detail_to_order").addEvent("ui_render");
    }
}
