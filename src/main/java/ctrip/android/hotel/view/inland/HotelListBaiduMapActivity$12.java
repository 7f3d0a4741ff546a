/*
 * Location listener that ends a wait for the device position. On a coordinate result it removes
 * the fragment tagged location_dialog and hands the coordinate to access$900. On failure it
 * removes the same fragment and, only for a coordinate failure, shows the activity's GPS failure
 * dialog. The geo-address and city callbacks only call the base class.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;

class HotelListBaiduMapActivity$12 extends CTLocationListener {

    final /* synthetic */ HotelListBaiduMapActivity this$0;

    HotelListBaiduMapActivity$12(HotelListBaiduMapActivity hotellistbaidumapactivity) {
        super();
        this.this$0 = hotellistbaidumapactivity;
    }

    @Override
    public void onCoordinateSuccess(CTCoordinate2D ctcoordinate2d) {
        super.onCoordinateSuccess(ctcoordinate2d);
        CtripFragmentExchangeController.removeFragment(this.this$0.getSupportFragmentManager(), "location_dialog");
        HotelListBaiduMapActivity.access$900(this.this$0, ctcoordinate2d);
    }

    @Override
    public void onGeoAddressSuccess(CTGeoAddress ctgeoaddress) {
        super.onGeoAddressSuccess(ctgeoaddress);
    }

    @Override
    public void onLocationCtripCity(CTCtripCity ctctripcity) {
        super.onLocationCtripCity(ctctripcity);
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType ctlocationfailtype) {
        super.onLocationFail(ctlocationfailtype);
        CtripFragmentExchangeController.removeFragment(this.this$0.getSupportFragmentManager(), "location_dialog");
        // Other failure types close the dialog without showing anything else.
        if (ctlocationfailtype == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate) {
            this.this$0.showGpsFailureDialog();
        }
    }
}
