// Stand-in for the app's map module OnMapTouchListener (not available here): hears a tap on the
// map, with the tapped point.
package ctrip.android.map;

public interface OnMapTouchListener {
    void onMapTouch(CtripMapLatLng latLng);
}
