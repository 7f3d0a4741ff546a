/*
 * Settles a pending query by marking its result ready and searching nearby hotels around the
 * current map centre, unless the query was dismissed.
 */
package ctrip.android.hotel.view.inland;

import com.amap.api.maps2d.model.LatLng;

class HotelListMapActivity$15 implements Runnable {
    final /* synthetic */ HotelListMapActivity this$0;

    HotelListMapActivity$15(HotelListMapActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        if (!this$0.queryDismissed) {
            // Setting the flag first makes a later address-lookup runnable that checks
            // queryResultReady skip its own search message.
            this$0.queryResultReady = true;
            LatLng latLng = this$0.getMapCenter();
            if (latLng != null) {
                this$0.searchNearbyInquireHotel(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
            }
        }
    }
}
