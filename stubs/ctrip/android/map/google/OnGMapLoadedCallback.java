// Stand-in for the app's Google map OnGMapLoadedCallback (not available here): hears whether the
// map loaded.
package ctrip.android.map.google;

public interface OnGMapLoadedCallback {
    void onMapLoaded();

    void onMapLoadFailed();
}
