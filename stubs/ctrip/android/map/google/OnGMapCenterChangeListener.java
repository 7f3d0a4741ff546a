// Stand-in for the app's Google map OnGMapCenterChangeListener (not available here): hears the
// map's centre moving.
package ctrip.android.map.google;

import ctrip.android.map.CtripMapLatLng;

public interface OnGMapCenterChangeListener {
    void gMapCenterChange(CtripMapLatLng center);
}
