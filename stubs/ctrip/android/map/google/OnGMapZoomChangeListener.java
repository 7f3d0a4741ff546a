// Stand-in for the app's Google map OnGMapZoomChangeListener (not available here): hears the
// map's zoom changing.
package ctrip.android.map.google;

public interface OnGMapZoomChangeListener {
    void gMapZoomChange(double zoom);
}
