// Stand-in for the app's map module OnMapLoadedCallback (not available here): hears whether a map
// loaded.
package ctrip.android.map;

public interface OnMapLoadedCallback {
    void onMapLoaded();

    default void onMapLoadFailed() {
    }
}
