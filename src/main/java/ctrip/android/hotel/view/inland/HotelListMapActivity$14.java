/*
 * Looks up the address for a captured coordinate and stores it in selectedAddress. If the query is
 * neither dismissed nor already answered, it cancels the pending timeout and sends message 4096 so
 * the handler searches around the map centre.
 */
package ctrip.android.hotel.view.inland;

import android.os.Message;

import com.amap.api.maps2d.model.LatLng;

import ctrip.android.location.CTLocationUtil;

class HotelListMapActivity$14 implements Runnable {
    final /* synthetic */ HotelListMapActivity this$0;
    final /* synthetic */ LatLng val$latLng;

    HotelListMapActivity$14(HotelListMapActivity this$0, LatLng latLng) {
        this.this$0 = this$0;
        this.val$latLng = latLng;
    }

    @Override
    public void run() {
        this$0.selectedAddress = ((CTLocationUtil.getAddrByCoordinate(this$0.getApplication(),
                val$latLng.latitude, val$latLng.longitude)));
        // Once queryResultReady or queryDismissed is set, only the address is stored and no search
        // message is sent.
        if (!this$0.queryDismissed && !this$0.queryResultReady) {
            // The timeout callback is removed before the message goes out, so only this path
            // carries the query on.
            this$0.handler.removeCallbacks(this$0.queryTimeoutRunnable);
            Message msg = this$0.handler.obtainMessage(4096);
            this$0.handler.sendMessage(msg);
        }
    }
}
