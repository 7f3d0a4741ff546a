/*
 * Runs once the POI cache is ready: it sets map mode 2, loads the POI lists from the cache, and
 * then posts message 2 so the handler shows the POI list. The flag argument is ignored.
 */
package ctrip.android.hotel.view.map;

import ctrip.android.hotel.view.tools.callback.PoiCacheCallback;

class HotelDetailBaiduMapActivity$10
    implements PoiCacheCallback
{

    final HotelDetailBaiduMapActivity activity;

    HotelDetailBaiduMapActivity$10(HotelDetailBaiduMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResultReady(boolean flag)
    {
        activity.mapMode = 2;
        activity.loadPoiListsFromCache();
        activity.handler.sendEmptyMessage(2);
    }
}
