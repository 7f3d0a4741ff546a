/*
 * Runnable that reverse-geocodes a captured coordinate into the activity's geoAddress. Then,
 * unless the query was stopped or the timeout already ran it, it cancels queryTimeoutRunnable and
 * sends message 4096 to the activity's handler.
 */
package ctrip.android.hotel.view.inland;

import android.os.Message;

import ctrip.android.location.CTLocationUtil;
import ctrip.business.map.CtripLatLng;

class HotelListBaiduMapActivity$9 implements Runnable {

    final /* synthetic */ HotelListBaiduMapActivity this$0;
    final /* synthetic */ CtripLatLng val$latLng;

    HotelListBaiduMapActivity$9(HotelListBaiduMapActivity hotellistbaidumapactivity, CtripLatLng ctriplatlng) {
        this.this$0 = hotellistbaidumapactivity;
        val$latLng = ctriplatlng;
    }

    @Override
    public void run() {
        this.this$0.geoAddress = CTLocationUtil.getAddrByCoordinate(val$latLng.latitude, val$latLng.longitude);
        // geoAddress is stored even when the query is skipped. Checking hasQueriedOnTimeout, which
        // HotelListBaiduMapActivity$10 sets, keeps the query from running a second time.
        if (this.this$0.isQueryStopped || this.this$0.hasQueriedOnTimeout) {
            return;
        } else {
            // The pending timeout is removed before the message is sent, so only this path starts
            // the query.
            this.this$0.handler.removeCallbacks(this.this$0.queryTimeoutRunnable);
            Message msg = this.this$0.handler.obtainMessage(4096);
            this.this$0.handler.sendMessage(msg);
            return;
        }
    }
}
