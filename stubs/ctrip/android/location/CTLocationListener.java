// Stand-in for the app's ctrip.android.location.CTLocationListener (not available here): the
// results of one locating request, in order: the coordinate, its address, its city; or a failure.
package ctrip.android.location;

public class CTLocationListener {
    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
    }

    public void onGeoAddressSuccess(CTGeoAddress address) {
    }

    public void onLocationCtripCity(CTCtripCity city) {
    }

    public void onLocationFail(CTLocation.CTLocationFailType failType) {
    }
}
