/*
 * Listens for a device-location request. When a coordinate arrives or the request fails, it
 * removes the "location_dialog" fragment. It then either passes the coordinate to handleCoordinate
 * or, only for a coordinate failure, shows the GPS failure dialog. The geo-address and city
 * callbacks just defer to the base listener.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;

class HotelListMapActivity$3 extends CTLocationListener {
    final /* synthetic */ HotelListMapActivity this$0;

    HotelListMapActivity$3(HotelListMapActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCoordinateSuccess(CTCoordinate2D coordinate2d) {
        super.onCoordinateSuccess(coordinate2d);
        // The dialog is removed before handleCoordinate runs, so any screen that method opens is
        // not layered under the location dialog.
        CtripFragmentExchangeController.removeFragment(this$0.getSupportFragmentManager(),
                "location_dialog");
        this$0.handleCoordinate(coordinate2d);
    }

    @Override
    public void onGeoAddressSuccess(CTGeoAddress geoAddress) {
        // No extra handling: an address or city result alone leaves the dialog open until a
        // coordinate or failure callback closes it.
        super.onGeoAddressSuccess(geoAddress);
    }

    @Override
    public void onLocationCtripCity(CTCtripCity ctripCity) {
        super.onLocationCtripCity(ctripCity);
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failType) {
        super.onLocationFail(failType);
        CtripFragmentExchangeController.removeFragment(this$0.getSupportFragmentManager(),
                "location_dialog");
        // Failure types other than CTLocationFailTypeCoordinate close the dialog without any
        // message.
        if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate) {
            this$0.showGpsFailureDialog();
        }
    }
}
