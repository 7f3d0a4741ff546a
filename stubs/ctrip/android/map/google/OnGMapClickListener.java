// Stand-in for the app's Google map OnGMapClickListener (not available here): hears a tap on the
// map.
package ctrip.android.map.google;

import ctrip.android.map.CtripMapLatLng;

public interface OnGMapClickListener {
    void onGMapClick(CtripMapLatLng latLng);
}
