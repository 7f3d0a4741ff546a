/*
 * Listener for a reverse-geocode request that reports a label for the activity's
 * destinationLatLng, together with destinationFlag, through access$1400. On failure the label is
 * the hotel_map_destination string resource, and on success it is the formatted address from the
 * result.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;

/**
 * 逆地理编码获取
 *
 */
class HotelListBaiduMapActivity$11 extends CTLocationListener {

    final /* synthetic */ HotelListBaiduMapActivity this$0;

    HotelListBaiduMapActivity$11(HotelListBaiduMapActivity hotellistbaidumapactivity) {
        super();
        this.this$0 = hotellistbaidumapactivity;
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType ctlocationfailtype) {
        String destinationAdress = HotelOrderUtils.getString(R.string.hotel_map_destination);
        HotelListBaiduMapActivity.access$1400(this.this$0, this.this$0.destinationFlag, destinationAdress, this.this$0.destinationLatLng);
    }

    @Override
    public void onGeoAddressSuccess(CTGeoAddress ctgeoaddress) {
        super.onGeoAddressSuccess(ctgeoaddress);
        // A null result on success leads to no call at all, so unlike a failure nothing is
        // reported.
        if (ctgeoaddress != null) {
            String position = ctgeoaddress.formattedAddress;
            HotelListBaiduMapActivity.access$1400(this.this$0, this.this$0.destinationFlag, position, this.this$0.destinationLatLng);
        }
    }

}
