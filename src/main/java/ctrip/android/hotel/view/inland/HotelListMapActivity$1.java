/*
 * Runs searches on the looper it is given: a message with what 4096 reads the map centre from the
 * activity and starts a nearby hotel search with its latitude and longitude as strings.
 */
package ctrip.android.hotel.view.inland;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.maps2d.model.LatLng;

class HotelListMapActivity$1 extends Handler {
    final /* synthetic */ HotelListMapActivity this$0;

    HotelListMapActivity$1(HotelListMapActivity this$0, Looper looper) {
        // The handler is bound to the passed looper, so handleMessage runs on that looper's
        // thread.
        super(looper);
        this.this$0 = this$0;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // search hotels around the current map centre
            case 4096:
                LatLng latLng = this$0.getMapCenter();
                // A null centre skips the search, and any other what value falls through and is
                // ignored.
                if (latLng != null) {
                    this$0.searchNearbyInquireHotel(String.valueOf(latLng.latitude),
                            String.valueOf(latLng.longitude));
                }
                return;
        }
    }
}
