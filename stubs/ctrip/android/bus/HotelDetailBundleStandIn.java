// Stand-in for the app's hotel_detail bundle (not available here): the sibling bundle that the
// module's HotelDetailBusProxy asks for the hotel detail screen's class. It answers that lookup
// with the module's own detail screen; like the module's hotel_order bus object, it does nothing
// for the other jobs.
package ctrip.android.bus;

import android.content.Context;

import ctrip.android.hotel.view.inland.HotelDetailActivity;

public class HotelDetailBundleStandIn extends BusObject {

    public HotelDetailBundleStandIn(String host) {
        super(host);
    }

    @Override
    public Object doDataJob(Context context, String actionName, Object... params) {
        if ("hotel_detail/obtain_hotel_detail_activity_class".equals(actionName)) {
            return HotelDetailActivity.class;
        }
        return null;
    }

    @Override
    public void doAsyncDataJob(Context context, String actionName, AsyncCallResultListener callback, Object... params) {
    }

    @Override
    public Object doURLJob(Context context, String url) {
        return null;
    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener callback) {
    }
}
