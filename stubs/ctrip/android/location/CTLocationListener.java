// Stand-in for the app's ctrip.android.location.CTLocationListener (not available here): the
// results of one locating request, in order: the coordinate, its address (also told with the
// coordinate together), its city; or a failure (also told by the failure's name).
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

    public void onLocationComplete(CTCoordinate2D coordinate, CTGeoAddress address) {
    }

    public void onLocationFailed(String errorMessage) {
    }
}
