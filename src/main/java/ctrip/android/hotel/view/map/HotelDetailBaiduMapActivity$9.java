/*
 * Runs when the hotel list is ready: it sets map mode 2, loads the hotel list into the activity,
 * and posts message 3 so the handler shows the POI list. The flag argument is ignored.
 */
package ctrip.android.hotel.view.map;

import ctrip.android.hotel.view.tools.callback.HotelListCallback;

class HotelDetailBaiduMapActivity$9
    implements HotelListCallback
{

    final HotelDetailBaiduMapActivity activity;

    HotelDetailBaiduMapActivity$9(HotelDetailBaiduMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResultReady(boolean flag)
    {
        activity.mapMode = 2;
        activity.loadHotelList();
        activity.handler.sendEmptyMessage(3);
    }
}
