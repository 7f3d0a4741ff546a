/*
 * Runnable that, unless the activity's query has been stopped, sets hasQueriedOnTimeout and sends
 * the current map center to access$1200, the same call that message 4096 makes.
 */
package ctrip.android.hotel.view.inland;

import ctrip.business.map.CtripLatLng;

class HotelListBaiduMapActivity$10 implements Runnable {

    final /* synthetic */ HotelListBaiduMapActivity this$0;

    HotelListBaiduMapActivity$10(HotelListBaiduMapActivity hotellistbaidumapactivity) {
        this.this$0 = hotellistbaidumapactivity;
    }

    @Override
    public void run() {
        if (this.this$0.isQueryStopped) {
            return;
        }
        // The flag is set before querying so that HotelListBaiduMapActivity$9 sees it and skips
        // its own query.
        this.this$0.hasQueriedOnTimeout = true;
        CtripLatLng ctriplatlng = this.this$0.getMapCenter();
        if (ctriplatlng != null) {
            HotelListBaiduMapActivity.access$1200(this.this$0, String.valueOf(ctriplatlng.latitude), String.valueOf(ctriplatlng.longitude));
        }
    }
}
