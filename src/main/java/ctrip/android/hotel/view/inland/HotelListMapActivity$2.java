/*
 * Listens for a reverse-geocode result. On success it passes the formatted address, and on failure
 * a fixed string resource, to handleLocationResult together with the activity's pendingShowInfo
 * and queryLatLng.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelResourceUtil;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;

class HotelListMapActivity$2 extends CTLocationListener {
    final /* synthetic */ HotelListMapActivity this$0;

    HotelListMapActivity$2(HotelListMapActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failType) {
        // Every failure type gets the same hotel_map_destination text; errorMessage is just the
        // text handed on for display.
        String errorMessage = HotelResourceUtil.getString(R.string.hotel_map_destination);
        this$0.handleLocationResult(this$0.pendingShowInfo, errorMessage, this$0.queryLatLng);
    }

    @Override
    public void onGeoAddressSuccess(CTGeoAddress geoAddress) {
        super.onGeoAddressSuccess(geoAddress);
        // A null address produces no call, so handleLocationResult never runs for that request.
        if (geoAddress != null) {
            String errorMessage = geoAddress.formattedAddress;
            this$0.handleLocationResult(this$0.pendingShowInfo, errorMessage, this$0.queryLatLng);
        }
    }
}
