package ctrip.android.hotel.view.overseas;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;

/**
 * The locating request of the overseas hotel list map: closes the "dialog_locating" progress
 * dialog, then centers the map on the device's coordinate, or offers to locate again.
 */
class LocationCallback extends CTLocationListener {

    private final OverseaHotelListMapActivity activity;

    LocationCallback(OverseaHotelListMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
        CtripFragmentExchangeController.removeFragment(activity.getSupportFragmentManager(), "dialog_locating");
        activity.centerOnCoordinate(coordinate);
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failType) {
        // only a missing coordinate matters here; address or city failures come after a coordinate
        if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress
                || failType == CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity) {
            return;
        }
        CtripFragmentExchangeController.removeFragment(activity.getSupportFragmentManager(), "dialog_locating");
        activity.showLocateFailedDialog();
    }
}
